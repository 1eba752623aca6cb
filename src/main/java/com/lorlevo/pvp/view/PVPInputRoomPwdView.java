/*
 * Lets the player type a password for a given room and compares it on the device with the password
 * stored in the room bean; no request is sent from here. A match closes this view and calls
 * enterPVPRoom on the list view that opened it. A mismatch shows a localized wrong-password dialog
 * and leaves this view open for another try. The single text field reads the typed value from pwd.
 */
package com.lorlevo.pvp.view;

import com.common.valueObject.PvpRoomBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Asks for a locked room's password; the right one lets the list view enter the room.
 */
public class PVPInputRoomPwdView extends DefaultView implements TextModel {

	private final String LABEL_TEXT_PWD = "密码";
	private final String LABEL_BUTTON_INPUT = "输入框";
	private final String LABEL_BUTTON_CONFIRM = "确定";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	private PvpRoomBean room;
	private PVPRoomListView listView;
	/**
	 * Null until the player enters something; confirming then counts as wrong, since equals(null)
	 * is false.
	 */
	private String pwd;
	/**
	 * Loaded in init from ui-pvp.properties; stays null if that file fails to load.
	 */
	private String pwdWrong;

	public PVPInputRoomPwdView(PvpRoomBean room, PVPRoomListView listView) {
		super("pvp_input_room_pwd.bin");
		this.room = room;
		this.listView = listView;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		((TextComponent) ui.getComponent(LABEL_TEXT_PWD)).setModel(this);
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-pvp.properties", "utf-8");
			pwdWrong = properties.getProperties("pvp_input_pwd.密码错误");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			String label = ((ButtonComponent) obj).getLabel();
			if (LABEL_BUTTON_CLOSE.equals(label)) {
				getParent().removeView(this);
			} else if (LABEL_BUTTON_INPUT.equals(label)) {
				TextInput input = TextInputFactory.getTextInput();
				// The listener stores each entry in pwd, replacing any earlier attempt.
				input.setListener(new TextInputListener() {
					public void input(String str) {
						pwd = str;
					}
				});
				input.toInput(TextInput.TYPE_PASSWORD, 8, pwd);
			} else if (LABEL_BUTTON_CONFIRM.equals(label)) {
				if (room.getRoomPwd().equals(pwd)) {
					getParent().removeView(this);
					listView.enterPVPRoom(room);
				} else {
					getParent().addView(new InfoDialogView(pwdWrong));
				}
			}
		}
	}

	public String getText(TextComponent com) {
		return pwd;
	}
}
