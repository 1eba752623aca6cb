/*
 * Lets the user choose between two login flows: touching the button labelled LABEL_BUTTON_OLD
 * replaces this view with a LoginView, and LABEL_BUTTON_NEW replaces it with a LoginPluginView.
 * The view is also a button and text model, giving a fixed version string for the
 * LABEL_TEXT_VERSION button and null elsewhere, while init and paintOnComponent do nothing.
 */
package com.lorlevo.login.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LoginCompatibilityView extends DefaultView implements ButtonModel,
		TextModel {

	private final String	LABEL_BUTTON_OLD		= "旧账户";
	private final String	LABEL_BUTTON_NEW		= "新账户";
	private final String	LABEL_TEXT_VERSION		= "版本号";

	public LoginCompatibilityView() {
		super("login_compatibility.bin");
	}
	
	protected void touchAction( Object obj ) {
		if ( obj instanceof ButtonComponent ) {
			ButtonComponent button = (ButtonComponent)obj;
			
			// The label is matched by exact string equality, so a button that matches neither
			// constant is ignored.
			if ( button.getLabel().equals( LABEL_BUTTON_OLD ) ) {
				getParent().removeView( this );
				getParent().addView(new LoginView());
				
			} else if ( button.getLabel().equals( LABEL_BUTTON_NEW ) ) {
				getParent().removeView( this );
				getParent().addView(new LoginPluginView());
				
			}
		}
	}

	protected void init(UI ui, Hashtable images, int screenWidth,int screenHeight) {
		
	}

	public void paintOnComponent(Component component, boolean isFocus,
			Graphics g, int screenWidth, int screenHeight, int rectWidth,
			int rectHeight) {
		
	}

	/**
	 * This only answers for the component labelled LABEL_TEXT_VERSION and returns null for every
	 * other button.
	 */
	public String getButtonText(ButtonComponent component) {
		if ( component.getLabel().equals( LABEL_TEXT_VERSION ) ) {
			return "1.02.00";
		}

		return null;
	}

	public String getText(TextComponent component) {
		return null;
	}

}
