/*
 * Shows a closable popup list of garrison heroes and serves as the ListModel for its own list
 * component. During init it builds one DefenceHeroRowView per SimpleHeroBean, sized to the list
 * width. Row count, heights and painting are then taken from those rows. Pointer events reach the
 * list before the base view, and the close button removes this view from its parent. With null
 * beans, rows stays null and the list reports zero rows and paints nothing.
 */
package com.lorlevo.role.view;

import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.battle.view.DefenceHeroRowView;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ArmyGarrisonListView extends DefaultView implements ListModel {

	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";
	
	private ListComponent listCom;
	private SimpleHeroBean[] beans;
	private DefenceHeroRowView[] rows;
	
	public ArmyGarrisonListView(String uiFile, SimpleHeroBean[] beans){
		super(uiFile);
		this.beans = beans;
	}
	
	@Override
	protected void init(UI ui, Hashtable images, int wordWidth, int wordHeight) {
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = ((ListComponent)ui.getComponent(LABEL_LIST));
		
		if(beans!=null){
			// Rows are built here rather than in the constructor because the list width is only
			// known once the UI is loaded.
			rows = new DefenceHeroRowView[beans.length];
			for(int i = 0; i < rows.length; i++){
				rows[i] = new DefenceHeroRowView(beans[i]);
				rows[i].init(images, listCom.getWidth());
			}
		}
	}

	@Override
	protected void touchAction(Object obj){
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel()!=null&&button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		}
	}
	
	@Override
	protected void pointerPressed(int x, int y) {
		// The list gets each pointer event first, with zero offset, and then the base view handles
		// the same point.
		listCom.pointerPressed(0, 0, x, y);
		
		super.pointerPressed(x, y);
	}
	
	@Override
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		
		super.pointerReleased(x, y);
	}
	
	@Override
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		
		super.pointerDragged(x, y);
	}

	public int getRowHeight(ListComponent component, int rowIndex) {
		// rowIndex must lie below getRowNum; rows are not bounds-checked.
		return rows!=null?rows[rowIndex].getHeight():0;
	}

	public int getRowNum(ListComponent component) {
		return rows!=null?rows.length:0;
	}

	public void paintListContent(ListComponent component, Graphics g,
			int index, boolean isFocus, int x, int y, int w, int h) {
		
		if(rows!=null){
			rows[index].paint(g, x, y, isFocus);
		}
	}
}
