/*
 * Draws one row of the battle station list from battle_situation_row.bin. It shows live march info
 * and a countdown kept in whole seconds. Touches go to the row's Join button, and a Join tap calls
 * back into the owning model. When the countdown reaches zero, the row asks the model to remove
 * its station. init must run before paint, the pointer methods or getHeight, because it sets cover
 * and com_2.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.BattleStationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.object.Time;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BattleStationRowView extends SituationRow {

	private UI ui;

	/**
	 * Remaining time in whole seconds, never negative.
	 */
	private long timeRemain;

	private String timeText;

	private BattleStationBean battleStation;

	private BattleSituationJoinModel model;

	private final String LABEL_COM = "战局行";

	private final String LABEL_TEXT_MARCH_INFO = "信息";

	private final String LABEL_TEXT_REMAIN = "剩余时间";

	private final String LABEL_BUTTON_JOIN = "加入";

	private final String LABEL_COM_COVER = "面";

	private Component cover;

	private Component com_2;

	private Object obj;

	public BattleStationRowView(BattleStationBean battleStation, BattleSituationJoinModel model) {
		this.battleStation = battleStation;
		this.model = model;
	}

	/**
	 * Computes the time first so the remaining-time text is ready for the first paint.
	 */
	public void init(Hashtable images, int width) {
		refreshTime();
		try {
			ui = new UI(GameMIDlet.getUiPath() + "battle_situation_row.bin", images, PixelFontUtil
					.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_MARCH_INFO)) {
						return BattleSituationViewManager.getInstance().getBattleStationInfo(battleStation);
					} else if (com.getLabel().equals(LABEL_TEXT_REMAIN)) {
						// Shows a zero time until a time text exists.
						return timeText != null ? timeText : StringUtil.getTime(0);
					}
					return "";
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_MARCH_INFO)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_REMAIN)).setModel(textModel);
			this.cover = ui.getComponent(LABEL_COM_COVER);
			com_2 = ui.getComponent(LABEL_COM);
			// Stretches the row to the width given by the list.
			com_2.setAllWidth(width);
		} catch (IOException io) {
			io.printStackTrace();
		}
	}

	public void refreshTime() {
		// Milliseconds until the end, converted to seconds. For example, 90,500 ms ahead gives 90;
		// a past end time gives a negative value, which is clamped to 0 next.
		long temp = (battleStation.getEndTime() - Time.getInstance().currentTimeMills()) / 1000;
		temp = Math.max(temp, 0);
		// The text is rebuilt only when the second changes, and removal happens on the change into
		// 0.
		if (timeRemain != temp) {
			timeRemain = temp;
			if (timeRemain <= 0) {
				model.remove(battleStation);
			}
			timeText = StringUtil.getTime(timeRemain);
		}
	}

	public void paint(Graphics g, int x, int y, boolean focused) {
		if (focused) {
			// The cover's focus follows the list's focus on this row.
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		// Subtracts the component's own position so its top-left corner lands at x,y.
		com_2.paint(g, x - com_2.getX(), y - com_2.getY());
	}

	public void pointerPressed(int rowX, int rowY) {
		// Remembers what was pressed, so release can confirm the tap.
		obj = com_2.getTouchOn(-com_2.getX(), -com_2.getY(), rowX, rowY);
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).getFocused();
		}
	}

	public void pointerReleased(int rowX, int rowY) {
		Object temp = com_2.getTouchOn(-com_2.getX(), -com_2.getY(), rowX, rowY);
		// Joins only when press and release land on the same Join button.
		if (temp == obj && obj instanceof ButtonComponent) {
			if (((ButtonComponent) obj).getLabel() != null
					&& ((ButtonComponent) obj).getLabel().equals(LABEL_BUTTON_JOIN)) {
				model.join(battleStation);
			}
		}
		// Unfocuses the pressed button whether or not the tap counted.
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).loseFocused();
		}
	}

	public int getHeight() {
		return com_2.getHeight();
	}

}
