/*
 * Quit dialog whose text field shows the plugin's quit description. Its buttons close the dialog,
 * end the MIDlet, or open the plugin's quit URL and then end the MIDlet.
 */
package com.lorlevo.login.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.plugin.PluginFactory;

import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;

public class QuitView extends DefaultView implements TextFieldModel{

	private final String LABEL_FIELD_DES = "文本";
	private final String LABEL_BUTTON_CONFIRM = "确认";
	private final String LABEL_BUTTON_QUITE	= "退出";
	private final String LABEL_BUTTON_CLOSE	= "关闭";
	
	public QuitView() {
		super("quit.bin");
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent clickCom = (ButtonComponent) obj;
			
			// Labels are compared with the constant first, so a button without a label matches no
			// branch and nothing happens.
			if (LABEL_BUTTON_CLOSE.equals(clickCom.getLabel())) {
				getParent().removeView(QuitView.this);
			} else if(LABEL_BUTTON_QUITE.equals(clickCom.getLabel())){
				//退出游戏
				GameMIDlet.instance.notifyDestroyed();
			}else if (LABEL_BUTTON_CONFIRM.equals(clickCom.getLabel())) {
				try {
					GameMIDlet.instance.platformRequest(PluginFactory.getPlugin().getQuitURL());
				} catch (ConnectionNotFoundException e) {
					e.printStackTrace();
				}
				// Reached even when platformRequest throws ConnectionNotFoundException, since that
				// exception is only printed, so confirm ends the MIDlet after trying to open the
				// URL.
				GameMIDlet.instance.notifyDestroyed();
			}
		}
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		TextFieldComponent com = (TextFieldComponent) ui.getComponent(LABEL_FIELD_DES);
		com.setModel(this);
	}


	public String getContent(TextFieldComponent com) {
		if(LABEL_FIELD_DES.equals(com.getLabel())){
			return PluginFactory.getPlugin().getQuitDes();
		}
		// Other labels get null here, unlike the empty string returned by the text models of the
		// sibling views.
		return null;
	}

}
