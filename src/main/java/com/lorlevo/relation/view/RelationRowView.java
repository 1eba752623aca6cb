/*
 * Draws one row of a friend or blacklist list and handles touches on it, each row backed by one
 * FriendRelationBean. init loads the row layout, builds the display strings, sets the avatar icon
 * and binds the text components to an inner TextModel; it must run before paint, getHeight or the
 * pointer methods, which use the components it looks up. A completed tap is passed to the
 * RelationRowModel given to the constructor, which deletes the relation or opens the player's
 * details.
 */
package com.lorlevo.relation.view;

import com.common.valueObject.FriendRelationBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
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
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class RelationRowView {

	private String LABEL_ICON = "图标";
	private String LABEL_COM = "行";
	private String LABEL_COM_COVER = "面";
	private String LABEL_TEXT_NAME = "角色名";
	private final String LABEL_TEXT_SEX = "性别";
	private final String LABEL_TEXT_NATION = "国家";
	private final String LABEL_BUTTON_DELETE = "删除";

	private FriendRelationBean relationBean;
	private UI ui;
	private Component com_2;
	/**
	 * Component hit by the last pointer press, compared with the one under the release point to
	 * decide whether the tap counts.
	 */
	private Object obj;
	private Component cover;
	private RelationRowModel model;
	
	private String playerName;
	private String playerNation;

	public RelationRowView(FriendRelationBean relationBean, RelationRowModel model) {
		super();
		this.relationBean = relationBean;
		this.model = model;
	}

	public void init(Hashtable images, int width, Properties properties, DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "relation_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(this.ui, images);
			
			//处理名字
			playerName = properties.getProperties("ui_relation.玩家姓名");
			// Fills the name template from the properties: the ${name} and ${level} placeholders
			// take the player's name and level, so a level 12 player shows "12" where ${level}
			// stood.
			playerName = TextUtil.replace(playerName, "${name}", relationBean.getPlayerName());
			playerName = TextUtil.replace(playerName, "${level}", String.valueOf(relationBean.getPlayerLv()));
			//处理国家
			playerNation = NationInfo.getInstance().getName(relationBean.getNationId());
			
			// 角色头像
			Animation animation = RoleIconUtil.getInstance().getIcon(relationBean.getIconId(), images);
			IconUtil.setToPaint(images, ui, animation, listener);
			
			this.cover = this.ui.getComponent(LABEL_COM_COVER);
			this.com_2 = this.ui.getComponent(LABEL_COM);
			// The row is stretched to the list width passed in.
			this.com_2.setAllWidth(width);
			// 绑定model
			TextModel model = new TextModel() {
				public String getText(TextComponent component) {
					if (LABEL_TEXT_NAME.equals(component.getLabel())) {
						return playerName;
					} else if (LABEL_TEXT_SEX.equals(component.getLabel())) {
						return relationBean.getSex();
					} else if (LABEL_TEXT_NATION.equals(component.getLabel())) {
						return playerNation;
					}
					return null;
				}
			};
			((TextComponent) this.ui.getComponent(LABEL_TEXT_NAME)).setModel(model);
			((TextComponent) this.ui.getComponent(LABEL_TEXT_SEX)).setModel(model);
			((TextComponent) this.ui.getComponent(LABEL_TEXT_NATION)).setModel(model);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void pointerPressed(int x, int y) {
		// The negative row offsets shift the hit test so that x and y are measured from the row's
		// top-left corner.
		this.obj = com_2.getTouchOn(-com_2.getX(), -com_2.getY(), x, y);
		if (this.obj instanceof ButtonComponent) {
			((ButtonComponent) obj).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object obj_ = com_2.getTouchOn(-com_2.getX(), -com_2.getY(), x, y);
		// Acts only when press and release land on the same labelled button: the delete button
		// calls deleteRelation, and any other labelled button calls viewPlayerInfo.
		if (obj_ == this.obj
				&& this.obj instanceof ButtonComponent
				&& ((ButtonComponent) this.obj).getLabel() != null) {
			if (((ButtonComponent) this.obj).getLabel().equals(LABEL_BUTTON_DELETE)) {
				model.deleteRelation(this.relationBean);
			}else{
				model.viewPlayerInfo(this.relationBean);
			}
		}
		// Focus set on press is cleared on release even when the finger moved off the button.
		if (this.obj instanceof ButtonComponent) {
			((ButtonComponent) obj).loseFocused();
		}
	}

	public void paint(Graphics g, int x, int y, boolean focus) {
		// The cover component carries the highlight for the focused row.
		if (focus) {
			this.cover.getFocused();
		} else {
			this.cover.loseFocused();
		}
		// Shifting by the row's own offset puts its top-left corner at x, y.
		this.com_2.paint(g, x - com_2.getX(), y - com_2.getY());
	}

	public FriendRelationBean getRelationBean() {
		return relationBean;
	}
	
	public int getHeight() {
		return this.com_2.getHeight();
	}
}
