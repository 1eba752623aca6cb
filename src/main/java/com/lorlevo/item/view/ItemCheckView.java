/*
 * Base detail view for a storage item: the description field shows the item type's description,
 * and the close, cancel and drop buttons are handled here. Drop opens a confirm dialog whose tip
 * comes from a language properties file with the item name filled in. Confirming removes this
 * view, shows a loading view and sends a drop request for the item id. Subclasses pass their own
 * UI file through the protected constructor and call super.init so the field model and tip are set
 * up.
 */
package com.lorlevo.item.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class ItemCheckView extends DefaultView implements TextFieldModel{

	private String dropItemTmp;//tip shown when confirming the drop
	
	private final String LABEL_FIELD = "说明";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_DROP = "丢弃";
	private final String LABEL_BUTTON_CANCEL = "取消";
	
	protected StorageItem item;
	/**
	 * Holds this view so the dialog callback can name it when removing it.
	 */
	private ItemCheckView instance;
	
	public ItemCheckView(StorageItem item) {
		super("item_check.bin");
		this.item = item;
		
		instance = this;
	}
	
	protected ItemCheckView(String uiName,StorageItem item) {
		super(uiName);
		this.item = item;
		
		instance = this;
	}

	
	
	protected void touchAction(Object obj) {		
	    if(obj instanceof ButtonComponent) {
	    	ButtonComponent button = (ButtonComponent) obj;
	    	// Buttons with no label are ignored.
	    	if (button.getLabel() == null)
	    		return;
	    	if (button.getLabel().equals(LABEL_BUTTON_CLOSE)||button.getLabel().equals(LABEL_BUTTON_CANCEL)) {
	    		getParent().removeView(this);
	    	} else 
	    	if (button.getLabel().equals(LABEL_BUTTON_DROP)) {
	    		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){

					public String getTip() {
						return dropItemTmp;
					}

					public void confirmAction(ConfirmDialogView view) {
						ItemCheckView.this.getParent().removeView(instance);//close this view
			    		ItemCheckView.this.getParent().addView(new LoadingView());
			    		//请求丢弃道具
			    		GameMIDlet.getGameNet().getFactory().item_dropItem(item.getItem().getItemId());
					}
	    			
	    		}));
	    	}
	    }
	}

	
	protected void init(UI ui,Hashtable images,int width,int height){
	    ((TextFieldComponent)ui.getComponent(LABEL_FIELD)).setModel(this);
	    
	    // If the properties file fails to load, dropItemTmp stays null and the dialog is given a
	    // null tip.
	    try{
	    	dropItemTmp = Properties.create(GameMIDlet.getLanguagePath()+"ui-item.properties", "utf-8").getProperties("丢弃道具提示");
	    	// The ${item.name} placeholder in the tip text is replaced with the item type's name.
	    	dropItemTmp = TextUtil.replace(dropItemTmp, "${item.name}", item.getType().getName());
	    }catch(IOException e){
	    	e.printStackTrace();
	    }
	}

	public String getContent(TextFieldComponent com) {
		return item.getType().getDes();
	}
	

	
}
