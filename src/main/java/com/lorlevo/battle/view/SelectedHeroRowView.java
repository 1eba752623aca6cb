/*
 * Builds and draws one hero row in a battle selection list. init loads the row layout, fills the
 * text fields from a HeroBean through one shared text model, and registers the hero icon images.
 * Each paint call first advances two counters by a fixed step, so after setBean the troop count
 * text climbs toward the new values, and it jumps straight to them when no climb is running.
 * Selection is kept only as the visibility of the tick component, so init must run before
 * isSelected, setSelected, getHeight or paint.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class SelectedHeroRowView {	
	private UI ui;	
	/**
	 * These labels must match the component labels in battle_fighter_row.bin, because both the
	 * getComponent lookups and the text model's dispatch rely on them.
	 */
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_LEVEL_JOB = "等级职业";
	private final String LABEL_TEXT_TROOP = "兵种";
	private final String LABEL_TEXT_COUNT = "数量";	
	private final String LABEL_TEXT_STRENGTH = "体力值";
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_COM = "行";
	private final String LABEL_CLIP_TICK = "勾";
	/**
	 * Number of paint calls that one troop count climb is spread over.
	 */
	private final int TROOP_UPDATE_FRAME=75;
	/**
	 * True while the matching counter is climbing toward the bean's value; each paint adds the
	 * matching ChangeValue step.
	 */
	private boolean refreshCurrTroop;
	private boolean refreshMaxTroop;
	private int currTroopChangeValue;
	private int maxTroopChangeValue;	
	/**
	 * Displayed values, which lag behind the bean's values during a climb; troopCount is always
	 * rebuilt from these two.
	 */
	private int currTroop;
	private int maxTroop;
	private String troopCount;
	private String strengthValue;
	private Animation icon;
	private Animation bgIcon;		
	private String troopType;
	private String heroNoTroop;
	private String levelJob;
	private Component rowComponent;
	private Component tickCom;
	private HeroBean bean;
	private Properties properties;
	public SelectedHeroRowView(HeroBean bean){					
		this.bean=bean;
	}
	public void init(Hashtable images, DownloadListener listener,int width){
		try {			
			ui = new UI(GameMIDlet.getUiPath() + "battle_fighter_row.bin",images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);	
			properties=Properties.create(GameMIDlet.getLanguagePath()+"ui-battle.properties","UTF-8");
			heroNoTroop=properties.getProperties("battle_fighter.未配兵");		
			// Fills the ${level} and ${job} placeholders of the localized template; setBean
			// repeats the same two replacements.
			levelJob=TextUtil.replace(properties.getProperties("battle_fighter_row.等级职业"),"${level}",String.valueOf(bean.getLevel()));
			levelJob=TextUtil.replace(levelJob,"${job}",HeroInfo.getInstance().getJobTroop(bean.getJobTroop()));
			// Starting from the bean's own values means the first paint shows them without any
			// climb.
			currTroop = bean.getCurrTroop() ;
			maxTroop=HeroUtil.getMaxTroop(bean);				
			// A hero with 120 of 300 troops shows the troop name followed by a colon, and the
			// count 120/300; a hero with no troops shows the no-troop text and an empty count.
			if (bean.getCurrTroop()>0){
				troopType = BarracksInfo.getInstance().getTroopName(bean.getTroopId()) + "：";	
				troopCount = currTroop +"/"+maxTroop;
			}else{
				troopType=heroNoTroop;
				troopCount="";
			}
			strengthValue=bean.getStrength() +"/"+ bean.getStrengthMax();			
			// One model serves all five text components and picks the string by the label of the
			// component asking for it; an unknown label yields null.
			TextModel textModel=new TextModel(){
				public String getText(TextComponent com) {					
					if (com.getLabel().equals(LABEL_TEXT_NAME)){
						return bean.getName();
					}else if (com.getLabel().equals(LABEL_TEXT_TROOP)){
						return troopType;
					}else if (com.getLabel().equals(LABEL_TEXT_COUNT)){
						return troopCount;
					}else if (com.getLabel().equals(LABEL_TEXT_STRENGTH)){
						return strengthValue;
					}else if (com.getLabel().equals(LABEL_TEXT_LEVEL_JOB)){						
						return levelJob;
					}
					return null;
				}				
			};
			((TextComponent) (ui.getComponent(LABEL_TEXT_NAME))).setModel(textModel);			
			((TextComponent) (ui.getComponent(LABEL_TEXT_TROOP))).setModel(textModel);
			((TextComponent) (ui.getComponent(LABEL_TEXT_COUNT))).setModel(textModel);
			((TextComponent) (ui.getComponent(LABEL_TEXT_STRENGTH))).setModel(textModel);
			((TextComponent) (ui.getComponent(LABEL_TEXT_LEVEL_JOB))).setModel(textModel);			
			icon = HeroInfo.getInstance().getIcon(bean.getIconId(), images);
			bgIcon=HeroInfo.getInstance().getBGIcon(bean.getQuality(),images);
			// Every frame image of the portrait and of the quality background is loaded and stored
			// in the shared images table under its file name.
			for (int j = 0; j < icon.getImageList().length; j++) {
				images.put(icon.getImageList()[j], Load.getInstance().getImage(GameMIDlet.getPngPath() + icon.getImageList()[j]));
			}				 			
			for (int j = 0; j < bgIcon.getImageList().length; j++) {
				images.put(bgIcon.getImageList()[j], Load.getInstance().getImage(GameMIDlet.getPngPath()+bgIcon.getImageList()[j]));
			}					
			ComponentModel comModel=new ComponentModel(){
				public void paintOnComponent(Component com,boolean isTouch, Graphics g, int x, int y, int width, int height) {				
					HeroUtil.paintIcon(g, icon, bgIcon, x, y, width, height);
				}
			};
			((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(comModel);
			tickCom=ui.getComponent(LABEL_CLIP_TICK);
			// Rows start unselected.
			tickCom.setVisiable(false);
			rowComponent=ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}	
	public int getHeight(){
		return rowComponent.getHeight();
	}				
	public boolean isSelected(){
		return tickCom.isVisiable();
	}
	public void setSelected(boolean selected){				
		tickCom.setVisiable(selected);		
	}	
	/**
	 * Counters step before drawing, current first, so a max step in the same call writes the
	 * already updated current value into troopCount.
	 */
	public void paint(Graphics g, int x, int y,boolean isFocus){	
		this.getCurrTroop();
		this.getMaxTroop();			
		if (isFocus){
			rowComponent.getFocused();
		}else{
			rowComponent.loseFocused();
		}
		// Subtracting the row's own offset places its top-left corner at (x, y).
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}	
	public HeroBean getBean() {
		return bean;
	}
	public void setBean(HeroBean bean) {
		this.bean = bean;				
		levelJob=TextUtil.replace(properties.getProperties("battle_fighter_row.等级职业"),"${level}",String.valueOf(bean.getLevel()));
		levelJob=TextUtil.replace(levelJob,"${job}",HeroInfo.getInstance().getJobTroop(bean.getJobTroop()));
		// With no troops, troopType is left for refreshTroopData to set to the no-troop text.
		if (bean.getCurrTroop()>0){
			troopType = BarracksInfo.getInstance().getTroopName(bean.getTroopId()) + "：";	
		} 
		this.refreshTroopData();
		strengthValue=bean.getStrength() +"/"+ bean.getStrengthMax();
	}	
	private void refreshTroopData(){
		// Zeroing both counters makes a later assignment climb from 0. For example, going from 0
		// to 150 troops with a max of 300 gives steps of 2 and 4, spread over 75 paints.
		if (bean.getCurrTroop() <= 0) {
			refreshCurrTroop = false;
			currTroop = 0;
			refreshMaxTroop = false;
			maxTroop = 0;			
			troopType = heroNoTroop;
			troopCount = "";
		} else {				
			this.refreshCurrTroop();
			this.refreshMaxTroop();
		}		
	}	
	// Step per frame so the count grows to the new value over TROOP_UPDATE_FRAME frames
	private void refreshCurrTroop() {
		// Only increases start a climb; a drop is picked up by the snap branch of getCurrTroop
		// once no climb is running. The step is the difference divided by 75, plus one if there is
		// a remainder: from 100 to 260 gives 160/75 = 2 remainder 10, so a step of 3.
		if (bean.getCurrTroop() > currTroop) {				
			refreshCurrTroop = true;
			currTroopChangeValue = (bean.getCurrTroop() - currTroop)
					/ TROOP_UPDATE_FRAME;
			if ((bean.getCurrTroop() - currTroop) % TROOP_UPDATE_FRAME > 0) {
				currTroopChangeValue++;
			}
		}
	}
	private void refreshMaxTroop() {
		// Uses the same stepping as refreshCurrTroop, applied to the maximum computed by HeroUtil.
		if (HeroUtil.getMaxTroop(bean) > maxTroop) {								
			refreshMaxTroop = true;
			maxTroopChangeValue = (HeroUtil.getMaxTroop(bean) - maxTroop)
					/ TROOP_UPDATE_FRAME;
			if ((HeroUtil.getMaxTroop(bean) - maxTroop) % TROOP_UPDATE_FRAME > 0) {
				maxTroopChangeValue++;
			}
		}
	}
	private void getCurrTroop() {
		if (refreshCurrTroop) {
			// Each call adds one step until the displayed value is no longer below the bean's
			// value, and then the climb ends.
			if (currTroop < bean.getCurrTroop()) {									
				currTroop += currTroopChangeValue;
				troopCount = currTroop + "/" + maxTroop;
			} else {				
				refreshCurrTroop = false;				
			}
		}else{
			// Outside a climb, the display jumps to the bean's value, but only for a hero with
			// troops, so the empty no-troop count stays empty.
			if (bean.getCurrTroop()>0 && currTroop!=bean.getCurrTroop()){
				currTroop = bean.getCurrTroop();
				troopCount = currTroop + "/" + maxTroop;
			}
		}
	}
	private void getMaxTroop() {
		if (refreshMaxTroop) {
			if (maxTroop < HeroUtil.getMaxTroop(bean)) {
				maxTroop += maxTroopChangeValue;
				troopCount = currTroop + "/" + maxTroop;
			} else {
				refreshMaxTroop = false;
			}
		}else{
			// The maximum follows the same snap rule as the current count.
			if (bean.getCurrTroop()>0 && maxTroop!=HeroUtil.getMaxTroop(bean)){
				maxTroop=HeroUtil.getMaxTroop(bean);
				troopCount = currTroop + "/" + maxTroop;
			}
		}
	}		
}
