/*
 * Abstract base for the role screens that share one tab strip, where index is this screen's own
 * tab position. init loads ui_role.properties to get the tab names and the player-name text,
 * filling in ${name} and ${level}, and binds the head icon and name text depending on machine type
 * and subclass. Tapping a different tab hands the switch to RoleViewManager, and the close button
 * removes the view.
 */
package com.lorlevo.role.view;

import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.player.Player;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.role.object.RoleViewManager;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class RoleView extends DefaultView implements TextModel, TabModel{
	
	public Properties roleProperties;
	private final String LABEL_TAB = "标签";
	public final String LABEL_TEXT_PLAYERNAME = "角色名";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	public String[] tabNames;
	private int index;
	/**
	 * The bean reference is fetched when the view is constructed, but its name and level are read
	 * only later, in init.
	 */
	private PlayerInfoBean playerInfo = Player.getInstance().getBean();
	private String playerName;
	
	public RoleView(String uiName, int index) {
		super(uiName);
		this.index = index;
	}

	protected void touchAction(Object label) {
		if (label instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)label;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				}
			}
		} else if(label instanceof Tab){
			Tab tab = (Tab)label;
			
			// Tapping the tab that is already selected does nothing.
			if(tab.getIndex() != index){
				RoleViewManager.getInstance().switchTo(getParent(), this, tab.getIndex());
			}
		}
	}

	protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight) {
		// On a min machine only RoleInformationView gets the head icon and name text; otherwise
		// every subclass except RoleStatusView gets them.
		if (GameMIDlet.isMinMachineType) {
			if(this instanceof RoleInformationView) {
				initHeadIcon(ui, images);
			}
		} else {
			if(!(this instanceof RoleStatusView)) {
				initHeadIcon(ui, images);
			}
		}
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
		// If loading fails the exception is only printed, and tabNames and playerName keep their
		// previous values.
		try{
			roleProperties = Properties.create(GameMIDlet.getLanguagePath() + "ui_role.properties","utf-8");
			// The value is split on commas and its order gives the tab indices; for example
			// "A,B,C" gives three tabs, with "B" at index 1.
			tabNames = TextUtil.split(roleProperties.getProperties("ui_role.标签"), ",");
			playerName = roleProperties.getProperties("ui_role.角色名称");
			// For a template "${name} Lv${level}", a player named Bo at level 7 would give "Bo
			// Lv7".
			playerName = TextUtil.replace(playerName, "${name}", playerInfo.getPlayerName());
			playerName = TextUtil.replace(playerName, "${level}", String.valueOf(playerInfo.getLevel()));
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	private void initHeadIcon(UI ui, Hashtable images) {
		Animation headIcon = RoleIconUtil.getInstance().getIcon(Player.getInstance().getBean().getIconId(), images);
		IconUtil.setToPaint(images, ui, headIcon, this);
		((TextComponent)ui.getComponent(LABEL_TEXT_PLAYERNAME)).setModel(this);
	}

	public String getText(TextComponent text) {
		// Only the player-name component gets text; any other label bound to this model gets an
		// empty string.
		return text.getLabel().equals(LABEL_TEXT_PLAYERNAME) ? playerName : "";
	}

	public int getSelectedIndex(TabComponent tc) {
		return index;
	}

	public int getTabNum(TabComponent tc) {
		return tabNames.length;
	}

	/**
	 * The parameter index shadows the field, so this looks up the requested tab and not the
	 * selected one.
	 */
	public String getTabText(TabComponent tc, int index) {
		return tabNames[index];
	}

	public boolean isPaintByDefault() {
		return true;
	}

	/**
	 * Left empty, so the tabs draw only their default look, which isPaintByDefault enables.
	 */
	public void paintTabContent(TabComponent tab, Graphics g, int tabIndex,
			int x, int y, int width, int height) {
	}
}
