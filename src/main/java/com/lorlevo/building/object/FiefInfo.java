/*
 * Lazily created single instance that holds the icon animation group and makes a fief icon
 * animation for a rank. Ranks fall into three bands, and if the banded name is missing from the
 * group, a default name is used instead.
 */
package com.lorlevo.building.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class FiefInfo {

	private static FiefInfo instance;

	private AnimationGroupData data; // 封地数据

	private FiefInfo() {
		data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
	}

	public static FiefInfo getInstance() {
		if (instance == null) {
			instance = new FiefInfo();
		}

		return instance;
	}

	public Animation getIcon(int rank, Hashtable images) {
		int temp;
		// Bands: ranks up to 4 use 1, ranks 5 to 8 use 2, and higher ranks use 3. For example,
		// rank 6 selects the name with suffix 2.
		if (rank <= 4) {
			temp = 1;
		} else if (rank <= 8) {
			temp = 2;
		} else {
			temp = 3;
		}

		int index = data.getAnimationIndex("封地_" + temp);
		// An index of -1 means the banded name is not in the group.
		if (index == -1) {
			index = data.getAnimationIndex("封地默认");
		}

		return new Animation(index, data, images);
	}

}
