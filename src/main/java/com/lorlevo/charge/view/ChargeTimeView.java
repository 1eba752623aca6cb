/*
 * Shows a countdown, a token and a service number in a view loaded from "charge_time_view.bin",
 * and removes itself when the countdown runs out or the close button is pressed. The constructor
 * fixes an end time 600000 ms ahead. init binds the three text components to this view as their
 * model, and each update recomputes the remaining seconds. getText then picks the string to show
 * by the component's label.
 */
package com.lorlevo.charge.view;

import com.lorlevo.object.Time;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public class ChargeTimeView extends DefaultView implements TextModel
{
    /** Validity of the token in milliseconds. */
    private static final int TOKEN_VALIDITY_TIME = 600000;
    private long endTime;
    private int remainCD;

    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_TEXT_TIME = "支付时间";
    private final String LABEL_TEXT_TOKEN = "验证码";
    private final String LABEL_TEXT_PORT = "端口";
    private String endTimeText = "";

    private String token;
    private String serviceNum;

    public ChargeTimeView( String token ,String serviceNum)
    {
        super("charge_time_view.bin");
        this.token = token;
        this.serviceNum = serviceNum;
        this.setEndTime();
    }

    protected void touchAction( Object source )
    {
        if (source instanceof ButtonComponent)
        {
            ButtonComponent com = (ButtonComponent)source;
            if (com.getLabel() == null)
            {
                return;
            }
            if (com.getLabel().equals(LABEL_BUTTON_CLOSE))
            {
                getParent().removeView(this);
            }
        }
    }

    protected void init( UI ui, Hashtable images, int width, int height )
    {
        ((TextComponent)ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_TOKEN)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_PORT)).setModel(this);
        refreshTime();
    }

    private void setEndTime()
    {
        // endTime is an absolute timestamp from the Time singleton, so each refresh measures what
        // is left against the same clock instead of counting frames.
        endTime = Time.getInstance().currentTimeMills() + TOKEN_VALIDITY_TIME;
        // Starting remainCD above zero lets the first refreshTime enter its branch, where it is
        // replaced by whole seconds.
        remainCD = TOKEN_VALIDITY_TIME;
        endTimeText = StringUtil.getTime(remainCD);
    }

    private void refreshTime()
    {
        // Once remainCD reaches 0 this branch is skipped, so the removal below is reached at most
        // once.
        if (remainCD > 0)
        {
            // Integer division truncates toward zero: with 1999 ms left, remainCD becomes 1.
            this.remainCD = (int)((endTime - Time.getInstance().currentTimeMills()) / 1000);
            // If an update runs after endTime has passed, the difference is negative; clamping to
            // 0 keeps the text from showing a negative time.
            remainCD = Math.max(remainCD, 0);
            endTimeText = StringUtil.getTime(remainCD);
            if (remainCD <= 0)
            {
                getParent().removeView(this);
            }
        }
    }

    protected void update()
    {
        super.update();
        refreshTime();
    }

    public String getText( TextComponent com )
    {
        // A label matching none of the three text labels yields an empty string.
        return com.getLabel().equals(LABEL_TEXT_TIME) ? endTimeText : (com.getLabel().equals(LABEL_TEXT_TOKEN) ? token
                : (com.getLabel().equals(LABEL_TEXT_PORT) ? serviceNum : ""));
    }
}
