/*
 * Shows the mall as tabbed pages of item cells, acting itself as the model for its tab, grid and
 * page components. Tab names come from MallItemManager, the grid's page count is computed from the
 * rows array, and the page indicator mirrors the grid's focused page. Switching tabs reloads the
 * item list for that tab's type and rebuilds every MallItemRow, while tapping a filled cell opens
 * a MallDetailView. A network handler is registered in init and removed in release; on an exchange
 * response it closes the current top view, rebuilds the rows and opens a success or error dialog.
 */
package com.lorlevo.mall.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.MallItemBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.mall.object.MallItemManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class MallView extends DefaultView implements GridModel,PageModel,TabModel{
    
    private String LABEL_GRID = "网格";
    private String LABEL_TAB = "标签";
    private final String LABEL_PAGE = "页号";
    private GridComponent gridCom;
    /**
     * Parallel to mallItems index by index; null whenever mallItems is null.
     */
    private MallItemRow[] rows;
    /**
     * Starts at 0, so a tap on the first tab before any other tab is chosen does nothing.
     */
    private int listIndex;
    private String LABEL_BUTTON_CLOSE = "关闭";
    private Vector mallItems;
    
    private ClientEventHandler handler = new ClientEventHandler() {
        
        @Override
        public void onMallExchangeMallItemRes(CommonResponse res) {
            // The top view is removed whatever the result, before the outcome dialog is pushed.
            getParent().removeView(getParent().getCurrentView());
            if(res.get_ok() == 1){
                // Recreates all rows from the current list so the grid is rebuilt after a
                // successful exchange.
                setMallList();
                getParent().addView(new InfoDialogView(mallItemSuccess));
            }else{
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
    };
    
    /**
     * Loaded in init from the language properties; stays null if that file cannot be read.
     */
    private String mallItemSuccess;
    
    public MallView(Vector mallItems){
        super("mall.bin");
        this.mallItems = mallItems;
    }
    
    @Override
    protected void init(final UI ui, Hashtable images, int width, int height) {
        // Paired with removeHandler in release; without that the handler would keep receiving
        // responses after the view closes.
        EventHandlerManager.getInstance().addHandler(handler);
        try {
            mallItemSuccess = Properties.create(GameMIDlet.getLanguagePath()+ "ui-mall.properties", "utf-8").getProperties("兑换成功提示");
        } catch (IOException e) {        
            e.printStackTrace();
        }
        ((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);         
        gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
        gridCom.setModel(this);
        
        ((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());        
        // Must follow the gridCom assignment, since each row is sized from the grid's cell width.
        setMallList();
    }
    
    private void setMallList(){
        if(mallItems != null){
            // Allocates a fresh array on every call, discarding the previous rows.
            rows = new MallItemRow[mallItems.size()];        
            for(int i = 0;i < mallItems.size();i++){
                rows[i] = new MallItemRow((MallItemBean)mallItems.elementAt(i));
                rows[i].init(MallView.this, getImages(), gridCom.getGridWidth());
            }
        }else{
            rows = null;
        }
    }
    
    
    
    
    protected void touchAction(Object obj) {

      if(obj instanceof ButtonComponent){
          ButtonComponent button = (ButtonComponent)obj;
          if(button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)){
              getParent().removeView(this);
          }
      }else if(obj instanceof Tab){
          Tab tab = (Tab)obj;
          // Tapping the already selected tab is ignored.
          if(tab.getIndex() != listIndex){
              listIndex = tab.getIndex();
              int mallItemType = MallItemManager.getInstance().getMallItemType(listIndex); 
              mallItems = MallItemManager.getInstance().getMallItemList(mallItemType);
              setMallList();
              // After the list changes the grid is reset and a background refresh is requested so
              // the new tab contents appear.
              gridCom.reset();
              getParent().toBgRefresh();
          }
      }else if(obj instanceof Grid){
          Grid grid = (Grid)obj;          
          // flat index of the tapped cell across all pages
          int tempIndex = grid.getPage()*grid.getParent().getRow()*grid.getParent().getColumn()+grid.getRow()*grid.getParent().getColumn()+grid.getColumn();
          if(tempIndex < mallItems.size()){
              MallItemBean item = (MallItemBean)mallItems.elementAt(tempIndex);
              getParent().addView(new MallDetailView(item));
          }
      }
  }

  private Grid gridPressed;
    
  public int getSelectedColumn(GridComponent com) {
      return gridPressed != null ? gridPressed.getColumn() : -1;
  }

  public int getSelectedRow(GridComponent com) {
      return gridPressed != null ? gridPressed.getRow() : -1;
  }

  /**
   * Rounds up to whole pages, e.g. 7 rows with 6 cells per page gives 7/6 = 1 plus 1 for the
   * remainder, so 2 pages; null rows give 0.
   */
  public int getMaxPage(GridComponent com) {
      int len;
      if(rows != null){
          len = rows.length;
          len = len / (com.getRow()*com.getColumn());
          if(rows.length % (com.getRow()*com.getColumn()) != 0)
              len++;
      }else{
          len = 0;
      }
      return len;
  }

  public void paintContent(GridComponent cmp, Graphics g, int pageIndex,
          int row, int column, boolean focus, int x, int y, int width,
          int height) {
      if(rows != null){
          // Same flat index as in touchAction, written in a different multiplication order.
          int tempIndex = cmp.getRow() * pageIndex * cmp.getColumn()+ cmp.getColumn() * row + column;
          if (tempIndex < rows.length) {
              rows[tempIndex].paint(g, x, y, focus);
          }
      }
  }

  /**
   * Remembers the pressed grid cell for the selection callbacks; any other press clears it, so
   * both return -1.
   */
  protected void pressOn(Object obj) {
      if(obj instanceof Grid)
          gridPressed = (Grid)obj;
      else
          gridPressed = null;      
      
      super.pressOn(obj);
  }

  protected void pointerPressed(int x, int y) {
       // The grid receives each press with a zero offset before the base view handles it; drag
       // passes it to the base view first.
       gridCom.pointerPressed(0, 0, x, y);
       super.pointerPressed(x, y);
  }

  protected void pointerReleased(int x, int y) {
       gridCom.pointerReleased(0, 0, x, y);
       super.pointerReleased(x, y);
  }
  
  protected void pointerDragged(int x, int y) {
      super.pointerDragged(x, y);
      gridCom.pointerDragged(true, 0, 0, x, y);
  }
  
  public int getCurrentPage(PageComponent com) {
      return gridCom.getFocusPage();
  }

  public int getPageNum(PageComponent com) {
      // Page count is taken from the grid so the indicator and grid always agree.
      return getMaxPage(gridCom);
  }

  public int getSelectedIndex(TabComponent com) {
      return listIndex;
  }

  public int getTabNum(TabComponent com) {
     return MallItemManager.getInstance().getTabNames().length;
  }

  public String getTabText(TabComponent com, int index) {
      return MallItemManager.getInstance().getTabNames()[index];
  }

  /**
   * Tabs are drawn by the component's default painting, which is why paintTabContent is empty.
   */
  public boolean isPaintByDefault() {
      return true;
  }

  public void paintTabContent(TabComponent com, Graphics g, int index, int x,int y, int width, int height) {
  }
  
  protected void release(){
      // Base release runs before the network handler is unregistered.
      super.release();
      EventHandlerManager.getInstance().removeHandler(handler);
  }
}
