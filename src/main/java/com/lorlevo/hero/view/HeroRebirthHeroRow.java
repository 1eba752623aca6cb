/*
 * Builds one hero row for rebirth, showing name, job, growth and loyalty, with a tick that marks
 * the row as chosen. init loads the layout, hides the tick and binds a shared text model. After
 * that, the tick's visibility is the only selection state, read by isSelected and changed by
 * setSelected. paint applies focus to the cover component but draws the whole row.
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

/**
 * 
 * 用于重生里填充需要武将的视图
 * 
 */
public class HeroRebirthHeroRow extends HeroBeanView {
	// 名词
	private String LABEL_TEXT_NAME = "名称";
	private String LABEL_TEXT_JOB = "职业";
	private String LABEL_TEXT_GROW = "成长";
	private String LABEL_TEXT_LOYALTY = "忠诚";
	private String LABEL_COM = "行";
	private String LABEL_COM_COVER = "面";
	private final String LABEL_CLIP_TICK = "勾";

	private Component tickCom;
	private Component rowCom;
	private Component cover;
	private UI ui;

	private String name;
	private String job;

	public HeroRebirthHeroRow(HeroBean hero) {
		this.heroBean = hero;
	}

	// 更新数据对象
	public void updateBean(HeroBean heroBean){
		// Only the field is swapped. Name and job were computed in init and keep the old bean's
		// values, while growth and loyalty are read from the current bean each time they are
		// drawn.
		this.heroBean = heroBean;
	}
	
	public void init(Hashtable imageMap, int width, DownloadListener downloadListener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "rebirth_need_hero_row.bin", imageMap, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, imageMap);
			setBean(heroBean, ui, imageMap, downloadListener);

			tickCom = ui.getComponent(LABEL_CLIP_TICK);
			tickCom.setVisiable(false); // 默认都是不选择的

			cover = ui.getComponent(LABEL_COM_COVER);
			rowCom = ui.getComponent(LABEL_COM);
			rowCom.setAllWidth(width);

			// With isMinMachineType, job gets its own text component. Otherwise it is folded into
			// name and job stays null.
			if (GameMIDlet.isMinMachineType) {
				name = heroBean.getName();
				job = HeroInfo.getInstance().getJobTroop(heroBean.getJobTroop());
			} else {
				name = HeroInfo.getInstance().getNameWithJob(heroBean.getName(), heroBean.getJobTroop());
			}

			TextModel textModel = new TextModel() {
				public String getText(TextComponent textComponent) {
					if (textComponent.getLabel().equals(LABEL_TEXT_GROW)) {
						return String.valueOf(heroBean.getGrowth());
					} else if (textComponent.getLabel().equals(LABEL_TEXT_LOYALTY)) {
						return String.valueOf(heroBean.getLoyalty());
					} else if (textComponent.getLabel().equals(LABEL_TEXT_NAME)) {
						return name;
					} else if (textComponent.getLabel().equals(LABEL_TEXT_JOB)) {
						return job;
					}
					return null;
				}
			};

			((TextComponent) ui.getComponent(LABEL_TEXT_GROW)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_LOYALTY)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
			// 显示兵种和职业
			if (GameMIDlet.isMinMachineType) {
				((TextComponent) ui.getComponent(LABEL_TEXT_JOB)).setModel(textModel);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public HeroBean getBean() {
		 return this.heroBean;
	}

	/**
	 * Selection is the tick's visibility, so it is false right after init. This needs init to have
	 * set tickCom.
	 */
	public boolean isSelected() {
		return tickCom.isVisiable();
	}

	public void setSelected(boolean b) {
		tickCom.setVisiable(b);
	}

	public void paint(Graphics g, int x, int y, boolean focus) {
		// Focus goes to the cover component only, not to rowCom.
		if (focus) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		// Subtracts the row's own layout offset so it draws at x, y. getHeight likewise relies on
		// init having set rowCom.
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}


	public int getHeight(){
		return rowCom.getHeight();
	}
}
