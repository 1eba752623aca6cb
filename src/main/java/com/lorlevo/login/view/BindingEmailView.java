/*
 * Shows a two-field form whose username and password live in static fields, so the values outlive
 * any one instance of the view. Tapping a field's button opens a text input seeded with the
 * current value, and the listener writes the result back; the password path also rebuilds an
 * asterisk mask. The view is the text model for both text components, returning the username as
 * typed and the password only as its mask.
 */
package com.lorlevo.login.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;

public class BindingEmailView extends DefaultView implements TextModel{

	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_TEXT_USERNAME = "账号";
	private final String LABEL_TEXT_PASSWORD = "密码";
	private final String LABEL_BUTTON_USERNAME = "账号框";
	private final String LABEL_BUTTON_PASSWORD = "密码框";
	
	/**
	 * Static and shared by every instance: the username listener writes here directly, and init
	 * reads password back when a new instance opens.
	 */
	public static String username = "";
	public static String password = "";
	private String passwordDisplay;
	
	public BindingEmailView() {
		super("binding_email.bin");
	}

	protected void touchAction(Object target) {
		if(target instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent) target;
			// 关闭
			if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				// Closing only removes this view; the static values stay for the next instance.
				this.getParent().removeView(this);
			}else if(button.getLabel().equals(LABEL_BUTTON_USERNAME)){
				TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {
					public void input(String text) {
						BindingEmailView.username = text;	
					}
				});
				// The stored username is passed as the third argument, so the input starts from
				// what was typed before.
				input.toInput(0, 16, username);
			}else if(button.getLabel().equals(LABEL_BUTTON_PASSWORD)){
				TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {
					public void input(String text) {
						// Goes through setPassword rather than assigning the field, so the stored
						// password and its mask change together.
						setPassword(text);	
					}
				});
				input.toInput(0, 16, password);
			}
		}
	}
	
	/**
	 * Stores the plain password statically and keeps one asterisk per character in
	 * passwordDisplay, e.g. "abc12" gives "*****"; the instance mask has to be rebuilt whenever
	 * the static value changes.
	 */
	private void setPassword(String password){
		BindingEmailView.password = password;
		StringBuffer buffer = new StringBuffer();
		
		for(int i = 0; i < BindingEmailView.password.length(); i++){
			buffer.append("*");
		}
		
		passwordDisplay = buffer.toString();
	}

	protected void init(UI ui, Hashtable image, int screenWidth, int screenHeight) {
		// Rebuilds the mask from the static password, so a password entered in an earlier
		// instance still shows as asterisks when the view is opened again.
		setPassword(password);
		((TextComponent) ui.getComponent(LABEL_TEXT_USERNAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PASSWORD)).setModel(this);
	}
	
	public String getText(TextComponent text) {
		if(text.getLabel().equals(LABEL_TEXT_USERNAME)){
			return username;
		}else if(text.getLabel().equals(LABEL_TEXT_PASSWORD)){
			// init builds the mask from the static password, so it is set before the first paint.
			return passwordDisplay;
		}
		// Labels other than the two bound text components get an empty string.
		return "";
	}

}
