/*
 * Runs the startup splash animation while the plugin initialises and checks for a new version,
 * then routes the player. init loads the force and advice update message templates, binds the
 * layout animation to this view and starts plugin init. The plugin callbacks record an outcome in
 * updateResult, which stays -1 until one of them runs. When the animation calls finish, it sleeps
 * in 50 ms steps until an outcome exists, then enters the login view, offers an optional update or
 * demands a forced one. Plugin init failure, or no version-check support, counts as no update.
 */
package com.lorlevo.view;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.login.view.LoginViewFactory;
import com.brinefen.component.AnimationComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.AnimationModel;
import com.plugin.LogoutCallBack;
import com.plugin.PluginCallBack;
import com.plugin.PluginFactory;
import com.plugin.VersionCheckCallBack;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * 
 * 这是游戏闪屏的界面视图
 *
 *
 */
public class SlashView extends DefaultView implements AnimationModel{
	private final String LABEL_ANI = "动画";
	public static boolean isEnterUserAgreementView = false;		//是否进入用户协议界面

	private String strongFormat;//强制更新的格式语句
	private String adviceFormat;//建议更新的格式语句
	/**
	 * -1 means unknown; the callbacks write NO_UPDATE, RECOMMAND_UPDATE or STRONG_UPDATE, and
	 * finish reads it.
	 */
	private int updateResult = -1;//更新检查的结果
	private String updateURL;//更新的地址
	private String newVersion;//新版本
	
	private final int NO_UPDATE = 0;//不需要更新
	private final int RECOMMAND_UPDATE = 1;//建议更新
	private final int STRONG_UPDATE = 2;//强制更新
	
	/**
	 * 显示闪屏的界面
	 */
	public SlashView() {
		super("slash.bin");
	}
	
	protected void touchAction(final Object obj) {
	}

	protected void init(final UI ui,final Hashtable images,final int width,final int height) {
		((AnimationComponent)ui.getComponent(LABEL_ANI)).setModel(this);
		
		try {
			// If the properties file can't be read, both formats stay null and the exception is
			// only printed.
			final Properties uiProperties = Properties.create(GameMIDlet.getLanguagePath()+ "ui_login.properties", "utf-8");
			strongFormat = uiProperties.getProperties("强制更新");
			adviceFormat = uiProperties.getProperties("建议更新");
		} catch (final IOException e) {
			e.printStackTrace();
		}
		
		//初始化插件
		PluginFactory.getPlugin().init(new PluginCallBack() {
			public void success(String info) {
				//设置注销回调
				PluginFactory.getPlugin().setLogout( new LogoutCallBack() {
					public void logout() {
						//关闭游戏
						GameMIDlet.instance.notifyDestroyed();
					}
				} );

				if(PluginFactory.getPlugin().isSupportVersionCheck())	{
					//检查版本更新
					PluginFactory.getPlugin().versionCheck( new VersionCheckCallBack() {
						public void recommandUpdate(String versionName, String url) {
							System.out.println("建议更新");
							updateResult = RECOMMAND_UPDATE;
							updateURL = url;
							newVersion = versionName;
						}
						
						public void noUpdate() {
							System.out.println("没有更新");
							updateResult = NO_UPDATE;
						}
						
						public void forceUpdate(String versionName, String url) {
							System.out.println("强制更新");
							updateResult = STRONG_UPDATE;
							updateURL = url;
							newVersion = versionName;
						}
					} );
				}	else	{
					updateResult = NO_UPDATE;
				}
			}
			
			public void fail(String info) {
				//插件初始化失败，则默认没有版本更新
				updateResult = NO_UPDATE;
			}
		} );
	}

	protected void release() {
		// Clears whatever Load.getInstance() holds when this view is released.
		Load.getInstance().clear();
	}
	
	private void enterGame()	{
		getParent().removeView( SlashView.this );
		getParent().addView( LoginViewFactory.createLoginView() );
	}

	public void finish(AnimationComponent com) {
		// finish returns only after a plugin callback has set updateResult.
		while(updateResult == -1)	{//等待更新检查的结果
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		switch(updateResult)	{	//检查更新的结果			
			case NO_UPDATE:	//没有更新
				enterGame();
				break;
			case RECOMMAND_UPDATE:	//建议更新
				// A recommendation that comes with no URL is treated like no update.
				if(updateURL == null)	{//如果没有下载URL，则不提示玩家进行更新
					enterGame();
				}	else	{
					final String tip = getUpdateTip(newVersion,false);//游戏有新版本是否前往下载
					// Confirm opens the URL through platformRequest and then exits; cancel
					// continues to the login view, so this update stays optional.
					getParent().addView( new ConfirmDialogView( new ConfirmDialogModel() {
						public String getTip() {
							return tip;
						}

						public void confirmAction(ConfirmDialogView dialog) {
							try {
								GameMIDlet.instance.platformRequest( updateURL );
							} catch (final ConnectionNotFoundException e) {
								e.printStackTrace();
							}
							
							GameMIDlet.instance.notifyDestroyed();
						}

						public void cancel(ConfirmDialogView dialog) {
							enterGame();
						}
					} ) );
				}				
				
				break;
			case STRONG_UPDATE:	//强制更新
				// Without a URL a forced update can't be offered, so the game exits at once.
				if(updateURL == null)	{//如果没有下载URL，则不提示玩家进行更新，并且游戏关闭
					GameMIDlet.instance.notifyDestroyed();
				}	else	{
					final String tip = getUpdateTip(newVersion,true);
					getParent().addView( new ConfirmDialogView( new ConfirmDialogModel() {
						public String getTip() {
							return tip;
						}

						public void confirmAction(ConfirmDialogView dialog) {
							try {
								GameMIDlet.instance.platformRequest( updateURL );
							} catch (final ConnectionNotFoundException e) {
								e.printStackTrace();
							}
							
							GameMIDlet.instance.notifyDestroyed();
						}

						public void cancel(ConfirmDialogView dialog) {
							// Declining a forced update also exits, so the player can't continue
							// without updating.
							GameMIDlet.instance.notifyDestroyed();
						}
					} ) );
				}
				
				break;
		}
	}

	protected String getUpdateTip(final String newVersion,final boolean isStrongUpdate) {
		String format = null;
		
		if(isStrongUpdate)	{	//需要强制更新
			format = strongFormat;
		}	else	{
			format = adviceFormat;
		}
		
		// Fills ${client} with a fixed literal and ${server} with the reported version; for
		// example, the template "now ${client}, new ${server}" with newVersion "1.1" gives "now "
		// plus the literal, then ", new 1.1".
		return TextUtil.replace( TextUtil.replace(format, "${client}", "1.02.00"), "${server}", newVersion);
	}
}
