/*
 * A lazily created single instance loads the field language properties and the icon animation data
 * once, then answers each lookup by building a key from a type or status number. An IOException
 * during loading is printed and not rethrown, so getInstance still returns an instance.
 */
package com.lorlevo.field.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class FieldInfo {

	private Properties language;
	private AnimationGroupData data;

	private FieldInfo() {
		try {
			language = Properties
					.create(GameMIDlet.getLanguagePath()
							+ "language_field.properties", "utf-8");
			data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	private static FieldInfo instance;

	public static FieldInfo getInstance() {
		if (instance == null) {
			instance = new FieldInfo();
		}
		return instance;

	}

	public String getFieldOutput(int type) {
		return language.getProperties("野地产出类型." + type);
	}

	public String getFieldDes(int type) {
		return language.getProperties("野地." + type + ".说明");
	}

	public String getName(int type) {
		return language.getProperties("野地." + type);
	}

	public String getProduce(int resType) {
		return language.getProperties("野地产出." + resType);
	}

	public String getStatusName(int status) {
		return language.getProperties("封地状态." + status);
	}

	/**
	 * Looks up the animation named "野地_" plus id, so id 7 gives "野地_7". When that lookup returns
	 * -1 it falls back to the default entry, and the images table is passed on to the Animation.
	 */
	public Animation getIcon(int id, Hashtable images) {
		int index = data.getAnimationIndex("野地_" + id);
		if (index == -1) {
			index = data.getAnimationIndex("野地默认");
		}
		return new Animation(index, data, images);
	}

}
