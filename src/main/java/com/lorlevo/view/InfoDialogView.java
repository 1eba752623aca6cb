/*
 * Shows a single tip string in a dialog built from info_dialog.bin, or from long_info_dialog.bin
 * when the two-argument constructor is used. Any pointer release closes it, after the base class
 * has handled that release.
 */
package com.lorlevo.view;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;

import java.util.Hashtable;

public class InfoDialogView extends DefaultView implements TextFieldModel
{
    private String tip;    
    private final String LABEL_TEXT_TIP = "文本";

    private final String LABEL_BUTTON_CLOSE = "关闭";
    
    private int timeCount;
    
    public InfoDialogView(String tip)
    {
        super("info_dialog.bin");
        this.tip = tip;
    }
    
    /**
     * Picks the long layout; the boolean's value is not read.
     */
    public InfoDialogView(String tip, boolean isLongText){
	super("long_info_dialog.bin");
        this.tip = tip;
    }

    protected void pointerReleased(int x,int y)
    {
        super.pointerReleased(x,y);
        
        // Removing the dialog on every release lets a tap anywhere dismiss it, not only a tap on
        // the close button.
        getParent().removeView(this);
    }
    
    public boolean isBlackBg()
    {
        return false;
    }
    
    protected void touchAction(Object obj)
    {
        if(obj instanceof ButtonComponent)
        {
            final ButtonComponent button = (ButtonComponent) obj;
            if(button.getLabel() != null)
            {
                if(button.getLabel().equals(LABEL_BUTTON_CLOSE))
                {
                    getParent().removeView(this);
                }
            }
        }
    }
    
    protected void init(UI ui, Hashtable images, int width, int height)
    {
        ((TextFieldComponent)ui.getComponent(LABEL_TEXT_TIP)).setModel(this);
    }

    /**
     * The same tip is returned for the single text field bound in init.
     */
    public String getContent(TextFieldComponent com)
    {
        return tip;
    }
    
    protected void update()
    {
        super.update();
    }
}
