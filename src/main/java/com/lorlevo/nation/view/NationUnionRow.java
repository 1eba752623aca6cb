/*
 * Row for one nation in a nation list, showing its king name and city count next to a button whose
 * caption is set from outside. NationRow is built with the nation_row.bin layout and the nation's
 * id and name. init binds the text and button models. A press stores the touched component, and a
 * release on that same component, when it is the LABEL_BUTTON_REMOVE button, hands the bean to the
 * NationRowModel.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.NationBean;
import com.framework.load.DownloadListener;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationUnionRow extends NationRow {
    private final String LABEL_TEXT_KING = "国王名";
    private final String LABEL_TEXT_CITY = "城池数";
    private final String LABEL_BUTTON_REMOVE = "解除";
    private NationBean bean;
    private NationRowModel model;
    private String buttonText;
    public NationUnionRow(NationBean bean, NationRowModel model) {
        super("nation_row.bin", bean.getNationId(), bean.getName());
        this.bean = bean;
        this.model = model;
    }
    /**
     * The text model answers LABEL_TEXT_CITY with the current city count and LABEL_TEXT_KING with
     * the king name; any other label gets an empty string.
     */
    protected void init(UI ui, Hashtable images, DownloadListener downloadListener) {
        TextModel textModel = new TextModel() {
           
            public String getText(TextComponent textCom) {
                if(textCom.getLabel().equals(LABEL_TEXT_CITY)) {
                    return String.valueOf(bean.getCurrCityCount());
                } else if(textCom.getLabel().equals(LABEL_TEXT_KING)) {
                    return bean.getKingName();
                }
                return "";
            }
        };
        ((TextComponent) ui.getComponent(LABEL_TEXT_CITY)).setModel(textModel);
        ((TextComponent) ui.getComponent(LABEL_TEXT_KING)).setModel(textModel);
        
        ButtonModel buttonModel = new ButtonModel() {
           
            public void paintOnComponent(Component component, boolean b, Graphics g, int x, int y, int width, int height) {
            }
           
            // Reads the field on every call, so a later setButtonText changes the caption without
            // rebinding.
            public String getButtonText(ButtonComponent buttonCom) {
                return buttonText;
            }
        };
        ((ButtonComponent)ui.getComponent(LABEL_BUTTON_REMOVE)).setModel(buttonModel);
    }
    
    public void setButtonText(String buttonText){
    	this.buttonText = buttonText;
    }
    
    /**
     * Component hit by the last press, compared with the component hit on release.
     */
    private Object obj;
    public void pointerPressed(int x, int y) {
    	// Negated row offsets make the hit test use the row's local coordinates.
    	obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if (obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			button.getFocused();
		}
    }
    public void pointerReleased(int x, int y) {
    	Object temp = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if (temp == obj) {//在一个组件上按下，也要从这个组件上抬起才有效
			if(obj instanceof ButtonComponent){
				String label =  ((ButtonComponent)obj).getLabel();
				// With no model set, the button is still focused and released, but no action is
				// sent.
				if(label.equals(LABEL_BUTTON_REMOVE) && model != null) {
					 model.action(this.bean);
				 }
			}
		}
		 
		// Focus is cleared even when the release landed elsewhere, so the button does not stay
		// highlighted.
		if (obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			button.loseFocused();
		}
    }
}
