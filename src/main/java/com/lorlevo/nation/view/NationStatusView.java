/*
 * Screen that shows a paged list of nation status entries under a tab bar, acting as the list, tab
 * and row-callback model for its own layout. init registers a network handler, loads tab names and
 * builds a NationStatusRow for each starting bean. Touching GetMore raises gettingMore and
 * requests the next page; the handler accepts a page response only while that flag is set and
 * appends the new rows. Row presses and releases are passed on to the row at the touched index,
 * which calls back doNationStatusAction. That either requests a battle report behind a LoadingView
 * or opens hero selection to join a battle. release unregisters the handler.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.nation.NationStatResponse;
import com.common.valueObject.NationStatBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.JoinStationBattleMission;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.nation.object.NationManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class NationStatusView extends DefaultView implements ListModel,
		MoreListModel, TabModel,NationStatusRowModel {

	public static final int TAB_INDEX = 2;
	private final String LABEL_TAB = "标签";
    private final String LABEL_LIST = "列表";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    /**
     * Holds one NationStatusRow per bean; pages only ever append to it and never replace it.
     */
    private Vector rows;

	private ClientEventHandler handler;
	private NationStatBean[] statusBeans;
	private int currentPage;
	private int maxPage;
	private boolean gettingMore;
	private ListComponent listCom;
	private Properties properties;
	/**
	 * Height of the most recently built row; getRowHeight returns it for every index.
	 */
	private int rowHeight;
	private String[] tabNames;
	
	public NationStatusView(NationStatBean[] statusBeans ,int currentPage,int maxPage) {
		super("nation_status.bin");
        rows = new Vector();

	    handler = new ClientEventHandler() {

			public void onBattleGetReportContentRes(
					BattleReportResponse response) {
				// Removes the current view, which is the LoadingView pushed by
				// doNationStatusAction unless another view was added since.
				getParent().removeView(getParent().getCurrentView());
				 if(response.get_ok()==1){
					 
					 // The report arrives in pieces that are joined in order. A successful
					 // response with no pieces closes the loading view without showing anything.
					 if(response.getContents() != null && response.getContents().length > 0) {
					        StringBuffer reportBuffer = new StringBuffer();
					        for(int i = 0; i < response.getContents().length; i++){
					        	reportBuffer.append(response.getContents()[i]);
					        }
	                    getParent().addView(new BattleFieldView(reportBuffer.toString(), true));
	                }
				 }else{
	                    getParent().addView(new InfoDialogView(response.get_errorMsg()));				 
				 }
			}

			public void onNationGetNationStatRes(
					final NationStatResponse response) {
				// Page responses are ignored unless this view asked for more; the flag is cleared
				// before the result is checked, so a failed request can be retried.
				if(gettingMore){
					gettingMore = false;
					 if(response.get_ok()==1){
						 // For example, with currentPage 1 and maxPage 3, GetMore requests page 2
						 // and this sets currentPage to 2; isCanGetMore stays true until
						 // currentPage reaches 3.
						 NationStatusView.this.currentPage = response.getCurrPage();
						 NationStatusView.this.maxPage = response.getMaxPage();
						 setStatusList(response.getBeans());
						 
					 }else{
		                    getParent().addView(new InfoDialogView(response.get_errorMsg()));				 
					 }
				}
			}	
	     };    
	    
	    
	  // Only the starting beans are stored here; their rows are built in init, once the list
	  // component and properties exist.
	  this.statusBeans = statusBeans;
	  this.currentPage = currentPage;
	  this.maxPage = maxPage;
		
	}


	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		
		// Registered here and removed in release, so the handler only gets events while the view
		// is set up.
		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-nation.properties", "utf-8");
  		    // Tab captions come from one comma-separated property; getTabNum and getTabText depend
  		    // on this array.
  		    tabNames = TextUtil.split(properties.getProperties("nation_info.标签"), ",");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
        ((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
        listCom = (ListComponent) ui.getComponent(LABEL_LIST);
        
        // Must come after listCom is assigned, because each row is sized with
        // listCom.getContentWidth().
        setStatusList(statusBeans);
	}
	
	//设置行
	private void setStatusList(NationStatBean[] statusBeans){
	    
	    // A null array adds no rows; every row shares the same properties and uses this view as
	    // its callback.
	    if(statusBeans != null) {
            for(int i = 0; i < statusBeans.length; i++) {
            	NationStatusRow statusRow = new NationStatusRow(statusBeans[i],properties,this);
            	statusRow.init(getImages(), listCom.getContentWidth());
                this.rowHeight = statusRow.getHeight();
                rows.addElement(statusRow);
            }
        }
	}

	@Override
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null
					&& button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		}else if ( obj instanceof Tab){
			 int index = ((Tab) obj).getIndex();
             NationManager.getInstance().switchTo(getParent(), this, index);
		}else if (obj instanceof GetMore) {
			// The flag is set before the request so the response handler will accept the page that
			// comes back.
			gettingMore = true;
			GameMIDlet.getGameNet().getFactory().nation_getNationStat(currentPage + 1);
		}
	}

	protected void pointerPressed(int x, int y) {
		// The list gets the event first with a zero origin, then the base view handles it.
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


	// 设置按下的状态
	protected void pressOn(Object obj) {
		if (rows != null && obj instanceof Row) {
			Row row = (Row) obj;
			int index = row.getIndex();
			// The index is checked against rows.size() before the row's own press handling is
			// called.
			if (index <  rows.size()) {
				((NationStatusRow) rows.elementAt(index))
						.pointerPressed(row.getX(),row.getY());
			}
		}
		super.pressOn(obj);
	}

	// 设置抬起的状态
    protected void releaseFrom(Object obj) {
    	if(rows != null && obj instanceof Row) {
            Row row = (Row) obj;
            int index = row.getIndex();
            if(index < rows.size())
            	((NationStatusRow) rows.elementAt(index)).pointerReleased(row.getX(), row.getY());
        }
        super.releaseFrom(obj);
    }

    @Override
	public int getRowHeight(ListComponent list, int index) {
		return rowHeight;
	}

	@Override
	public int getRowNum(ListComponent list) {
		return rows.size();
	}

	@Override
	public void paintListContent(ListComponent list, Graphics g, int index,
			boolean b, int x, int y, int width, int height) {

		if(index < rows.size()) {
			((NationStatusRow)rows.elementAt(index)).paint(g, x, y,width, height, b);
		}
		
	}

	@Override
	public int getTabNum(TabComponent tab) {
		return tabNames.length;
	}

	@Override
	public int getSelectedIndex(TabComponent tab) {
		// This view always marks the tab at index 2 as selected.
		return TAB_INDEX;
	}

	@Override
	public void paintTabContent(TabComponent tab, Graphics g, int index, int x,
			int y, int width, int height) {
		
	}

	@Override
	public boolean isPaintByDefault() {
		return true;
	}

	@Override
	public String getTabText(TabComponent tab, int index) {
	    return tabNames[index];
	}
	
    protected void release() {
        super.release();
        EventHandlerManager.getInstance().removeHandler(handler);
    }
    
    /**
     * The attack-city bean takes precedence, as in the row's caption. Its report is requested
     * behind a LoadingView that the report handler later removes.
     */
    public void doNationStatusAction(NationStatBean nationStatus) {
    	if (nationStatus != null) {

			if (nationStatus.getAcBean() != null) {//查看战报
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().battle_getReportContent(nationStatus.getAcBean().getReportUrl());
			}else if (nationStatus.getBsBean() != null) {//加入攻城战
				
				JoinStationBattleMission mission = new JoinStationBattleMission(null,
						nationStatus.getBsBean(),true);
				getParent().addView(new HeroSelectListView(mission));
			}

		}

	}


	public boolean isCanGetMore(ListComponent list) {
		// More can be loaded only while the current page is below the last page the server
		// reported.
		return currentPage < maxPage;
	}


	public boolean isLoading(ListComponent list) {
		return gettingMore;
	}
}
