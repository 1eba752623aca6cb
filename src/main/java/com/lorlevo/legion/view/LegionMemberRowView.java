/*
 * Builds and paints one row of a legion member list from its own "legion_member_row.bin" layout,
 * showing the member's name, level and prestige. init has to be called before paint or getHeight,
 * since it creates ui, cover and rowComponent. If loading the layout throws IOException, the stack
 * trace is printed and those fields stay null.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.PlayerInfoBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionMemberRowView{
	
	private String LABEL_COM = "成员行";
	private String LABEL_COM_COVER = "面";
	private String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_LEVEL	= "等级";
	private final String LABEL_TEXT_BATTLE = "战功";

	private UI ui;
	private PlayerInfoBean playerBean;
	private Component cover;
	private Component rowComponent;
	
	public LegionMemberRowView(PlayerInfoBean bean){
		this.playerBean = bean;
	}
	
	/**
	 * The width is applied to the whole row, and the download listener is only used for the head
	 * icon.
	 */
	public void init(Hashtable images, int width, DownloadListener downloadListener){
		try {
			ui = new UI(GameMIDlet.getUiPath()+"legion_member_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			// The head icon is skipped entirely when GameMIDlet.isMinMachineType is set.
			if (!GameMIDlet.isMinMachineType){
				Animation headIcon = RoleIconUtil.getInstance().getIcon(playerBean.getIconId(), images);
				IconUtil.setToPaint(images, ui, headIcon, downloadListener);
			}
		
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			
			// A single shared model answers all three text fields by comparing their labels.
			TextModel tm = new TextModel(){
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_NAME))
						return playerBean.getPlayerName();
					else if (com.getLabel().equals(LABEL_TEXT_LEVEL))
						return String.valueOf(playerBean.getLevel());
					else if (com.getLabel().equals(LABEL_TEXT_BATTLE))
						return String.valueOf(playerBean.getPrestige());
					// Unlike the member detail view, an unknown label here gets null rather than
					// an empty string.
					return null;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(tm);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(tm);
			((TextComponent)ui.getComponent(LABEL_TEXT_BATTLE)).setModel(tm);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The cover's focus follows checked before every paint, so the selection highlight is set
	 * again on each frame.
	 */
	public void paint(Graphics g, int x, int y, boolean checked){
		if (checked)
			cover.getFocused();
		else
			cover.loseFocused();
		// The row's own layout offset is subtracted first. For example, drawing at x = 20 with
		// getX() = 4 passes 16.
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}
	
	/**
	 * This is only valid after init and is read from the row component's current height.
	 */
	public int getHeight() {
		return rowComponent.getHeight();
	}
	
}
