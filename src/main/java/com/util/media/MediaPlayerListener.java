/*
 * Receives completeNotify when a MediaPlayer's playback finishes.
 */
package com.util.media;

public interface MediaPlayerListener {
	public void onComplete(MediaPlayer p);
}
