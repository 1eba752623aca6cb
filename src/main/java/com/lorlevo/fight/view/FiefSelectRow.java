/*
 * Describes one fief in the fief selection list. The constructor counts the fief's heroes and
 * builds a summary line from the "ui-fight.properties" bundle. init then chooses one of two
 * layouts in "fief_select_row.bin": the fulfilled one when at least one hero can march, otherwise
 * the deficiency one. Both layouts show the fief name, the summary and the city-type icon, but
 * only the fulfilled layout has a focus cover. The parent list reads getBattleHeroCount to decide
 * whether a tap does anything.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FiefSelectRow {
	private Component rowCom;
	private Component cover;
	private String battleHeroes;
	private FiefDataBean fiefbean;
	private final String LABEL_FULFILL_COM = "达标行";
	private final String LABEL_TEXT_FULFILL_NAME = "达标封地";
	private final String LABEL_TEXT_FULFILL_HERO = "达标将领";
	private final String LABEL_FULFILL_COM_COVER = "达标面";
	private final String LABEL_FULFILL_CLIP_ICON = "达标图标";

	private final String LABEL_DEFICIENCY_COM = "未达标行";
	private final String LABEL_TEXT_DEFICIENCY_NAME = "未达标封地";
	private final String LABEL_TEXT_DEFICIENCY_HERO = "未达标将领";
	private final String LABEL_DEFICIENCY_CLIP_ICON = "未达标图标";
	
	/**
	 * allHeroCount counts heroes whose status is not 5. battleHeroCount counts those with troops,
	 * status 0 and strength of at least 5.
	 */
	private int allHeroCount = 0;
	private int battleHeroCount = 0;
	
	public FiefSelectRow(FiefDataBean bean){
		this.fiefbean = bean;
		// Counting happens here so battleHeroCount is known before init uses it to pick the
		// layout.
		initHeroData();
	}
	
	public void init(int width, Hashtable images, final DownloadListener listener) {
		try {
			UI ui = new UI(GameMIDlet.getUiPath() + "fief_select_row.bin",images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
						
			// The value decides which of the two layout branches below is used, and so which
			// labels the components are fetched by.
			if (battleHeroCount > 0) {
				IconUtil.setToPaint(images, ui, LABEL_FULFILL_CLIP_ICON, CityInfo.getInstance().getIcon(fiefbean.getCityType(), images), listener);

				TextModel textModel = new TextModel() {
					public String getText(TextComponent com) {
						if (com.getLabel().equals(LABEL_TEXT_FULFILL_NAME)) {
							return fiefbean.getFief().getFiefName();
						} else if (com.getLabel().equals(LABEL_TEXT_FULFILL_HERO)) {
							return battleHeroes;
						} else {
							return "";
						}
					}
				};

				((TextComponent) ui.getComponent(LABEL_TEXT_FULFILL_NAME)).setModel(textModel);
				((TextComponent) ui.getComponent(LABEL_TEXT_FULFILL_HERO)).setModel(textModel);

				// The cover exists only in the fulfilled layout; in the deficiency case it stays
				// null.
				cover = ui.getComponent(LABEL_FULFILL_COM_COVER);

				rowCom = ui.getComponent(LABEL_FULFILL_COM);
				rowCom.setAllWidth(width);
			} else {
				IconUtil.setToPaint(images, ui, LABEL_DEFICIENCY_CLIP_ICON, CityInfo.getInstance().getIcon(fiefbean.getCityType(), images), listener);

				TextModel textModel = new TextModel() {
					public String getText(TextComponent com) {
						if (com.getLabel().equals(LABEL_TEXT_DEFICIENCY_NAME)) {
							return fiefbean.getFief().getFiefName();
						} else if (com.getLabel().equals(LABEL_TEXT_DEFICIENCY_HERO)) {
							return battleHeroes;
						} else {
							return "";
						}
					}
				};
				
				((TextComponent) ui.getComponent(LABEL_TEXT_DEFICIENCY_NAME)).setModel(textModel);
				((TextComponent) ui.getComponent(LABEL_TEXT_DEFICIENCY_HERO)).setModel(textModel);
				
				rowCom = ui.getComponent(LABEL_DEFICIENCY_COM);
				rowCom.setAllWidth(width);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void initHeroData(){
		try {
			// The bundle is loaded again for every row built.
			Properties bundle = Properties.create(GameMIDlet.getLanguagePath() + "ui-fight.properties", "UTF-8");

			String battleHeroNone = bundle.getProperties("征战无将领");
			String battleHeroNoArm = bundle.getProperties("征战将领未配兵");
			String battleHero = bundle.getProperties("可出征将领数量");

			HeroBean[] heros = fiefbean.getHeros();
			int battleArmHeros = 0;
			// A null hero array counts as no heroes.
			for(int k=0; heros!=null && k<heros.length; k++){
				// Heroes with status 5 are left out of every count.
				if(heros[k].getStatus() != 5){
					allHeroCount ++;
					//统计可发兵将领
					if(heros[k].getCurrTroop() > 0){
						battleArmHeros ++;

						// Armed heroes count as battle-ready only if their status is 0 and their
						// strength is at least 5.
						if(heros[k].getStatus()==0 && heros[k].getStrength()>=5){
							battleHeroCount ++;
						}
					}
				}
			}
			
			// Example: 4 heroes not in status 5, 3 with troops, 2 of those ready gives
			// "${hero.count}" replaced by "2/4". With no counted heroes, or with none armed, a
			// fixed message from the bundle is used instead. If an IOException occurs before the
			// loop, the counts stay 0 and battleHeroes stays null.
			if(allHeroCount == 0){
				battleHeroes = battleHeroNone;
			}else if(battleArmHeros==0){
				battleHeroes = battleHeroNoArm;
			}else{
				battleHeroes = TextUtil.replace(battleHero, "${hero.count}", battleHeroCount+"/"+allHeroCount);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}
	
	public int getHeight(){
		return rowCom.getHeight();
	}
	
	public FiefDataBean getBean(){
		return fiefbean;
	}
	
	public int getBattleHeroCount(){
		return battleHeroCount;
	}
	
	public void paint(Graphics g, int width, int height, boolean onFocus){
		// Deficiency rows have no cover, so they show no focus highlight.
		if(cover != null){
			if(onFocus){
				cover.getFocused();
			}else {
				cover.loseFocused();
			}
		}
		// The row component's layout x and y are subtracted from the given origin before painting.
		rowCom.paint(g, width - rowCom.getX(), height - rowCom.getY());
	}
}
