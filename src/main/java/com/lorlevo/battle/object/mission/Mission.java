/*
 * Base for march missions: the constructor looks up the mission, action and done-tip texts for its
 * type once. Subclasses supply submit, the target name and the march time, and use getHeroIds to
 * turn heroes into a comma list. The shared getMarchSeconds finds the slowest troop speed, scales
 * the straight-line distance by a per-type unit time, and can add a fixed per-type extra.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.TechDataBean;
import com.common.valueObject.TroopDataBean;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.battle.object.BattleInfo;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.util.math.MathUtil;

/**
 * 代表一个行军任务
 * 
 *  
 */
public abstract class Mission {
	public static final int MISSION_CITY = 0;// 攻打县城
	public static final int MISSION_FIEF = 1;// 攻打封地
	public static final int MISSION_FIELD = 2;// 修建封地
 
	public static final int MISSION_RESOURCES = 3;// 攻打资源点
	public static final int MISSION_SWEEP = 4; // 扫荡
	public static final int MISSION_DISPATCH = 5; // 派遣
	public static final int MISSION_EXER = 6; // 修炼 

	public static final int MISSION_GARRISON = 7;			// 驻守
	public static final int MISSION_ARENA_CHANLLENAGE = 8;	// 竞技场挑战
	public static final int MISSION_ARENA_SETTING = 9;		// 竞技场布阵用
	public static final int MISSION_TOWER = 10;				// 天赋英雄
	public static final int MISSION_AUTO_TOWER = 11;		// 自动天赋
	public static final int MISSION_LEGION_BATTLE = 12;		// 军团战
	public static final int MISSION_PVP_BATTLE = 13;		// pvp战斗
	
	
	
	private String missionName;
	private String actionName;
	private String actionDoneTip;

	/**
	 * type picks both the looked-up texts and the time constants used in getMarchSeconds.
	 */
	private int type;
	/**
	 * Assigned only by subclasses that store the submitted heroes (AutoTowerMission,
	 * PVPBattleMission); for the rest getBattleHeros returns null.
	 */
	protected HeroBean[] battleHeroBeans;
	/**
	 * Heroes given at construction and returned by getDefences; ArenaSettingMission passes null
	 * here.
	 */
	private SimpleHeroBean[] beans;

	public Mission(int type, SimpleHeroBean[] beans) {
		this.type = type;
		this.beans = beans;

		missionName = BattleInfo.getInstance().getMissionName(type);
		actionName = BattleInfo.getInstance().getActionName(type);
		actionDoneTip = BattleInfo.getInstance().getActionDoneName(type);
	}

	/* 获取任务名称 */
	public String getMissioName() {
		return missionName;
	}

	/* 获取行动名称 */
	public String getActionName() {
		return actionName;
	}

	/* 获取行动提示 */
	public String getActionDoneTip() {
		return actionDoneTip;
	}

	/* 提交战斗 */
	public abstract void submit(HeroBean[] heroBeans);

	/* 获取目标名字 */
	public abstract String getTargetName();

	/* 获取所需的行军时间，单位秒 */
	public abstract int getMarchSeconds(HeroBean[] heros);

	/**
	 * Heroes with ids 3, 8 and 15 give "3,8,15"; the comma is skipped after the last id, and an
	 * empty array gives an empty string.
	 */
	public String getHeroIds(HeroBean[] beans) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < beans.length; i++) {
			buffer.append(beans[i].getId());
			if (i < beans.length - 1)
				buffer.append(',');
		}
		return buffer.toString();
	}

	/* 返回需要行军的时间 */
	protected int getMarchSeconds(boolean create, int startX, int startY, int targetX,
			int targetY, HeroBean[] heroes) {
		// Starting at Integer.MAX_VALUE lets the first hero's speed replace it; with no heroes the
		// base time rounds down to about 0.
		double slowest = Integer.MAX_VALUE;
		for (int i = 0; i < heroes.length; i++) {
			HeroBean heroBean = heroes[i];

			int troopId = heroBean.getTroopId();
			TroopDataBean data = BarracksTypeManager.getInstance().getTroopData(
					troopId);
			double troopSpeed = data.getMoveSpeed();
			// Type 4 troops get their speed raised by the percentage from tech 14 at its current
			// level: speed 80 with a funcValue of 25 becomes 125 * 80 / 100 = 100.
			if (data.getType() == 4) { // 水兵
				Tech tech = TechManager.getInstance().getTech(14);
				TechDataBean rule = TechManager.getInstance().getRule(14,
						tech.getBean().getLevel());
				if (rule != null) {
					troopSpeed = (100 + rule.getFuncValue()) * troopSpeed
							/ 100.;
				}
			}
			if (troopSpeed < slowest) {
				slowest = troopSpeed;
			}
		}
		double unitDis = MathUtil.getDistance(startX, startY, targetX, targetY);
		int unitTime = 0;
		// Types without a case here, such as dispatch or sweep, get unit time 0, so the base time
		// is 0.
		switch (type) {
		case MISSION_CITY:
		case MISSION_GARRISON:
			unitTime = FieldManager.UNIT_TIME_CITY;
			break;

		case MISSION_FIEF:
			unitTime = FieldManager.UNIT_TIME_FOR_FIEF;
			break;

		case MISSION_FIELD:
		case MISSION_RESOURCES:
			unitTime = FieldManager.UNIT_TIME_FIELD;
			break;

		default:
			break;
		}

		// Speed works as a percentage: unit time 10, distance 5 and slowest speed 50 give 10 * 5 /
		// 0.5 = 100 seconds, cut toward zero. A slowest speed of 0 gives infinity, which the int
		// cast turns into Integer.MAX_VALUE when the product is positive.
		int needSeconds = (int) (unitTime * unitDis / (slowest / 100));
		// Attack callers pass true to add the fixed per-type extra; join and dispatch callers pass
		// false.
		if (create) {
			switch (type) {
			case MISSION_CITY:
			case MISSION_GARRISON:
				needSeconds += FieldManager.ADD_TIME_FOR_CITY;
				break;

			case MISSION_FIEF:
				needSeconds += FieldManager.ADD_TIME_FOR_FIEF;
				break;

			case MISSION_FIELD:
			case MISSION_RESOURCES:
				needSeconds += FieldManager.ADD_TIME_FOR_FIELD;
				break;

			default:
				break;
			}
		}
		return needSeconds;
	}

	public HeroBean[] getBattleHeros() {
		return this.battleHeroBeans;
	}

	public SimpleHeroBean[] getDefences() {
		return beans;
	}

	/**
	 * The default position is 0,0; only missions with a map target override it.
	 */
	public int getX() {
		return 0;
	}

	public int getY() {
		return 0;
	}
	
	/**
	 * Missions require strength by default; the two arena missions override this to false.
	 */
	public boolean isNeedStrength(){
		return true;
	}
}
