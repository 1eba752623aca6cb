/*
 * Maps a VIP level to one of five tiers and returns the full or small icon name at that tier's
 * index.
 */
package com.lorlevo.vip.object;

public class VipInfo {

	private static VipInfo instance;

	private String[] iconName = new String[] { "VIP_灰", "VIP_绿", "VIP_蓝", "VIP_紫", "VIP_金" };
	private String[] tinyIconName = new String[] { "VIP_灰小", "VIP_绿小", "VIP_蓝小", "VIP_紫小", "VIP_金小" };

	public static VipInfo getInstance() {
		if (instance == null)
			instance = new VipInfo();
		return instance;
	}

	public String getIconName(int vipLevel) {
		return iconName[getIndex(vipLevel)];
	}

	public String getTinyIconName(int vipLevel) {
		return tinyIconName[getIndex(vipLevel)];
	}

	/**
	 * Level 0 or below maps to 0, levels 1-3 to 1, 4-6 to 2, 7-9 to 3, and 10 or above to 4; for
	 * example, level 5 gives index 2.
	 */
	public int getIndex(int vipLevel) {
		int index = 0;
		if (vipLevel <= 0)
			index = 0;
		else if (vipLevel < 4)
			index = 1;
		else if (vipLevel < 7)
			index = 2;
		else if (vipLevel < 10)
			index = 3;
		else
			index = 4;
		return index;
	}
}
