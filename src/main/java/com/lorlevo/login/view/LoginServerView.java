/*
 * Drives a login screen's connection flow over two network channels: a login server reached with
 * the host, port and numbers read from a script file, and a game server whose address subclasses
 * pass in. connectLoginServer or connectGameServer marks which channel is expected, and
 * connectionSuccess then sends the matching version request. Version replies arrive through the
 * two anonymous handlers, which init registers and release removes. A login-server reply ends in
 * the subclass hook connectAndVersionSuccess, while a game-server reply triggers a login with the
 * data stored by setFastLoginData and opens role creation or the field view.
 */
package com.lorlevo.login.view;

import com.ixlaRo.EventHandlerManager;
import com.ixlaRo.plat.PlatHandlerManager;
import com.common.controller.plat.SignInResponse;
import com.common.controller.user.LoginInfoResponse;
import com.common.controller.user.VersionResponse;
import com.common.valueObject.ServerBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.main.view.MainView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.net.NetListener;
import com.lorlevo.net.PlatEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;
import com.plugin.PluginFactory;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;

public abstract class LoginServerView extends DefaultView implements NetListener {
	private String strongFormat;// 强制更新
	private String adviceFormat;// 建议更新
	protected Runnable task; // 在下一次 update 中执行一次
	private String brokenTip;// 断线提示
	private String failTip;// 连接服务器失败提示
	protected String updateTip;
	protected String ip;
	protected int port;
	protected int cpId;
	protected int phoneType;

	protected final int FORCE_UPDATE = 0; // 强制更新
	protected final int RECOMMAND_UPDATE = 1;// 建议更新
	protected final int NO_UPDATE = -1;// 不需要更新
	protected int checkResult = NO_UPDATE;// 更新状态
	private boolean isConnectLoginServer = false;// 是否连接登录服务器
	private boolean isConnectGameServer = false;// 是否连接游戏服务器

	public LoginServerView(String file) {
		super(file);
	}

	/**
	 * Picks the strong or advice format loaded in init, fills its ${client} placeholder with a
	 * fixed literal and fills ${server} with the version the server reported.
	 */
	protected String getUpdateTip(String serverVersion, boolean strong) {
		String updateValue;
		if (strong) {
			updateValue = strongFormat;
		} else {
			updateValue = adviceFormat;
		}
		updateValue = TextUtil.replace(updateValue, "${client}", "1.02.00");
		updateValue = TextUtil.replace(updateValue, "${server}", serverVersion);
		return updateValue;
	}

	/**
	 * Registers this view on both network channels and both protocol handlers before reading
	 * settings, so the listeners are in place when a subclass starts a connection; release undoes
	 * the same four registrations. If either file fails with an IOException, the tips and address
	 * stay unset and only a stack trace is printed; a non-numeric port, cp or phoneType throws
	 * NumberFormatException, which is not caught here.
	 */
	protected void init(UI ui, Hashtable cache, int width, int height) {
		GameMIDlet.getLoginNet().addListener(this);
		PlatHandlerManager.getInstance().addHandler(platHandler);
		GameMIDlet.getGameNet().addListener(this);
		EventHandlerManager.getInstance().addHandler(gameHandler);

		try {
			Properties ip = Properties.create(GameMIDlet.getScriptPath() + "ip.txt", "utf-8");
			Properties ui_login = Properties.create(GameMIDlet.getLanguagePath() + "ui_login.properties", "utf-8");
			brokenTip = ui_login.getProperties("连接错误");
			failTip = ui_login.getProperties("连接失败");
			strongFormat = ui_login.getProperties("强制更新");
			adviceFormat = ui_login.getProperties("建议更新");
			updateTip = ui_login.getProperties("更新提示");

			this.ip = ip.getProperties("ip");
			this.port = Integer.parseInt(ip.getProperties("port"));
			cpId = Integer.parseInt(ip.getProperties("cp"));
			phoneType=Integer.parseInt(ip.getProperties("phoneType"));
		} catch (IOException e) {
			e.printStackTrace();
		}

		BgEffectUtil.getInstance().init(ui, width);
		MediaManager.getInstance().playBGMusic(0);
	}

	protected void release() {
		PlatHandlerManager.getInstance().removeHandler(platHandler);
		GameMIDlet.getLoginNet().removeListener(this);
		EventHandlerManager.getInstance().removeHandler(gameHandler);
		GameMIDlet.getGameNet().removeListener(this);
		super.release();
	}

	protected void update() {
		BgEffectUtil.getInstance().update();
		// The task is cleared after it runs so it fires only once; a task assigned during run is
		// overwritten by the null.
		if (task != null) {
			task.run();
			task = null;
		}
		super.update();
	}

	/**
	 * @see com.lorlevo.net.NetListener#connectionBroken()
	 */
	public void connectionBroken() {
		// A pending loading view is closed first so the broken-connection dialog replaces it
		// rather than sitting beside it.
		if (getParent().getCurrentView() instanceof LoadingView) {
			getParent().removeView(getParent().getCurrentView());
		}
		InfoDialogView idv = new InfoDialogView(brokenTip);
		getParent().addView(idv);
	}

	/**
	 * @see com.lorlevo.net.NetListener#connectionFail()
	 */
	public void connectionFail() {
		if (getParent().getCurrentView() instanceof LoadingView) {
			getParent().removeView(getParent().getCurrentView());
		}
		InfoDialogView idv = new InfoDialogView(failTip);
		getParent().addView(idv);
	}

	/**
	 * @see com.lorlevo.net.NetListener#connectionSuccess()
	 */
	public void connectionSuccess() {
		System.out.println("服务器连接成功");
		// The flags set by connectLoginServer or connectGameServer decide which version request
		// goes out; they are set as opposites, so at most one request is sent. Both channels
		// report to this same listener.
		if (isConnectLoginServer) {
			GameMIDlet.getLoginNet().getFactory().plat_version(GameMIDlet.version, cpId);
		}
		if (isConnectGameServer) {
			GameMIDlet.getGameNet().getFactory().user_version(GameMIDlet.version);
		}
	}

	/*================================登陆服务器协议================================*/
	private PlatEventHandler platHandler = new PlatEventHandler() {
		public void onPlatVersionRes(final VersionResponse res) {
			// Either update flag leads to a dialog; with neither, the flow goes straight to
			// connectAndVersionSuccess.
			if (res.getStrongUpdate() || res.getUpdateAdvice()) {
				if (getParent().getCurrentView() instanceof LoadingView) {
					getParent().removeView(getParent().getCurrentView());
				}
				final String tip = getUpdateTip(res.getServerVersion(), res.getStrongUpdate());
				ConfirmDialogView cdv = new ConfirmDialogView(new ConfirmDialogModel() {
					public String getTip() {
						return tip;
					}

					// Confirming opens the download address through the platform and then ends the
					// MIDlet, even when the request throws.
					public void confirmAction(ConfirmDialogView cdv) {
						try {
							GameMIDlet.instance.platformRequest(res.getDownloadUrl());
						} catch (ConnectionNotFoundException e) {
							e.printStackTrace();
						}
						GameMIDlet.instance.notifyDestroyed();
					}

					public void cancel(ConfirmDialogView cdv) {
						// For a strong update cancel adds nothing, so the flow cannot continue;
						// for an advised update a loading view is pushed and the flow goes on as
						// if no update were needed.
						if (!res.getStrongUpdate()) {
							getParent().addView(new LoadingView());
							connectAndVersionSuccess();
						}
					}
				});
				getParent().addView(cdv);
			} else {
				connectAndVersionSuccess();
			}
		}
	};

	protected abstract void connectAndVersionSuccess();

	/**
	 * Marks the login channel as expected before connecting, so connectionSuccess sends
	 * plat_version with the cpId read in init.
	 */
	protected void connectLoginServer() {
		isConnectLoginServer = true;
		isConnectGameServer = false;
		GameMIDlet.getLoginNet().connect(ip, port);
	}

	/*================================游戏服务器协议================================*/
	private ClientEventHandler gameHandler = new ClientEventHandler() {
		public void onUserVersionRes(VersionResponse res) {
			String serverVersion = res.getServerVersion();
			boolean strongUpdate = res.getStrongUpdate();
			boolean updateAdvice = res.getUpdateAdvice();
			// A strong update is only acted on when get_ok is 1; otherwise the loading view is
			// removed and the connection failure tip is shown.
			if (res.get_ok() == 1) {
				if (strongUpdate) {
					getParent().removeView(getParent().getCurrentView());
					InfoDialogView idv = new InfoDialogView("请更新版本到" + serverVersion);
					getParent().addView(idv);
				} else if (firstServerBean != null) {
					// Logs in with the account, nickname and token from setFastLoginData and the
					// stored server's id; without a stored server bean nothing is sent. An advised
					// update is not acted on here.
					GameMIDlet.getGameNet().getFactory().user_newLogin(firstAccount, firstNickName, firstPassToken,phoneType, firstServerBean.getId());
				}
			} else {
				LoginServerView.this.connectionFail();
			}
		}

		public void onUserNewLoginRes(LoginInfoResponse res) {
			if (getParent().getCurrentView() instanceof LoadingView) {
				getParent().removeView(getParent().getCurrentView());
			}
			if (res.get_ok() == 1) {
				// After any loading view is gone, this second removal takes off whatever view is
				// now current before role creation or the field view is added.
				getParent().removeView(getParent().getCurrentView());
				// 新手引导
				if (res.getNeedCreatePlayer()) {
					// Role creation opens only when a server bean is stored; without one no view
					// is added after the removal.
					if (firstServerBean != null) {
						getParent().addView(
								new CreateRoleView(firstServerBean.getName(), firstServerBean
										.getId()));
					}
				} else {
					if (PluginFactory.getPlugin().isInitJodoPay()) {
						PluginFactory.getPlugin().init(false, res.getAccountName(),
								res.getServerId(), res.getServerId(),
								res.getPlayerInfo().getPlayerName(), res.getPlayerInfo().getLevel());
					}
					// Otherwise the player enters the field shown for the response's last viewed
					// fief, welcomed with the server name when one is stored, and background track
					// 1 replaces track 0 started in init.
					MainView.CHARGE_FLICKER = true;
					int fiefId = res.getLastviewFiefId();
					FieldView fieldView = new FieldView(FieldManager.getInstance().getField(fiefId));
					getParent().addView(fieldView);
					if (firstServerBean != null) {
						fieldView.welcome(firstServerBean.getName());
					}
					MediaManager.getInstance().playBGMusic(1);
				}
			} else {
				// On failure the server's error message is shown in a dialog.
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	/**
	 * Filled by setFastLoginData and read only when a game-server reply arrives, so they need to
	 * be set before connectGameServer.
	 */
	private String firstAccount;
	private String firstNickName;
	private String firstPassToken;
	private ServerBean firstServerBean;

	protected void setFastLoginData(SignInResponse res) {
		// A null response leaves any earlier account data in place.
		if (res != null) {
			firstAccount = res.getAccount();
			firstNickName = res.getNickname();
			firstPassToken = res.getPassToken();
		}
	}

	protected void setFastLoginData(ServerBean bean) {
		firstServerBean = bean;
	}

	/**
	 * Flips the flags so connectionSuccess sends user_version on the game channel instead of
	 * plat_version.
	 */
	protected void connectGameServer(String ip, int port) {
		isConnectLoginServer = false;
		isConnectGameServer = true;
		GameMIDlet.getGameNet().connect(ip, port);
	}
}
