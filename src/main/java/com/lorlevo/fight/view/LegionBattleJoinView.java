/*
 * Adapts the generic battle-join screen to a legion battle station. The constructor copies the
 * attack and defend marches. init fills in end time, march info and the two legion names before
 * handing over to the base init. The buttons open a military lookup, or replace this view with a
 * hero selection carrying a JoinLegionBattleMission.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.LegionBattleStationBean;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.battle.object.mission.JoinLegionBattleMission;
import com.lorlevo.battle.view.BattleJoinView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.battle.view.MilitaryLookupView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;

import java.util.Hashtable;

/**
 *	军团战
 *	加入战斗
 */

public class LegionBattleJoinView extends BattleJoinView {
	
	private LegionBattleStationBean legionBattleStation;
	
	public LegionBattleJoinView(LegionBattleStationBean legionBattleStation) {
		this.legionBattleStation = legionBattleStation;
		
		if(legionBattleStation != null){
			attackHeroes = legionBattleStation.getAttackMarches();
			defendHeroes = legionBattleStation.getDefendMarches();
		}
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		// Unlike the constructor, init reads the station without a null check.
		endTime = legionBattleStation.getEndTime();
		marchInfo = BattleSituationViewManager.getInstance().getLegionBattleInfo(legionBattleStation);
		// A missing legion name becomes an empty string.
		attackName = "";
		if(legionBattleStation.getAttackLegionName() != null){
			attackName = legionBattleStation.getAttackLegionName();
		}
		defendName = "";
		if(legionBattleStation.getDefendLegionName() != null){
			defendName = legionBattleStation.getDefendLegionName();
		}
		super.init(ui, images, width, height);
	}
	public void refreshBtnStatus() {
		// Exactly one join button is shown, depending on isAttack, and cancel is always hidden.
		joinAttackBtn.setVisiable(legionBattleStation.isAttack());
		joinDefendBtn.setVisiable(!legionBattleStation.isAttack());
		cancelBattleBtn.setVisiable(false);
	}
	public void touchAction(Object obj){
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent) obj;
			if(button.getLabel() != null){
				if(button.getLabel().equals(LABEL_BUTTON_LOOKUP)){
					getParent().addView(new MilitaryLookupView(legionBattleStation));
				} else if(button.getLabel().equals("加入攻方")){
					// Both join buttons build the same mission, with a null first argument and the
					// station.
					mission = new JoinLegionBattleMission(null, legionBattleStation);
					// This view is removed before the hero list is added, so the hero list takes
					// its place.
					getParent().removeView(this);
					getParent().addView(new HeroSelectListView(mission));
				} else if(button.getLabel().equals("加入守方")){
					mission = new JoinLegionBattleMission(null, legionBattleStation);
					getParent().removeView(this);
					getParent().addView(new HeroSelectListView(mission));
				}
			}
		}
		// Every touch, including those handled above, is also passed to the base view.
		super.touchAction(obj);
	}
}
