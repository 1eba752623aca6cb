/*
 * Shows a scrollable list with one row per hero in a battle result, and removes itself when its
 * close button is touched. The constructor only stores the result. init takes the loaded layout,
 * builds a BattleResultRow for each hero and then registers this view as the list's model. After
 * that the ListComponent calls back here for the row count, row heights and row painting. Pointer
 * events go to the list first and then to the base view.
 */
package com.lorlevo.battle.view;

import com.lorlevo.battle.object.BattleHeroResult;
import com.lorlevo.battle.object.BattleResult;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BattleResultList extends DefaultView implements ListModel {

	private ListComponent listCom;
	private BattleResultRow[] rows;
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	private BattleResult result;

	public BattleResultList(BattleResult result) {
		super("battle_result_list.bin");
		this.result = result;
	}

	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		// Rows follow the order of the result's hero vector, so list row i paints hero i.
		rows = new BattleResultRow[result.getHeros().size()];
		for (int i = 0; i < rows.length; i++) {
			BattleHeroResult temp = (BattleHeroResult) result.getHeros()
					.elementAt(i);
			rows[i] = new BattleResultRow(temp);
			// The list's content width is passed to the row before the row's height is ever read
			// by getRowHeight.
			rows[i].init(listCom.getContentWidth(), images);
		}
		// The model is registered only after every row exists, because the model methods index
		// into rows.
		listCom.setModel(this);
	}

	@Override
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				this.getParent().removeView(this);
			}
		}
	}

	protected void pointerPressed(int x, int y) {
		// The list gets the raw pointer position with zero offsets before the base view handles
		// the same event.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	public int getRowHeight(ListComponent component, int row) {
		return rows[row].getHeight();
	}

	public int getRowNum(ListComponent component) {
		return rows.length;
	}

	public void paintListContent(ListComponent component, Graphics g, int row,
			boolean selected, int x, int y, int w, int h) {
		rows[row].paint(g, x, y);
	}
}
