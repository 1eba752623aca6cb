/*
 * Builds and paints one row of a mall requirement list, pairing a resource id and required amount
 * from a KeyValueBean with how many of it the player owns. The constructor resolves the id as an
 * item type first and, only when that fails, as an equip type, then reads the owned count from
 * item storage or the equip manager. init loads the row's UI layout, pulls the icon's frame images
 * into the shared image table and attaches text and icon models to the layout's components. paint
 * relies on init having run, since gridCom is assigned there.
 */
package com.lorlevo.mall.view;

import com.common.valueObject.KeyValueBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MallResourceRow {
    
    
    
    private UI ui;
    /**
     * Set only from the constructor, so it reflects holdings at the moment the row was created.
     */
    private int ownerItemCount;
    /**
     * Built in init as owned/required, e.g. 3 owned of 5 required gives "3/5"; both resource
     * labels show this same string.
     */
    private String resource;
    private KeyValueBean keyValue;
    
    /**
     * Component labels looked up by name in the loaded UI layout; a label that does not match the
     * layout makes getComponent fail to find the component.
     */
    private String LABEL_GRID = "道具格";
    private String LABEL_ICON = "图标";
    private String LABEL_TEXT_FULFILL_NAME = "达标名称";
    private String LABEL_TEXT_FULFILL_RESOURCE = "达标资源";
    private String LABEL_TEXT_DEFICIENCY_NAME = "欠缺名称";
    private String LABEL_TEXT_DEFICIENCY_RESOURCE = "欠缺资源";
    /**
     * Same table passed to init, kept so the icon paint can resolve its frame images by name.
     */
    private Hashtable imgs;
    private Animation icon;
    private Component gridCom;
    
    private ItemType itemType;
    private EquipType equipType;
    
    
    
    public MallResourceRow(KeyValueBean keyValue){
        this.keyValue = keyValue;
        // Item types take precedence; the equip lookup runs only when no item type exists for this
        // id. If neither matches, equipType stays null, the icon stays null and the name text
        // comes out empty.
        itemType = ItemTypeManager.getInstance().getType(keyValue.getId());
        if(itemType != null)
            getItemCount();
        else{
            equipType = EquipManager.getInstance().getType(keyValue.getId());
            getEquipCount();
        }
    }
    
    public void init(final DownloadListener listener,Hashtable images,int width){
        try {
            // An IOException from loading the layout is caught at the end of init, so the rest of
            // the setup is skipped.
            ui = new UI(GameMIDlet.getUiPath()+"mall_resource_grid.bin",images,PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui,images);
            if(itemType != null)
                icon = itemType.getIcon();
            else if(equipType != null)
                icon = equipType.getIcon();
            if(icon != null){
                String[] imageList = icon.getImageList();
                for(int k=0;k<imageList.length;k++){
                    // Frames are stored under their list name, which is the key the icon paint
                    // uses; null results are simply not stored.
                    Image image =  Load.getInstance().getImage(GameMIDlet.getPngPath()+imageList[k],listener);
                    if(image != null){
                        images.put(imageList[k],image);
                    }
                }
            }
            imgs = images;
            resource = ownerItemCount+"/"+keyValue.getValue();
            gridCom = ui.getComponent(LABEL_GRID);
            // The grid's width is overridden by the caller's value, so one layout can fit cells of
            // different sizes.
            gridCom.setWidth(width);
            
            // One model serves all four text components and chooses by label: both name labels get
            // the item or equip name, both resource labels get the owned/required string, and any
            // other label gets an empty string.
            TextModel textModel = new TextModel(){
                public String getText(TextComponent com) {
                    if(LABEL_TEXT_FULFILL_NAME.equals(com.getLabel()) || LABEL_TEXT_DEFICIENCY_NAME.equals(com.getLabel())){
                        if(itemType != null)
                            return itemType.getName();
                        else if(equipType != null){                            
                            return equipType.getBean().getName();
                        }
                    }else if(LABEL_TEXT_FULFILL_RESOURCE.equals(com.getLabel()) || LABEL_TEXT_DEFICIENCY_RESOURCE.equals(com.getLabel())){
                        return resource;
                    }
                    return "";
                }                
            };
            
            ComponentModel comModel=new ComponentModel(){
                
                // Centring subtracts the animation's left/top offset, e.g. area width 40, frame
                // width 20, left offset -10 gives x = areaX + 10 + 10 = areaX + 20.
                public void paintOnComponent(Component c, boolean isFocus, Graphics g, int areaX, int areaY, int areaWidth,int areaHeight) {
                    if(icon != null){
                        // centre the icon inside the component area
                        icon.paint(g,areaX+(areaWidth - icon.getAniWidth(0))/2 - icon.getAniLeft(0), areaY+(areaHeight - icon.getAniHeight(0))/2 - icon.getAniTop(0), 0,imgs);
                    }
                }
            };
            
            ((TextComponent)ui.getComponent(LABEL_TEXT_FULFILL_NAME)).setModel(textModel);
            ((TextComponent)ui.getComponent(LABEL_TEXT_DEFICIENCY_NAME)).setModel(textModel);
            ((TextComponent)ui.getComponent(LABEL_TEXT_DEFICIENCY_RESOURCE)).setModel(textModel);
            ((TextComponent)ui.getComponent(LABEL_TEXT_FULFILL_RESOURCE)).setModel(textModel);            
            ((ClipComponent)ui.getComponent(LABEL_ICON)).setModel(comModel);
            
            // Owning fewer than required shows the deficiency pair and hides the fulfilled pair;
            // equal or more counts as fulfilled, e.g. 4/5 is deficient and 5/5 is fulfilled. The
            // choice is fixed here and not re-evaluated on later paints.
            if(ownerItemCount < keyValue.getValue()){
                ((TextComponent)ui.getComponent(LABEL_TEXT_FULFILL_NAME)).setVisiable(false);
                ((TextComponent)ui.getComponent(LABEL_TEXT_FULFILL_RESOURCE)).setVisiable(false);
            }else{
                ((TextComponent)ui.getComponent(LABEL_TEXT_DEFICIENCY_NAME)).setVisiable(false);
                ((TextComponent)ui.getComponent(LABEL_TEXT_DEFICIENCY_RESOURCE)).setVisiable(false);
            }
            
            
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    
    
    /**
     * Focus state is reapplied on every paint before drawing.
     */
    public void paint(Graphics g,int x,int y,boolean focus){
        if(focus)
            gridCom.getFocused();
        else
            gridCom.loseFocused();
        // Subtracting the component's own position makes its top-left corner land on the given x
        // and y.
        gridCom.paint(g, x-gridCom.getX(), y-gridCom.getY());
    }
    
    
    
    /**
     * An id with no storage entry counts as zero owned.
     */
    private void getItemCount(){
        StorageItem storageItem = ItemStorage.getInstance().getItem(keyValue.getId());
        if(storageItem != null)
            ownerItemCount = storageItem.getItem().getCount();
        else
            ownerItemCount = 0;
    }
    
    private void getEquipCount(){
        ownerItemCount = EquipManager.getInstance().getPlayerEquipCount(keyValue.getId());
    }
    
    
    
}
