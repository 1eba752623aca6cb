/*
 * Slider dialog for choosing how many injured troops to cure. The troop name and injured count
 * come from a HeroInjureCureModel, and the slider's upper limit comes from its getMaxNum. init
 * loads the title and label texts, binds the text components and keeps the confirm button before
 * handing over to SliderView. setNum stores the chosen amount and enables confirm only for a
 * non-zero value. Confirming passes that amount to the model's doCureAction.
 */
package com.lorlevo.hero.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class HeroInjureCureDetailView extends SliderView implements TextModel {
	
    private String title;
	private String label;
	private int num;
	private String LABEL_TEXT_TROOP = "兵种";
	private String LABEL_TEXT_COUNT = "伤兵数量";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_CONFIRM = "确定";
	private HeroInjureCureModel model;
	private ButtonComponent confirmButton;
	public HeroInjureCureDetailView(HeroInjureCureModel model) {
		super("hero_injure_adjust.bin");
		this.model = model;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		try {
            Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties","utf-8");
            title = properties.getProperties("hero_injure_cure.标题");
            // If the properties file cannot be read, title and label stay null.
            label = properties.getProperties("hero_injure_cure.标签");
        } catch (IOException e) {
            e.printStackTrace();
        }
		((TextComponent) ui.getComponent(LABEL_TEXT_TROOP)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT)).setModel(this);
		// Kept so setNum can switch the confirm button on and off as the slider moves.
		confirmButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_CONFIRM);
		super.init(ui, images, width, height);
	}
		
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_CONFIRM)) {
					// Curing is left to the model, and this view does not close itself here.
					model.doCureAction(num);
				}

			}
		}
		// The superclass sees every touch as well, including the close and confirm buttons handled
		// above.
		super.touchAction(obj);
	}

	public String getText(TextComponent com) {
		// Any label other than the troop and count labels gets null.
		return com.getLabel().equals(LABEL_TEXT_TROOP) ? model.getTroop() : com.getLabel().equals(LABEL_TEXT_COUNT) ? String.valueOf(model.getCount()) : null;
	}

    protected String getInputTitle() {
        return title;
    }

    protected String getInputLabel() {
        return label;
    }

    public long getNum(SliderComponent com) {
        return num;
    }

    public long getMaxNum(SliderComponent com) {
        return model.getMaxNum();
    }

    public void setNum(long num, SliderComponent com) {
        // Narrowed to int. The slider's limit comes from the int getMaxNum.
        this.num = (int) num;
        // A zero amount disables confirm, so doCureAction only runs with a non-zero count.
        if (num == 0) {
            confirmButton.setEnable(false);
        } else {
            confirmButton.setEnable(true);
        }
    }
}
