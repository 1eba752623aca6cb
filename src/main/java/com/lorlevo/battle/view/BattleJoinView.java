/*
 * Abstract base for a battle join screen. It binds its text and button components to itself and
 * shows each side's name, hero count and troop total, summed from MarchHeroesBean arrays, along
 * with a countdown to endTime. Subclasses fill in the names, hero arrays, endTime and march info,
 * and implement refreshBtnStatus, which init calls once the button references are set. update
 * recomputes the remaining seconds every frame but rebuilds the time text only when that value
 * changes. At zero, both join buttons are disabled.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.MarchHeroesBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.object.Time;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class BattleJoinView  extends DefaultView implements TextModel,ButtonModel{

	private final String LABEL_TEXT_MARCH_INFO = "信息";

	private final String LABEL_TEXT_TIME_REMAIN = "剩余时间";

	protected final String LABEL_TEXT_ATTACK_HERO = "攻方将领";

	private final String LABEL_TEXT_ATTACK_HERO_COUNT = "攻方将数";

	private final String LABEL_TEXT_ATTACK_TROOPS = "攻方兵力";

	protected final String LABEL_BUTTON_JOIN_ATTACK = "加入攻方";

	protected final String LABEL_TEXT_DEFEND_HERO = "守方将领";

	private final String LABEL_TEXT_DEFEND_HERO_COUNT = "守方将数";

	private final String LABEL_TEXT_DEFEND_TROOPS = "守方兵力";

	protected final String LABEL_BUTTON_JOIN_DEFEND = "加入守方";

	private final String LABEL_TEXT_TITLE = "标题";

	/**
	 * Not final, unlike most labels, and protected, so subclasses can reach them; the cancel
	 * button is looked up in init, but no model is set on it here.
	 */
	protected String LABEL_BUTTON_LOOKUP = "查看";

	protected String LABEL_BUTTON_CANCEL_BATTLE = "取消战局";

	private String LABEL_BUTTON_BACK = "返回";

	private String LABEL_BUTTON_CLOSE = "关闭";
	protected Mission mission;
	
	private String title;
	
	private String timeText;
	
	protected String marchInfo;
	
	protected ButtonComponent joinAttackBtn;
	
	protected ButtonComponent joinDefendBtn;
	
	protected ButtonComponent cancelBattleBtn;
	
	protected String attackName;
	
	protected String defendName;
	
	/**
	 * Milliseconds on the same clock as Time.currentTimeMills; refreshTime reads it during init,
	 * so it needs a value before then.
	 */
	protected long endTime;
	
	/**
	 * Whole seconds left, never negative; update compares against it to decide whether to refresh.
	 */
	private long timeRemain;
	
	protected MarchHeroesBean[] attackHeroes;
	
	protected MarchHeroesBean[] defendHeroes;

	public BattleJoinView() {
		super("battle_join.bin");
	}

	protected void init(UI ui, Hashtable imgs, int width, int height) {

		try {
			// Reads the title from the language properties file; on IOException the title stays
			// null and getText returns null for it.
			title = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-battle.properties", "utf-8").getProperties(
					"battle_jion.标题");
		} catch (IOException e) {
			e.printStackTrace();
		}

		((TextComponent) ui.getComponent(LABEL_TEXT_MARCH_INFO))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TIME_REMAIN))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ATTACK_HERO))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ATTACK_HERO_COUNT))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ATTACK_TROOPS))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DEFEND_HERO))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DEFEND_HERO_COUNT))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DEFEND_TROOPS))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);

		((ButtonComponent) ui.getComponent(LABEL_BUTTON_JOIN_ATTACK))
				.setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_JOIN_DEFEND))
				.setModel(this);

		// Kept so that refreshTime and subclasses can enable or disable the buttons.
		joinAttackBtn = ((ButtonComponent) ui
				.getComponent(LABEL_BUTTON_JOIN_ATTACK));
		joinDefendBtn = ((ButtonComponent) ui
				.getComponent(LABEL_BUTTON_JOIN_DEFEND));
		cancelBattleBtn = ((ButtonComponent) ui
				.getComponent(LABEL_BUTTON_CANCEL_BATTLE));
		// refreshBtnStatus runs before refreshTime, so once time has run out the join buttons end
		// up disabled whatever the subclass set.
		refreshBtnStatus();
		refreshTime();
	}

	public void refreshTime() {
		// Integer division truncates, e.g. 65,500 ms left gives 65; a past endTime gives a
		// negative value, clamped to 0.
		timeRemain = (this.endTime - Time.getInstance().currentTimeMills()) / 1000;
		timeRemain = Math.max(timeRemain, 0);
		if (timeRemain <= 0) {
			// Only disables; nothing here re-enables the buttons if endTime is later moved
			// forward.
			joinAttackBtn.setEnable(false);
			joinDefendBtn.setEnable(false);
		}
		timeText = StringUtil.getTime(timeRemain);
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;

			if (button.getLabel() != null) {
				// Close and back both just remove this view; other buttons are left to subclasses.
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_BACK)) {
					getParent().removeView(this);
				}
			}
		}
	}

	public abstract void refreshBtnStatus();

	public String getText(TextComponent component) {

		// Hero and troop counts show "0" when their array is null; unknown labels give an empty
		// string.
		return component.getLabel().equals(LABEL_TEXT_MARCH_INFO) ? marchInfo
				: component.getLabel().equals(LABEL_TEXT_ATTACK_HERO) ? attackName
						: component.getLabel().equals(LABEL_TEXT_ATTACK_HERO_COUNT) ? attackHeroes != null ? String
								.valueOf(this.getHeroCount(attackHeroes))
								: String.valueOf(0)
								: component.getLabel().equals(LABEL_TEXT_ATTACK_TROOPS) ? attackHeroes != null ? String
										.valueOf(this.getTroopCount(attackHeroes))
										: String.valueOf(0)
										: component.getLabel().equals(LABEL_TEXT_TIME_REMAIN) ? timeText
												: component
														.getLabel()
														.equals(
																LABEL_TEXT_DEFEND_HERO) ? defendName
														: component
																.getLabel()
																.equals(
																		LABEL_TEXT_DEFEND_HERO_COUNT) ? defendHeroes != null ? String
																.valueOf(this
																		.getHeroCount(defendHeroes))
																: String
																		.valueOf(0)
																: component
																		.getLabel()
																		.equals(
																				LABEL_TEXT_DEFEND_TROOPS) ? defendHeroes != null ? String
																		.valueOf(this
																				.getTroopCount(defendHeroes))
																		: String
																				.valueOf(0)
																		: component
																				.getLabel()
																				.equals(
																						LABEL_TEXT_TITLE) ? title
																				: "";
	}

	/**
	 * Adds up each bean's hero sum, e.g. beans with 2 and 3 give 5.
	 */
	private int getHeroCount(MarchHeroesBean[] heroes) {

		int count = 0;
		for (int i = 0; i < heroes.length; i++) {
			count += heroes[i].getHeroSum();

		}
		return count;
	}

	/**
	 * Totals are kept as a long so large troop counts add up without int overflow.
	 */
	private long getTroopCount(MarchHeroesBean[] heroes) {

		long count = 0;
		for (int i = 0; i < heroes.length; i++) {
			count += heroes[i].getTroopSum();
		}
		return count;
	}

	public void paintOnComponent(Component component, boolean onFocused, Graphics g, int x, int y, int w, int h) {
	}

	public String getButtonText(ButtonComponent btn) {
		return null;
	}

	protected void release() {

		super.release();
	}

	protected void update() {
		// Recomputes remaining seconds each frame but calls refreshTime only when the whole-second
		// value differs from timeRemain.
		if (Math
				.max(
						(int) ((this.endTime - Time.getInstance()
								.currentTimeMills()) / 1000), 0) != timeRemain) {
			this.refreshTime();
		}
		super.update();
	}

}
