/*
 * Renders rows of a tech list from one shared row layout that is reused for every tech. paint
 * first copies the tech's name, function text, current bonus, next-level copper cost and research
 * time into fields, then paints the row component, whose text and icon models read those fields
 * back. init must be called once before paint, getWidth or getHeight, since it loads the layout
 * and binds the models. release empties the image table that was given to init.
 */
package com.lorlevo.tech.view;

import com.common.valueObject.TechDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class TechRowUtil
{
    // 行LABEL
    private String LABEL_COM = "行";
    // 图标LABEL
    private String LABEL_ICON = "图标";
    // 科技名称Lable
    private String LABEL_TEXT_NAME = "科技名称";
    private String LABEL_TEXT_FUNCTION = "科技功能";
    // 科技增值Lable
    private String LABEL_TEXT_INCREASE = "增值";
    // 科技铜钱Label
    private String LABEL_TEXT_COPPER = "铜钱";
    // 科技研究时间Label
    private String LABEL_TEXT_TIME = "时间";
    private UI ui;
    private Hashtable images;
    private Component rowComponent;
    // 动画
    private Animation icon;
    // 科技名称
    private String name;
    // 科技等级
    private String level;
    private String functionDes;
    // 科技加成值
    private String value;
    // 铜钱需要
    private String copper;
    // 科技研究CD
    private String time;

    /**
     * Loads the row layout from tech_row.bin and its resources into images, then binds the text
     * model to each text label. The icon model is bound only on non-minimal devices.
     */
    public void init(Hashtable images) throws IOException
    {
        this.images = images;
        ui = new UI(GameMIDlet.getUiPath() + "tech_row.bin", images, PixelFontUtil.getBuffer());
        LoadUtil.LoadUIResources(ui, images);
        rowComponent = ui.getComponent(LABEL_COM);
        // 设置名称所需数据
        ((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
        // 设置铜钱所需数据
        ((TextComponent) ui.getComponent(LABEL_TEXT_COPPER)).setModel(textModel);
        // 设置研究时间所需数据
        ((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(textModel);
        ((TextComponent) ui.getComponent(LABEL_TEXT_FUNCTION)).setModel(textModel);
        // 设置加成值所需数据
        ((TextComponent) ui.getComponent(LABEL_TEXT_INCREASE)).setModel(textModel);
        // 设置图标
        if (!GameMIDlet.isMinMachineType)
            ((ClipComponent) ui.getComponent(LABEL_ICON)).setModel(comModel);
    }

    // 获取科技信息
    private void getTechData(Tech tech)
    {
        // 获取科技图标
        icon = tech.getType().getIcon();
        // 获取科技名称
        name = tech.getType().getName();
        // 获取科技功能描述
        functionDes = tech.getType().getFunctionDes();
        // The bonus text comes from the current level, while copper and time below come from the
        // rule one level up, the level a research would produce.
        int tempValue = 0;
        // Level 0 or below shows "+0%" without a rule lookup; otherwise a funcValue of 5 gives
        // "+5%".
        if (tech.getBean().getLevel() <= 0)
        {
            value = "+0%";
        }
        else
        {
            TechDataBean currentRule = TechManager.getInstance().getRule(tech.getBean().getType(),
                    tech.getBean().getLevel());
            tempValue = currentRule.getFuncValue();
            value = "+" + tempValue + "%";
        }
        // 获取科技对应的升级信息
        TechDataBean nextRule = TechManager.getInstance().getRule(tech.getBean().getType(),
                tech.getBean().getLevel() + 1);
        // 获取科技对应的铜钱需要
        copper = String.valueOf(nextRule.getCopper());
        // 获取科技对应的升级时间
        long second = nextRule.getCd();
        // 设置时间格式
        time = StringUtil.getTime(Math.max(0, second));
    }

    /**
     * The fields are refreshed on each call, so one instance can paint any number of rows in turn.
     * The focus state is set before painting, so each row draws with its own highlight.
     */
    public void paint(Graphics g, int x, int y, Tech tech, String level, boolean onFocused)
    {
        getTechData(tech);
        // 设置等级文本
        this.level = level;
        // 设置是否有光环
        if (onFocused)
            rowComponent.getFocused();
        else
            rowComponent.loseFocused();
        // The row's own layout position is subtracted: a row at (5, 3) in the layout, painted at
        // (100, 40), is given (95, 37).
        rowComponent.paint(g, (x - rowComponent.getX()), (y - rowComponent.getY()));
    }

    public int getWidth()
    {
        return rowComponent.getWidth();
    }

    public int getHeight()
    {
        return rowComponent.getHeight();
    }

    public void release()
    {
        // This is the same table object passed to init, so the caller's images are emptied too.
        images.clear();
    }

    /**
     * Name and level are joined with no separator, and any label not listed gets an empty string.
     */
    private TextModel textModel = new TextModel()
    {
        public String getText(TextComponent component)
        {
            // 科技名字+等级
            return (component.getLabel().equals(LABEL_TEXT_NAME)) ? (name + level)
                    : // 铜钱
                    (component.getLabel().equals(LABEL_TEXT_COPPER)) ? copper
                            : // 科技时间
                            (component.getLabel().equals(LABEL_TEXT_TIME)) ? time
                                    : //科技功能
                                    (component.getLabel().equals(LABEL_TEXT_FUNCTION)) ? functionDes
                                            : // 科技加成值
                                            (component.getLabel().equals(LABEL_TEXT_INCREASE)) ? value : "";
        }
    };

    private ComponentModel comModel = new ComponentModel()
    {
        public void paintOnComponent(Component component, boolean onFocused, Graphics g, int x, int y,
                                     int width, int height)
        {
            // icon is null until the first paint, so nothing is drawn before then. Once set, the
            // icon is centred using the bounds of frame 0.
            if (icon != null)
            {
                icon.paint(g, (width - icon.getAniWidth(0)) / 2 + x - icon.getAniLeft(0),
                        (height - icon.getAniHeight(0)) / 2 + y - icon.getAniTop(0), 0, images);
            }
        }
    };
}
