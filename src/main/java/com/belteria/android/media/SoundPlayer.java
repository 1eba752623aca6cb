package com.belteria.android.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.app.lszb.LSZBActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * 声音播放类 该类可以创建多个播放器实例
 * 
 */
public class SoundPlayer implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

	public MediaPlayer mediaPlayer;
	/**
	 * Holds only players that have been started through play(); close() removes an entry, so
	 * pauseAll and resumeAll reach started, unclosed players.
	 */
	public static Vector playerMrg = new Vector();

	/**
	 * 所有播放器暂停
	 */
	public static void pauseAll() {
		// The size is read once, so a close() on another player during the loop can shift indexes.
		int length = playerMrg.size();
		for (int i = 0; i < length; i++) {
			((SoundPlayer) playerMrg.elementAt(i)).pause();
		}
	}

	/**
	 * 重新开始播放所有的播放器
	 */
	public static void resumeAll() {
		int length = playerMrg.size();
		for (int i = 0; i < length; i++) {
			((SoundPlayer) playerMrg.elementAt(i)).resume();
		}
	}

	/**
	 * Pauses playback.
	 */
	public void pause() {
		mediaPlayer.pause();

	}

	/**
	 * Close and release the player.
	 */
	public void close() {
		if (mediaPlayer != null) {
			playerMrg.remove(this);
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * 获取音频播放时间
	 */
	public int getCurrentPosition() {
		return mediaPlayer.getCurrentPosition();
	}

	/**
	 * 获取播放时间长度
	 */
	public int getDuration() {
		return mediaPlayer.getDuration();
	}

	File file;

	/**
	 * Copies the bundled resource to a file on first use; returns null if the resource is missing or the copy fails.
	 */
	public File getFile(String fileName) {
		InputStream is = null;
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;

		// A file already present is returned without checking its contents, so the copy only ever
		// runs once per name.
		File file = new File(LSZBActivity.baseDir, fileName);
		if (!file.exists()) {

			try {
				is = getClass().getResourceAsStream("/" + fileName);
				if (is != null) {
					file.createNewFile();
					// Writes through openFileOutput with mode 0 (private) under the same name, so
					// this relies on baseDir being the app's private files directory for the
					// written data to land in the File returned.
					fos = MIDlet.DEFAULT_ACTIVITY.openFileOutput(fileName, 0);
					bos = new BufferedOutputStream(fos);
					int bufferSize = 1024 * 8;
					byte[] buffer = new byte[bufferSize];
					int count = 0;
					while ((count = is.read(buffer)) > 0) {
						bos.write(buffer, 0, count);
						// Flushes after every 8 KB chunk; close() in finally also flushes whatever
						// remains.
						bos.flush();
					}
				} else {
					file = null;
				}

			} catch (Exception e) {
				e.printStackTrace();
				file = null;
			} finally {
				try {
					if (bos != null) {
						bos.close();
					}
				} catch (Exception e) {
				}
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (Exception e) {
				}
				try {
					if (is != null) {
						is.close();
					}
				} catch (Exception e) {

				}
			}
		}

		return file;
	}

	/**
	 * Is player looping forever?
	 */
	public boolean isLooping() {
		return mediaPlayer.isLooping();
	}

	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	public SoundPlayer(String file) {
		Log.d("--New SoundPlayer", "fileName=" + file);
		File audioFile;
		// An absolute path is opened as-is; any other name is copied from the bundled resources
		// first and may come back null, which makes FileInputStream throw and leaves mediaPlayer
		// null.
		if (file.startsWith("/")) {
			audioFile = new File(file);
		} else {
			audioFile = getFile(file);
		}
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(audioFile);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(fis.getFD()); // 设置数据源
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.setOnPreparedListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is called when playback fails.
	 * 
	 * @return always true
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		notifyVM("OnError", what, extra);
		// Returning true marks the error as handled, so the platform does not also call
		// onCompletion.
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		notifyVM("OnCompletion", 0, 0);
	}

	/**
	 * This method is called when a snd is in buffering progress.
	 */
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		notifyVM("OnBufferingUpdate", percent, 0);
	}

	/**
	 * This method is called when a snd is prepared.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		notifyVM("onPrepared", 0, 0);
	}

	public void notifyVM(String arg1, int arg2, int arg3) {
	}

	/**
	 * 重置播放器
	 */
	public void reset() {
		mediaPlayer.reset();
	}

	/**
	 * 继续播放
	 */
	public void resume() {
		mediaPlayer.start();
	}

	/**
	 * 播放指定位置
	 */
	public void seekTo(int msec) {
		mediaPlayer.seekTo(msec);
	}

	/**
	 * 该方法为空！！
	 */
	public void setVolume(int volume) {

	}

	/**
	 * 开始播放，参数指定是否循环
	 */
	public void play(boolean looping) throws IllegalArgumentException,
			IllegalStateException, IOException {
		// Looping is set before prepare and start, and the player joins playerMrg only after start
		// succeeds; repeated play() calls keep a single entry.
		mediaPlayer.setLooping(looping);
		mediaPlayer.prepare(); // 准备
		mediaPlayer.start(); // 播放
		if (!playerMrg.contains(this)) {
			playerMrg.add(this);
		}
	}

	public void stop() {
		mediaPlayer.stop();
	}
}
