/*
 * Lets the player pick which troop type and how many soldiers to assign to one hero, drawing on
 * the troops stocked in that hero's fief. init builds one grid row per fief troop entry and
 * preselects the entry that matches the hero's current troop type. The pending choice lives in the
 * shared setting object, which the slider reads and writes. Tapping a cell switches the type
 * through setTroop. The confirm button sends a set request, or a relieve request when the count is
 * zero, behind a loading view, and the registered handler closes the views on success or shows the
 * error message.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerTroop;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.SliderModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.bralavio.animation.Animation;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The view is its own model for the grid, slider, text and clip components, so the methods below
 * supply what those components draw and receive.
 */
public class HeroTroopView extends DefaultView implements GridModel,
		SliderModel, TextModel, ComponentModel {

	/**
	 * These label strings are looked up with ui.getComponent and compared against getLabel, so
	 * they must match the labels inside the layout resource exactly.
	 */
	private final String LABEL_CLIP_ICON = "图标";

	private final String LABEL_TEXT_NAME = "名称";

	private final String LABEL_TEXT_NUM = "数量";

	private final String LABEL_SLIDER = "滑动块";

	private final String LABEL_GRID = "网格";

	private final String LABEL_BUTTON_BACK = "返回";

	private final String LABEL_BUTTON_CLOSE = "关闭";

	private final String LABEL_BUTTON_CONFIRM = "确定";

	/**
	 * Holds one HeroTroopRow per troop entry, and a row's position here is the cell index that
	 * GridUtil.getIndex computes from page, row and column.
	 */
	private Vector rows = new Vector();

	private GridComponent gridCom;

	private SliderComponent sliderCom;

	/**
	 * Holds the last grid cell tapped on a real row; it stays null until then, and while it is
	 * null the selection getters return -1.
	 */
	private Grid grid;

	/**
	 * The pending choice of troop id and count that confirm sends; the same object is handed to
	 * every HeroTroopRow.
	 */
	private PlayerTroop setting;

	/**
	 * The fief stock entry currently chosen; while it is null, setNum caps every value to 0.
	 */
	private PlayerTroop troop;

	private Animation icon;

	private String name;

	private String numText;

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onHeroSetTroopRes(CommonResponse res) {
			// The first removal takes off the LoadingView pushed by the confirm button; on success
			// a second removal then closes the view below it.
			HeroTroopView.this.getParent().removeView(
					HeroTroopView.this.getParent().getCurrentView());
			if (res.get_ok() == 1) {
				HeroTroopView.this.getParent().removeView(
						HeroTroopView.this.getParent().getCurrentView());
			} else {
				HeroTroopView.this.getParent().addView(
						new InfoDialogView(res.get_errorMsg()));
			}
		}

		// Mirrors the set-troop response: pop the loading view, then either pop once more or show
		// the server's error text.
		public void onHeroRelieveTroopRes(CommonResponse res) {
			HeroTroopView.this.getParent().removeView(
					HeroTroopView.this.getParent().getCurrentView());
			if (res.get_ok() == 1) {
				HeroTroopView.this.getParent().removeView(
						HeroTroopView.this.getParent().getCurrentView());
			} else {
				HeroTroopView.this.getParent().addView(
						new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	private HeroBean bean;

	public HeroTroopView(HeroBean bean) {
		super("hero_troop.bin");
		this.bean = bean;
	}

	/**
	 * For example, a hero holding 30 of the type also stocked 70 in the fief, with a hero maximum
	 * of 80, gives count 100 and a slider value of min(80, 100) = 80.
	 */
	private void setTroop(PlayerTroop troop) {
		setting.setTroopId(troop.getTroopId());
		this.troop = troop;
		int count;
		// When the hero's current type matches the chosen type, the troops the hero already holds
		// count as available on top of the fief stock.
		if (bean.getTroopId() == troop.getTroopId()) {
			count = bean.getCurrTroop() + troop.getCount();
		} else {
			count = troop.getCount();
		}
		// This sets the count before icon and name, so setting must already exist and troop must
		// already be assigned for setNum to compute its cap.
		setNum(Math.min(HeroUtil.getMaxTroop(bean), count), sliderCom);
		TroopType type = BarracksTypeManager.getInstance().getTroopType(
				troop.getTroopId());
		this.icon = type.getIcon();
		this.name = type.getName();
	}

	protected void touchAction(Object item) {
		if (item instanceof ButtonComponent) {
			ButtonComponent comp = (ButtonComponent) item;
			if (LABEL_BUTTON_BACK.equals(comp.getLabel())
					|| LABEL_BUTTON_CLOSE.equals(comp.getLabel())) {
				getParent().removeView(this);
			} else if (LABEL_BUTTON_CONFIRM.equals(comp.getLabel())) {
				// The loading view is pushed before the request so that the response handler can
				// pop it as the current view.
				getParent().addView(new LoadingView());
				// A count of zero asks the server to take the troops away from the hero instead of
				// setting them.
				if (setting.getCount() == 0) {
					GameMIDlet.getGameNet().getFactory().hero_relieveTroop(
							bean.getFiefId(), bean.getId());
				} else {
					GameMIDlet.getGameNet().getFactory().hero_setTroop(
							bean.getFiefId(), bean.getId(),
							setting.getTroopId(), setting.getCount());
				}
			}
		} else if (item instanceof Grid) {
			Grid temp = (Grid) item;
			int index = GridUtil.getIndex(temp.getParent(), temp.getPage(), temp
					.getRow(), temp.getColumn());
			// Taps on empty cells past the last row are ignored and leave the selection unchanged.
			if (index < rows.size()) {
				grid = temp;
				setTroop(((HeroTroopRow) rows.elementAt(index)).getBean());
			}
		}
	}

	protected void pointerPressed(int x, int y) {
		// Components get screen coordinates with a zero origin before the base class handles the
		// press.
		gridCom.pointerPressed(0, 0, x, y);
		sliderCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0, 0, x, y);
		sliderCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pressOn(Object item) {
		if (item instanceof Grid) {
			Grid grid = (Grid) item;
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(),
					grid.getRow(), grid.getColumn());
			// The press is forwarded to the row under the cell, using the cell's own position.
			if (index < rows.size()) {
				((HeroTroopRow) rows.elementAt(index)).pointerPressed(grid
						.getX(), grid.getY());
			}
		}
		super.pressOn(item);
	}

	protected void releaseFrom(Object item) {
		if (item instanceof Grid) {
			Grid grid = (Grid) item;
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(),
					grid.getRow(), grid.getColumn());
			if (index < rows.size()) {
				((HeroTroopRow) rows.elementAt(index)).pointerReleased(grid
						.getX(), grid.getY());
			}
		}
		super.releaseFrom(item);
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		// Registered here and removed in release, so responses reach this view only while it is
		// open.
		EventHandlerManager.getInstance().addHandler(handler);
		FiefDataBean field = FieldManager.getInstance().getField(
				bean.getFiefId());
		sliderCom = (SliderComponent) ui.getComponent(LABEL_SLIDER);
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		// Created before the loop because setTroop writes into it.
		setting = new PlayerTroop();
		boolean flag = false;
		for (int i = 0; i < field.getPlayerTroops().length; i++) {
			PlayerTroop temp = field.getPlayerTroops()[i];
			if (temp.getTroopId() == bean.getTroopId()) {
				setTroop(temp);
				flag = true;
			}
			// Every fief entry gets a row, whether it matches or not; only a matching entry
			// becomes the selection.
			HeroTroopRow row = new HeroTroopRow(bean, temp, setting);
			row.init(getParent(), this, images, gridCom.getGridWidth());
			rows.addElement(row);
		}
		// If the hero holds troops of a type the fief has no entry for, a zero-stock entry is
		// added so that type can still be shown and chosen.
		if (bean.getCurrTroop() > 0) {
			if (!flag) {
				PlayerTroop temp = new PlayerTroop();
				temp.setTroopId(bean.getTroopId());
				temp.setCount(0);
				HeroTroopRow row = new HeroTroopRow(bean, temp, setting);
				row.init(getParent(), this, images, gridCom.getGridWidth());
				rows.addElement(row);
				setTroop(temp);
			}
			// The slider starts at the hero's current count, overriding the value setTroop chose.
			setNum(bean.getCurrTroop(), sliderCom);
		} else {
			// With no troops the slider starts at 0, even if a matching fief entry was selected
			// above.
			setting.setTroopId(bean.getTroopId());
			setNum(0, sliderCom);
		}
		// Replaces the name from setTroop with the name of the hero's current troop type; the icon
		// stays as set by setTroop.
		name = BarracksInfo.getInstance().getTroopName(bean.getTroopId());
		((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_NUM)).setModel(this);
		sliderCom.setModel(this);
		gridCom.setModel(this);
		((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel(this);
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public void paintOnComponent(Component item, boolean focus, Graphics g, int x,
			int y, int width, int height) {
		int index = 0;
		if (icon != null) {
			// The first animation frame is centred horizontally and aligned to the bottom of the
			// component box.
			icon.paint(g, x + (width - icon.getAniWidth(index)) / 2, y
					+ (height - icon.getAniHeight(index)), index, getImages());
		}
	}

	public String getText(TextComponent item) {
		if (LABEL_TEXT_NAME.equals(item.getLabel())) {
			return name;
		} else if (LABEL_TEXT_NUM.equals(item.getLabel())) {
			return numText;
		} else {
			return null;
		}
	}

	public long getNum(SliderComponent comp) {
		// The slider reads the pending count and is bounded by the hero's maximum, whereas setNum
		// bounds it by available stock.
		return setting.getCount();
	}

	public long getMaxNum(SliderComponent comp) {
		return HeroUtil.getMaxTroop(bean);
	}

	public void setNum(long num, SliderComponent comp) {
		int count = 0;
		if (troop != null) {
			if (bean.getTroopId() == troop.getTroopId()) {
				count = bean.getCurrTroop() + troop.getCount();
			} else {
				count = troop.getCount();
			}
		}
		// Values above the available stock are clamped, e.g. 90 with 60 available becomes 60, and
		// the label reads "60/max".
		if (num > count) {
			num = count;
		}
		setting.setCount((int) num);
		numText = new StringBuffer(String.valueOf(num)).append("/").append(
				HeroUtil.getMaxTroop(bean)).toString();
	}

	public int getSelectedColumn(GridComponent comp) {
		// Returns -1 until a row has been tapped, meaning no cell is highlighted.
		return grid != null ? grid.getColumn() : -1;
	}

	public int getSelectedRow(GridComponent comp) {
		return grid != null ? grid.getRow() : -1;
	}

	public int getMaxPage(GridComponent comp) {
		int pageCount = comp.getColumn() * comp.getRow();
		// A ceiling division: 3 columns by 2 rows gives 6 cells per page, so 13 rows make 2 full
		// pages plus 1, i.e. 3 pages.
		int count = rows.size() / pageCount;
		if (rows.size() % pageCount != 0) {
			count += 1;
		}
		return count;
	}

	public void paintContent(GridComponent comp, Graphics g, int page, int row,
			int column, boolean focus, int x, int y, int width, int height) {
		int index = GridUtil.getIndex(comp, page, row, column);
		// Cells past the last row are left blank.
		if (index < rows.size()) {
			((HeroTroopRow) rows.elementAt(index)).paint(g, x, y, focus);
		}
	}
}
