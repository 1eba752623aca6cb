/*
 * Abstract list of item types laid out from item_list.bin, with one ItemRowView per type. It acts
 * as the list's model, taking row heights, the row count and row painting from those row views. It
 * also passes itself to each row as the ItemRowModel, so subclasses supply action. Pointer events
 * go to the list component first, and pressed or released rows are handed on to the matching row
 * view.
 */
package com.lorlevo.item.view;

import com.lorlevo.item.object.ItemType;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class ItemListView extends DefaultView implements ListModel,ItemRowModel{
	
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";

	private ListComponent listCom;

	private ItemType[] items;
	
	private ItemRowView[] rows;
	
	public ItemListView(ItemType[] items){
		super("item_list.bin");
		this.items = items;
	}
	
	protected void init(UI ui,Hashtable images,int width,int height){
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		// With null items, rows stays null and the list reports no rows.
		if (items != null) {
			rows = new ItemRowView[items.length];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = new ItemRowView(items[i], this);
				// Each row is sized to the list's content width and given the parent and this
				// view.
				rows[i].init(images, listCom.getContentWidth(), getParent(), this);
			}
		}
		
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);		
				}
			}
		}
	}

	public int getRowHeight(ListComponent com, int row) {
		// Returns 0 when there are no rows.
		return rows != null && rows.length > 0 ? rows[row].getHeight() : 0;
	}

	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}
	
	public void paintListContent(ListComponent com, Graphics g,int row, boolean focused, int x, int y, int width, int height) {
		if (rows != null && row < rows.length) {
			rows[row].paint(g, x, y, focused);
		}
	}
	
	protected void pointerPressed(int x, int y) {
    	// The list is given a 0,0 origin, so it receives the raw pointer coordinates.
    	listCom.pointerPressed(0, 0, x, y);
    	super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
    	listCom.pointerReleased(0, 0, x, y);
    	super.pointerReleased(x, y);
	}
	
	protected void pressOn(Object button) {
		if (button instanceof Row) {
			Row row = (Row) button;
			// Row indexes past the end of the array are ignored.
			if (rows != null && row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
			}
		}
		
		super.pressOn(button);
	}
	
	protected void pointerDragged(int x, int y) {
    	listCom.pointerDragged(0, 0, x, y);
    	super.pointerDragged(x, y);
	}
	
	protected void releaseFrom(Object button) {
		if (button instanceof Row) {
			Row row = (Row) button;
			if (rows != null && row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
			}
		}
		
		super.releaseFrom(button);
	}
	
}
