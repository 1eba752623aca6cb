/*
 * Confirms a created role and forwards the player's head id, name, isMale flag, server name and
 * server id to a ChooseNationView. Close only removes this dialog; confirm removes it, removes the
 * view that is then current beneath it, and pushes the nation chooser.
 */
package com.lorlevo.login.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class CreateRoleSuccessView extends DefaultView {
	
	private final String LABEL_BUTTON_CONFIRM = "确定";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private int playerHeadId;
	private final String playerName;
	private boolean isMale;
	private String serverName;
	private int serverId;

	public CreateRoleSuccessView(int playerHeadId, String playerName, boolean isMale, String serverName, int serverId) {
		super("create_role_success.bin");
		this.playerHeadId = playerHeadId;
		this.playerName = playerName;
		this.isMale = isMale;
		this.serverName = serverName;
		this.serverId = serverId;
	}

	/**
	 * Nothing to set up; the view only reacts to its two buttons.
	 */
	protected void init(UI ui, Hashtable image, int screenWidth,
			int screenHeight) {
		
	}

	protected void touchAction(Object target) {
		if(target instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent) target;
			if(button.getLabel()==null) {
				return;
			}
			// 关闭
			if(button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				this.getParent().removeView(this);
			}else if(button.getLabel().equals(LABEL_BUTTON_CONFIRM)) {
				this.getParent().removeView(this);
				// Runs after this view is gone, so the view now current, not this one, is removed
				// before ChooseNationView is added.
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new ChooseNationView(playerHeadId, playerName, isMale, serverName, serverId));
			}
		}
	}

}
