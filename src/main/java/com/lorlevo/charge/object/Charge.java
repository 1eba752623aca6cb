/*
 * Runs in-game purchases from start to finish. toPay stores the chosen channel, card, display name
 * and row index. It then branches on the channel's numeric type: it either shows a dialog or input
 * view, or pushes a LoadingView and sends a recharge request to the game server. The server's
 * reply reaches the ClientEventHandler built in the constructor, which reads those same stored
 * fields to call the matching plugin pay method or to show an error. Plugin results come back
 * through PluginCallBack objects, and their view work is queued with RunnableHandler.InvokeLater.
 * Login replies fill the account, server, player and card-list fields, and the platform handler
 * stores the access token; until those arrive, these fields are null in the pay calls.
 */
package com.lorlevo.charge.object;

import com.ixlaRo.EventHandlerManager;
import com.ixlaRo.plat.PlatHandlerManager;
import com.common.controller.plat.SignInResponse;
import com.common.controller.recharge.HWOrderResponse;
import com.common.controller.recharge.OrderInfoResponse;
import com.common.controller.recharge.OrderResponse;
import com.common.controller.recharge.RechargeResponse;
import com.common.controller.recharge.RechargeUrlResponse;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.CardInfoBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.RechargeCardBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.RunnableHandler;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.charge.view.ChargeInputView;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.login.view.LoginPluginView;
import com.lorlevo.login.view.LoginViewFactory;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.net.PlatEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.plugin.PluginCallBack;
import com.plugin.PluginFactory;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Singleton that holds the state of the purchase in progress. Each toPay call overwrites the
 * channel, card, name and index, so every server reply is read against the most recent selection.
 */
public class Charge {

	/**
	 * Set by toPay and passed to most plugin pay calls, to the credits and ZingMe requests, and to
	 * ChargeInputView.
	 */
	private String name;	//充值名字
	/**
	 * View stack of the screen that last called toPay or toTwPoint. Every handler and callback
	 * pushes and pops views on this stack.
	 */
	private ViewManager manager;
	
	/**
	 * Channel chosen in toPay. Its getType() decides which branch each server reply takes, and it
	 * also supplies the callback URL, the request URL and the card list.
	 */
	private RechargeCardBean channel;
	/**
	 * Index of the chosen row. The success callback uses it to rebuild ChargeChooseView at the
	 * same place, and types 6900 and 7502 use it to index channel.getBeans().
	 */
	private int channelIndex;
	
	private static Charge instance = null;
	/**
	 * Card picked in toPay. Its pay number, gold, description and consume code feed nearly every
	 * request and plugin call.
	 */
	private CardInfoBean card;
	/**
	 * Account name from the last successful login reply; most pay calls pass it as the account
	 * argument.
	 */
	private String accountName;
	/**
	 * Server id from the last successful login reply; many pay calls send it joined with cpId, as
	 * in "12,3".
	 */
	private String serverId;
	/**
	 * Set only when the login reply says no player has to be created; only the 7700 branch reads
	 * it.
	 */
	private String Playername;
	/**
	 * Card list from the last successful login reply, handed out by getBeans.
	 */
	private RechargeCardBean[] beans;
	/**
	 * Player info from login. The 7600, 9300, 9400 and 9200 branches read its level from here,
	 * while they take the name from Player's bean.
	 */
	private PlayerInfoBean player;
	/**
	 * Access token stored by the platform login handler; most plugin pay calls take it as the
	 * token argument.
	 */
	private String passToken;
	/**
	 * Time in milliseconds of the last confirmed 7300 purchase; the confirm action is the only
	 * place that writes it.
	 */
	private long chargeTime;
	/**
	 * One minute in milliseconds. With a confirm at t, a retry at t+45000 gives 45000 < 60000, so
	 * the quick-operation tip appears instead of a new purchase.
	 */
	private static final long CHARGE_INTERVAL_TIME = 60000;
	
	/**
	 * Template read from the language file. The 6900 branch replaces its ${gold} placeholder with
	 * the card's gold.
	 */
	private String gold; // 充值元宝
	private String successTip; // 充值成功
	private String chargeQuickTip; // 充值频繁操作提示
	/**
	 * Confirm-text template with ${money} and ${gold} placeholders, filled in by the 7300 dialog's
	 * getTip.
	 */
	private String twChargeConfirmFormat; // 台湾增值确认
	
	/**
	 * Builds the default callback and both event handlers, registers the handlers with the global
	 * managers, then loads cpId and the UI text. The constructor is private, so instances come
	 * only from init and getInstance.
	 */
	private Charge(){
		
		// Default callback handed to most plugin calls. fail handles a logout signal or shows an
		// error; success returns the user to the channel list.
		back = new PluginCallBack() {

			@Override
			public void fail(final String msg) {
				// The work is queued through InvokeLater, so the view changes run from
				// RunnableHandler's queue and not inside the plugin's own call.
				RunnableHandler.getInstance().InvokeLater(new Runnable() {

					@Override
					public void run() {
						// the plugin reports a logout: go back to the login screen
						if ("onLogout".equals(msg)) {
							System.out.println("onLogout--------------------------Charge");
							FuncViewManager.getInstance().setIsNeedAni(true);
							// removeAll runs before the login view is added, so the login view
							// ends up alone on the stack once the connection is closed.
							manager.removeAll();
							GameMIDlet.getGameNet().close();
							GameMIDlet.setShowPopupActivityPage(false);
							manager.addView(LoginViewFactory.createLoginView());
						} else {
							// Error path: drop a pending spinner, then show the message only if no
							// LoginPluginView is anywhere in the stack, as found by class through
							// getView.
							if (manager.getCurrentView() instanceof LoadingView) {
								manager.removeView(manager.getCurrentView());
							}
							View currView = manager.getView(LoginPluginView.class);
							if (currView == null) {
								manager.addView(new InfoDialogView(msg));
							}
						}
					}
				});
			}

			@Override
			public void success(final String info) {
				RunnableHandler.getInstance().InvokeLater(new Runnable() {

					@Override
					public void run() {
						// Unwinds from the top. Stack [..., ChargeChooseView, ChargeInputView,
						// LoadingView] loses the spinner, then the input view, and
						// ChargeChooseView is not added again. Any other top view gets a fresh
						// ChargeChooseView at channelIndex.
						if (manager.getCurrentView() instanceof LoadingView) {
							manager.removeView(manager.getCurrentView());
						}
						if (manager.getCurrentView() instanceof ChargeInputView) {
							manager.removeView(manager.getCurrentView());
						}
						if (!(manager.getCurrentView() instanceof ChargeChooseView)) {
							manager.addView(new ChargeChooseView(channelIndex));
						}
						// A null info means silent success; otherwise the message is shown on top
						// of the channel list.
						if (info != null) {
							manager.addView(new InfoDialogView(info));
						}
					}
				});
			}
		};
		
		// Receives server replies. Each recharge reply checks get_ok, then the success flag, and
		// otherwise calls the plugin with the fields stored by toPay.
		handler = new ClientEventHandler() {

			@Override
			public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
				if (res.get_ok() == 1) {
					beans=res.getRechargeCards();
					if(!res.getNeedCreatePlayer()){
				      player=res.getPlayerInfo();
					 Playername=player.getPlayerName();
					}
					
					accountName=res.getAccountName();
					serverId=res.getServerId();
					     
				}

			}
	    
			@Override
			public void onUserNewLoginRes(LoginInfoResponse res) {
				// A plain login reply carries the same data, so it reuses the create-player
				// handling.
				onUserNewCreatePlayerRes(res);
			}

			@Override
			public void onRechargeHWPayCallRes(HWOrderResponse res) {
				// The top view is popped whatever the outcome. This is the LoadingView pushed by
				// toPay for type 10001.
				manager.removeView(manager.getCurrentView());
				if (res.get_ok() != 1){
					manager.addView(new InfoDialogView(res.get_errorMsg()));
				}else{
					if(channel.getType()==10001){
						System.out.println("huaweipay--------------start");
						System.out.println("huaweipay--------------start");
						// The server's sign goes in the token slot instead of passToken, and
						// serverId and cpId are joined with a comma.
						PluginFactory.getPlugin().pay(res.getOrderId(), name, res.getFailDesc(), card.getGold(),
								card.getPayNum(), accountName, res.getSign(), serverId+","+cpId,channel.getPayCallBackUrl() ,back);
						
					}
					
				}
				
			}

			@Override
			public void onRechargeJinliPayCallRes(OrderResponse res) {
				// On success the spinner stays up; the default callback removes it when the plugin
				// reports back.
				if (res.get_ok() != 1){
					manager.removeView(manager.getCurrentView());
					manager.addView(new InfoDialogView(res.get_errorMsg()));
					
				}else{
					if(channel.getType()==9000){
						 PluginFactory.getPlugin().pay(res.getOrderId(), name, res.getFailDesc(), card.getGold(),
									card.getPayNum(), accountName, passToken, serverId+","+cpId,channel.getPayCallBackUrl() ,back);
					}
					
				}
				
			}

			@Override
			public void onRechargeVnZingMePayCallRes(RechargeUrlResponse res) {
				// A LoadingView is popped only if it is on top; other views stay untouched.
				if(manager.getCurrentView() instanceof LoadingView){
					manager.removeView(manager.getCurrentView());
				}
				if(res.get_ok() != 1){
					manager.addView(new InfoDialogView(res.get_errorMsg()));
				}else{
					if(!res.getSuccess()){
						manager.addView(new InfoDialogView(res.getFailDesc()));
					}else{
						 // The literal "7502" fills the order-id slot, the server's recharge data
						 // fills the name slot, and the consume code goes in the extra argument.
						 PluginFactory.getPlugin().pay("7502", res.getRechargeData(), card.getDesc(), card.getGold(), card.getPayNum(),  accountName, passToken, card.getConsumeCode(), channel.getPayCallBackUrl(), back);
					     
					}
				}
				
			}

			@Override
			public void onRechargeTwPointRes(OrderResponse res) {
				// On success no pay call is made here; the order id is only passed to the plugin's
				// getGameAbout.
				if(manager.getCurrentView() instanceof LoadingView){
					manager.removeView(manager.getCurrentView());
				}
				if(res.get_ok() != 1){
					manager.addView(new InfoDialogView(res.get_errorMsg()));
				}else{
					if(!res.getSuccess()){
						manager.addView(new InfoDialogView(res.getFailDesc()));
					}else{
						    PluginFactory.getPlugin().getGameAbout(res.getOrderId());
					}
				}
				
			}

			@Override
			public void onRechargeGetOrderInfoRes(OrderInfoResponse res) {
				if(res.get_ok() != 1){
					manager.removeView(manager.getCurrentView());
					manager.addView(new InfoDialogView(res.get_errorMsg()));
					
				}else{
					if(!res.getSuccess()){
						manager.removeView(manager.getCurrentView());
						manager.addView(new InfoDialogView(res.getFailDesc()));
					}
				}
				
			}

			@Override
			public void onRechargeGenUrlRes(RechargeUrlResponse res) {
				manager.removeView(manager.getCurrentView());
				if(res.get_ok() != 1){
					manager.addView(new InfoDialogView(res.get_errorMsg()));
				}else{
					if(!res.getSuccess()){
						manager.addView(new InfoDialogView(res.getFailDesc()));
					}else{
						try {
							GameMIDlet.instance.platformRequest(res.getRechargeUrl());
						} catch (ConnectionNotFoundException e) {
							e.printStackTrace();
						}
					}
				}
			}

			@Override
			public void onRechargeRechargeRes(RechargeResponse res) {
				if(res.get_ok() == 1){
					if(res.getSuccess()){
						if(channel.getType() == 7300){
                            // payBySms gets no first argument, with the service number and token,
                            // for type 7300.
                            PluginFactory.getPlugin().payBySms(null, res.getServicenum(), res.getToken(), back);   
                        }else if(channel.getType() == 6200 || channel.getType() == 6201 || channel.getType() == 6202){
                            if(channel.getType() == 6200){
                               // Type 6200 passes the token first and the pay number as text; 6201
                               // and 6202 use the full pay overload with the token as the order id
                               // and no account.
                               PluginFactory.getPlugin().payBySms(res.getToken(), null  , String.valueOf( card.getPayNum()), back);
                            }else{
                            	PluginFactory.getPlugin().pay(res.getToken(), name, card.getDesc(), card.getGold(), card.getPayNum(), null, passToken, serverId+","+cpId,channel.getPayCallBackUrl(), back);
                            }                                                    
                        }
					}else{
						if(manager.getCurrentView() instanceof LoadingView){
							manager.removeView(manager.getCurrentView());
						}
						manager.addView(new InfoDialogView(res.getFailDesc()));
					}
				}else{
					if(manager.getCurrentView() instanceof LoadingView){
						manager.removeView(manager.getCurrentView());
					}
					manager.addView(new InfoDialogView(res.get_errorMsg()));
				}
			}

			@Override
			public void onRechargeUnicomWoStorePayCallRes(OrderResponse res) {
				if(res.get_ok() != 1){
					manager.removeView(manager.getCurrentView());
					manager.addView(new InfoDialogView(res.get_errorMsg()));
				}else{
					if(!res.getSuccess())
					{
						manager.removeView(manager.getCurrentView());
						manager.addView(new InfoDialogView(res.getFailDesc()));
					}else{
						// The consume code goes in the slot where other branches send serverId and
						// cpId.
						PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
								card.getPayNum(), accountName, passToken, card.getConsumeCode(),channel.getPayCallBackUrl() ,back);
                        
					}
				}
				
			}

			@Override
			public void onRechargeVnZingCreditsRequestBillingUrlRes(RechargeUrlResponse res) {
				if(res.get_ok() == 1){
					if(res.getSuccess()){
						if(channel.getType() == 7500){
							PluginFactory.getPlugin().pay(res.getRechargeUrl(), name, card.getDesc(), card.getGold(),
									card.getPayNum(), accountName, passToken, card.getConsumeCode(),channel.getPayCallBackUrl() ,back);
							
						}
					}else{
						if(manager.getCurrentView() instanceof LoadingView){
							manager.removeView(manager.getCurrentView());
						}
						manager.addView(new InfoDialogView(res.getFailDesc()));
					}
				}else{
					if(manager.getCurrentView() instanceof LoadingView){
						manager.removeView(manager.getCurrentView());
					}
					manager.addView(new InfoDialogView(res.get_errorMsg()));
				}
			}

			@Override
			public void onRechargeOrderIdRes(final OrderResponse res) {
				if(res.get_ok() != 1){
					manager.removeView(manager.getCurrentView());
					manager.addView(new InfoDialogView(res.get_errorMsg()));
				} else {
					if(!res.getSuccess()){
						manager.removeView(manager.getCurrentView());
						manager.addView(new InfoDialogView(res.getFailDesc()));
					} else {
						// Failures above pop the top view, which is normally the LoadingView
						// pushed by toPay.
						System.out.println("Chargeorder="+res.getOrderId());
						if(channel.getType()==1000){
							
							 // Same arguments as the generic pay call, but routed through
							 // payByAlipay.
							 PluginFactory.getPlugin().payByAlipay(res.getOrderId(), name, card.getDesc(), card.getGold(),
										card.getPayNum(), accountName, passToken, serverId+","+cpId,channel.getPayCallBackUrl() ,back);
							
						}else {
							if(channel.getType() == 6200 || channel.getType() == 6201 || channel.getType() == 6202){
	                            //调用平台的计费接口
								PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
										card.getPayNum(), null, passToken, serverId+","+cpId,channel.getPayCallBackUrl() ,back);
	                        }else if(channel.getType() == 19){
							    
						}else if(channel.getType() == 7600){
						    // Types 7600, 9300, 9400 and 9200 use the overload that takes account,
						    // server id twice, player name, level and amount, with the order id in
						    // two slots. The name comes from Player's bean and the level from the
						    // stored login player.
						    String playerName=Player.getInstance().getBean().getPlayerName();
	                        PluginFactory.getPlugin().pay(accountName, serverId, serverId, playerName, player.getLevel(), card.getPayNum(), null, res.getOrderId(), res.getOrderId(), back); 
						}else if(channel.getType() == 9500){
							 PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
										card.getPayNum(), accountName, passToken, serverId+","+cpId,channel.getPayCallBackUrl() ,back);
													     
						}else if(channel.getType() == 9300){
						     String playerName=Player.getInstance().getBean().getPlayerName();
	                         PluginFactory.getPlugin().pay(accountName,serverId, serverId, playerName, player.getLevel(), card.getPayNum(), null, res.getOrderId(), res.getOrderId(), back); 
						}else if(channel.getType() == 9400){
                             String playerName=Player.getInstance().getBean().getPlayerName();
	                          PluginFactory.getPlugin().pay(accountName,serverId, serverId, playerName, player.getLevel(), card.getPayNum(), null, res.getOrderId(), res.getOrderId(), back); 
					     
						}else if(channel.getType() == 9200){
							String playerName = Player.getInstance().getBean()
									.getPlayerName();
							PluginFactory.getPlugin().pay(accountName, serverId,
									serverId, playerName, player.getLevel(),
									card.getPayNum(), null, res.getOrderId(),
									res.getOrderId(), back);
					     
						}else if(channel.getType() == 6100){
							 PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
										card.getPayNum(), accountName, passToken, card.getConsumeCode(), channel.getPayCallBackUrl(), back);
						}else if(channel.getType() == 10000){
							 // Account and server are joined with '#', as in "acc#12", and the
							 // request URL is sent instead of the callback URL.
							 PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
										card.getPayNum(),accountName+"#"+serverId , passToken, card.getConsumeCode(), channel.getRequestUrl(), back);
				     
						}else if(channel.getType() == 7700){
						    
	                         // Only the server id, Playername from login, a level of 0, the amount
	                         // and the order id are passed; the other arguments are null.
	                         PluginFactory.getPlugin().pay(null, serverId, null, Playername, 0, card.getPayNum(), null, res.getOrderId(), null, back); 
					     
						}else if(channel.getType() == 2000){
						    // This is the one branch that pops the spinner before calling the
						    // plugin.
						    if(manager.getCurrentView() instanceof LoadingView){
						    	manager.removeView(manager.getCurrentView());
						    }
						    PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
									card.getPayNum(), accountName, passToken, serverId+","+cpId,channel.getPayCallBackUrl() ,back);
						}else if(channel.getType() == 4000){
							PluginFactory.getPlugin().payByUnion(res.getOrderId(), name, card.getDesc(), card.getGold(), card.getPayNum(), accountName, passToken, serverId+","+cpId,channel.getPayCallBackUrl(), back);
			            }else if (channel.getType() == 6000){
								
							// The plugin is called only when a card is set, its consume code is
							// non-empty and a plugin exists; otherwise no call is made.
							if (card != null && card.getConsumeCode() != null && ! "".equals(card.getConsumeCode()) && PluginFactory.getPlugin() != null )
							{
							    PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(), card.getPayNum(), accountName, passToken, card.getConsumeCode(), channel.getPayCallBackUrl(), back);
							}
						 }else if(channel.getType() == 6300){//Amazon
							    
							 // Uses its own callback instead of back. fail clears the spinner and
							 // shows any message; success reports the purchase to the server.
							 PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(), card.getPayNum(), accountName, passToken, card.getConsumeCode(), channel.getPayCallBackUrl(), new PluginCallBack () {

								@Override
								public void fail(final String msg) {
							        RunnableHandler.getInstance().InvokeLater(new Runnable () {

										@Override
										public void run() {
											
											if (manager.getCurrentView() instanceof LoadingView)
											{
												manager.removeView(manager.getCurrentView());
											}
											
											if (msg != null) {
												manager.addView(new InfoDialogView(msg));
											}									
										}					
									});
			
																	}
									
								@Override
								public void success(final String info) {
									RunnableHandler.getInstance().InvokeLater(new Runnable () {
										
										@Override
										public void run() {
											
										    // The plugin result is split on "----". For "a----b",
										    // temp is ["a","b"] and both parts go to
										    // recharge_amazonPayCall; the code reads two parts
										    // without checking how many there are.
										    String[] temp = TextUtil.split(info, "----");
										    GameMIDlet.getGameNet().getFactory().recharge_amazonPayCall(temp[0], temp[1]);
											
											if (manager.getCurrentView() instanceof LoadingView)
											{
												manager.removeView(manager.getCurrentView());
											}
														
										}
									
								    });
											
								    }

							});
							    
						}else if(channel.getType() == 6500){
							
							PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
									card.getPayNum(), accountName, passToken, serverId+","+cpId,channel.getPayCallBackUrl() ,back);
							
						}else if(channel.getType() == 6600){
							
							PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
									card.getPayNum(), accountName, passToken, card.getConsumeCode(),channel.getPayCallBackUrl(), back);
							
						}else if(channel.getType() == 6900){
							
							PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
									card.getPayNum(), accountName, passToken, card.getConsumeCode(),channel.getPayCallBackUrl() ,back);
							
						}else if(channel.getType() == 6800){
							
							System.out.println("Android--------------------------------\u97e9\u56fdT_store:"+card.getPayNum());
							// Same callback shape as above, except that fail shows a fixed English
							// text instead of the plugin's message.
							PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
									card.getPayNum(), accountName, passToken, card.getConsumeCode(), channel.getPayCallBackUrl(), new PluginCallBack () {

										@Override
										public void fail(final String msg) {
									        RunnableHandler.getInstance().InvokeLater(new Runnable () {
			
										@Override
										public void run() {
											if (manager.getCurrentView() instanceof LoadingView)
											{
												manager.removeView(manager.getCurrentView());
											}
											
											if (msg != null) {
												manager.addView(new InfoDialogView("Canceled or failed"));
											}									
										}					
				});
		
							    }
							
							@Override
							public void success(final String info) {
								RunnableHandler.getInstance().InvokeLater(new Runnable () {
									
									@Override
									public void run() {
										
										if (manager.getCurrentView() instanceof LoadingView)
										{
											manager.removeView(manager.getCurrentView());
										}
										
										String[] temp = TextUtil.split(info, "----");
									    // Only the second "----" part is sent, together with the
									    // type 6800 and the order id from the server reply this
									    // callback closes over.
									    GameMIDlet.getGameNet().getFactory().recharge_paycall(6800, res.getOrderId(), temp[1]);
													
									}							
							    });
										
							}
							
						});
							
						}else if(channel.getType() == 7200){//Google PlayStore log-in account for purchasing, etc.
						    
							// Types 7200, 7400, 9301 and 7501 share one callback pattern: fail
							// shows the plugin message, and success sends both "----" parts to
							// recharge_googlePayCall.
							PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
									card.getPayNum(), accountName, passToken, card.getConsumeCode(),channel.getPayCallBackUrl() ,new PluginCallBack () {

									@Override
									public void fail(final String msg) {
										RunnableHandler.getInstance().InvokeLater(new Runnable () {
									
									@Override
									public void run() {
										
										if (manager.getCurrentView() instanceof LoadingView)
										{
											manager.removeView(manager.getCurrentView());
										}
										
										if (msg != null) {
											manager.addView(new InfoDialogView(msg));
										}									
									}					
			});
	
						    }
						
						@Override
						public void success(final String info) {
							RunnableHandler.getInstance().InvokeLater(new Runnable() {

										@Override
										public void run() {

											if (manager.getCurrentView() instanceof LoadingView)
											{
												manager.removeView(manager.getCurrentView());
											}

											String[] temp = TextUtil.split(info,
													"----");
											GameMIDlet.getGameNet().getFactory()
													.recharge_googlePayCall(
															temp[0], temp[1]);
										}

									});
								}

							});
						}
						else if(channel.getType() == 7400){
                            
                            PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
                                    card.getPayNum(), accountName, passToken, card.getConsumeCode(),channel.getPayCallBackUrl() ,new PluginCallBack () {

                                    @Override
                                    public void fail(final String msg) {
                                            RunnableHandler.getInstance().InvokeLater(new Runnable () {
                                    
                                    @Override
                                    public void run() {
                                            
                                            if (manager.getCurrentView() instanceof LoadingView)
                                            {
                                                    manager.removeView(manager.getCurrentView());
                                            }
                                            
                                            if (msg != null) {
                                                    manager.addView(new InfoDialogView(msg));
                                            }									
                                    }					
            });
    
                                }
                            
                            @Override
                            public void success(final String info) {
                                    RunnableHandler.getInstance().InvokeLater(new Runnable() {

                                                    @Override
                                                    public void run() {

                                                            if (manager.getCurrentView() instanceof LoadingView)
                                                            {
                                                                    manager.removeView(manager.getCurrentView());
                                                            }

                                                            String[] temp = TextUtil.split(info,
                                                                            "----");
                                                            GameMIDlet.getGameNet().getFactory()
                                                                            .recharge_googlePayCall(
                                                                                            temp[0], temp[1]);
                                                    }

                                            });
                                    }
                            });
                        }
							else if(channel.getType() == 9301){
                            
                            PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
                                    card.getPayNum(), accountName, passToken, card.getConsumeCode(),channel.getPayCallBackUrl() ,new PluginCallBack () {

                                    @Override
                                    public void fail(final String msg) {
                                            RunnableHandler.getInstance().InvokeLater(new Runnable () {
                                    
                                    @Override
                                    public void run() {
                                            
                                            if (manager.getCurrentView() instanceof LoadingView)
                                            {
                                                    manager.removeView(manager.getCurrentView());
                                            }
                                            
                                            if (msg != null) {
                                                    manager.addView(new InfoDialogView(msg));
                                            }									
                                    }					
            });
    
                                }
                            
                            @Override
                            public void success(final String info) {
                                    RunnableHandler.getInstance().InvokeLater(new Runnable() {

                                                    @Override
                                                    public void run() {

                                                            if (manager.getCurrentView() instanceof LoadingView)
                                                            {
                                                                    manager.removeView(manager.getCurrentView());
                                                            }

                                                            String[] temp = TextUtil.split(info,
                                                                            "----");
                                                            GameMIDlet.getGameNet().getFactory()
                                                                            .recharge_googlePayCall(
                                                                                            temp[0], temp[1]);
                                                    }

                                            });
                                    }
                            });
                        }
							else if(channel.getType() == 7501){//googlePlay2
                            
                            PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
                                    card.getPayNum(), accountName, passToken, card.getConsumeCode(),channel.getPayCallBackUrl() ,new PluginCallBack () {

                                    @Override
                                    public void fail(final String msg) {
                                            RunnableHandler.getInstance().InvokeLater(new Runnable () {
                                    
                                    @Override
                                    public void run() {
                                            
                                            if (manager.getCurrentView() instanceof LoadingView)
                                            {
                                                    manager.removeView(manager.getCurrentView());
                                            }
                                            
                                            if (msg != null) {
                                                    manager.addView(new InfoDialogView(msg));
                                            }									
                                    }					
            });
    
                                }
                            
                            @Override
                            public void success(final String info) {
                                    RunnableHandler.getInstance().InvokeLater(new Runnable() {

                                                    @Override
                                                    public void run() {

                                                            if (manager.getCurrentView() instanceof LoadingView)
                                                            {
                                                                    manager.removeView(manager.getCurrentView());
                                                            }

                                                            String[] temp = TextUtil.split(info,
                                                                            "----");
                                                            GameMIDlet.getGameNet().getFactory()
                                                                            .recharge_googlePayCall(
                                                                                            temp[0], temp[1]);
                                                    }

                                            });
                                    }
                            });
                      }else if(channel.getType() == 6700){
                        // Generic pay call with the consume code, using the default callback.
                        PluginFactory.getPlugin().pay(res.getOrderId(), name, card.getDesc(), card.getGold(),
                                card.getPayNum(), accountName, passToken, card.getConsumeCode(), channel.getPayCallBackUrl(), back);
                      }else if(channel.getRequestUrl() != null){//wap
								
								// Fallback for any other type that has a request URL: a short pay
								// overload that takes the URL and the amount as text.
								PluginFactory.getPlugin().pay(res.getOrderId(),channel.getRequestUrl() , accountName, String.valueOf(card.getPayNum()), back);
								
						}else{//Web
							
							// Pops the LoadingView and also the ChargeChooseView if it is next.
							// ChargeInputView then takes its place with the order id, account
							// details and the default callback.
							manager.removeView(manager.getCurrentView());
							if(manager.getCurrentView() instanceof ChargeChooseView){
								manager.removeView(manager.getCurrentView());
							}
                            manager.addView(new ChargeInputView(channelIndex, card, name, res.getOrderId(), accountName, serverId, cpId, passToken, back));                                                
                                //手机上进行充值，初始化充值信息
						}
							
					}
				
			    }
		    }
	     }

		};
		
		// Keeps the access token from the platform sign-in; the pay calls that follow read it as
		// passToken.
		platHandler = new PlatEventHandler() {
			
			@Override
			public void onPlatLoginRes(SignInResponse res) {
				passToken = res.getAccessToken();
			}
		};
		
		// Registration makes this object receive all client and platform events from now on.
		EventHandlerManager.getInstance().addHandler(handler);
		PlatHandlerManager.getInstance().addHandler(platHandler);
		
		// Reads cp from ip.txt under the script path, then the charge texts from the language
		// path. An IOException is printed and leaves the rest unset: cpId stays 0 and the texts
		// stay null.
		try {
			Properties ip = Properties.create(
					GameMIDlet.getScriptPath() + "ip.txt", "utf-8");
			cpId = Integer.parseInt(ip.getProperties("cp"));
			
			// 获取充值界面语言信息
			Properties prop = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-charge.properties", "utf-8");
			gold = prop.getProperties("充值名称");
			successTip = prop.getProperties("充值成功");
			chargeQuickTip = prop.getProperties("频繁操作提示");
			twChargeConfirmFormat = prop.getProperties("台湾充值确认");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Builds a new instance and replaces the stored one; the new instance registers its own
	 * handlers.
	 */
	public static void init(){
		instance = new Charge();
	}
	
	/**
	 * Creates the instance on first use if init has not run yet.
	 */
	public static Charge getInstance(){
		if (instance == null)
		{
			instance = new Charge();
		}
		return instance;
	}
	
	/**
	 * Default callback from the constructor, passed wherever a branch has no callback of its own.
	 */
	private PluginCallBack back;
	private ClientEventHandler handler;
	private PlatEventHandler platHandler;
	/**
	 * Value of cp from ip.txt. Pay calls append it after the server id, so serverId "12" and cpId
	 * 3 give "12,3".
	 */
	protected int cpId;
	
	/**
	 * Card list from the last successful login; null before any login reply.
	 */
	public RechargeCardBean[] getBeans() {
		return beans;
	}
	
	/**
	 * Only stores the view stack, so that later replies such as onRechargeTwPointRes can push and
	 * pop views on it.
	 */
	public void toTwPoint(ViewManager manager) {
         this.manager = manager;
	}
	
	/**
	 * Fields are stored before any request goes out, because the reply handlers read them when the
	 * answer arrives. Most branches push a LoadingView and then send a request; the reply goes to
	 * the matching handler method.
	 */
	public void toPay(final ChargeChooseView view, final ViewManager manager, final int index, RechargeCardBean channel, String name, final CardInfoBean card) {
		this.manager = manager;
		this.channel = channel;
		this.name = name;
		this.card = card;
		this.channelIndex = index;
		System.out.println("ChargechannelgetType"+channel.getType());
		// Type 3000 asks the server for a payment URL; onRechargeGenUrlRes opens it.
		if (channel.getType() == 3000){
			
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_genUrl(channel.getType(), card.getPayNum());
			
		}else if(channel.getType() == 1000){//Charge by alipay
			// Types 1000 and 4000, and the final else, request an order id with type 2000 instead
			// of their own number.
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(2000);
		}else if(channel.getType() == 19){
			
		}else if(channel.getType() == 2000){
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 7700){
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 9200){
			manager.addView(new LoadingView());	
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 10000){
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 9000){//金立
			manager.addView(new LoadingView());
			String payNum=String.valueOf(card.getPayNum());
			System.out.println("payNum="+payNum+"#"+"gzjinli");
			// The amount is sent as text with a fixed '#' tag, so pay number 30 is sent as "30#"
			// followed by that tag.
			GameMIDlet.getGameNet().getFactory().recharge_jinliPayCall(channel.getType(),payNum+"#"+"gzjinli");
		}else if(channel.getType() == 4000){
		    manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(2000);
		}else if(channel.getType() == 10001){//华为
			manager.addView(new LoadingView());
			// Sends the pay number with type 10001; the reply goes to onRechargeHWPayCallRes.
			GameMIDlet.getGameNet().getFactory().recharge_HWPayCall(card.getPayNum(), 10001);
		
		}else if(channel.getType() == 5000){
			
		}else if(channel.getType() == 6000){
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(6000);
		}else if(channel.getType() == 6200){
			manager.addView(new LoadingView());
			 // The consume code, an empty string, the type and the amount are sent;
			 // onRechargeRechargeRes handles the reply.
			 GameMIDlet.getGameNet().getFactory().recharge_recharge(
					 card.getConsumeCode(), "", channel.getType(), card.getPayNum());
		}else if(channel.getType() == 6201 || channel.getType() == 6202){
            manager.addView(new LoadingView());
			 GameMIDlet.getGameNet().getFactory().recharge_recharge(
					 card.getConsumeCode(), "", channel.getType(), card.getPayNum());
        }else if(channel.getType() == 6300){//Amazon
        	manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
        }else if(channel.getType() == 6500){
        	manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
        }else if(channel.getType() == 6600){
        	manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
        }else if(channel.getType() == 6900){
        	manager.addView(new LoadingView());
			
        	// The request text is built in steps: the gold template with ${gold} filled in, then
        	// "#" and the pay number, "#" and the IMEI, then ${customCode} replaced, then a fixed
        	// suffix. For template "${gold} gold", gold 100 and pay 10, this gives "100
        	// gold#10#<imei>#1.02.00". channelIndex must lie within channel.getBeans().
        	String info = TextUtil.replace(gold, "${gold}", String.valueOf(channel.getBeans()[channelIndex].getGold()));
        	info = info + "#" + String.valueOf(channel.getBeans()[channelIndex].getPayNum());
        	info = info + "#" + PluginFactory.getPlugin().getIMEI();
        	info = TextUtil.replace(info, "${customCode}", channel.getBeans()[channelIndex].getConsumeCode());
        	info = info + "#" + "1.02.00";
			GameMIDlet.getGameNet().getFactory().recharge_unicomWoStorePayCall(channel.getType(), info);
        }else if(channel.getType() == 6800){
        	manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
        }else if(channel.getType() == 7000) {
			
			// No server request: the choose view is swapped for an input view for this card.
			manager.removeView(view);
			manager.addView(new ChargeInputView(index, card));
			
		}else if(channel.getRequestUrl() != null){//wap
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 7200){//Google PlayStore log-in account for purchasing, etc.
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 7300) {
			
    		// Throttle: a new 7300 purchase within a minute of the last confirmed one only shows
    		// the quick-operation tip.
    		if (System.currentTimeMillis() - chargeTime < CHARGE_INTERVAL_TIME){
    			manager.addView(new InfoDialogView(chargeQuickTip));
    		}else{
    			manager.addView(new ConfirmDialogView(new ConfirmDialogModel() {
					
    				@Override
    				public String getTip() {
    					// Fills the template with the card's numbers, so pay number 6 and gold 60
    					// replace ${money} and ${gold}.
    					String chargeConfirm = twChargeConfirmFormat;
    					chargeConfirm = TextUtil.replace(chargeConfirm, "${money}", String.valueOf(Charge.this.card.getPayNum()));
    					chargeConfirm = TextUtil.replace(chargeConfirm, "${gold}", String.valueOf(Charge.this.card.getGold()));
    					return chargeConfirm;	
    				}
    				
    				@Override
    				public void confirmAction(ConfirmDialogView view) {
    					// The time is recorded on confirm, not when the dialog opens, so
    					// cancelling does not start the one-minute wait.
    					chargeTime = System.currentTimeMillis();
    					manager.addView(new LoadingView());
    					GameMIDlet.getGameNet().getFactory().recharge_recharge(Charge.this.card.getConsumeCode(), "", Charge.this.channel.getType(), Charge.this.card.getPayNum());
    				}
    			}));
    		}
		}else if(channel.getType() == 7400){
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 9301){
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 7500){
		    // First gets an access token from the plugin. A non-empty token leads to a billing-URL
		    // request with quantity "1"; an empty token only removes the spinner; a failure shows
		    // the plugin's message.
		    PluginFactory.getPlugin().setVnPay(false);
		    if(PluginFactory.getPlugin() != null){
		    	manager.addView(new LoadingView());
		    	PluginFactory.getPlugin().getAccessToken(new PluginCallBack() {
					
					@Override
					public void success(final String accessToken) {
						RunnableHandler.getInstance().InvokeLater(new Runnable() {
							
							@Override
							public void run() {
								
								if(accessToken != null && !"".equals(accessToken)){
									GameMIDlet.getGameNet().getFactory().recharge_VnZingCreditsRequestBillingUrl(Charge.this.channel.getType(), accessToken, Charge.this.card.getConsumeCode(), Charge.this.name, String.valueOf(Charge.this.card.getPayNum()), String.valueOf(1));
								}else{
									if(manager.getCurrentView() instanceof LoadingView ){
										manager.removeView(manager.getCurrentView());
									}
								}
							}
						});
					}
					
					@Override
					public void fail(final String msg) {
						RunnableHandler.getInstance().InvokeLater(new Runnable() {
							
							@Override
							public void run() {
								if(manager.getCurrentView() instanceof LoadingView ){
									manager.removeView(manager.getCurrentView());
								}
								if(msg != null){
									manager.addView(new InfoDialogView(msg));
								}
							}
						});
					}
				});
			}
		}else if(channel.getType() == 7501){//googlePlay2
			// Switches the plugin to this mode before requesting an order id; 7500 sets the same
			// flag to false.
			PluginFactory.getPlugin().setVnPay(true);
		    manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 7502){//VnZingMe
			manager.addView(new LoadingView());
			String payUrl =String.valueOf(channel.getBeans()[channelIndex].getPayNum());
			// The consume code, name, amount as text and a quantity of "1" go to the server; the
			// reply goes to onRechargeVnZingMePayCallRes.
			GameMIDlet.getGameNet().getFactory().recharge_VnZingMePayCall(channel.getType(), card.getConsumeCode(), name, String.valueOf(card.getPayNum()), "1");
		}else if(channel.getType() == 7600){
            manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 9300){
		    manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 9400){
            GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 9500){
		    System.out.println("channel.getType()="+channel.getType());
            manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 6100){
			
			// This branch uses a 20-second window against chargeTime.
			if(System.currentTimeMillis() - chargeTime < 20000){
				manager.addView(new InfoDialogView(chargeQuickTip));
			}else{
				manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
			}
		}else if(channel.getType() == 6700){
        	manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
        }else {
			// Unknown types fall back to an order-id request with type 2000; onRechargeOrderIdRes
			// then branches on the stored type.
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(2000);
		}
	}
	/**
	 * Server id from the last successful login reply; null before one arrives.
	 */
	public String getServerId(){
	return  serverId;
	}
	

	/**
	 * Account name from the last successful login reply; null before one arrives.
	 */
	public String getaccountName(){
		return  accountName; 
	}

}
