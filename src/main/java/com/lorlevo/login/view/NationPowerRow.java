/*
 * Builds and draws one row of a nation list from a NationBean. init loads the row layout, fetches
 * the nation's icon images into the shared table, and installs two models: one centres the icon in
 * its clip area, the other supplies the nation name and a current/max city count. paint then sets
 * the row's focus state and draws it, using the component that init looked up, so init must run
 * first.
 */
package com.lorlevo.login.view;

import com.common.valueObject.NationBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationPowerRow {

	private Component component;
	private NationBean nationBean;
	private UI ui;
	
	private final String LABEL_COM 					= "势力行";
	private final String LABEL_CLIP_ICON 			= "图标";
	private final String LABEL_TEXT_NATION			= "国家";	
	private final String LABEL_TEXT_CITY_COUNT		= "城池数";
	
	/**
	 * Computed once in init as current/max, so current 3 and max 5 give "3/5"; later changes to
	 * the bean do not show here.
	 */
	private String cityCount;
	
	public NationPowerRow(NationBean nationBean){
		this.nationBean = nationBean;
	}

	public void init(Hashtable ht,  final int width, DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "nation_power_row.bin",ht,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, ht);
			component = ui.getComponent(LABEL_COM);
			component.setAllWidth(width);
			
			cityCount = nationBean.getCurrCityCount() + "/" + nationBean.getMaxCityCount();
			
			final Animation icon=NationInfo.getInstance().getChooseNationIcon(nationBean.getNationId(),ht);
			String[]  iconName=icon.getImageList();
			// Each image named by the icon animation is requested through Load with the listener
			// and stored in ht under that same name, where the animation's frames are looked up.
			for(int i=0;i<iconName.length;i++)
				ht.put(iconName[i], Load.getInstance().getImage(GameMIDlet.getPngPath()+ iconName[i], listener));
			
			ComponentModel comModel = new ComponentModel() {
				@Override
				public void paintOnComponent(Component com, boolean active,
						Graphics g, int x, int y, int width, int height) {
					// Centres frame 0 in the clip area: an area 60 wide and an icon 40 wide give x
					// + 10, and the same rule applies vertically.
					icon.paint(g, (width - icon.getWidth(0)) / 2 + x ,
							(height - icon.getHeight(0)) / 2 + y,0);
				}
			};
			((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(comModel);
			
			TextModel textModel = new TextModel() {
				@Override
				public String getText(TextComponent com) {
					if (LABEL_TEXT_NATION.equals(com.getLabel())) {
						return nationBean.getName();
					} else if (LABEL_TEXT_CITY_COUNT.equals(com.getLabel())) {
						return cityCount;
					} else {
						return "";
					}
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_CITY_COUNT)).setModel(textModel);
			
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}

	public void paint(Graphics g, int x, int y, boolean isActive) {
		if (isActive) {
			component.getFocused();
		} else {
			component.loseFocused();
		}
		// The origin is shifted by the component's own stored position, so a stored X of 10
		// painted at x = 50 passes 40.
		component.paint(g, x - component.getX(), y - component.getY());
	}

}
