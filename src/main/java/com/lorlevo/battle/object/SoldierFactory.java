/*
 * Builds a Soldier or GunSoldier from one underscore-separated soldier record. It parses the
 * fields it needs and builds the troop's animation table and optional halo from BattleInfo names,
 * loading their images into the shared table. Both skills come from the BattleField, and the troop
 * type decides which class is created.
 */
package com.lorlevo.battle.object;

import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.text.TextUtil;

import java.util.Hashtable;

public class SoldierFactory {
	/**
	 * 小兵信息的格式：{ID}_{名字}_{类型}_{兵种}_{当前兵数}_{最大兵数}_{血号}_{血量}_{能量}_{BUFF}_{光环}
	 */
	private static final int ID = 0;
	private static final int NAME = 1;
	private static final int HERO_TYPE = 2;
	private static final int TROOP_TYPE = 3;
	private static final int INIT = 4;
	private static final int BUFF = 9;
	private static final int HALO = 10;
	
	private static final int NEW_TROOP_TYPE = 11;
	/**
	 * 正则
	 */
	private static final String regex = "_";

	public static Soldier createSoldier(AnimationGroupData groupData,
			Hashtable images, BattleField field, Fighter parent, String data) {
		int id = 0;
		String heroName = null;
		int heroType = 0;
		int troopId = 0;
		int initNum = 0;
		int buff = 0;
		int halo = 0;

		String[] temp = TextUtil.split(data, regex);
		try {
			// Only indices 0 to 4, 9 and 10 are read; indices 5 to 8 and any past 10 are skipped.
			// Fields missing from a short record keep their defaults of 0 or null.
			for (int i = 0; i < temp.length; i++) {
				switch (i) {
				case ID:	//ID
					id = Integer.parseInt(temp[i]);
					break;
				case NAME:	//人物名字
					heroName =  temp[i];
					break;
				case HERO_TYPE:	//人物类型
					heroType = Integer.parseInt(temp[i]);
					break;
				case TROOP_TYPE:	//兵种
					troopId = Integer.parseInt(temp[i]);
					break;
				case INIT:	//初始数量
					initNum = Integer.parseInt(temp[i]);
					break;
				case BUFF:	//状态
					buff = Integer.parseInt(temp[i]);
					break;
				case HALO:	//光环
					halo = Integer.parseInt(temp[i]);
					break;
				default :
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		String[][] aniNames = BattleInfo.getInstance()
				.getTroopAnimationNames(troopId);

		Animation[][] anis = new Animation[aniNames.length][];
		for (int i = 0; i < anis.length; i++) {
			anis[i] = new Animation[aniNames[i].length];
			for (int j = 0; j < anis[i].length; j++) {
				// A null or empty animation name leaves that slot null, so a row returned by
				// getAnimations can contain null entries.
				if (aniNames[i][j] != null && aniNames[i][j].length() > 0) {
					anis[i][j] = new Animation(groupData.getAnimationIndex(aniNames[i][j]), groupData, images);
					LoadUtil.loadAnimationResources(anis[i][j], images);
				}
			}
		}

		String haloName = BattleInfo.getInstance().getHaloAnimationName(halo);
		Animation haloAni;
		// A halo is created only when BattleInfo gives a name and the group has an animation of
		// that name (index not -1).
		if (haloName != null &&groupData.getAnimationIndex(haloName) != -1) {
			haloAni = new Animation(groupData.getAnimationIndex(haloName), groupData, images);
			LoadUtil.loadAnimationResources(haloAni, images);
		} else {
			haloAni = null;
		}

		// Both skills are requested from the field using the soldier id and the troop's skill ids.
		Skill critSkill = field.getSkill(id, BattleInfo.getInstance()
				.getTroopCritSkillId(troopId));
		Skill normalSkill = field.getSkill(id, BattleInfo.getInstance()
				.getTroopNormalSkillId(troopId));

		Soldier soldier;

		int type = BattleInfo.getInstance().getTroopType(troopId);
		// Troop type 0 builds a plain Soldier; any other value builds a GunSoldier with the
		// troop's shooting offsets.
		if (type == 0) {
			soldier = new Soldier(field.getLayer(), parent, id, heroName,
					heroType, initNum, buff, anis, haloAni, normalSkill,
					critSkill);
		} else {
			int shiftXY = BattleInfo.getInstance().getShootShiftXY(troopId);
			int shiftZ = BattleInfo.getInstance().getShootShiftZ(troopId);
			soldier = new GunSoldier(field.getLayer(), parent, id, heroName,
					heroType, initNum, buff, anis, haloAni, normalSkill,
					critSkill, shiftXY, shiftZ);
		}

		return soldier;
	}
}
