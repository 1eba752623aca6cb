/*
 * Shows the player's relation lists as a tabbed, paged grid and handles the server replies that
 * fill it. init registers an anonymous ClientEventHandler, and release removes it. Between those
 * two calls, list, add, delete and player-info responses replace relationBeans and rebuild the row
 * views through setRelationList. The view acts as the model for its own tab, grid and page
 * components. It also serves as the callback model for each RelationRowView, whose buttons call
 * deleteRelation and viewPlayerInfo. Those calls push a LoadingView before sending a request, and
 * every handler callback pops the top view before it reads the result.
 */
package com.lorlevo.relation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.friend.FriendRelationResponse;
import com.common.controller.user.PlayerInfoResponse;
import com.common.valueObject.FriendRelationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.relation.object.RelationManager;
import com.lorlevo.relation.object.RelationViewManager;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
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
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Implementing the tab, grid, page and row models lets this one object answer every component's
 * queries from the shared fields below.
 */
public class RelationView extends DefaultView implements GridModel, TabModel, RelationRowModel, PageModel {
    //关系列表
    private FriendRelationBean[] relationBeans;
    //画网格中每一行的渲染类
    private Vector rows = new Vector();
    //关系类型
    private String[] relationTypes;
    private GridComponent gridCom;
    /**
     * index is the selected tab. row and column start at -1, meaning no cell is selected, until
     * pressOn records a press. maxPage is recomputed by setRelationList.
     */
    private int index, row = -1, column = -1, maxPage;
    /**
     * Each callback removes the current top view on the assumption that it is the LoadingView
     * pushed before the request. A reply that arrives with another view on top would remove that
     * view instead.
     */
    private ClientEventHandler handler = new ClientEventHandler() {
        public void onFriendGetRelationListRes(FriendRelationResponse res) {
            getParent().removeView(getParent().getCurrentView());                   //移除Loading界面
            if (res.get_ok() == 1) {
                // The tab comes from RelationViewManager because tab switches go through
                // RelationViewManager.open rather than changing index here.
                index = RelationViewManager.getInstance().getCurrentTab();
                refreshButtonVisible();                                             //刷新当前按钮是否可见
                relationBeans = res.getBeans();
                setRelationList();
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));        //弹出错误提示对话框
            }
        }
        public void onFriendAddOrUpdatePlayerRelationRes(FriendRelationResponse res) {
            getParent().removeView(getParent().getCurrentView());                   //移除Loading界面
            if (res.get_ok() == 1) {
                // A successful add always switches the view to tab 0, so the new friend appears in
                // the list that was just returned.
                index = 0;                                                          //默认跳到我的好友界面
                RelationViewManager.getInstance().setCurrentTab(index);
                refreshButtonVisible();                                             //刷新当前按钮是否可见
                relationBeans = res.getBeans();
                setRelationList();
                getParent().addView(new InfoDialogView(addFriendSuccess));          //弹出添加好友成功提示
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));        //弹出错误提示对话框
            }
        }
        public void onFriendDeletePlayerRelationRes(FriendRelationResponse res) {
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                relationBeans = res.getBeans();
                setRelationList();
                String tmp;
                // delRelationBean was stored by deleteRelation before the request. On tab 3 its
                // name is also dropped from the local RelationManager list.
                if(index == 3){     //如果当前是在黑名单界面
                    tmp = TextUtil.replace(removeBlackSuccess, "${name}", delRelationBean.getPlayerName());            //弹出成功将玩家从黑名单中移除提示
                    RelationManager.getInstance().removeFromBlackList(delRelationBean.getPlayerName());    //将该玩家从黑名单中移除
                } else
                    tmp = TextUtil.replace(relieveSuccess, "${relation.type}", relationTypes[index]);          //弹出成功解除关系提示
                getParent().addView(new InfoDialogView(tmp));
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));        //弹出错误提示对话框
            }
        }
        public void onUserGetPlayerInfoRes(PlayerInfoResponse res) {
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                boolean isMyFriend = false;
                // The player-info view is told the player is a friend only when the request came
                // from tab 0.
                if(index == 0)            //如果当前在我的好友界面，则是我的好友。
                    isMyFriend = true;
                getParent().addView(new PlayerInfoView(res.getBean(), isMyFriend));    //显示玩家信息界面
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));    //弹出错误提示对话框
            }
        }
    };
    private Properties properties;
    /**
     * These label strings must equal the component labels in the loaded UI layout, because lookups
     * and button matching use equals on them.
     */
    private final String LABEL_TAB = "标签";
    private final String LABEL_GRID = "网格";
    private final String LABEL_PAGE = "页号";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_ADD_FRIEND = "增加好友";

    private String addFriendSuccess;
    private String relieveSuccess;
    private String removeBlackSuccess;
    //正在解除关系的玩家，收到服务器回应时使用
    private FriendRelationBean delRelationBean;

    public RelationView(Properties properties) {
        super("relation_view.bin");
        this.properties = properties;
    }

    /**
     * The handler is registered before anything else so that replies cannot be missed. The page
     * component is set up after gridCom because it takes the grid's width.
     */
    protected void init(UI ui, Hashtable images, int width, int height) {
        EventHandlerManager.getInstance().addHandler(handler);
        ((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
        gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
        gridCom.setModel(this);
        ((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());

        addFriendSuccess = properties.getProperties("ui_relation.添加好友成功");
        relieveSuccess = properties.getProperties("ui_relation.解除关系成功");
        removeBlackSuccess = properties.getProperties("ui_relation.移除黑名单成功");
        // Message keys follow the pattern ui_relation.<tab>.关系类型, one for each tab name from
        // RelationViewManager.
        relationTypes = new String[RelationViewManager.getInstance().getTabNames().length];
        for(int i = 0; i < relationTypes.length; i++){
            relationTypes[i] = properties.getProperties("ui_relation." + i + ".关系类型");
        }

        // relationBeans is still null on the first call, so this only clears rows and leaves
        // maxPage at 0.
        setRelationList();
    }

    /**
     * Rebuilds one RelationRowView per bean and derives the page count by rounding up. For
     * example, a 2×4 grid holds 8 cells, and 17 rows give 17/8 = 2 with remainder 1, so 3 pages. A
     * null bean array returns before the count is computed.
     */
    private void setRelationList(){
        rows.removeAllElements();
        if (relationBeans == null)
            return;
        for (int i = 0; i < relationBeans.length; i++) {
            RelationRowView relationRow = new RelationRowView(relationBeans[i], this);
            relationRow.init(getImages(), gridCom.getGridWidth(), properties, this);
            rows.addElement(relationRow);
        }
        int num = gridCom.getColumn() * gridCom.getRow();
        int page = rows.size() / num;
        if (rows.size() % num != 0) {
            page = page + 1;
        }
        // The grid is reset only when the page count changes, so a same-sized list keeps the
        // current focus and page.
        if(maxPage != page){
            gridCom.reset();
        }
        maxPage = page;
    }

    /**
     * 刷新“增加好友”按钮的可见性
     */
    public void refreshButtonVisible() {
        getUI().getComponent(LABEL_BUTTON_ADD_FRIEND).setVisiable(index == 0);
    }

    /**
     * Close removes only this view. A tab touch hands the switch to RelationViewManager.open with
     * the tab's index.
     */
    protected void touchAction(Object object) {
        if (object instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent) object;
            if (button.getLabel() != null) {
                if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) { // 关闭
                    getParent().removeView(this);
                } else if (button.getLabel().equals(LABEL_BUTTON_ADD_FRIEND)) { // 增加好友
                    getParent().addView(new PlayerSearchView());
                }
            }
        } else if (object instanceof Tab) {
            Tab tab = (Tab) object;
            // This local index shadows the field, which stays unchanged until the list reply sets
            // it.
            int index = tab.getIndex();
            RelationViewManager.getInstance().open(getParent(), index);
        }
    }

    public int getSelectedColumn(GridComponent com) {
        return column;
    }

    public int getSelectedRow(GridComponent com) {
        return row;
    }

    public int getMaxPage(GridComponent com) {
        return maxPage;
    }

    /**
     * GridUtil turns page, row and column into a flat index into rows. Cells past the end of the
     * list, such as those on a partly filled last page, are left blank.
     */
    public void paintContent(GridComponent com, Graphics paramGraphics, int page, int row, int column, boolean focus, int x, int y, int width, int height) {
        int index = GridUtil.getIndex(com, page, row, column);
        if (index < rows.size()) {
            RelationRowView view = (RelationRowView) rows.elementAt(index);
           view.paint(paramGraphics, x, y, focus);
        }
    }

    /**
     * The page indicator reads the grid's focused page and page count, so the two always agree.
     */
    public int getCurrentPage(PageComponent com) {
        return gridCom.getFocusPage();
    }

    public int getPageNum(PageComponent com) {
        return getMaxPage(gridCom);
    }

    public int getTabNum(TabComponent com) {
        return RelationViewManager.getInstance().getTabNames().length;
    }

    public int getSelectedIndex(TabComponent com) {
        return index;
    }

    /**
     * No custom tab drawing is done here.
     */
    public void paintTabContent(TabComponent com, Graphics paramGraphics, int index, int x, int y, int width, int height) {
    }

    public String getTabText(TabComponent com, int index) {
        return RelationViewManager.getInstance().getTabNames()[index];
    }

    public boolean isPaintByDefault() {
        return true;
    }

    /**
     * Pointer events go to the grid first, with a zero offset, so it can track presses and drags
     * before the default view handling runs.
     */
    protected void pointerPressed(int x, int y) {
        gridCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        gridCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }

    protected void pointerDragged(int x, int y){
        gridCom.pointerDragged(true, 0, 0, x, y);
        super.pointerDragged(x, y);
    }

    /**
     * The pressed cell becomes the selection reported by getSelectedRow and getSelectedColumn. The
     * press is then passed to that row's view so its buttons react.
     */
    protected void pressOn(Object object){
        if(object instanceof Grid){
            Grid grid = (Grid)object;
            row = grid.getRow();
            column = grid.getColumn();
            int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
            if(index < rows.size()){
                RelationRowView view = (RelationRowView) rows.elementAt(index);
                view.pointerPressed(grid.getX(), grid.getY());
            }
        }
        super.pressOn(object);
    }

    /**
     * The release is forwarded to the same row view that received the press, as long as the cell
     * maps to an existing row.
     */
    protected void releaseFrom(Object object){
        if(object instanceof Grid){
            Grid grid = (Grid)object;
            int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
            if(index < rows.size()){
                RelationRowView view = (RelationRowView) rows.elementAt(index);
                view.pointerReleased(grid.getX(), grid.getY());
            }
        }
        super.releaseFrom(object);
    }

    /**
     * Unregistering the handler stops later server replies from acting on this view after it has
     * closed.
     */
    protected void release() {
        super.release();
        EventHandlerManager.getInstance().removeHandler(handler);
    }

    /**
     * 点击在每一个人物信息上的解除关系按钮时，调用此方法向服务器发送解除关系的请求
     */
    public void deleteRelation(FriendRelationBean bean) {
        // The bean is kept for the reply, which needs the player name. The relation type is taken
        // from the current tab, so the request targets the list being shown.
        if(bean != null) {
            delRelationBean = bean;
            int type = RelationViewManager.getInstance().getRelationType(index);
            getParent().addView(new LoadingView());                     //加入Loading界面
            GameMIDlet.getGameNet().getFactory().friends_deletePlayerRelation(bean.getPlayerId(), type);
        }
    }

    /**
     * 点击在每一个人物信息上的人物image时，调用此方法向服务器发送请求获得玩家信息。
     */
    public void viewPlayerInfo(FriendRelationBean bean){
        // Player info is requested by name, not by id. The reply is handled in
        // onUserGetPlayerInfoRes.
        if(bean != null) {
            getParent().addView(new LoadingView());                      //加入Loading界面
            GameMIDlet.getGameNet().getFactory().user_getPlayerInfo(bean.getPlayerName());
        }
    }
}
