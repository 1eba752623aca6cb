/*
 * Lazily created singleton that looks up sweep names, descriptions and icons by sweep type. The
 * constructor reads a language properties file and an icon animation group. An IOException is only
 * printed, so any field it did not reach stays null.
 */
package com.lorlevo.sweep.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class SweepInfo {

	private static SweepInfo instance;
	
	private Properties language;
	
	private AnimationGroupData data;
	
	private SweepInfo() {
		super();
		try {
			language = Properties.create(GameMIDlet.getLanguagePath()
					+ "language_sweep.properties", "UTF-8");
			data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static SweepInfo getInstance(){
		if(instance == null){
			instance = new SweepInfo();
		}
		return instance;
	}

	public String getName(int type) {
		// The type number is appended to the key prefix, so type 3 reads the key 扫荡.3.
		return language.getProperties("扫荡." + type);
	}

	public String getDesc(int type) {
		return language.getProperties("扫荡说明." + type);
	}

	public Animation getIcon(int type, Hashtable images) {
		int index = data.getAnimationIndex("扫荡_" + type);
		// A type without its own animation, reported as index -1, falls back to the default sweep
		// icon.
		if(index == -1){
			index = data.getAnimationIndex("扫荡默认");
		}
		return new Animation(index, data, images);
	}
}
