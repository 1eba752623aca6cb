/*
 * Shows one page of another nation's fiefs for a city and pages through them by asking the server
 * for other pages. The constructor takes a page the caller already has, and init registers the
 * server handler, binds the list and page-count button to this view as models, and builds one
 * EnemyFiefRowView per bean through setFiefList. The paging buttons and the typed page number all
 * go through doRequest, which sets getEnemyFiefs, shows a LoadingView and sends the request. The
 * handler acts only while that flag is set: it removes the top view, stores the new page and
 * rebuilds the rows. release unregisters the handler.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.city.FiefsPageResponse;
import com.common.valueObject.FiefInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.PageRequestModel;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 查看敌国城池
 */
public class EnemyFiefListView extends DefaultView implements ListModel, ButtonModel, PageRequestModel{

	// 关闭按钮
	private String LABEL_BUTTON_CLOSE = "关闭";
	// 列表
	private String LABEL_LIST = "列表";
	// 第一页按钮
	private String LABEL_BUTTON_FIRST_PAGE = "第一页";
	// 上一页按钮 
	private String LABEL_BUTTON_PREVIOUS_PAGE = "上一页";	
	// 下一页按钮
	private String LABEL_BUTTON_NEXT_PAGE = "下一页";	
	// 最后页按钮
	private String LABEL_BUTTON_LAST_PAGE = "最末页";
	// 页码按钮
	private String LABEL_BUTTON_PAGE_COUNT = "页码";
	// 搜索按钮
	private final String LABEL_BUTTON_SEARCH = "搜索";
	
	/**
	 * Row views built by setFiefList from fiefBeans; the list's row count, row heights, painting
	 * and row taps all read this Vector, so its indexes match the list rows.
	 */
	private Vector rows = new Vector();	
	
	// 服务器消息处理
	private ClientEventHandler handler = new ClientEventHandler() {
		
		// Runs for fiefs-page responses delivered through the handler manager; the getEnemyFiefs
		// flag limits it to answers this view asked for, and clearing it first means later
		// responses are ignored until doRequest sets it again.
		public void onCityGetFiefsPagesRes(FiefsPageResponse res) {
			if (getEnemyFiefs) {
				getEnemyFiefs = false;
				// Removes whatever view is on top, which is expected to be the LoadingView that
				// doRequest added, before showing the new page or an error dialog.
				getParent().removeView(getParent().getCurrentView());
				
				if(res.get_ok() == 1){
					currentPage = res.getCurrPage();
					maxPage = res.getMaxPage();
					// Label is current over max, so page 3 of 7 shows as 3/7.
					pageNumber = new StringBuffer(String.valueOf(currentPage)).append("/").append(maxPage).toString();
					fiefBeans = res.getFiefs();
					// Clears any typed target page and disables search, since a typed number no
					// longer applies to the newly shown page.
					gotoPage = 0;
					// 禁用搜索
					if (searchBtn != null) {
						searchBtn.setEnable(false);
					}
					setFiefList();
				}else{
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		} 
	};
	
	// 城ID
	private int cityID;
	// 	国家ID
	private int nationID;
	// 城池
	private FiefInfoBean[] fiefBeans;	
	// 当前页
	private int currentPage;
	// 总页数
	private int maxPage;	
	// 页码
	private String pageNumber;
	// 是否请求敌方城池列表
	private boolean getEnemyFiefs;
	// 待转到的页
	private int gotoPage;
	// 页码搜索按钮
	private ButtonComponent searchBtn;
	// 列表控件
	private ListComponent listCom;
	
	/**
	 * Takes a page the caller already fetched, so nothing is requested on opening; nationID is
	 * passed on to EnemyFiefInfoView and cityID to each page request.
	 */
	public EnemyFiefListView(int nationID,
							 int cityID, 
							 FiefInfoBean[] fiefBeans, 
							 int currentPage, 
							 int maxPage) {
		super("enemy_fief_list.bin");
		
		this.nationID = nationID;
		this.cityID = cityID;
		this.fiefBeans = fiefBeans;
		// 当前页码
		this.currentPage = currentPage;
		// 最大页码
		this.maxPage = maxPage;
		// 页码显示
		pageNumber = new StringBuffer(String.valueOf(currentPage)).append("/").append(maxPage).toString();
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		// Registers the handler so page responses reach this view; release removes it again.
		EventHandlerManager.getInstance().addHandler(handler);		
		
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PAGE_COUNT)).setModel(this);
		
		searchBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_SEARCH);
		// 禁用搜索
		searchBtn.setEnable(false);

		listCom = (ListComponent)ui.getComponent(LABEL_LIST);		

		// listCom must be set before this call, because setFiefList reads its width for every row.
		setFiefList();
	}
	
	/**
	 * 设置城池列表
	 */
	private void setFiefList(){
		// Old rows are dropped first, so a null fiefBeans leaves an empty list.
		rows.removeAllElements();
		if (fiefBeans != null) {			
			for (int i = 0; i < fiefBeans.length; i++) {
				EnemyFiefRowView object = new EnemyFiefRowView(fiefBeans[i]);
				object.init(getImages(), listCom.getWidth(), this);
				rows.addElement(object);
			}
			
			// Resets the list after the rows change; this is skipped when fiefBeans is null.
			listCom.reset();
		}
		
		// Button states are refreshed even when there are no beans.
		refreshBtnStatus();
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;			
			if (button.getLabel() != null) {
				if (LABEL_BUTTON_CLOSE.equals(button.getLabel())) {
					getParent().removeView(this);
				} else if (LABEL_BUTTON_PAGE_COUNT.equals(button.getLabel())) {
					TextInput textInput = TextInputFactory.getTextInput();
					textInput.setListener(new TextInputListener() {
						public void input(String str) {
							try {
								// A non-number throws NumberFormatException, which is printed and
								// leaves gotoPage, the label and the search button as they were.
								int page = Integer.parseInt(str);
								// Accepts 1 to maxPage except the current page: with currentPage 2
								// and maxPage 5, typing 4 sets gotoPage to 4 and the label to 4
								// and enables search, while typing 2, 0 or 6 puts the label back
								// to 2/5 and disables search.
								if (page > 0 
										&& page <= maxPage
										&& page != currentPage) {	// 不能跳转到当前所在页
									gotoPage = page;
									pageNumber = String.valueOf(gotoPage);
									// 启用搜索
									searchBtn.setEnable(true);
								} else {
									pageNumber = new StringBuffer(String.valueOf(currentPage)).append("/").append(maxPage).toString();
									// 禁用搜索
									searchBtn.setEnable(false);
								}
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
					});
					// Opens text input prefilled with the current page; the listener above handles
					// the returned text.
					textInput.toInput(1, 5, String.valueOf(currentPage));
				} else if (LABEL_BUTTON_FIRST_PAGE.equals(button.getLabel())) {
					doRequest(1);	
				} else if (LABEL_BUTTON_PREVIOUS_PAGE.equals(button.getLabel())) {// 上一页
					// Previous and next ask for currentPage minus or plus one; refreshBtnStatus
					// disables these buttons at the ends of the page range.
					doRequest(currentPage - 1);
				} else if (LABEL_BUTTON_NEXT_PAGE.equals(button.getLabel())) {	// 下一页
					doRequest(currentPage + 1);
				} else if (LABEL_BUTTON_LAST_PAGE.equals(button.getLabel())) {	// 最末页	
					doRequest(maxPage);
				} else if (LABEL_BUTTON_SEARCH.equals(button.getLabel()) && gotoPage > 0) {	// 页码搜索
					doRequest(gotoPage);
				}
			}

		} else if (obj instanceof Row) {
			Row row = (Row)obj;
			int rowIndex = row.getIndex();
			
			// A tap past the end of rows does nothing; otherwise the tapped row's bean opens an
			// EnemyFiefInfoView.
			if(rowIndex < rows.size()){
				getParent().addView(new EnemyFiefInfoView(nationID, ((EnemyFiefRowView)rows.elementAt(rowIndex)).getFiefBean()));
			}
		}
	}
	
	/**
	 * No bounds check here, so row must be below getRowNum.
	 */
	public int getRowHeight(ListComponent component, int row) {
		return ((EnemyFiefRowView)rows.elementAt(row)).getHeight();
	}

	public int getRowNum(ListComponent component) {
		return rows.size();
	}

	/**
	 * Each pointer event goes to the list at zero offset first, then to the base view.
	 */
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	public void paintListContent(ListComponent component, Graphics g, int row, boolean isFocus, int x, int y, int width, int height) {
		if (row < rows.size()) {
			((EnemyFiefRowView)rows.elementAt(row)).paint(g, x, y, isFocus);
		}
	}

	/**
	 * Only the page-count button gets text, the current pageNumber; any other button gets an empty
	 * string.
	 */
	public String getButtonText(ButtonComponent component) {
		if (LABEL_BUTTON_PAGE_COUNT.equals(component.getLabel())) {
			return pageNumber;
		}
		return "";
	}

	public void paintOnComponent(Component component, boolean onFocused, Graphics g, int x, int y, int width, int height) {
	}

	public void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	/**
	 * The parameter shadows the field: it is the page to fetch, while the field currentPage
	 * changes only when the response arrives.
	 */
	public void doRequest(int currentPage) {
		// 发送列出城池请求
		getEnemyFiefs = true;
		// Because getEnemyFiefs is set, the handler accepts the response and removes this
		// LoadingView.
		getParent().addView(new LoadingView());		
		GameMIDlet.getGameNet().getFactory().city_getFiefsPages(cityID, currentPage);
	}
	
	/**
	 * With currentPage 1 and maxPage 3, first and previous are disabled and next and last enabled;
	 * with maxPage 1 all four are disabled. It reads components through getUI, so it must run
	 * after init.
	 */
	public void refreshBtnStatus() {
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_FIRST_PAGE)).setEnable(maxPage > 1 && currentPage != 1);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_PREVIOUS_PAGE)).setEnable(currentPage > 1);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_NEXT_PAGE)).setEnable(maxPage > 1 && currentPage != maxPage);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_LAST_PAGE)).setEnable(currentPage < maxPage);
	}
}
