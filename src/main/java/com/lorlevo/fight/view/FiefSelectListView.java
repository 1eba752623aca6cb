/*
 * Shows the player's fiefs, in the order FieldManager sorts them, as a scrolling list with one
 * FiefSelectRow per fief. The view is its own ListModel, so the list asks it for the row count,
 * the row heights and the painting of each row. It is opened either with a target index or with a
 * mission. Tapping a fief that has battle-ready heroes either rebuilds the view stack around a map
 * of that fief or, for the last-used fief, opens its heroes view. The close button only removes
 * this view.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.FiefDataBean;
import com.framework.view.View;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.view.HeroViewManager;
import com.lorlevo.map.view.MapView;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FiefSelectListView extends DefaultView implements ListModel
{
	private ListComponent listCom;
	private FiefSelectRow[] rows;
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * -1 means no target index. Each constructor sets either index or mission, never both.
	 */
	private int index = -1;
	private Mission mission;
	
	public FiefSelectListView(int index){
		super("fief_select_list.bin");
		this.index = index;
	}

	public FiefSelectListView(Mission mission){
		super("fief_select_list.bin");
		this.mission = mission;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		FiefDataBean[] fiefBeans = FieldManager.getInstance().getSortFields(); // 获得封地信息

		listCom = (ListComponent) ui.getComponent(LABEL_LIST);

		rows = new FiefSelectRow[fiefBeans.length];

		for (int i = 0; i < rows.length; i++) {
			rows[i] = new FiefSelectRow(fiefBeans[i]);
			// This view is passed as the download listener for the row's icon images.
			rows[i].init(listCom.getContentWidth(), images, this);
		}
		
		// Set only after every row exists, because the list immediately depends on getRowNum and
		// getRowHeight, which read the rows array.
		listCom.setModel(this);
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		} else if (obj instanceof Row) {
			Row row = (Row) obj;
			// Ignores row indexes past the built rows.
			if (row.getIndex() < rows.length) {
				FiefDataBean fiefBean = rows[row.getIndex()].getBean();
				int battleHeroCount = rows[row.getIndex()].getBattleHeroCount();
				// Rows whose fief has no battle-ready hero do nothing when tapped.
				if (fiefBean != null && battleHeroCount > 0){
					// A fief other than the last-used one gets a fresh map view centred on that
					// fief's coordinates.
					if(fiefBean.getFief().getFiefId() != FieldManager.getInstance().getLastId()){
						View view = new MapView(fiefBean, fiefBean.getFief().getX(), fiefBean.getFief().getY());
						// The index path takes priority over the mission path; if neither is set,
						// the tap changes nothing.
						if(index >= 0){
							// The whole view stack is cleared, the map is added, and then the
							// target view is added above it. action runs only after the target
							// view has been added.
							getParent().removeAll();
							getParent().addView(view);
							BattleTargetView battleTargetView = new BattleTargetView();
							getParent().addView(battleTargetView);
							battleTargetView.action(index);
						}else if (mission != null){
							getParent().removeAll();
							getParent().addView(view);
							((MapView) view).setViewToCity(mission.getX(), mission.getY());
							getParent().addView(new HeroSelectListView(mission));
						}
					} else {
						// Removes whichever view the parent reports as current, then opens the
						// heroes view for the last-used fief starting at 0.
						getParent().removeView(getParent().getCurrentView());

						FiefDataBean lastField = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
						HeroViewManager.getInstance().openHerosView(lastField, getParent(), 0);
					}
				}
			}
		}
	}
	
	protected void pointerPressed(int x, int y){
		// Pointer events go to the list with a zero offset first, so it can scroll and select, and
		// then to the base view for its own handling.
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

	/**
	 * rowIndex must be between 0 and rows.length-1; there is no range check here.
	 */
	public int getRowHeight(ListComponent com, int rowIndex) {
		return rows[rowIndex].getHeight();
	}

	public int getRowNum(ListComponent com) {
		return rows.length;
	}

	public void paintListContent(ListComponent com, Graphics g, int rowIndex, boolean onFocuse, int width, int height, int x, int y) {
		// Indexes past the built rows are silently not painted.
		if (rowIndex < rows.length) 
		rows[rowIndex].paint(g, width, height, onFocuse);
	}
}
