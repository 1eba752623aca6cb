/*
 * Shows one piece of equipment before and after advancing, with its success rate and up to three
 * required materials as owned/needed counts, and sends the advance request. The constructor
 * resolves the hero wearing the item and the type's change bean. init binds this view as the text
 * model and loads the localized strings. initData then fills the display fields, hiding parts that
 * lack data, and initMaterial decides whether the advance button is enabled. The server's answer
 * arrives through a handler that is registered in init and removed in release; it updates the
 * display and replays the success or failure feedback. paint overlays the hero's battle-value
 * change.
 */
package com.lorlevo.equip.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.equip.EquipChangeResponse;
import com.common.valueObject.EquipChangeBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.hero.object.HeroBattleValueUtil;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.AnimationComponent;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class EquipAdvanceView extends DefaultView implements TextModel, TextFieldModel{
	
	private String advanceSuccess;
	private String advanceFail;
	private String advanceRateFormat;
	private String equipDescFormat;
	
	private String equipLevel;//格式为+XX
	private String equipNameBefore;
	private String equipNameLater;
	private String successRateStr;
	/**
	 * Three fixed slots, one per material row; initMaterial never fills more than three.
	 */
	private String[] materialItems = new String[3];
	private String[] materialCounts = new String[3];
	private String equipDesc = "";//描述字符串
	
	private String LABEL_ICON_BEFORE = "图标_前";
	private String LABEL_EQUIP_NAME_BEFORE = "装备名_前";
	private String LABEL_EQUIP_LEVEL_BEFORE = "等级_前";
	
	private String LABEL_ICON_LATER = "图标_后";
	private String LABEL_EQUIP_NAME_LATER = "装备名_后";
	private String LABEL_EQUIP_LEVEL_LATER = "等级_后";
	
	private String LABEL_TEXT_SUCCESS_RATE = "成功率";
	private String LABEL_COM_MATERIAL_1 = "材料条_1";
	private String LABEL_COM_MATERIAL_2 = "材料条_2";
	private String LABEL_COM_MATERIAL_3 = "材料条_3";
	private String LABEL_TEXT_MATERIAL_1 = "材料_1";
	private String LABEL_TEXT_MATERIAL_2 = "材料_2";
	private String LABEL_TEXT_MATERIAL_3 = "材料_3";
	private String LABEL_TEXT_COUNT_1 = "数量_1";
	private String LABEL_TEXT_COUNT_2 = "数量_2";
	private String LABEL_TEXT_COUNT_3 = "数量_3";
	private String LABEL_COM_DESCRIBE = "描述组件";
	private String LABEL_TEXT_DESCRIBE = "描述";
	private String LABEL_BUTTON_ADVANCE = "进阶";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_ANIMATION_SUCCESS = "成功";
	private String LABEL_ANIMATION_FAILED = "失败";
	
	protected ButtonComponent advanceButton;
	private AnimationComponent successAniCom;
	private AnimationComponent failedAniCom;
	/**
	 * Cleared by initMaterial when a material has no known name or too little stock; refreshText
	 * copies it to the advance button's enabled state.
	 */
	private boolean canAdvance = true;
	
	private HeroBattleValueUtil heroBattleValueUtil;
	/**
	 * Baseline battle value; refreshBattleValue measures changes against it.
	 */
	private int heroBattleValue;
	
	//选中的playerEquipBean
	protected PlayerEquipBean playerEquipBean;
	
	private HeroBean equipHero;
	
	protected EquipType equipType;
	protected EquipChangeBean equipChangeBean;
	
	public EquipAdvanceView(PlayerEquipBean playerEquipBean){
		super("equip_advance.bin");
		this.playerEquipBean = playerEquipBean;
		// A hero id above zero means the item is equipped, so only then is the wearing hero looked
		// up.
		if(playerEquipBean.getHeroId() > 0){
			equipHero = getEquipHero();
		}else{
			equipHero = null;
		}
		equipType = EquipManager.getInstance().getType(playerEquipBean.getEquipId());
		// An unknown equipId leaves equipType and equipChangeBean null, and initData then hides
		// the after-advance side.
		if(equipType != null){
			equipChangeBean = equipType.getBean().getChangeBean();
		}
	}
	
	protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight){
		// Registered first so the response handler is live for this view's lifetime; release
		// removes it.
		EventHandlerManager.getInstance().addHandler(handler);
		
		try{
			((TextComponent)ui.getComponent(LABEL_EQUIP_NAME_BEFORE)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_EQUIP_LEVEL_BEFORE)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_EQUIP_NAME_LATER)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_EQUIP_LEVEL_LATER)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_SUCCESS_RATE)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_MATERIAL_1)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_MATERIAL_2)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_MATERIAL_3)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT_1)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT_2)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT_3)).setModel(this);
			((TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE)).setModel(this);
			
			// The animation components are optional in the layout; when one is null, the handler
			// falls back to an InfoDialogView.
			successAniCom = (AnimationComponent)ui.getComponent(LABEL_ANIMATION_SUCCESS);
			if(successAniCom != null){
				successAniCom.setVisiable(false);
			}
			failedAniCom = (AnimationComponent)ui.getComponent(LABEL_ANIMATION_FAILED);
			if(failedAniCom != null){
				failedAniCom.setVisiable(false);
			}
			
			// If reading this file throws, the rest of init, including initData, is skipped and
			// the text fields stay null.
			Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui_equip.properties", "utf-8");
			advanceSuccess = p.getProperties("ui_advance.进阶成功提示");
			advanceFail = p.getProperties("ui_advance.进阶失败提示");
			advanceRateFormat = p.getProperties("ui_advance.进阶成功率");
			equipDescFormat = p.getProperties("ui_advance.进阶描述");
			
			// Must run after the format strings are loaded, because it substitutes values into
			// equipDescFormat and advanceRateFormat.
			initData();
			
			if(equipHero != null){
				// Created only for an equipped item; paint skips the overlay when this is null.
				heroBattleValueUtil = new HeroBattleValueUtil();
				heroBattleValueUtil.init(images);
				heroBattleValue = HeroUtil.getHeroBattleValue(equipHero);
			}
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	private void initData(){
		if(playerEquipBean != null){
			// For example, level 3 gives "+3". The same string feeds both the before and after
			// level labels.
			equipLevel = new StringBuffer().append("+").append(playerEquipBean.getLevel()).toString();
			if(equipType != null){
				LoadUtil.loadAnimationResources(equipType.getIcon(), getImages());
				IconUtil.setToPaint(getImages(), getUI(), LABEL_ICON_BEFORE, equipType.getIcon(), this);
				equipNameBefore = equipType.getBean().getName();
			}else{
				equipNameBefore = "";
			}
			if(equipChangeBean != null){
				String afterEquipId = equipChangeBean.getAfterChangeId();
				EquipType afterEquipType = EquipManager.getInstance().getType(afterEquipId);
				if(afterEquipType != null){
					LoadUtil.loadAnimationResources(afterEquipType.getIcon(), getImages());
					IconUtil.setToPaint(getImages(), getUI(), LABEL_ICON_LATER, afterEquipType.getIcon(), this);
					equipNameLater = afterEquipType.getBean().getName();
					
					// The ${equip.name} placeholder in the description format is replaced with the
					// target equip's name.
					equipDesc = TextUtil.replace(equipDescFormat, "${equip.name}", equipNameLater);
				}else{
					// The target type is unknown, so the after-side level, icon and description
					// are hidden and their strings blanked.
					getUI().getComponent(LABEL_EQUIP_LEVEL_LATER).setVisiable(false);
					getUI().getComponent(LABEL_ICON_LATER).setVisiable(false);
					getUI().getComponent(LABEL_COM_DESCRIBE).setVisiable(false);
					equipNameLater = "";
					equipDesc = "";
				}
				
			}else{
				getUI().getComponent(LABEL_EQUIP_LEVEL_LATER).setVisiable(false);
				getUI().getComponent(LABEL_ICON_LATER).setVisiable(false);
				getUI().getComponent(LABEL_COM_DESCRIBE).setVisiable(false);
				equipNameLater = "";
				equipDesc = "";
			}
			if(equipChangeBean != null){
				int successRate = equipChangeBean.getRate();
				// For example, a rate of 45 replaces ${rate} with "45%".
				successRateStr = TextUtil.replace(advanceRateFormat, "${rate}", new StringBuffer().append(successRate).append("%").toString());
			}else{
				getUI().getComponent(LABEL_TEXT_SUCCESS_RATE).setVisiable(false);
			}
			
			initMaterial();
			
		}else{
			// With no selected bean, every part of the layout is hidden and the advance button is
			// disabled.
			getUI().getComponent(LABEL_TEXT_SUCCESS_RATE).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_1).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_2).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_3).setVisiable(false);
			getUI().getComponent(LABEL_EQUIP_LEVEL_BEFORE).setVisiable(false);
			getUI().getComponent(LABEL_EQUIP_NAME_BEFORE).setVisiable(false);
			getUI().getComponent(LABEL_ICON_BEFORE).setVisiable(false);
			
			getUI().getComponent(LABEL_EQUIP_LEVEL_LATER).setVisiable(false);
			getUI().getComponent(LABEL_EQUIP_NAME_LATER).setVisiable(false);
			getUI().getComponent(LABEL_ICON_LATER).setVisiable(false);
			
			getUI().getComponent(LABEL_COM_DESCRIBE).setVisiable(false);
			
			equipNameBefore = "";
			equipNameLater = "";
			equipDesc = "";
			
			ButtonComponent advanceButton = (ButtonComponent)getUI().getComponent(LABEL_BUTTON_ADVANCE);
			advanceButton.setEnable(false);
		}
	}
	
	private void initMaterial(){
		
		int materialIndex = 0;
		
		if(equipChangeBean != null){
			// Fresh arrays, so names and counts from an earlier call do not linger when this
			// reruns after a response.
			materialItems = new String[3];
			materialCounts = new String[3];
			PlayerItem[] items = equipChangeBean.getNeedItems();
			if(items != null){
				for(int i=0; i<items.length; i++){
					// Entries with a null item id are skipped and do not use up a slot.
					if(items[i].getItemId() != null){
						ItemType type = ItemTypeManager.getInstance().getType(items[i].getItemId());
						if(type != null){
							// An unknown item type leaves this slot's name null; that disables
							// advancing and hides the row in refreshText.
							materialItems[materialIndex] = type.getName();
						}
						StorageItem storageItem = ItemStorage.getInstance().getItem(items[i].getItemId());
						int countInStorage = 0;
						if(storageItem != null){
							countInStorage = storageItem.getItem().getCount();
						}
						// For example, 2 in storage and 5 needed gives "2/5", and canAdvance
						// becomes false.
						materialCounts[materialIndex] = new StringBuffer().append(countInStorage).append("/").append(items[i].getCount()).toString();
						if(materialItems[materialIndex] == null || countInStorage < items[i].getCount()){
							canAdvance = false;
						}
						materialIndex++;
						// Stops after the third counted material; any further requirements are
						// neither shown nor checked.
						if(materialIndex >= 3){
							break;
						}
					}
				}
			}
		}else{
			canAdvance = false;
			materialItems = null;
			materialCounts = null;
		}
		
		refreshText();
	}
	
	private void refreshText(){
		if(materialItems != null){
			// Each material row is shown only if its slot has a name.
			getUI().getComponent(LABEL_COM_MATERIAL_1).setVisiable(materialItems[0] != null);
			getUI().getComponent(LABEL_COM_MATERIAL_2).setVisiable(materialItems[1] != null);
			getUI().getComponent(LABEL_COM_MATERIAL_3).setVisiable(materialItems[2] != null);
		}else{
			getUI().getComponent(LABEL_COM_MATERIAL_1).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_2).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_3).setVisiable(false);
		}
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_ADVANCE)).setEnable(canAdvance);
		
	}
	
	private HeroBean getEquipHero(){
		FiefDataBean[] ps = FieldManager.getInstance().getFields();
		// Scans every fief's heroes and returns the first hero whose id matches the item's hero id
		// and whose status is not 5; returns null if none matches.
		for(int i=0; i<ps.length; i++){
			HeroBean[] heros = ps[i].getHeros();
			if(heros != null){
				for(int j=0; j<heros.length; j++){
					if(heros[j].getStatus() != 5 && heros[j].getId() == playerEquipBean.getHeroId()){
						return heros[j];
					}
				}
			}
		}
		return null;
	}
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onEquipChangeRes(EquipChangeResponse response){
			
			// Removes the view on top, which is the LoadingView that touchAction pushed before
			// sending the request.
			getParent().removeView(getParent().getCurrentView());
			
			// A value of 1 means the request was handled; any other value shows the server's error
			// message instead.
			if(response.get_ok() == 1){
				if(response.getSuccess() == true){
					if(successAniCom != null){
						if(failedAniCom != null){
							failedAniCom.setVisiable(false);
						}
						// The other animation is hidden so only one plays; reset restarts this
						// one, and update hides it once it finishes.
						successAniCom.reset();
						successAniCom.setVisiable(true);
					}else{
						getParent().addView(new InfoDialogView(advanceSuccess));
					}
					
					if(playerEquipBean != null){
						// The bean is fetched again by id because the advance changed it, and the
						// hero is looked up again from the new bean.
						playerEquipBean = EquipManager.getInstance().getPlayerEquip(playerEquipBean.getId());
						if(playerEquipBean.getHeroId() > 0){
							equipHero = getEquipHero();
						}else{
							equipHero = null;
						}
						// Runs before the type is reloaded and compares against the stored
						// baseline, so the overlay shows the gain or loss.
						refreshBattleValue();
						
						equipType = EquipManager.getInstance().getType(playerEquipBean.getEquipId());
						if(equipType != null){
							equipChangeBean = equipType.getBean().getChangeBean();
						}
						
						initData();
					}
				}else{
					if(failedAniCom != null){
						if(successAniCom != null){
							successAniCom.setVisiable(false);
						}
						failedAniCom.reset();
						failedAniCom.setVisiable(true);
					}else{
						getParent().addView(new InfoDialogView(advanceFail));
					}
					
					// On failure the display is rebuilt too, so material counts are read from
					// storage again.
					initData();
				}
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
	
	protected void touchAction(Object o){
		if(o instanceof ButtonComponent){
			ButtonComponent b = (ButtonComponent)o;
			if(b.getLabel() != null){
				if(LABEL_BUTTON_CLOSE.equals(b.getLabel())){
					getParent().removeView(this);
				}else if(LABEL_BUTTON_ADVANCE.equals(b.getLabel())){
					getParent().addView(new LoadingView());
					// The result arrives asynchronously through handler.onEquipChangeRes.
					GameMIDlet.getGameNet().getFactory().equip_change(playerEquipBean.getId());
				}
			}
		}
	}
	
	private void refreshBattleValue(){
		if(equipHero != null){
			// For example, a baseline of 1200 and a current value of 1250 pass a change of 50, and
			// the baseline becomes 1250. A change of zero leaves the overlay untouched.
			int change = HeroUtil.getHeroBattleValue(equipHero) - heroBattleValue;
			if(change != 0){
				heroBattleValueUtil.setBattleValueChange(change);
				heroBattleValueUtil.clearOffset();
				heroBattleValue = HeroUtil.getHeroBattleValue(equipHero);
			}
		}
	}
	
	protected void paint(Graphics g){
		super.paint(g);
		if(heroBattleValueUtil != null){
			// The overlay is drawn at the screen centre, after the base view.
			heroBattleValueUtil.paint(g, getScreenWidth()/2, getScreenHeight()/2);
		}
	}
	
	protected void update(){
		super.update();
		if(successAniCom != null){
			if(successAniCom.isVisiable()){
				// A finished animation is hidden, so it stays off until the handler resets and
				// shows it again.
				if(successAniCom.finish()){
					successAniCom.setVisiable(false);
				}
			}
		}
		if(failedAniCom != null){
			if(failedAniCom.isVisiable()){
				if(failedAniCom.finish()){
					failedAniCom.setVisiable(false);
				}
			}
		}
	}

	public String getText(TextComponent com){
		if(LABEL_EQUIP_NAME_BEFORE.equals(com.getLabel())){
			return equipNameBefore;
		}else if(LABEL_EQUIP_LEVEL_BEFORE.equals(com.getLabel())){
			return equipLevel;
		}else if(LABEL_EQUIP_NAME_LATER.equals(com.getLabel())){
			return equipNameLater;
		}else if(LABEL_EQUIP_LEVEL_LATER.equals(com.getLabel())){
			return equipLevel;
		}else if(LABEL_TEXT_SUCCESS_RATE.equals(com.getLabel())){
			return successRateStr;
		}else if(LABEL_TEXT_MATERIAL_1.equals(com.getLabel())){
			// An empty slot is shown as an empty string.
			return materialItems[0] != null ? materialItems[0] : "";
		}else if(LABEL_TEXT_MATERIAL_2.equals(com.getLabel())){
			return materialItems[1] != null ? materialItems[1] : "";
		}else if(LABEL_TEXT_MATERIAL_3.equals(com.getLabel())){
			return materialItems[2] != null ? materialItems[2] : "";
		}else if(LABEL_TEXT_COUNT_1.equals(com.getLabel())){
			return materialCounts[0] != null ? materialCounts[0] : "";
		}else if(LABEL_TEXT_COUNT_2.equals(com.getLabel())){
			return materialCounts[1] != null ? materialCounts[1] : "";
		}else if(LABEL_TEXT_COUNT_3.equals(com.getLabel())){
			return materialCounts[2] != null ? materialCounts[2] : "";
		}
		return "";
	}

	public String getContent(TextFieldComponent com){
		if(LABEL_TEXT_DESCRIBE.equals(com.getLabel())){
			return equipDesc;
		}
		return "";
	}
	
	protected void release(){
		super.release();
		// Unregistering stops a closed view from reacting to later equip-change responses.
		EventHandlerManager.getInstance().removeHandler(handler);
	}
}
