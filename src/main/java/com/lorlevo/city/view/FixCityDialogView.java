/*
 * Slider dialog for choosing how many points to repair, with all figures and labels taken from a
 * FixCityDialogModel. init reads localized templates, fills in the model's resource and fix-type
 * names, binds the texts, then calls the base init. The slider reads getNum and getMaxNum and
 * writes setNum, which disables confirm at zero. Confirming fills a template with cost, type,
 * amount and contribution and opens a confirmation dialog whose accept closes this view and calls
 * model.fix.
 */
package com.lorlevo.city.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class FixCityDialogView extends SliderView implements TextModel {

    private String LABEL_TEXT_FIX_TYPE = "修复类型";
    private String LABEL_TEXT_RESOUCE_TITLE = "所需资源";
    private String LABEL_TEXT_FIX_NUMBER = "修复点数";
    private String LABEL_TEXT_RESOUCES = "资源数";
    private String LABEL_TEXT_DES = "说明";
    private String LABEL_TEXT_VALUE = "耐久度";
    
    private String LABEL_BUTTON_CLOSE = "关闭";
    private String LABEL_BUTTON_CONFIRM = "确定";
    
    /**
     * Slider amount, stored as an int by setNum and passed to the model for cost, contribution and
     * fix.
     */
    private int num;
    private long maxNum;
    private String title;
    private String label;
    private FixCityDialogModel model;
    private String confirmFormat;
    private String fixNeedResTitle;
    private String fixPointTitle;
    private String fixType;

    private ButtonComponent confirmButton;
    private String des;
    private String value;
    
    public FixCityDialogView(FixCityDialogModel model) {
        super("fix_city_dialog.bin");
        this.model = model;
    }
    
    public void touchAction(Object obj) {
        if (obj instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent)obj;
            if (button.getLabel() == null) {
                
            } else if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                getParent().removeView(this);
            } else if (button.getLabel().equals(LABEL_BUTTON_CONFIRM)) {
                // Each placeholder is filled from the model for the current amount; e.g. num 5
                // puts getCost(5), 5 and getContribute(5) into the text.
                String temp = TextUtil.replace(confirmFormat, "${cost.num}", String.valueOf(model.getCost(num)));
                temp = TextUtil.replace(temp, "${cost.type}", model.getCostType());
                temp = TextUtil.replace(temp, "${fix.num}", String.valueOf(num));
                temp = TextUtil.replace(temp, "${fix.type}", model.getFixType());
                temp = TextUtil.replace(temp, "${point}", String.valueOf(model.getContribute(num)));
                // A final copy lets the anonymous dialog model return the tip.
                final String tip = temp;
                getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
                    public String getTip() {
                        return tip;
                    }
                    
                    // Reads num when the player accepts, so the amount fixed is the slider value
                    // at that moment; this dialog is removed before the repair runs.
                    public void confirmAction(ConfirmDialogView dialog) {
                        getParent().removeView(FixCityDialogView.this);
                        model.fix(num);
                    }
                }));
            }
        }
        // Every touch also reaches SliderView, including after the close and confirm handling
        // above.
        super.touchAction(obj);
    }
    
    protected void init(UI ui, Hashtable images, int width, int height) {
        try {
            Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-city.properties", "utf-8");
            title = properties.getProperties("fix_city_dialog.标题");
            label = properties.getProperties("fix_city_dialog.输入标签");
            des = model.getDes();
            value = model.getValue();
            
            confirmFormat = properties.getProperties("fix_city_dialog.修复确认");
            fixNeedResTitle = properties.getProperties("fix_city_dialog.修复所需资源");
            fixNeedResTitle = TextUtil.replace(fixNeedResTitle, "${resource}", model.getCostType());
            fixPointTitle = properties.getProperties("fix_city_dialog.修复点数");
            fixPointTitle = TextUtil.replace(fixPointTitle, "${fix.type}", model.getFixType());
            fixType = model.getFixType(); 
            // Read once here, so later changes in the model do not move the slider's limit.
            maxNum = model.getMaxNum();
            
            ((TextComponent)ui.getComponent(LABEL_TEXT_RESOUCE_TITLE)).setModel(this);
            ((TextComponent)ui.getComponent(LABEL_TEXT_FIX_NUMBER)).setModel(this);
            ((TextComponent)ui.getComponent(LABEL_TEXT_RESOUCES)).setModel(this);
            ((TextComponent)ui.getComponent(LABEL_TEXT_FIX_TYPE)).setModel(this);
            ((TextComponent)ui.getComponent(LABEL_TEXT_VALUE)).setModel(this);
            
            // The description text is bound only on larger machines.
            if (!GameMIDlet.isMinMachineType) {
                ((TextComponent)ui.getComponent(LABEL_TEXT_DES)).setModel(this);
            }
            
            confirmButton = (ButtonComponent)ui.getComponent(LABEL_BUTTON_CONFIRM);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after the model values are read, and also after an IOException.
        super.init(ui, images, width, height);
    }
    
    public String getText(TextComponent component) {
        // The cost is recomputed from the model at each call, so it follows the slider.
        return component.getLabel().equals(LABEL_TEXT_RESOUCES) ? String.valueOf(model.getCost(num)) : 
            component.getLabel().equals(LABEL_TEXT_RESOUCE_TITLE) ? fixNeedResTitle : 
                component.getLabel().equals(LABEL_TEXT_FIX_NUMBER) ? fixPointTitle : 
                    component.getLabel().equals(LABEL_TEXT_DES) ? des :
                        component.getLabel().equals(LABEL_TEXT_FIX_TYPE) ? fixType : 
                            component.getLabel().equals(LABEL_TEXT_VALUE) ? value : null;
    }

    public long getNum(SliderComponent component) {
        return num;
    }

    public long getMaxNum(SliderComponent component) {
        return maxNum;
    }
    
    /**
     * Needs confirmButton from init; an amount of 0 disables confirm so nothing can be repaired
     * for zero points.
     */
    public void setNum(long num, SliderComponent component) {
        this.num = (int)num;
        if (num == 0) {
            confirmButton.setEnable(false);
        } else {
            confirmButton.setEnable(true);
        }
    }

    protected String getInputTitle() {
        return title;
    }
    
    protected String getInputLabel() {
        return label;
    }
}
