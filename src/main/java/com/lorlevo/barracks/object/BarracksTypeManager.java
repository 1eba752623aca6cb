/*
 * Keeps two tables keyed by the troop id as a string: raw TroopDataBean records and TroopType
 * display records built from icon animations and BarracksInfo text. Both are filled only by the
 * handler that each construction registers with EventHandlerManager, on a login or new-player
 * response. Callers then look entries up by id or filter them by troop type. getInstance creates
 * the manager lazily; init always builds a fresh one.
 */
package com.lorlevo.barracks.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.TroopDataBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class BarracksTypeManager {

	private static BarracksTypeManager instance;
	
	private Hashtable rules = new Hashtable();
	private Hashtable types = new Hashtable();
	
	private ClientEventHandler handler = new ClientEventHandler() {
		// A new-player response is treated exactly like a login response.
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}
		public void onUserNewLoginRes(LoginInfoResponse res) {
			// A response that is not ok, or that has no troop data, leaves both tables as they
			// were. An ok response clears them and rebuilds them from scratch.
			if (res != null && res.get_ok() == 1 && res.getTroopDatas() != null) {
				TroopDataBean[] troopDatas = res.getTroopDatas();
				AnimationGroupData icon = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
				rules.clear();
				types.clear();
				for (int i = 0; troopDatas != null && i < troopDatas.length; i++) {
					int troopId = troopDatas[i].getId();
					rules.put(String.valueOf(troopId), troopDatas[i]);
					
					// getAnimationIndex returns -1 for a missing name, so a troop without its own
					// icon falls back to the default one. The small icon below works the same way.
					int animationIndex = icon.getAnimationIndex("兵种_" + troopId);
					animationIndex = animationIndex == -1 ? icon.getAnimationIndex("兵种默认") : animationIndex;
					Animation ani = new Animation(animationIndex, icon, null);
					
					animationIndex = icon.getAnimationIndex("兵种小图标_" + troopId);
					animationIndex = animationIndex == -1 ? icon.getAnimationIndex("兵种默认小图标") : animationIndex;
					Animation smallAni = new Animation(animationIndex, icon, null);
					
					String name = BarracksInfo.getInstance().getTroopName(troopId);
					String desc = BarracksInfo.getInstance().getTroopDesc(troopId);
					TroopType t = new TroopType(ani, smallAni, name, desc);
					types.put(String.valueOf(troopId), t);
				}
			}
		}
	};
	
	private BarracksTypeManager() {
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	public static void init() {
		instance = new BarracksTypeManager();
	}
	
	public static BarracksTypeManager getInstance() {
		if (instance == null) {
			instance = new BarracksTypeManager();
		}
		return instance;
	}
	
	public TroopDataBean getTroopData(int id) {
		return (TroopDataBean)rules.get(String.valueOf(id));
	}
	
	/**
	 * Collects the ids of every troop whose type matches. Their order follows Hashtable
	 * enumeration, not the order the server sent. Returns null, not an empty array, when nothing
	 * matches.
	 */
	public int[] getTroopId(int type) {
		Vector vector = new Vector();
		Enumeration enu = rules.elements();
		while (enu.hasMoreElements()) {
			TroopDataBean data = (TroopDataBean)enu.nextElement();
			if (data.getType() == type) {
				vector.addElement(Integer.toString(data.getId()));
			}
		}
		if (vector.size() > 0) {
			int[] result = new int[vector.size()];
			for (int i = 0; i < vector.size(); i++) {
				result[i] = Integer.parseInt((String)vector.elementAt(i));
			}
			return result;
		}
		return null;
	}
	
	public TroopType getTroopType(int id) {
		return (TroopType)types.get(String.valueOf(id));
	}
}
