/*
 * Shows one hero as a single row of a list. Call init first: it loads the row layout, fills the
 * display strings from the hero bean through setBean, and links each text label to one shared text
 * model. That model reads the current field values each time a label asks for text, so setBean or
 * updateTroop changes show on the next paint without re-linking. paint draws only the container
 * component, focused or not.
 */
package com.lorlevo.hero.view;

import com.common.constants.HeroConstants;
import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUtil;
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

public class HeroManageRowView extends HeroBeanView
{

	private String army;
	private String name;
	private String job;
	private String strength;
	private String status;
	private String level;
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_HERO_GOLD = "名称_紫";
	private final String LABEL_TEXT_HERO_PURPLE = "名称_金";
	private final String LABEL_TEXT_HERO_BLUE = "名称_蓝";
	private final String LABEL_TEXT_HERO_GREEN = "名称_绿";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_AMRY = "配兵";
	private final String LABEL_TEXT_STRENGTH = "体力";
	private final String LABEL_TEXT_STATUS = "状态";
	private final String LABEL_TEXT_JOB = "职业";
	private final String LABEL_COM = "格";
	private UI ui;
	private Component com;

	/**
	 * Only stores the bean; the layout and text strings are built later in init.
	 */
	public HeroManageRowView(HeroBean hero)
	{
		this.heroBean = hero;
	}

	/**
	 * Recomputes every display string from the given hero. It passes the ui field to the
	 * superclass, which is still null until init has created it.
	 */
	public void setBean(HeroBean hero, Hashtable images, DownloadListener downloadListener)
	{
		super.setBean(hero, ui, images, downloadListener);
		// On the small-machine layout the job is kept in its own field for a separate label;
		// otherwise it is merged into the name text and job stays unset.
		if (GameMIDlet.isMinMachineType)
		{
			name = hero.getName();
			job = HeroInfo.getInstance().getJobTroop(hero.getJobTroop());
		} else
		{
			name = HeroInfo.getInstance().getNameWithJob(hero.getName(), hero.getJobTroop());
		}
		level = HeroInfo.getInstance().getLevel(hero.getLevel());
		// With no troops the no-troop name from index -1 is shown; otherwise, for example, 30
		// current of a 50 maximum gives the troop name followed by "：30/50".
		if (hero.getCurrTroop() == 0)
		{
			army = BarracksInfo.getInstance().getTroopName(-1);
		} else
		{
			army = BarracksInfo.getInstance().getTroopName(hero.getTroopId()) + "：" + hero.getCurrTroop() + "/"
					+ HeroUtil.getMaxTroop(hero);
		}
		// Idle heroes get an empty string, so the status label shows nothing.
		if (hero.getStatus() == HeroConstants.HERO_STATUS_IDLE)
		{
			status = "";

		} else
		{
			status = HeroInfo.getInstance().getStatusName(hero.getStatus());
		}
		try
		{
			// Loads the strength template from the language properties on every call; if loading
			// fails, strength keeps its previous value, which is null on the first call.
			strength = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties", "utf-8")
					.getProperties("hero_manage." + LABEL_TEXT_STRENGTH);
			// For strength 12 of 20, ${current} becomes "12" and ${max} becomes "20".
			strength = TextUtil.replace(strength, "${current}", String.valueOf(hero.getStrength()));
			strength = TextUtil.replace(strength, "${max}", String.valueOf(hero.getStrengthMax()));
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds only the troop text from the stored bean, the same way setBean does, and does
	 * nothing if no bean is set.
	 */
	public void updateTroop()
	{
		if (this.heroBean != null)
		{
			if (heroBean.getCurrTroop() == 0)
			{
				army = BarracksInfo.getInstance().getTroopName(-1);
			} else
			{
				army = BarracksInfo.getInstance().getTroopName(heroBean.getTroopId()) + "：" + heroBean.getCurrTroop()
						+ "/" + HeroUtil.getMaxTroop(heroBean);
			}
		}
	}

	public void init(Hashtable dataResources, Properties properties, int width, DownloadListener downloadListener)
	{
		try
		{
			this.ui = new UI(GameMIDlet.getUiPath() + "hero_manage_row.bin", dataResources, PixelFontUtil.getBuffer());

			LoadUtil.LoadUIResources(this.ui, dataResources);
			// Runs after the layout exists so that setBean hands the superclass a real UI.
			setBean(this.heroBean, dataResources, downloadListener);

			// Each label gets its text by comparing its label name with the constants; any other
			// label receives null.
			TextModel model = new TextModel()
			{
				public String getText(TextComponent component)
				{
					if (component.getLabel().equals(HeroManageRowView.this.LABEL_TEXT_AMRY))
					{
						return HeroManageRowView.this.army;
					} else if (component.getLabel().equals(HeroManageRowView.this.LABEL_TEXT_NAME)
							|| component.getLabel().equals(HeroManageRowView.this.LABEL_TEXT_HERO_GOLD)
							|| component.getLabel().equals(HeroManageRowView.this.LABEL_TEXT_HERO_PURPLE)
							|| component.getLabel().equals(HeroManageRowView.this.LABEL_TEXT_HERO_BLUE)
							|| component.getLabel().equals(HeroManageRowView.this.LABEL_TEXT_HERO_GREEN))
					{
						return HeroManageRowView.this.name;
					} else if (component.getLabel().equals(HeroManageRowView.this.LABEL_TEXT_JOB))
					{
						return HeroManageRowView.this.job;
					} else if (component.getLabel().equals(HeroManageRowView.this.LABEL_TEXT_STRENGTH))
					{
						return HeroManageRowView.this.strength;
					} else if (component.getLabel().equals(HeroManageRowView.this.LABEL_TEXT_STATUS))
					{
						return HeroManageRowView.this.status;
					}
					else if (component.getLabel().equals(HeroManageRowView.this.LABEL_TEXT_LEVEL))
					{
						return HeroManageRowView.this.level;
					}
					return null;
				}
			};

			((TextComponent) ui.getComponent(LABEL_TEXT_AMRY)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(model);
			// The job label is linked only on the small-machine layout, where setBean fills the
			// job field.
			if (GameMIDlet.isMinMachineType)
			{
				((TextComponent) ui.getComponent(LABEL_TEXT_JOB)).setModel(model);
			}
			((TextComponent) ui.getComponent(LABEL_TEXT_STRENGTH)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_STATUS)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(model);

			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(false);

			((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setVisiable(false);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setVisiable(false);

			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE)).setVisiable(false);

			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN)).setVisiable(false);

			setVisible();

			// This container component is the one paint draws and focuses; it is unset if loading
			// failed.
			com = ui.getComponent(LABEL_COM);
		} catch (IOException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * center decides whether the row is drawn focused or unfocused.
	 */
	public void paint(Graphics g, int x, int y, boolean center)
	{
		if (center)
		{
			com.getFocused();
		} else
		{
			com.loseFocused();
		}
		// The component's own layout position is subtracted from the target coordinates before
		// drawing.
		com.paint(g, x - com.getX(), y - com.getY());
	}

	// Shows the name label whose colour matches the hero's quality
	private void setVisible()
	{
		int quality = heroBean.getQuality();
		// Quality 1 and any value without its own case show LABEL_TEXT_NAME, 2 shows green and 3
		// shows blue; 4 shows LABEL_TEXT_HERO_PURPLE, while 5 and 6 both show
		// LABEL_TEXT_HERO_GOLD.
		switch (quality)
		{
			case 1:
			default:
				((TextComponent) this.ui.getComponent(LABEL_TEXT_NAME)).setVisiable(true);
				break;
			case 2:// 绿色品质
				((TextComponent) this.ui.getComponent(LABEL_TEXT_HERO_GREEN)).setVisiable(true);
				break;
			case 3:// 蓝色品质
				((TextComponent) this.ui.getComponent(LABEL_TEXT_HERO_BLUE)).setVisiable(true);
				break;
			case 4:// 金色品质
				((TextComponent) this.ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setVisiable(true);
				break;
			case 5:// 紫色品质
				((TextComponent) this.ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(true);
				break;
			case 6:
				((TextComponent) this.ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(true);
				break;
		}
	}
}
