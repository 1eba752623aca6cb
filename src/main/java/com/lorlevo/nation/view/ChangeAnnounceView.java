/*
 * Lets the player type a nation announcement and send it. The text field found under
 * LABEL_TEXT_ANNOUNCE takes this view as its model, so it shows whatever announceStr holds, and
 * the input button opens a text input whose callback overwrites announceStr. Confirm sends the
 * text only when it is non-null and non-empty, after swapping the top view for a loading view;
 * otherwise an info dialog shows announceEmpty.
 */
package com.lorlevo.nation.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Dialog for editing the nation announcement; NationInfoView, under it, handles the reply.
 */
public class ChangeAnnounceView extends DefaultView implements TextFieldModel {
	
	private TextFieldComponent announceComponent;
	private final  String LABEL_TEXT_ANNOUNCE = "公告";
	private final  String LABEL_BUTTON_CLOSE = "关闭";
	private final  String LABEL_BUTTON_INPUT = "输入框";
	private final  String LABEL_BUTTON_CONFIRM = "确定";
	/**
	 * Null until the first text input callback; the pointer forwarding below and the confirm check
	 * both treat null as no text yet.
	 */
	private String announceStr;
	
	/**
	 * Stays null if the properties file cannot be read, and the empty-text dialog is then built
	 * with null.
	 */
	private String announceEmpty;
	
	public ChangeAnnounceView() {
		super("nation_change_announce.bin");
	}

	protected void init(UI ui, Hashtable images, int screenWidth,
			int screenHeight) {
		((TextFieldComponent)ui.getComponent(LABEL_TEXT_ANNOUNCE)).setModel(this);
		announceComponent = ((TextFieldComponent)ui.getComponent(LABEL_TEXT_ANNOUNCE));
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-nation.properties","utf-8");
			announceEmpty = properties.getProperties("nation_change_announce.公告内容为空提示");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent)obj;
			// Buttons without a label are ignored.
			if(bc.getLabel() != null) {
				if(bc.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if(bc.getLabel().equals(LABEL_BUTTON_INPUT)) {
					TextInput textInput = TextInputFactory.getTextInput();
					textInput.setListener(new TextInputListener() {
						public void input(String str) {
							// Replaces any earlier text; an empty string is stored too and is
							// rejected only at confirm.
							announceStr = str;
						}
					});
					// Prefills the input with the current text so a second edit starts from it.
					textInput.toInput(0, 100,announceStr);
				} else if(bc.getLabel().equals(LABEL_BUTTON_CONFIRM)) {
					if(announceStr != null && !"".equals(announceStr)) {
						// Removes whatever view is on top, then pushes the loading view before the
						// request goes out.
						getParent().removeView(getParent().getCurrentView());
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().nation_changeAnnounce(announceStr);
					} else {
						getParent().addView(new InfoDialogView(announceEmpty));
					}
				}
			}
		}
	}

	public String getContent(TextFieldComponent com) {
		return announceStr;
	}
	
	protected void pointerPressed(int x, int y) {
		if(announceStr != null) {
			// Forwarded only once text exists, with a zero origin, and before super so the field
			// sees the event first; the same holds for release and drag below.
			announceComponent.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		if(announceStr != null) {
			announceComponent.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}
	
	protected void pointerDragged(int x, int y) {
		if(announceStr != null) {
			announceComponent.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}
	

}
