/*
 * Shows one page of legion members, as a list on small machine types or as a paged grid otherwise,
 * and opens a member's detail view when one is picked. Server replies arrive through an anonymous
 * ClientEventHandler that init registers and release removes. Each successful reply replaces the
 * page numbers and bean arrays, then calls setMemberList, which rebuilds the row views and
 * re-enables the paging buttons. Paging buttons go through doRequest, and the member picked in
 * touchAction is kept so later transfer, kick and promote replies can name it.
 */
package com.lorlevo.legion.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.legion.LegionMembersResponse;
import com.common.valueObject.LegionBean;
import com.common.valueObject.MemberTitleBean;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.legion.object.LegionTextInfo;
import com.lorlevo.legion.object.LegionViewManager;
import com.lorlevo.net.ClientEventHandler;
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
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Acts as the model for its own tab, grid or list, and page-count button, so the components call
 * back here for counts, selection and painting.
 */
public class LegionMemberView extends DefaultView implements GridModel,
		ListModel, TabModel, ButtonModel, PageRequestModel {

	/**
	 * getSelectedIndex always returns this, so the tab bar always marks this view's tab as
	 * current.
	 */
	public static final int TAB_INDEX = 2;
	private String LABEL_TAB = "标签";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_GRID = "网格";
	private String LABEL_LIST = "列表";

	/**
	 * These labels name components in the loaded layout and are also matched against a touched
	 * button's label in touchAction.
	 */
	private String LABEL_BUTTON_FIRST_PAGE = "第一页";
	private String LABEL_BUTTON_PREVIOUS_PAGE = "上一页";
	private String LABEL_BUTTON_NEXT_PAGE = "下一页";
	private String LABEL_BUTTON_LAST_PAGE = "最末页";
	private String LABEL_BUTTON_PAGE_COUNT = "页码";

	/**
	 * A value of -1 means no cell is selected; these are handed to the grid through getSelectedRow
	 * and getSelectedColumn.
	 */
	private int row = -1, column = -1;
	/**
	 * Computed in setMemberList. It stays 0 until then, and pointer events reach the grid only
	 * while it is above 1.
	 */
	private int gridMaxPage;

	
	/**
	 * Holds one LegionMemberRowView per entry of playerBeans, in the same order, so one index
	 * reaches both the bean and its row view.
	 */
	private Vector rows = new Vector();
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onLegionTransferLeaderRes(LegionMembersResponse res) {
			// The top view is removed whatever the outcome, before the result dialog is added.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				// selectionPlayer is the member picked in touchAction before this request; its
				// name replaces ${member} in the template.
				String successInfo = TextUtil.replace(transferLeaderSuccess, "${member}",
						selectionPlayer.getPlayerName());
				getParent().addView(new InfoDialogView(successInfo));
				currentPage = res.getCurrPage();
				maxPage = res.getMaxPage();
				// For example, page 2 of 5 gives "2/5", which getButtonText shows on the
				// page-count button.
				pageNumber = new StringBuffer(String.valueOf(currentPage))
						.append("/").append(maxPage).toString();
				playerBeans = res.getMembers();
				titleBeans = res.getLegionTitleBeans();
				setMemberList();
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onLegionKickRes(LegionMembersResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				String successInfo = TextUtil.replace(kickMemberSuccess, "${member}",
						selectionPlayer.getPlayerName());
				currentPage = res.getCurrPage();
				maxPage = res.getMaxPage();
				pageNumber = new StringBuffer(String.valueOf(currentPage))
						.append("/").append(maxPage).toString();
				playerBeans = res.getMembers();
				titleBeans = res.getLegionTitleBeans();
				setMemberList();
				// Clears the grid selection, because the kicked member's cell now holds another
				// member or nothing.
				row = -1;
				column = -1;
				getParent().addView(new InfoDialogView(successInfo));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		 

		public void onLegionPromoteRes(LegionMembersResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				// On success with no bean, the list stays as it was and no dialog is shown.
				if (res != null && res.getBean() != null) {
					String successInfo = TextUtil.replace(legionPromoteSuccess, "${member}",
							selectionPlayer.getPlayerName());
					// ${title} takes the member's title from before the change, and ${newtitle}
					// takes the title from the reply's bean.
					successInfo = TextUtil.replace(successInfo, "${title}", String.valueOf(LegionTextInfo.getInstance().getLegionTitle(selectionPlayer.getLegionTitle())));
					successInfo = TextUtil.replace(successInfo, "${newtitle}", String.valueOf(LegionTextInfo.getInstance().getLegionTitle(res.getBean().getLegionTitle())));
					playerBeans = res.getMembers();
					titleBeans = res.getLegionTitleBeans();
					currentPage = res.getCurrPage();
					maxPage = res.getMaxPage();
					pageNumber = new StringBuffer(String.valueOf(currentPage))//$NON-NLS-1$
							.append("/").append(maxPage).toString(); //$NON-NLS-1$
					setMemberList();
					getParent().addView(new InfoDialogView(successInfo));
				}
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onLegionMembersRes(LegionMembersResponse res) {
			// Only a reply asked for by doRequest is used. Clearing the flag here makes any later
			// unrequested members reply get ignored.
			if (getMemberList) {
				getMemberList = false;
				getParent().removeView(getParent().getCurrentView());
				if (res.get_ok() == 1) {
					currentPage = res.getCurrPage();
					maxPage = res.getMaxPage();
					pageNumber = new StringBuffer(String.valueOf(currentPage))//$NON-NLS-1$
							.append("/").append(maxPage).toString(); //$NON-NLS-1$
					playerBeans = res.getMembers();
					titleBeans = res.getLegionTitleBeans();
					setMemberList();
				}else{
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		}

		
	};
	private LegionBean legion;
	private PlayerInfoBean[] playerBeans;
	private MemberTitleBean[] titleBeans;
	private int currentPage;
	private int maxPage;
	private String pageNumber;
	private Properties properties;
	private boolean getMemberList;
	private PlayerInfoBean selectionPlayer;  //当前选择的成员
	/**
	 * These three templates are read from properties in init and used only by the reply handlers.
	 */
	private String transferLeaderSuccess;
	private String legionPromoteSuccess;
	private String kickMemberSuccess;
	private GridComponent gridCom;
	private ListComponent listCom;

	public LegionMemberView(LegionBean legion, PlayerInfoBean[] playerBeans,
			MemberTitleBean[] titleBeans, int currentPage, int maxPage,
			Properties properties) {
		// Loads the layout resource that the label constants refer to.
		super("legion_member_list.bin");
		this.legion = legion;
		this.playerBeans = playerBeans;
		this.titleBeans = titleBeans;
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		this.pageNumber = new StringBuffer(String.valueOf(currentPage)).append(
				"/").append(maxPage).toString(); //$NON-NLS-1$
		this.properties = properties;
	}

	/**
	 * Exactly one of listCom and gridCom is set here, depending on the machine type, and later
	 * code checks the same flag or tests for null. The handler is registered first, so replies are
	 * caught as soon as the view is up.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
        ((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_PAGE_COUNT))
				.setModel(this);
		if(GameMIDlet.isMinMachineType){
			((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
			listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		}else{
			gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
		}
		setMemberList();
		transferLeaderSuccess = properties.getProperties("legion_member.转让团长成功提示");
		legionPromoteSuccess = properties.getProperties("legion_member.提升官职成功提示");
		kickMemberSuccess = properties.getProperties("legion_member.请出军团成功提示");
		
	}

	/**
	 * When playerBeans is null, rows stays empty and only the buttons are refreshed. Each row view
	 * is laid out to the width of the list or a grid cell.
	 */
	private void setMemberList() {
		rows.removeAllElements();
		if (playerBeans != null) {
			int width = 0;
			if(GameMIDlet.isMinMachineType){
				width = listCom.getWidth();
			}else{
				width = gridCom.getGridWidth();
			}
			for (int i = 0; i < playerBeans.length; i++) {
				LegionMemberRowView row = new LegionMemberRowView(
						playerBeans[i]);
				row.init(getImages(), width, this);
				rows.addElement(row);
			}
			if(GameMIDlet.isMinMachineType){
				listCom.reset();
			}else{
				// The grid page count rounds up. For example, 3 columns by 4 rows gives 12 cells,
				// and 25 members give 25/12 = 2 with remainder 1, so 3 pages. No members gives 0.
				int num = gridCom.getColumn() * gridCom.getRow();
				gridMaxPage = rows.size() / num;
				if (rows.size() % num != 0) {
					gridMaxPage++;
				}
			}
		}
		refreshBtnStatus();
	}

	/**
	 * Sorts playerBeans in place, swapping neighbours so that lower getLegionTitle values move
	 * toward the front.
	 */
	private void sortMemberList() {
		for(int i=playerBeans.length-1;i>1;i--){
			for(int j=0;j<i;j++){
				if(playerBeans[j].getLegionTitle()>playerBeans[j+1].getLegionTitle()){
					PlayerInfoBean playerBean = playerBeans[j];
					playerBeans[j] = playerBeans[j+1];
					playerBeans[j+1] = playerBean;
				}
			}
		}
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) obj;
			if (btn.getLabel() != null) {
				if (LABEL_BUTTON_CLOSE.equals(btn.getLabel())) {
					getParent().removeView(this);
					// After closing, the shared tab manager is cleared as well.
					LegionViewManager.getInstance().clear();
				} else if (LABEL_BUTTON_FIRST_PAGE.equals(btn.getLabel())) {
					doRequest(1);
				} else if (LABEL_BUTTON_PREVIOUS_PAGE.equals(btn.getLabel())) {
					// Pages are 1-based, since first page sends 1 and last page sends maxPage.
					// refreshBtnStatus disables these buttons at the ends of the range.
					doRequest(currentPage - 1);
				} else if (LABEL_BUTTON_NEXT_PAGE.equals(btn.getLabel())) {
					doRequest(currentPage + 1);
				} else if (LABEL_BUTTON_LAST_PAGE.equals(btn.getLabel())) {
					doRequest(maxPage);
				}
			}
		} else if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			row = grid.getRow();
			column = grid.getColumn();
			// Turns the grid page, row and column into an index within the current member page.
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(),
					grid.getRow(), grid.getColumn());
			// The last grid page can have empty cells, and their index is past the end of the
			// array, so nothing opens for them.
			if (playerBeans != null && index < playerBeans.length) {
				selectionPlayer = playerBeans[index];
				getParent().addView(
						new LegionMemberInfoView(playerBeans[index], legion,
								titleBeans, currentPage, properties));
			}
		} else if (obj instanceof Row) {
			Row r = (Row) obj;
			int  index  = r.getIndex();
			if (playerBeans != null && index < playerBeans.length) {
				selectionPlayer = playerBeans[index];
				getParent().addView(
						new LegionMemberInfoView(playerBeans[index], legion,
								titleBeans, currentPage, properties));
			}
		} else if (obj instanceof Tab) {
			Tab tab = (Tab) obj;
			int tabIndex = tab.getIndex();
			// Switching tabs is handed to the shared manager, which receives this view and the
			// chosen tab index.
			LegionViewManager.getInstance().open(getParent(), this, tabIndex);
		}
	}

	public int getSelectedIndex(TabComponent com) {
		return TAB_INDEX;
	}

	public int getTabNum(TabComponent com) {
		// The tab count and tab texts come from the manager, so every legion view shows the same
		// tab bar.
		return LegionViewManager.getInstance().getTabNames().length;
	}

	public void paintTabContent(TabComponent com, Graphics g, int tabIndex,
			int x, int y, int width, int height) {
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public String getTabText(TabComponent com, int index) {
		return LegionViewManager.getInstance().getTabNames()[index];
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public int getSelectedColumn(GridComponent com) {
		return column;
	}

	public int getSelectedRow(GridComponent com) {
		return row;
	}

	public int getMaxPage(GridComponent com) {
		return gridMaxPage;
	}

	public void paintContent(GridComponent com, Graphics g, int page, int row,
			int column, boolean focused, int x, int y, int width, int height) {
		// Cells past the last row view are left blank.
		int index = GridUtil.getIndex(com, page, row, column);
		if (index < rows.size()) {
			((LegionMemberRowView) rows.elementAt(index)).paint(g, x, y,
					focused);
		}
	}

	public String getButtonText(ButtonComponent btn) {
		// Only the page-count button shows dynamic text; any other button gets an empty string.
		return LABEL_BUTTON_PAGE_COUNT.equals(btn.getLabel()) ? pageNumber : "";
	}

	public void paintOnComponent(Component com, boolean focused, Graphics g,
			int x, int y, int width, int height) {
	} 

	/**
	 * Sets the flag before sending, so onLegionMembersRes accepts the reply. The loading view
	 * added here is the top view that the handler later removes.
	 */
	public void doRequest(int page) {
		getMemberList = true;
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().legion_members(page);
	}

	/**
	 * For example, page 1 of 3 disables first and previous and enables next and last. With a
	 * single page, all four are disabled.
	 */
	public void refreshBtnStatus() {
		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_FIRST_PAGE))
				.setEnable(maxPage > 1 && currentPage != 1);
		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_PREVIOUS_PAGE))
				.setEnable(currentPage > 1);
		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_NEXT_PAGE))
				.setEnable(maxPage > 1 && currentPage != maxPage);
		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_LAST_PAGE))
				.setEnable(currentPage < maxPage);
	}

	/**
	 * Indexes past the last row view get height 0.
	 */
	public int getRowHeight(ListComponent com, int index) {
		return index < rows.size() ? ((LegionMemberRowView) rows
				.elementAt(index)).getHeight() : 0;
	}

	public int getRowNum(ListComponent com) {
		return rows.size();
	}

	/**
	 * Touch coordinates pass to the components with a 0,0 offset. The grid gets them only when it
	 * has more than one page, and the view's own handling runs last.
	 */
	protected void pointerPressed(int x, int y) {
		if(listCom != null){
			listCom.pointerPressed(0, 0, x, y);
		}
		if(gridMaxPage > 1 && gridCom != null) {
			gridCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if(listCom != null){
			listCom.pointerReleased(0, 0, x, y);
		}
		if(gridMaxPage > 1 && gridCom != null) {
			gridCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		if (listCom != null) {
			listCom.pointerDragged(0, 0, x, y);
		}
		if (gridMaxPage > 1 && gridCom != null) {
			gridCom.pointerDragged(true, 0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	/**
	 * Entries past the last row view are not painted, just as in the grid's paintContent.
	 */
	public void paintListContent(ListComponent com, Graphics g, int index,
			boolean focused, int x, int y, int width, int height) {
		if (index < rows.size()) {
			((LegionMemberRowView) rows.elementAt(index)).paint(g, x, y,
					focused);
		}
	}
}
