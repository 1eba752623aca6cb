/*
 * Abstract dialog for dismissing part of one troop stack in a fief. A slider picks a number from 0
 * up to the troop's count. Each slider change stores the number and enables the dismiss button
 * only when it is above zero. Pressing dismiss passes the fief id, troop id and chosen number to
 * the subclass's dismiss method, and close removes the dialog. init fills the title, label and
 * troop name text before handing over to the slider base class.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.PlayerTroop;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.SliderModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public abstract class HeroDismissDialogView extends SliderView implements TextModel,SliderModel{
	private final String LABEL_TEXT_TYPE = "兵种"; 				//文本 兵种
	private final String LABEL_TEXT_NUM = "兵种数量"; 			//文本 兵种数量
	private final String LABEL_BUTTON_CLOSE = "关闭"; 			//按钮 关闭
	private final String LABEL_BUTTON_DISMISS = "遣散";			//按钮 遣散
	
	private String title;
	private String label;
	private String type;
	/**
	 * Starts at 0 and changes only through setNum.
	 */
	private int num;
	private PlayerTroop bean;
	private int fiefId;										//领地id
	private ButtonComponent dismissButton;
	
	public HeroDismissDialogView(int fieldId,PlayerTroop bean) {
		super("hero_idle_dialog.bin");
		this.fiefId = fieldId;
		this.bean = bean;
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent com = (ButtonComponent)obj;
			if(com.getLabel() != null){
				if(com.getLabel().equals(LABEL_BUTTON_CLOSE)){
					 getParent().removeView(this);
				}else if(com.getLabel().equals(LABEL_BUTTON_DISMISS)){
					dismiss(fiefId,bean.getTroopId(),num);
				}
			}
		}
		// Every touch also reaches the slider base, whichever button was hit.
		super.touchAction(obj);
	}
	
	protected void init(UI ui, Hashtable pool, int width, int height) {
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties", "utf-8");
			this.title = properties.getProperties("hero_idle_dialog.标题");
			this.label = properties.getProperties("hero_idle_dialog.标签");
			
			TroopType tempType = BarracksTypeManager.getInstance().getTroopType(bean.getTroopId());
			// A full-width colon is appended to the troop name for display.
			this.type = tempType.getName() + "：";
			
			((TextComponent)ui.getComponent(LABEL_TEXT_NUM)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_TYPE)).setModel(this);
			
			dismissButton = (ButtonComponent)ui.getComponent(LABEL_BUTTON_DISMISS);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// This runs last, even after a load failure, so the fields above are filled before the
		// base init runs.
		super.init(ui, pool, width, height);
	}

	public String getText(TextComponent com) {
		if(com.getLabel().equals(LABEL_TEXT_NUM)){
			// Shows the full troop count, not the number picked on the slider.
			return String.valueOf(bean.getCount());
		}else if(com.getLabel().equals(LABEL_TEXT_TYPE)){
			return this.type;
		}
		return null;
	}
	
	public long getNum(SliderComponent slider) {
		return this.num;
	}

	public long getMaxNum(SliderComponent slider) {
		return bean.getCount();
	}

	public void setNum(long value, SliderComponent slider) {
		// The slider value is narrowed to int for the dismiss call.
		this.num = (int)value;
		if(value == 0){
			dismissButton.setEnable(false);
		}else{
			dismissButton.setEnable(true);
		}
	}

	protected String getInputTitle() {
		return this.title;
	}

	protected String getInputLabel() {
		return this.label;
	}

	protected abstract void dismiss(int fiefId,int troopId,int num);
}
