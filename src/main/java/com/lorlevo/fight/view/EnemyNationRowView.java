/*
 * Builds one list row for a nation from the "enemy_nation_row.bin" layout, showing its name, its
 * current city count and its icon. init loads the layout and binds each text by component label.
 * It also registers the icon's frame images in the shared image table and installs a painter that
 * places the icon inside the clip component. init must run before getHeight or paint, because the
 * row and cover components are only fetched there.
 */
package com.lorlevo.fight.view;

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

public class EnemyNationRowView{

	private UI ui;
	private Component com_2,cover;
	private final String LABEL_COM = "国家行";
	private final String LABEL_TEXT_NATION_NAME = "国家名称";
	private final String LABEL_TEXT_CITY_COUNT = "城池数";
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_COM_COVER = "面";
	
	/**
	 * Read each time the text model is asked for a value, so the row shows the bean's current name
	 * and city count rather than a snapshot.
	 */
	private NationBean nationBean;
	
	public EnemyNationRowView(NationBean nationBean){
		this.nationBean = nationBean;
	}
	
	public void init(final Hashtable images, int width, final DownloadListener listener){
		try {
			ui = new UI(GameMIDlet.getUiPath()+"enemy_nation_row.bin", images, PixelFontUtil.getBuffer());		
			LoadUtil.LoadUIResources(ui, images);
			
			TextModel textModel = new TextModel(){
				public String getText(TextComponent com) {
					// The same model serves both text components and picks the value by the asking
					// component's label; any other label gets null.
					if (com.getLabel().equals(LABEL_TEXT_NATION_NAME)) {
						return nationBean.getName();
					} else if (com.getLabel().equals(LABEL_TEXT_CITY_COUNT)) {
						return String.valueOf(nationBean.getCurrCityCount());
					}
					return null;
				}
			};
			
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION_NAME)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_CITY_COUNT)).setModel(textModel);
			
			cover = ui.getComponent(LABEL_COM_COVER);
			com_2 = ui.getComponent(LABEL_COM);
			com_2.setAllWidth(width);
			
			final Animation icon = NationInfo.getInstance().getIcon(nationBean.getNationId(), images);
			// Each frame name of the icon is put into the shared image table, mapped to what Load
			// returns for the PNG path plus that name, with the caller's listener passed along.
			for(int i = 0; i < icon.getImageList().length; i++){
				images.put(icon.getImageList()[i], 
						Load.getInstance().getImage(GameMIDlet.getPngPath()+icon.getImageList()[i], listener));
			}
			ComponentModel comModel = new ComponentModel() {
				public void paintOnComponent(Component com, boolean isFocus, Graphics g, int width, int height, int w, int h) {
					// Here width and height are the drawing origin and w and h the clip size. The
					// icon is centred horizontally and bottom-aligned. For example, w=60, h=50
					// with a 40x30 frame 0 draws at (width+10, height+20).
					icon.paint(g, (w-icon.getWidth(0))/2+width, h-icon.getHeight(0)+height, 0);
				}
			};
			((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel(comModel);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getHeight(){
		return com_2.getHeight();
	}
	
	public void paint(Graphics g, int width, int height, boolean onFocus){
		// The cover's focus state is set before painting so the highlight follows the list's
		// current selection.
		if (onFocus) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		// The row component's own layout x and y are subtracted from the given origin before
		// painting.
		com_2.paint(g, width - com_2.getX(), height - com_2.getY());
	}
}
