/*
 * Detail view for a box item that adds an icon, a name label and an open button to the base item
 * check view. Pressing open removes this view and then picks one of three follow-ups by item id: a
 * name-change view, an exchange view shown after returning to a map or field view, or a loading
 * view plus an open-chest request. The base handler then runs for every touch, so close, cancel
 * and drop still work here. The init method fills the icon and name fields that getText later
 * reads.
 */
package com.lorlevo.item.view;

import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.main.view.PlayerNameChangeView;
import com.lorlevo.map.view.MapView;
import com.lorlevo.setting.view.GiftExchangeView;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.util.Hashtable;

public class BoxCheckView extends ItemCheckView implements TextModel{

    private final String LABEL_TEXT_ITEM = "名称";
    private final String LABEL_BUTTON_OPEN = "开启";
    private String LABEL_ICON = "图标";
    
    private Animation icon;
    private String itemName;
    /**
     * Compared with equals, so only this exact item id opens the name-change view.
     */
    private String specialName = "gaimingka";
    /**
     * Matched with indexOf, so any item id containing this text takes the exchange branch.
     */
    private String liuliangName = "liuliangbao" ;

    
	protected BoxCheckView(StorageItem item) {
		super("item_check_box.bin",item);
	}
    
	protected void init(UI ui,Hashtable images,int width,int height){
		super.init(ui, images, width, height);
    	icon = item.getType().getIcon();
    	itemName = item.getType().getName();
    	IconUtil.setToPaint(images, ui, icon, this);
    	((TextComponent)ui.getComponent(LABEL_TEXT_ITEM)).setModel(this);
	}
	
	protected void touchAction(Object obj) {		
	    if(obj instanceof ButtonComponent) {
	    	ButtonComponent button = (ButtonComponent) obj;
	    	if (button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_OPEN)) {
	    		// The view removes itself before adding the follow-up view, so that view is not
	    		// stacked on top of this one.
	    		getParent().removeView(this);
				if (specialName.equals(item.getItem().getItemId())) {
					getParent().addView(new PlayerNameChangeView(true));
                } else 
                if(item.getItem().getItemId().indexOf(liuliangName) != -1){
                	// return to the map or field view before opening the exchange view
                	View mapView = getParent().getView(MapView.class);
                	if (mapView != null) {
    					getParent().backToView(mapView);
                    }else{
            			View fieldView = getParent().getView(FieldView.class);
            			if(fieldView != null){
                    	getParent().backToView(fieldView);}
                    }
                	getParent().addView(new GiftExchangeView(item));
				}else{
	    			getParent().addView(new LoadingView());
	    			GameMIDlet.getGameNet().getFactory().item_openChest(item.getItem().getItemId());
				}
	    	}
	    }
		// Runs after the open branch as well; the base handler compares against other labels, so
		// an open press does nothing more there.
		super.touchAction(obj);
	}

	public String getText(TextComponent com) {
		// Only the name label gets text; any other label gets null.
		return com.getLabel().equals(LABEL_TEXT_ITEM)?itemName: null;
	}

	
}
