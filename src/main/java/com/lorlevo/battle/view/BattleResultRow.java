/*
 * Builds and paints one row of the battle detail list from a single hero's result. init must run
 * before getHeight or paint. It loads the row layout and the battle UI text properties and formats
 * the hero's figures as strings once. It then binds all of them through one shared TextModel that
 * picks a value by each text component's label. The row's root component is stretched to the given
 * width, and paint shifts it so that its own layout offset lands at the requested point.
 */
package com.lorlevo.battle.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.battle.object.BattleHeroResult;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BattleResultRow {

	private Component rowCom;
	/**
	 * Each label constant has to match a component label in battle_result_row.bin, because getText
	 * compares against these same constants.
	 */
	private final String LABEL_TEXT_ATTACK = "攻方";
	private final String LABEL_TEXT_PLAYER = "玩家名";
	private final String LABEL_TEXT_HERO = "将领名";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_TROOP = "兵种";
	private final String LABEL_TEXT_NUM = "数量";
	private final String LABEL_TEXT_DEAD = "伤亡";
	private final String LABEL_TEXT_KILL = "杀敌";
	private final String LABEL_TEXT_EXP = "经验";

	private final String LABEL_COM = "行";

	private BattleHeroResult result;

	public BattleResultRow(BattleHeroResult result) {
		this.result = result;
	}

	/**
	 * On IOException the stack trace is printed and rowCom is left unassigned.
	 */
	public void init(int width, Hashtable images) {

		try {
			UI ui = new UI(GameMIDlet.getUiPath() + "battle_result_row.bin",
					images, PixelFontUtil.getBuffer());
			Properties properties = Properties.create(
					GameMIDlet.getLanguagePath() + "ui-battle.properties",
					"utf-8");
			LoadUtil.LoadUIResources(ui, images);

			// The side text comes from the properties file: attacking heroes get the text of the 攻
			// key and defenders get the text of the 防 key.
			final String attack;
			if (result.isAttack()) {
				attack = properties
						.getProperties("battle_result_row.攻");
			} else {
				attack = properties
						.getProperties("battle_result_row.防");
			}
			// Numbers are turned into strings once here, and getText returns the cached strings on
			// every repaint. They are final so the anonymous model can capture them.
			final String level = String.valueOf(result.getLevel());
			final TroopType type = BarracksTypeManager.getInstance()
					.getTroopType(result.getTroopId());
			final String num = String.valueOf(result.getNum());
			final String dead = String.valueOf(result.getDead());
			final String kill = String.valueOf(result.getKill());
			final String exp = String.valueOf(result.getExp());

			// The player and hero names are read from the result on each call, while the other
			// values are cached. Labels that match no constant yield null.
			TextModel model = new TextModel() {
				public String getText(TextComponent component) {
					if (component.getLabel().equals(LABEL_TEXT_ATTACK)) {
						return attack;
					} else if (component.getLabel().equals(LABEL_TEXT_PLAYER)) {
						return result.getPlayerName();
					} else if (component.getLabel().equals(LABEL_TEXT_HERO)) {
						return result.getHeroName();
					} else if (component.getLabel().equals(LABEL_TEXT_LEVEL)) {
						return level;
					} else if (component.getLabel().equals(LABEL_TEXT_TROOP)) {
						return type.getName();
					} else if (component.getLabel().equals(LABEL_TEXT_NUM)) {
						return num;
					} else if (component.getLabel().equals(LABEL_TEXT_DEAD)) {
						return dead;
					} else if (component.getLabel().equals(LABEL_TEXT_KILL)) {
						return kill;
					} else if (component.getLabel().equals(LABEL_TEXT_EXP)) {
						return exp;
					} else {
						return null;
					}
				}
			};

			((TextComponent) ui.getComponent(LABEL_TEXT_ATTACK))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_PLAYER))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_TROOP)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_NUM)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_DEAD)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_KILL)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_EXP)).setModel(model);

			// The row's root component takes the list's content width, and getHeight later reports
			// this same component's height.
			rowCom = ui.getComponent(LABEL_COM);
			rowCom.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public int getHeight() {
		return rowCom.getHeight();
	}

	public void paint(Graphics g, int x, int y) {
		// Subtracting the component's own position cancels its offset inside the layout, so its
		// top-left corner is drawn at (x, y). For example, a component at (4, 10) painted for (0,
		// 50) gets offsets (-4, 40).
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}
}
