/*
 * Builds and draws one row of a PVP room list. The constructor stores the row position and room
 * bean. init loads the row layout, builds an occupancy string and binds one shared text model to
 * the three text components. getHeight and paint then delegate to the row container component that
 * init fetched, so init must run before either of them.
 */
package com.lorlevo.pvp.view;

import com.common.valueObject.PvpRoomBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**  
* <p>Title: PVPRoomRow.java</p>  
 */
public class PVPRoomRow {
	
	private final String LABEL_COM = "行";
	
	private final String LABEL_TEXT_NUMBER = "序号";
	private final String LABEL_TEXT_ROOM_NAME = "房间名";
	private final String LABEL_TEXT_COUNT = "人数";
	
	private UI ui;
	private Component com_2;
	
	private String index;
	private PvpRoomBean pvpRoomBean;
	private String roomCount;
	
	
	public PVPRoomRow(int index,PvpRoomBean pvpRoomBean){
		// Stored one-based as text, so list position 0 shows as "1".
		this.index = String.valueOf(index+1);
		this.pvpRoomBean = pvpRoomBean;
	}
	
	public void init(Hashtable uiitems,int width,DownloadListener listener){
		try {
			ui = new UI(GameMIDlet.getUiPath() + "pvp_room_row.bin", uiitems,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, uiitems);
			int roomMaxCount = getRoomMaxCount(pvpRoomBean.getPvpMode());
			// Occupancy counts attackers and defenders together; a null side array adds nothing.
			int roomCurrCount = 0;
			if(pvpRoomBean.getAttacks() != null){
				roomCurrCount = pvpRoomBean.getAttacks().length;
			}
			if(pvpRoomBean.getDefends() != null){
				roomCurrCount += pvpRoomBean.getDefends().length;
			}
			// For example, 2 attackers and 1 defender in mode 2 give "3/6", and an unknown mode
			// gives "3/0".
			roomCount =roomCurrCount + "/" + roomMaxCount;
			// One model serves all three text components and picks its text by the label of the
			// component asking; any other label gets an empty string.
			TextModel model = new TextModel() {
				
				@Override
				public String getText(TextComponent com) {
					if(com.getLabel().equals(LABEL_TEXT_NUMBER)){
						return index;
					}else if(com.getLabel().equals(LABEL_TEXT_ROOM_NAME)){
						return pvpRoomBean.getRoomName();
					}else if(com.getLabel().equals(LABEL_TEXT_COUNT)){
						return roomCount;
					}
					return "";
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_NUMBER)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_ROOM_NAME)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT)).setModel(model);
			com_2 = ui.getComponent(LABEL_COM);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Maps mode 1, 2 and 3 to 2, 6 and 10; any other value leaves the count at 0.
	 */
	private int getRoomMaxCount(int battleModel){
		int count = 0;
		switch(battleModel){
		case 1:
			count = 2;
			break;
		case 2:
			count = 6;
			break;
		case 3:
			count = 10;
			break;
		}
		return count;
	}
	public int getHeight(){
		return com_2.getHeight();
	}
	
	public void paint(Graphics g,int x,int y,boolean focus){
		// Subtracting the component's own layout offset makes x and y the row's top-left corner
		// rather than an offset added to the component's stored position.
		com_2.paint(g, x - com_2.getX(), y - com_2.getY());
	}
}
