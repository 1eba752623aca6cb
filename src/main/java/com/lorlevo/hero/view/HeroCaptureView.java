/*
 * Shows one fief's captive heroes as a list with a detail panel for the selected hero, and sends
 * persuade and release requests for them. init registers the event handler, binds the layout's
 * components to this object as their model, loads the localized strings, builds captureList and
 * its parallel rows vector from the fief's heroes, and selects the first entry. Server replies and
 * hero update events arrive through the anonymous handler. It edits captureList and rows at the
 * same index and calls updateView, which swaps in the empty view when nothing is left or otherwise
 * reselects the first hero. Each frame, update counts the persuade cooldown down for the clock
 * display, and release unregisters the handler.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.hero.PersuadeResponse;
import com.common.constants.HeroConstants;
import com.common.events.HeroUpdate;
import com.common.logic.HeroLogic;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Acts as the model for its own components, so the list, tab, text and clip components call back
 * into getRowNum, getTabText, getText and paintOnComponent to get what they draw.
 */
public class HeroCaptureView extends DefaultView implements ListModel, TextModel, TabModel, ComponentModel {
    /**
     * getSelectedIndex always reports this tab index, and picking any tab hands that tab's index
     * to HeroViewManager.
     */
    public static final int TAB_INDEX = 3;

    /**
     * These labels must equal the component labels in the loaded layout, because components are
     * looked up and told apart by equals on these strings.
     */
    private final String LABEL_CLIP_ICON = "图标";

    private final String LABEL_TAB = "标签";
    private final String LABEL_LIST = "列表";

    private final String LABEL_TEXT_CAPTURE_COUNT = "俘虏数";
    private final String LABEL_TEXT_NAME = "名称";
    private final String LABEL_TEXT_LEVEL = "等级";
    private final String LABEL_TEXT_FIEF = "封地";
    private final String LABEL_TEXT_CITY = "城池";

    private final String LABEL_TEXT_OWNER = "主公";
    private final String LABEL_TEXT_LOYALTY = "忠诚";
    private final String LABEL_TEXT_GROW = "成长";
    private final String LABEL_TEXT_POWER = "武力";
    private final String LABEL_TEXT_INTELLECT = "智力";
    private final String LABEL_TEXT_MANAGE = "统率";
    private final String LABEL_TEXT_INDUCE = "劝降次数";
    private final String LABEL_TEXT_SAVE = "被营救次数";

    private final String LABEL_CLIP_HOROLOGE = "时钟";
    private final String LABEL_TEXT_NEXT_MEDIATE = "劝降时间";

    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_RELEASE = "释放";
    private final String LABEL_BUTTON_INDUCE = "劝降";

    /**
     * Filled in init by splitting the tab-names property on commas, and indexed directly by
     * getTabText.
     */
    private String[] tabNames;

    private ListComponent listCom;

    /**
     * captureList and rows stay parallel: row i is the row view for hero i, so every add or remove
     * touches both, and a Row index selects the hero directly.
     */
    private Vector captureList = new Vector();
    private Vector rows = new Vector();

    /**
     * Drives every detail text; while it is null, getText returns an empty string for all labels.
     */
    private HeroBean selection;

    /**
     * Held as display text "captured/max", for example 3 captives with a maximum of 10 gives
     * "3/10".
     */
    private String captureCount;

    private String fiefName;
    private String cityName;

    private Animation icon;
    private Animation iconBg;

    /**
     * Handles the two request replies and hero updates; it is registered in init and removed in
     * release.
     */
    private ClientEventHandler handler = new ClientEventHandler() {
        public void onHeroReleaseRes(CommonResponse res) {
            // The loading view is removed before the result is checked, so a failed reply also
            // clears it.
            getParent().removeView(loading);

            if (res.get_ok() == 1) {
                // updateView only acts if the list is now empty or the selected hero has left it;
                // otherwise the current selection stays.
                updateView();
                setCaptureCount();
                // releaseSuccess was filled with the hero's name when Release was pressed, so it
                // names that hero even if the selection has changed since.
                getParent().addView(new InfoDialogView(releaseSuccess));
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        public void onHeroPersuadeHeroRes(PersuadeResponse res) {
            getParent().removeView(loading);

            if (res.get_ok() == 1) {
                updateView();
                setCaptureCount();
                // The success flag is checked before the flee flag, so a reply with both set shows
                // the success message.
                if (res.getResult()) {
                    getParent().addView(new InfoDialogView(induceOk));
                } else if(res.getFlee()){
                	getParent().addView(new InfoDialogView(captureEscape));
                }	else {
                    getParent().addView(new InfoDialogView(induceFail));
                }
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        public void onHeroUpdate(HeroUpdate event) {
            // Events for other fiefs are ignored; type 1 adds a captive, type 2 changes a hero,
            // type 3 removes one.
            if (event.getFiefId() == field.getFief().getFiefId()) {
                switch (event.getUpdateType()) {
                    case 1:
                        // status 5: captured
                        if (event.getHerBean().getStatus() == HeroConstants.HERO_STATUS_MY_CAPTIVE) {
                            // The bean and its row are appended together at the end, keeping the
                            // two vectors aligned.
                            captureList.addElement(event.getHerBean());

                            HeroLoyaltyRowView row = new HeroLoyaltyRowView(event.getHerBean());
                            row.init(getImages(), listCom.getWidth(), HeroCaptureView.this);
                            rows.addElement(row);
                        }
                        break;
                    case 2:
                        int index = -1;
                        // Linear search by id; the index == -1 test ends the loop at the first
                        // match.
                        for (int i = 0; index == -1 && i < captureList.size(); i++) {
                            if (((HeroBean) captureList.elementAt(i)).getId() == event.getHerBean().getId()) {
                                index = i;
                            }
                        }

                        if (index != -1) {
                            // A hero whose status is no longer my-captive is dropped from both
                            // vectors; otherwise the bean is replaced in place and its row
                            // updated.
                            if (event.getHerBean().getStatus() != HeroConstants.HERO_STATUS_MY_CAPTIVE) {
                                captureList.removeElementAt(index);
                                rows.removeElementAt(index);
                            } else {
                                captureList.setElementAt(event.getHerBean(), index);
                                ((HeroLoyaltyRowView) rows.elementAt(index)).updateBean(event.getHerBean());
                                // The detail panel is refreshed only when the updated hero is the
                                // selected one, and it restarts the mediate countdown from the new
                                // bean's time.
                                if (selection != null && selection.getId() == event.getHerBean().getId()) {
                                    setSelection(event.getHerBean());
                                }
                            }
                        }

                        break;
                    case 3:
                        // Reuses the index variable declared in case 2, which is why it is
                        // assigned here rather than declared.
                        index = -1;
                        for (int i = 0; index == -1 && i < captureList.size(); i++) {
                            if (((HeroBean) captureList.elementAt(i)).getId() == event.getHerBean().getId()) {
                                index = i;
                            }
                        }

                        if (index != -1) {
                            captureList.removeElementAt(index);
                            rows.removeElementAt(index);
                            setCaptureCount();
                            // A release still waiting for its reply refreshes the view there.
                            if (getParent().getView(LoadingView.class) == null) {
                                updateView();
                            }
                        }

                        break;
                }
            }
        }
    };

    /**
     * The fief whose heroes are shown; its fief id filters update events and is sent with every
     * persuade and release request.
     */
    private FiefDataBean field;

    private Properties properties;
    /**
     * Set just before each request, so the reply handler can remove the exact view that was added.
     */
    private LoadingView loading;
    /**
     * Raw templates from the properties file, with placeholders such as ${name}, ${copper} and
     * ${gold} that are replaced at use time.
     */
    private String releaseConfirm;
    private String releaseOk;

    private String releaseSuccess;

    private String induceConfirm;
    private String induceTimeTmp;
    private String induceOk;
    private String induceFail;
    private String captureEscape;
    private String levelJob;

    /**
     * Frames counted within the current second; refreshTime resets it each time remainCD drops by
     * one.
     */
    private int timeCount;
    private ClipComponent horologeClip;
    private TextComponent nextMediateText;
    private String timeText;
    /**
     * Height of the last row built in setCaptureList, returned for every row, so all rows are
     * assumed to share one height; with no rows it stays 0.
     */
    private int rowHeight;
    private int remainCD;

    /**
     * Holds this view so updateView can remove it from the parent.
     */
    private HeroCaptureView instance;

    /**
     * The layout file name goes to the superclass; components are bound to this model only later,
     * in init.
     */
    public HeroCaptureView(FiefDataBean field) {
    	super("hero_capture.bin");
        this.field = field;

        this.instance = this;
    }

    private void updateView() {
        // An empty list replaces this view with HeroCaptureNullView for the same fief.
        if(captureList.isEmpty()) {
            getParent().removeView(instance);
            getParent().addView(new HeroCaptureNullView(field));
        } else if(!captureList.contains(selection)) {
            setSelection((HeroBean) captureList.firstElement());
            // The list is reset and row 0 highlighted, so the visible highlight matches the first
            // hero just selected.
            listCom.reset();
            listCom.setSelectRow(0);
        }
    }

    /**
     * Must run after init has set listCom, because each row is sized from the list's content
     * width.
     */
    private void setCaptureList(HeroBean[] heros) {
        captureList.removeAllElements();

        int captureNum = 0;
        for (int i = 0; i < heros.length; i++) {
            // Only heroes whose status is my-captive enter the list; all others in the fief's
            // array are skipped.
            if (heros[i].getStatus() == HeroConstants.HERO_STATUS_MY_CAPTIVE) {
                captureList.addElement(heros[i]);
                captureNum++;
            }
        }

        // With 2 captives out of 5 heroes and a maximum of 8, the text becomes "2/8".
        captureCount = new StringBuffer(String.valueOf(captureNum)).
                append("/").append(HeroInfo.getInstance().getMaxHeroNum()).toString();

        rows.removeAllElements();
        for (int i = 0; i < captureList.size(); i++) {
            HeroLoyaltyRowView row = new HeroLoyaltyRowView((HeroBean) captureList.elementAt(i));
            row.init(getImages(), listCom.getContentWidth(), this);
            this.rowHeight = row.getHeight();

            rows.addElement(row);
        }
    }

    /**
     * Recounts from the current list rather than the server data, so it reflects the adds and
     * removes done by the handler.
     */
    private void setCaptureCount() {
        if(this.captureList != null) {
            int captureNum = 0;
            for (int i = 0; i < captureList.size(); i++) {
                if (((HeroBean)captureList.elementAt(i)).getStatus() == HeroConstants.HERO_STATUS_MY_CAPTIVE) {
                    captureNum++;
                }
            }
            captureCount = new StringBuffer(String.valueOf(captureNum)).
                    append("/").append(HeroInfo.getInstance().getMaxHeroNum()).toString();
        }
    }

    /**
     * Needs the clip and text components from init, because setNextMediateTime toggles their
     * visibility.
     */
    private void setSelection(HeroBean bean) {
        this.selection = bean;

        this.icon = HeroInfo.getInstance().getIcon(bean.getIconId(), getImages());
        this.iconBg = HeroInfo.getInstance().getBGIcon(bean.getQuality(), getImages());

        // The level text shown in the detail panel is derived from level and job troop, not the
        // raw level.
        this.levelJob = HeroInfo.getInstance().getHeroLevelJob(bean.getLevel(), bean.getJobTroop());

        setNextMediateTime(bean.getNextMediateTime());
    }

    private void setNextMediateTime(long nextTime) {
        this.timeCount = 0;
        // Integer division truncates: a next time 90500 ms ahead gives 90 seconds, and a time
        // already past gives a negative value that the next line clamps to 0.
        this.remainCD = (int) ((nextTime - Time.getInstance().currentTimeMills()) / 1000);
        remainCD = Math.max(this.remainCD, 0);
        this.timeText = StringUtil.getTime(this.remainCD);

        // 显示时钟
        if (remainCD > 0) {
            horologeClip.setVisiable(true);
            nextMediateText.setVisiable(true);
        } else {
            horologeClip.setVisiable(false);
            nextMediateText.setVisiable(false);
        }
    }

    private void refreshTime() {
        if (this.remainCD > 0) {
            // Counts up to 1000 divided by the canvas rate and then ticks one second on the next
            // call; with a rate of 50 that is one tick every 21 calls.
            if(this.timeCount < 1000 / GameMIDlet.getFrameworkCanvas().getRate()) {
                this.timeCount++;
            } else {
                this.timeCount = 0;
                remainCD--;
                remainCD = Math.max(this.remainCD, 0);
                this.timeText = StringUtil.getTime(this.remainCD);
            }
        }
    }

    /**
     * Runs every frame; once the countdown hits 0 the clock is hidden even though
     * setNextMediateTime is not called again.
     */
    protected void update() {
        super.update();
        refreshTime();
        if (this.remainCD <= 0) {
            horologeClip.setVisiable(false);
            nextMediateText.setVisiable(false);
        }
    }

    protected void pointerPressed(int x, int y) {
        // Pointer events go to the list first, with a zero offset, and then to the default
        // handling of the view.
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

    /**
     * Buttons are told apart by label, a Row selects a hero, and a Tab switches to another heroes
     * view.
     */
    protected void touchAction(Object obj) {
        if (obj instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent) obj;
            if (button.getLabel() != null) {
                if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    getParent().removeView(this);
                } else if (button.getLabel().equals(LABEL_BUTTON_INDUCE)) {
                    if (selection != null) {
                        // The cooldown check uses the local countdown, so pressing Persuade before
                        // it ends only shows a message and sends nothing.
                        if (this.remainCD > 0) {
                            getParent().addView(new InfoDialogView(induceTimeTmp));
                        } else {
                            // Costs depend on the selected hero and, for gold, the player's level;
                            // both are also written into the confirmation text.
                            final int copper = HeroLogic.persuadeNeedCopper(selection);
                            final int gold = HeroLogic.persuadeNeedGold(selection, Player.getInstance().getBean().getLevel());

                            String temp = TextUtil.replace(induceConfirm, "${name}", selection.getName());
                            temp = TextUtil.replace(temp, "${copper}", String.valueOf(copper));
                            final String tip = TextUtil.replace(temp, "${gold}", String.valueOf(gold));

                            // The money dialog offers both payments; the last argument of the
                            // request is false for copper and true for gold.
                            getParent().addView(new HeroMoneyDialogView(copper, gold) {
                                protected void useCopper(HeroMoneyDialogView view) {
                                    getParent().removeView(view);

                                    // The loading view is added after the dialog is removed, and
                                    // the reply handler removes it again.
                                    loading = new LoadingView();
                                    getParent().addView(loading);

                                    GameMIDlet.getGameNet().
                                            getFactory().hero_persuadeHero(field.getFief().getFiefId(),
                                            selection.getId(),
                                            false);
                                }

                                protected void useGold(HeroMoneyDialogView view) {
                                    getParent().removeView(view);

                                    loading = new LoadingView();
                                    getParent().addView(loading);

                                    GameMIDlet.getGameNet().
                                            getFactory().hero_persuadeHero(field.getFief().getFiefId(),
                                            selection.getId(),
                                            true);
                                }

                                protected String getDes(HeroMoneyDialogView view) {
                                    return tip;
                                }
                            });
                        }
                    }
                } else if (button.getLabel().equals(LABEL_BUTTON_RELEASE)) {
                    if (selection != null) {
                        final String tip = TextUtil.replace(releaseConfirm, "${name}", selection.getName());
                        // Built now, while the selection is still the hero being released.
                        releaseSuccess = TextUtil.replace(releaseOk, "${name}", selection.getName());

                        getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
                            public String getTip() {
                                return tip;
                            }

                            public void confirmAction(ConfirmDialogView view) {
                                // The request is sent right after the loading view is added; the
                                // result arrives in onHeroReleaseRes.
                                loading = new LoadingView();
                                getParent().addView(loading);

                                GameMIDlet.getGameNet().getFactory().hero_release(field.getFief().getFiefId(),
                                        selection.getId());
                            }
                        }));
                    }
                }
            }
        } else if(obj instanceof Row){
            Row row = (Row) obj;
            // The row index maps straight into captureList because the two vectors are kept
            // parallel.
            setSelection((HeroBean) captureList.elementAt(row.getIndex()));
        } else if (obj instanceof Tab) {
            Tab tab = (Tab) obj;
            // Passes this view and the chosen tab index so the manager can replace it with the
            // matching heroes view.
            HeroViewManager.getInstance().switchHerosView(field,getParent(),this,tab.getIndex());
        }
    }

    /**
     * Order matters here: listCom must be set before setCaptureList, and the clock components
     * before setSelection.
     */
    protected void init(UI ui, Hashtable clips, int width, int height) {
    	
        EventHandlerManager.getInstance().addHandler(handler);

        ((TextComponent)ui.getComponent(LABEL_TEXT_GROW)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_INDUCE)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_INTELLECT)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_LOYALTY)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_MANAGE)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_CAPTURE_COUNT)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_FIEF)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_CITY)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_OWNER)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_POWER)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_SAVE)).setModel(this);

        ((ClipComponent)ui.getComponent(LABEL_CLIP_HOROLOGE)).setModel(this);
        this.horologeClip = (ClipComponent)ui.getComponent(LABEL_CLIP_HOROLOGE);

        ((TextComponent)ui.getComponent(LABEL_TEXT_NEXT_MEDIATE)).setModel(this);
        this.nextMediateText = (TextComponent)ui.getComponent(LABEL_TEXT_NEXT_MEDIATE);

        // The icon clip is bound only on larger devices; paintOnComponent checks the same flag.
        if (!GameMIDlet.isMinMachineType) {
            ((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(this);
        }
        this.listCom = (ListComponent)ui.getComponent(LABEL_LIST);
        this.listCom.setModel(this);
        ((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);

        // If the properties file cannot be read, the trace is printed and the message strings stay
        // null.
        try {
            properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties", "utf-8");
            this.tabNames = TextUtil.split(properties.getProperties("将领列表.标签"), ",");
            releaseConfirm = properties.getProperties("hero_capture.释放确认");
            releaseOk = properties.getProperties("hero_capture.释放成功");
            induceConfirm = properties.getProperties("hero_capture.劝降确认");
            induceTimeTmp = properties.getProperties("hero_capture.没到劝降时间");
            induceOk = properties.getProperties("hero_capture.劝降成功");
            induceFail = properties.getProperties("hero_capture.劝降失败");
            captureEscape = properties.getProperties("hero_capture.武将逃脱");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The fief and city names come from FieldManager's last field id, not from the field
        // passed to the constructor.
        this.fiefName = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId()).getFief().getFiefName();
        this.cityName = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId()).getCityName();

        setCaptureList(field.getHeros());
        // With no captives nothing is selected and the detail texts stay empty.
        if (captureList.size() > 0) {
            setSelection((HeroBean) captureList.firstElement());
            listCom.setSelectRow(0);
        }
    }

    protected void release() {
        // Unregistering first stops update events from reaching a view that has been released.
        EventHandlerManager.getInstance().removeHandler(handler);
        super.release();
    }

    public int getTabNum(TabComponent com) {
        return this.tabNames.length;
    }

    public int getSelectedIndex(TabComponent com) {
        return TAB_INDEX;
    }

    /**
     * Left empty because isPaintByDefault returns true.
     */
    public void paintTabContent(TabComponent com, Graphics g, int i, int x, int y, int w, int h) {
    }

    public boolean isPaintByDefault() {
        return true;
    }

    public String getTabText(TabComponent com, int index) {
        return this.tabNames[index];
    }

    /**
     * With no selection every label, including the capture count, gets an empty string; a label
     * not listed here gets null.
     */
    public String getText(TextComponent com) {
        if (selection != null) {
            if (com.getLabel().equals(LABEL_TEXT_GROW)) {
                return String.valueOf(selection.getGrowth());
            } else if (com.getLabel().equals(LABEL_TEXT_INDUCE)) {
                return String.valueOf(selection.getMediateCount());
            } else if (com.getLabel().equals(LABEL_TEXT_INTELLECT)) {
                return String.valueOf(HeroUtil.getIntelli(selection, true));
            } else if (com.getLabel().equals(LABEL_TEXT_LOYALTY)) {
                return String.valueOf(selection.getLoyalty());
            } else if (com.getLabel().equals(LABEL_TEXT_MANAGE)) {
                return String.valueOf(HeroUtil.getManage(selection, true));
            } else if (com.getLabel().equals(LABEL_TEXT_CAPTURE_COUNT)) {
                return this.captureCount;
            } else if (com.getLabel().equals(LABEL_TEXT_NAME)) {
                return selection.getName();
            } else if (com.getLabel().equals(LABEL_TEXT_LEVEL)) {
                return levelJob;
            } else if (com.getLabel().equals(LABEL_TEXT_FIEF)) {
                return fiefName;
            } else if (com.getLabel().equals(LABEL_TEXT_CITY)) {
                return cityName;
            } else if (com.getLabel().equals(LABEL_TEXT_OWNER)) {
                // A hero with no owner name shows an empty string.
                return selection.getPlayerName() != null ? selection.getPlayerName() : "";
            } else if (com.getLabel().equals(LABEL_TEXT_POWER)) {
                return String.valueOf(HeroUtil.getPower(selection, true));
            } else if (com.getLabel().equals(LABEL_TEXT_SAVE)) {
                return String.valueOf(selection.getRescueCount());
            } else if (com.getLabel().equals(LABEL_TEXT_NEXT_MEDIATE)) {
                return timeText;
            }
            return null;
        }

        return "";
    }

    public int getRowHeight(ListComponent com, int index) {
        return rowHeight;
    }

    public int getRowNum(ListComponent com) {
        return rows.size();
    }

    /**
     * Each row view paints itself at the list's position, with the selected flag for highlighting.
     */
    public void paintListContent(ListComponent com, Graphics g, int index, boolean selected, int x, int y, int w, int h) {
        HeroLoyaltyRowView view = (HeroLoyaltyRowView)rows.elementAt(index);
        view.paint(g, x, y, selected);
    }

    public void paintOnComponent(Component com, boolean onFocused, Graphics g, int x, int y, int w, int h) {
        // The icon is drawn only for the icon clip, only on larger devices, and only once a hero
        // is selected.
        if (!GameMIDlet.isMinMachineType && com.getLabel().equals(LABEL_CLIP_ICON)) {
            if (selection != null) {
                HeroUtil.paintIcon(g, icon, iconBg, x, y, w, h);
            }
        }
    }
}
