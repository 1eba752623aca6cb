/*
 * Builds and paints one row of the garrison list from its own UI layout file. init must run before
 * getHeight or paint. It loads the layout and resolves the hero's display name and troop name
 * once. It then binds all four text components to one model that picks a value by component label.
 * paint sets the cover component's focus state to match the list's focus, then draws the row at
 * the cell position the list supplies.
 */
package com.lorlevo.city.view;

import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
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

public class CityGarrisonRowView
{
	private Component row, cover;
	private PlayerInfoBean player;
	private SimpleHeroBean heroBean;
	private UI ui;
	private String heroName, troopType;
	/**
	 * These labels must match the component labels in city_garrison_row.bin, because both lookup
	 * and text selection go by label.
	 */
	private final String LABEL_COM = "将领行", LABEL_TEXT_PLAYER = "玩家名称", LABEL_TEXT_GENERAL = "部队将领",
		LABEL_TEXT_SOILDER = "兵种类型", LABEL_TEXT_COUNT = "兵种数量", LABEL_COM_COVER = "面";
	public CityGarrisonRowView(PlayerInfoBean player, SimpleHeroBean heroBean)
	{
		this.player = player;
		this.heroBean = heroBean;
	}
	
	public void init(final Hashtable images, int maxWidth)
	{
		try
		{
			// Each row loads its own copy of the layout, all sharing the images table passed in.
			ui = new UI(GameMIDlet.getUiPath() + "city_garrison_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			// The name and troop type are cached here. The troop count, by contrast, is read from
			// the bean each time the text is requested.
			heroName = HeroInfo.getInstance().getNameWithLJ(heroBean.getName(), heroBean.getLevel(), heroBean.getJobTroop());
			troopType = BarracksInfo.getInstance().getTroopName(heroBean.getTroopId());	
			TextModel textModel = new TextModel()
			{
				public String getText(TextComponent component)
				{
					// A label that matches none of the four names gets null text.
					return (component.getLabel().equals(LABEL_TEXT_PLAYER)) ? player.getPlayerName() :
						   (component.getLabel().equals(LABEL_TEXT_GENERAL)) ? heroName: 
						   (component.getLabel().equals(LABEL_TEXT_SOILDER)) ? troopType: 
						   (component.getLabel().equals(LABEL_TEXT_COUNT)) ? String.valueOf(heroBean.getTroopCount()) : null;
				}
			};
			((TextComponent)(ui.getComponent(LABEL_TEXT_PLAYER))).setModel(textModel);
			((TextComponent)(ui.getComponent(LABEL_TEXT_GENERAL))).setModel(textModel);
			((TextComponent)(ui.getComponent(LABEL_TEXT_SOILDER))).setModel(textModel);
			((TextComponent)(ui.getComponent(LABEL_TEXT_COUNT))).setModel(textModel);
			cover = ui.getComponent(LABEL_COM_COVER);
			row = ui.getComponent(LABEL_COM);
			row.setAllWidth(maxWidth);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	public int getHeight()
	{
		return row.getHeight();
	}

	public void paint(Graphics g, int x, int y, boolean isFocus)
	{
		// The cover's focus state is set before painting, so the highlight follows whichever row
		// the list reports as focused.
		if(isFocus)
			cover.getFocused();
		else
			cover.loseFocused();
		// The row's own layout position is subtracted from the cell origin the list passes in.
		row.paint(g, x - row.getX(), y - row.getY());
	}
	
}
