/*
 * Draws a player's head portrait as a single button component. The constructor parses the head
 * string into a numeric id. init loads the player_head layout, fetches that id's icon animation
 * and its images into imgMap, and installs a button model that paints the icon centred. paint sets
 * the focus state from selected and draws the button, using the component assigned in init.
 */
package com.lorlevo.login.view;

import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class RoleHeadView {

	private int headId ;
	private Component component;
	private UI ui;
	private String LABEL_CLIP_ICON = "头像";
	
	public RoleHeadView(String head){
		// The head string must be a decimal integer, or Integer.parseInt throws
		// NumberFormatException from the constructor.
		this.headId = Integer.parseInt(head);
	} 
	
	public void setBean(Hashtable ht,DownloadListener listener){
		
	}
	
	public void init(DownloadListener listener,final Hashtable imgMap, int width) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "player_head.bin",imgMap,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, imgMap);
			
			final Animation icon=RoleIconUtil.getInstance().getIcon(headId,imgMap);
			String[]  iconName=icon.getImageList();
			for(int i=0;i<iconName.length;i++)
				imgMap.put(iconName[i], Load.getInstance().getImage(GameMIDlet.getPngPath()+ iconName[i], listener));	
			ButtonModel buttonModel = new ButtonModel() {
				@Override
				public void paintOnComponent(Component com, boolean active,Graphics g, int x, int y, int width, int height) {
					icon.paint(g, (width - icon.getWidth(0)) / 2 + x ,
							(height - icon.getHeight(0)) / 2 + y,0);
				}
				@Override
				public String getButtonText(ButtonComponent buttonComponent) {
					return null;
				}
			};
			((ButtonComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(buttonModel);
			// The same labelled button is kept as this view's component and stretched to the given
			// width, so focus changes and painting both go through it.
			component = ui.getComponent(LABEL_CLIP_ICON);
			component.setAllWidth(width);		

		} catch (IOException e) {
			e.printStackTrace();
		}	
	}

	public void paint(Graphics g, int x, int y, boolean selected) {
		if(selected){
			component.getFocused();
		}else{
			component.loseFocused();
		}
		component.paint(g, x - component.getX() , y - component.getY());	
	}

}
