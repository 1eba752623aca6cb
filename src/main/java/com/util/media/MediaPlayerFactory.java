/*
 * Builds players for the media ids in MediaPlayer. init must run first, since it stores the
 * Context that createPlayer passes to android.media.MediaPlayer.create, and it also sets the music
 * stream volume. create wraps a raw Android player in an AndroidMediaPlayer, which calls
 * createPlayer again to replace its player after an error.
 */
package com.util.media;

import android.content.Context;
import android.media.AudioManager;

public class MediaPlayerFactory {
	private static Context context;
	public static void init(Context con){
		context = con;
		AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Integer math sets two fifths of the maximum, rounded down, so a maximum of 15 gives 6.
		// Flag 0 requests no volume UI or sound.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (maxVolume * 2 / 5), 0);
		
	}
	static android.media.MediaPlayer createPlayer(int media){
		// -1 marks an id with no case below, such as 19, and leaves the player null.
		int id = -1;
		switch(media){
			case MediaPlayer.MUSIC_LOGIN:
				id = R.raw.login;
				break;
			case MediaPlayer.MUSIC_TOWN:
				id = R.raw.town;
				break;
			case MediaPlayer.MUSIC_BATTLE:
				id = R.raw.battle;
				break;
			case MediaPlayer.SOUND_BUILDING_CONSTRUCTION:
				id = R.raw.building_construction;
				break;
			case MediaPlayer.SOUND_BUILDING_COMPLETE:
				id = R.raw.building_complete;
				break;
			case MediaPlayer.SOUND_ARROW:
				id = R.raw.arrow;
				break;
			case MediaPlayer.SOUND_BIG_ARROW:
				id = R.raw.big_arrow;
				break;
			case MediaPlayer.SOUND_ROCK:
				id = R.raw.rock;
				break;
			case MediaPlayer.SOUND_DEAD_HOUSE:
				id = R.raw.dead_house;
				break;
			case MediaPlayer.SOUND_MOVE_HOUSE:
				id = R.raw.move_house;
				break;
			case MediaPlayer.SOUND_FIGHT:
				id = R.raw.fight;
				break;
			case MediaPlayer.SOUND_EQUIP_UP:
				id = R.raw.equip_up;
				break;
			case MediaPlayer.SOUND_CLICK:
				id = R.raw.click;
				break;
			case MediaPlayer.SOUND_SWITCH:
				id = R.raw.stage_switch;
				break;
			case MediaPlayer.SOUND_BOX:
				id = R.raw.box;
				break;
			case MediaPlayer.ATTACK1:
				id = R.raw.attack1;
				break;
			case MediaPlayer.EFFECT1:
				id = R.raw.effect1;
				break;
			case MediaPlayer.WIN:
				id = R.raw.win;
				break;
			case MediaPlayer.LOSE:
				id = R.raw.lose;
				break;
		}
		android.media.MediaPlayer player = null;
		if(id != -1){
			// android.media.MediaPlayer.create returns null when it cannot create the player.
			player = android.media.MediaPlayer.create(context, id);
		}
		return player;
	}
	public static MediaPlayer create(int media){
		android.media.MediaPlayer temp = createPlayer(media);
		MediaPlayer player = null;
		// A null from createPlayer, caused by an unknown id or a failed create, makes create
		// return null too.
		if(temp != null){
			player = new AndroidMediaPlayer(media, temp);
		}
		return player;
	}
	public static boolean isSupportVoice(){
		return true;
	}
}
