/*
 * Draws one list row with a hero's name, job, growth and loyalty from a layout loaded in init.
 * init passes the bean to setBean, picks the name and job text by machine type, and binds one
 * shared text model to the labels. It then hides all five name components, and setVisible shows
 * the one matching the hero's quality. The model reads heroBean on each call, so updateBean
 * changes growth and loyalty at once, while name and job stay as init set them.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroLoyaltyRowView extends HeroBeanView{

	//1:普通 2:绿   3：蓝  4:紫   5:金
	private String LABEL_TEXT_NAME="名称" ;
	/**
	 * Coloured name variants; setVisible picks one by quality.
	 */
	private final String LABEL_TEXT_HERO_GREEN="名称_绿";
	private final String LABEL_TEXT_HERO_BLUE="名称_蓝";
	private final String LABEL_TEXT_HERO_PURPLE="名称_紫";
	private final String LABEL_TEXT_HERO_GOLD="名称_金";
	private String LABEL_TEXT_JOB="职业" ;
	private String LABEL_TEXT_GROW="成长" ;
	private String LABEL_TEXT_LOYALTY="忠诚" ;
	
	/**
	 * Labels of the whole row component, which is sized, painted and measured, and of the cover
	 * that shows focus.
	 */
	private String LABEL_COM="行" ;
	private String LABEL_COM_COVER="面" ;
	
	private Component com_2;
	private Component cover;
	private UI ui;
	
	private String name;
	private String job;
	
	/**
	 * Only the bean is kept here; ui, cover and com_2 exist after init, so paint and getHeight
	 * need init first.
	 */
	public HeroLoyaltyRowView(HeroBean bean){
		super();
		
		heroBean = bean;
	}
	
	/**
	 * Does not recompute name or job.
	 */
	public void updateBean(HeroBean bean) {
		this.heroBean = bean;
	}
	
	public void init(Hashtable images,int width, final DownloadListener listener){
		try {
			ui = new UI(GameMIDlet.getUiPath()+"hero_capture_row.bin",images,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			// Runs before any component is looked up, with the freshly loaded ui.
			super.setBean(heroBean, ui, images,listener);
			
			cover = ui.getComponent(LABEL_COM_COVER);
			com_2 = ui.getComponent(LABEL_COM);
			com_2.setAllWidth(width);
			
			// On small machines the job goes in its own text component; otherwise it is folded
			// into the name and job stays null.
			if(GameMIDlet.isMinMachineType){
				name = heroBean.getName();
				job = HeroInfo.getInstance().getJobTroop(heroBean.getJobTroop());
			}else{
				name = HeroInfo.getInstance().getNameWithJob(heroBean.getName(), heroBean.getJobTroop());
			}
			
			TextModel model = new TextModel(){
				public String getText(TextComponent com) {
					String text = null;
					if(com.getLabel().equals(LABEL_TEXT_GROW)){
						text = String.valueOf(heroBean.getGrowth());
					}else if(com.getLabel().equals(LABEL_TEXT_LOYALTY)){
						text = String.valueOf(heroBean.getLoyalty());
					}else if(com.getLabel().equals(LABEL_TEXT_NAME)||com.getLabel().equals(LABEL_TEXT_HERO_GREEN)
							||com.getLabel().equals(LABEL_TEXT_HERO_BLUE)||com.getLabel().equals(LABEL_TEXT_HERO_PURPLE)
							||com.getLabel().equals(LABEL_TEXT_HERO_GOLD)){
						text = name;
					}else if(com.getLabel().equals(LABEL_TEXT_JOB)){
						text = job;
					}
					return text;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_GROW)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_LOYALTY)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setVisiable(false);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GREEN)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GREEN)).setVisiable(false);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_BLUE)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_BLUE)).setVisiable(false);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setVisiable(false);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GOLD)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(false);
			// Only here does the job component get the model, matching where job was set.
			if(GameMIDlet.isMinMachineType){
				((TextComponent)ui.getComponent(LABEL_TEXT_JOB)).setModel(model);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Runs after every name component was hidden above, so only the one chosen by quality ends
		// visible.
		setVisible();
	}
	
	public void paint(Graphics g,int x,int y,boolean focuse){
		if(focuse){
			// Focus is set on the cover before the row is painted, so the drawn frame shows it.
			cover.getFocused();
		}else{
			cover.loseFocused();
		}
		// Subtracts the row component's own layout position so it is placed relative to the given
		// x and y.
		com_2.paint(g,x-com_2.getX(),y-com_2.getY());
	}
	
	public int getHeight(){
		return com_2.getHeight();
	}

	private void setVisible(){
		// Example: quality 3 shows the blue name. Quality 6 shares the gold one, and any other
		// value falls back to the plain name.
		int quality = heroBean.getQuality();
		switch(quality){
		case 1:
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setVisiable(true);
			break;
		case 2:
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GREEN)).setVisiable(true);
			break;
		case 3:
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_BLUE)).setVisiable(true);
			break;
		case 4:
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setVisiable(true);
			break;
		case 5:
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(true);
			break;
		case 6:
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(true);
			break;
		default:
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setVisiable(true);
			break;
		}
	}
}
