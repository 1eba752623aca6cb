/*
 * Adapts Plugin to the cn.uc game SDK for one Activity. Role submission, init, login and pay each
 * post their work to the main looper, so they return at once and answer later through
 * PluginCallBack. The inited flag becomes true only after SDK init succeeds, and the float-button
 * and exit paths check it, so init must finish first. Login and pay record an intermediate outcome
 * in shared fields and report it only when the SDK's UI closes.
 */
package com.plugin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class UCPlugin extends Plugin {
	/**
	 * Passed to every SDK call and finished by finishACT or by the exit dialog.
	 */
	private Activity ctx;
	/**
	 * Set only in init's success branch and never cleared, so once true it stays true.
	 */
	private boolean inited;
	/**
	 * Shared by login and pay; each resets it to false before opening the SDK UI and reads it when
	 * that UI closes.
	 */
	private boolean success;
	/**
	 * In login it keeps the last non-success message for fail; pay clears it and stores the order
	 * amount as text.
	 */
	private String message;
	
	public UCPlugin(Activity ctx) {
		this.ctx=ctx;
	}

	/**
	 * Overrides the role-data init: arguments go into JSON by position (uid as roleId, serverid as
	 * zoneId, servername as zoneName, then rolename and rolelevel). Any exception is swallowed, so
	 * the caller gets no sign of failure.
	 */
	@Override
	public void init(final boolean isTestMode, final String uid, final String serverid,
			final String servername, final String rolename, final int rolelevel) {
		new Handler(Looper.getMainLooper()).post(new Runnable(){
			@Override
			public void run() {
				try {
					JSONObject jsonExData = new JSONObject();
					jsonExData.put("roleId", uid);
					jsonExData.put("roleName", rolename);
					jsonExData.put("roleLevel", rolelevel);
					jsonExData.put("zoneId", serverid);
					jsonExData.put("zoneName", servername);
					UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
				} catch (Exception e) {
				}
			}
		});
	}

	@Override
    public boolean isInitJodoPay(){return true;}

	@Override
	public void init(final PluginCallBack back) {
		new Handler(Looper.getMainLooper()).post(new Runnable(){
			@Override
			public void run() {
				GameParamInfo param = new GameParamInfo();
				param.setCpId(0); // UC cpId
				param.setGameId(0); // UC gameId
				param.setServerId(0);
				param.setFeatureSwitch(new FeatureSwitch(true,false));
				/** 设置横竖屏显示*/
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
				/**设置login界面展现形式*/
				UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
				try {
					// Code 0 creates and then shows the float button; errors from either are only
					// logged, so init still reports success. Code -100 reports failure, and any
					// other code calls neither success nor fail.
					UCGameSDK.defaultSDK().initSDK(ctx, UCLogLevel.ERROR, false, param, new UCCallbackListener<String>() {
							@Override
							public void callback(int code, String msg) {
								switch (code) {
									case 0: // init succeeded
										try {
											UCGameSDK.defaultSDK().createFloatButton(UCPlugin.this.ctx, new UCCallbackListener<String>() {
													@Override
													public void callback(int code, String msg) {
													}
												});
										} catch (UCFloatButtonCreateException e) {
											e.printStackTrace();
										} catch (UCCallbackListenerNullException e) {
											e.printStackTrace();
										}
										try {
											UCGameSDK.defaultSDK().showFloatButton(UCPlugin.this.ctx, 100, 50, true);
										} catch (UCCallbackListenerNullException e) {
											e.printStackTrace();
										}
								 		// Set before back.success, so anything the callback starts
								 		// (exit, onDestroy) already sees the SDK as ready.
								 		inited=true;
								 		back.success(null);
										break;
									case -100: // init failed
										back.fail(msg);
										break;
								}
							}
						});
				} catch (UCCallbackListenerNullException e) {
					// If the SDK rejects the listener, the exception is only logged and back is
					// never called.
					e.printStackTrace();
				}
			}
		});
	}

	@Override
    public void setLogout(final LogoutCallBack logout) {
		try {
			// Every logout notification calls logout.logout(), whatever its code. Unlike the other
			// SDK calls, this registration runs on the caller's thread.
			UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
					@Override
					public void callback(int code, String msg) {
						logout.logout();
					}
				});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
    }

	@Override
	public void login(final PluginCallBack back) {
		new Handler(Looper.getMainLooper()).post(new Runnable(){
			@Override
			public void run() {
				success=false;
				try {
					UCGameSDK.defaultSDK().login(ctx, new UCCallbackListener<String>() {
							@Override
							public void callback(int code, String msg) {
								// The result arrives only when the login UI closes. For example,
								// code 0 followed by -600 yields success with the session id; an
								// error code followed by -600 yields fail with that error's
								// message.
								switch (code) {
									case 0: // login succeeded
										success=true;
										break;
									case -600: // login UI closed
										if(success){
											final String sid = UCGameSDK.defaultSDK().getSid();
											back.success(sid);
										} else {
											back.fail(message);
										}
										break;
									default:
										message=msg;
										break;
								}
							}
						});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void pay(final String orderId, final String name, final String desc, 
		final int gameCoin, final int rmbCoin, final String accountName, final String token,
		final String info, final String notifyUrl, final PluginCallBack back) {
		new Handler(Looper.getMainLooper()).post(new Runnable(){
			@Override
			public void run() {
				// The request carries only orderId (as the CP transaction number), rmbCoin (as
				// amount) and accountName (as role name).
				PaymentInfo param = new PaymentInfo();
				param.setRoleName(accountName);
				param.setAmount(rmbCoin);
				param.setTransactionNumCP(orderId);
				try {
					success=false;
					message=null;
					UCGameSDK.defaultSDK().pay(ctx, param, new UCCallbackListener<OrderInfo>() {
							@Override
							public void callback(int code, OrderInfo order) {
								// Code 0 then -500 gives back.success(null); closing without code
								// 0 gives back.fail(null); other codes are ignored until the UI
								// closes.
								switch (code) {
									case 0: // order placed
										success=true;
										message=String.valueOf(order.getOrderAmount());
										break;
									case -500: // payment UI closed
										if(success){
											back.success(null);
										} else {
											back.fail(null);
										}
										break;
									default:
										break;
								}
							}
						});
				} catch (UCCallbackListenerNullException e) {
					// Unlike init and login, pay reports a rejected listener to the caller.
					back.fail(e.getMessage());
					e.printStackTrace();
				}
			}
		});
	}
	
	public void finishACT() {
		super.finishACT();
		// Finishes the host Activity after the base no-op.
		ctx.finish();
	}
	@Override
    public void  startUrl(String url) {
        System.out.println("startUrl--------------"+url);
        
        Intent intent = new Intent();

        intent.setAction("android.intent.action.VIEW");

        Uri content_url = Uri.parse(url);

        intent.setData(content_url);

        // Names the stock browser activity explicitly; if that package is absent, any activity
        // that can view the link is used instead.
        intent.setClassName("com.android.browser","com.android.browser.BrowserActivity");

        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setComponent(null);
            try {
                ctx.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                // If no activity can view the link, the failure is only logged and nothing opens.
                e2.printStackTrace();
            }
        }
  }

	@Override
    public InputStream getSlashLogo(){
    	// Returns null if logo.png cannot be opened from assets; otherwise the caller gets an open
    	// stream and must close it.
    	InputStream ins = null;
		try {
			ins = ctx.getAssets().open("logo.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ins;
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Shows the float button again after a configuration change, with the same position
		// arguments init uses, but only after init succeeded.
		if(inited) {
			try {
				UCGameSDK.defaultSDK().showFloatButton(ctx, 100, 50, true);
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDestroy() {
		if(inited){
			UCGameSDK.defaultSDK().destoryFloatButton(ctx);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rv=false;
		// Back is reported as handled even when inited is false, in which case exit does nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			rv=true;
		}
		return rv;
	}

	@Override
	public void exit() {
		if (inited){
			UCGameSDK.defaultSDK().exitSDK(ctx, new UCCallbackListener<String>() {
				    @Override
				    public void callback(int statuscode, String data) {
					     // Only -702 finishes the Activity; -703 and any other status leave the
					     // game running.
					     if (-703 == statuscode) {
                        // 返回用户继续游戏
                         } else if (-702 == statuscode) {
                             // CP实现游戏退出
                             UCPlugin.this.ctx.finish();
                         }
				    }
				});
		}
	}
	
}
