/*
 * Shows a paged list of PVP rooms, with buttons to close it, create a room, open the rank list,
 * refresh, and read the rules. The view is its own MoreListModel. pvpRooms holds every room loaded
 * so far and pvpRoomRows one row per room at the same index, while currPage, maxPage and
 * gettingMore drive the list's get-more entry. Tapping a row opens a password view for rooms with
 * a password and the room info view otherwise. Network replies arrive through handler, which init
 * registers and release removes; isPageRequest and gettingMore mark which replies this view asked
 * for.
 */
package com.lorlevo.pvp.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.pvp.PvpRankResponse;
import com.common.controller.pvp.PvpRoomResponse;
import com.common.valueObject.PvpRoomBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PVPRoomListView extends DefaultView implements MoreListModel {

    private ListComponent pvpRoomList;// 列表

    private PvpRoomBean[] pvpRooms;
    private PVPRoomRow[] pvpRoomRows;
    private int maxPage;
    private int currPage;
    private boolean gettingMore;
    private String pvpRuleDesc;
    private boolean isPageRequest;

    private final String LABEL_LIST = "列表";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_CREATE = "创建";
    private final String LABEL_BUTTON_RANK = "排行榜";
    private final String LABEL_BUTTON_REFRESH = "刷新";
    private final String LABEL_BUTTON_PVP_RULE = "规则";

    public PVPRoomListView(PvpRoomResponse res) {
        super("pvp_room_list.bin");
        this.pvpRooms = res.getRooms();
        this.currPage = res.getCurrPage();
        this.maxPage = res.getMaxPage();
        this.pvpRuleDesc = res.getDesc();
    }

    protected void init(UI ui, Hashtable images, int width, int height) {
        EventHandlerManager.getInstance().addHandler(handler);
        pvpRoomList = (ListComponent) ui.getComponent(LABEL_LIST);
        pvpRoomList.setModel(this);
        initData();
    }

    private void initData() {
        // Cleared first so a null room list leaves zero rows. Rows are rebuilt from index 0, so a
        // row index always matches its room in pvpRooms.
        pvpRoomRows = null;

        if (pvpRooms != null) {
            pvpRoomRows = new PVPRoomRow[pvpRooms.length];
            for (int i = 0; i < pvpRoomRows.length; i++) {
                pvpRoomRows[i] = new PVPRoomRow(i, pvpRooms[i]);
                pvpRoomRows[i].init(getImages(), pvpRoomList.getContentWidth(),
                        this);
            }
        }
    }

    protected void touchAction(Object obj) {
        if (obj instanceof ButtonComponent) {
            ButtonComponent btnComponent = (ButtonComponent) obj;
            if (LABEL_BUTTON_CLOSE.equals(btnComponent.getLabel())) {
                this.getParent().removeView(this);
            } else if (LABEL_BUTTON_CREATE.equals(btnComponent.getLabel())) {
                this.getParent().addView(new PVPCreateRoomView());
            } else if (LABEL_BUTTON_RANK.equals(btnComponent.getLabel())) {
                // Shows a LoadingView and asks for the history ranking. The rank reply handler
                // removes the parent's current view before showing the result.
                isPageRequest = true;
                this.getParent().addView(new LoadingView());
                GameMIDlet.getGameNet().getFactory().pvpBattle_getPvpRank(true);
            } else if (LABEL_BUTTON_REFRESH.equals(btnComponent.getLabel())) {
                isPageRequest = true;
                this.getParent().addView(new LoadingView());
                // Refresh reloads the first page with a page size of 10, as get-more pages are
                // added after it.
                GameMIDlet.getGameNet().getFactory()
                        .pvpBattle_getPvpRoomInfoList(1, 10);
            } else if (LABEL_BUTTON_PVP_RULE.equals(btnComponent.getLabel())) {
                if (pvpRuleDesc != null && !"".equals(pvpRuleDesc)) {
                    this.getParent().addView(new InfoDialogView(pvpRuleDesc, true));
                }
            }
        } else if (obj instanceof Row) {
            Row row = (Row) obj;
            int rowNum = row.getIndex();

            // Row indexes past the room array are ignored. A room with a non-empty password opens
            // a PVPInputRoomPwdView that is given this view; a null or empty password enters
            // directly.
            if (pvpRooms != null && rowNum < pvpRooms.length) {
                if (pvpRooms[rowNum].getRoomPwd() != null
                        && !"".equals(pvpRooms[rowNum].getRoomPwd())) {
                    this.getParent().addView(new PVPInputRoomPwdView(
                            pvpRooms[rowNum], this));
                } else {
                    enterPVPRoom(pvpRooms[rowNum]);
                }
            }
        } else if (obj instanceof GetMore) {
            // Requests the page after the current one, so with currPage 2 this asks for page 3.
            // Until the reply arrives, gettingMore also makes isLoading report true.
            gettingMore = true;
            GameMIDlet.getGameNet().getFactory().pvpBattle_getPvpRoomInfoList(
                    currPage + 1, 10);
        }
    }

    // 请求进入pvp 房间
    public void enterPVPRoom(PvpRoomBean pvpRoom) {
        // A null room opens nothing.
        if (pvpRoom != null) {
            this.getParent().addView(new PVPRoomInfoView(pvpRoom));
        }
    }

    public int getRowHeight(ListComponent l, int row) {
        return pvpRoomRows != null && row < pvpRoomRows.length ? pvpRoomRows[row]
                .getHeight()
                : 0;
    }

    public int getRowNum(ListComponent l) {
        return pvpRoomRows != null ? pvpRoomRows.length : 0;
    }

    protected void pointerPressed(int x, int y) {
        pvpRoomList.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        pvpRoomList.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }

    protected void pointerDragged(int x, int y) {
        pvpRoomList.pointerDragged(0, 0, x, y);
        super.pointerDragged(x, y);
    }

    public void paintListContent(ListComponent l, Graphics g, int row,
            boolean isSelected, int x, int y, int width, int height) {
        if (pvpRoomRows != null && row < pvpRoomRows.length) {
            pvpRoomRows[row].paint(g, x, y, false);
        }
    }

    /**
     * Offers more rows only while pages remain: currPage 2 with maxPage 3 gives true, and currPage
     * 3 with maxPage 3 gives false.
     */
    public boolean isCanGetMore(ListComponent list) {
        return currPage < maxPage;
    }

    public boolean isLoading(ListComponent list) {
        return gettingMore;
    }

    protected void release() {
        EventHandlerManager.getInstance().removeHandler(handler);
        super.release();
    }

    private ClientEventHandler handler = new ClientEventHandler() {
        public void onPvpGetPvpRoomInfoListRes(PvpRoomResponse pvpRoomRes) {
            // Whether to append is taken from gettingMore before that flag is cleared. Both flags
            // are cleared before the result is checked, so a failed reply ends loading without
            // changing the list and shows no error. Only a page request removes the parent's
            // current view.
            if (gettingMore || isPageRequest) {
                boolean appending = gettingMore;
                if (gettingMore) {
                    gettingMore = false;
                }
                if (isPageRequest) {
                    isPageRequest = false;
                    getParent().removeView(getParent().getCurrentView());
                }
                if (pvpRoomRes.get_ok() == 1) {
                    // A get-more page is added after the shown rooms and the list keeps its place;
                    // other replies replace them and the list starts at its top.
                    PvpRoomBean[] newRooms = pvpRoomRes.getRooms();
                    // For example, 10 shown rooms and a page of 7 make a new array of 17, with the
                    // old rooms first. A null page keeps the shown rooms, and with no shown rooms
                    // the new page is used alone.
                    if (appending && pvpRooms != null && newRooms != null) {
                        PvpRoomBean[] all = new PvpRoomBean[pvpRooms.length + newRooms.length];
                        System.arraycopy(pvpRooms, 0, all, 0, pvpRooms.length);
                        System.arraycopy(newRooms, 0, all, pvpRooms.length, newRooms.length);
                        newRooms = all;
                    } else if (appending && newRooms == null) {
                        newRooms = pvpRooms;
                    }
                    pvpRooms = newRooms;
                    currPage = pvpRoomRes.getCurrPage();
                    maxPage = pvpRoomRes.getMaxPage();
                    // initData rebuilds every row, and the new page bounds decide whether get-more
                    // is still offered.
                    initData();
                    if (!appending) {
                        pvpRoomList.reset();
                    }
                }
            }
        }

        public void onPvpGetPvpRankRes(PvpRankResponse res) {
            // Answers the rank button. It drops the parent's current view, then opens a history
            // rank view on success or an error dialog with the server message otherwise.
            if (isPageRequest) {
                isPageRequest = false;
                getParent().removeView(getParent().getCurrentView());
                if (res.get_ok() == 1) {
                    getParent().addView(PVPRankListFactory
                            .createPVPRankView(res, true));
                } else {
                    getParent().addView(new InfoDialogView(res.get_errorMsg()));
                }
            }
        }
    };
}
