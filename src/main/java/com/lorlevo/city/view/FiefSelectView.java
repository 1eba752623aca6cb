/*
 * Shows one server page of fiefs for a city, either as a scrollable list on small machines or as a
 * paged grid otherwise, and lets the player open a fief's info view, expel a fief, or move between
 * server pages. The constructor takes the first page's data, and init loads the localized texts,
 * makes this view the model of the page-count button and of either the list or the grid, and
 * builds the rows through setFiefList. Paging buttons call doRequest, which sets gettingMore and
 * pushes a LoadingView. The handler's page response pops that view, updates currentPage, maxPage
 * and the page text, and rebuilds the rows. The handler is registered in init and removed in
 * release.
 */
package com.lorlevo.city.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.city.FiefsPageResponse;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FiefInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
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
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class FiefSelectView extends DefaultView implements GridModel,
		ListModel, ButtonModel, PageRequestModel {
	/**
	 * Filled from the properties file in init; they stay null if that file fails to load.
	 */
	private String expelFiefFaild, expelFiefError, expelFiefSuccess,
			nameFormat;
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_COLLECT = "收藏";
	private String LABEL_BUTTON_CHECK = "侦查";
	private String LABEL_BUTTON_BANISH = "驱逐";
	private String LABEL_BUTTON_ROB = "掠夺";
	private final String LABEL_GRID = "网格";
	private String LABEL_LIST = "列表";
	private String LABEL_BUTTON_FIRST_PAGE = "第一页";
	private String LABEL_BUTTON_PREVIOUS_PAGE = "上一页";
	private String LABEL_BUTTON_NEXT_PAGE = "下一页";
	private String LABEL_BUTTON_LAST_PAGE = "最末页";
	private String LABEL_BUTTON_PAGE_COUNT = "页码";
	/**
	 * FiefRow objects in the same order as beans, so a list row index or a grid cell index maps
	 * directly to an element here.
	 */
	private Vector rows = new Vector();
	private Properties properties;
	private ListComponent listCom;
	private GridComponent gridCom;

	/**
	 * Grid cell of the last tapped fief, or -1 before any tap; handed back to the grid as its
	 * selected cell.
	 */
	private int row = -1, column = -1;
	private String nation = "", nationFlag = "";
	private ClientEventHandler handler = new ClientEventHandler() {
		// The current view here is the LoadingView pushed when the expel request was sent, so it
		// is popped before the result dialog appears; on success the current page is fetched again
		// so the expelled fief drops out of the rows.
		public void onCityExpelFiefRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			getParent().addView(new InfoDialogView(res.get_ok() == 1 ? expelFiefSuccess : res.get_errorMsg()));
			if (res.get_ok() == 1) {
				doRequest(currentPage);
			}
		}

		public void onCityGetFiefsPagesRes(FiefsPageResponse res) {
			// Only a response to this view's own doRequest is handled; with gettingMore false the
			// response does nothing, so another screen's page request cannot replace these rows.
			if (FiefSelectView.this.gettingMore) {
				FiefSelectView.this.gettingMore = false;
				FiefSelectView.this.getParent().removeView(
						FiefSelectView.this.getParent().getCurrentView());
				if (res.get_ok() == 1) {
					FiefSelectView.this.currentPage = res.getCurrPage();
					FiefSelectView.this.maxPage = res.getMaxPage();
					// Page text shown on the page-count button, e.g. page 3 of 7 gives "3/7".
					FiefSelectView.this.pageNumber = new StringBuffer(String
							.valueOf(FiefSelectView.this.currentPage))
							.append("/").append(FiefSelectView.this.maxPage)
							.toString();
					FiefSelectView.this.beans = res.getFiefs();
					setFiefList();
				} else {
					FiefSelectView.this.getParent().addView(
							new InfoDialogView(res.get_errorMsg()));
				}
			}
		}
	};
	/**
	 * Fief last tapped in the list or grid; the expel button acts on it, and does nothing while it
	 * is null.
	 */
	private FiefInfoBean bean;
	private int nationId, cityId;
	private boolean gettingMore;
	private FiefInfoBean[] beans;
	private int currentPage;
	private int maxPage;
	/**
	 * Number of grid screens needed for the current rows, separate from the server's maxPage.
	 */
	private int gridMaxPage;
	private String pageNumber;

	public FiefSelectView(int nationId, int cityId, String nation,
			String nationFlag, FiefInfoBean[] beans, int currentPage, int maxPage) {
		super("city_fief_list.bin");
		this.nationId = nationId;
		this.cityId = cityId;
		this.nation = nation;
		this.nationFlag = nationFlag;
		this.beans = beans;
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		this.pageNumber = new StringBuffer(String.valueOf(currentPage))
				.append("/").append(maxPage).toString();
	}

	/**
	 * Routes taps: buttons run expel or paging, while a grid cell or list row opens that fief's
	 * info view.
	 */
	public void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_BANISH)) {
					// Expelling is refused with a message when the player's nation differs from
					// the nation whose list this is.
					if (Player.getInstance().getBean().getNationId() != this.nationId) {
						getParent().addView(new InfoDialogView(expelFiefFaild));
					} else if (this.bean != null) {
						FiefDataBean fief = FieldManager.getInstance()
								.getField(this.bean.getFiefId());
						// a fief found among the player's own fields cannot be expelled
						if (fief != null) {
							getParent().addView(new InfoDialogView(expelFiefError));
						} else {
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory()
									.city_expelFief(this.cityId,
											this.bean.getFiefId());
						}
					}
				} else if(LABEL_BUTTON_FIRST_PAGE.equals(button
                        .getLabel())){
                    doRequest(1);
                }else if(LABEL_BUTTON_PREVIOUS_PAGE.equals(button
                        .getLabel())){
                    doRequest(this.currentPage - 1);
                } else if(LABEL_BUTTON_NEXT_PAGE.equals(button
                        .getLabel())){
                    doRequest(this.currentPage + 1);
                }else if(LABEL_BUTTON_LAST_PAGE.equals(button
                        .getLabel())){
                    doRequest(this.maxPage);
                }else if (!button.getLabel().equals(LABEL_BUTTON_CHECK)) {
				    if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				        getParent().removeView(this);
				    }else if (!button.getLabel().equals(LABEL_BUTTON_COLLECT)) {
						if (button.getLabel().equals(LABEL_BUTTON_ROB)) {

						}
					}
				}
			}
		} else if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			// Cells past the end of rows, such as empty cells on a last grid screen, are ignored.
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(),
					grid.getRow(), grid.getColumn());
			if (index < this.rows.size()) {
				this.row = grid.getRow();
				this.column = grid.getColumn();
				FiefInfoBean fiefBean = ((FiefRow) this.rows.elementAt(index))
						.getFiefInfo();
				this.bean = fiefBean;
				if (fiefBean != null) {
					getParent().addView(
							new FiefInfoView(this.nationId, nation, nationFlag,
									fiefBean));
				}
			}
		} else if (obj instanceof Row) {
			Row row = (Row) obj;
			int index = row.getIndex();
			if (index < this.rows.size()) {
				FiefInfoBean fiefBean = ((FiefRow) this.rows.elementAt(index))
						.getFiefInfo();
				this.bean = fiefBean;
				if (fiefBean != null) {
					getParent().addView(
							new FiefInfoView(this.nationId, nation, nationFlag,
									fiefBean));
				}
			}
		}
	}

	protected void init(UI ui, Hashtable images, int screenWidth,
			int screenHeight) {
		// Registered before any request can be sent from this view, so no response is missed.
		EventHandlerManager.getInstance().addHandler(this.handler);

		try {
			this.properties = Properties.create(new StringBuffer(String
					.valueOf(GameMIDlet.getLanguagePath())).append(
					"ui-city.properties").toString(), "utf-8");
			this.nameFormat = this.properties
					.getProperties("field_select.玩家名称格式");
			this.expelFiefSuccess = this.properties
					.getProperties("field_select.驱逐成功");
			this.expelFiefFaild = this.properties
					.getProperties("field_select.驱逐其他国家");
			this.expelFiefError = this.properties
					.getProperties("field_select.驱逐自己封地");

			((ButtonComponent) ui.getComponent(this.LABEL_BUTTON_PAGE_COUNT))
					.setModel(this);
            // Only one of listCom and gridCom is set; the other stays null, which the pointer
            // methods test before forwarding events.
            if (GameMIDlet.isMinMachineType){
                ((ListComponent) ui.getComponent(this.LABEL_LIST)).setModel(this);
                listCom = ((ListComponent) ui.getComponent(this.LABEL_LIST));
            }   
            else{
                this.gridCom = (GridComponent) ui.getComponent("网格");
                this.gridCom.setModel(this);
            }

			// Must run after the component above is bound, because the row width comes from it.
			setFiefList();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void setFiefList() {
		this.rows.removeAllElements();

		if (this.beans != null) {
		    int w;
            // Each row is laid out to the width of the active component.
            if (GameMIDlet.isMinMachineType)
                w = this.listCom.getWidth();
            else
                w= this.gridCom.getGridWidth();
            
			for (int i = 0; i < this.beans.length; i++) {
				FiefRow row = new FiefRow(this.beans[i], this.properties);
				row.init(getImages(), w);
				this.rows.addElement(row);
			}

			if (GameMIDlet.isMinMachineType){
	            this.listCom.reset();
            }
            else{
                // Rounds up, e.g. 3 columns by 2 rows gives 6 cells per screen, and 13 rows gives
                // 13 / 6 = 2 with remainder 1, so 3 grid screens.
                int gridSize = this.gridCom.getColumn() * this.gridCom.getRow();
                gridMaxPage = this.rows.size() / gridSize;
                if (this.rows.size() % gridSize != 0)
                    gridMaxPage++;
            }
		}
		// Runs even when beans is null, so the paging buttons always match currentPage and
		// maxPage.
		refreshBtnStatus();

	}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(this.handler);
	}

	public int getMaxPage(GridComponent component) {
		return gridMaxPage;
	}

	public int getSelectedColumn(GridComponent component) {
		return this.column;
	}

	public int getSelectedRow(GridComponent component) {
		return this.row;
	}

	public void paintContent(GridComponent component, Graphics g, int page,
			int row, int column, boolean focused, int offsetX, int offsetY,
			int width, int height) {
		int index = GridUtil.getIndex(component, page, row, column);
		if (index < this.rows.size()) {
			 ((FiefRow) this.rows.elementAt(index)).paint(g, offsetX,
					offsetY, focused);
		}
	}

	/**
	 * Only the page-count button gets text, the "current/max" string.
	 */
	public String getButtonText(ButtonComponent component) {
		return LABEL_BUTTON_PAGE_COUNT.equals(component.getLabel()) ? pageNumber
				: "";
	}

	public void paintOnComponent(Component component, boolean onFocused,
			Graphics g, int offsetX, int offsetY, int width, int height) {
	}

    /**
     * No range check on page; it stays within 1..maxPage only because refreshBtnStatus disables
     * the buttons that would step outside it.
     */
    public void doRequest(int page) {
        gettingMore = true;
        getParent().addView(new LoadingView());
        GameMIDlet.getGameNet().getFactory().city_getFiefsPages(this.cityId, page);
    }

    /**
     * E.g. page 1 of 1 disables all four buttons, page 1 of 3 enables only next and last, and page
     * 2 of 3 enables all four.
     */
    public void refreshBtnStatus() {
        ((ButtonComponent) getUI().getComponent(LABEL_BUTTON_FIRST_PAGE)).setEnable(maxPage > 1 && currentPage != 1);
        ((ButtonComponent) getUI().getComponent(LABEL_BUTTON_PREVIOUS_PAGE)).setEnable(currentPage > 1);
        ((ButtonComponent) getUI().getComponent(LABEL_BUTTON_NEXT_PAGE)).setEnable(maxPage > 1 && currentPage != maxPage);
        ((ButtonComponent) getUI().getComponent(LABEL_BUTTON_LAST_PAGE)).setEnable(currentPage < maxPage);
    }

	public int getRowHeight(ListComponent component, int row) {
		return row < this.rows.size() ?  ((FiefRow) this.rows.elementAt(row))
				.getHeight() : 0;
	}

	public int getRowNum(ListComponent component) {
		return this.rows.size();
	}

	/**
	 * The grid only gets pointer events when it has more than one screen to swipe between; the
	 * superclass then handles the rest of the view.
	 */
	protected void pointerPressed(int x, int y) {
	    if (this.listCom!=null)
	        this.listCom.pointerPressed(0,0,  x, y);
	    if (gridMaxPage > 1 && gridCom!=null)
	        this.gridCom.pointerPressed(0,0,  x, y);

		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
	    if (this.listCom!=null)
	        this.listCom.pointerReleased(0,0,  x, y);
	    if (gridMaxPage > 1  && gridCom!=null)
	        this.gridCom.pointerReleased(0,0,  x, y);

		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
	    if (this.listCom!=null)
	        this.listCom.pointerDragged(0, 0, x, y);
	    if (gridMaxPage > 1  && gridCom!=null)
	        this.gridCom.pointerDragged(true, 0, 0, x, y);

	    super.pointerDragged(x, y);
	}

	/**
	 * Rows are painted at the offset the list gives; rows past the end are skipped.
	 */
	public void paintListContent(ListComponent component, Graphics g, int row,
			boolean focused, int offsetX, int offsetY, int width, int height) {
		if (row < this.rows.size()) {
			((FiefRow) this.rows.elementAt(row)).paint(g, offsetX, offsetY,
					focused);
		}
	}
}
