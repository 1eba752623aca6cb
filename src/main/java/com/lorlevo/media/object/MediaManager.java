/*
 * Plays background music and short sound effects through pooled MediaPlayer objects keyed by media
 * id. Players come from the pool through getMediaPlayer and go back through recycle, either when
 * stopped here or when the shared listener reports completion. Background music is set not to
 * loop. When it completes, the listener starts a countdown that update advances once per call, and
 * the same track is restarted when the countdown runs out. Turning sound off stops everything,
 * while playBGMusic still records which track should play.
 */
package com.lorlevo.media.object;

import com.framework.midlet.FrameworkCanvas;
import com.plugin.PluginFactory;
import com.util.media.MediaPlayer;
import com.util.media.MediaPlayerFactory;
import com.util.media.MediaPlayerListener;

import java.util.Hashtable;
import java.util.Vector;

public class MediaManager {
	
	private static MediaManager instance;
	
	public static MediaManager getInstance() {
		if (instance == null) {
			instance = new MediaManager();
		}
		return instance;
	}
	
	private boolean soundOn = true;
	private MediaPlayer bg;
	/**
	 * Pool of idle players: maps the media id, as a String, to a Vector of players ready for
	 * reuse.
	 */
	private Hashtable buffer = new Hashtable();
	/**
	 * Sound-effect players that have been started, kept so they can be told apart from bg on
	 * completion and all stopped when sound is turned off.
	 */
	private Vector sounds = new Vector();
	/**
	 * Replay delay counted in update calls; e.g. if rate were 100, time would be 300 calls.
	 * timeCount equal to time means no replay is pending.
	 */
	private int time = 30000 / FrameworkCanvas.rate;
	private int timeCount = time;
	
	public void update() {
		// Counts only while a replay is pending; reaching time restarts the last background track.
		if (timeCount < time) {
			timeCount++;
			if (timeCount == time) {
				if (bg != null) {
					playBGMusic(bg.getMedia());
				}
			}
		}
	}
	
	private MediaPlayerListener listener = new MediaPlayerListener() {
		public void onComplete(MediaPlayer player) {
			// 有可能是播放完了，也有可能手动调用stop方法？
			if (sounds.contains(player)) {
				sounds.removeElement(player);
			} else if (player == bg) {
				timeCount = 0;
			}
			// Every completed player goes back to the pool, whether it was a sound, bg or neither.
			recycle(player);
		}
	};

	public boolean isSoundOn() {
		return soundOn;
	}

	public void setSoundOn(boolean on) {
		// If the device or plugin does not support voice, sound is forced off whatever on says.
		if (!MediaPlayerFactory.isSupportVoice()) {
			soundOn = false;
		} else {
			if (PluginFactory.getPlugin() != null && !PluginFactory.getPlugin().isSupportVoice()) {
				soundOn = false;
			} else {
				soundOn = on;
				// Cancels any pending background replay.
				timeCount = time;
				if (on) {
					if (bg != null && !bg.isPlaying()) {
						// Takes a player for the same media from the pool, which may be bg itself,
						// since stopping put it there.
						bg = getMediaPlayer(bg.getMedia());
						try {
							bg.start();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					try {
						if (bg != null && bg.isPlaying()) {
							stop(bg);
						}
						// Loops over a copy so that changes to sounds while stopping do not
						// disturb the iteration.
						MediaPlayer playing[] = new MediaPlayer[sounds.size()];
						sounds.copyInto(playing);
						for (int i = 0; i < playing.length; i++) {
							MediaPlayer media = playing[i];
							if (media.isPlaying()) {
								stop(media);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public void playBGMusic(int music) {
		// Choosing a track cancels any pending replay countdown.
		timeCount = time;
		if (bg == null) {
			bg = getMediaPlayer(music);
		}
		if (soundOn) {
			// Restarts only when there is no player, the track differs, or the player is idle; the
			// same track already playing is left alone.
			if (bg == null || bg.getMedia() != music || !bg.isPlaying()) {
				if (bg != null && bg.isPlaying() && bg.getMedia() != music) {
					stop(bg);
				}
				bg = getMediaPlayer(music);
				bg.setLoop(false);
				try {
					bg.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			if (bg == null || bg.getMedia() != music) {// 声音关闭时只缓存播放器，声音打开后再播放
				if (bg != null && bg.getMedia() != music) {
					stop(bg);
				}
				bg = getMediaPlayer(music);
				bg.setLoop(false);
			}
		}
	}
	
	public void stopBGMusic() {
		timeCount = time;
		if (bg != null && bg.isPlaying()) {
			stop(bg);
		}
	}

	public void playSound(int music) {
		if (soundOn) {
			MediaPlayer player = getMediaPlayer(music);
			if (player != null) {
				sounds.addElement(player);
				player.setLoop(false);
				try {
					player.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Stop errors are ignored, and the player is returned to the pool even if it was not playing.
	 */
	private void stop(MediaPlayer player) {
		if(player.isPlaying()){
			try {
				player.stop();
			} catch (Exception e) {
			}
		}
		recycle(player);
	}
	
	private void recycle(MediaPlayer player) {
		// Returned players are appended, so getMediaPlayer reuses the oldest first; a player
		// already in the pool is not added twice.
		String key = String.valueOf(player.getMedia());
		Vector vector;
		if (buffer.containsKey(key)) {
			vector = (Vector)buffer.get(key);
		} else {
			vector = new Vector();
			buffer.put(key, vector);
		}
		if (!vector.contains(player)) {
			vector.addElement(player);
		}
	}

	/**
	 * Returns null for media -1 or when the factory cannot create a player; new players get the
	 * shared listener, and pooled ones already have it.
	 */
	private MediaPlayer getMediaPlayer(int media) {
		MediaPlayer result = null;
		if (media != -1) {
			String key = String.valueOf(media);
			Vector vector;
			if (buffer.containsKey(key)) {
				vector = (Vector)buffer.get(key);
			} else {
				vector = new Vector();
				buffer.put(key, vector);
			}
			if (vector.isEmpty()) {
				MediaPlayer player = MediaPlayerFactory.create(media);
				if (player != null) {
					player.setMediaPlayerListener(listener);
					result = player;
				} else {
					result = null;
				}
			} else {
				result = (MediaPlayer)vector.firstElement();
				vector.removeElementAt(0);
			}
		}
		return result;
	}
}
