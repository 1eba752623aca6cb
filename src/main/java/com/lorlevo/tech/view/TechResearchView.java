/*
 * Shows the screen for a tech under research in a building. It fills labelled text components and
 * the icon clip from its own state, counts the remaining research time down locally, and lets the
 * player cancel or speed up the research. init must run before painting, since it loads the tips,
 * level texts, bonus value, next-level rule and starting seconds that getText, update and the
 * speed-up dialog read. Cancel and speed-up send requests over the game network and push a loading
 * view. A handler registered in the constructor and removed in release reacts to the replies, and
 * rebuilds the screen through TechViewFactory when a tech update arrives.
 */
package com.lorlevo.tech.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.TechUpdate;
import com.common.valueObject.TechDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.item.view.SpeedupModel;
import com.lorlevo.item.view.SpeedupView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class TechResearchView extends TechView implements ComponentModel
{
    /**
     * These strings must match the component labels in the UI file, because init looks components
     * up by them and getText and touchAction compare against them with equals.
     */
    private final String LABEL_TEXT_TIME = "研究时间";
    private final String LABEL_BUTTON_SPEED_UP = "加速";
    private final String LABEL_BUTTON_CANCEL = "取消";
    private final String LABEL_COM_TECH_ICON = "科技图标";
    private final String LABEL_TEXT_TECH_NAME = "科技名称";
    private final String LABEL_TEXT_NEXT_LEVEL = "科技等级";
    private final String LABEL_TEXT_CURRENT_LEVEL = "当前等级";
    private final String LABEL_TEXT_TECH_ADDITION = "加成值";
    //正在研究的科技
    private Tech tech;
    //升级后的下级
    private TechDataBean nextRule;
    //列表中模拟倒计时
    private int time;
    /**
     * Counts update calls since the last one-step tick of time.
     */
    private int timeCount;
    //列表中模拟倒计时文本
    private String timeText;
    private String nextLevel;
    private String currentLevel;
    private String techAddition;
    /**
     * Whole seconds left when init ran; the local countdown starts from this value.
     */
    private int remainCD;
    /**
     * These tips stay null if the properties file fails to load.
     */
    private String cancelConfirmTip;
    private String cancelErrorTip;
    private String speedErrorTip;


    public TechResearchView(FunctionBuilding building, Tech[] techs, Tech tech)
    {
        super("building_info_teching.bin", building, techs);
        this.tech = tech;
        // Field initializers run before the rest of the constructor body, so handler is already
        // assigned here. release must remove it again, or it keeps reacting to tech events after
        // the view is gone.
        EventHandlerManager.getInstance().addHandler(handler);
    }

    protected void init(UI ui, Hashtable images, int width, int height)
    {
        super.init(ui, images, width, height);
        ((TextComponent) ui.getComponent(LABEL_TEXT_TECH_NAME)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_NEXT_LEVEL)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_CURRENT_LEVEL)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_TECH_ADDITION)).setModel(this);
        // The icon clip gets this model only on non-minimal devices, so paintOnComponent is drawn
        // only there.
        if (!GameMIDlet.isMinMachineType)
            ((ClipComponent) ui.getComponent(LABEL_COM_TECH_ICON)).setModel(this);
        try
        {
            Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-tech.properties",
                    "utf-8");
            cancelConfirmTip = properties.getProperties("building_info_tech.取消确认");
            cancelErrorTip = properties.getProperties("building_info_tech.取消失败");
            speedErrorTip = properties.getProperties("building_info_tech.加速失败");
            // Both level texts come from the same template key and differ only in the value put in
            // for ${level}: level 3 gives one text with 3 and one with 4.
            currentLevel = properties.getProperties("building_info_tech.科技等级");
            currentLevel = TextUtil.replace(currentLevel, "${level}", String.valueOf(tech.getBean().getLevel()));
            nextLevel = properties.getProperties("building_info_tech.科技等级");
            nextLevel = TextUtil.replace(nextLevel, "${level}", String.valueOf(tech.getBean().getLevel() + 1));
        }
        catch (IOException e)
        {
            // On failure only the trace is printed, and the tips and level texts stay null.
            e.printStackTrace();
        }
        TechDataBean currentRule = TechManager.getInstance().getRule(tech.getBean().getType(),
                tech.getBean().getLevel());
        int effectNumber = 0;
        // A missing rule for the current level shows 0%, and funcValue 12 gives "12%".
        if (currentRule != null)
        {
            effectNumber = currentRule.getFuncValue();
        }
        techAddition = effectNumber + "%";
        // The next-level rule supplies the full research duration that the speed-up dialog reads.
        nextRule = TechManager.getInstance().getRule(tech.getBean().getType(), tech.getBean().getLevel() + 1);
        //设置升级描述介绍
        setDes(tech);
        timeCount = 0;
        time = 0;
        // Integer seconds until the finish time: 90,500 ms ahead gives 90. If the finish time has
        // passed, the value is zero or negative and update never advances the countdown.
        remainCD = (int) ((tech.getBean().getFinishTime() - Time.getInstance().currentTimeMills()) / 1000);
        timeText = StringUtil.getTime(remainCD);
        // Loads the icon's animation resources into images, so that paintOnComponent can draw it.
        LoadUtil.loadAnimationResources(tech.getType().getIcon(), images);
    }

    protected void touchAction(Object obj)
    {
        if (obj instanceof ButtonComponent)
        {
            ButtonComponent button = (ButtonComponent) obj;
            // A button with no label is ignored here but still reaches super.touchAction below.
            if (button.getLabel() == null)
            {
                // do nothing
            }
            else if (button.getLabel().equals(LABEL_BUTTON_CANCEL))
            {
                getParent().addView(new ConfirmDialogView(new ConfirmDialogModel()
                {
                    public String getTip()
                    {
                        return cancelConfirmTip;
                    }

                    public void confirmAction(ConfirmDialogView view)
                    {
                        // The loading view stays on top while the cancel request, sent with the
                        // building's field id and the tech type, waits for a reply.
                        getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory().tech_cancleUpTech(building.getFieldId(),
                                tech.getBean().getType());
                    }
                }));
            }
            else if (button.getLabel().equals(LABEL_BUTTON_SPEED_UP))
            {
                getParent().addView(new SpeedupView(new SpeedupModel()
                {

                    public void finishWithGold()
                    {
                        // true with no item means paying gold; use below passes false and the
                        // chosen item's id instead.
                        GameMIDlet.getGameNet().getFactory().tech_speedUpTech(tech.getBean().getType(), true,
                                null);
                        // The request is sent first, then the top view is closed and a loading
                        // view is pushed in its place.
                        getParent().removeView(getParent().getCurrentView());
                        getParent().addView(new LoadingView());
                    }

                    public void use(StorageItem item)
                    {
                        GameMIDlet.getGameNet().getFactory().tech_speedUpTech(tech.getBean().getType(), false,
                                item.getItem().getItemId());
                        getParent().removeView(getParent().getCurrentView());
                        getParent().addView(new LoadingView());
                    }

                    public long getRestTime()
                    {
                        // Seconds left, clamped so that a finish time already passed reports 0 and
                        // not a negative value.
                        long temp = (tech.getBean().getFinishTime() - Time.getInstance().currentTimeMills()) / 1000;
                        if (temp < 0)
                        {
                            temp = 0;
                        }
                        return temp;
                    }

                    public int getAllFinishTime()
                    {
                        return nextRule.getCd();
                    }

                    public void finished()
                    {
                        // Removes the top two views in turn.
                        getParent().removeView(getParent().getCurrentView());
                        getParent().removeView(getParent().getCurrentView());
                    }

                    public int getType()
                    {
                        return 1;
                    }
                }, ItemTypeManager.getInstance().getSpeedupItems()));
            }
        }
        // Every touch, handled or not, is also passed to the base view.
        super.touchAction(obj);
    }

    protected void update()
    {
        super.update();
        // One countdown step happens every 1000 / rate + 1 calls. With a rate of 100 the threshold
        // is 10: timeCount climbs from 0 to 10 over ten calls, and the eleventh call resets it and
        // ticks. time stops at remainCD, so the text ends at zero.
        if (timeCount < 1000 / GameMIDlet.getFrameworkCanvas().getRate())
        {
            timeCount++;
        }
        else
        {
            timeCount = 0;
            if (time < remainCD)
            {
                time++;
                timeText = StringUtil.getTime(Math.max(0, remainCD - time));
            }
        }
    }

    protected void release()
    {
        // The handler is removed before the base release, which pairs it with the registration in
        // the constructor.
        EventHandlerManager.getInstance().removeHandler(handler);
        super.release();
    }

    private ClientEventHandler handler = new ClientEventHandler()
    {
        public void onTechUpdate(TechUpdate event)
        {
            // instance stands for this view because inside the anonymous handler "this" is the
            // handler. The stack is unwound to this view, the view is dropped, and the factory
            // then picks the research or list view from techs.
            getParent().backToView(instance);
            getParent().removeView(instance);
            getParent().addView(TechViewFactory.createTechView(building, techs));
        }

        public void onTechCancleUpTechRes(CommonResponse res)
        {
            // Any value other than 1 counts as failure: the top view is removed and an info dialog
            // shows the tip followed by the server message.
            if (res.get_ok() != 1)
            {
                getParent().removeView(getParent().getCurrentView());
                getParent().addView(new InfoDialogView(cancelErrorTip + res.get_errorMsg()));
            }
        }

        public void onTechSpeedUpTechRes(CommonResponse res)
        {
            if (res.get_ok() != 1)
            {
                getParent().removeView(getParent().getCurrentView());
                getParent().addView(new InfoDialogView(speedErrorTip + res.get_errorMsg()));
            }
        }
    };

    /**
     * Picks the text by label; labels not listed here fall through to the base view.
     */
    public String getText(TextComponent component)
    {
        return component.getLabel().equals(LABEL_TEXT_TECH_NAME) ? tech.getType().getName() : component
                .getLabel().equals(LABEL_TEXT_TIME) ? timeText : component.getLabel().equals(
                LABEL_TEXT_CURRENT_LEVEL) ? currentLevel : component.getLabel().equals(LABEL_TEXT_NEXT_LEVEL) ? nextLevel : component
                .getLabel().equals(LABEL_TEXT_TECH_ADDITION) ? techAddition : super.getText(component);
    }

    public void paintOnComponent(Component component, boolean onFocused, Graphics g, int x, int y, int width,
                                 int height)
    {
        // Transform 0 is used for every size and offset query. The icon is centred: with width 60
        // and an icon width of 40, tempX is x + 10. Subtracting the left and top offsets puts the
        // drawn bounds at tempX and tempY.
        int trans = 0;
        Animation icon = tech.getType().getIcon();
        int tempX = x + (width - icon.getWidth(trans)) / 2;
        int tempY = y + (height - icon.getHeight(trans)) / 2;
        icon.paint(g, tempX - icon.getLeft(trans), tempY - icon.getTop(trans), trans, getImages());
    }
}
