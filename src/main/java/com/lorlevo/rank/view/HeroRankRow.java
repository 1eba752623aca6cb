/*
 * Builds one row of the hero ranking list from a RankHeroBean. It loads a UI layout file and binds
 * one shared TextModel to the layout's text components, so each component shows the bean field
 * that matches its label. Of the five hero-name components, only the one picked by the hero's
 * quality is left visible. init must run before paint or getHeight, because both use rowCom and
 * only init assigns it. If loading throws an IOException before that assignment, the error is only
 * printed and rowCom stays null.
 */
package com.lorlevo.rank.view;

import com.common.valueObject.RankHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.RankIconUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroRankRow extends RankIconUtil {
	private RankHeroBean heroBean;
	private UI ui;
	private Component rowCom;
	private String heroJob;
	private String LABEL_COM = "行";
	private String LABEL_TEXT_RANK = "排名";
	private final String LABEL_TEXT_HERO_WHITE = "武将_白";
	private final String LABEL_TEXT_HERO_GREEN = "武将_绿";
	private final String LABEL_TEXT_HERO_BLUE = "武将_蓝";
	private final String LABEL_TEXT_HERO_PURPLE = "武将_紫";
	private final String LABEL_TEXT_HERO_GOLD = "武将_金";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_OWNER = "君主名";
	private final String LABEL_TEXT_PROFESSION = "职业";
	private final String LABEL_TEXT_GROWTH = "成长";
	private final String LABEL_TEXT_MANAGE = "统帅";
	private final String LABEL_TEXT_POWER = "武力";
	private final String LABEL_TEXT_INTELLI = "智力";
	/**
	 * Only keeps the bean, although the parameter is named legionBean. Nothing is loaded or built
	 * until init is called.
	 */
	public HeroRankRow(RankHeroBean legionBean) {
		this.heroBean = legionBean;
	}
	public void init(Hashtable images, int maxWidth) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "hero_rank_row.bin",
					images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			// The superclass gets the finished UI and this hero's rank, so this call has to come
			// after the UI is created.
			super.init(ui, heroBean.getRank());

			// The job text is looked up once here and cached in heroJob, so getText only returns a
			// stored string each time it is asked.
			heroJob = HeroInfo.getInstance().getJobTroop(heroBean.getJobTroop());
			rowCom = ui.getComponent(LABEL_COM);
			// maxWidth is the caller's list content width, so every row is stretched to the same
			// width.
			rowCom.setAllWidth(maxWidth);
			// One model serves every text component and chooses its text by the component's label.
			// A new label needs both a branch here and a setModel call below, or it shows the
			// empty string from the final return.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					if (LABEL_TEXT_RANK.equals(com.getLabel())) {
						return String.valueOf(heroBean.getRank());
					} else if (LABEL_TEXT_HERO_WHITE.equals(com.getLabel())
							|| LABEL_TEXT_HERO_GREEN.equals(com.getLabel())
							|| LABEL_TEXT_HERO_BLUE.equals(com.getLabel())
							|| LABEL_TEXT_HERO_PURPLE.equals(com.getLabel())
							|| LABEL_TEXT_HERO_GOLD.equals(com.getLabel())) {
						// All five name variants return the same hero name; they differ only in
						// which one is made visible.
						return heroBean.getHeroName();
					}else if (LABEL_TEXT_LEVEL.equals(com.getLabel())) {
						return String.valueOf(heroBean.getHeroLv());
					} else if (LABEL_TEXT_OWNER.equals(com.getLabel())) {
						return heroBean.getPlayerName();
					} else if (LABEL_TEXT_PROFESSION.equals(com.getLabel())) {
						return heroJob;
					} else if (LABEL_TEXT_GROWTH.equals(com.getLabel())) {
						return String.valueOf(heroBean.getGrowth());
					} else if (LABEL_TEXT_MANAGE.equals(com.getLabel())) {
						return String.valueOf(heroBean.getManage());
					} else if (LABEL_TEXT_POWER.equals(com.getLabel())) {
						return String.valueOf(heroBean.getPower());
					} else if (LABEL_TEXT_INTELLI.equals(com.getLabel())) {
						return String.valueOf(heroBean.getIntelli());
					} 
					return "";
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_RANK)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_WHITE)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_WHITE)).setVisiable(false);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN)).setVisiable(false);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE)).setVisiable(false);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setVisiable(false);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(false);
			// All five name components are hidden first and setVisible then shows exactly one, so
			// this call must stay after the hide calls or they would hide the chosen one again.
			setVisible();
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_OWNER)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_PROFESSION)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_GROWTH)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_MANAGE)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_POWER)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_INTELLI)).setModel(textModel);
			
		} catch (IOException e) {
			// The row is left without rowCom, so a later paint or getHeight on it would fail.
			e.printStackTrace();
		}
	}

	/**
	 * The focus state is set again on every paint from the caller's flag, so only the row the list
	 * reports as selected is drawn focused.
	 */
	public void paint(Graphics g, int x, int y, boolean focused) {
		if (focused) {
			rowCom.getFocused();
		} else {
			rowCom.loseFocused();
		}
		// Subtracts the component's own layout position from the target point. For example, a
		// component at (4,2) painted at (0,100) receives (-4,98).
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}

	/**
	 * The list uses this as the row height, so a row is exactly as tall as its layout component.
	 */
	public int getHeight() {
		return rowCom.getHeight();
	}
	//武将品质，1：白将2：绿将3：蓝将4：紫将5、6：金将，其他按白将显示
	private void setVisible() {
		// Any other value, including 0, negative numbers and anything above 6, falls through to
		// the default case below.
		int quality = heroBean.getQuality();
		switch (quality) {
		case 1:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_WHITE)).setVisiable(true);
			break;
		case 2:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN)).setVisiable(true);
			break;
		case 3:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE)).setVisiable(true);
			break;
		case 4:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setVisiable(true);
			break;
		case 5:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(true);
			break;
		case 6:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(true);
			break;
		default:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_WHITE)).setVisiable(true);
			break;
		}
	}
}
