/*
 * One row of the arena opponent list, built from its own UI file and drawn and touched by the view
 * that holds it. init turns the AthleticPlayer into display strings, binds the five text
 * components to one model, sizes the row and loads the player icon. paint and the pointer methods
 * offset by the row component's position. A press records the component touched, and the release
 * calls model.chanllenge(player) only when the challenge button is under both press and release.
 */
package com.lorlevo.arena.view;

import com.common.valueObject.AthleticPlayer;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.PixelFontBuffer;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ArenaMainRow {

	private Component rowComponent;
	
	private ButtonComponent button;
	
	private final String LABEL_COM = "行";
	private final String LABEL_CLIP_ICON = "头像";
	private final String LABEL_TEXT_NATION = "国家";
	private final String LABEL_TEXT_NAME = "名字";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_GROUP = "军团";
	private final String LABEL_TEXT_RANK = "排行";
	private final String LABEL_BUTTON_CHANLENAGE = "挑战";
	private String name;
	private String group;
	private String level;
	private String nation;
	private String rank;
	/** 头像 */
	private Animation icon;
	
	private AthleticPlayer player;
	
	private ArenaMainRowModel model;
	
	/**
	 * model gets the challenge callback; player is passed back to it unchanged.
	 */
	public ArenaMainRow(AthleticPlayer player, ArenaMainRowModel model){
		
		this.player = player;
		this.model = model;
	}
	
	public void init(int width, int height, Hashtable images,
            PixelFontBuffer buffer, DownloadListener listener) {
		
		try{
		    // An IOException from the UI file or the properties file ends init there, and the
		    // later steps are skipped.
		    UI rowUI = new UI(GameMIDlet.getUiPath() + "arena_main_row.bin", images, buffer);
	        LoadUtil.LoadUIResources(rowUI, images);
	        
	        name = player.getPlayerName();
	        group = player.getLegionName();
	        // A player with no legion shows a blank group text.
	        if(group == null){
	            group = "";
	        }
	        nation = player.getNationName();
	        Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui-arena.properties", "UTF-8");
	        // The template's ${level} is replaced, for example with 12 for a level 12 player.
	        level = TextUtil.replace(p.getProperties("等级"), "${level}", String.valueOf(player.getLevel()));
	        rank = String.valueOf(player.getRank());
	        
	        TextModel model = new TextModel(){
                
                public String getText(TextComponent component) {
                    if(LABEL_TEXT_NAME.equals(component.getLabel())){
                        return name;
                    }else if(LABEL_TEXT_LEVEL.equals(component.getLabel())){
                        return level;
                    }else if(LABEL_TEXT_NATION.equals(component.getLabel())){
                        return nation;
                    }else if(LABEL_TEXT_GROUP.equals(component.getLabel())){
                        return group;
                    }else if(LABEL_TEXT_RANK.equals(component.getLabel())){
                        return rank;
                    }
                    // Labels other than these five get null.
                    return null;
                }
                
            };
	        
	        rowComponent = rowUI.getComponent(LABEL_COM);
	        // The row is stretched to the size the caller gives.
	        rowComponent.setAllWidth(width);
	        rowComponent.setAllHeight(height);
	        
	        button = (ButtonComponent) rowUI.getComponent(LABEL_BUTTON_CHANLENAGE);
	        
	        ((TextComponent)rowUI.getComponent(LABEL_TEXT_NAME)).setModel(model);
	        ((TextComponent)rowUI.getComponent(LABEL_TEXT_LEVEL)).setModel(model);
	        ((TextComponent)rowUI.getComponent(LABEL_TEXT_NATION)).setModel(model);
	        ((TextComponent)rowUI.getComponent(LABEL_TEXT_GROUP)).setModel(model);
	        ((TextComponent)rowUI.getComponent(LABEL_TEXT_RANK)).setModel(model);
	        
	        icon = RoleIconUtil.getInstance().getIcon(player.getIcon(), images);
	        LoadUtil.loadAnimationResources(icon, images);
	        IconUtil.setToPaint(images, rowUI, LABEL_CLIP_ICON, icon, listener);
            
		} catch(IOException e){
			e.printStackTrace();
		}
	}
	
	public void setEnable(boolean enable){
		button.setEnable(enable);
	}
	
	public void paint(Graphics g, int offsetX, int offsetY){
		
		// Subtracting the component's own x and y cancels its stored position, so offsetX and
		// offsetY alone place the row; for example, x 5 and offsetX 100 pass 95.
		rowComponent.paint(g, offsetX - rowComponent.getX(), offsetY - rowComponent.getY());
	}

	/**
	 * The component under the last press, compared on release.
	 */
	private Object obj;
	
	public void pointerPressed(int x, int y){
		
		// Same negative origin as paint, so x and y are taken relative to where the row was drawn.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		
		if(obj instanceof ButtonComponent){
		    ((ButtonComponent)obj).getFocused();
		}
	}
	
	public void pointerReleased(int x, int y){
		
		Object temp = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		
		// The challenge fires only if release lands on the same component as the press; dragging
		// off cancels it.
		if(obj != null && obj.equals(temp)){
		
			if(obj instanceof ButtonComponent){
				
				ButtonComponent button = (ButtonComponent) temp;
				if(LABEL_BUTTON_CHANLENAGE.equals(button.getLabel())){
					model.chanllenge(player);
				}
			}
		}
		
		// Focus is cleared even when the release lands elsewhere.
		if(obj instanceof ButtonComponent){
            ((ButtonComponent)obj).loseFocused();
        }
	}
}
