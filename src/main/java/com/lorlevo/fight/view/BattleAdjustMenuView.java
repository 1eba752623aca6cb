/*
 * Shows a small battle setup menu with three buttons: close, switch fief, and adjust heroes. It is
 * built either with an index or with a Mission, and the switch-fief button passes that same value
 * on to FiefSelectListView. Both action buttons first remove the current top view before opening
 * the next one.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.FiefDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.view.HeroViewManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class BattleAdjustMenuView extends DefaultView {

	/**
	 * Stays -1 when the Mission constructor is used, so the switch-fief action then falls through
	 * to the mission branch.
	 */
	private int index = -1;

	private Mission mission;

	public BattleAdjustMenuView(int index) {
		super("battle_adjust_menu.bin");
		this.index = index;
	}

	public BattleAdjustMenuView(Mission mission) {
		super("battle_adjust_menu.bin");
		this.mission = mission;
	}

	// 按钮
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_CHANGE_FIEF = "切换封地";
	private String LABEL_BUTTON_ADJUST_HERO = "调整将领";

	private String onlyOneFief;

	protected void init(UI ui, Hashtable images, int containerWidth,
			int containerHeight) {
		Properties prop;
		try {
			prop = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-fight.properties", "utf-8");
			// If loading fails, onlyOneFief stays null and the one-fief dialog gets null text.
			onlyOneFief = prop
					.getProperties("ui_fight.只有一个封地提示");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) obj;
			if (com.getLabel() != null) {
				if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (com.getLabel().equals(LABEL_BUTTON_CHANGE_FIEF)) {
					getParent().removeView(getParent().getCurrentView());
					// With one fief or none, the dialog is shown in place of the selector; a null
					// fief array skips this check.
					if (FieldManager.getInstance().getFields() != null
							&& FieldManager.getInstance().getFields().length <= 1) {
						getParent().addView(new InfoDialogView(onlyOneFief));
					} else if (index >= 0) {
						getParent().addView(new FiefSelectListView(index));
					} else if (mission != null) {
						getParent().addView(new FiefSelectListView(mission));
					}
				} else if (com.getLabel().equals(LABEL_BUTTON_ADJUST_HERO)) {
					getParent().removeView(getParent().getCurrentView());
					// Opens the hero view for the fief whose id FieldManager reports as last used,
					// at position 0.
					FiefDataBean fiefDataBean = FieldManager.getInstance()
							.getField(FieldManager.getInstance().getLastId());
					HeroViewManager.getInstance().openHerosView(fiefDataBean,
							getParent(), 0);
				}
			}
		}
	}

}
