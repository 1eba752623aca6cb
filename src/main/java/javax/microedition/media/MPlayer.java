/*
 * Adapts an Android MediaPlayer to the javax.microedition Player interface. Playback calls are
 * forwarded to the wrapped player, while state, time, content type and control queries return zero
 * or null. close() and deallocate() both release the MediaPlayer, after which it cannot be used
 * again.
 */
package javax.microedition.media;

import android.media.MediaPlayer;

public class MPlayer implements Player {
	private MediaPlayer player;
	public MPlayer(MediaPlayer player){
		this.player  = player;
	}
	@Override
	public void addPlayerListener(PlayerListener playerListener) {
		
	}

	@Override
	public void close() {
		player.release();
	}

	@Override
	public void deallocate() {
		player.release();
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public long getDuration() {
		return player.getDuration();
	}

	@Override
	public long getMediaTime() {
		return 0;
	}

	@Override
	public int getState() {
		return 0;
	}

	@Override
	public void prefetch() throws MediaException {
		
	}

	@Override
	public void realize() throws MediaException {
		
	}

	@Override
	public void removePlayerListener(PlayerListener playerListener) {
		
	}

	@Override
	public void setLoopCount(int count) {
		// Only -1, meaning loop indefinitely, turns looping on. Any other count leaves the current
		// looping setting unchanged.
		if(count == -1){
			player.setLooping(true);
		}
	}

	@Override
	public long setMediaTime(long now) throws MediaException {
		return 0;
	}

	@Override
	public void start() throws MediaException {
		player.start();
	}

	@Override
	public void stop() throws MediaException {
		// Pausing lets a later start() resume from the same position. The isPlaying check skips
		// the pause when nothing is playing.
		if(player.isPlaying()){
			player.pause();
		}
	}
	@Override
	public Control getControl(String controlType) {
		return null;
	}
	@Override
	public Control[] getControls() {
		return null;
	}

}
