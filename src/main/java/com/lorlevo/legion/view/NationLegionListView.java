/*
 * Shows a paged list of legions returned by the server, as a scrolling list on small-screen
 * devices or as a paged grid otherwise. From here the player can search by name, page through
 * results, open a legion's detail view, create a legion or switch tabs. The view is the model for
 * its own tab, button, grid and list components, so those components call back into it to get text
 * and to paint. Server replies arrive through the handler registered in init and removed in
 * release; each reply pops the top view, updates page state and rebuilds the rows through
 * setLegionList.
 */
package com.lorlevo.legion.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.legion.LegionListResponse;
import com.common.valueObject.LegionBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.legion.object.LegionViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.PageRequestModel;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class NationLegionListView extends DefaultView implements GridModel, ListModel, TabModel, ButtonModel, PageRequestModel{
	
	public static final int TAB_INDEX = 0;
	/**
	 * These labels must match the component labels in the legion_list.bin layout, because they are
	 * used both for ui.getComponent lookups and for dispatching presses in touchAction.
	 */
	private String LABEL_TAB = "标签";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_INPUT = "输入框";
	private final String LABEL_BUTTON_SEARCH = "搜索";
	private final String LABEL_BUTTON_CREATE = "创建军团";
	private final String LABEL_GRID = "网格";
	private String LABEL_LIST = "列表";
	private String LABEL_BUTTON_FIRST_PAGE = "第一页";
	private String LABEL_BUTTON_PREVIOUS_PAGE = "上一页";
	private String LABEL_BUTTON_NEXT_PAGE = "下一页";
	private String LABEL_BUTTON_LAST_PAGE = "最末页";
	private String LABEL_BUTTON_PAGE_COUNT = "页码";
	
	private GridComponent gridCom;
	/**
	 * Holds one LegionRowView per entry of legionBeans, in the same order, so a row index is also
	 * an index into legionBeans.
	 */
	private Vector rows = new Vector();
	private ButtonComponent createLegionBtn;
	
	/**
	 * A value of -1 means no grid cell has been selected yet; row and column are set when a Grid
	 * cell is touched.
	 */
	private int row = -1;
	private int column = -1;
	/**
	 * Stays 0 on small screens, where no grid exists, and pointer events reach the grid only when
	 * this is above 1.
	 */
	private int gridMaxPage;
	
	private String searchLegionName = "";
	/** 小屏机型上显示的搜索军团名称 */
	private String miniSearchName = "";
	
	private ListComponent listCom;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onLegionApplyRes(CommonResponse res) {
			// The top view is removed first, which for requests sent from this class is the
			// LoadingView pushed just before the request, so the result dialog replaces it.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1){
				joinLegionSubmitSuccess = properties.getProperties("legion_list.申请加入军团成功提示");
				// selectionLegion was set when the player picked a row or grid cell, and its name
				// fills the ${legion} placeholder.
				joinLegionSubmitSuccess = TextUtil.replace(joinLegionSubmitSuccess, "${legion}", selectionLegion.getName());
				getParent().addView(new InfoDialogView(joinLegionSubmitSuccess));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onLegionGetListRes(LegionListResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() != 1) {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			} else {
				// An empty result from a search shows a not-found dialog and keeps the current
				// page, while an empty result from plain paging still replaces the list.
				if (LegionViewManager.getInstance().isSearchLegionFlag() && (res.getLegions() == null || res.getLegions().length <= 0)) {
					getParent().addView(new InfoDialogView(searchLegionNotExist));
				} else {
					currentPage = res.getCurrPage();
					maxPage = res.getMaxPage();
					// For example, page 3 of 10 gives the text "3/10" shown on the page-count
					// button.
					pageNumber = new StringBuffer(String.valueOf(currentPage)).append("/").append(maxPage).toString();
					legionBeans = res.getLegions();
					setLegionList();
				}
				searchLegionName = ""; // 防止玩家二次查询时直接查询列表 
				if (GameMIDlet.isMinMachineType){
					miniSearchName = "";
				}
				// With the name cleared, this disables the search button until a new name is
				// entered.
				refreshSearchBtn();
			}
			
		}

		public void onLegionCreateRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() != 1){
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			} else {
				// getCurrentView is read after the loading view has been removed, so tab 1 opens
				// relative to whatever view is now on top.
				LegionViewManager.getInstance().open(getParent(), getParent().getCurrentView(), 1);
			}
		}
	};
	
	private LegionBean[] legionBeans;
	private int currentPage;
	private int maxPage;
	private String pageNumber;
	private LegionBean selectionLegion;
	private String joinLegionSubmitSuccess;
	private String searchLegionFaild;
	private String searchLegionNotExist;
	private Properties properties;
	
	/**
	 * The first page of data comes from the caller, and properties supplies the localized message
	 * text.
	 */
	public NationLegionListView(int currentPage, int maxPage, LegionBean[] legionBeans, Properties properties){
		super("legion_list.bin");
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		this.pageNumber = new StringBuffer(String.valueOf(currentPage)).append("/").append(maxPage).toString();
		this.legionBeans = legionBeans;
		this.properties = properties;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		// This registration is undone in release; without that, replies would keep reaching a view
		// that is gone.
		EventHandlerManager.getInstance().addHandler(handler);
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_INPUT)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_SEARCH)).setEnable(false);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_PAGE_COUNT)).setModel(this);
		// Only one of listCom and gridCom is assigned, depending on screen size, and the other
		// stays null; the pointer handlers rely on this null check.
		if (GameMIDlet.isMinMachineType){
			((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
			listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		} else {
			gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
		}
		createLegionBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_CREATE);
		// A player whose legion title is 1 or higher cannot create another legion.
		if (Player.getInstance().getBean().getLegionTitle() >= 1) {
			createLegionBtn.setEnable(false);
		}
		
		searchLegionFaild = properties.getProperties("legion_list.搜索军团太快错误提示");
		searchLegionNotExist = properties.getProperties("legion_list.搜索军团不存在提示");
		
		// init must run before setLegionList, because setLegionList reads the width of listCom or
		// gridCom.
		setLegionList();
	}
	
	private void setLegionList(){
		// If legionBeans is null, rows is left empty, but the page buttons are still refreshed.
		rows.removeAllElements();
		if (legionBeans != null){
			int rowWidth;
			if (GameMIDlet.isMinMachineType){
				rowWidth = listCom.getWidth();
			} else {
				rowWidth = gridCom.getGridWidth();
			}
			for (int i = 0; i < legionBeans.length; i++){
				LegionRowView row = new LegionRowView(legionBeans[i]);
				row.init(getImages(), rowWidth);
				rows.addElement(row);
			}
			if (GameMIDlet.isMinMachineType){
				listCom.reset();
			} else {
				// For example, a 2-column by 3-row grid holds 6 cells per page, so 14 rows give
				// 14/6 = 2 with remainder 2, which makes 3 pages; zero rows give 0 pages.
				int page = gridCom.getColumn() * gridCom.getRow();
				gridMaxPage = rows.size() / page;
				if (rows.size() % page != 0){
					gridMaxPage ++;
				}
			}
		}
		refreshBtnStatus();
	}
	
	private void refreshSearchBtn(){
		// The search button is enabled only while a non-empty name is pending.
		if (searchLegionName == null || "".equals(searchLegionName)) {
			((ButtonComponent) getUI().getComponent(LABEL_BUTTON_SEARCH)).setEnable(false);
		} else {
			((ButtonComponent) getUI().getComponent(LABEL_BUTTON_SEARCH)).setEnable(true);
		}
	}
	
	protected void touchAction(Object sender) {
		if (sender instanceof ButtonComponent){
			ButtonComponent com = (ButtonComponent) sender;
			if (com.getLabel() != null){
				if (com.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
					
					// Closing also resets the shared state held by LegionViewManager.
					LegionViewManager.getInstance().clear();
				}
				else if (com.getLabel().equals(LABEL_BUTTON_INPUT)){
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener() {
						public void input(String text) {
							// On small screens only the first two characters are kept for display,
							// so "abcd" shows as "ab...", while the full name is still used for
							// the search.
							searchLegionName = text.trim();
							if (GameMIDlet.isMinMachineType){
								// 小屏机型只显示前两个字
								if (searchLegionName != null && searchLegionName.length() > 2){
									miniSearchName = new StringBuffer(String.valueOf(searchLegionName.substring(0, 2))).append("...").toString();
								} else {
									miniSearchName = searchLegionName;
								}
							}
							refreshSearchBtn();
						};
					});
					// The current name is passed in as the starting text of the input.
					input.toInput(0, 8, searchLegionName);
				}
				else if (com.getLabel().equals(LABEL_BUTTON_SEARCH)){
					if (searchLegionName != null && !"".equals(searchLegionName)) {
						long searchTime = LegionViewManager.getInstance().getSearchTime();
						// The last search time is kept in LegionViewManager, so the 30-second wait
						// applies across instances of this view; it is updated only when a search
						// is actually sent, so a refused attempt does not restart the wait.
						if (System.currentTimeMillis() - searchTime > 30000L){ // 大于30秒才可以搜索
							LegionViewManager.getInstance().setSearchTime(System.currentTimeMillis());
							// This flag tells onLegionGetListRes that an empty reply means the
							// name was not found.
							LegionViewManager.getInstance().setSearchLegionFlag(true);
							getParent().addView(new LoadingView());
							// A search always asks for page 1 of the results.
							GameMIDlet.getGameNet().getFactory().legion_getList(true, searchLegionName, 1);
						} else {
							getParent().addView(new InfoDialogView(searchLegionFaild));
						}
					}
				}
				else if (com.getLabel().equals(LABEL_BUTTON_CREATE)){
					getParent().addView(new CreateLegionView(properties));
				}
				else if (LABEL_BUTTON_FIRST_PAGE.equals(com.getLabel())){
					doRequest(1);
				}
				else if (LABEL_BUTTON_PREVIOUS_PAGE.equals(com.getLabel())){
					// Previous and next have no bounds check of their own; refreshBtnStatus
					// disables them on the first and last pages.
					doRequest(currentPage - 1);
				}
				else if (LABEL_BUTTON_NEXT_PAGE.equals(com.getLabel())){
					doRequest(currentPage + 1);
				}
				else if (LABEL_BUTTON_LAST_PAGE.equals(com.getLabel())){
					doRequest(maxPage);
				}
			}
		}
		else if (sender instanceof Grid){
			Grid grid = (Grid) sender;
			this.row = grid.getRow();
			this.column = grid.getColumn();
			// GridUtil.getIndex turns page, row and column into a flat index, and cells past the
			// end of legionBeans on the last page are ignored.
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if (legionBeans != null && index < legionBeans.length){
				selectionLegion = legionBeans[index];
				getParent().addView(new NationLegionInfoView(selectionLegion, properties));
			}
		}
		else if (sender instanceof Row){
			Row row = (Row) sender;
			int index = row.getIndex();
			// Row indices match legionBeans directly, because setLegionList builds rows in the
			// same order.
			if (index < legionBeans.length){
				selectionLegion = legionBeans[index];
				getParent().addView(new NationLegionInfoView(selectionLegion, properties));
			}
		}
		else if (sender instanceof Tab){
			int index = ((Tab) sender).getIndex();
			// Switching tabs is delegated to LegionViewManager, which is given this view.
			LegionViewManager.getInstance().open(getParent(), this, index);
		}
	}

	public int getSelectedIndex(TabComponent component) {
		return TAB_INDEX;
	}

	public int getTabNum(TabComponent component) {
		return LegionViewManager.getInstance().getTabNames().length;
	}

	public void paintTabContent(TabComponent component, Graphics g, int index, int x, int y, int width, int height) {
		
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public String getTabText(TabComponent component, int index) {
		// Tab names and tab count both come from the same LegionViewManager array, so index stays
		// in range.
		return LegionViewManager.getInstance().getTabNames()[index];
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public String getButtonText(ButtonComponent component) {
		if (LABEL_BUTTON_INPUT.equals(component.getLabel())){
			if (GameMIDlet.isMinMachineType){
				// Small screens show the shortened name built in the input listener.
				return miniSearchName;
			} else {
				return searchLegionName;
			}
		} else if (LABEL_BUTTON_PAGE_COUNT.equals(component.getLabel())){
			return pageNumber;
		}
		return "";
	}

	public void paintOnComponent(Component component, boolean focused, Graphics g, int x, int y, int width, int height) {
	}

	public int getSelectedColumn(GridComponent component) {
		return column;
	}

	public int getSelectedRow(GridComponent component) {
		return row;
	}

	public int getMaxPage(GridComponent component) {
		return gridMaxPage;
	}

	public void paintContent(GridComponent component, Graphics g, int page, int row, int column, boolean focused, int x, int y, int width, int height) {
		int index = GridUtil.getIndex(component, page, row, column);
		// Empty cells on the last grid page paint nothing.
		if (index < rows.size()){
			((LegionRowView)rows.elementAt(index)).paint(g, x, y, focused);
		}
	}

	public void doRequest(int pageNo) {
		// Paging always requests the full list with an empty name, and clearing the flag stops an
		// empty page from being shown as a failed search.
		LegionViewManager.getInstance().setSearchLegionFlag(false); // 如果是翻看列表就清除搜索标志
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().legion_getList(true, "", pageNo);
	}

	/**
	 * For example, page 1 of 1 disables all four buttons, and page 2 of 3 enables all four.
	 */
	public void refreshBtnStatus() {
		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_FIRST_PAGE)).setEnable(maxPage > 1 && currentPage != 1);
		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_PREVIOUS_PAGE)).setEnable(currentPage > 1);
		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_NEXT_PAGE)).setEnable(maxPage > 1 && currentPage != maxPage);
		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_LAST_PAGE)).setEnable(currentPage < maxPage);
	}

	public int getRowHeight(ListComponent component, int row) {
		// Rows outside the current data report a height of 0.
		return row < rows.size() ? ((LegionRowView)rows.elementAt(row)).getHeight() : 0;
	}

	public int getRowNum(ListComponent component) {
		return rows.size();
	}
	
	protected void pointerPressed(int x, int y) {
		if (listCom != null){
			listCom.pointerPressed(0, 0, x, y);
		}
		// The grid receives pointer input only when it has more than one page; the event is then
		// always passed to the base class.
		if (gridMaxPage > 1 && gridCom != null){
			gridCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		if (listCom != null){
			listCom.pointerReleased(0, 0, x, y);
		}
		if (gridMaxPage > 1 && gridCom != null){
			gridCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}
	
	protected void pointerDragged(int x, int y) {
		if (listCom != null){
			listCom.pointerDragged(0, 0, x, y);
		}
		if (gridMaxPage > 1 && gridCom != null){
			gridCom.pointerDragged(true, 0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	public void paintListContent(ListComponent component, Graphics g, int row, boolean focused, int x, int y, int width, int height) {
		// Paints the row with the same index in rows, and rows past the end paint nothing.
		if (row < rows.size()){
			((LegionRowView)rows.elementAt(row)).paint(g, x, y, focused);
		}
	}
	
}
