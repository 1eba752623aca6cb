/*
 * Shows a paged list of one player's cities and opens a city detail view when a row is touched.
 * The constructor receives the first page of beans and the page counters. init turns each bean
 * into a PlayerCityRow and serves the rows to the list through ListModel. Touching the list's
 * get-more item sets gettingMore, pushes a LoadingView and requests the next page. The handler
 * registered in init then appends rows and updates the counters. release unregisters the handler.
 */
package com.lorlevo.relation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.city.CitysPageResponse;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.view.MyCityInfoView;
import com.lorlevo.city.view.OtherNationCityView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class PlayerCityListView extends DefaultView implements ListModel, MoreListModel {

    /**
     * Compared with the touched button's label to decide whether to close this view.
     */
    private String LABEL_BUTTON_CLOSE = "关闭";

    private String LABEL_LIST = "列表";

    private PlayerInfoBean playerBean;
    /**
     * Holds only the first page; rows from later pages exist only in rows.
     */
    private MapCityBean[] cityBeans;
    private ListComponent listCom;//列表组件

    private Properties properties;
    /**
     * True from a get-more request until its reply arrives. The handler ignores page replies while
     * it is false, and isLoading reports it to the list.
     */
    private boolean gettingMore;

    private int currentPage;
    private int maxPage;
    /**
     * PlayerCityRow objects in display order, so a list index is also an index here.
     */
    private Vector rows = new Vector();
    /**
     * Refers to this view, so the anonymous handler can pass the view to PlayerCityRow.init as its
     * download listener.
     */
    private PlayerCityListView instance;

    private ClientEventHandler handler = new ClientEventHandler() {
        /**
         * 查看城池返回
        */
        public void onCityGetCitysPagesRes(CitysPageResponse res) {
            if (gettingMore) {
                // Cleared first so that only one reply is processed for each request.
                gettingMore = false;
                // Removes the top view, which is expected to be the LoadingView that touchAction
                // pushed, before the success or error handling runs.
                getParent().removeView(getParent().getCurrentView());
                if (res.get_ok() == 1) {
                    // The counters come from the reply. For example, currPage 2 with maxPage 3
                    // keeps get-more enabled, while 3 with 3 turns it off.
                    currentPage = res.getCurrPage();
                    maxPage = res.getMaxPage();
                    // A reply with no beans still updates the counters but adds no rows.
                    if (res.getBeans() != null) {
                        MapCityBean[] cityBeans = res.getBeans();
                        for (int i = 0; i < cityBeans.length; i++) {
                            PlayerCityRow cityRow = new PlayerCityRow(cityBeans[i]);
                            // Rows built here take their images from getImages(), while rows built
                            // in init use the images argument.
                            cityRow.init(getImages(), properties, listCom.getWidth(), instance);
                            rows.addElement(cityRow);
                        }
                    }
                } else {
                    // On failure, rows and page counters stay unchanged and the server's error
                    // message is shown in a dialog.
                    getParent().addView(new InfoDialogView(res.get_errorMsg()));
                }
            }
        }
    };

    /**
     * 城池信息列表(玩家信息，城池列表, 当前页面, 页面总数)
     */
    public PlayerCityListView(PlayerInfoBean playerBean, MapCityBean[] cityBeans, int currentPage, int maxPage) {
        super("player_city_list.bin");
        this.playerBean = playerBean;
        this.cityBeans = cityBeans;
        this.currentPage = currentPage;
        this.maxPage = maxPage;
        instance = this;
    }

    /**
     * (非 Javadoc)
     * <p/>
     * <p/>
     * 父类方法重写
     *
     * @param images 图像表
     * @param ui
     * @param width
     * @param height
     * @see com.lorlevo.view.DefaultView#init(com.brinefen.component.UI, java.util.Hashtable, int, int)
     */
    protected void init(UI ui, Hashtable images, int width, int height) {
        // Registered on each init and removed in release.
        EventHandlerManager.getInstance().addHandler(handler);
        ((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
        listCom = (ListComponent) ui.getComponent(LABEL_LIST);

        // On failure the exception is only printed and properties stays null, so each row is given
        // null properties.
        try {
            properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-fight.properties", "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A null cityBeans starts the list empty; later pages can still be appended.
        if (cityBeans != null) {
            for (int i = 0; i < cityBeans.length; i++) {
                PlayerCityRow cityRow = new PlayerCityRow(cityBeans[i]);
                cityRow.init(images, properties, listCom.getWidth(), this);
                rows.addElement(cityRow);
            }
        }
    }

    /**
     * (非 Javadoc)
     * <p/>
     * <p/>
     * 父类方法重写
     *
     * @param obj
     * @see com.lorlevo.view.DefaultView#touchAction(java.lang.Object)
     */
    protected void touchAction(Object obj) {
        if (obj instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent) obj;
            if (button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                getParent().removeView(this);
            }

        } else if (obj instanceof Row) {
            Row row = (Row) obj;
            int objIndex = row.getIndex();
            // Indices at or beyond rows.size() are ignored.
            if (objIndex < rows.size() && (PlayerCityRow) rows.elementAt(objIndex) != null) {
                MapCityBean bean = ((PlayerCityRow) rows.elementAt(objIndex)).getCityBean();
                // A city whose nation matches the local player's nation opens the own-city view;
                // any other city opens the foreign-city view. Both views receive the city's battle
                // flag.
                if (bean.getNationId() == Player.getInstance().getBean().getNationId()) {
                    getParent().addView(new MyCityInfoView(bean, bean.isHasBattle()));
                } else {
                    getParent().addView(new OtherNationCityView(bean, bean.isHasBattle()));
                }
            }
        } else if (obj instanceof GetMore) {
            gettingMore = true;
            getParent().addView(new LoadingView());
            // Requests currentPage + 1. currentPage only advances when the reply arrives, so
            // touches before then ask for the same page again.
            GameMIDlet.getGameNet().getFactory().city_getCitysPages(playerBean.getPlayerName(), currentPage + 1);
        }
    }

    /**
     * (非 Javadoc)
     * <p/>
     * <p/>
     * 接口方法实现
     *
     * @param com 组件
     * @param row 组件列
     * @return 高
     * @see com.brinefen.component.model.ListModel#getRowHeight(com.brinefen.component.ListComponent, int)
     */
    public int getRowHeight(ListComponent com, int row) {
        return ((PlayerCityRow) rows.elementAt(row)).getHeight();
    }

    /**
     * (非 Javadoc)
     * <p/>
     * <p/>
     * 接口方法实现
     *
     * @param com 组件
     * @return 列数
     * @see com.brinefen.component.model.ListModel#getRowNum(com.brinefen.component.ListComponent)
     */
    public int getRowNum(ListComponent com) {
        return rows.size();
    }

    /**
     * (非 Javadoc)
     * <p/>
     * <p/>
     * 父类方法重写
     *
     * @param x 横坐标
     * @param y 纵坐标
     * @see com.lorlevo.view.DefaultView#pointerPressed(int, int)
     */
    protected void pointerPressed(int x, int y) {
        // The list handles the press first, then DefaultView runs its own handling; the released
        // and dragged handlers below follow the same order.
        listCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }

    /**
     * (非 Javadoc)
     * <p/>
     * <p/>
     * 父类方法重写
     *
     * @param x 横坐标
     * @param y 纵坐标
     * @see com.lorlevo.view.DefaultView#pointerReleased(int, int)
     */
    protected void pointerReleased(int x, int y) {
        listCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }

    /**
     * (非 Javadoc)
     * <p/>
     * <p/>
     * 父类方法重写
     *
     * @param x 横坐标
     * @param y 纵坐标
     * @see com.lorlevo.view.DefaultView#pointerDragged(int, int)
     */
    protected void pointerDragged(int x, int y) {
        listCom.pointerDragged(0, 0, x, y);
        super.pointerDragged(x, y);
    }

    /**
     * (非 Javadoc)
     * <p/>
     * <p/>
     * 接口方法实现
     *
     * @param com      组件
     * @param g        画布
     * @param row      列
     * @param focused  能否高亮
     * @param x0
     * @param y0
     * @param width
     * @param height
     * @see com.brinefen.component.model.ListModel#paintListContent(com.brinefen.component.ListComponent, javax.microedition.lcdui.Graphics, int, boolean, int, int, int, int)
     */
    public void paintListContent(ListComponent com, Graphics g, int row, boolean focused, int x0, int y0, int width, int height) {
        ((PlayerCityRow) rows.elementAt(row)).paint(g, x0, y0, focused);
    }


    public boolean isCanGetMore(ListComponent com) {
        // More pages exist while currentPage is below maxPage.
        return currentPage < maxPage ? true : false;
    }

    public boolean isLoading(ListComponent com) {
        return gettingMore;
    }

    /**
     * (非 Javadoc)
     * <p/>
     * <p/>
     * 父类方法重写
     *
     * @see com.lorlevo.view.DefaultView#release()
     */
    protected void release() {
        super.release();
        // Unregistering stops later page replies from touching this closed view.
        EventHandlerManager.getInstance().removeHandler(handler);
    }
}
