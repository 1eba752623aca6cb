/*
 * Fixed holder for one troop's large icon, small icon, name and description, built by
 * BarracksTypeManager when troop data arrives and read by the barracks views.
 */
package com.lorlevo.barracks.object;

import com.bralavio.animation.Animation;

public class TroopType {

	private Animation icon;
	private Animation tinyIcon;
	private String name;
	private String desc;
	
	public TroopType(Animation icon, Animation tinyIcon, String name, String desc) {
		this.icon = icon;
		this.tinyIcon = tinyIcon;
		this.name = name;
		this.desc = desc;
	}

	public Animation getIcon() {
		return icon;
	}

	public Animation getTinyIcon() {
		return tinyIcon;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}
}
