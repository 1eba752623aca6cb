/*
 * Shows the list of game servers passed in at construction and runs the login handshake for the
 * server the user picks. A tap on a row, or on the recent-login button, calls selectServer. That
 * method may refuse the server with a dialog; otherwise it pushes a LoadingView and opens a
 * connection. When the connection succeeds a version request is sent. The handler's version
 * callback then either asks the user to update or sends the login request. The login callback
 * closes the loading view and, on success, this view as well, then opens role creation or the
 * field view. The callbacks read selectServerBean, which selectServer sets. init registers this
 * view as network listener and registers the handler, and release removes both.
 */
package com.lorlevo.login.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.controller.user.VersionResponse;
import com.common.valueObject.ServerBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.main.view.MainView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.net.NetListener;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.plugin.Plugin;
import com.plugin.PluginFactory;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ServerListView extends DefaultView implements TextModel, ListModel, NetListener {
	private ServerBean[] serverBeans;	//服务器列表 
	private ServerBean lastServerBean;	//最近登陆的服务器
	private ServerBean selectServerBean;	//当前选择的服务器
	private String account;
	private String nickName;
	private String passToken;
	private boolean testAccount;	//测试账号标记，测试账号可对爆满或维护服务器尝试连接

	/**
	 * 按钮 
	 */
private	String LABEL_BUTTON_CLOSE="关闭",LABEL_LIST="列表",LABEL_BUTTON_SHORTCUT="最近登录";

	/**
	 * 文本 
	 */
private	final String LABEL_TEXT_SERVER="服务器", LABEL_TEXT_STATUS="状态";
	
	/**
	 * Kept so that pointer events can be forwarded to the list directly.
	 */
	private ListComponent listCom;	//服务器列表 

	/**
	 * rows[i] is built from serverBeans[i], so a list index picks the same index in serverBeans;
	 * stays null when no server array was given.
	 */
	private ServerRowView[] rows;	//服务器行列表 
	
	private String serverName;	//当前选择的服务器名称
	private String serverStatus;	//状态 
	private String fullTip;	//爆满
	private String brokenTip;	//连接中断
	private String failTip;	//连接失败
	private String vandicateTip;	//维护
	private String noLoginMark;	//没有最近登陆 
	private Properties properties;
	/**
	 * Read from ip.txt in init and sent with the login request.
	 */
	private int phoneType;	//登陆机型号 
	/**
	 * Callbacks for the server's version and login replies; registered in init and removed in
	 * release, they run only after connectionSuccess has sent the version request.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
	
		public void onUserVersionRes(VersionResponse res) {
			res.getServerVersion();
			res.getStrongUpdate();
			res.getUpdateAdvice();
		
			// When get_ok is not 1, the loading view is removed and a failure notice is shown.
			if (res.get_ok() == 1) {
				// A forced update pops the current view (the loading view) and shows the required
				// version; no login is sent.
				if (res.getStrongUpdate()) {	//强制升级
					getParent().removeView(getParent().getCurrentView());
					getParent().addView(new InfoDialogView("请更新版本到"+res.getServerVersion()));
				} else {
					// Logs in to the server chosen in selectServer, using the account data from
					// the constructor.
					GameMIDlet.getGameNet().getFactory().user_newLogin(account, nickName, passToken, phoneType, selectServerBean.getId());
					loginTime = System.currentTimeMillis();
				}
			} else {
				ServerListView.this.connectionFail();
			}

		}

		
		public void onUserNewLoginRes(LoginInfoResponse res) {
			// The first removal pops the LoadingView pushed in selectServer, whatever the result;
			// only on success is this view popped as well.
			getParent().removeView(getParent().getCurrentView());	//移除读取界面
			if (res.get_ok() == 1) {
				getParent().removeView(getParent().getCurrentView());	//移除选择服务器业务界面

				if (res.getNeedCreatePlayer()) {
					getParent().addView(new CreateRoleView(selectServerBean.getName(), selectServerBean.getId()));
				} else {
					// The payment plugin is set up only when it reports it needs it; the server id
					// is passed for two parameters.
					if(PluginFactory.getPlugin().isInitJodoPay()){
						PluginFactory.getPlugin().init(false, res.getAccountName(), res.getServerId(),
								res.getServerId(), res.getPlayerInfo().getPlayerName(), res.getPlayerInfo().getLevel());
					}
					MainView.CHARGE_FLICKER=true;
					// Opens the field the player last viewed and greets them with the server name.
					int fieldId = res.getLastviewFiefId();
					FieldView fieldView = new FieldView(FieldManager.getInstance().getField(fieldId));
					getParent().addView(fieldView);
					fieldView.welcome(selectServerBean.getName());
					MediaManager.getInstance().playBGMusic(1);
					
				}
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	/**
	 * Time in milliseconds when the version request was sent.
	 */
	private long versionTime;
	
	/**
	 * Time in milliseconds when the login request was sent.
	 */
	private long loginTime;
	
	/**
	 * 
	 * @param serverBeans
	 * @param lastServerBean
	 * @param account
	 * @param nickName
	 * @param passToken
	 * @param testAccount	测试账号标记，测试账号可对爆满或维护服务器尝试连接
	 */
	public ServerListView(ServerBean[] serverBeans, ServerBean lastServerBean, String account, String nickName, String passToken,
								boolean testAccount) {
		super("server_list.bin");
		this.serverBeans = serverBeans;
		this.lastServerBean = lastServerBean;
		this.account = account;
		this.nickName = nickName;
		this.passToken = passToken;
		this.testAccount = testAccount;
	}
	
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		GameMIDlet.getGameNet().addListener(this);
		EventHandlerManager.getInstance().addHandler(handler);
		//初始化文本
		try {
			// Any IOException while reading the text files is printed and leaves the remaining
			// tips unset.
			properties=Properties.create(GameMIDlet.getLanguagePath()+"ui_login.properties", "utf-8");
			noLoginMark = properties.getProperties("最近无登陆信息提示");
			vandicateTip = properties.getProperties("维护提示");
			fullTip = properties.getProperties("爆满提示");
			brokenTip = properties.getProperties("连接错误");
			failTip = properties.getProperties("连接失败");
			if (lastServerBean != null) {
				serverName = lastServerBean.getName();
				// The status text key is built from the status number, e.g. status 2 looks up
				// "服务器状态.2".
				serverStatus = properties.getProperties("服务器状态."+lastServerBean.getStatus());
			} else {
				serverName = noLoginMark;
				serverStatus = "";
			}
			phoneType = Integer.parseInt(Properties.create(GameMIDlet.getScriptPath()+"ip.txt", "UTF-8").getProperties("phoneType"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		((TextComponent) ui.getComponent(LABEL_TEXT_SERVER)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_STATUS)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		
		// With no server array, rows stays null and the list reports zero rows.
		if (serverBeans != null) {
			rows = new ServerRowView[serverBeans.length];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = new ServerRowView(serverBeans[i]);
				// Each row is laid out to the list's width.
				rows[i].init(getImages(), listCom.getWidth(), properties);
			}
		}
		
		BgEffectUtil.getInstance().init(ui, width);

	}

	
	protected void touchAction(Object arg) {
		if (arg instanceof ButtonComponent) {
			ButtonComponent buttonCom = (ButtonComponent) arg;
			if (buttonCom.getLabel() != null) {
				if (buttonCom.getLabel().equals(LABEL_BUTTON_CLOSE)) {	// 关闭
					getParent().removeView(this);
					getParent().addView(LoginViewFactory.createLoginView());
				}
				else if (buttonCom.getLabel().equals(LABEL_BUTTON_SHORTCUT)) {	//最近登陆
					if (lastServerBean != null) {	//有最近登陆才行
						selectServer(lastServerBean);
					}
				}
			}
		} else if (arg instanceof Row) {
			
			// The index is accepted only when rows exist and it is below their count; it then
			// indexes serverBeans, which has the same length.
			int index = ((Row) arg).getIndex();
			if (rows != null && index < rows.length) {
				selectServer(serverBeans[index]);
			}
		} 
	}


	/**
	 * 选择服务器
	 * @param bean	服务器
	 */
	private void selectServer(ServerBean bean) {
		selectServerBean = bean;
		// Statuses 2 and 1 stop a normal account with a dialog; a test account falls through and
		// connects anyway.
		if (selectServerBean.getStatus() == 2 || selectServerBean.getStatus() == 1) {	//爆满或维护
			if (!testAccount) {
				if (selectServerBean.getStatus() == 2) {	//爆满
					getParent().addView(new InfoDialogView(fullTip)); 
				} else {	//维护
					getParent().addView(new InfoDialogView(vandicateTip));
				}
				return;
			}
		}
		
		String ip = selectServerBean.getIp();
		int port = selectServerBean.getPort();
		
		Plugin plugin = PluginFactory.getPlugin();
		if(plugin.isSpecifyServer()){//是否指定服务器
			// When the plugin names a server, only its host part before ":" replaces the IP; the
			// port still comes from the chosen bean, e.g. "host:9000" yields "host" with the
			// bean's port.
			ip = TextUtil.split(plugin.getServerIp(), ":")[0];
			System.out.println("到指定的服务器，"+ip+":"+port);
		}
		
		// The loading view is pushed before connecting so that connectionFail or the login reply
		// can pop it later.
		getParent().addView(new LoadingView());			
		GameMIDlet.getGameNet().connect(ip, port);	//连接服务器	
			
	}

	
	public int getRowHeight(ListComponent listCom, int index) {
		// Returns 0 when no rows were built.
		return rows != null? rows[index].getHeight() : 0;
	}


	public int getRowNum(ListComponent listCom) {
		return rows != null? rows.length : 0;
	}


	protected void pointerPressed(int x, int y) {
		// The list gets the raw screen point with zero offset first, then the base view handles
		// the same event.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
		
	}
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
		
	}
	
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	
	
	public void paintListContent(ListComponent listCom, Graphics g, int index, boolean isFocus, int x, int y, int w, int h) {
		if (rows != null) {
			rows[index].paint(g, x, y, isFocus);
		}
	}

	public String getText(TextComponent text) {
		// Labels match the server and status text components bound in init; any other label gets
		// an empty string.
		if (text.getLabel().equals("服务器")) {
			return serverName;
		} else if (text.getLabel().equals("状态")) {
			return serverStatus;
		}
		return "";
	}
	public void connectionBroken() {
		getParent().addView(new InfoDialogView(brokenTip));
		
	}
	public void connectionFail() {
		// The top view is removed only when it is a LoadingView, so a failure after the loading
		// view is already gone does not pop this view.
		if (getParent().getCurrentView() instanceof LoadingView) {//移除读取 
			getParent().removeView(getParent().getCurrentView());
		}
		getParent().addView(new InfoDialogView(failTip));

	}
	public void connectionSuccess() {
		// A successful connection starts the handshake with a version check; its reply arrives in
		// the handler's onUserVersionRes.
		GameMIDlet.getGameNet().getFactory().user_version(GameMIDlet.version);
		versionTime = System.currentTimeMillis();
	}
	
	public void release() {
		super.release();
		// Undoes both registrations made in init, so a released view no longer receives network
		// callbacks.
		EventHandlerManager.getInstance().removeHandler(handler);
		GameMIDlet.getGameNet().removeListener(this);
		Load.getInstance().clear();
		
	}
	protected void update() {
		BgEffectUtil.getInstance().update();
		super.update();
	}
	
	

}
