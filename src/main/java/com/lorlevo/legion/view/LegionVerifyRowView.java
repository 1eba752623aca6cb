/*
 * Builds one applicant row from a PlayerInfoBean, with name, level and prestige text, an optional
 * role icon and two buttons, using the legion_verify_row.bin layout. A press and its release are
 * matched: the object hit on press is remembered, and a click on the refuse or agree button calls
 * back into the LegionVerifyModel given to the constructor. init must run before any touch, paint
 * or getHeight call.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.PlayerInfoBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionVerifyRowView {

	private UI ui;
	private Component cover;
	private String LABEL_COM = "审批行";
	private String LABEL_COM_COVER = "面";
	private Component com_2;
	private String LABEL_ICON = "图标";
	private String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_BATTLE = "战功";
	private final String LABEL_BUTTON_REFUSE = "拒绝";
	private final String LABEL_BUTTON_AGREE = "同意";
	
	private PlayerInfoBean playerBean;
	/**
	 * Object hit by the last pointerPressed, compared on release.
	 */
	private Object obj;
	private LegionVerifyModel model;
	public LegionVerifyRowView(PlayerInfoBean playerBean,LegionVerifyModel model) {
		this.playerBean = playerBean;
		this.model = model;
	}

	public void init(Hashtable images, int width,DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath()+"legion_verify_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			// On min machine types no role icon is loaded; otherwise the icon and the download
			// listener go to IconUtil.setToPaint.
			if(!GameMIDlet.isMinMachineType) {
				Animation icon = RoleIconUtil.getInstance().getIcon(playerBean.getIconId(),
						images);
				IconUtil.setToPaint(images, ui, icon, listener);
			}
			

			cover = ui.getComponent(LABEL_COM_COVER);
			com_2 = ui.getComponent(LABEL_COM);
			com_2.setAllWidth(width);

			
			TextModel model = new TextModel() {
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_NAME)) {
						return playerBean.getPlayerName();
					} else if (com.getLabel().equals(LABEL_TEXT_LEVEL)) {
						return String.valueOf(playerBean.getLevel());
					} else if (com.getLabel().equals(LABEL_TEXT_BATTLE)) {
						return String.valueOf(playerBean.getPrestige());
					}
					return null;
				}
			};
			
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_BATTLE)).setModel(model);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void pointerPressed(int x,int y) {
		// Passing the negated container position mirrors paint, so hit-testing lines up with what
		// was drawn.
		obj = com_2.getTouchOn(-com_2.getX(), -com_2.getY(), x, y);
		if(obj instanceof ButtonComponent) {
			((ButtonComponent)obj).getFocused();
		}
	}
	
	public void pointerReleased(int x,int y) {
		Object com = com_2.getTouchOn(-com_2.getX(), -com_2.getY(), x, y);
		// Fires only if press and release landed on the same button, so sliding off a button
		// cancels it. The label picks refuse or agree, and any other button does nothing.
		if(com == obj && obj instanceof ButtonComponent) {
			if(((ButtonComponent)obj).getLabel() != null) {
				if(((ButtonComponent)obj).getLabel().equals(LABEL_BUTTON_REFUSE)) {
					model.refuse();
				} else if(((ButtonComponent)obj).getLabel().equals(LABEL_BUTTON_AGREE)) {
					model.agree();
				}
			}
		}
		
		// Focus set on press is always cleared here, whether or not an action fired.
		if(obj instanceof ButtonComponent) {
			((ButtonComponent)obj).loseFocused();
		}
	}
	
	public void paint(Graphics g, int x, int y, boolean onFocus) {
		if (onFocus) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		
		com_2.paint(g, x - com_2.getX(), y - com_2.getY());
	}
	
	public int getHeight() {
		return com_2.getHeight();
	}
}
