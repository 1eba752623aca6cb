/*
 * Builds one focusable hero row from a UI layout file and paints it at a given position. The row
 * shows name, troop, growth and three stats. init must run before paint, because it loads the
 * layout, sets rowCom and binds one shared text model to the labelled text components. The model
 * reads growth and the stats from heroBean each time it is asked, while name and troop are fixed
 * once in init. The best flag picks which of two background clips is visible.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroPropertiesRowView extends HeroBeanView {
	// 名词
	private String LABEL_TEXT_NAME = "名称";
	private String LABEL_TEXT_TROOP = "兵种";
	private String LABEL_TEXT_GROW = "成长";
	private String LABEL_TEXT_POWER = "武力";
	private String LABEL_TEXT_INTELLECT= "智力";
	private String LABEL_TEXT_MANAGE = "统筹";
	private String LABEL_COM = "格";
	private String LABEL_CLIP_BEST = "最好招募";
	private String LABEL_CLIP_NORMAL = "普通招募";
	
	private Component rowCom;
	private UI ui;
	
	private String name;
	private String troop;
	private boolean best;
	
	
	/**
	 * 
	 * @param best  是否使用 最好招募的底图索引
	 */
	public HeroPropertiesRowView(boolean best,HeroBean heroBean){
		this.best = best;
		this.heroBean = heroBean;
	}
	
	public void init(Hashtable imageMap, int width,DownloadListener downloadListener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "hero_properties_row.bin", imageMap, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, imageMap);
			setBean(heroBean, ui, imageMap, downloadListener);

			rowCom = ui.getComponent(LABEL_COM);
			rowCom.setAllWidth(width);
			
			// When isMinMachineType is set, name and troop fill separate text components.
			// Otherwise the troop is folded into the name and troop stays null.
			if (GameMIDlet.isMinMachineType) {
				name = heroBean.getName();
				troop = HeroInfo.getInstance().getJobTroop(heroBean.getJobTroop());
			}else{
				name = HeroInfo.getInstance().getNameWithJob(heroBean.getName(), heroBean.getJobTroop());
			}
			// One model serves every text component by dispatching on the component's label. It
			// returns null for any label not listed here.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent textComponent) {
					if (textComponent.getLabel().equals(LABEL_TEXT_GROW)) {
						return String.valueOf(heroBean.getGrowth());
					} else if (textComponent.getLabel().equals(LABEL_TEXT_INTELLECT)) {
						return String.valueOf(HeroUtil.getIntelli(heroBean,true));
					} else if (textComponent.getLabel().equals(LABEL_TEXT_MANAGE)) {
						return String.valueOf(HeroUtil.getManage(heroBean,true));
					} else if (textComponent.getLabel().equals(LABEL_TEXT_POWER)) {
						return String.valueOf(HeroUtil.getPower(heroBean,true));
					} else if (textComponent.getLabel().equals(LABEL_TEXT_NAME)) {
						return name;
					} else if (textComponent.getLabel().equals(LABEL_TEXT_TROOP)) {
						return troop;
					}
					return null;
				}
			};

			((TextComponent) ui.getComponent(LABEL_TEXT_GROW)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_INTELLECT)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_MANAGE)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_POWER)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
			// The troop component gets the model only in this mode, which matches when troop is
			// filled in above.
			if (GameMIDlet.isMinMachineType) {
				((TextComponent) ui.getComponent(LABEL_TEXT_TROOP)).setModel(textModel);
			}
			// The two flags are opposites, so exactly one of the two clips is visible.
			ui.getComponent(LABEL_CLIP_BEST).setVisiable(best);
			ui.getComponent(LABEL_CLIP_NORMAL).setVisiable(!best);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean focus) {
		
		if(focus){
			// Focus is set from the caller's flag on every paint, so this class keeps no focus
			// state between frames.
			rowCom.getFocused();
		}else{
			rowCom.loseFocused();
		}
		// Subtracts the row's own offset within the layout so the row is drawn with its position
		// at x, y.
		rowCom.paint(g, x-rowCom.getX(), y-rowCom.getY());
	}
}
