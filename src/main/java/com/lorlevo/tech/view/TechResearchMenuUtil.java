/*
 * Draws a research menu over the selected tech row and turns taps on its three labelled buttons
 * into TechResearchModel calls. init loads the layout and must run first, since every other method
 * uses the frame component. A press records the component under the touch and focuses it if it is
 * a button; the release acts only when it lands on that same button, then unfocuses it.
 */
package com.lorlevo.tech.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class TechResearchMenuUtil {
	
	private Component frameCom;
	private Object obj;
	private UI ui;
	private String LABEL_COM = "框";
	private final String LABEL_BUTTON_TECH="研究";
	private final String LABEL_BUTTON_GOLD_TECH="黄金研究";
	private final String LABEL_BUTTON_RETURN="返回";
	private TechResearchModel model;

	public TechResearchMenuUtil(TechResearchModel model){
		this.model=model;
	}
	
	public void init(Hashtable images) throws IOException {
		ui = new UI(GameMIDlet.getUiPath() + "tech_research_menu.bin",
				images, PixelFontUtil.getBuffer());
		LoadUtil.LoadUIResources(ui, images);
		frameCom = ui.getComponent(LABEL_COM);
	}
	
	public void pointerPressed(int rowX, int rowY) {
		// Negative frame offsets make row coordinates relative to the frame, matching paint, which
		// draws the frame's top-left at x,y.
		obj = frameCom.getTouchOn(-frameCom.getX(), -frameCom.getY(), rowX, rowY);
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).getFocused();
		}
	}

	public void pointerReleased(int rowX, int rowY) {
		Object temp = frameCom.getTouchOn(-frameCom.getX(), -frameCom.getY(), rowX, rowY);
		// Buttons are matched by label text; releases on other components, or on labels matching
		// none, do nothing.
		if(temp==obj&&obj instanceof ButtonComponent){
			ButtonComponent button=(ButtonComponent)obj;
			if(button.getLabel()!=null){
				if(button.getLabel().equals(LABEL_BUTTON_TECH)){
					this.model.tech(false);
				}else if(button.getLabel().equals(LABEL_BUTTON_GOLD_TECH)){
					this.model.tech(true);
				}else if(button.getLabel().equals(LABEL_BUTTON_RETURN)){
					this.model.returnBack();
				}
			}
		}
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).loseFocused();
		}
	}

	public void paint(Graphics g,int x,int y,boolean onFocused) {
		frameCom.paint(g, x-frameCom.getX(), y-frameCom.getY());
	}
	
	public int getWidth(){
		return frameCom.getWidth();
	}
	
	public int getHeight(){
		return frameCom.getHeight();
	}

}
