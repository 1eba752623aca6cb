/*
 * Shows one page of a nation's enemy cities with paging buttons; tapping a city requests that
 * city's fiefs and opens a fief list. Page data comes first from the constructor and later from
 * network responses delivered to the anonymous handler, which init registers and release removes.
 * doRequest and a row tap each set a flag (getEnemyCity or pageFiefRequest), push a LoadingView
 * and then issue a request. The matching response callback acts only while its flag is set: it
 * clears the flag, removes the loading view, and then either rebuilds the rows or opens a dialog
 * or the next view. setCityList rebuilds the EnemyCityRowView rows from cityBeans and refreshes
 * which paging buttons are enabled.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.city.FiefsPageResponse;
import com.common.controller.map.CitysResponse;
import com.common.valueObject.SimpleCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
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
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class EnemyCityListView extends DefaultView implements ListModel ,
												ButtonModel,PageRequestModel{
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";
	private String LABEL_BUTTON_FIRST_PAGE = "第一页";
	private String LABEL_BUTTON_PREVIOUS_PAGE = "上一页";
	private String LABEL_BUTTON_NEXT_PAGE = "下一页";
	private String LABEL_BUTTON_LAST_PAGE = "最末页";
	private String LABEL_BUTTON_PAGE_COUNT = "页码";

	private ListComponent listCom;
	private Properties properties;
	/**
	 * Holds EnemyCityRowView instances, one per entry of cityBeans, and is rebuilt by setCityList.
	 */
	private Vector rows = new Vector();

	private SimpleCityBean[] cityBeans;
	private int nationID;
	
	private int currentPage;
	private int maxPage;
	/**
	 * Set by doRequest so that onMapEnemyCitysRes handles only responses this view asked for.
	 */
	private boolean getEnemyCity;
	/**
	 * Text of the page-count button as "current/max", for example "2/5".
	 */
	private String pageNumber;
	
	private int initPage = 1;//城池所有封地的请求页数	
	/**
	 * Set by a row tap so that onCityGetFiefsPagesRes reacts only to this view's own fief request.
	 */
	private boolean pageFiefRequest;
	/**
	 * Kept until the fief response arrives, because the response is passed to EnemyFiefListView
	 * together with this id.
	 */
	private int selectionCityId;
	
	public EnemyCityListView(int nationID,
			int currentPage, int maxPage, SimpleCityBean[] cityBeans) {
		super("enemy_city_list.bin");

		this.nationID = nationID;		
		this.cityBeans = cityBeans;
		
		this.currentPage = currentPage;
		this.maxPage = maxPage;		
		pageNumber = String.valueOf(currentPage) + "/" + String.valueOf(maxPage);		
	}

	protected void init(UI ui, Hashtable imgs, int width, int height) {
		try {	
			// The handler is a field initializer declared further down; it is already set when the
			// constructor finishes, so it is non-null here.
			EventHandlerManager.getInstance().addHandler(handler);
			((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
			((ButtonComponent) ui.getComponent(LABEL_BUTTON_PAGE_COUNT)).setModel(this);
			
			listCom = ((ListComponent) ui.getComponent(LABEL_LIST));
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-fight.properties", "utf-8");
			
			setCityList();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void setCityList(){
		// Old rows are cleared first; with null cityBeans the list ends up empty, but the button
		// states are still refreshed.
		rows.removeAllElements();
		if (cityBeans != null) {
			for (int i = 0; i < cityBeans.length; i++) {
				EnemyCityRowView row = new EnemyCityRowView(nationID, cityBeans[i]);
				row.init(getImages(), properties, listCom.getWidth(), this);
				rows.addElement(row);
			}
			listCom.reset();
		}
		refreshBtnStatus();
	}

	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent buttonCom = ((ButtonComponent) object);

			if (buttonCom.getLabel() != null) {
				if (LABEL_BUTTON_CLOSE.equals(buttonCom.getLabel())) {
					getParent().removeView(this);
				} else if(LABEL_BUTTON_FIRST_PAGE.equals(buttonCom.getLabel())){
					// Page targets derive from currentPage and maxPage; refreshBtnStatus disables
					// the buttons that would step outside 1 to maxPage.
					doRequest(1);
				}else if(LABEL_BUTTON_PREVIOUS_PAGE.equals(buttonCom.getLabel())){
					doRequest(currentPage-1);
				}else if(LABEL_BUTTON_NEXT_PAGE.equals(buttonCom.getLabel())){
					doRequest(currentPage+1);
				}else if(LABEL_BUTTON_LAST_PAGE.equals(buttonCom.getLabel())){
					doRequest(maxPage);
				}
			}
		} else if (object instanceof Row) {
			int index = ((Row) object).getIndex();
			// Taps past the end of rows or on null city entries send no request.
			if (index < rows.size() && cityBeans[index] != null) {	
				pageFiefRequest = true;				
				selectionCityId = cityBeans[index].getId();			
				
				getParent().addView(new LoadingView());
				// Always asks for initPage, so the fief list opens at its first page.
				GameMIDlet.getGameNet().getFactory()
				.city_getFiefsPages(selectionCityId, initPage);
			}
		}

	}
	
	public int getRowHeight(ListComponent listCom, int rowIndex) {
		// Out-of-range indexes get height 0, not an exception.
		return rowIndex < rows.size() ? ((EnemyCityRowView) rows.elementAt(rowIndex))
				.getHeight() : 0;
	}
	
	public int getRowNum(ListComponent listCom) {
		return rows.size();
	}
	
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

	public void paintListContent(ListComponent listCom, Graphics g, int index,
			boolean selected, int x, int y, int w, int h) {
		if (index < rows.size()) {
			((EnemyCityRowView) rows.elementAt(index)).paint(g, x, y,
					selected);
		}
	}

	public void doRequest(int pageIndex) {
		getEnemyCity = true;
		getParent().addView(new LoadingView());
		// The response arrives later in onMapEnemyCitysRes, which updates the paging state and the
		// rows.
		GameMIDlet.getGameNet().getFactory().map_enemyCitys(FieldManager.getInstance().getLastId(), nationID, pageIndex);		
	}
	
	/**
	 * With currentPage 1 and maxPage 3, First and Previous are disabled while Next and Last are
	 * enabled; with maxPage 1, all four are disabled.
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
	
	public void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	public String getButtonText(ButtonComponent buttonCom) {
		// Only the page-count button shows text; every other button using this model gets an empty
		// string.
		return LABEL_BUTTON_PAGE_COUNT.equals(buttonCom.getLabel())?pageNumber:"";
	}

	/**
	 * The ButtonModel paint hook draws nothing, so buttons show only their layout look.
	 */
	public void paintOnComponent(Component com, boolean selected, Graphics g,
			int x, int y, int w, int h) {
		
	}
	
	
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onMapEnemyCitysRes(CitysResponse res) {
			if(getEnemyCity){
				getEnemyCity = false;
				// Removes the top view without checking its type, relying on it being the
				// LoadingView pushed by doRequest.
				getParent().removeView(getParent().getCurrentView());
				if(res.get_ok() == 1){	
					EnemyCityListView.this.currentPage = res.getCurrPage();
					EnemyCityListView.this.maxPage = res.getMaxPage();	
					// Page text is rebuilt from the response so the button shows the page the
					// server returned.
					pageNumber = String.valueOf(currentPage) + "/" + String.valueOf(maxPage);		
					
					cityBeans = res.getCitys();
					setCityList();
				}else{
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		};
		
		public void onCityGetFiefsPagesRes(FiefsPageResponse res){
			if(pageFiefRequest){
				pageFiefRequest = false;				
				
				// The top view is removed only if it is still the loading view pushed by the row
				// tap.
				if (getParent().getCurrentView() instanceof LoadingView) {
					getParent().removeView(
							getParent().getCurrentView());
				}
				
				if(res.get_ok() == 1){
					// The new view gets the nation, the selected city and the first page of fiefs
					// with its paging numbers; this list stays underneath.
					getParent().addView(new EnemyFiefListView(nationID, selectionCityId,
							res.getFiefs(),res.getCurrPage(),res.getMaxPage()));	
				}else{					
					getParent().addView(
							new InfoDialogView(res.get_errorMsg()));
				}
			}
		}
	};

}
