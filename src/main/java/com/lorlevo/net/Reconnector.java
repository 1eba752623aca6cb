/*
 * Recovers the game session after the connection drops, either by offering a reconnect or by
 * returning to the login screen. A network listener and a client event handler share the
 * reconnecting flag, the pending tip and the cached login details. After the player confirms, the
 * flow runs in this order: connection success, a version request, the version response, a fresh
 * login with the cached credentials, and then a login response that rebuilds the views.
 */
package com.lorlevo.net;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.controller.user.VersionResponse;
import com.common.events.DisconnectEvent;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.login.view.CreateRoleView;
import com.lorlevo.login.view.LoginViewFactory;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.util.properties.Properties;

import java.io.IOException;

public class Reconnector {

	private static Reconnector instance;

	/**
	 * True from the moment the player confirms a reconnect until a version response, login
	 * response or connection failure ends the attempt; callbacks check it so that ordinary traffic
	 * is left alone.
	 */
	private boolean reconnecting;

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onDisconnectEvent(DisconnectEvent event) {
			// A known reason stores a tip, so the next connectionBroken shows that message and
			// goes to login instead of offering a reconnect; any other reason leaves tip as it
			// was.
			switch (event.getReason()) {
			case 1:
				tip = maintainTip;
				break;
			case 2:
				tip = forbidTip;
				break;
			case 3:
				tip = kickTip;
				break;
			}
		};

		public void onUserVersionRes(VersionResponse res) {
			// With no cached server id, no login succeeded outside a reconnect, so the attempt is
			// dropped and the connection is closed.
			if (reconnecting && serverId == null) {
				reconnecting = false;
				manager.removeAll();
				GameMIDlet.getGameNet().close();
				manager.addView(LoginViewFactory.createLoginView());
			} else if (reconnecting) {
				GameMIDlet.getGameNet().getFactory().user_newLogin(
						accountName, playerName, token, phoneType, Integer.parseInt(serverId));
			}
		};

		public void onUserNewCreatePlayerRes(
				LoginInfoResponse res) {
			onUserNewLoginRes(res);
		};

		public void onUserNewLoginRes(LoginInfoResponse res) {
			if (reconnecting) {
				reconnecting = false;
				manager.removeAll();
				// On success the token is refreshed and the player goes either to role creation or
				// to the field of the last viewed fief; on failure the server's error is shown
				// over the login view.
				if (res.get_ok() == 1) {
					token = res.getPassToken();
					if (res.getNeedCreatePlayer()) {
						manager.addView(new CreateRoleView());
					} else {
						accountName = res.getAccountName();
						token = res.getPassToken();
						if (res.getPlayerInfo() != null) {
							playerName = res.getPlayerInfo().getPlayerName();
						}
						int fieldId = res.getLastviewFiefId();
						manager.addView(new FieldView(FieldManager
								.getInstance().getField(fieldId)));
					}
				} else {
					manager.addView(LoginViewFactory.createLoginView());
					manager.addView(new InfoDialogView(res.get_errorMsg()));
				}
			} else {
				// Outside a reconnect, only a successful login that needs no role creation fills
				// the cache that a later reconnect sends back.
				if (res.get_ok() == 1 && !res.getNeedCreatePlayer()) {
					accountName = res.getAccountName();
					token = res.getPassToken();
					serverId = res.getServerId();
					if (res.getPlayerInfo() != null) {
						playerName = res.getPlayerInfo().getPlayerName();
					}
				}
			}
		};
	};

	private ViewManager manager;

	private String tip;

	private String failTip;

	private String reconnectTip;

	private String forbidTip;

	private String kickTip;

	private String maintainTip;

	private String accountName;

	private String playerName;

	private String token;

	private String serverId;

	private int phoneType;

	private Reconnector(final ViewManager manager) {
		this.manager = manager;
		// An IOException stops loading at that point, so any later tips stay null and phoneType
		// stays 0.
		try {
			Properties pro = Properties.create(""
					+ GameMIDlet.getLanguagePath() + "ui-net.properties",
					"utf-8");
			failTip = pro.getProperties("连接失败");
			reconnectTip = pro.getProperties("重连确认");
			forbidTip = pro.getProperties("封账号");
			kickTip = pro.getProperties("挤下线");
			maintainTip = pro.getProperties("服务器维护");
			pro = Properties.create("" + GameMIDlet.getScriptPath()
					+ "ip.txt", "UTF-8");
			phoneType = Integer.parseInt(pro.getProperties("phoneType"));
		} catch (IOException e) {
			e.printStackTrace();
		}

		GameMIDlet.getGameNet().addListener(new NetListener() {

			public void connectionFail() {
				if (reconnecting) {
					manager.removeAll();
					manager.addView(LoginViewFactory.createLoginView());
					manager.addView(new InfoDialogView(failTip));
					reconnecting = false;
				}
			}

			public void connectionSuccess() {
				if (reconnecting) {
					GameMIDlet.getGameNet().getFactory().user_version(GameMIDlet.version);
				}
			}

			public void connectionBroken() {
				// A loading view left over from a reconnect attempt is removed before the next
				// view is added.
				if (manager.getCurrentView() instanceof LoadingView) {
					manager.removeView(manager.getCurrentView());
				}
				if (tip == null) {
					manager.addView(new ConfirmDialogView(
							new ConfirmDialogModel() {
								public void confirmAction(ConfirmDialogView view) {
									manager.addView(new LoadingView());
									reconnecting = true;
									GameMIDlet.getGameNet().reconnect();
								}

								public String getTip() {
									return reconnectTip;
								};

								public void cancel(ConfirmDialogView view) {
									manager.removeAll();
									manager.addView(LoginViewFactory
											.createLoginView());
								};
							}));
				} else {
					manager.removeAll();
					manager.addView(LoginViewFactory.createLoginView());
					manager.addView(new InfoDialogView(tip));
				}
				// Cleared after each break, so a tip set by one disconnect event is used for only
				// one connectionBroken.
				tip = null;
			}

		});

		EventHandlerManager.getInstance().addHandler(handler);
	}

	/**
	 * Only the first call builds the instance and registers its listeners; later calls do nothing,
	 * even with another manager.
	 */
	public static void init(ViewManager manager) {
		if (instance == null) {
			instance = new Reconnector(manager);
		}
	}

}
