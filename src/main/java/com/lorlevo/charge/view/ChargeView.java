/*
 * Serves as the abstract base for recharge screens, listing the channels taken from the Charge
 * singleton and showing gold and silver counts. Subclasses decide what choosing a row does through
 * selectChannel. The view acts as both list model and text model: init binds the components and
 * prepares a single ChannelRow painter used for every row. A static showOther flag decides whether
 * only one row is listed while the plugin asks to hide other payment options. Pressing the "other"
 * button sets the flag and hides that button.
 */
package com.lorlevo.charge.view;

import com.common.valueObject.RechargeCardBean;
import com.lorlevo.charge.object.Charge;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.plugin.PluginFactory;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class ChargeView extends DefaultView implements ListModel, TextModel
{
    /**
     * Static, so once set it stays set for every later instance of any subclass during the run.
     */
    private static boolean showOther = false;
    private ListComponent listCom;
    private ChannelRow row;
    private final String LABEL_LIST = "列表";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_OTHER = "其他";
    private final String LABEL_TEXT_GOLD = "黄金";
    private final String LABEL_TEXT_SILVER = "白银";

    protected RechargeCardBean[] channels;
    /**
     * Stored for subclasses; nothing in this class reads it.
     */
    protected int initIndex;

    public ChargeView(String file, int initIndex)
    {
        super(file);
        channels = Charge.getInstance().getBeans();
        this.initIndex = initIndex;
    }

    protected void touchAction( Object source )
    {
        if (source instanceof ButtonComponent)
        {
            ButtonComponent com = (ButtonComponent)source;
            if (LABEL_BUTTON_CLOSE.equals(com.getLabel()))
            {
                getParent().removeView(getInstance());
            }
            else if (LABEL_BUTTON_OTHER.equals(com.getLabel()))
            {
                showOther = true;
                // Right after the press this evaluates to false, hiding the button that revealed
                // the other channels.
                getUI().getComponent(LABEL_BUTTON_OTHER).setVisiable(!showOther);
            }
        }
        else if (source instanceof Row)
        {
            Row tempRow = (Row)source;
            // The row index is used directly as the position in channels.
            selectChannel(tempRow.getIndex(), channels[tempRow.getIndex()]);
        }
    }

    protected void pointerPressed( int x, int y )
    {
        super.pointerPressed(x, y);
    }

    protected void pointerReleased( int x, int y )
    {
        super.pointerReleased(x, y);
    }

    protected void pointerDragged( int x, int y )
    {
        super.pointerDragged(x, y);
    }

    protected abstract void selectChannel( int index, RechargeCardBean bean );

    protected void init( UI ui, Hashtable images, int width, int height )
    {
        ((TextComponent)ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_SILVER)).setModel(this);
        // One painter is shared by all rows, which is why getRowHeight returns the same height for
        // every index.
        row = new ChannelRow();
        listCom = (ListComponent)ui.getComponent(LABEL_LIST);
        try {
            row.init(listCom.getContentWidth(), images);
        } catch (IOException e) {
            // A failed row.init is only printed; init goes on and still installs the list model.
            e.printStackTrace();
        }
        listCom.setModel(this);
        // The button is visible only while the plugin hides other payments and the user has not
        // yet revealed them.
        ui.getComponent(LABEL_BUTTON_OTHER).setVisiable(PluginFactory.getPlugin().isNeedToHideOtherPay() && !showOther);
    }

    public int getRowHeight( ListComponent com, int index )
    {
        return row.getHeight();
    }

    public int getRowNum( ListComponent com )
    {
        // With hiding on and showOther false, the list shows 1 row. Otherwise it shows
        // channels.length rows, or 0 when channels is null.
        return PluginFactory.getPlugin().isNeedToHideOtherPay() && !showOther? 1 : channels != null ? channels.length : 0;
    }

    public void paintListContent( ListComponent com, Graphics g, int index, boolean rowSelected, int x, int y, int width, int height )
    {
        // Indexes outside channels, or a null array, paint nothing for that row.
        if (channels != null && index < channels.length)
        {
            row.paint(g, x, y, channels[index].getCardName(), rowSelected);
        }
    }

    public String getText( TextComponent com )
    {
        // Labels other than gold and silver get null rather than an empty string.
        return LABEL_TEXT_GOLD.equals(com.getLabel()) ? String.valueOf(Resources.getInstance().getBean().getGold())
                : (LABEL_TEXT_SILVER.equals(com.getLabel()) ? String.valueOf(Resources.getInstance().getBean().getSilver())
                        : null);
    }
}
