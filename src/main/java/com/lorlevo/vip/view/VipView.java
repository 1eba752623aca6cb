/*
 * Shows the VIP screen: a paged grid with one `VipRow` per `VipInfoBean`, plus a level number,
 * gold text, an experience subtitle, a progress bar and a tier icon. The view is the model for
 * each of these components, and most values are read from `VipData` whenever a component asks.
 * `init` registers the event handler and builds the rows, and `release` removes the handler. A VIP
 * update event rebuilds the rows, the subtitle and the icon. Pointer events go to the grid first,
 * then to the superclass, and `pressOn` records the selected cell.
 */
package com.lorlevo.vip.view;

import com.ixlaRo.EventHandlerManager;
import com.common.events.PlayerVipUpdate;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.vip.object.VipData;
import com.lorlevo.vip.object.VipInfo;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.NumberComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.NumberModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.ProgressBarModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * vip界面
 */
public class VipView extends DefaultView implements GridModel, PageModel, TextModel, ProgressBarModel, NumberModel {

	private final String LABEL_GRID = "网格";// 跟UI设计相关

	private final String LABEL_BUTTON_CLOSE = "关闭";// 跟UI设计相关
	private final String LABEL_PAGE = "页号";// 跟UI设计相关
	private final String LABEL_NUM_LEVEL = "等级";// 跟UI设计相关

	private final String LABEL_TEXT_GOLD = "金额";
	private final String LABEL_TEXT_EXP = "经验值";// 副标题

	private final String LABEL_PROGRESS = "进度条";// 经验进度条
	private final String LABEL_BUTTON_CHARGE = "充值";
	private final String LABLE_CLIP_ICON = "图标";

	private GridComponent gridCom;// 描述用控件。 判断点击到哪里了
	private Vector rows = new Vector();// 页面VipRow的表列。
	/**
	 * `row` and `column` stay -1 until `pressOn` receives a `Grid`.
	 */
	private int row = -1;
	private int column = -1;
	private int maxPage;// 最大页

	private String exp;// 经验副标题
	private ClientEventHandler handler = new ClientEventHandler() {

		@Override
		public void onPlayerVipUpdate(PlayerVipUpdate event) {
			setVipRows();
			updateExp();
			updateIcon();
		}
	};

	public VipView() {
		super("vip.bin");
	}

	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pressOn(Object data) {
		super.pressOn(data);
		if (data instanceof Grid) {
			Grid grid = (Grid) data;
			column = grid.getColumn();
			row = grid.getRow();
		}

	}

	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void touchAction(Object data) {
		if (data instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) data;
			if (button.getLabel() != null) {
				// The close button removes this view from its parent, and the charge button opens
				// a `ChargeChooseView` with 0 on top of it.
				if (LABEL_BUTTON_CLOSE.equals(button.getLabel())) {
					getParent().removeView(this);
				} else if (LABEL_BUTTON_CHARGE.equals(button.getLabel())) {
					getParent().addView(new ChargeChooseView(0));
				}
			}
		}
	}

	protected void init(UI Ui, Hashtable images, int w, int h) {
		// The handler is added here and removed in `release`, so each `init` needs a matching
		// `release` to avoid stacking duplicate handlers.
		EventHandlerManager.getInstance().addHandler(handler);
		gridCom = (GridComponent) Ui.getComponent(LABEL_GRID);
		// `gridCom` must be assigned before this call, because `setVipRows` reads the grid's cell
		// width and size and sets its page.
		setVipRows();
		updateExp();
		updateIcon();
		gridCom.setModel(this);
		PageComponent pageCom = (PageComponent) Ui.getComponent(LABEL_PAGE);
		pageCom.setModel(this, gridCom.getWidth());
		NumberComponent numCom = (NumberComponent) Ui.getComponent(LABEL_NUM_LEVEL);
		numCom.setModel(this);

		TextComponent textCom = (TextComponent) Ui.getComponent(LABEL_TEXT_GOLD);
		textCom.setModel(this);
		textCom = (TextComponent) Ui.getComponent(LABEL_TEXT_EXP);
		textCom.setModel(this);

		ProgressBarComponent progressCom = (ProgressBarComponent) Ui.getComponent(LABEL_PROGRESS);
		progressCom.setModel(this);
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	/**
	 * The icon name comes from the tier of the current VIP level, and its animation is looked up
	 * by that name in `icon.bin`. The animation's resources are loaded before `IconUtil` attaches
	 * it to the clip labelled 图标.
	 */
	private void updateIcon() {
		AnimationGroupData groupData = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
		Animation ani = new Animation(
				groupData.getAnimationIndex(VipInfo.getInstance().getIconName(VipData.getInstance().getLevel())),
				groupData, getImages());
		LoadUtil.loadAnimationResources(ani, getImages());

		IconUtil.setToPaint(getImages(), getUI(), LABLE_CLIP_ICON, ani, this);
	}

	private void updateExp() {
		// For example, 350 gold paid toward 500 needed gives "350/500".
		exp = VipData.getInstance().getCurrentGold() + "/" + VipData.getInstance().getNextGold();
	}

	/** 页面VipRow的表列。 */
	private void setVipRows() {
		// The rows are cleared first so that a rebuild after a VIP update does not append a second
		// set.
		rows.removeAllElements();
		int length = VipData.getInstance().getVips().length;
		for (int i = 0; i < length; i++) {
			VipRow row = new VipRow(VipData.getInstance().getVips()[i]);
			row.init(getImages(), gridCom.getGridWidth());
			rows.addElement(row);
		}
		// `maxPage` is the number of beans divided by the cells per page, rounded up; with a 2x2
		// grid, 12 beans give 3 pages and 13 give 4.
		int count = gridCom.getColumn() * gridCom.getRow();
		int max = length / count;
		if (length % count != 0) {
			max += 1;
		}
		maxPage = max;
		// 翻到当前vip等级所在的页
		int page = Math.max((VipData.getInstance().getLevel() - 1) / count, 0);
		gridCom.setPage(page);
	}

	// 以下是网格内容
	public int getSelectedColumn(GridComponent component) {
		return column;
	}

	public int getSelectedRow(GridComponent component) {
		return row;
	}

	public int getMaxPage(GridComponent component) {
		return maxPage;
	}

	public void paintContent(GridComponent component, Graphics g, int p, int r, int c, boolean f, int x, int y, int w,
			int h) {
		// `GridUtil` turns the page, row and column into a flat index into `rows`, and cells past
		// the last bean are left blank.
		int id = GridUtil.getIndex(component, p, r, c);
		if (id < rows.size()) {
			VipRow row = (VipRow) rows.elementAt(id);
			row.paint(g, x, y, f);
		}
	}

	// 以下是网格页号
	public int getCurrentPage(PageComponent component) {
		// The page indicator follows the grid's focus page, and its page count is the same
		// `maxPage` the grid uses.
		return gridCom.getFocusPage();
	}

	public int getPageNum(PageComponent component) {
		return getMaxPage(gridCom);
	}

	// 以下是经验条
	public long getMaxValue(ProgressBarComponent component) {
		// The bar's maximum is the gold needed for the next level, and its current value is the
		// gold paid so far.
		return VipData.getInstance().getNextGold();
	}

	public long getCurrentValue(ProgressBarComponent component) {
		return VipData.getInstance().getCurrentGold();
	}

	// 以下是经验副标题
	public String getText(TextComponent component) {
		// One text model serves both the gold and subtitle components, told apart by label; any
		// other label gets null.
		if (LABEL_TEXT_GOLD.equals(component.getLabel())) {
			return String.valueOf(VipData.getInstance().getCurrentGold());
		} else if (LABEL_TEXT_EXP.equals(component.getLabel())) {
			return exp;
		}
		return null;
	}

	/** vip等级的数字 */
	public String getValue(NumberComponent component) {
		// Only the level component gets the VIP level as text, and any other label gets null.
		if (LABEL_NUM_LEVEL.equals(component.getLabel())) {
			return String.valueOf(VipData.getInstance().getLevel());
		}
		return null;
	}
}
