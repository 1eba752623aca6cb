/*
 * Shows one recruitable troop row in the barracks list and opens a small action menu over it. At
 * construction it works out how many units could be recruited from current resources, free
 * population and troop-soul stock. init then binds three text components to those numbers through
 * one shared model. A touch on the row body sets showMenu, and from then on hit-testing and
 * painting go to the menu component. Its buttons open either a warning dialog or a
 * BarrackRecruitView, and losing focus closes the menu again.
 */
package com.lorlevo.barracks.view;

import com.common.valueObject.ResourceBean;
import com.common.valueObject.TroopDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class BarracksEnableRowView extends BarracksRowView {
	
	private Component menuComponent;
	
	/**
	 * Upper bounds on units recruitable now: resRecruit comes from food, copper and troop soul,
	 * popuRecruit from free population. Both are computed once in initData and are not refreshed
	 * anywhere else in this class.
	 */
	private int resRecruit, popuRecruit;
	
	private int num;
	
	private FunctionBuilding building;
	
	/**
	 * True while the action menu covers the row. It is set by any touch that is not a button and
	 * cleared by the cancel button or when the row is painted without focus.
	 */
	private boolean showMenu;
	
	private final String LABEL_TEXT_COUNT = "当前数量";
	private final String LABEL_TEXT_PEOPLE = "人口可招";
	private final String LABEL_TEXT_RESOURCE = "资源可招";
	
	private final String LABEL_COM = "菜单";
	private final String LABEL_BUTTON_RECRUIT = "招募";
	private final String LABEL_BUTTON_QUICK_RECRUIT = "急招";
	private final String LABEL_BUTTON_CANCEL = "取消";
	
	/**
	 * Divisor applied to resRecruit for the quick-recruit check, so with resRecruit 1 the check
	 * gives 1 / 2 = 0 and the no-resources dialog appears.
	 */
	private final int QUICK_RECRUIT_RATE = 2;
	
	private String noResources, noPopulations;
	
	public BarracksEnableRowView(FunctionBuilding building, int troopId, int num) {
		super(troopId);
		this.building = building;
		this.num = num;
		initData(troopId);
	}
	
	private void initData(int troopId) {
		TroopDataBean bean = BarracksTypeManager.getInstance().getTroopData(troopId);
		ResourceBean res = Resources.getInstance().getBean();
		// Free population is clamped at zero so an over-used cap cannot make popuRecruit negative;
		// for example max 50, used 44 and 2 per unit give 6 / 2 = 3.
		int popu = Math.max(res.getMaxPeople()-res.getUsedPeople(), 0);
		popuRecruit = popu / bean.getPopulation();
		// Resources allow only as many units as the scarcer of food and copper covers: 300 food at
		// 100 each and 500 copper at 100 each give min(3, 5) = 3.
		long temp = Math.min(res.getFood()/bean.getFood(), res.getCopper()/bean.getCopper());
		if(bean.getSoul() > 0) {
			int soul = 0;
			StorageItem item = ItemStorage.getInstance().getTroopSoulItem();
			// Without a troop-soul item in storage the count stays 0, so any troop that needs soul
			// gets resRecruit 0.
			if(item != null) {
				soul = item.getItem().getCount();
			}
			temp = Math.min(temp, soul / bean.getSoul());
		}
		resRecruit = (int)Math.max(temp, 0);
	}
	
	protected String getUIFile() {
		return "barracks_row.bin";
	}
	
	protected void init(UI ui, int width, int height) {
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui_barracks.properties", "UTF-8");
			noResources = properties.getProperties("ui_barracks.资源不足");
			noPopulations = properties.getProperties("ui_barracks.人口不足");

			menuComponent = ui.getComponent(LABEL_COM);
			menuComponent.setAllWidth(width);
			menuComponent.setAllHeight(height);
			// One model serves all three labels and reads the fields on each call, so the texts
			// always show the current values. Any other label gets an empty string.
			TextModel textModel = new TextModel() {

				public String getText(TextComponent component) {
					if(LABEL_TEXT_COUNT.equals(component.getLabel())) {
						return String.valueOf(num);
					} else if(LABEL_TEXT_PEOPLE.equals(component.getLabel())) {
						return String.valueOf(popuRecruit);
					} else if(LABEL_TEXT_RESOURCE.equals(component.getLabel())) {
						return String.valueOf(resRecruit);
					}
					return "";
				}
				
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_PEOPLE)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_RESOURCE)).setModel(textModel);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected Object getTouchOn(int x, int y) {
		if(showMenu) {
			// Offsets by the menu's own position, matching paint, which draws the menu at x -
			// getX(), y - getY().
			return menuComponent.getTouchOn(-menuComponent.getX(), -menuComponent.getY(), x, y);
		} else {
			return super.getTouchOn(x, y);
		}
	}
	
	protected void touchAction(Object object) {
		if(object instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)object;
			if(LABEL_BUTTON_RECRUIT.equals(button.getLabel())) {
				// Resources are checked before population, so when both are zero only the
				// no-resources message is shown.
				if(resRecruit <= 0) {
					manager.addView(new InfoDialogView(noResources));
				} else if(popuRecruit <= 0) {
					manager.addView(new InfoDialogView(noPopulations));
				} else {
					manager.addView(new BarrackRecruitView(troopId, building, num, false));
				}
			} else if(LABEL_BUTTON_QUICK_RECRUIT.equals(button.getLabel())) {
				if(resRecruit / QUICK_RECRUIT_RATE <= 0) {
					manager.addView(new InfoDialogView(noResources));
				} else if(popuRecruit <= 0) {
					manager.addView(new InfoDialogView(noPopulations));
				} else {
					manager.addView(new BarrackRecruitView(troopId, building, num, true));
				}
			} else if(LABEL_BUTTON_CANCEL.equals(button.getLabel())) {
				showMenu = false;
			}
		} else {
			// Any touch that is not a button, such as one on the row body, opens the menu.
			showMenu = true;
		}
		// The parent still receives every touch, including the ones handled above.
		super.touchAction(object);
	}

	public void paint(Graphics g, int x, int y, boolean onFocused) {
		super.paint(g, x, y, onFocused);
		if(onFocused && showMenu) {
			menuComponent.paint(g, x-menuComponent.getX(), y-menuComponent.getY());
		} else {
			showMenu = false;
		}
	}

}
