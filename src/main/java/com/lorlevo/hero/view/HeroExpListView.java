/*
 * Shows the hero's experience-training multiples as a selectable list and sends the chosen
 * multiple to the server. The constructor takes the multiples from HeroTrainDataManager, and init
 * builds one HeroExpRow per multiple; the view serves as its own ListModel, so row count, heights
 * and painting all come from the rows vector. Tapping a row or opening the view sets
 * selectMultipleData, and the change button checks gold before it pushes a loading view and sends
 * the request. The handler is registered in init and removed in release, and it handles the reply
 * by closing views and showing a dialog.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.HeroBean;
import com.common.valueObject.TrainMultipleDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroTrainDataManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 经验修炼列表
 */
public class HeroExpListView extends DefaultView implements ListModel
{
  private final String LABEL_LIST = "列表";
  private final String LABEL_BUTTON_CANCEL = "取消";
  private final String LABEL_BUTTON_CHANGE = "变更";

  /**
   * Kept parallel to trainMultipleDatas: row i wraps element i, which is why a row's index can
   * pick the data directly.
   */
  private Vector rows; // 列表项
  private ListComponent listCom;
  private HeroTrainChooseRow parent;
  private HeroBean heroBean;
  private Properties properties;
  private String changeExpSuccess;
  private String goldNotEnough;

  /**
   * Only the data array is captured here; the rows are built in init, because they need the list's
   * content width and the loaded properties.
   */
  public HeroExpListView(HeroTrainChooseRow parent, HeroBean heroBean)
  {
    super("hero_exp_list.bin");
    this.rows = new Vector();

    this.parent = parent;
    this.heroBean = heroBean;
    trainMultipleDatas = HeroTrainDataManager.getInstance().getTrainMultipleDataBean();
  }

  protected void init(UI ui, Hashtable images, int w, int h)
  {
    // Paired with removeHandler in release; without that call the handler would go on receiving
    // responses after the view is gone.
    EventHandlerManager.getInstance().addHandler(handler);

    // If loading fails, properties and both message strings stay null; the error is only printed.
    try {
      String path = new StringBuffer(String.valueOf(GameMIDlet.getLanguagePath())).append("ui-hero.properties").toString();
      this.properties = Properties.create(path, "utf-8");
      changeExpSuccess = properties.getProperties("hero_train.更改经验倍数成功");
      goldNotEnough = properties.getProperties("hero_train.更改倍数黄金不足");
    } catch (IOException e) {
      e.printStackTrace();
    }

    ((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
    // The model is attached before setExpList runs, so the list briefly has zero rows.
    this.listCom = ((ListComponent)ui.getComponent(LABEL_LIST));
    setExpList();
    
    // The first row is selected in both the list and the data, so the change button works without
    // a tap; with an empty array, setSelection(0) yields null because 0 < 0 is false.
    this.listCom.setSelectRow(0);
    setSelection(0);
  }

  
  /**
   * Clears and rebuilds all rows; a null array leaves the list empty.
   */
  private void setExpList() {
    rows.removeAllElements();
    if (trainMultipleDatas != null)
      for (int i = 0; i < trainMultipleDatas.length; i++) {
        HeroExpRow row = new HeroExpRow(trainMultipleDatas[i]);
        row.init(getImages(), listCom.getContentWidth(), properties);
        rows.addElement(row);
      }
  }
  
  /**
   * An out-of-range index clears the selection, and a null selection makes the change button do
   * nothing.
   */
  private void setSelection(int index)
  {
    if ((trainMultipleDatas != null) && (index < trainMultipleDatas.length))
      selectMultipleData = trainMultipleDatas[index];
    else
      selectMultipleData = null;
  }

  protected void touchAction(Object arg)
  {
    if ((arg instanceof ButtonComponent)) {
      ButtonComponent button = (ButtonComponent)arg;
      if (button.getLabel() != null)
      {
        if (LABEL_BUTTON_CANCEL.equals(button.getLabel()))
        {
          getParent().removeView(this);
        }
        else if ((LABEL_BUTTON_CHANGE.equals(button.getLabel())) && (selectMultipleData != null))
        {
          // Gold equal to the cost is enough: with 50 gold and a cost of 50, the request is sent.
          if (Resources.getInstance().getBean().getGold() < selectMultipleData.getNeedGold()) {
        		  getParent().addView(new InfoDialogView(goldNotEnough));
          } else {
            // The loading view goes on top before the request; the response handler pops it as the
            // current view.
            getParent().addView(new LoadingView());
            GameMIDlet.getGameNet().getFactory().hero_selectAddExpType(heroBean.getFiefId(), heroBean.getId(), selectMultipleData.getMultipleType());
          }
        }
      }
    }
    else if ((arg instanceof Row)) {
      // Same bounds rule as setSelection, applied to the tapped row's index.
      Row row = (Row)arg;
      int index = row.getIndex();
      if ((trainMultipleDatas != null) && (index < trainMultipleDatas.length))
        selectMultipleData = trainMultipleDatas[index];
      else
        selectMultipleData = null;
    }
  }

  protected void update()
  {
    super.update();
    // Each update also refreshes the parent row's time display.
    this.parent.refreshTime();
  }

  protected void pointerPressed(int x, int y)
  {
    // The list is given the raw pointer with a 0,0 origin before the base view handles the event.
    this.listCom.pointerPressed(0, 0, x, y);
    super.pointerPressed(x, y);
  }

  protected void pointerReleased(int x, int y)
  {
    this.listCom.pointerReleased(0, 0, x, y);
    super.pointerReleased(x, y);
  }

  protected void pointerDragged(int x, int y)
  {
    this.listCom.pointerDragged(0, 0, x, y);
    super.pointerDragged(x, y);
  }

  public int getRowHeight(ListComponent list, int index)
  {
    // Indices beyond the rows give height 0 instead of failing.
    return index < this.rows.size() ? ((HeroExpRow)rows.elementAt(index)).getHeight() : 0;
  }

  public int getRowNum(ListComponent list)
  {
    return this.rows.size();
  }

  public void paintListContent(ListComponent list, Graphics g, int row, boolean focus, int x, int y, int w, int h)
  {
    if (row < this.rows.size()) {
      HeroExpRow r = (HeroExpRow)rows.elementAt(row);
      r.paint(g, x, y, w, h, focus);
    }
  }

  protected void release()
  {
    super.release();
    EventHandlerManager.getInstance().removeHandler(handler);
  }

  private ClientEventHandler handler = new ClientEventHandler()
  {
    public void onHeroSelectAddExpTypeRes(CommonResponse response)
    {
      // The first removal pops the top view, which is expected to be the loading view. On success,
      // if this list is then on top, it is removed too, so the dialog sits over the screen beneath
      // it; on failure the list stays, with the server's error message shown.
      HeroExpListView.this.getParent().removeView(HeroExpListView.this.getParent().getCurrentView());
      if (response.get_ok() == 1) {
        if (HeroExpListView.this.getParent().getCurrentView() instanceof HeroExpListView)
          HeroExpListView.this.getParent().removeView(HeroExpListView.this.getParent().getCurrentView());
        HeroExpListView.this.getParent().addView(new InfoDialogView(changeExpSuccess));
      }
      else {
        HeroExpListView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
      }
    }
  };
  private TrainMultipleDataBean selectMultipleData;
  private TrainMultipleDataBean[] trainMultipleDatas;
}
