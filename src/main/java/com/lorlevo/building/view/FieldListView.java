/*
 * Lists the player's fiefs using the main_city_list.bin layout, with the view itself acting as
 * model for the list and the count text. init builds one FieldRow per bean in the same order, so a
 * tapped row's index leads straight back to its fief, which is then handed to the FieldListModel.
 * The count text shows owned versus the maximum that FiefLogic allows for the player's level. The
 * close button removes the view.
 */
package com.lorlevo.building.view;

import com.common.logic.FiefLogic;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FieldListView extends DefaultView implements ListModel,TextModel{

	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_TEXT_NUM = "数量";

	private FieldListModel model;
	private FieldRow[] rows;
	private String num;
	private FiefDataBean[] fiefBeans;
	private ListComponent listCom;

	public FieldListView(FieldListModel model, FiefDataBean[] fiefBeans) {
		super("main_city_list.bin");
		this.fiefBeans = fiefBeans;
		this.model = model;
	}

	protected void pointerPressed(int x, int y){
		// Pointer events go to the list first, which lets it track presses and drags; listCom is
		// set in init.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y){
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y){
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void touchAction(Object obj){
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null
					&& button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				this.getParent().removeView(this);
			}
		} else if (obj instanceof Row) {
			Row row = (Row) obj;
			// The row index maps into rows, which share the order of fiefBeans.
			FiefDataBean field = rows[row.getIndex()].getBean();
			model.enterTo(field);
		}
	}

	protected void init(UI ui, Hashtable imageManager, int width, int height) {
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		rows = new FieldRow[fiefBeans.length];
		for(int i = 0; i < rows.length; i++) {
			rows[i] = new FieldRow(fiefBeans[i]);
			// Each row is built with the list's content width before the list model is set, so
			// getRowHeight already has sized rows.
			rows[i].init(listCom.getContentWidth(), imageManager, this);
		}
		listCom.setModel(this);
		// For example, three fiefs with a level maximum of five give "3/5". This is computed once
		// in init and not refreshed later.
		num = fiefBeans.length + "/" + FiefLogic.getMaxFiefCount(Player.getInstance().getBean().getLevel());
		((TextComponent)ui.getComponent(LABEL_TEXT_NUM)).setModel(this);
	}

	public int getRowHeight(ListComponent component, int row) {
		return rows[row].getHeight();
	}

	public int getRowNum(ListComponent component) {
		return rows.length;
	}

	public void paintListContent(ListComponent component, Graphics g, int row,
			boolean selected, int x, int y, int width, int height) {
		// Only the x and y origin and the selection flag reach the row; the width and height are
		// not used.
		rows[row].paint(g, x, y, selected);
	}

	public String getText(TextComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_NUM))
			return num;
		return null;
	}
}
