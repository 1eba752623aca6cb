/*
 * Collects a room name and an optional password through the platform text input, keeps the chosen
 * mode tab, and sends a create-room request when confirm is pressed with a non-empty name. The
 * view is the model for both text fields and the mode tab, which read roomName, roomPwd, modeIndex
 * and modeNames directly. A handler registered in init and removed in release takes the server's
 * reply. It drops the loading view, then either closes this view and opens the first returned
 * room, or shows the error message. Mode names and the empty-name message come from
 * ui-pvp.properties.
 */
package com.lorlevo.pvp.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.pvp.PvpRoomResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Dialog for opening a PVP room: name, optional password and mode (tab i is mode i + 1); on
 * success the new room's screen replaces it.
 */
public class PVPCreateRoomView extends DefaultView implements TextModel, TabModel {

	private final String LABEL_TEXT_NAME = "房间名";
	private final String LABEL_TEXT_PWD = "密码";
	private final String LABEL_TAB_MODE = "模式";
	private final String LABEL_BUTTON_INPUT_NAME = "输入名称";
	private final String LABEL_BUTTON_INPUT_PWD = "输入密码";
	private final String LABEL_BUTTON_CONFIRM = "确定";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	/**
	 * Null until the player enters a name; confirm refuses both null and the empty string.
	 */
	private String roomName;
	/**
	 * Null means no password, and it is then sent as an empty string.
	 */
	private String roomPwd;
	/**
	 * Starts at 0, the first tab, so a player who never taps a tab creates a room in that tab's
	 * mode.
	 */
	private int modeIndex;
	/**
	 * Null if the properties file failed to load, which gives the tab zero entries.
	 */
	private String[] modeNames;
	private String nameEmpty;

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onPvpCreatePvpRoomRes(PvpRoomResponse res) {
			// Drops the loading view pushed by the confirm button.
			getParent().removeView(getParent().getCurrentView());
			// A reply flag of 1 means success; any other value shows the server's error text over
			// this still-open view.
			if (res.get_ok() == 1) {
				getParent().removeView(PVPCreateRoomView.this);
				// On success with no rooms in the reply, this view just closes and no room screen
				// opens.
				if (res.getRooms() != null && res.getRooms().length > 0) {
					getParent().addView(new PVPRoomInfoView(res.getRooms()[0]));
				}
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	public PVPCreateRoomView() {
		super("pvp_create_room.bin");
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		// Registration belongs to init and is undone in release, so replies reach this view only
		// while it is alive.
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PWD)).setModel(this);
		((TabComponent) ui.getComponent(LABEL_TAB_MODE)).setModel(this);
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-pvp.properties", "utf-8");
			// A value of the form "A,B" gives two tabs, with A sent as mode 1 and B as mode 2.
			modeNames = TextUtil.split(properties.getProperties("pvp_create.模式"), ",");
			nameEmpty = properties.getProperties("pvp_create.房间名为空");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			String label = ((ButtonComponent) obj).getLabel();
			if (LABEL_BUTTON_CLOSE.equals(label)) {
				getParent().removeView(this);
			} else if (LABEL_BUTTON_INPUT_NAME.equals(label)) {
				TextInput input = TextInputFactory.getTextInput();
				// The listener writes the entered text back into roomName, which the name field
				// then reads on its next paint.
				input.setListener(new TextInputListener() {
					public void input(String str) {
						roomName = str;
					}
				});
				input.toInput(TextInput.TYPE_NORMAL, 8, roomName);
			} else if (LABEL_BUTTON_INPUT_PWD.equals(label)) {
				TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {
					public void input(String str) {
						roomPwd = str;
					}
				});
				// The password is entered through the password input type and stored in roomPwd by
				// the listener above.
				input.toInput(TextInput.TYPE_PASSWORD, 8, roomPwd);
			} else if (LABEL_BUTTON_CONFIRM.equals(label)) {
				if (roomName != null && !"".equals(roomName)) {
					// The loading view goes on top here, and the reply handler removes it as the
					// current view.
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().pvpBattle_createPvpRoom(roomName, modeIndex + 1,
							roomPwd != null ? roomPwd : "");
				} else {
					getParent().addView(new InfoDialogView(nameEmpty));
				}
			}
		} else if (obj instanceof Tab) {
			// A tab tap only records the index; nothing is sent until confirm.
			modeIndex = ((Tab) obj).getIndex();
		}
	}

	public String getText(TextComponent com) {
		// Any component not labelled as the name field gets the password, so the password field
		// reads roomPwd.
		return LABEL_TEXT_NAME.equals(com.getLabel()) ? roomName : roomPwd;
	}

	public int getTabNum(TabComponent tab) {
		return modeNames != null ? modeNames.length : 0;
	}

	public int getSelectedIndex(TabComponent tab) {
		return modeIndex;
	}

	public String getTabText(TabComponent tab, int index) {
		return modeNames[index];
	}

	public void paintTabContent(TabComponent tab, Graphics g, int index, int x, int y, int width, int height) {
	}

	public boolean isPaintByDefault() {
		return true;
	}

	protected void release() {
		// Removing the handler stops a closed view from reacting to later create-room replies; the
		// base cleanup then runs.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
}
