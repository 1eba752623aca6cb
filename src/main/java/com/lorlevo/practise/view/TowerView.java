/*
 * Shows a tower-climbing screen: it copies the latest TowerPageResponse into fields in initData
 * and feeds them to the UI components through its own model methods (getText, getContent,
 * paintContent, getButtonText, page counts). Taps in touchAction open dialogs or send requests
 * through GameMIDlet.getGameNet().getFactory(), usually after pushing a LoadingView. The replies
 * arrive at the anonymous ClientEventHandler, which is registered in init and removed in release.
 * Most of its callbacks pop the top view, store the new response and call initData again.
 * Auto-climbing is a loop: a won battle starts a 30-second countdown, update and refreshAutoTime
 * count it down, a tower_autoAttack request goes out at zero, and the reply starts the next round.
 * On small-screen machines (GameMIDlet.isMinMachineType) the report and timer live in a separate
 * TowerReportView instead of this view's own components.
 */
package com.lorlevo.practise.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.exer.ViewExerResponse;
import com.common.controller.tower.RanksResponse;
import com.common.controller.tower.TowerItemsResponse;
import com.common.controller.tower.TowerPageResponse;
import com.common.logic.HeroLogic;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.PlayerRank;
import com.common.valueObject.PlayerTroop;
import com.common.valueObject.TowerItem;
import com.common.valueObject.TowerNpc;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.battle.object.mission.AutoTowerMission;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.view.HeroMoneyDialogView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.LongInfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The view is its own model for the grid, page, text, text field and button components, so
 * everything they render comes from the fields below. Those fields are refreshed by initData.
 */
public class TowerView extends DefaultView implements GridModel, PageModel, TextModel, TextFieldModel, ButtonModel{
    private ButtonComponent  autoTowerBtn;	//自动爬塔
    private ButtonComponent  skipBtn;	//跳过
    private ButtonComponent  resetBtn;	//重置
    /**
     * Only looked up when the machine is not a small-screen type, so it stays null there; every
     * use is null-checked.
     */
    private TextComponent autoTowerTextCom;
    /**
     * Also only set on larger screens. The pointer forwarding and initAutoTowerData skip it when
     * it is null.
     */
    private TextFieldComponent towerReportCom;//战况
    private GridComponent gridCom;

    /**
     * Set through setHeroIds and sent unchanged with every tower_autoAttack request. While it is
     * null, refreshAutoTime never sends a request.
     */
    private String heroIds;
    /**
     * Raised by autoTowerAction. onTowerAutoAttackRes uses it to remove a LoadingView left on top
     * by the hero selection, then lowers it so later auto replies do not pop unrelated views.
     */
    private boolean actionAutoTower;
    /**
     * Report screen used on small machines. It is kept so that new report text and countdown text
     * can be pushed into it while it is open.
     */
    private TowerReportView towerReportView;

    private String cureConfirm;
    private String cureAllSuccessFormat;
    private String unit;
    private String autoTowerFormat;
    private String goldNotEnough;
    private String normalResetTip;
    private String goldResetFormat;
    private String noRelifeTip;
    private String haveFinishedTip;
    private String addButtonText;
    private String winText;
    private String failText;
    private String cureInjureFormat;
    private String autoSupplyText;
    private String autoTowerStop;
    private String noRelifetip;
    private String autoTowerFailed;
    private String copperNotEnough;
    private String closeViewTip;
    private String noInjureTroop;
    private String towerDesc;//说明
    private String cureAllSuccessTip;
    /**
     * Starts empty so the time label shows nothing until the first countdown begins.
     */
    private String timeText = "";
    /**
     * After init this holds the practise strings file rather than the hero one, because the second
     * load overwrites it. It is passed on to each TowerReportView.
     */
    private Properties properties;
    /**
     * Grid cell under the pointer between pressOn and releaseFrom. getSelectedRow and
     * getSelectedColumn read it, and return -1 when it is null.
     */
    private Grid grid;
    /**
     * Copied from the response and handed to every TowerRow, which decides from it how each floor
     * is drawn.
     */
    private int skipIds[];
    /**
     * Created lazily on the first previous-battle report and then only appended to or cleared.
     * Each battle adds one entry made of three "$"-terminated parts (result, cure cost, auto
     * supply). The same buffer is shared with TowerReportView.
     */
    private StringBuffer autoTowerReport;
    private TowerPageResponse response;

    /**
     * Guards the auto loop. refreshAutoTime runs on every update, and once the countdown hits zero
     * it would otherwise send tower_autoAttack on every frame until the reply clears this flag.
     */
    private boolean isInRequest;

    /**
     * These labels must match the component labels in tower_view.bin. They are used both to look
     * components up in init and to tell taps and model callbacks apart by label.
     */
    private final String LABEL_GRID = "网格";
    private final String LABEL_PAGE = "页号";
    private final String LABEL_TEXT_MAX_RECORD = "最高记录";
    private final String LABEL_TEXT_RELIFE = "复活次数";
    private final String LABEL_TEXT_RESET = "重置次数";
    private final String LABEL_TEXT_EXP = "经验";
    private final String LABEL_TEXT_COPPER = "铜钱";
    private final String LABEL_TEXT_FOOD = "粮食";
    private final String LABEL_TEXT_ITEM = "道具";
    private final String LABEL_TEXT_ITEM_COUNT = "道具数量";
    private final String LABEL_TEXT_TOWER = "征战";
    private final String LABEL_CLIP_TIME = "时间切片";
    private final String LABEL_TEXT_TOWER_TIME = "时间";
    private final String LABEL_TEXT_TOWER_REPORT = "战况";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_TOWER_RANK = "征战排行";
    private final String LABEL_BUTTON_AUTO_TOWER = "自动征战";
    private final String LABEL_BUTTON_ALL_CURE = "一键治疗";
    private final String LABEL_BUTTON_SKIP = "跳过";
    private final String LABEL_BUTTON_RESET = "重置";
    private final String LABEL_BUTTON_EXPLAIN = "说明";

    /**
     * Seconds between automatic battles. For example, initAutoTowerData sets timeMark to now + 30
     * * 1000 ms.
     */
    private final int AUTO_TOWER_RATE = 30;

    //	属性：征战页面
    private int maxPage;
    /**
     * Remembered when the last floor is tapped, so that the tower_viewNpc reply can open
     * TowerDefenceListView for that floor.
     */
    private TowerNpc currNpc;
    /**
     * The auto button and floor taps are refused with an info dialog while this is 0 or less.
     */
    private int relifeCount;
    private boolean haveFinished;
    private boolean canAutoTower;
    /**
     * When above 0, starting auto-climb first asks for confirmation, with this amount put into the
     * ${gold} placeholder.
     */
    private int autoTowerGold;//自动征战所需黄金
    /**
     * Whether one more reset can be bought with gold once the free resets (resetCount) are used
     * up.
     */
    private boolean canAddRest;
    private int resetCount;
    private int resetGold;
    private String exp;
    private String copper;
    private String food;
    private int itemCount;
    private TowerNpc[] towerNpcs;
    private int currTowerId;//当前爬塔ID
    private int maxRecord;//爬塔最高记录
    /**
     * Copied from the response. A negative value is treated as "not enough copper": it shows
     * copperNotEnough in auto mode and stops the auto loop. The no-response branch of initData
     * sets it to -1 for that reason.
     */
    private int cureCostCopper;//一键治疗花费铜钱
    private boolean havePreBattle;
    private boolean havePreWin;
    /**
     * Whole seconds left before the next automatic attack. Once refreshAutoTime brings it to 0,
     * the next request can be sent.
     */
    private int remainCD;//自动爬塔倒计时
    /**
     * Absolute deadline in milliseconds from Time. remainCD is recomputed from it rather than
     * decremented, so the countdown does not drift with the frame rate.
     */
    private long timeMark;
    /**
     * True while the auto loop runs. It disables floor taps, skip and reset, and it is cleared by
     * any reply or state that ends the loop.
     */
    private boolean autoTowerFlag;//正在爬塔tower
    /**
     * Null unless only a gold-paid reset is available, in which case it holds addButtonText.
     * getButtonText returns it for the reset button.
     */
    private String resetButtonText;//重置按钮文字
    /**
     * One TowerRow per TowerNpc in the response, in response order. A grid cell index maps
     * directly to a position here.
     */
    private Vector<TowerRow> rows = new Vector<TowerRow>();

    /**
     * Small-machine flag. The first successful auto reply opens (or adopts) a TowerReportView, and
     * later replies only refresh one if it is on top. A normal reset sets it back to true.
     */
    private boolean isFirstShow = true;
    /**
     * Only stores the response. Its fields are read later, when init calls initData, because the
     * components and strings do not exist yet.
     */
    public TowerView(TowerPageResponse res) {
        super("tower_view.bin");
        response = res;
    }

    /**
     * Receives server replies for every tower request sent from this view. It is active only
     * between init and release.
     */
    private ClientEventHandler handler = new ClientEventHandler() {
        @Override
        public void onTowerAttackRes(TowerPageResponse res) {
            if (res.get_ok() == 1) {
                response = res;
                initData();
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        @Override
        public void onTowerAutoAttackRes(TowerPageResponse res) {
            // The LoadingView is dropped only for the first reply after hero selection. Later
            // replies arrive while other views may be on top, so it checks both the flag and the
            // top view type.
            if(actionAutoTower&&(getParent().getCurrentView() instanceof LoadingView)){
                getParent().removeView(getParent().getCurrentView());
                actionAutoTower=false;
            }
            if (res.get_ok() == 1) {
                // A successful start returns to this view, closing the hero selection and anything
                // stacked above it.
                if (getParent().getCurrentView() instanceof HeroSelectListView) {
                    getParent().backToView(TowerView.class);
                }
                if(autoTowerTextCom != null){
                    autoTowerTextCom.setVisiable(true);
                }
                if (!GameMIDlet.isMinMachineType) {
                    getUI().getComponent(LABEL_CLIP_TIME).setVisiable(true);
                }
                // The flag is set and isInRequest cleared before initData, so initAutoTowerData
                // sees auto mode and refreshAutoTime may send the next attack when the new
                // countdown ends.
                autoTowerFlag = true;
                isInRequest = false;
                // On small machines the report is shown in a separate view. The first reply reuses
                // one already on top or creates one, and later replies only refresh it if it is
                // currently on top.
                if (GameMIDlet.isMinMachineType) {
                    View view = getParent().getCurrentView();
                    if (isFirstShow) {
                        isFirstShow = false;
                        if (view instanceof TowerReportView) {
                            towerReportView = (TowerReportView) view;
                            towerReportView.initData(res);
                        } else {
                            towerReportView = new TowerReportView(res, autoTowerReport, properties);
                            getParent().addView(towerReportView);
                        }
                    } else {
                        if (view instanceof TowerReportView) {
                            towerReportView = (TowerReportView) view;
                            towerReportView.initData(res);
                        }
                    }
                }
                response = res;
                initData();
            } else {
                // A failed auto request ends the loop. refreshButtons re-enables auto, skip and
                // reset according to the last stored state before the error is shown.
                autoTowerFlag = false;
                isInRequest = false;
                if (!GameMIDlet.isMinMachineType) {
                    getUI().getComponent(LABEL_CLIP_TIME).setVisiable(false);
                }
                refreshButtons();
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        @Override
        public void onTowerViewNpcRes(ViewExerResponse res) {
            // Pops the LoadingView pushed when the floor was tapped, whatever the result.
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                boolean showReplay = true;
                // The replay option is hidden when there is no record yet or the current floor is
                // at or past it. For example, maxRecord 10 and currTowerId 7 show it, while
                // currTowerId 10 hides it.
                if (maxRecord == 0 || currTowerId >= maxRecord) {
                    showReplay = false;
                }
                getParent().addView(new TowerDefenceListView(currNpc, res.getHeroes(), res.getReports(), showReplay));
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        @Override
        public void onTowerAddResetRes(TowerPageResponse res) {
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                // A gold-bought reset stops auto-climbing and clears the shared report text. The
                // open report view gets the now-empty buffer.
                if(autoTowerTextCom != null){
                    autoTowerTextCom.setVisiable(false);
                }
                autoTowerFlag = false;
                response = res;
                initData();
                if (autoTowerReport != null) {
                    autoTowerReport.delete(0, autoTowerReport.length());
                    if (towerReportView != null) {
                        towerReportView.setReport(autoTowerReport);
                    }
                }
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        @Override
        public void onTowerResetRes(TowerPageResponse res) {
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                if(autoTowerTextCom != null){
                    autoTowerTextCom.setVisiable(false);
                }
                autoTowerFlag = false;
                // Unlike the gold reset, a normal reset also re-arms isFirstShow, so the next auto
                // start opens a fresh report view on small machines.
                isFirstShow = true;
                response = res;
                initData();
                if (autoTowerReport != null) {
                    autoTowerReport.delete(0, autoTowerReport.length());
                    if (towerReportView != null) {
                        towerReportView.setReport(autoTowerReport);
                    }
                }
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        @Override
        public void onTowerSkipRes(TowerPageResponse res) {
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                response = res;
                initData();
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        @Override
        public void onTowerItemsRes(TowerItemsResponse res) {
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                // Item ranks are numbered by position, 1 to n in reply order. A null list still
                // opens the rank view, with null rows.
                TowerItem[] towerItems = res.getTowerItems();
                PractiseRankRow[] practiseRankRows = null;
                if (towerItems != null) {
                    PractiseItemRankRow row;
                    practiseRankRows = new PractiseItemRankRow[towerItems.length];
                    for (int i = 0; i < towerItems.length; i++) {
                        row = new PractiseItemRankRow(i + 1, towerItems[i]);
                        practiseRankRows[i] = row;
                    }
                }
                getParent().addView(new PractiseItemRankView(practiseRankRows));
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        @Override
        public void onTowerRankRes(RanksResponse res) {
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                PlayerRank[] playerRanks = res.getRanks();
                PractiseRankRow[] practiseRankRows = null;
                if (playerRanks != null) {
                    PractisePlayerRankRow row;
                    practiseRankRows = new PractisePlayerRankRow[playerRanks.length];
                    for (int i = 0; i < playerRanks.length; i++) {
                        // Player ranks use the rank value sent by the server, not the array
                        // position.
                        row = new PractisePlayerRankRow(playerRanks[i].getRank(), playerRanks[i]);
                        practiseRankRows[i] = row;
                    }
                }

                getParent().addView(new PractisePlayerRankView(practiseRankRows));
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        @Override
        public void onTroopCureAllInjureTroopsRes(CommonResponse res) {
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                // cureAllSuccessTip was built by cureAllAction before the request, from the troops
                // known at that time.
                getParent().addView(new InfoDialogView(cureAllSuccessTip));
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }

        }

    };

    @Override
    protected void touchAction(Object obj) {
        if (obj instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent) obj;
            if (button.getLabel() != null) {
                if (LABEL_BUTTON_CLOSE.equals(button.getLabel())) {
                    // Closing during auto-climb asks first. TowerView.this is needed because
                    // inside the dialog model "this" is the model.
                    if (autoTowerFlag) {
                        getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {

                            @Override
                            public String getTip() {
                                return closeViewTip;
                            }

                            public void confirmAction(ConfirmDialogView view) {
                                getParent().removeView(TowerView.this);
                            }

                        }));
                    } else {
                        getParent().removeView(this);
                    }
                } else if (LABEL_BUTTON_TOWER_RANK.equals(button.getLabel())) {
                    getParent().addView(new LoadingView());
                    GameMIDlet.getGameNet().getFactory().tower_rank();
                } else if (LABEL_BUTTON_AUTO_TOWER.equals(button.getLabel())) {
                    // On small machines the auto button stays enabled during auto-climb (see
                    // refreshButtons), and tapping it reopens the report view instead of starting
                    // again.
                    if (GameMIDlet.isMinMachineType && autoTowerFlag) {
                        towerReportView = new TowerReportView(response, autoTowerReport, properties);
                        getParent().addView(towerReportView);
                    } else if (relifeCount <= 0) {
                        getParent().addView(new InfoDialogView(noRelifetip));
                    } else {
                        // The gold balance is checked when the dialog is confirmed, not when it
                        // opens. A shortfall shows goldNotEnough and does not start.
                        if (autoTowerGold > 0) {
                            getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
                                @Override
                                public String getTip() {
                                    String content = TextUtil.replace(autoTowerFormat, "${gold}", String.valueOf(autoTowerGold));
                                    return content;
                                }

                                @Override
                                public void confirmAction(ConfirmDialogView view) {
                                    if (Resources.getInstance().getBean().getGold() < autoTowerGold) {
                                        getParent().addView(new InfoDialogView(goldNotEnough));
                                    } else {
                                        autoTowerAction();
                                    }
                                }

                            }));
                        } else {
                            autoTowerAction();
                        }
                    }
                } else if (LABEL_BUTTON_ALL_CURE.equals(button.getLabel())) {
                    cureAllAction();
                } else if (LABEL_BUTTON_SKIP.equals(button.getLabel())) {
                    // The number of floors between the current floor and the best record, clamped
                    // at 0, picks the skip choices. For example, 3 gives {1}, 5 gives {1, 5}, 8
                    // gives {1, 5, 8}, and 0 passes a null array.
                    int skipLength = maxRecord - currTowerId;
                    if (skipLength <= 0) {
                        skipLength = 0;
                    }

                    int[] skipArray = null;
                    if (skipLength > 0 && skipLength < 5) {
                        skipArray = new int[]{1};
                    } else if (skipLength == 5) {
                        skipArray = new int[]{1, 5};
                    } else if (skipLength > 5) {
                        skipArray = new int[]{1, 5, skipLength};
                    }
                    getParent().addView(new TowerSkipListView(skipArray));
                } else if (LABEL_BUTTON_RESET.equals(button.getLabel())) {
                    // A free reset only needs confirmation. When no free reset is left, a gold
                    // reset is offered only if canAddRest, and otherwise the tap does nothing.
                    if (resetCount > 0) {
                        getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {

                            @Override
                            public String getTip() {
                                return normalResetTip;
                            }

                            public void confirmAction(ConfirmDialogView view) {
                                doResetAction();
                            }
                        }));
                    } else {
                        if (canAddRest) {
                            getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {

                                public String getTip() {

                                    String content = TextUtil.replace(goldResetFormat, "${gold}", String.valueOf(resetGold));
                                    return content;
                                }

                                public void confirmAction(ConfirmDialogView view) {
                                    if (Resources.getInstance().getBean().getGold() < resetGold) {
                                        getParent().addView(new InfoDialogView(goldNotEnough));
                                    } else {
                                        useGoldReset();
                                    }
                                }
                            }));
                        }
                    }
                } else if (LABEL_BUTTON_EXPLAIN.equals(button.getLabel())) {
                    if (towerDesc != null) {
                        getParent().addView(new LongInfoDialogView(towerDesc));
                    }
                }
            }
        } else if (obj instanceof TextComponent) {
            TextComponent textCom = (TextComponent) obj;
            if (textCom.getLabel() != null) {
                // Tapping either item label asks for the item ranking, but only when the last
                // response reported at least one item.
                if (LABEL_TEXT_ITEM.equals(textCom.getLabel())
                        || LABEL_TEXT_ITEM_COUNT.equals(textCom.getLabel())) {
                    if (itemCount > 0) {
                        getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory().tower_items();
                    }
                }
            }
        } else if (obj instanceof Grid) {
            Grid temp = (Grid) obj;
            // Converts the pressed page, row and column into a list position. Cells past the end
            // of rows are ignored.
            int index = GridUtil.getIndex(temp.getParent(), temp.getPage(), temp.getRow(), temp.getColumn());
            if (index < rows.size()) {
                TowerRow row = rows.elementAt(index);
                // Only the last, unfinished floor reacts, and only while auto-climb is off.
                // setTowerList marks that row through its isLastNpc argument.
                if ((!autoTowerFlag) && (!row.isFinished()) && row.isLastNpc()) {
                    currNpc = row.getTowerNpc();
                    if (relifeCount > 0) {
                        //	进入剩余副本 界面
                        getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory().tower_viewNpc();
                    } else {
                        getParent().addView(new InfoDialogView(noRelifeTip));
                    }
                }

            }
        }
    }

    @Override
    protected void init(UI ui, Hashtable images, int width, int height) {
        // Must be paired with removeHandler in release, or the handler keeps receiving replies
        // after the view is gone.
        EventHandlerManager.getInstance().addHandler(handler);
        //		设置爬塔属性
        try {
            ((TextComponent) ui.getComponent(LABEL_TEXT_MAX_RECORD)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_RELIFE)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_RESET)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_EXP)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_ITEM)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_COUNT)).setModel(this);
            // The report field, tower text and timer text are only wired on larger screens. On
            // small machines those components are left without this model.
            if (!GameMIDlet.isMinMachineType) {
                autoTowerTextCom = ((TextComponent)ui.getComponent(LABEL_TEXT_TOWER));
                autoTowerTextCom.setModel(this);
                autoTowerTextCom.setVisiable(false);
                ((TextComponent) ui.getComponent(LABEL_TEXT_TOWER_TIME)).setModel(this);
                towerReportCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_TOWER_REPORT);
                towerReportCom.setModel(this);
            }
            autoTowerBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_AUTO_TOWER);

            skipBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_SKIP);

            resetBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_RESET);
            // Only the reset button gets this model, so getButtonText can replace its caption with
            // addButtonText.
            resetBtn.setModel(this);

            // The hero strings are read first for the cure dialog text. The same field is then
            // reassigned to the practise strings used by the rest of the view.
            properties =
                    Properties.create(
                            new StringBuffer().append(GameMIDlet.getLanguagePath()).append("ui-hero.properties")
                                    .toString(),
                            "utf-8");

            cureConfirm = properties.getProperties("hero_injure_cure.确认");
            cureAllSuccessFormat = properties.getProperties("hero_injure_adjust.全部成功");
            unit = properties.getProperties("hero_injure_adjust.个");

            properties =
                    Properties.create(
                            new StringBuffer().append(GameMIDlet.getLanguagePath())
                                    .append("ui-practise.properties").toString(), "utf-8");
            autoTowerFormat = properties.getProperties("tower_view.自动征战提示");
            goldNotEnough = properties.getProperties("tower_view.黄金不足");
            normalResetTip = properties.getProperties("tower_view.重置提示");
            goldResetFormat = properties.getProperties("tower_view.黄金重置提示");
            noRelifeTip = properties.getProperties("tower_view.连续战败提示");
            haveFinishedTip = properties.getProperties("tower_view.通关提示");
            addButtonText = properties.getProperties("tower_view.增加按钮");
            winText = properties.getProperties("tower_view.获胜");
            failText = properties.getProperties("tower_view.失败");
            cureInjureFormat = properties.getProperties("tower_view.治疗伤兵消耗");
            autoSupplyText = properties.getProperties("tower_view.自动补兵");
            autoTowerStop = properties.getProperties("tower_view.自动征战停止");

            noRelifetip = properties.getProperties("tower_view.复活次数为0提示");
            autoTowerFailed = properties.getProperties("tower_view.征战失败");
            copperNotEnough = properties.getProperties("tower_view.铜钱不足");
            closeViewTip = properties.getProperties("tower_view.关闭界面提示");
            noInjureTroop = properties.getProperties("tower_view.封地无伤兵");
            towerDesc = properties.getProperties("tower_view.扫塔说明");

            // gridCom must be assigned before initData, because setTowerList reads its cell size
            // and layout and sets its page.
            gridCom = (GridComponent) ui.getComponent(LABEL_GRID);

            initData();

            gridCom.setModel(this);
            ((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());

        } catch (IOException e) {
            // If a strings file fails to load, the later fields stay null and the remaining wiring
            // in this block is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Copies the response into the display fields, shows result dialogs, updates the auto-climb
     * state and buttons, and rebuilds the floor list. Every successful reply ends here.
     */
    private void initData() {
        if (response != null) {
            haveFinished = response.getFinish();
            maxRecord = response.getHistoryMax();
            currTowerId = response.getCurrId();

            relifeCount = response.getRelife();
            canAutoTower = response.getCanAuto();
            autoTowerGold = response.getAutoGolds();
            resetCount = response.getReset();
            canAddRest = response.getAddReset();
            resetGold = response.getResetGolds();
            exp = String.valueOf(response.getExp());
            copper = String.valueOf(response.getCopper());
            food = String.valueOf(response.getFood());
            itemCount = response.getItem();
            havePreBattle = response.getPrebattle();
            havePreWin = response.getPreWin();
            cureCostCopper = response.getCureInjureCopper();
            towerNpcs = response.getTowerNpcs();
            skipIds = response.getSkipIds();

            // Result dialogs are shown only when this view is on top, so an auto reply arriving
            // under a report view or other dialog does not stack messages.
            if (getParent().getCurrentView() instanceof TowerView) {
                if (haveFinished) {
                    getParent().addView(new InfoDialogView(haveFinishedTip));
                } else if (autoTowerFlag) {
                    // In auto mode a lost battle takes precedence over the copper shortfall
                    // message.
                    if (!havePreWin) {
                        getParent().addView(new InfoDialogView(autoTowerFailed));
                    } else if (cureCostCopper < 0) {
                        getParent().addView(new InfoDialogView(copperNotEnough));
                    }
                }
            }

            // Must run after the fields above are set. It reads havePreBattle, havePreWin and
            // cureCostCopper and may clear autoTowerFlag before refreshButtons runs.
            initAutoTowerData();
        } else {
            // With no response, everything falls back to a stopped, empty state. currTowerId is
            // not reset here.
            haveFinished = false;

            maxRecord = 0;

            relifeCount = 0;
            canAutoTower = false;
            autoTowerGold = 0;
            resetCount = 0;
            canAddRest = false;
            resetGold = 0;
            exp = "";
            copper = "";
            food = "";
            itemCount = 0;
            towerNpcs = null;
            cureCostCopper = -1;
            havePreBattle = false;
            autoTowerFlag = false;
            if (autoTowerReport != null) {
                autoTowerReport.delete(0, autoTowerReport.length());
                if (towerReportView != null) {
                    towerReportView.setReport(autoTowerReport);
                }
            }
        }
        // Buttons are refreshed after initAutoTowerData, so they reflect whether the loop is still
        // running.
        refreshButtons();

        setTowerList();
    }

    /** Enables the auto, skip and reset buttons for the current state and autoTowerFlag. */
    private void refreshButtons() {
        // Once the tower is finished, neither auto nor skip can be used, regardless of auto state.
        if (haveFinished) {//领满爬塔记录
            autoTowerBtn.setEnable(false);
            skipBtn.setEnable(false);
        } else {//未满爬塔记录
            if (autoTowerFlag) {//自动爬塔进行
                // Small machines keep the auto button enabled during auto-climb so it can reopen
                // the report view.
                if (!GameMIDlet.isMinMachineType) {
                    autoTowerBtn.setEnable(false);
                }
                skipBtn.setEnable(false);
            } else {//自动爬塔失败|停止
                autoTowerBtn.setEnable(canAutoTower);
                // Skip is offered only while the current floor is below the best record, matching
                // the skip length computed in touchAction.
                skipBtn.setEnable(currTowerId < maxRecord);
            }
        }

        //				重置按钮逻辑
        resetButtonText = null;
        // Reset is never allowed during auto-climb. Outside it, a free reset takes priority, then
        // a gold reset with the changed caption.
        if (autoTowerFlag) { //自动爬塔状态
            resetBtn.setEnable(false);
        } else {//非自动爬塔状态
            if (resetCount > 0) {
                resetBtn.setEnable(true);
            } else {
                if (canAddRest) {
                    resetBtn.setEnable(true);
                    resetButtonText = addButtonText;
                } else {
                    resetBtn.setEnable(false);
                }
            }
        }
    }

    /**
     * Appends the previous battle to the report, then decides whether the auto loop continues. A
     * win with cureCostCopper at or above 0 starts a new 30-second countdown unless the tower is
     * finished. Any other case stops the loop and hides the timer.
     */
    private void initAutoTowerData() {
        if (havePreBattle) {
            TowerNpc preTower = response.getPreNpc();
            if (preTower != null) {
                if (autoTowerReport == null) {
                    autoTowerReport = new StringBuffer();
                }
                autoTowerReport.append(preTower.getName());
                autoTowerReport.append("-");
                autoTowerReport.append(preTower.getMissionName());
                if (havePreWin) {
                    autoTowerReport.append(winText);
                } else {
                    autoTowerReport.append(failText);
                }
                autoTowerReport.append("$");
                // The cure line is added only when copper was actually spent. The "$" after it is
                // still appended, so each entry keeps three parts.
                if (response.getCureInjureCopper() > 0) {
                    String str = TextUtil.replace(cureInjureFormat, "${copper}", String.valueOf(response.getCureInjureCopper()));
                    autoTowerReport.append(str);
                }
                autoTowerReport.append("$");
                if (response.getEverAddTroop()) {
                    autoTowerReport.append(autoSupplyText);
                }
                autoTowerReport.append("$");

                if (towerReportCom != null) {
                    // Scrolls the report field so its newest lines at the bottom are visible.
                    towerReportCom.setShiftY(towerReportCom.getHeight() - towerReportCom.getContentHeight());
                }
                if (towerReportView != null) {
                    towerReportView.setReport(autoTowerReport);
                }
            }

            // The countdown starts only after a win with usable copper. refreshAutoTime checks the
            // same conditions before acting on it.
            if ((havePreWin) && (cureCostCopper >= 0)) {
                if(autoTowerTextCom !=null){
                    autoTowerTextCom.setVisiable(true);
                }
                remainCD = AUTO_TOWER_RATE;
                timeMark = remainCD * 1000 + Time.getInstance().currentTimeMills();
                timeText = StringUtil.getTime(remainCD);
                if (towerReportView != null) {
                    towerReportView.setTimeText(timeText);
                }
            }
            //			是否仍在自动爬塔中，由最后一次报告判断。
            if ((havePreWin) && (cureCostCopper >= 0)) {
                if (haveFinished) {
                    if (!GameMIDlet.isMinMachineType) {
                        getUI().getComponent(LABEL_CLIP_TIME).setVisiable(false);
                    }
                    autoTowerFlag = false;
                }
            } else {
                if (!GameMIDlet.isMinMachineType) {
                    getUI().getComponent(LABEL_CLIP_TIME).setVisiable(false);
                }
                autoTowerFlag = false;
            }
        } else {//无预战时将计时隐藏。
            if (!GameMIDlet.isMinMachineType) {
                getUI().getComponent(LABEL_CLIP_TIME).setVisiable(false);
            }
            autoTowerFlag = false;
        }
    }

    /**
     * Rebuilds one row per floor and jumps the grid to its last page, where the current floor is.
     * For example, a 3x3 grid (9 cells) with 20 floors gives 20/9 = 2 plus a remainder, so 3
     * pages, and page 2 is focused.
     */
    private void setTowerList() {
        rows.removeAllElements();
        if (towerNpcs != null) {
            for (int i = 0; i < towerNpcs.length; i++) {
                // Only the final element is flagged as the last floor. touchAction relies on that
                // flag to accept taps.
                TowerRow row = new TowerRow(towerNpcs[i], skipIds, i == towerNpcs.length - 1, haveFinished);
                row.init(gridCom.getGridWidth(), gridCom.getGridHeight(), getImages());
                rows.addElement(row);
            }

            int num = gridCom.getColumn() * gridCom.getRow();
            maxPage = rows.size() / num;
            if (rows.size() % num != 0) {
                maxPage++;
            }
            int currPage = maxPage - 1;
            // With no floors, maxPage is 0, and this keeps the page at 0 instead of -1.
            currPage = Math.max(currPage, 0);
            gridCom.setPage(currPage);
        }
    }

    /**
     * The reply arrives in onTowerResetRes, which pops this LoadingView.
     */
    private void doResetAction() {
        getParent().addView(new LoadingView());
        GameMIDlet.getGameNet().getFactory().tower_reset();
    }

    /**
     * The reply arrives in onTowerAddResetRes, which pops this LoadingView.
     */
    private void useGoldReset() {
        getParent().addView(new LoadingView());
        GameMIDlet.getGameNet().getFactory().tower_addReset();
    }

    /**
     * The flag lets the first auto-attack reply remove the LoadingView left by the hero selection.
     * The mission gets this view so the selection can call back into it.
     */
    private void autoTowerAction() {
        actionAutoTower = true;
        Mission mission = new AutoTowerMission(null, this);
        getParent().addView(new HeroSelectListView(mission));
    }

    /**
     * Works on the fief from FieldManager.getLastId. It sums the copper and gold cost over all its
     * injured troops, builds the success text ahead of time, and lets the player pay with either
     * currency. With no fief data nothing happens, and with no injured troops a notice is shown.
     */
    private void cureAllAction() {
        FiefDataBean fiefData =
                FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
        if (fiefData != null) {
            final PlayerTroop[] injureTroops = fiefData.getInjureTroops();
            if (injureTroops != null && injureTroops.length > 0) {
                int tempCopper = 0;
                int tempGold = 0;
                for (int i = 0; i < injureTroops.length; i++) {
                    // Each troop's cost is derived from its count and its type's copper price. The
                    // gold cost also depends on the player's level.
                    tempCopper += HeroLogic.cureInjureTroopNeedCopper(injureTroops[i].getCount(),
                            BarracksTypeManager.getInstance().getTroopData(injureTroops[i].getTroopId())
                                    .getCopper());
                    tempGold += HeroLogic.cureInjureTroopNeedGold(injureTroops[i].getCount(),
                            BarracksTypeManager.getInstance().getTroopData(injureTroops[i].getTroopId()).getCopper(),
                            Player.getInstance().getBean().getLevel());
                }

                // The success text is the format followed by "count unit name" per troop,
                // separated by full-width commas with none after the last. It is stored in
                // cureAllSuccessTip for the reply handler.
                StringBuffer buffer = new StringBuffer(cureAllSuccessFormat);
                TroopType type;
                for (int i = 0; i < injureTroops.length; i++) {
                    type = BarracksTypeManager.getInstance().getTroopType(injureTroops[i].getTroopId());
                    buffer.append(injureTroops[i].getCount());
                    buffer.append(unit);
                    buffer.append(type.getName());
                    if (i < injureTroops.length - 1) {
                        buffer.append("，");
                    }
                }

                cureAllSuccessTip = buffer.toString();

                // Both placeholders are filled from the totals, e.g. ${copper} becomes tempCopper
                // and ${gold} becomes tempGold.
                String temp = TextUtil.replace(cureConfirm, "${copper}",
                        String.valueOf(tempCopper));
                temp = TextUtil.replace(temp, "${gold}", String.valueOf(tempGold));
                final String confirmTip = temp;
                getParent().addView(new HeroMoneyDialogView(tempCopper, tempGold, true) {

                    @Override
                    protected String getDes(HeroMoneyDialogView view) {
                        return confirmTip;
                    }

                    @Override
                    protected void useCopper(HeroMoneyDialogView view) {
                        // The money dialog is closed first, so that onTroopCureAllInjureTroopsRes
                        // pops the LoadingView rather than this dialog.
                        getParent().removeView(view);
                        getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory()
                                .troop_cureAllInjureTroops(FieldManager.getInstance().getLastId(), false);
                    }

                    @Override
                    protected void useGold(HeroMoneyDialogView view) {
                        // Same request as useCopper, with the last argument true to pay in gold.
                        getParent().removeView(view);
                        getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory()
                                .troop_cureAllInjureTroops(FieldManager.getInstance().getLastId(), true);
                    }

                });
            } else {
                getParent().addView(new InfoDialogView(noInjureTroop));
            }
        }
    }

    public void setHeroIds(String heroIds) {
        this.heroIds = heroIds;
    }

    public void setTowerReportView(TowerReportView towerReportView) {
        this.towerReportView = towerReportView;
    }

    /**
     * Runs every frame while auto-climb is possible. It updates the countdown from timeMark, and
     * once it reaches 0 with auto mode on, it sends one auto attack. For example, 12.4 s after a
     * 30 s start, (30000 - 12400) / 1000 gives 17.
     */
    private void refreshAutoTime() {
        if ((cureCostCopper >= 0) && (havePreBattle) && (havePreWin)) {
            if (remainCD > 0) {
                remainCD = (int) ((timeMark - Time.getInstance().currentTimeMills()) / 1000);
                remainCD = Math.max(remainCD, 0);
                timeText = StringUtil.getTime(remainCD);
                if (towerReportView != null) {
                    towerReportView.setTimeText(timeText);
                }
            } else if (autoTowerFlag) {
                // isInRequest is set before sending, and stays set until the reply clears it, so
                // only one attack is outstanding at a time.
                if (heroIds != null && !isInRequest) {
                    isInRequest = true;
                    GameMIDlet.getGameNet().getFactory()
                            .tower_autoAttack(FieldManager.getInstance().getLastId(), heroIds);
                }
            }
        }
    }

    protected void update() {
        super.update();
        // The countdown is only advanced while auto-climb is allowed and the tower is not
        // finished.
        if (canAutoTower && (!haveFinished)) {
            refreshAutoTime();
        }
    }

    /**
     * The grid and report field get the raw pointer events first, so they can scroll, before the
     * default view handling.
     */
    protected void pointerPressed(int x, int y) {
        gridCom.pointerPressed(0, 0, x, y);
        if (towerReportCom != null) {
            towerReportCom.pointerPressed(0, 0, x, y);
        }
        super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        gridCom.pointerReleased(0, 0, x, y);
        if (towerReportCom != null) {
            towerReportCom.pointerReleased(0, 0, x, y);
        }
        super.pointerReleased(x, y);
    }

    protected void pointerDragged(int x, int y) {
        gridCom.pointerDragged(true, 0, 0, x, y);
        if (towerReportCom != null) {
            towerReportCom.pointerDragged(0, 0, x, y);
        }
        super.pointerDragged(x, y);
    }

    /**
     * Remembers the pressed grid cell so the grid can highlight it through getSelectedRow and
     * getSelectedColumn.
     */
    protected void pressOn(Object obj) {
        if (obj instanceof Grid) {
            grid = (Grid) obj;
        }
        super.pressOn(obj);
    }

    protected void releaseFrom(Object obj) {
        grid = null;
        super.releaseFrom(obj);
    }

    /**
     * Unregisters the reply handler before the base release.
     */
    protected void release() {
        EventHandlerManager.getInstance().removeHandler(handler);
        super.release();
    }

    @Override
    public int getCurrentPage(PageComponent com) {
        // The page indicator follows the grid's focused page, and both report maxPage from
        // setTowerList.
        return gridCom.getFocusPage();
    }

    @Override
    public int getPageNum(PageComponent com) {
        return maxPage;
    }

    /**
     * Returns the display value for each labelled text. The item label gets null, and the tower
     * status gets autoTowerStop only when the loop is stopped (null while it runs). Unknown labels
     * get an empty string.
     */
    @Override
    public String getText(TextComponent com) {
        String s = null;
        if (LABEL_TEXT_MAX_RECORD.equals(com.getLabel())) {
            s = String.valueOf(maxRecord);
        } else if (LABEL_TEXT_RELIFE.equals(com.getLabel())) {
            s = String.valueOf(relifeCount);
        } else if (LABEL_TEXT_RESET.equals(com.getLabel())) {
            s = String.valueOf(resetCount);
        } else if (LABEL_TEXT_EXP.equals(com.getLabel())) {
            s = exp;
        } else if (LABEL_TEXT_COPPER.equals(com.getLabel())) {
            s = copper;
        } else if (LABEL_TEXT_FOOD.equals(com.getLabel())) {
            s = food;
        } else if (LABEL_TEXT_ITEM.equals(com.getLabel())) {
            // 道具标签不显示文字
        } else if (LABEL_TEXT_ITEM_COUNT.equals(com.getLabel())) {
            s = String.valueOf(itemCount);
        } else if (LABEL_TEXT_TOWER.equals(com.getLabel())) {
            if ((cureCostCopper < 0) || (!autoTowerFlag)) {
                s = autoTowerStop;
            }
        } else if (LABEL_TEXT_TOWER_TIME.equals(com.getLabel())) {
            s = timeText;
        } else {
            s = "";
        }
        return s;
    }

    @Override
    public String getContent(TextFieldComponent com) {
        // Only the report field has content: the whole accumulated report buffer, or an empty
        // string before any battle.
        String s = "";
        if (LABEL_TEXT_TOWER_REPORT.equals(com.getLabel())) {
            if (autoTowerReport != null) {
                s = autoTowerReport.toString();
            }
        }
        return s;
    }

    @Override
    public int getSelectedColumn(GridComponent com) {
        // Returns -1 when no cell is pressed, so no cell is drawn as selected.
        return grid != null ? grid.getColumn() : -1;
    }

    @Override
    public int getSelectedRow(GridComponent com) {
        return grid != null ? grid.getRow() : -1;
    }

    @Override
    public int getMaxPage(GridComponent com) {
        return maxPage;
    }

    @Override
    public void paintContent(GridComponent com, Graphics g, int page, int row, int column, boolean onFocused,
                             int x, int y, int width, int height) {
        // Cells beyond the last floor on the final page are left blank.
        int index = GridUtil.getIndex(com, page, row, column);
        if (index < rows.size()) {
            rows.elementAt(index).paint(g, x, y, onFocused);
        }
    }

    @Override
    public void paintOnComponent(Component com, boolean onFocused, Graphics g, int x, int y, int width, int height) {

    }

    @Override
    public String getButtonText(ButtonComponent com) {
        // Only the reset button's caption is overridden. Other buttons get null.
        return LABEL_BUTTON_RESET.equals(com.getLabel()) ? resetButtonText : null;
    }
}
