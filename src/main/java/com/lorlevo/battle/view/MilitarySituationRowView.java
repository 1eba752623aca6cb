/*
 * Draws one march as a row built from the march_row.bin layout, showing its info, status and
 * remaining time, with speed-up, recall and lookup buttons whose releases are passed to a
 * MilitarySituationModel. init loads the layout and must run before refreshTime, paint, the
 * pointer methods or getHeight, because they use the components it looks up. refreshTime
 * recomputes the countdown and the speed button's visibility each time it is called.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.MarchBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleInfo;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.object.Time;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class MilitarySituationRowView extends SituationRow
{
  private Component rowCom;
  private final String LABEL_COM = "行军行";
  private final String LABEL_TEXT_MARCH_INFO = "信息";
  private final String LABEL_TEXT_STATUS = "状态";
  private final String LABEL_TEXT_REMAIN = "剩余";
  private final String LABEL_BUTTON_SPEED = "加速";
  private final String LABEL_BUTTON_RECALL = "召回";

  private final String LABEL_BUTTON_LOOKUP = "查看";
  private final String LABEL_COM_COVER = "面";
  private MilitarySituationModel model;
  private MarchBean march;
  private Component cover;
  private UI ui;
  private long timeRemain;
  private String timeText;
  private Component speedBtn;

  /**
   * Component under the last press; a release fires a button only if it lands on this same
   * component.
   */
  private Object obj;

  public MilitarySituationRowView(MilitarySituationModel model, MarchBean march)
  {
    this.model = model;
    this.march = march;
  }

  public void init(Hashtable images, int width)
  {
    try
    {
      this.ui = new UI(GameMIDlet.getUiPath() + "march_row.bin", images, PixelFontUtil.getBuffer());
      LoadUtil.LoadUIResources(this.ui, images);

      TextModel textModel = new TextModel()
      {

        public String getText(TextComponent textComponent)
        {
          // Picks the text by label. The remaining-time text falls back to a zero time while
          // timeText is null. That happens when the march has already ended at init: timeRemain
          // and the computed value are both 0, so refreshTime never sets timeText.
          return textComponent.getLabel().equals("信息") ? BattleSituationViewManager.getInstance().getMarchInfo(march) : textComponent.getLabel().equals("状态") ? BattleInfo.getInstance().getMarchStatus(march.getType()) : textComponent.getLabel().equals("剩余") ? timeText != null ? timeText : StringUtil.getTime(0L) : "";
        }
      };
      ((TextComponent) this.ui.getComponent("信息")).setModel(textModel);
      ((TextComponent) this.ui.getComponent("状态")).setModel(textModel);
      ((TextComponent) this.ui.getComponent("剩余")).setModel(textModel);

      this.speedBtn = ((ButtonComponent) this.ui.getComponent("加速"));
      ButtonComponent recall = (ButtonComponent) this.ui.getComponent("召回");
      // Recall is hidden for type 4 marches, as refreshTime also does for the speed button.
      recall.setVisiable(this.march.getType() != 4);
      this.cover = this.ui.getComponent("面");
      this.rowCom = this.ui.getComponent("行军行");
      // Stretches the row to the width passed in by the caller.
      this.rowCom.setAllWidth(width);

      refreshTime();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public void refreshTime()
  {
    // Whole seconds left, clamped at 0: with 125,500 ms left this gives 125. The text is rebuilt
    // only when that number changes.
    long temp = Math.max((this.march.getEndTime() - Time.getInstance().currentTimeMills()) / 1000L, 0L);
    if (this.timeRemain != temp)
    {
      this.timeRemain = temp;
      this.timeText = StringUtil.getTime(this.timeRemain);
    }

    // Speed-up shows only while more than 20 whole minutes remain: 21 minutes left shows it, while
    // 20 minutes 59 seconds divides to 20 and hides it.
    this.speedBtn.setVisiable((this.march.getType() != 4) && ((this.march.getEndTime() - Time.getInstance().currentTimeMills()) / 60000L > 20L));
  }

  public void paint(Graphics g, int x, int y, boolean focused)
  {
    if (focused)
    {
      this.cover.getFocused();
    }
    else
    {
      this.cover.loseFocused();
    }
    // Offsets by the row's own position so its layout origin lands at (x, y).
    this.rowCom.paint(g, x - this.rowCom.getX(), y - this.rowCom.getY());
  }

  public void pointerPressed(int x, int y)
  {
    // Negative offsets put the row's origin at zero for hit testing, matching the shift applied in
    // paint.
    this.obj = this.rowCom.getTouchOn(-this.rowCom.getX(), -this.rowCom.getY(), x, y);
    if ((this.obj instanceof ButtonComponent))
      ((ButtonComponent)this.obj).getFocused();
  }

  public void pointerReleased(int x, int y)
  {
    Object another = this.rowCom.getTouchOn(-this.rowCom.getX(), -this.rowCom.getY(), x, y);
    if ((another == this.obj) && ((this.obj instanceof ButtonComponent)) && (((ButtonComponent)this.obj).getLabel() != null))
    {
      if (((ButtonComponent)this.obj).getLabel().equals("加速"))
      {
        System.out.println("加速");
        this.model.speed(this.march);
      }
      else if (((ButtonComponent)this.obj).getLabel().equals("召回"))
      {
        System.out.println("召回");
        this.model.recall(this.march);
      }
      else if (((ButtonComponent)this.obj).getLabel().equals("查看"))
      {
        System.out.println("查看");
        this.model.lookup(this.march);
      }
    }

    // Unfocuses the pressed button in every case, including a press whose release landed
    // elsewhere.
    if ((this.obj instanceof ButtonComponent))
      ((ButtonComponent)this.obj).loseFocused();
  }

  public int getHeight()
  {
    return this.rowCom.getHeight();
  }
}
