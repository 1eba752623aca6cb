/*
 * Base for sound playback that keeps the media id, chosen from the constants below, and an
 * optional listener. Subclasses call completeNotify when playback ends, and the abstract methods
 * form the cycle of init, start, stop, looping and release.
 */
package com.util.media;

public abstract class MediaPlayer {
	/**
	 * Ids run from 0 to 18 without gaps, and MediaPlayerFactory.createPlayer maps each one to a
	 * raw resource.
	 */
	public static final int MUSIC_LOGIN = 0;
	public static final int MUSIC_TOWN = 1;
	public static final int MUSIC_BATTLE = 2;
	
	public static final int SOUND_BUILDING_CONSTRUCTION = 3;
	public static final int SOUND_BUILDING_COMPLETE = 4;
	public static final int SOUND_ARROW = 5;
	public static final int SOUND_BIG_ARROW = 6;
	public static final int SOUND_ROCK = 7;
	public static final int SOUND_DEAD_HOUSE = 8;
	public static final int SOUND_MOVE_HOUSE = 9;
	public static final int SOUND_FIGHT = 10;
	public static final int SOUND_EQUIP_UP = 11;
	public static final int SOUND_CLICK = 12;
	public static final int SOUND_SWITCH = 13;	
	public static final int SOUND_BOX = 14;	
	public static final int ATTACK1 = 15;	
	public static final int EFFECT1 = 16;	
	public static final int WIN = 17;	
	public static final int LOSE = 18;	
	
	private int media;
	private MediaPlayerListener listener;
	public MediaPlayer(int media){
		this.media = media;
	}
	public int getMedia(){
		return this.media;
	}
	public void setMediaPlayerListener(MediaPlayerListener listener){
		this.listener = listener;
	}
	protected void completeNotify(){
		// Does nothing when no listener was set.
		if(listener != null){
			listener.onComplete(this);
		}
	}
	public abstract void init() throws Exception;
	public abstract void release();
	public abstract void setLoop(boolean loop);
	public abstract void start() throws Exception;
	public abstract void stop() throws Exception;
	public abstract boolean isPlaying();
}
