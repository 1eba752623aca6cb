/*
 * Adapts an Android MediaPlayer to the MediaPlayer base, receiving its completion, error and
 * prepared callbacks. It keeps its own playing flag, which start sets and which stop and
 * completion clear.
 */
package com.util.media;

public class AndroidMediaPlayer extends MediaPlayer implements android.media.MediaPlayer.OnCompletionListener,
		android.media.MediaPlayer.OnErrorListener, android.media.MediaPlayer.OnPreparedListener {
	private android.media.MediaPlayer player;
	private boolean prepared;
	private boolean playing;
	public AndroidMediaPlayer(int media, android.media.MediaPlayer player){
		super(media);
		this.player = player;
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		this.player.setOnPreparedListener(this);
	}
	/**
	 * Blocks, polling every millisecond, until onPrepared flags the current player as prepared.
	 */
	public void init() throws Exception {
		prepared = false;
		player.prepareAsync();
		while(!prepared){
			Thread.sleep(1);
		}
	}

	public void release() {
		player.release();
	}

	public void setLoop(boolean loop) {
		player.setLooping(loop);
	}

	public void start() throws Exception {
		player.start();
		playing = true;
	}

	public void stop() throws Exception {
		// Pausing and then seeking to the start lets a later start replay from the beginning.
		player.pause();
		player.seekTo(0);
		playing = false;
	}
	public void onCompletion(android.media.MediaPlayer player) {
		// The identity check ignores callbacks from a player this wrapper no longer holds.
		if(this.player == player){
			this.completeNotify();
			playing = false;
		}
	}
	public boolean isPlaying() {
		return playing;
	}
	public boolean onError(android.media.MediaPlayer player, int what,
			int extra) {
		System.out.println("recover");
		// Swaps in a fresh player for the same media and re-registers the callbacks. Returning
		// true marks the error as handled, so Android does not go on to call onCompletion.
		this.player = MediaPlayerFactory.createPlayer(this.getMedia());
		this.player.setOnCompletionListener(this);
		this.player.setOnErrorListener(this);
		this.player.setOnPreparedListener(this);
		return true;
	}
	public void onPrepared(android.media.MediaPlayer player) {
		if(this.player == player){
			prepared = true;
		}
	}
}
