/*
 * Runs the plugin-based login. Touching the login button shows a LoadingView and asks the plugin
 * to log in. On success, the session string is kept in sId and the inherited connectLoginServer is
 * called, after which connectAndVersionSuccess sends plat_login. The platform's sign-in reply goes
 * to a handler that is registered in init and removed in release. That handler either asks the
 * user to update, connects straight to a game server, or opens a ServerListView. Plugin callbacks
 * do not act at once; they put a Runnable in the inherited task field.
 */
package com.lorlevo.login.view;

import com.common.controller.plat.SignInResponse;
import com.common.valueObject.ServerBean;
import com.ixlaRo.plat.PlatHandlerManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.net.PlatEventHandler;
import com.lorlevo.util.RmsUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.plugin.Plugin;
import com.plugin.PluginCallBack;
import com.plugin.PluginFactory;
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

public class LoginPluginView extends LoginServerView implements
		TextModel {
	
	/**
	 * This holds the info string from the plugin's success callback, and connectAndVersionSuccess
	 * sends it as the login identifiers.
	 */
	private String sId;

	private final String	LABEL_TEXT_VERSION		= "版本号";
	private final String	LABEL_BUTTON_LOGIN		= "登陆";

	public LoginPluginView() {
		super("login_plugin.bin");
	}
	
	private PlatEventHandler handler = new PlatEventHandler( ) {
		
		public void onPlatLoginRes(final SignInResponse res) {
	    	// When an update is required, only the confirmation dialog is shown, and the early
	    	// return skips all of the login handling below it.
	    	if ( res.getUpdateVersion() ) {
				getParent().addView( new ConfirmDialogView( new ConfirmDialogModel( ) {
					
					public String getTip() {
						return "发现新版本，需更新后才能继续游戏！是否立即更新？";
					}
					
					public void cancel(ConfirmDialogView dialog) {
						if (getParent().getCurrentView() instanceof LoadingView) {
							getParent().removeView(getParent().getCurrentView());
						}
			
						return ;
					}			
					
					public void confirmAction(ConfirmDialogView view) {
						PluginFactory.getPlugin().startUrl(res.getNewApkUrl());
						PluginFactory.getPlugin().finishACT();
						if (getParent().getCurrentView() instanceof LoadingView) {
							getParent().removeView(getParent().getCurrentView());
						}			
					}
				} ) );
	    		
	    		return ;
	    	}

			if ( getParent().getCurrentView() instanceof LoadingView ) {
				getParent().removeView( getParent().getCurrentView() );
			}
			
			// A value of 1 from get_ok() means success; any other value shows get_errorMsg() in an
			// InfoDialogView.
			if ( res.get_ok() == 1 ) {
				RmsUtil.saveSystem();
				
				boolean skipServerList = false;
				
				ServerBean serverBean = null;
				// The server list is skipped only when there is no last server and the first
				// listed server exists with a status other than 1 or 2. For example, a first
				// server with status 0 connects directly, while status 2 opens ServerListView.
				if(res.getLastServer()==null && res.getServers()!=null){
					
				   if(res.getServers().length>=1){
					   serverBean =  res.getServers()[0];
					   if(serverBean!= null &&
							   serverBean.getStatus()!=2&&
							   serverBean.getStatus()!=1){
						   skipServerList = true;
					   }
				   }
				   else if(res.getServers().length>=2){
					   serverBean =  res.getServers()[1];
					   if(serverBean!= null &&
							   serverBean.getStatus()!=2&&
							   serverBean.getStatus()!=1){
						   skipServerList = true;
					   }
				   }
				}
				
				if( skipServerList ) {
					setFastLoginData(res);
					setFastLoginData(serverBean);
					
					String connectIP = serverBean.getIp();
					int connectPort = serverBean.getPort();
					com.plugin.Plugin plugin = com.plugin.PluginFactory.getPlugin();
				    // When the plugin names a server, only the host part of its "host:port" string
				    // replaces the IP; the port still comes from serverBean.
				    if(plugin.isSpecifyServer()){
				       String tempIp[] = TextUtil.split(plugin.getServerIp(), ":");
				       connectIP = tempIp[0];
				       System.out.println("到指定的服务器，"+connectIP+":"+connectPort);
				    }
				    getParent().addView( new LoadingView() );
					connectGameServer(connectIP, connectPort );
				} else {
					// This removes the current view before the server list is shown, then closes
					// the login connection because the list takes over from here.
					getParent().removeView( getParent().getCurrentView() );
					getParent().addView( new ServerListView( res.getServers(), res.getLastServer(), res.getAccount(), res.getNickname(), res.getPassToken(),res.getTest() ) );
					
					GameMIDlet.getLoginNet().close();
				}
				
				//给SDK传入帐户信息
				PluginFactory.getPlugin().setGameSDKDate(res.getAccount(), res.getNickname());
			}else {
				System.out.println("登陆服务器失败，"+res.get_errorMsg());
				getParent().addView( new InfoDialogView( res.get_errorMsg() ) );
			}
		}
	};
	
	private void login() {
		PluginFactory.getPlugin().login(new PluginCallBack() {
			public void success(final String info) {
				task = new Runnable( ) {
					public void run() {
						sId = info;
						Plugin plugin = PluginFactory.getPlugin();
						// The plugin's server string must have the form "host:port", because the
						// port is parsed from the second piece.
						if(plugin.isSpecifyServer()){
							System.out.println("到指定的服务器，"+plugin.getServerIp());
							String tempIp[] = TextUtil.split(plugin.getServerIp(), ":");
							ip = tempIp[0];
							port = Integer.parseInt(tempIp[1]);
						}
						connectLoginServer();
					}
				};
			}
			
			public void fail(final String msg) {
				task = new Runnable( ) {
					public void run() {
						// The "onLogout" message resets the whole UI, closes the game connection
						// and shows a fresh login view; any other failure message is shown in a
						// dialog.
						if(msg.equals("onLogout")){
							System.out.println("onLogout--------------------------login");
							FuncViewManager.getInstance().setIsNeedAni(true);
							getParent().removeAll();
							GameMIDlet.getGameNet().close();
							GameMIDlet.setShowPopupActivityPage(false);
						    getParent().addView(LoginViewFactory.createLoginView());
						}else{
							if ( getParent().getCurrentView( ) instanceof LoadingView ) {
								getParent().removeView( getParent().getCurrentView( ) );
							}
							getParent().addView( new InfoDialogView(msg) );
						}
					}
				};
			}
		});
	}
	
	protected void touchAction( Object obj ) {
		if ( obj instanceof Component && LABEL_BUTTON_LOGIN.equals( ( (Component)obj ).getLabel() )) {
			getParent().addView( new LoadingView() );
			// After 2000 ms the timer removes the LoadingView if it is still on top, whether or
			// not the plugin has answered.
			Timer timer = new Timer(  );
    		timer.schedule( new TimerTask(  ) {
    			public void run() {
    				System.out.println("login---------------removeloadinView");
    				if ( getParent().getCurrentView( ) instanceof LoadingView ) {
    					getParent().removeView( getParent().getCurrentView( ) );
    				}
    			}
    		}, 2000 );
    		login();
		}
	}

	protected void init(UI ui, Hashtable images, int screenWidth,int screenHeight) {
		super.init(ui,images,screenWidth,screenHeight);
		
		// The handler has to be registered here so that sign-in replies reach this view, and
		// release unregisters it.
		PlatHandlerManager.getInstance().addHandler( handler );
		
		( (TextComponent)ui.getComponent( LABEL_TEXT_VERSION ) ).setModel( this );
	}
	
	protected void release() {
		PlatHandlerManager.getInstance().removeHandler( handler );
		
		super.release();
	}

	public String getText( TextComponent component ) {
		if ( component.getLabel( ).equals( LABEL_TEXT_VERSION ) ) {
			return "1.02.00";
		}

		return null;
	}
	
	protected void connectAndVersionSuccess(){
		// When the plugin supports old and new accounts, the first argument becomes sId with
		// "#azOld" appended; otherwise sId is passed for both arguments.
		if(PluginFactory.getPlugin().isSupportNewOldAccount()){
			GameMIDlet.getLoginNet().getFactory().plat_login(sId+"#azOld", sId, GameMIDlet.version, cpId, phoneType);
		}
		else{
			GameMIDlet.getLoginNet().getFactory().plat_login(sId, sId, GameMIDlet.version, cpId, phoneType);
		}
	}
}
