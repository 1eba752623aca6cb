/*
 * Menu for a battle station that offers joining as attacker, joining as defender, viewing the
 * station, or closing. Each choice first removes this menu from its parent. Joining then builds a
 * JoinStationBattleMission for the stored station and hands it to a new HeroSelectListView. Lookup
 * opens a MilitaryLookupView for the same station. init adds nothing to the base layout.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.BattleStationBean;
import com.lorlevo.battle.object.mission.JoinStationBattleMission;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class BattleSituationChooseView extends DefaultView {

	private Mission mission;
	private String LABEL_BUTTON_JOIN_ATTACK = "进攻方";
	private String LABEL_BUTTON_JOIN_DEFEND = "防守方";
	private String LABEL_BUTTON_LOOKUP = "查看";
	private String LABEL_BUTTON_CLOSE = "关闭";

	private BattleStationBean battleStation;

	public BattleSituationChooseView(BattleStationBean battleStation) {
		super("battle_situation_menu.bin");
		this.battleStation = battleStation;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {

	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			// Buttons without a label are ignored.
			if (button.getLabel() != null) {
				if (button.getLabel().equals(this.LABEL_BUTTON_CLOSE)) {
					this.getParent().removeView(this);
				} else if (button.getLabel()
						.equals(this.LABEL_BUTTON_JOIN_ATTACK)) {
					// The flag is true for the attack button and false for the defend button
					// below. The first argument is passed as null.
					mission = new JoinStationBattleMission(null,
							battleStation, true);
					this.getParent().removeView(this);
					this.getParent().addView(new HeroSelectListView(mission));
				} else if (button.getLabel().equals(this.LABEL_BUTTON_JOIN_DEFEND)) {
					mission = new JoinStationBattleMission(null,
							battleStation, false);
					this.getParent().removeView(this);
					this.getParent().addView(new HeroSelectListView(mission));
				} else if ((button.getLabel().equals(this.LABEL_BUTTON_LOOKUP))) {
					this.getParent().removeView(this);
					this.getParent().addView(
							new MilitaryLookupView(battleStation));
				}
			}
		}
	}
}
