/*
 * Gives display text and icon animations for a nation id. Text comes from the nation data held by
 * NationManager, and animations are loaded once from the group's icon.bin. The text getters return
 * "?" when no nation data is stored for the id, for example before a login reply has filled it.
 */
package com.lorlevo.nation.object;

import com.common.valueObject.NationBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class NationInfo { // 国家信息与图标
 
	private static NationInfo instance;
	
	public static NationInfo getInstance() {
		if (instance == null) {
			instance = new NationInfo();
		}
		return instance;
	}
	
	private String unknow = "?";
	private AnimationGroupData data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");

	private NationInfo() {
		super();
	}
	
	public String getFlag(int nationId) {
		NationBean nation = NationManager.getInstance().getNationBean(nationId);
		return nation != null ? nation.getFlag() : unknow;
	}
	
	public String getName(int nationId) {
		NationBean nation = NationManager.getInstance().getNationBean(nationId);
		return nation != null ? nation.getName() : unknow;
	}
	
	public String getKing(int nationId) {
		NationBean nation = NationManager.getInstance().getNationBean(nationId);
		return nation != null ? nation.getKingName() : unknow;
	}
	
	public String getDesc(int nationId) {
		NationBean nation = NationManager.getInstance().getNationBean(nationId);
		return nation != null ? nation.getDesc() : unknow;
	}

	public Animation getIcon(int nationId, Hashtable dataTable) {
		// Looks up the animation named for this id; -1 means there is no such entry, so the
		// default nation animation is used instead.
		int i = data.getAnimationIndex("国家_" + nationId);
		if (i == -1) {
			i = data.getAnimationIndex("国家默认");
		}
		return new Animation(i, data, dataTable);
	}
	
	public Animation getChooseNationIcon(int nationId, Hashtable dataTable) {
		// Same fallback as getIcon, but for the choose-nation set of animations.
		int i = data.getAnimationIndex("选择国家_" + nationId);
		if (i == -1) {
			i = data.getAnimationIndex("国家默认");
		}
		return new Animation(i, data, dataTable);
	}
}
