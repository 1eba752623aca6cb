/*
 * Builds one row of a speed-up list from a layout in speedup_row.bin, showing a storage item's
 * name, description, icon, shop gold price and owned count. The constructor copies the data from
 * the item and its shop entry, and init must run next to build the UI, bind text models and format
 * the price and count texts. A press remembers the touched component and focuses it and the cover.
 * A release on that same component, if it is the use or buy button, hands the item to the
 * SpeedupRowModel.
 */
package com.lorlevo.item.view;

import com.common.valueObject.ShopItem;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class SpeedupRow {

    private Component rowCom;
    private Component cover;
    /**
     * Labels must match component labels in the speedup_row.bin layout.
     */
    private final static String LABEL_BUTTON_BUY_ITEM = "购买使用",
                                LABEL_BUTTON_USE_ITEM = "使用道具",
                                LABEL_COM = "行", 
                                LABEL_COM_COVER = "面",
                                LABEL_FIELD_DES = "道具介绍",
                                LABEL_TEXT_ITEM_NUM = "道具数量",
                                LABEL_TEXT_NAME = "道具名称",
                                LABEL_TEXT_PRICE = "价格",
                                LABEL_TEXT_NO_NUM = "无道具";
    /**
     * priceTip and numTip stay null until init formats them.
     */
    private String name, des, priceTip, numTip;
    private int num;
    private int price;
    private Animation icon;
    private SpeedupRowModel model;
    private StorageItem item;
    private UI ui;
    private Properties properties;
    /**
     * Component under the last press, compared with the one under the release.
     */
    private Object obj;

    public SpeedupRow(SpeedupRowModel model, StorageItem item) {
        this.model = model;
        this.item = item;
        name = item.getType().getName();
        des = item.getType().getDes();
        // The price is the gold cost of the shop entry with the same item id.
        ShopItem shopItem = ItemShop.getInstance().getShopItem(item.getItem().getItemId());
        price = shopItem.getGold();
        
        num = item.getItem().getCount();
        
        icon = item.getType().getIcon();
    }
    
    public void init(Hashtable images, DownloadListener dl) {
        try {
            ui = new UI(GameMIDlet.getUiPath() + "speedup_row.bin",
					images, PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, images);
            rowCom = ui.getComponent(LABEL_COM);
            cover = ui.getComponent(LABEL_COM_COVER);
            
            // One model serves four text components by label: with num > 0 the count text shows
            // under LABEL_TEXT_ITEM_NUM, and with num 0 it moves to LABEL_TEXT_NO_NUM, the other
            // label getting "". The same count decides which of the use and buy buttons is
            // visible.
            TextModel model = new TextModel() {
				
				public String getText(TextComponent component) {
					
					if(component.getLabel().equals(LABEL_TEXT_NAME)) {
						return name;
					} else if(component.getLabel().equals(LABEL_TEXT_PRICE)) {
						return priceTip;
					} else if(component.getLabel().equals(LABEL_TEXT_ITEM_NUM)) {
						return num > 0 ? numTip : "";
					} else if(component.getLabel().equals(LABEL_TEXT_NO_NUM)) {
						return num > 0 ? "" : numTip;
					}
					
					return "";
				}
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_PRICE)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_ITEM_NUM)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_NO_NUM)).setModel(model);
			
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_USE_ITEM)).setVisiable(num > 0);
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_BUY_ITEM)).setVisiable(num <= 0);
			
			TextFieldModel addModel = new TextFieldModel(){
				
				public String getContent(TextFieldComponent component) {
					return des;
				}
			};
			
			((TextFieldComponent)ui.getComponent(LABEL_FIELD_DES)).setModel(addModel);
        	
            // Icon images are loaded into images before IconUtil gets the download listener dl.
            LoadUtil.loadAnimationResources(icon, images);
    		IconUtil.setToPaint(images, ui, icon, dl);
			
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-item.properties", "utf-8");
			
			// Fills the ${price} and ${num} placeholders; e.g. price 20 puts "20" where ${price}
			// stood.
			priceTip = TextUtil.replace(properties.getProperties("speedup_row.价格"), "${price}", String.valueOf(price));
			numTip = TextUtil.replace(properties.getProperties("speedup_row.数量"), "${num}", String.valueOf(num));
        } catch (IOException e) {
            // Fields set after the failing call stay unset, so priceTip and numTip can remain
            // null.
            e.printStackTrace();
        }
    }
    
    public int getWidth() {
        return rowCom.getWidth();
    }
    
    public int getHeight() {
        return rowCom.getHeight();
    }
    
    public void setWidth(int width) {
        // Width goes through setAllWidth, height through setHeight.
        rowCom.setAllWidth(width);
    }
    
    public void setHeight(int height) {
        rowCom.setHeight(height);
    }

    public void paint(Graphics g, int x, int y) {
        // Shifts by the row's own position so its top-left lands at (x, y); e.g. a row at (10, 5)
        // painted at (0, 100) gets offsets -10 and 95.
        rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
    }
    
    public void pointerPressed(int x, int y) {
        // The negated position makes hit testing use row-relative coordinates, matching paint.
        obj = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
        if(obj instanceof ButtonComponent) {
        	((ButtonComponent) obj).getFocused();
        }
		// The cover is focused on every press, whatever was touched.
		cover.getFocused();
    }
    
    public void pointerReleased(int x, int y) {
        Object obj2 = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
        // The action fires only when release hits the same component as the press and a model is
        // set; both buttons call the same use.
        if(obj2 == obj){
	        if(obj instanceof ButtonComponent && model != null) {
	           if(((ButtonComponent) obj).getLabel().equals(LABEL_BUTTON_USE_ITEM) 
	        		   || ((ButtonComponent) obj).getLabel().equals(LABEL_BUTTON_BUY_ITEM)) {
	        	   model.use(item);
	           }
	        }
        }

        // Focus is cleared whether or not the action fired.
        if(obj instanceof ButtonComponent)
        	((ButtonComponent) obj).loseFocused();
        
        cover.loseFocused();
    }
    
}
