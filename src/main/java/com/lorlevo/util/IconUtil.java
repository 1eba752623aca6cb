/*
 * Finds a named button or clip in a UI and replaces its model with one that draws an animation's
 * first frame centred in the component. It then makes sure every image that animation uses is
 * loaded into the shared image table that painting reads from.
 */
package com.lorlevo.util;

import com.framework.load.DownloadListener;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.bralavio.animation.Animation;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class IconUtil {
	private static final String LABEL_COM_ICON = "图标";
	
	public static void setToPaint(final Hashtable images,UI ui,String name,final Animation icon,DownloadListener listener){
		if(ui.getComponent(name)!=null){
			ButtonModel model=new ButtonModel() {
				@Override
				public void paintOnComponent(Component component, boolean isFocus,Graphics g, int x, int y, int w, int h) {
					// Only frame zero is ever drawn, so the icon shows as a still image.
					int currentFrame=0;
					// Centres the frame, e.g. a 40-wide component at x=10 with a 20-wide frame
					// gives x=20.
					x=x+(w-icon.getWidth(currentFrame))/2;
					y=y+(h-icon.getHeight(currentFrame))/2;
					
					// The frame's left and top offsets are subtracted so its visible box, not its
					// origin, lands at the centred point.
					icon.paint(g, x-icon.getLeft(currentFrame), y-icon.getTop(currentFrame), currentFrame,images);
				}
				public String getButtonText(ButtonComponent component) {
					return null;
				}
			};
			
			// Only clip and button components get the model; any other component type is left as
			// is, but its images are still loaded below.
			if(ui.getComponent(name) instanceof ClipComponent){
				((ClipComponent) ui.getComponent(name)).setModel(model);
			}else
			if(ui.getComponent(name) instanceof ButtonComponent){
				((ButtonComponent) ui.getComponent(name)).setModel(model);
			}
			
			LoadUtil.loadAnimationResources(icon, images);
		}
	}
	
	/**
	 * Uses the fixed default component label.
	 */
	public static void setToPaint(Hashtable images,UI ui,Animation icon,DownloadListener listener){
		setToPaint(images, ui, LABEL_COM_ICON, icon , listener);
	}
}
