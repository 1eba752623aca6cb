/*
 * Draws one famous-hero row, and one instance can draw whichever bean is passed in. init loads the
 * row layout and binds a single text model to every text label. paint copies the bean's values
 * into string fields that the model reads back, sets the visible quality label and the focus
 * state, and then draws. init must come before paint, because paint and getHeight use the
 * component and UI it creates.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.NamedHeroInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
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
 * 名将信息行
 */
public class HeroFamousRow
{
  private final String LABEL_TEXT_NATION = "势力";
  private final String LABEL_TEXT_HERO_WHITE = "将领_白";
  private final String LABEL_TEXT_HERO_GREEN = "将领_绿";
  private final String LABEL_TEXT_HERO_BLUE = "将领_蓝";
  private final String LABEL_TEXT_HERO_PURPLE = "将领_紫";
  private final String LABEL_TEXT_HERO_GOLD = "将领_金";
  private final String LABEL_TEXT_LEVEL = "等级";
  private final String LABEL_TEXT_GROW = "成长";
  private final String LABEL_TEXT_MANAGE = "统率";
  private final String LABEL_TEXT_STRENGTH = "武力";
  private final String LABEL_TEXT_INTELLI = "智力";
  private final String LABEL_TEXT_PLAYER = "玩家";

  private final String LABEL_COM = "行";
  private Component component;
  private UI ui;

  /**
   * Loads the hero_famous_row layout and binds the models; on an IOException the error is only
   * printed and the component stays unset.
   */
  public void init(int width, Hashtable images)
  {
    try
    {
      this.ui = new UI(new StringBuffer(String.valueOf(GameMIDlet.getUiPath())).append("hero_famous_row.bin").toString(), images, PixelFontUtil.getBuffer());
      LoadUtil.LoadUIResources(this.ui, images);

      this.component = this.ui.getComponent("行");
      TextModel model = new TextModel()
      {
        public String getText(TextComponent text)
        {
          // The model matches on literal label text equal to the constants above. All five quality
          // labels return the hero name, but refreshTextVisible leaves only one of them shown, so
          // the colour follows the quality. Unknown labels get an empty string.
          return "势力".equals(text.getLabel()) ? nation : ("将领_白".equals(text.getLabel())) || ("将领_绿".equals(text.getLabel())) || ("将领_蓝".equals(text.getLabel())) || ("将领_紫".equals(text.getLabel())) || ("将领_金".equals(text.getLabel())) ? hero : "等级".equals(text.getLabel()) ? level : "成长".equals(text.getLabel()) ? grow : "统率".equals(text.getLabel()) ? manage : "武力".equals(text.getLabel()) ? strength : "智力".equals(text.getLabel()) ? intelli : "玩家".equals(text.getLabel()) ? player : "";
        }
      };
      ((TextComponent)this.ui.getComponent("势力")).setModel(model);
      ((TextComponent)this.ui.getComponent("将领_白")).setModel(model);
      ((TextComponent)this.ui.getComponent("将领_绿")).setModel(model);
      ((TextComponent)this.ui.getComponent("将领_蓝")).setModel(model);
      ((TextComponent)this.ui.getComponent("将领_紫")).setModel(model);
      ((TextComponent)this.ui.getComponent("将领_金")).setModel(model);
      ((TextComponent)this.ui.getComponent("等级")).setModel(model);
      ((TextComponent)this.ui.getComponent("成长")).setModel(model);
      ((TextComponent)this.ui.getComponent("统率")).setModel(model);
      ((TextComponent)this.ui.getComponent("武力")).setModel(model);
      ((TextComponent)this.ui.getComponent("智力")).setModel(model);
      ((TextComponent)this.ui.getComponent("玩家")).setModel(model);

      // The whole component is stretched to the given width after every model is attached.
      this.component.setAllWidth(width);
    }
    catch (IOException e)
    {
	  e.printStackTrace();
    }
  }

  public int getHeight()
  {
    return this.component.getHeight();
  }

  /**
   * The fields are overwritten on each call, so the text always reflects the bean given to the
   * latest paint, even though the model itself holds no bean.
   */
  public void paint(Graphics g, NamedHeroInfoBean bean, int x, int y, boolean focus)
  {
    this.nation = NationInfo.getInstance().getFlag(bean.getNationId());
    this.hero = bean.getName();
    this.level = String.valueOf(bean.getLevel());
    this.grow = String.valueOf(bean.getGrowth());
    this.manage = String.valueOf(bean.getManage());
    this.strength = String.valueOf(bean.getPower());
    this.intelli = String.valueOf(bean.getIntelli());
    // A missing owner shows as empty text instead of null.
    this.player = (bean.getBelongPlayer() != null ? bean.getBelongPlayer() : "");

    refreshTextVisible(bean);

    if (focus)
      this.component.getFocused();
    else {
      this.component.loseFocused();
    }
    // Offsetting by the component's own position places its top-left corner at x, y.
    this.component.paint(g, x - this.component.getX(), y - this.component.getY());
  }

  /**
   * Hides all quality labels first, so a label shown for an earlier bean never stays visible
   * alongside the new one.
   */
  private void refreshTextVisible(NamedHeroInfoBean bean)
  {
    ((TextComponent)this.ui.getComponent("将领_白")).setVisiable(false);
    ((TextComponent)this.ui.getComponent("将领_绿")).setVisiable(false);
    ((TextComponent)this.ui.getComponent("将领_蓝")).setVisiable(false);
    ((TextComponent)this.ui.getComponent("将领_紫")).setVisiable(false);
    ((TextComponent)this.ui.getComponent("将领_金")).setVisiable(false);

    int heroType = bean.getQuality();
    switch (heroType)
    {
    case 1:
      ((TextComponent)this.ui.getComponent("将领_白")).setVisiable(true);
      break;
    case 2:
      ((TextComponent)this.ui.getComponent("将领_绿")).setVisiable(true);
      break;
    case 3:
      ((TextComponent)this.ui.getComponent("将领_蓝")).setVisiable(true);
      break;
    case 4:
      ((TextComponent)this.ui.getComponent("将领_紫")).setVisiable(true);
      break;
    case 5:
      ((TextComponent)this.ui.getComponent("将领_金")).setVisiable(true);
      break;
    // Quality 6 shares the gold label with quality 5.
    case 6:
      ((TextComponent)this.ui.getComponent("将领_金")).setVisiable(true);
      break;
    // Any other quality, such as 0 or 7, falls back to the white label.
    default:
      ((TextComponent)this.ui.getComponent("将领_白")).setVisiable(true);
    }
  }

  /**
   * These fields are set only by paint and read by the text model while the component draws.
   */
  private String nation;
  private String hero;
  private String level;
  private String grow;
  private String manage;
  private String strength;
  private String intelli;
  private String player;
}
