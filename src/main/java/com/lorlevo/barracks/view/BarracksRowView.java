/*
 * Base for one troop-type row in a barracks list. It loads the row UI named by the subclass, shows
 * the troop name and, except on min machine types, its icon, and turns taps into actions. A tap
 * counts only when press and release hit the same component. The info button opens
 * BarracksInfoView for the troop, and subclasses can extend touchAction for their own buttons.
 * init must be called before any pointer or paint call, since it sets com and manager.
 */
package com.lorlevo.barracks.view;

import com.framework.load.DownloadListener;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class BarracksRowView {
	private UI ui;
	private String LABEL_COM = "兵营行";
	private String LABEL_TEXT_BARRACKS = "兵种";
	private String LABEL_BUTTON_INFO = "信息";
	
	protected Component com;
	/**
	 * Component hit at press time, compared against the one hit on release.
	 */
	private Object touched;
	private TroopType type;
	protected int troopId;
	
	protected ViewManager manager;
	
	public BarracksRowView(int troopId){
		this.troopId = troopId;
		this.type = BarracksTypeManager.getInstance().getTroopType(troopId);
	}

	public void pointerPressed(int x, int y) {
		touched = getTouchOn(x, y);
		if(touched instanceof ButtonComponent){
			((ButtonComponent)touched).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object temp = getTouchOn(x, y);
		
		// Releasing elsewhere cancels the tap; focus is cleared either way.
		if(touched != null && touched.equals(temp)){
			touchAction(touched);
		}
		
		if(touched instanceof ButtonComponent){
			((ButtonComponent)touched).loseFocused();
		}
	}
	
	protected Object getTouchOn(int x,int y){
		// Pointer coordinates are taken relative to the row, so the component's own offset is
		// subtracted.
		return com.getTouchOn(-com.getX(), -com.getY(), x, y);
	}
	
	protected void touchAction(Object touchObj) {
		if(touchObj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)touchObj;
			if(LABEL_BUTTON_INFO.equals(button.getLabel())){
				manager.addView(new BarracksInfoView(troopId));
			}
		}
	}

	/**
	 * The subclass hook init(ui, width, height) runs last, after resources, icon, size and name
	 * model are in place.
	 */
	public void init(ViewManager manager,DownloadListener listener, Hashtable images,int width,int height) {
		try {
			this.manager = manager;
			ui = new UI(GameMIDlet.getUiPath() + getUIFile(),images,PixelFontUtil.getBuffer());
			
			LoadUtil.LoadUIResources(ui, images);
			
			if(!GameMIDlet.isMinMachineType){
				IconUtil.setToPaint(images, ui, type.getIcon(), listener);
			}
			
			com = ui.getComponent(LABEL_COM);
			com.setAllWidth(width);
			com.setAllHeight(height);
			
			TextModel model = new TextModel(){

				@Override
				public String getText(TextComponent com) {
					return com.getLabel().equals(LABEL_TEXT_BARRACKS) ? type.getName() : null;
				}
				
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_BARRACKS)).setModel(model);
			
			init(ui,width,height);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected abstract String getUIFile();

	protected abstract void init(UI ui, int width, int height);

	public void paint(Graphics g,int x,int y,boolean isSelected){
		if(isSelected){
			com.getFocused();
		}else{
			com.loseFocused();
		}
		// Draws the component with its top-left corner at x, y regardless of its layout offset.
		com.paint(g, x-com.getX(), y-com.getY());
	}
}
