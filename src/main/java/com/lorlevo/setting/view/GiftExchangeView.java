/*
 * Shows a gift-card redemption dialog where the user types a card number and submits it to the
 * game server. init registers the network reply handler and makes this view the model for the card
 * button and the name text, and release unregisters the handler. A non-null StorageItem puts the
 * view in flow mode. Flow mode changes the input settings and label text and sends item_openChest
 * without waiting for a reply. Otherwise item_openCard is sent, a LoadingView is shown, and the
 * handler closes the dialog when the reply arrives.
 */
package com.lorlevo.setting.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.item.OpenChestResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class GiftExchangeView extends DefaultView implements ButtonModel,TextModel {
	private String nameStr;
	private String tip;
    //按钮
	private final String LABEL_BUTTON_EXCHANGE="兑换";
	private final String LABEL_BUTTON_CARD="卡号";
	private final String LABEL_BUTTON_CLOSE="关闭";
	//输入框
	private final String LABEL_TEXT_NAME="名称";
	private String cardNum="";
	/**
	 * Set only in init, so it stays false until init runs, and it stays false whenever the view is
	 * built with a null StorageItem.
	 */
	private boolean isFlow=false;
	private String itemID="";
	/**
	 * Handles the reply to item_openCard. It first removes the current top view, which is the
	 * LoadingView added on exchange. On success it also closes this dialog; otherwise it shows the
	 * server's error message in its place.
	 */
	private ClientEventHandler handler= new ClientEventHandler(){
        public void onItemOpenCardRes(OpenChestResponse res) {
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok()==1) {
                    getParent().removeView(getInstance());
            } else {
                    //弹出信息框
                    getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
       
    };
	private StorageItem storageItem;
	public GiftExchangeView(StorageItem Item) {
		super("setting_exchange.bin");
		 this.storageItem=Item;
	}
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			
			if (LABEL_BUTTON_CLOSE.equals(button.getLabel())) {
				getParent().removeView(getInstance());
			}else if(LABEL_BUTTON_CARD.equals(button.getLabel())){
				//输入卡号，按礼包类型设定不同的输入方式，调用TextInput
			    TextInput input=TextInputFactory.getTextInput();
			    // The entered text replaces cardNum, and getButtonText then shows it on the card
			    // button.
			    input.setListener(new TextInputListener() {

			        public void input(String text) {
			        	cardNum=text;
			        }
			    });
			    // The input settings differ by mode: (1, 11) in flow mode and (0, 8) otherwise.
			    // The current cardNum is passed, so reopening the input keeps the earlier entry.
			    if(isFlow){
			    	input.toInput(1, 11,cardNum);
			    }else{
			    	 input.toInput(0, 8,cardNum);
			    }
			}else if(LABEL_BUTTON_EXCHANGE.equals(button.getLabel())){
				if(isFlow){//这里是向通用礼包和流量包发包
					// Sends only the part of the item type name before the first "M". For a name
					// like "30Mx", temp[0] is "30".
					String[] temp=TextUtil.split(storageItem.getType().getName(),"M");
					// Builds the payload as itemID#cardNum#segment, for example "id7#1234#30".
					// cardNum may still be empty if nothing was entered.
					String info=itemID+"#"+cardNum+"#"+ temp[0];
					GameMIDlet.getGameNet().getFactory().item_openChest(info);
					// Flow mode shows the tip and closes at once. tip is null if the properties
					// file failed to load.
					getParent().addView(new InfoDialogView(tip));
					getParent().removeView(getInstance());
				}else{//这里专门给普通用的
					getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().item_openCard(cardNum);
				}
			}
		}
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		(( ButtonComponent)ui.getComponent(LABEL_BUTTON_CARD)).setModel(this);
		(( TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		if(storageItem!=null){
			isFlow=true;
			itemID=storageItem.getItem().getItemId();
		}
		
		// On IOException the error is only printed, and nameStr and tip stay null.
		try {
			Properties uiProperties = Properties.create(GameMIDlet
					.getLanguagePath() + "ui-setting" + ".properties",
					"utf-8");
			if (isFlow) {
				nameStr = uiProperties.getProperties("礼包兑换.流量包");
			} else {
				nameStr = uiProperties.getProperties("礼包兑换.普通");
			}
			tip=uiProperties.getProperties("流量申请");
		} catch (IOException e) {
			e.printStackTrace();

		}
		
		
		
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public void paintOnComponent(Component com, boolean onFocused, Graphics g,
			int x, int y, int width, int height) {

	

	
	}

	public String getButtonText(ButtonComponent com) {
		return LABEL_BUTTON_CARD .equals(com.getLabel()) ? cardNum:null;
	}
	public String getText(TextComponent com) {
		return com.getLabel().equals(LABEL_TEXT_NAME)? nameStr:"";
	}

}
