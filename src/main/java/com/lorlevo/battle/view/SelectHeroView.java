/*
 * Abstract base view for picking up to maxNum heroes for a Mission. It shows a list of eligible
 * heroes from the last viewed fief and a two-column grid of chosen heroes, split into back and
 * front by troop type. The constructor loads the fief's heroes; init creates the two grid column
 * vectors and builds row views for heroes that have troops and status 0. Row views report toggles
 * through selectedChangeNotify, which calls select or unselect; these keep the grid vectors, the
 * row flags and the "count/max" text in step. Tapping a filled grid cell unselects its hero.
 */
package com.lorlevo.battle.view;

import com.common.logic.TroopLogic;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.GridComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class SelectHeroView extends DefaultView implements GridModel,
		ListModel, UnselectedHeroRowListener, TextModel {
	private Grid grid;

	private GridComponent gridCom;
	
	public HeroBean[] list;

	private ListComponent listCom;

	private String num;

	private UnselectedHeroRowView[] unselecteds;
	
	public final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_LIST="列表";
	private final String LABEL_GRID="网格";
	private final String LABEL_TEXT_NUM="数量";
	
	/**
	 * Grid column indices into selecteds, chosen through TroopLogic.isBefore on the hero's troop
	 * id.
	 */
	private final int SELECTED_BACK=0;
	private final int SELECTED_FRONT=1;
	
	/**
	 * Reallocated in init with two empty vectors; each holds the SelectedHeroRowView entries for
	 * one grid column.
	 */
	public Vector[] selecteds=new Vector[2];
	
	/**
	 * Cap on selected heroes across both columns together.
	 */
	private int maxNum=5;
	public Mission mission;

	private HeroBean[] beans;
	
	public SelectHeroView(String binFile, Mission mission) {
		super(binFile);
		this.mission=mission;
		FiefDataBean data = FieldManager.getInstance().getField(
				FieldManager.getInstance().getLastId());
		beans = data.getHeros();
	}

	/**
	 * Counts the row flags rather than the grid sizes; for example, three flagged rows give "3/5".
	 */
	private void updateNum(){
		int temp=0;
		for (int i = 0; i < unselecteds.length; i++) {
			if(unselecteds[i].isSelected()){
				temp++;
			}
		}
		num=new StringBuffer(String.valueOf(temp)).append("/").append(maxNum).toString();
	}
	
	private void unselect(HeroBean bean) {
		
		// The column is recomputed from the current troop id, so the hero is looked for in the
		// column that select would have chosen; only the first entry with a matching id is
		// removed.
		int position = TroopLogic.isBefore(
				bean.getTroopId())?SELECTED_FRONT:SELECTED_BACK;
		
		for (int i = 0; i < selecteds[position].size(); i++) {
			SelectedHeroRowView view = (SelectedHeroRowView) selecteds[position]
					.elementAt(i);
			if (view.getBean().getId() == bean
					.getId()) {
				selecteds[position].removeElementAt(i);
				break;
			}
		}
		for (int i = 0; i < unselecteds.length; i++) {
			if (unselecteds[i].getBean().getId() == bean.getId()) {
				unselecteds[i].setSelected(false);
				break;
			}
		}
		updateNum();
	}

	private void select(HeroBean bean) {
		
		int position = TroopLogic.isBefore(
				bean.getTroopId())?SELECTED_FRONT:SELECTED_BACK;
		
		// Counted before adding, so temp of 4 still allows a fifth hero but temp of 5 blocks a
		// sixth.
		int temp=0;
		for (int i = 0; i < unselecteds.length; i++) {
			if(unselecteds[i].isSelected()){
				temp++;
			}
		}
		
		// Each column is also limited by the grid's row count; with 3 grid rows and 3 front
		// heroes, a fourth front hero is rejected even when the total is under 5.
		if (selecteds[position].size() < gridCom.getRow()&&temp<maxNum) {
			SelectedHeroRowView view = new SelectedHeroRowView(
					bean);
			view.init(getImages(), this, gridCom.getGridWidth());
			selecteds[position].addElement(view);
			for (int i = 0; i < unselecteds.length; i++) {
				if (unselecteds[i].getBean().getId() == bean.getId()) {
					unselecteds[i].setSelected(true);
					break;
				}
			}
		} else {
			// no room left: revert the hero to unselected
			unselect(bean);
		}
		updateNum();
	}

	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pressOn(Object component) {
		if (component instanceof Grid) {
			// The pressed cell is kept so getSelectedColumn and getSelectedRow can highlight it
			// until releaseFrom clears it.
			grid = (Grid) component;
		} else if (component instanceof Row) {
			Row row = (Row) component;
			if (row.getIndex() < unselecteds.length) {
				unselecteds[row.getIndex()]
						.pointerPressed(row.getX(), row.getY());
			}
		}
		super.pressOn(component);
	}

	protected void releaseFrom(Object component) {
		if (component instanceof Row) {
			Row row = (Row) component;
			if (row.getIndex() < unselecteds.length) {
				unselecteds[row.getIndex()].pointerReleased(
						row.getX(), row.getY());
			}
		}
		grid = null;
		super.releaseFrom(component);
	}
	
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void touchAction(Object component) {
		if (component instanceof Grid) {
			Grid temp = (Grid) component;
			// The grid column is used directly as the selecteds index; taps below the last filled
			// row are ignored.
			if (temp.getRow() < selecteds[temp.getColumn()]
					.size()) {
				SelectedHeroRowView view = (SelectedHeroRowView) selecteds[temp
						.getColumn()].elementAt(temp.getRow());
				unselect(view.getBean());
			}
		}
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		listCom=(ListComponent)ui.getComponent(LABEL_LIST);
		gridCom=(GridComponent)ui.getComponent(LABEL_GRID);
		
		listCom.setModel(this);
		gridCom.setModel(this);

		selecteds = new Vector[2];
		for (int i = 0; i < selecteds.length; i++) {
			selecteds[i] = new Vector();
		}
		Vector list = new Vector();
		for (int i = 0; i < beans.length; i++) {
			// Only heroes with a positive current troop count and status 0 are offered.
			if(beans[i].getCurrTroop()>0&&beans[i].getStatus()==0){
				list.addElement(beans[i]);	
			}			
		}
		unselecteds = new UnselectedHeroRowView[list.size()];
		for (int i = 0; i < unselecteds.length; i++) {
			unselecteds[i] = new UnselectedHeroRowView(
					(HeroBean)list.elementAt(i), this);
			// Rows are laid out to the list's content width, so listCom must already be assigned.
			unselecteds[i].init(images, this, listCom.getContentWidth());
		}
		updateNum();
		((TextComponent)ui.getComponent(LABEL_TEXT_NUM)).setModel(this);
	}

	protected void release() {
		super.release();
	}

	public int getRowHeight(ListComponent component, int rowIndex) {
		return unselecteds.length > 0 ? unselecteds[rowIndex]
				.getHeight() : 0;
	}

	public int getRowNum(ListComponent component) {
		return unselecteds.length;
	}

	public void paintListContent(ListComponent component, Graphics g, int index,
			boolean focus, int x, int y, int width, int height) {
		unselecteds[index].paint(g, x, y);
	}

	public int getSelectedColumn(GridComponent component) {
		// -1 means no cell is pressed, so nothing is highlighted.
		return grid != null ? grid.getColumn() : -1;
	}

	public int getSelectedRow(GridComponent component) {
		return grid != null ? grid.getRow() : -1;
	}

	public int getMaxPage(GridComponent component) {
		return 1;
	}

	public void paintContent(GridComponent component, Graphics g, int aPage,
			int aRowIndex, int aColumnIndex, boolean focus, int x, int y,
			int width, int height) {
		// Cells past the end of their column's vector are left blank.
		if (aRowIndex < selecteds[aColumnIndex].size()) {
			SelectedHeroRowView view = (SelectedHeroRowView) selecteds[aColumnIndex]
					.elementAt(aRowIndex);
			view.paint(g, x, y, focus);
		}
	}

	public void selectedChangeNotify(HeroBean bean, boolean selected) {
		if(selected){
			select(bean);
		}else{
			unselect(bean);
		}
	}
	
	public String getText(TextComponent component) {
		// Supplies the count text only to the "数量" component and null to any other.
		return component.getLabel().equals(LABEL_TEXT_NUM) ? num : null;
	}	
}
