/*
 * Builds and draws one row of a troop list. init loads the row layout and looks up the troop type
 * for the bean's troop id. It then hooks one text model to the count and name labels and queues
 * the type's icon. paint sets the cover part's focus from the caller's flag and draws the row at
 * the given point. init must run before paint, because paint uses the components that init stores.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.PlayerTroop;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroAmryInfoRow {
	private Component rowComponent;
	private Component coverComponent;
	private final String LABEL_TEXT_TROOP = "兵种"; // 兵种
	private final String LABEL_TEXT_NUM = "数量"; // 数量
	private UI ui;
	private final String LABEL_COM = "行"; // 底部组建
	private final String LABEL_COM_COVER = "面"; // 底部组建封面
	private String troop;
	private PlayerTroop bean; // 一行的
	
	public HeroAmryInfoRow(PlayerTroop bean) {
		this.bean = bean;
	}
	
	/**
	 * The text model reads this field each time it draws, so the new bean's count shows at once,
	 * while the troop name keeps the value looked up in init.
	 */
	public void setBean(PlayerTroop bean){
		this.bean = bean;
	}
	
	public void init(final DownloadListener downloadListener,Hashtable pool,int width){
		try {
			ui = new UI(GameMIDlet.getUiPath() + "hero_idle_row.bin", pool,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, pool);
			
			TroopType type = BarracksTypeManager.getInstance().getTroopType(bean.getTroopId());
			troop = type.getName();
			TextModel textModel = new TextModel(){
				public String getText(TextComponent component) {
					if(component.getLabel().equals(LABEL_TEXT_NUM)){
						return String.valueOf(bean.getCount());
					}else if(component.getLabel().equals(LABEL_TEXT_TROOP)){
						return troop;
					}
					// Any other label gets null text.
					return null;
				}
				
			};
			
			IconUtil.setToPaint(pool, ui, type.getIcon(), downloadListener);
			
			((TextComponent)ui.getComponent(LABEL_TEXT_NUM)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_TROOP)).setModel(textModel);
			
			coverComponent = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			
			// The row is stretched to the width the caller passes, which is the grid cell width.
			rowComponent.setAllWidth(width);
		} catch (IOException e) {
			// On a load failure the error is only printed, and the row and cover components stay
			// null.
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g,int dx,int dy,boolean isFocus){
		if(isFocus){
			coverComponent.getFocused();
		}else{
			coverComponent.loseFocused();
		}
		rowComponent.paint(g, dx - rowComponent.getX(), dy - rowComponent.getY());
	}
}
