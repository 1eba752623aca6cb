/*
 * Shows the details of one field tile at map coordinates (x, y): its name, its output description,
 * a scrollable list of its defending heroes, and a button that either plunders the field or joins
 * a battle already running there. init loads the layout labels, localized strings and hero rows,
 * and registers a network event handler. release unregisters that handler. The button first checks
 * the player's level against the field's drop level. It then either requests the battles at this
 * map point, whose reply arrives in that handler, or opens hero selection or the battle adjust
 * menu with a FieldMission built for this tile.
 */
package com.lorlevo.field.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleStationsResponse;
import com.common.valueObject.DropResult;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.FieldMission;
import com.lorlevo.battle.view.BattleStationView;
import com.lorlevo.battle.view.DefenceHeroRowView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.fight.view.BattleAdjustMenuView;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.map.object.MapResourceDrop;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FieldResListView extends DefaultView implements TextModel,
		TextFieldModel, ListModel, ButtonModel {

	// 属性
	private int level;
	/**
	 * Built in init with the tile's name and coordinates; handed to whichever battle setup view
	 * the plunder button opens.
	 */
	private FieldMission fieldMission;
	private int type;
	private int x;
	private int y;
	private SimpleHeroBean[] defendHeroBeans;
	/**
	 * One row view per defending hero, in the same order as defendHeroBeans; stays null when no
	 * defenders were given, and the list then reports zero rows.
	 */
	private DefenceHeroRowView[] rows;
	private String name;
	/**
	 * Only set on small-screen devices, where the coordinates get their own text component instead
	 * of being appended to the name.
	 */
	private String position;
	private String fieldDesc;
	private String levelNotEnough;
	private String plunderFieldText;
	private String joinBattleText;
	/**
	 * Chooses both the button caption and the button's action: join the existing battle instead of
	 * plundering.
	 */
	private boolean haveWarSituation;

	// 组件
	private ListComponent listCom;
	/**
	 * Kept so pointer events can be forwarded to it for scrolling the description on small-screen
	 * devices.
	 */
	private TextFieldComponent fieldDescCom;

	// 属性名称
	private String LABEL_TEXT_RESOURCE = "资源名称";

	/**
	 * These labels must match the component labels in the field_resource.bin layout, because
	 * components are looked up by label.
	 */
	private String LABEL_TEXT_POSITION = "坐标";

	private final String LABEL_TEXT_EXPLAIN = "说明";

	private final String LABEL_TEXT_ITEM_1 = "道具1";
	private final String LABEL_TEXT_ITEM_2 = "道具2";
	private final String LABEL_TEXT_ITEM_3 = "道具3";

	private String LABEL_BUTTON_CLOSE = "关闭";

	private String LABEL_BUTTON_PLUNDER = "掠夺";

	private String LABEL_LIST = "列表";

	/**
	 * Up to three drop lines of the form "name x count"; slots whose type lookup fails stay null.
	 */
	private String[] itemDrops = new String[3];

	public FieldResListView(int type, int x, int y,
			SimpleHeroBean[] defendHeroBeans, boolean haveWarSituation) {
		super("field_resource.bin");
		this.type = type;
		this.x = x;
		this.y = y;
		this.defendHeroBeans = defendHeroBeans;
		this.haveWarSituation = haveWarSituation;
	}

	@Override
	protected void init(UI ui, Hashtable images, int containerWidth,
			int containerHeight) {
		// add event handler
		EventHandlerManager.getInstance().addHandler(handler);

		// Minimum player level for plundering, compared against the player's level in touchAction
		// and substituted into the level warning text.
		this.level = MapResourceDrop.getInstance().getFieldDrop(type)
				.getLevel();

		// Small-screen devices split name and coordinates across two components; otherwise both go
		// into one line, e.g. "name（3，7）".
		if (GameMIDlet.isMinMachineType) {
			name = FieldInfo.getInstance().getName(type);
			this.position = "（" + x + "，" + y + "）";
		} else {
			name = FieldInfo.getInstance().getName(type) + "（" + x + "，" + y
					+ "）";
		}

		IconUtil.setToPaint(images, ui,
				FieldInfo.getInstance().getIcon(type, images), this);
		String missionName = FieldInfo.getInstance().getName(type) + "（" + x
				+ "，" + y + "）";
		fieldMission = new FieldMission(missionName, x, y, defendHeroBeans);
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui_field.properties", "UTF-8");
			// Replaces the ${level} placeholder, so for level 10 the warning shows 10. If the
			// properties file fails to load, these strings and fieldDesc all stay null.
			levelNotEnough = TextUtil.replace(p
					.getProperties("field_resource.掠夺野地等级提示"),
					"${level}", String.valueOf(level));
			plunderFieldText = p
					.getProperties("field_resource.掠夺");

			joinBattleText = p
					.getProperties("field_resource.加入战局");

			this.fieldDesc = FieldInfo.getInstance().getFieldOutput(type);
		} catch (IOException e) {
			e.printStackTrace();
		}

		((TextComponent) (ui.getComponent(LABEL_TEXT_RESOURCE)))
				.setModel(this);

		if (GameMIDlet.isMinMachineType) {
			((TextComponent) (ui.getComponent(LABEL_TEXT_POSITION)))
					.setModel(this);
		}

		((TextFieldComponent) (ui.getComponent(LABEL_TEXT_EXPLAIN)))
				.setModel(this);
		this.fieldDescCom = (TextFieldComponent) ui
				.getComponent(LABEL_TEXT_EXPLAIN);

		((ButtonComponent) (ui.getComponent(LABEL_BUTTON_PLUNDER)))
				.setModel(this);

		listCom = (ListComponent) ui.getComponent(LABEL_LIST);

		// Rows must be built before the list model is set, and after listCom is fetched, because
		// each row is sized to the list's width.
		if (defendHeroBeans != null) {
			rows = new DefenceHeroRowView[defendHeroBeans.length];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = new DefenceHeroRowView(defendHeroBeans[i]);
				rows[i].init(images, listCom.getWidth());
			}
		}

		((ListComponent) (ui.getComponent(LABEL_LIST))).setModel(this);
	}

	/**
	 * Fills itemDrops with items first, then equips in the slots left. For example, 2 items and 4
	 * equips give items in slots 0 and 1 and only the first equip in slot 2.
	 */
	private void initFieldDrop() {
		if (fieldDrop != null) {
			PlayerItem[] items = fieldDrop.getItems();
			KeyValueBean[] equips = fieldDrop.getEquips();
			int index = 0;
			if (items != null) {
				int count = 0;
				if (items.length > itemDrops.length) {
					count = itemDrops.length;
				} else {
					count = items.length;
				}
				for (int i = 0; i < count; i++) {
					ItemType type = ItemTypeManager.getInstance().getType(
							items[i].getItemId());
					if (type != null && type.getName() != null) {
						itemDrops[index] = type.getName() + "x"
								+ items[i].getCount();
					}
					// The index advances even when the type is unknown, so that slot keeps its
					// previous value, or null.
					index++;
				}
			}

			if (equips != null) {
				int count = 0;
				// Caps the equips at the slots that items did not use.
				if (equips.length > (itemDrops.length - index)) {
					count = itemDrops.length - index;
				} else {
					count = equips.length;
				}
				for (int i = 0; i < count; i++) {
					EquipType type = EquipManager.getInstance().getType(
							equips[i].getId());
					if (type != null && type.getBean().getName() != null) {
						itemDrops[index] = type.getBean().getName() + "x"
								+ equips[i].getValue();
					}
					index++;
				}
			}
		}
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) obj;
			if (com.getLabel() != null) {
				if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (com.getLabel().equals(LABEL_BUTTON_PLUNDER)) {
					// A player below the field's level only gets the warning dialog; no request or
					// view change happens.
					if (Player.getInstance().getBean().getLevel() < level) {
						getParent().addView(new InfoDialogView(levelNotEnough));
					} else {
						// A loading view covers the screen until the handler receives the map
						// point battles reply and swaps in the result.
						if (haveWarSituation) {
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory()
									.battle_getMapPointBattles(x, y);
						} else if (FieldManager.getInstance().fiefCanBattle()) {
							getParent().removeView(this);
							getParent().addView(
									new HeroSelectListView(fieldMission));
						} else {
							getParent().addView(
									new BattleAdjustMenuView(fieldMission));
						}
					}
				}
			}
		}
	}

	/**
	 * Returns "" for any other label, including the position label on larger devices.
	 */
	public String getText(TextComponent textComponent) {
		if (textComponent.getLabel().equals(LABEL_TEXT_RESOURCE)) {
			return name;
		} else if (GameMIDlet.isMinMachineType
				&& textComponent.getLabel().equals(LABEL_TEXT_POSITION)) {
			return position;
		} else {
			return "";
		}
	}

	/**
	 * Counts as on this view only when a component lies under the point, so touches elsewhere can
	 * fall through.
	 */
	public boolean onView(int x, int y) {
		if (getTouchOn(x, y) != null) {
			return true;
		}
		return false;
	}

	protected void pointerPressed(int x, int y) {
		// Forwarded with a zero offset before the default handling, so the list can scroll while
		// buttons still get their touches.
		listCom.pointerPressed(0, 0, x, y);
		if (GameMIDlet.isMinMachineType && fieldDesc != null) {
			fieldDescCom.pointerPressed(0, 0, x, y);
		}

		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);

		if (GameMIDlet.isMinMachineType && fieldDesc != null) {
			fieldDescCom.pointerReleased(0, 0, x, y);
		}

		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);

		if (GameMIDlet.isMinMachineType && fieldDesc != null) {
			fieldDescCom.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	/**
	 * Each row's height comes from its own DefenceHeroRowView, so rows can differ in height.
	 */
	public int getRowHeight(ListComponent listComponent, int row) {
		return rows != null && rows.length > 0 ? rows[row].getHeight() : 0;
	}

	public int getRowNum(ListComponent listComponent) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent listComponent, Graphics g,
			int rowIndex, boolean onFocused, int x, int y, int contentWidth,
			int contentHeight) {
		if (rows != null) {
			rows[rowIndex].paint(g, x, y, onFocused);
		}
	}

	public void paintOnComponent(Component component, boolean onFocused,
			Graphics g, int x, int y, int width, int height) {
	}

	/**
	 * Returns null for any button other than plunder.
	 */
	public String getButtonText(ButtonComponent button) {
		if (button.getLabel().equals(LABEL_BUTTON_PLUNDER)) {
			return haveWarSituation ? joinBattleText : plunderFieldText;
		}
		return null;
	}

	private DropResult fieldDrop;

	// replaces the loading view with the battles at this map point
	private ClientEventHandler handler = new ClientEventHandler() {
		@Override
		public void onBattleGetMapPointBattlesRes(BattleStationsResponse res) {
			// Removes the current top view, which is the LoadingView added before the request was
			// sent.
			getParent().removeView(getParent().getCurrentView());
			// An ok value of 1 means success; any other value shows the server's error message.
			if (res.get_ok() == 1) {
				getParent().addView(
						new BattleStationView(res.getBattleStations(), false,
								false));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	@Override
	public String getContent(TextFieldComponent textField) {
		return fieldDesc;
	}

	/**
	 * Unregistering here stops the handler from acting on this view's parent after the view is
	 * gone.
	 */
	protected void release() {
		// remove event handler
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
}
