/*
 * Shows one hero's five equipment slots and opens a replace view when a slot is tapped. init
 * registers the event handler and loads the hero's equipped items into equips, keyed by part
 * number. It then gives all five slot buttons one shared ButtonModel, which paints the
 * HeroEquipGrid stored for that slot. The handler keeps equips in step with equipment updates and
 * takes in fresh hero data, and release unregisters it. refreshInfo shows or hides a marker for
 * each part, depending on whether any item not assigned to a hero fits that part.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.events.EquipUpdate;
import com.common.events.HeroUpdate;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroEquipAdornView
		extends DefaultView {

	private String LABEL_BUTTON_CLOSE = "关闭";

	private String LABEL_BUTTON_PART_1 = "装备1";
	private String LABEL_BUTTON_PART_2 = "装备2";
	private String LABEL_BUTTON_PART_3 = "装备3";
	private String LABEL_BUTTON_PART_4 = "装备4";
	private String LABEL_BUTTON_PART_5 = "装备5";

	private HeroBean bean;

	/**
	 * Maps a part number as a string ("1" to "5") to the grid of the item in that slot. There is
	 * at most one grid per key, and a missing key means the slot is empty.
	 */
	private Hashtable equips = new Hashtable();

	public HeroEquipAdornView(
			HeroBean bean) {
		super("hero_equip_adorn.bin");
		this.bean = bean;
	}

	/**
	 * Only parts 1 to 5 are counted and any other part value is skipped. For example, two
	 * unassigned items of part 3 give counts[2] = 2, so "有装备3" is shown and "无装备3" is hidden.
	 */
	private void refreshInfo() {
		// Count equipment not assigned to any hero (hero id 0), per part
		PlayerEquipBean[] tempEquips = EquipManager.getInstance()
				.getEquips(0);
		int[] counts = new int[5];
		for (int i = 0; i < tempEquips.length; i++) {
			EquipType type = EquipManager.getInstance()
					.getType(tempEquips[i].getEquipId());
			switch (type.getBean()
					.getPart()) {
			case 1:
				counts[0] += 1;
				break;
			case 2:
				counts[1] += 1;
				break;
			case 3:
				counts[2] += 1;
				break;
			case 4:
				counts[3] += 1;
				break;
			case 5:
				counts[4] += 1;
				break;
			}
		}

		// For each part, exactly one component of the pair "有装备n" / "无装备n" ends up visible.
		for (int i = 0; i < counts.length; i++) {
			getUI().getComponent("有装备" + (i + 1))
					.setVisiable(counts[i] > 0);
			getUI().getComponent("无装备" + (i + 1))
					.setVisiable(counts[i] == 0);
		}
	}

	protected void touchAction(Object obj) {
		if (obj instanceof Component) {
			Component component = (Component) obj;
			if (this.LABEL_BUTTON_CLOSE.equals(component.getLabel())) {
				this.getParent()
						.removeView(this);
			} else if (LABEL_BUTTON_PART_1.equals(component.getLabel())) {
				HeroEquipGrid row = (HeroEquipGrid) this.equips.get(String.valueOf(1));
				// An empty slot has no grid, so the replace view receives null as the current item
				// along with the hero and the part number.
				PlayerEquipBean tempBean = row == null ? null : row.getBean();
				this.getParent()
						.addView(new HeroEquipReplaceView(bean, tempBean, 1));
			} else if (LABEL_BUTTON_PART_2.equals(component.getLabel())) {
				HeroEquipGrid row = (HeroEquipGrid) this.equips.get(String.valueOf(2));
				PlayerEquipBean tempBean = row == null ? null : row.getBean();
				this.getParent()
						.addView(new HeroEquipReplaceView(bean, tempBean, 2));
			} else if (LABEL_BUTTON_PART_3.equals(component.getLabel())) {
				HeroEquipGrid row = (HeroEquipGrid) this.equips.get(String.valueOf(3));
				PlayerEquipBean tempBean = row == null ? null : row.getBean();
				this.getParent()
						.addView(new HeroEquipReplaceView(bean, tempBean, 3));
			} else if (LABEL_BUTTON_PART_4.equals(component.getLabel())) {
				HeroEquipGrid row = (HeroEquipGrid) this.equips.get(String.valueOf(4));
				PlayerEquipBean tempBean = row == null ? null : row.getBean();
				this.getParent()
						.addView(new HeroEquipReplaceView(bean, tempBean, 4));
			} else if (LABEL_BUTTON_PART_5.equals(component.getLabel())) {
				HeroEquipGrid row = (HeroEquipGrid) this.equips.get(String.valueOf(5));
				PlayerEquipBean tempBean = row == null ? null : row.getBean();
				this.getParent()
						.addView(new HeroEquipReplaceView(bean, tempBean, 5));
			}
		}
	}

	/**
	 * When two items share a part, put keeps the one that comes later in the array, and that item
	 * is the one the slot shows.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance()
				.addHandler(this.handler);
		PlayerEquipBean[] tempEquips = EquipManager.getInstance()
				.getEquips(this.bean.getId());
		for (int i = 0; i < tempEquips.length; i++) {
			EquipType type = EquipManager.getInstance()
					.getType(tempEquips[i].getEquipId());
			HeroEquipGrid row = new HeroEquipGrid(tempEquips[i]);
			row.init(images, this);
			this.equips.put(String.valueOf(type.getBean()
					.getPart()), row);
		}

		// A label that matches none of the five leaves part at -1, and no "-1" key is ever stored,
		// so nothing is drawn. An empty slot also draws nothing from this model.
		ButtonModel buttonModel = new ButtonModel() {
			public void paintOnComponent(Component component, boolean onFocused, Graphics g, int x, int y, int width, int height) {
				int part = -1;
				if (LABEL_BUTTON_PART_1.equals(component.getLabel())) {
					part = 1;
				} else if (LABEL_BUTTON_PART_2.equals(component.getLabel())) {
					part = 2;
				} else if (LABEL_BUTTON_PART_3.equals(component.getLabel())) {
					part = 3;
				} else if (LABEL_BUTTON_PART_4.equals(component.getLabel())) {
					part = 4;
				} else if (LABEL_BUTTON_PART_5.equals(component.getLabel())) {
					part = 5;
				}

				if (equips.containsKey(String.valueOf(part))) {
					HeroEquipGrid row = (HeroEquipGrid) equips.get(String.valueOf(part));
					row.paint(g, x, y, width, height, onFocused);
				}
			}

			public String getButtonText(ButtonComponent component) {
				return null;
			}
		};

		((ButtonComponent) ui.getComponent(this.LABEL_BUTTON_PART_1)).setModel(buttonModel);
		((ButtonComponent) ui.getComponent(this.LABEL_BUTTON_PART_2)).setModel(buttonModel);
		((ButtonComponent) ui.getComponent(this.LABEL_BUTTON_PART_3)).setModel(buttonModel);
		((ButtonComponent) ui.getComponent(this.LABEL_BUTTON_PART_4)).setModel(buttonModel);
		((ButtonComponent) ui.getComponent(this.LABEL_BUTTON_PART_5)).setModel(buttonModel);

		// Runs last, after the layout's components exist, because refreshInfo looks them up by
		// label.
		this.refreshInfo();
	}

	/**
	 * Removing the handler stops the manager from calling into this view and changing its state
	 * after it has been closed.
	 */
	protected void release() {
		EventHandlerManager.getInstance()
				.removeHandler(this.handler);
		super.release();
	}

	/**
	 * Only updates of type 2 are acted on.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onEquipUpdate(EquipUpdate event) {
			if (event.getUpdateType() == 2) {
				EquipType type = EquipManager.getInstance()
						.getType(event.getPlayerEquip()
								.getEquipId());
				// A hero id of 0 means the item was unequipped. The slot is cleared only if it
				// holds that same item id, so unequipping another hero's item of the same part
				// leaves this slot alone.
				if (event.getPlayerEquip()
						.getHeroId() == 0) {
					HeroEquipGrid row = (HeroEquipGrid) HeroEquipAdornView.this.equips.get(String.valueOf(type.getBean()
							.getPart()));
					if (row != null && row.getBean()
							.getId() == event.getPlayerEquip()
								.getId()) {
						HeroEquipAdornView.this.equips.remove(String.valueOf(type.getBean()
								.getPart()));
					}
				} else if (event.getPlayerEquip()
						.getHeroId() == bean.getId()) {
					// This view's hero id puts the item into its part's slot. Items equipped on
					// other heroes are ignored.
					HeroEquipGrid row = new HeroEquipGrid(event.getPlayerEquip());
					// The new grid is built the same way init builds one, using this view's image
					// table.
					row.init(HeroEquipAdornView.this.getImages(), HeroEquipAdornView.this.getInstance());
					HeroEquipAdornView.this.equips.put(String.valueOf(type.getBean()
							.getPart()), row);
				}

				// Runs after every type-2 update, including those for other heroes, because any of
				// them can change the pool of unassigned items.
				HeroEquipAdornView.this.refreshInfo();
			}
		}

		// Only data for this view's hero id replaces bean, and the replace views opened later
		// receive the new bean.
		public void onHeroUpdate(HeroUpdate event) {
			if (event.getHerBean()
					.getId() == bean.getId()) {
				bean = event.getHerBean();
				HeroEquipAdornView.this.refreshInfo();
			}
		}
	};

}
