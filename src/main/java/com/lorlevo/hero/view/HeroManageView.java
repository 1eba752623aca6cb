/*
 * Shows the heroes of one fief as a paged grid of row views, with a tab strip, a hero count label
 * and buttons for closing, hiring, help and position adjustment. The view is its own model for the
 * grid, tab, text and page components. init filters the fief's heroes into beans and builds a
 * matching HeroManageRowView in rows at the same index. The handler registered in init keeps both
 * vectors in step with hero and equipment updates until release unregisters it, and setHeroNum
 * recomputes the count label and the page total after each change.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.hero.HireHerosResponse;
import com.common.events.EquipUpdate;
import com.common.events.HeroUpdate;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.LongInfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroManageView extends DefaultView implements GridModel, TabModel,
		TextModel, PageModel {
	private final String LABEL_TAB = "标签";
	private final String LABEL_GRID = "网格";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_INCLUDING = "招募将领";
	private final String LABEL_TEXT_TOTAL_NUM = "玩家将领数";
	private final String LABEL_BUTTON_EXPLAIN = "说明";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_BUTTON_ADJUST_POSITION = "将位调整";
	public static final int TAB_INDEX = 0;
	private GridComponent gridCom;
	private int maxPage;
	private String[] tabNames;
	private String totalNum;
	private String heroDesc;
	private String heroBusyTip;
	private String heroAdjustCondition;

	/**
	 * beans and rows are parallel: the row at index i renders the bean at index i, so every
	 * insert, removal or replacement below touches both vectors at the same position.
	 */
	private Vector beans = new Vector();
	private Vector rows = new Vector();
	private Properties properties;

	/**
	 * row and column hold the last grid cell pressed and start at -1 for no selection; the grid
	 * reads them back through getSelectedRow and getSelectedColumn.
	 */
	private int row = -1;
	private int column = -1;
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onHeroUpdate(HeroUpdate event) {
			// Updates for other fiefs are ignored; the update type then picks removal (3),
			// insertion (1) or replacement (2).
			if (event.getFiefId() == field.getFief().getFiefId()) {
				switch (event.getUpdateType()) {
				case 3:
					// Linear search by hero id; if the hero is not listed, neither vector changes.
					int index1 = -1;
					for (int i = 0; index1 == -1 && i < beans.size(); i++) {
						HeroBean bean1 = (HeroBean) beans.elementAt(i);
						if (bean1.getId() == event.getHerBean().getId()) {
							index1 = i;
						}
					}
					if (index1 != -1) {
						beans.removeElementAt(index1);
						rows.removeElementAt(index1);
					}
					break;
				case 1:
					HeroManageRowView row = new HeroManageRowView(event
							.getHerBean());
					row.init(getImages(), properties, getScreenWidth(),
							getInstance());
					// The new hero goes before the first bean with a larger id, or at the end if
					// none is larger; with listed ids 2, 5, 9 and a new id 6 the index is 2.
					int index = beans.size();
					for (int i = 0; i < beans.size(); i++) {
						HeroBean bean = (HeroBean) beans.elementAt(i);
						if (bean.getId() > event.getHerBean().getId()) {
							index = i;
							break;
						}
					}
					rows.insertElementAt(row, index);
					beans.insertElementAt(event.getHerBean(), index);
					break;
				case 2:
					int index2 = -1;
					for (int i = 0; index2 == -1 && i < beans.size(); i++) {
						HeroBean bean2 = (HeroBean) beans.elementAt(i);
						if (bean2.getId() == event.getHerBean().getId()) {
							index2 = i;
						}
					}
					if (index2 != -1) {
						// The existing row view is rebound to the new bean rather than rebuilt.
						beans.setElementAt(event.getHerBean(), index2);
						((HeroManageRowView) rows.elementAt(index2)).setBean(
								event.getHerBean(), getImages(), instance);
					}
					break;
				}
				// Runs for every event of this fief, so the count label and page total follow the
				// change.
				setHeroNum();
			}
		}

		public void onHeroGetHireHerosRes(HireHerosResponse res) {
			// Removes the current top view, normally the LoadingView pushed by the hire button,
			// before showing the hire list or the server's error text.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().addView(
						new HeroIncludingView(res.getSeconds(), field, res
								.getHeros()));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}

		}

		public void onEquipUpdate(EquipUpdate event) {
			if (event != null && event.getPlayerEquip() != null) {
				// Only type 2 equipment updates with a positive manage bonus affect the troop
				// display; a hero id of 0 refreshes every row, and any other id refreshes just
				// that hero's row if it is listed.
				if (event.getUpdateType() == 2) {
					if (event.getPlayerEquip().getManageAdd() > 0) {
						if (event.getPlayerEquip().getHeroId() == 0) {
							if (rows.size() > 0) {
								for (int i = 0; i < rows.size(); i++) {
									((HeroManageRowView) rows.elementAt(i))
											.updateTroop();
								}
							}
						} else {
							int index = -1;
							if (beans != null) {
								for (int i = 0; index == -1 && i < beans.size(); i++) {
									HeroBean bean = (HeroBean) beans
											.elementAt(i);
									if (bean.getId() == event.getPlayerEquip()
											.getHeroId()) {
										index = i;
									}
								}
								if (index != -1) {
									((HeroManageRowView) rows.elementAt(index))
											.updateTroop();
								}
							}
						}
					}
				}
			}

		}

	};
	/**
	 * Maps a grid cell to a flat list index with row-major pages; with 3 columns and 4 rows, page
	 * 1, row 2, column 1 gives 3*4*1 + 3*2 + 1 = 19.
	 */
	private int getIndex(GridComponent grid, int column, int row, int page){
		return grid.getColumn() * grid.getRow() * page + grid.getColumn() * row
		+ column;
	}
	private void setHeroNum() {
		totalNum = new StringBuffer().append(
				HeroInfo.getInstance().getCurrentHeroNum()).append("/").append(
				HeroInfo.getInstance().getMaxHeroNum()).toString();
		// The page total is a ceiling division of beans by cells per page; 13 heroes over 12 cells
		// give 2 pages, and no heroes give 0.
		int num = gridCom.getColumn() * gridCom.getRow();
		int page = beans.size() / num;
		if (beans.size() % num != 0) {
			page++;
		}
		// The grid is reset only when the page total changes; an unchanged total leaves its state
		// alone.
		if (maxPage != page) {
			gridCom.reset();
		}
		maxPage = page;
	}

	public HeroManageView(FiefDataBean bean) {
		super("hero_manage.bin");
		instance = this;
		field = bean;
	}
	private HeroManageView instance;
	private FiefDataBean field;
	protected void pointerPressed(int x, int y) {
		// Pointer events go to the grid first, at offset 0,0, and then to the base view.
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pressOn(Object obj) {
		super.pressOn(obj);
		// Remembers the pressed cell so the grid can report it as selected.
		if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			column = grid.getColumn();
			row = grid.getRow();
		}
	}

	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(
						LABEL_BUTTON_INCLUDING)) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().hero_getHireHeros();
				} else if (button.getLabel().equals(
						LABEL_BUTTON_EXPLAIN)) {
					if(heroDesc!=null){
						getParent().addView(
								new LongInfoDialogView(heroDesc));
					}
					
				}else if(button.getLabel().equals(LABEL_BUTTON_ADJUST_POSITION)){
					// Adjustment needs the listed heroes to number at least the player's total
					// hero count, and each of them to have status 0; otherwise the busy tip or the
					// condition tip is shown.
					int curFiefHeroCount = 0;
					int allHeroCount = HeroInfo.getInstance().getCurrentHeroNum();
					if (beans != null) {
						curFiefHeroCount = beans.size();
					}
					if(curFiefHeroCount>=allHeroCount){
						//武将全部位于自己采邑
						boolean isAllHeroIdle = true;
						//判断武将是否全部空闲
						for (int i = 0; i < beans.size(); i++) {
							if(((HeroBean)beans.elementAt(i)).getStatus()!=0){
								isAllHeroIdle = false;
								break;
							}
						}
						if(isAllHeroIdle){
							//武将空闲,打开将位调整界面
							getParent().addView(new HeroAdjustPositionView());
						}else{
							//武将忙，提示武将忙
							getParent().addView(new InfoDialogView(heroBusyTip));
						}
					}else{
						getParent().addView(new InfoDialogView(heroAdjustCondition));
					}
					
				}
			}
		} else if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			// A grid tap opens the info view for the hero at that cell; cells past the last bean
			// do nothing.
			int index = getIndex(grid.getParent(), grid
					.getColumn(), grid.getRow(), grid.getPage());
			if (index < beans.size()) {
				getParent().addView(
						new HeroInfoView((HeroBean) beans.elementAt(index)));
			}
		} else if (obj instanceof Tab) {
			Tab tab = (Tab) obj;
			// Tab taps hand the switch to HeroViewManager along with the fief and this view.
			HeroViewManager.getInstance().switchHerosView(field, getParent(),
					this, tab.getIndex());
		}

	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		// The handler is registered before any component setup and stays registered until release.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			gridCom = ((GridComponent) ui.getComponent(LABEL_GRID));
			gridCom.setModel(this);
			((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_TOTAL_NUM))
					.setModel(this);
			properties = Properties.create(new StringBuffer().append(
					GameMIDlet.getLanguagePath()).append("ui-hero.properties")
					.toString(), "utf-8");
			tabNames = TextUtil.split(properties
					.getProperties("将领列表.标签"), ",");
			heroDesc = properties
					.getProperties("hero_manage.武将说明");
			heroBusyTip = properties.getProperties("hero_adjust.将领忙");
			heroAdjustCondition = properties.getProperties("hero_adjust.将位调整条件");
			// Heroes with status 5 or 10 are left out, so the list can be shorter than the fief's
			// hero array.
			for (int i = 0; i < field.getHeros().length; i++) {
				if (field.getHeros()[i].getStatus() != 5
						&& field.getHeros()[i].getStatus() != 10) {
					beans.addElement(field.getHeros()[i]);
				}
			}
			for (int i = 0; i < beans.size(); i++) {
				HeroManageRowView row = new HeroManageRowView(
						(HeroBean) beans.elementAt(i));
				// Each row view is sized to one grid cell's width.
				row.init(images, properties, gridCom.getGridWidth(), instance);
				rows.addElement(row);
			}
			((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this,
					gridCom.getWidth());
			// Runs after the rows exist, so the first page total matches the filtered list.
			setHeroNum();
		} catch (IOException e) {
			// A failed properties read is only printed, and the setup after it in the try block is
			// skipped.
			e.printStackTrace();
		}
	}

	protected void release() {
		// Unregisters the handler so updates stop reaching this view once it is released.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public int getSelectedColumn(GridComponent component) {
		return column;
	}

	public int getSelectedRow(GridComponent component) {
		return row;
	}

	public int getMaxPage(GridComponent component) {

		return maxPage;
	}

	public void paintContent(GridComponent component, Graphics g, int page,
			int row, int column, boolean onFocused, int x, int y, int width,
			int height) {
		int index = getIndex(component, column, row, page);
		// Cells beyond the last row view are left blank.
		if (index < rows.size()) {
			((HeroManageRowView) rows.elementAt(index)).paint(g, x, y,
					onFocused);
		}
	}

	public int getTabNum(TabComponent component) {
		return tabNames.length;
	}

	public int getSelectedIndex(TabComponent component) {
		// The first tab is always reported as selected.
		return 0;
	}

	public void paintTabContent(TabComponent component, Graphics g, int index,
			int x, int y, int width, int height) {

	}

	public boolean isPaintByDefault() {
		return true;
	}

	public String getTabText(TabComponent component, int index) {
		return tabNames[index];
	}

	public String getText(TextComponent component) {
		// Only the total count label gets text; any other text component gets null.
		return component.getLabel().equals(LABEL_TEXT_TOTAL_NUM) ? totalNum
				: null;
	}

	public int getCurrentPage(PageComponent component) {
		// The page indicator follows the grid's focused page and shares its page total.
		return gridCom.getFocusPage();
	}

	public int getPageNum(PageComponent component) {
		return getMaxPage(gridCom);
	}
}
