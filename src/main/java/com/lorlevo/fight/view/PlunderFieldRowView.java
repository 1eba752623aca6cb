/*
 * Builds and drives one list row for a field: it loads the row layout, fills in the field's name
 * and distance text, and maps taps to PlunderFieldModel callbacks. init must run before the other
 * methods, since rowCom and cover are assigned only there. A press records the touched component
 * in obj. The release fires a callback only when it lands on that same component, calling view()
 * for the view-labelled button and getDefend() for anything else in the row.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.SimpleFieldBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PlunderFieldRowView {
    private UI ui;
    private Component cover;
    private Component rowCom;
    private SimpleFieldBean fieldBean;
    private PlunderFieldModel model;
    /**
     * The component under the last press, compared by identity on release.
     */
    private Object obj;
    private String step;
    private String name;

    private final String LABEL_COM = "野地行";
    private final String LABEL_TEXT_FIELD_NAME = "野地名称";
    private final String LABEL_TEXT_DISTANCE = "距离";
    private final String LABEL_BUTTON_VIEW = "查看";
    private final String LABEL_COM_COVER = "面";

    public PlunderFieldRowView(SimpleFieldBean fieldBean, PlunderFieldModel model) {
        this.fieldBean = fieldBean;
        this.model = model;
    }

    public void init(Hashtable images, int width, Properties properties, DownloadListener listener) {
        try {
            ui = new UI(GameMIDlet.getUiPath() + "plunder_field_row.bin", images, PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, images);
            // The distance text comes from a property template whose ${step} placeholder is
            // replaced; for distance 12 the placeholder becomes "12".
            step = properties.getProperties("ui_fight.目标野地距离");
            step = TextUtil.replace(step, "${step}", String.valueOf(fieldBean.getDistance()));
            name = FieldInfo.getInstance().getName(fieldBean.getType());
            // A single model serves both text components by checking the label; any other label
            // gets null.
            TextModel textModel = new TextModel(){
                public String getText(TextComponent textcomponent) {
                    return textcomponent.getLabel().equals(LABEL_TEXT_FIELD_NAME)
                            ? name : textcomponent.getLabel().equals(LABEL_TEXT_DISTANCE)
                            ? step : null;
                }
            };
            
            ((TextComponent) ui.getComponent(LABEL_TEXT_FIELD_NAME)).setModel(textModel);
            ((TextComponent) ui.getComponent(LABEL_TEXT_DISTANCE)).setModel(textModel);


            this.cover = ui.getComponent(LABEL_COM_COVER);
            this.rowCom = ui.getComponent(LABEL_COM);
            // Stretches the row to the width the list passes in, so rows fill the list
            // horizontally.
            rowCom.setAllWidth(width);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void pointerPressed(int x, int y) {
        // Offsets by the row's own origin, matching how paint draws it at x - rowCom.getX().
        obj = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
        if(obj instanceof ButtonComponent){
            ((ButtonComponent)obj).getFocused();
        }
        else{
            rowCom.getFocused();
        }
    }

    public void pointerReleased(int x, int y) {
        Object temp = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
        // Pressing one component and releasing on another fires no callback.
        if(temp == obj){
            if(obj instanceof ButtonComponent
                    && ((ButtonComponent)obj).getLabel()!=null
                    && ((ButtonComponent)obj).getLabel().equals(LABEL_BUTTON_VIEW)){
            	
                model.view();
            }
            else{
                model.getDefend();
            }
        }
        // Focus is cleared whether or not a callback fired, undoing the focus set in
        // pointerPressed.
        if(obj instanceof ButtonComponent){
            ((ButtonComponent)obj).loseFocused();
        }
        else{
            rowCom.loseFocused();
        }
    }

    public void paint(Graphics g, int x, int y, boolean select) {
        // The cover's focus is refreshed on every paint so it follows the list's current
        // selection.
        if(select){
            cover.getFocused();
        }else{
            cover.loseFocused();
        }
        rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
    }


    /**
     * Read by the list view's getRowHeight, so row spacing follows the loaded layout.
     */
    public int getHeight() {
        return rowCom.getHeight();
    }
}
