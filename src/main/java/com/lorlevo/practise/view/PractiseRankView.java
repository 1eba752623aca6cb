/*
 * Shows an array of ranking rows in a scrolling list with a close button, acting as the list model
 * itself. Each row is initialised to the list's content width in init. Pointer events are
 * forwarded to the list before the base view. A null row array is treated as an empty list.
 */
package com.lorlevo.practise.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PractiseRankView extends DefaultView implements ListModel {
	private PractiseRankRow[] rows;
	private ListComponent listCom;
	
	public PractiseRankView(String uiFile, PractiseRankRow[] rows) {
		super(uiFile);
		this.rows = rows;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		listCom.setModel(this);
		
		// Rows are initialised after the model is set, each stretched to the list content width.
		if(rows != null){
			for(int i = 0; i < rows.length; i ++){
				rows[i].init(images, listCom.getContentWidth());
			}
		}
	}
	
	protected void touchAction(Object obj){
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent) obj;
			if(LABEL_BUTTON_CLOSE.equals(button.getLabel()))
				getParent().removeView(this);
		}
		
	}
	
	/**
	 * The list gets each pointer event first, with a zero origin.
	 */
	protected void pointerPressed(int x, int y) {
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
	
	/**
	 * Rows out of range report height 0, so the list never indexes past the array.
	 */
	public int getRowHeight(ListComponent component, int row) {
		return rows != null && row < rows.length ? rows[row].getHeight() : 0;
	}

	public int getRowNum(ListComponent component) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent component, Graphics g, int row, boolean onFocused, int x, int y, int width, int height) {
		if(rows != null && row < rows.length && row < rows.length)
			rows[row].paint(g, x, y, onFocused);
	}
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private final String LABEL_LIST = "列表";
}
