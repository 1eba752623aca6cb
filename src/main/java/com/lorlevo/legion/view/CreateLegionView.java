/*
 * Validates a legion name typed through the platform text input and sends a create request when it
 * passes. The typed name lives in name and is shown back through getText. The create button
 * checks, in order, emptiness, a length of 3 to 8, forbidden characters, then a player level of at
 * least 20 and at least 300000 copper. The first failing check shows its message in an
 * InfoDialogView. Only when every check passes does the view close itself, push a LoadingView and
 * call legion_create.
 */
package com.lorlevo.legion.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.util.Hashtable;

public class CreateLegionView extends DefaultView implements TextModel{

	private String createLegionFaild;
	
	private String createLegionEmpty;
	
	private String createLegionTmp;
	
	private String legionNameError;
	
	private final String LABEL_TEXT_SEARCH_ARMY = "军团名称";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_INPUT = "输入框";
	private final String LABEL_BUTTON_CREATE = "确定";
	
	private String name;
    private Properties properties;
	public CreateLegionView(Properties properties) {
		super("legion_create.bin");
		this.properties = properties;
	}

	protected void init(UI ui, Hashtable images, int screenWidth,
			int screenHeight) {
		((TextComponent)ui.getComponent(LABEL_TEXT_SEARCH_ARMY)).setModel(this);
        createLegionFaild = properties.getProperties("legion_create.创建军团失败提示");
        legionNameError = properties.getProperties("legion_create.军团名称中含有特殊字符提示");
        createLegionEmpty = properties.getProperties("legion_create.军团名称为空提示");
        // The ${min} and ${max} placeholders get the same bounds of 3 and 8 that touchAction
        // enforces, so the messages match the checks.
        createLegionEmpty = TextUtil.replace(createLegionEmpty, "${min}", String.valueOf(3));
        createLegionEmpty = TextUtil.replace(createLegionEmpty, "${max}", String.valueOf(8));
        createLegionTmp = properties.getProperties("legion_create.军团名称长度不符合限制的提示");
        createLegionTmp = TextUtil.replace(createLegionTmp, "${min}", String.valueOf(3));
        createLegionTmp = TextUtil.replace(createLegionTmp, "${max}", String.valueOf(8));
    
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent)obj;
			if(bc.getLabel() != null) {
				if(bc.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if(bc.getLabel().equals(LABEL_BUTTON_INPUT)) {
					TextInput textInput = TextInputFactory.getTextInput();
					textInput.setListener(new TextInputListener() {
						public void input(String str) {
							name = str;
						}
					});
					// The 8 passed here matches the upper length bound checked on create.
					textInput.toInput(0, 8,name);
				} else if(bc.getLabel().equals(LABEL_BUTTON_CREATE)) {
					if(name != null && !"".equals(name)) {
						// Example: "ab" (length 2) shows createLegionTmp, while "abcd" passes and
						// moves on to the character filter.
						if(name.length() < 3 || 
								name.length() > 8) {
							getParent().addView(new InfoDialogView(createLegionTmp));
						} else if(filterSpecialSign(name)) {
							getParent().addView(new InfoDialogView(legionNameError));
						} else if(Player.getInstance().getBean().getLevel() < 
								20||
								Resources.getInstance().getBean().getCopper() <
								300000L){
							// Reached only after the name itself is valid; a level of 19 or 299999
							// copper shows createLegionFaild without contacting the server.
							getParent().addView(new InfoDialogView(createLegionFaild));
						} else {
							getParent().removeView(this);
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().legion_create(name);
						}
					} else {
						getParent().addView(new InfoDialogView(createLegionEmpty));
					}
				}
			}
		}
	}
	/**
	 * Returns true when inputStr contains any single character of the string below. The string is
	 * walked char by char rather than used as a regular expression, so its brackets and slashes
	 * count as forbidden too. Example: "Iron!" is rejected because of '!'.
	 */
	private boolean filterSpecialSign(String inputStr){
		String regEx = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]";
		char[] rangChar=regEx.toCharArray();
		for(int i=0;i<rangChar.length;i++){
			if(inputStr.indexOf(rangChar[i])!=-1)
				return true;
		}
		return false;
	}
	
	public String getText(TextComponent com) {
		// An empty string is reported as null, the same as no input at all.
		if(name != null && !"".equals(name)) {
			return name;
		}
		return null;
	}

}
