/*
 * Shows a list of nation entries inside a layout loaded from nation_list.bin, and leaves building
 * the rows to subclasses. init binds this object as the model of the title text and the list
 * component, then calls setNationList, which fills rows from beans; setNationBeans swaps the beans
 * and rebuilds. Row count, height and painting read rows and treat a null array as empty. Pointer
 * input goes to the list component first and then to the default handling, and a press or release
 * on a Row is passed on to the matching NationRow.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.NationBean;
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

public abstract class NationListView extends DefaultView implements TextModel, ListModel, NationRowModel {

	/**
	 * These must match component labels in the loaded layout, or the lookups in init and the close
	 * check in touchAction find nothing.
	 */
	private String	LABEL_TEXT_TITLE	= "标题";
	private String	LABEL_BUTTON_CLOSE	= "关闭";
	private String	LABEL_LIST			= "列表";

	/**
	 * Filled by subclasses in setNationList and null until then, which every list callback checks
	 * for.
	 */
	protected NationRow[] rows;
	/**
	 * Held as Object[] so the constructor takes any array, while setNationBeans accepts only
	 * NationBean[].
	 */
	protected Object[] beans;
	protected ListComponent listCom;
	
	public NationListView(Object[] beans) {
		super("nation_list.bin");
		this.beans=beans;
	}
	
	protected void setNationBeans(NationBean[] beans){
		this.beans=beans;
		// Rebuilding here means callers only need to supply new beans.
		setNationList();
	}
	
	/**
	 * Called from init after listCom is set, and again from setNationBeans whenever the beans
	 * change.
	 */
	protected abstract void setNationList();
	
	protected abstract String getTitle();
	
	/* (non-Javadoc)
	 * @see com.lorlevo.nation.view.NationRowModel#action(com.common.valueObject.NationBean)
	 */
	public abstract void action(NationBean bean);

	/**
	 * Returns 0 when rows are not built yet; a row index past the end also gives 0, as in
	 * paint.
	 */
	public int getRowHeight(ListComponent com, int row) {
		return rows!=null && row<rows.length?rows[row].getHeight():0;
	}

	public int getRowNum(ListComponent com) {
		// A null rows array gives a count of 0, so the list is empty until setNationList builds
		// the rows.
		return rows!=null?rows.length:0;
	}

	public void paintListContent(ListComponent com, Graphics g, int row, boolean onFocused, int x, int y, int width, int heigth) {
		// An index past the end is skipped, so a row count that is out of date draws nothing
		// instead of throwing.
		if (rows != null && row < rows.length) {
			rows[row].paint(g, x, y, onFocused);
		}
	}

	public String getText(TextComponent com) {
		return getTitle();
	}
	
	protected void touchAction(Object obj){
		if(obj instanceof ButtonComponent){
			ButtonComponent button =(ButtonComponent)obj;
			// The label is checked for null before the comparison; a match removes this view from
			// its parent.
			if(button.getLabel()!=null&&button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		}
	}
	
	protected void pressOn(Object obj){
		if(obj instanceof Row){
			Row row=(Row)obj;
			// The Row's x and y are passed unchanged to the row's own hit test, and the superclass
			// still runs whether or not a row matched.
			if (rows != null && row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
			}
		}
		super.pressOn(obj);
	}
	
	protected void releaseFrom(Object obj){
		if(obj instanceof Row){
			Row row=(Row)obj;
			if (rows != null && row.getIndex() < rows.length) {
				rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
			}
		}
		super.releaseFrom(obj);
	}
	
	protected void pointerPressed(int x,int y){
		// The point is forwarded with origin 0,0, so x and y are used unshifted; listCom is set
		// only in init, so this must not run before init.
		listCom.pointerPressed(0,0,x,y);
		super.pointerPressed(x,y);
	}
	
	protected void pointerReleased(int x,int y){
		listCom.pointerReleased(0,0,x,y);
		super.pointerReleased(x,y);
	}
	
	protected void pointerDragged(int x,int y){
		listCom.pointerDragged(0,0,x,y);
		super.pointerDragged(x,y);
	}

	/* (non-Javadoc)
	 * @see com.lorlevo.view.DefaultView#init(com.brinefen.component.UI, java.util.Hashtable, int, int)
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		((TextComponent)ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		// Stored for the pointer handlers, which forward every event to it.
		listCom=(ListComponent)ui.getComponent(LABEL_LIST);
		listCom.setModel(this);
		// Rows are built only after both models are bound, so the first count and paint calls read
		// the new rows.
		setNationList();
	}
}
