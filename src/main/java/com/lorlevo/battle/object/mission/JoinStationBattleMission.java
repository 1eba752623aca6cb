/*
 * Joins a garrison battle at a city, fief, field or resource point. The constructor checks the
 * target bean's slots in that order, taking both the mission type and the display name from the
 * first non-null one. getMarchSeconds and previewBattle repeat the same order to find coordinates.
 * submit sends the station id, the attack or defence side, the manager's last fief id and the hero
 * ids.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.BattleStationBean;
import com.common.valueObject.BattleTargetBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.field.object.FieldInfo;

/**
 * 参加驻守战的战斗类型
 * 
 *  
 */
public class JoinStationBattleMission extends Mission {
	private BattleStationBean battleStation;
	private String target;
	private boolean isAttack;

	public JoinStationBattleMission(SimpleHeroBean[] beans,
			BattleStationBean battleStation, boolean isAttack) {
		// getType is static because it must run inside the super call, before any field is set.
		super(getType(battleStation.getTarget()), beans);
		this.battleStation = battleStation;
		this.isAttack = isAttack;

		// If every slot is null, target stays null and getTargetName returns null.
		BattleTargetBean target = battleStation.getTarget();
		if (target.getCity() != null) {
			this.target = CityInfo.getInstance().getName(
					target.getCity().getId());
		} else if (target.getFief() != null) {
			this.target = target.getFief().getFiefName();
		} else if (target.getField() != null) {
			this.target = FieldInfo.getInstance().getName(
					target.getField().getType());
		} else if (target.getResourcePoint() != null) {
			// For a resource point the alliance flag is shown as the name.
			this.target = target.getResourcePoint().getPoint()
					.getAllianceFlag();
		}

	}

	private static int getType(BattleTargetBean target) {
		// Falls back to MISSION_RESOURCES whenever city, fief and field are all null, even if the
		// resource point is null too.
		return target.getCity() != null ? Mission.MISSION_CITY
				: target.getFief() != null ? Mission.MISSION_FIEF
						: target.getField() != null ? Mission.MISSION_FIELD
								: Mission.MISSION_RESOURCES;
	}

	public String getTargetName() {
		return target;
	}

	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().battle_joinBattle(battleStation.getId(),
				isAttack, FieldManager.getInstance().getLastId(), getHeroIds(beans));
	}

	public int getMarchSeconds(HeroBean[] heroes) {
		FiefDataBean fief = FieldManager.getInstance().getField(
				heroes[0].getFiefId());
		BattleTargetBean target = battleStation.getTarget();
		int x;
		int y;

		if (target.getCity() != null) {
			x = target.getCity().getX();
			y = target.getCity().getY();
		} else if (target.getFief() != null) {
			x = target.getFief().getX();
			y = target.getFief().getY();
		} else if (target.getField() != null) {
			x = target.getField().getX();
			y = target.getField().getY();
		} else if (target.getResourcePoint() != null) {
			x = target.getResourcePoint().getField().getX();
			y = target.getResourcePoint().getField().getY();
		} else {
			x = fief.getFief().getX();
			y = fief.getFief().getY();
		}

		// create=false adds no fixed extra; the unit time still follows the type chosen by
		// getType.
		return getMarchSeconds(false, fief.getFief().getX(),
				fief.getFief().getY(), x, y, heroes);
	}

	/* 预览战斗力 */
	public void previewBattle(int fiefId, String heroIds) {
		BattleTargetBean target = battleStation.getTarget();
		int x, y;
		if (target.getCity() != null) {
			x = target.getCity().getX();
			y = target.getCity().getY();
		} else if (target.getFief() != null) {
			x = target.getFief().getX();
			y = target.getFief().getY();
		} else if (target.getField() != null) {
			x = target.getField().getX();
			y = target.getField().getY();
		} else if (target.getResourcePoint() != null) {
			x = target.getResourcePoint().getField().getX();
			y = target.getResourcePoint().getField().getY();
		} else {
			// Unlike getMarchSeconds, a missing target falls back to 0,0 instead of the home fief.
			x = 0;
			y = 0;
		}

		// The preview is sent as a request and nothing is returned here; heroIds is expected as a
		// comma list like getHeroIds builds.
		GameMIDlet.getGameNet().getFactory().battle_preview(x, y, fiefId, false, heroIds);
	}
}
