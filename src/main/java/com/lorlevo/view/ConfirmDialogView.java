/*
 * A dialog built from confirm_dialog.bin whose text field shows the model's tip. Its buttons close
 * it and report the choice to the model: the confirm button calls confirmAction, and the close and
 * cancel buttons call cancel.
 */
package com.lorlevo.view;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;

import java.util.Hashtable;

public class ConfirmDialogView extends DefaultView {

    private String LABEL_TEXT = "文本";

    private String LABEL_BUTTON_CONFIRM = "确定";

    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_CANCEL = "取消";

    private ConfirmDialogModel model;
    public ConfirmDialogView(ConfirmDialogModel model) {
	super("confirm_dialog.bin");
	this.model = model;
    }
    
    protected void init(final UI ui, Hashtable images, int width, int height) 
    {
        ((TextFieldComponent)ui.getComponent(LABEL_TEXT)).setModel(new TextFieldModel()
        {
            public String getContent(TextFieldComponent com) 
            {
                // With no model, the field gets null content.
                return model != null ? model.getTip() : null;
            }
        });
    }

    /**
     * Taps on anything other than a button with one of these labels are ignored.
     */
    public void touchAction(Object obj) {
	if (obj == null) {
	    return;
	}
        if (obj instanceof ButtonComponent) {
            final ButtonComponent button = (ButtonComponent) obj;
            if (button.getLabel() != null) {
                if (button.getLabel().equals(LABEL_BUTTON_CONFIRM)) {
		    // The dialog is removed from its parent before the model callback runs, so the
		    // callback finds it already gone.
		    getParent().removeView(this);
		    if(model != null){
			model.confirmAction(this);
		    }
                } else if (button.getLabel().equals(LABEL_BUTTON_CLOSE) ||
		    button.getLabel().equals(LABEL_BUTTON_CANCEL)) {
		    getParent().removeView(this);
		    if(model != null){
			model.cancel(this);
		    }
		}
	    }
	}
    }


}
