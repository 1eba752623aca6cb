/*
 * Renders one experience-multiple choice as a list row from its own UI layout. init loads the
 * layout, fills in the multiple text and binds one text model to the two labels, and paint then
 * draws the component centred in the cell. init must run before paint or getHeight, since both use
 * the component it assigns.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.TrainMultipleDataBean;
import com.lorlevo.GameMIDlet;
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

/**
 * 经验修炼行
 */
public class HeroExpRow
{
  private String LABEL_COM = "经验行";
  private String LABEL_TEXT_EXP = "经验倍数";
  private String LABEL_TEXT_GOLD = "黄金";
  private Component component;
  private UI ui;
  private TrainMultipleDataBean trainMultipleData;

  public HeroExpRow(TrainMultipleDataBean trainMultipleData)
  {
    this.trainMultipleData = trainMultipleData;
  }

  /**
   * Sizes the row to the list's content width w; an IOException is only printed, leaving component
   * unset.
   */
  public void init(Hashtable images, int w, Properties properties)
  {
    try
    {
      this.ui = new UI(new StringBuffer(String.valueOf(GameMIDlet.getUiPath())).append("hero_exp_row.bin").toString(), images, PixelFontUtil.getBuffer());
      LoadUtil.LoadUIResources(this.ui, images);

      multipleExpText = properties.getProperties("hero_train.经验倍数");
      // The ${multiple} placeholder is replaced by the multiple type, so a template with
      // ${multiple} and a type of 2 reads with 2 in its place.
      multipleExpText = TextUtil.replace(multipleExpText, "${multiple}", String.valueOf(trainMultipleData.getMultipleType()));

      this.component = this.ui.getComponent(LABEL_COM);
      this.component.setAllWidth(w);

      TextModel model = new TextModel()
      {
        public String getText(TextComponent text)
        {
          // One model serves both labels, answering by the label name; any other label gets an
          // empty string.
          return text.getLabel().equals(LABEL_TEXT_EXP) ? multipleExpText : text.getLabel().equals(LABEL_TEXT_GOLD) ? String.valueOf(trainMultipleData.getNeedGold()) : "";
        }
      };
      ((TextComponent)this.ui.getComponent(LABEL_TEXT_EXP)).setModel(model);
      ((TextComponent)this.ui.getComponent(LABEL_TEXT_GOLD)).setModel(model);
    }
    catch (IOException e)
    {
    	e.printStackTrace();
    }
  }

  public void paint(Graphics g, int x, int y, int w, int h, boolean focus)
  {
    if (focus)
      this.component.getFocused();
    else {
      this.component.loseFocused();
    }

    // Centres the component in the cell: w=200, component width 160, x=10 and component x 5 give
    // (200-160)/2+10-5 = 25.
    this.component.paint(g, (w - this.component.getWidth()) / 2 + x - this.component.getX(), (h - this.component.getHeight()) / 2 + y - this.component.getY());
  }

  public int getHeight()
  {
    return this.component.getHeight();
  }

  private String multipleExpText;
}
