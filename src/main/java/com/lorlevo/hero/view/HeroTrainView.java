/*
 * Runs the hero training screen on top of HeroTrainInfoView and acts as the ListModel for its hero
 * list, building one HeroTrainRow per hero in the training list. init looks up the list by label,
 * installs this view as its model, loads the heroes from HeroInfo, builds the rows and selects the
 * first one. The list callbacks answer for the hero list from heroRows and pass other lists to the
 * superclass. Pointer events go to the hero list first and then to the superclass.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.hero.object.HeroInfo;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroTrainView extends HeroTrainInfoView implements ListModel {

	private Vector heroRows;
	private final String LABEL_LIST_HERO = "武将列表";

	public HeroTrainView(FiefDataBean fiefBean) {
		super(fiefBean);
		heroRows = new Vector();
	}

	/**
	 * The list component must be set before setHeroList, because each row is sized to its content
	 * width.
	 */
	protected void init(UI ui, Hashtable images, int width, int index) {
		super.init(ui, images, width, index);

		heroListCom = (ListComponent) ui.getComponent(LABEL_LIST_HERO);
		heroListCom.setModel(this);

		heroList = HeroInfo.getInstance().getTrainHeros();
		setHeroList(heroList);

		// Row 0 is selected even when the hero list is empty.
		setSelection(0);
		heroListCom.setSelectRow(0);
	}

	/**
	 * Rebuilds every row from scratch; a null list leaves zero rows, and the heroList field itself
	 * is not changed here.
	 */
	public void setHeroList(Vector heroList) {
		heroRows.removeAllElements();
		if (heroList != null) {
			for (int i = 0; i < heroList.size(); i++) {
				HeroTrainRow row = new HeroTrainRow((HeroBean) heroList
						.elementAt(i));
				row.init(getImages(), heroListCom.getContentWidth(),
						properties, this);
				heroRows.addElement(row);
			}
		}
	}

	/**
	 * A touched row selects its hero only on the hero list and only when its index is inside
	 * heroList.
	 */
	protected void touchAction(Object touchObject) {
		super.touchAction(touchObject);
		if (touchObject instanceof Row) {
			Row row = (Row) touchObject;
			int selection = row.getIndex();
			if (LABEL_LIST_HERO.equals(row.getParent().getLabel()) && heroList != null && selection < heroList.size()) {
				setSelection(selection);
			}
		}
	}

	/**
	 * The list gets screen coordinates with a (0, 0) origin, the same as in release and drag.
	 */
	protected void pointerPressed(int x, int y) {
		heroListCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		heroListCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x_, int y_) {
		heroListCom.pointerDragged(0, 0, x_, y_);
		super.pointerDragged(x_, y_);
	}

	public void paintListContent(ListComponent component, Graphics g, int i,
			boolean selected, int x, int y, int w, int h) {
		super.paintListContent(component, g, i, selected, x, y, w, h);
		if (LABEL_LIST_HERO.equals(component.getLabel())) {
			HeroTrainRow row = (HeroTrainRow) heroRows.elementAt(i);
			row.paint(g, x, y, selected);
		}
	}

	/**
	 * Other lists, or an index past the built rows, fall back to the superclass height.
	 */
	public int getRowHeight(ListComponent listComponent, int i) {
		return LABEL_LIST_HERO.equals(listComponent.getLabel()) && i < heroRows.size() ? ((HeroTrainRow) heroRows.elementAt(i)).getHeight() : super.getRowHeight(listComponent, i);
	}

	public int getRowNum(ListComponent listComponent) {
		return LABEL_LIST_HERO.equals(listComponent.getLabel()) ? heroRows.size() : super.getRowNum(listComponent);
	}

	protected void release() {
		super.release();
	}

}
