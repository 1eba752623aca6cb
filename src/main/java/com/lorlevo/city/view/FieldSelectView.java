/*
 * Shows a scrollable list of the fiefs in one city beside a detail panel for the selected fief,
 * loads further pages of fiefs from the server on request, and lets the player expel a fief. The
 * constructor takes the first page of beans. init registers the network handler, loads localized
 * strings, caches one icon per bean, binds the text, clip and list components to this object as
 * their model, and selects the first bean. A row touch calls setCurrent, which copies that bean
 * into the strings getText returns, while a GetMore touch asks for the next page that the handler
 * appends to beans. release unregisters the handler.
 */
package com.lorlevo.city.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.city.FiefsPageResponse;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FiefInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Row;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FieldSelectView extends DefaultView implements TextModel, MoreListModel, ComponentModel {

    private String LABEL_CLIP_ICON = "图标";

    private String LABEL_TEXT_TITLE = "标题";
    private String LABEL_TEXT_STATUS = "状态";
    private String LABEL_TEXT_NATION = "国家";
    private String LABEL_TEXT_PLACE = "所在";
    private String LABEL_TEXT_FIELD = "封地名称";
    private String LABEL_TEXT_LEVEL = "等级";
    private String LABEL_TEXT_LORD = "君主";
    private String LABEL_TEXT_LORD_LEVEL = "君主等级";

    private String LABEL_BUTTON_CLOSE = "关闭";
    private String LABEL_BUTTON_COLLECT = "收藏";
    private String LABEL_BUTTON_CHECK = "侦查";
    private String LABEL_BUTTON_BANISH = "驱逐";
    private String LABEL_BUTTON_ROB = "掠夺";

    private String LABEL_LIST = "列表";

    private int nationId;
    private int cityId;

    private String field = "";
    private String level = "";
    private String status = "";
    private String nation = "";
    private String place = "";

    private String title;
    private String lord = "";
    private String lordLevel = "";
    private String nameFormat;

    /**
     * Caches formatted owner names keyed by owner name only, so the text built for the first level
     * seen with a name is reused for that name afterwards.
     */
    private Hashtable names = new Hashtable();
    /**
     * Filled in init from FieldInfo; setCurrent indexes it directly with the bean's status, so
     * statuses must fall in 0 to 2.
     */
    private String[] statusNames = new String[3];

    private ListComponent list;
    private FieldRow row;
    private Animation icon;

    /**
     * Backing array for the list: row index i is beans[i]; it is replaced, never edited in place,
     * when fiefs are appended or expelled.
     */
    private FiefInfoBean[] beans;
    private int currentPage;
    private int maxPage;
    private boolean gettingMore;
    /**
     * The selected fief; the expel response removes it from beans by reference comparison.
     */
    private FiefInfoBean bean;

    /**
     * Icon animation per fief bean, filled in init and for each fetched page so paintListContent
     * and setCurrent can look icons up.
     */
    private Hashtable icons = new Hashtable();

    private String expelFiefSuccess;
    private String expelFiefFaild;
    private String expelFiefError;

    /**
     * Registered in init and removed in release, so responses only reach this view while it is
     * live.
     */
    private ClientEventHandler handler = new ClientEventHandler() {
        public void onCityExpelFiefRes(CommonResponse res) {
            // Drops the top view first, which is the LoadingView pushed before the expel request
            // was sent.
            getParent().removeView(getParent().getCurrentView());

            if (res.get_ok() != 1) {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            } else {
                int index;
                if (beans != null && beans.length > 0) {
                    // Builds a copy one entry shorter that skips the expelled bean; e.g. 4 beans
                    // with the selection at index 2 leave 3, and the selection moves to the new
                    // first bean.
                    FiefInfoBean[] temp = new FiefInfoBean[beans.length - 1];
                    index = 0;
                    for (int i = 0; i < beans.length; i++) {
                        if (beans[i] != bean) {
                            temp[index++] = beans[i];
                        }
                    }
                    beans = temp;
                    if (beans.length > 0) {
                        setCurrent(beans[0]);
                    } else {
                        setCurrent(null);
                    }
                }
                getParent().addView(new InfoDialogView(expelFiefSuccess));
            }
        };
        
        public void onCityGetFiefsPagesRes(FiefsPageResponse res) {
            // Page responses that arrive when this view did not ask for more are ignored.
            if (!gettingMore) {
                return;
            }

            // Cleared before the result is checked, so the list stops showing loading on failure
            // too and GetMore can be tried again.
            gettingMore = false;
            if (res.get_ok() != 1) {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            } else {
                Animation icon;
                for (int i = 0; i < res.getFiefs().length; i++) {
                    // Icons for the new fiefs are loaded before the merge so painting never finds
                    // a bean without its icon.
                    icon = FiefInfo.getInstance().getIcon(res.getFiefs()[i].getLevel(), getImages());
                    LoadUtil.loadAnimationResources(icon, getImages());

                    icons.put(res.getFiefs()[i], icon);
                }
                // The server's page number drives isCanGetMore against maxPage.
                currentPage = res.getCurrPage();

                // combine fiefs
                FiefInfoBean[] temp = new FiefInfoBean[beans.length + res.getFiefs().length];
                // New fiefs go after the existing ones so current row indices stay valid; e.g. 10
                // held plus 10 fetched gives rows 10 to 19 for the new page.
                System.arraycopy(beans, 0, temp, 0, beans.length);
                System.arraycopy(res.getFiefs(), 0, temp, beans.length, res.getFiefs().length);
                beans = temp;
            }
        }
    };

    /**
     * beans must be non-null, since init, getRowNum and the page merge all read its length.
     */
    public FieldSelectView(int nationId, int cityId, String nation, String place, FiefInfoBean[] beans, int currentPage, int maxPage) {
        super("field_select.bin");
        this.nationId = nationId;
        this.cityId = cityId;
        this.nation = nation;
        this.place = place;
        this.beans = beans;
        this.currentPage = currentPage;
        this.maxPage = maxPage;
    }

    /**
     * Fills ${name} and ${level} in nameFormat, e.g. name A with level 3 puts A and 3 into the
     * template; nameFormat is only set once init has run.
     */
    private String getName(String name, int level) {
        if (!names.containsKey(name)) {
            String temp = nameFormat;
            String[] oldString = new String[]{"${name}", "${level}"};
            String[] newString = new String[]{name, String.valueOf(level)};

            for (int i = 0; i < oldString.length; i++) {
                temp = TextUtil.replace(temp, oldString[i], newString[i]);
            }

            names.put(name, temp);
        }

        return (String) names.get(name);
    }

    /**
     * Null clears every detail string and the icon so the panel shows blanks. On small machines
     * owner name and owner level are shown apart; otherwise getName formats the owner name with
     * the fief's level, not the owner's.
     */
    private void setCurrent(FiefInfoBean bean) {
        this.bean = bean;

        if (bean != null) {
            field = bean.getFiefName();
            level = String.valueOf(bean.getLevel());
            status = statusNames[bean.getStatus()];

            if (GameMIDlet.isMinMachineType) {
                lord = bean.getOwnerName();
                lordLevel = HeroInfo.getInstance().getLevel(bean.getOwnerLevel());
            } else {
                lord = getName(bean.getOwnerName(), bean.getLevel());
            }

            icon = (Animation) icons.get(bean);
        } else {
            field = "";
            level = "";
            status = "";
            lord = "";
            lordLevel = "";
            icon = null;
        }
    }

    /**
     * Pointer events go to the list first, at offset 0,0, then to the base view.
     */
    protected void pointerPressed(int x, int y) {
        list.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        list.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }

    protected void pointerDragged(int x, int y) {
        list.pointerDragged(0, 0, x, y);
        super.pointerDragged(x, y);
    }

    public void touchAction(Object obj) {
        if (obj instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent) obj;

            // Buttons without a label, and the check, collect and rob buttons, do nothing here.
            if (button.getLabel() == null) {

            } else if (button.getLabel().equals(LABEL_BUTTON_BANISH)) {
                // Expelling is allowed only for fiefs in the player's own nation; otherwise the
                // expelFiefFaild message is shown.
                if (Player.getInstance().getBean().getNationId() != nationId) {
                    getParent().addView(new InfoDialogView(expelFiefFaild));
                } else if (bean != null) {
                    // A fief that FieldManager knows by this id is refused with expelFiefError
                    // instead of being sent to the server.
                    FiefDataBean field = FieldManager.getInstance().getField(bean.getFiefId());
                    if (field != null) {
                        getParent().addView(new InfoDialogView(expelFiefError));
                    } else {
                        // This LoadingView is the one the expel response handler removes.
                        getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory().city_expelFief(cityId, bean.getFiefId());
                    }
                }
            } else if (button.getLabel().equals(LABEL_BUTTON_CHECK)) {

            } else if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                getParent().removeView(this);
            } else if (button.getLabel().equals(LABEL_BUTTON_COLLECT)) {

            } else if (button.getLabel().equals(LABEL_BUTTON_ROB)) {

            }

        } else if (obj instanceof Row) {
            // The row index maps straight into beans.
            setCurrent(beans[((Row) obj).getIndex()]);
        } else if (obj instanceof GetMore) {
            // Set before the request so the handler accepts the reply and isLoading reports true
            // meanwhile.
            gettingMore = true;
            GameMIDlet.getGameNet().getFactory().city_getFiefsPages(cityId, currentPage + 1);
        }
    }

    /**
     * If reading a UI or properties file throws, the stack trace is printed and the remaining
     * setup is skipped.
     */
    protected void init(UI ui, Hashtable images, int width, int height) {
        EventHandlerManager.getInstance().addHandler(handler);

        try {
            UI rowUI = new UI(GameMIDlet.getUiPath() + "field_row.bin", images, PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(rowUI, images);

            Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-city.properties", "utf-8");
            title = properties.getProperties("field_select.标题");
            nameFormat = properties.getProperties("field_select.玩家名称格式");
            expelFiefSuccess = properties.getProperties("field_select.驱逐成功");
            expelFiefFaild = properties.getProperties("field_select.驱逐其他国家");
            expelFiefError = properties.getProperties("field_select.驱逐自己封地");

            int i;

            // Filled before the first setCurrent below, which indexes this array.
            for (i = 0; i < statusNames.length; i++) {
                statusNames[i] = FieldInfo.getInstance().getStatusName(i);
            }

            Animation icon;
            for (i = 0; i < beans.length; i++) {
                icon = FiefInfo.getInstance().getIcon(beans[i].getLevel(), images);
                LoadUtil.loadAnimationResources(icon, images);

                icons.put(beans[i], icon);
            }

            ((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_FIELD)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_LORD)).setModel(this);
            // The lord level text is bound only on small machines, the only case where setCurrent
            // fills lordLevel.
            if (GameMIDlet.isMinMachineType) {
                ((TextComponent) ui.getComponent(LABEL_TEXT_LORD_LEVEL)).setModel(this);
            }
            ((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_PLACE)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_STATUS)).setModel(this);
            ((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel(this);

            list = (ListComponent) ui.getComponent(LABEL_LIST);
            // One FieldRow, sized to the list's content width, paints every row.
            row = new FieldRow();
            row.init(images, list.getContentWidth());

            // With no fiefs, only title, nation and place show text.
            if (beans.length > 0) {
                setCurrent(beans[0]);
            }

            ((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void release() {
        super.release();

        EventHandlerManager.getInstance().removeHandler(handler);
    }

    // MoreListModel
    public int getRowHeight(ListComponent component, int rowIndex) {
        // All rows share the single FieldRow's height.
        return row.getHeight();
    }

    public int getRowNum(ListComponent component) {
        return beans.length;
    }

    /**
     * Uses the same small-machine split as setCurrent, passing the raw owner level number there
     * and the getName text otherwise.
     */
    public void paintListContent(ListComponent component, Graphics g, int rowIndex, boolean focused, int x, int y, int width, int height) {
        String name = beans[rowIndex].getFiefName();
        String level = String.valueOf(beans[rowIndex].getLevel());
        Animation icon = (Animation) icons.get(beans[rowIndex]);

        if (GameMIDlet.isMinMachineType) {
            String lord = beans[rowIndex].getOwnerName();
            int lordLevel = beans[rowIndex].getOwnerLevel();
            
            row.paint(g, x, y, icon, name, level, lord, lordLevel, focused);
        } else {
            String lord = getName(beans[rowIndex].getOwnerName(), beans[rowIndex].getLevel());
            
            row.paint(g, x, y, icon, name, level, lord, focused);
        }
    }

    public boolean isCanGetMore(ListComponent component) {
        // More pages remain while currentPage is below maxPage; e.g. page 2 of 3 still offers
        // GetMore, page 3 of 3 does not.
        return currentPage < maxPage;
    }

    public boolean isLoading(ListComponent component) {
        return gettingMore;
    }

    // TextModel
    public String getText(TextComponent component) {
        // Picks the string by component label; an unmatched label gets null.
        return component.getLabel().equals(LABEL_TEXT_FIELD) ? field : component.getLabel().equals(LABEL_TEXT_LEVEL) ? level : component.getLabel().equals(LABEL_TEXT_LORD) ? lord : component.getLabel().equals(LABEL_TEXT_LORD_LEVEL) ? lordLevel : component.getLabel().equals(LABEL_TEXT_NATION) ? nation : component.getLabel().equals(LABEL_TEXT_PLACE) ? place : component.getLabel().equals(LABEL_TEXT_STATUS) ? status : component.getLabel().equals(LABEL_TEXT_TITLE) ? title : null;
    }

    // ComponentModel
    public void paintOnComponent(Component component, boolean onFocused, Graphics g, int x, int y, int width, int height) {
        // Centers the icon in the component with transform 0; e.g. width 40 and icon width 24 draw
        // at x plus 8.
        int trans = 0;

        if (icon != null) {
            icon.paint(g, (width - icon.getWidth(trans)) / 2 + x, (height - icon.getHeight(trans)) / 2 + y, trans);
        }
    }
}
