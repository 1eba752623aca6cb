/*
 * Asks whether sound should be on before the game starts. Either button stores the choice in
 * MediaManager and closes this view. If GameMIDlet.isMinMachineType is set, the login view from
 * LoginViewFactory opens next; otherwise a SlashView does. init shows the logo clip only when the
 * plugin asks for it.
 */
package com.lorlevo.login.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.SlashView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;
import com.plugin.PluginFactory;

import java.util.Hashtable;

/**
 * 声音设置 
 */
public class SoundSettingView extends DefaultView {
	

	/**
	 * 按钮 
	 */
private	final String LABEL_BUTTON_YES="是", LABEL_BUTTON_NO="否";
	

	
	/**
	 * 元件 
	 */
	private final String LABEL_CLIP_LOGO="移动LOGO";
	
	
	
	public SoundSettingView() {
		super("sound_setting.bin");
	}

	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent buttonCom = (ButtonComponent) object;
			// Both answers follow the same path and differ only in the sound flag they store.
			if ("是".equals(buttonCom.getLabel())) {
				MediaManager.getInstance().setSoundOn(true);
				getParent().removeView(this);
				if(GameMIDlet.isMinMachineType){
					getParent().removeView(this);
					getParent().addView(LoginViewFactory.createLoginView());
				}else{
					getParent().removeView(this);
					getParent().addView(new SlashView());
				}
			} else if ("否".equals(buttonCom.getLabel())) {
				MediaManager.getInstance().setSoundOn(false);
				getParent().removeView(this);
				if(GameMIDlet.isMinMachineType){
					getParent().removeView(this);
					getParent().addView(LoginViewFactory.createLoginView());
				}else{
					getParent().removeView(this);
					getParent().addView(new SlashView());
				}
			}
		}
		
	}

	
	protected void init(UI ui, Hashtable images, int width, int height) {
		// Shows the logo clip only when the plugin requests it.
		ui.getComponent(LABEL_CLIP_LOGO).setVisiable(PluginFactory.getPlugin().isShowLogoInSoundSettingView());
	}

}
