/*
 * Collects a card number and password for one chosen card value and submits the recharge. It uses
 * the game's own network request, or the platform plugin's card payment when an order id was
 * passed in. init registers a network handler and release removes it. On a response the handler
 * closes the loading view added on confirm; on success it swaps this view for a value-choosing
 * view at the same channel index and shows a tip dialog. Cancel and channel changes also swap in a
 * value-choosing view. The buttons show the strings the text input listeners store.
 */
package com.lorlevo.charge.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.recharge.RechargeResponse;
import com.common.valueObject.CardInfoBean;
import com.common.valueObject.RechargeCardBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextFieldModel;
import com.plugin.PluginCallBack;
import com.plugin.PluginFactory;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 充值界面——输入卡号密码
 */
public class ChargeInputView extends ChargeView implements ButtonModel, TextFieldModel {
	
	private final String LABEL_TEXT_DESC = "说明";
	private final String LABEL_BUTTON_CARD_NUM = "卡号";
	private final String LABEL_BUTTON_PASSWORD = "密码";
	private final String LABEL_BUTTON_CONFIRM = "确认";
	private final String LABEL_BUTTON_CANCEL = "取消";
	private final String LABEL_FIELD_DESC = "输入说明";
	
	/**
	 * 充值说明
	 */
	private String desc;
	
	/**
	 * 充值成功提示
	 */
	private String successTip;
	
	/**
	 * 卡号串
	 */
	private String cardNum = "";
	
	/**
	 * 密码串
	 */
	private String password = "";
	
	/**
	 * 充值卡信息
	 */
	private CardInfoBean bean;
	
	/**
	 * 提示
	 */
	private String cardTip;
	/**
	 * passwordTip is shown when confirm is pressed with an empty password, and inputTip is the
	 * content of the optional input description field.
	 */
	private String passwordTip;
	private String inputTip;
	
	/**
	 * 事件通知
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onRechargeRechargeRes(RechargeResponse res) {
			// The current view is removed only when it is a LoadingView, the kind confirm adds
			// before sending.
			if (getParent().getCurrentView() instanceof LoadingView) {
				getParent().removeView(getParent().getCurrentView());
			}
			// When get_ok is 1, getSuccess picks between the success path and the response's
			// failure text. Any other value shows get_errorMsg instead.
			if (res.get_ok() == 1) {
				if (res.getSuccess()) {
					// On success this view is removed, then a new choose view and a dialog with
					// successTip are added, the dialog after it.
					getParent().removeView(getInstance());
					getParent().addView(new ChargeChooseView(initIndex));
					getParent().addView(new InfoDialogView(successTip));
				} else {
					getParent().addView(new InfoDialogView(res.getFailDesc()));
				}
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	
	/**
	 * Set only by the plugin constructor. A null orderId makes confirm use the game's own recharge
	 * request instead of the plugin.
	 */
	private String name, orderId, accountName, serverId;
	private int cpId;
	private String token;
	private PluginCallBack back;
	
	public ChargeInputView(int initIndex, CardInfoBean bean) {
		super("charge_input.bin", initIndex);
		this.bean = bean;
	}
	
	public ChargeInputView(int initIndex, CardInfoBean bean, 
			String name, String orderId, String accountName, String serverId, 
			int cpId, String token, PluginCallBack back) {
		this(initIndex, bean);
		this.name = name;
		this.orderId = orderId;
		this.accountName = accountName;
		this.serverId = serverId;
		this.cpId = cpId;
		this.token = token;
		this.back = back;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		
		// 注册协议处理器
		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-charge.properties", "utf-8");
			
			desc = properties.getProperties(LABEL_FIELD_DESC);
			// With a pay amount of 30, each ${rmb} in the description becomes 30.
			desc = TextUtil.replace(desc, "${rmb}", bean.getPayNum()+"");
			successTip = properties.getProperties("充值成功");
			cardTip = properties.getProperties("卡号提示");
			passwordTip = properties.getProperties("密码提示");
			inputTip = properties.getProperties("充值说明");
			// When the plugin's getCSInfo returns text, it is appended to inputTip after a $
			// separator.
			if (PluginFactory.getPlugin().getCSInfo()!=null) {
				inputTip += "$" + PluginFactory.getPlugin().getCSInfo();
			}		
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_CARD_NUM)).setModel(this);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PASSWORD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_DESC)).setModel(this);
		// The input description field is optional in the layout, so its model is set only when
		// that component exists.
		if (ui.getComponent(LABEL_FIELD_DESC) != null) {
			((TextFieldComponent)ui.getComponent(LABEL_FIELD_DESC)).setModel(this);
		}
	}
	
	protected void release() {
		// 清除协议处理器
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)obj;
			if (LABEL_BUTTON_CONFIRM.equals(button.getLabel())) {
				// The card number is checked before the password, so with both empty only cardTip
				// is shown, and nothing is sent until both are filled.
				if (cardNum.length() == 0) {
					getParent().addView(new InfoDialogView(cardTip));
				} else if (password.length() == 0) {
					getParent().addView(new InfoDialogView(passwordTip));
				} else {
					// The LoadingView is added before either request is made; the network handler
					// removes it when a recharge response arrives.
					getParent().addView(new LoadingView());
					if (orderId == null) {
						GameMIDlet.getGameNet().getFactory().
							recharge_recharge(cardNum, password, channels[initIndex].getType(), bean.getPayNum());
					} else {
						// 与第三方交互
						int type = 0;
						// Channel types are remapped for the plugin: 1 gives 0, 3 gives 1, 2 stays
						// 2, and any other type gives 0.
						switch (channels[initIndex].getType()) {
	                    case 1:
	                        type = 0;
	                        break;
	                    case 2:
	                        type = 2;
	                        break;
	                    case 3:
	                        type = 1;
	                        break;
	                    default:
	                        type = 0;
	                        break;
	                    }
						// serverId and cpId travel as one comma-joined string. The channel's
						// callback URL and the caller's callback are passed through unchanged.
						PluginFactory.getPlugin().payByCard(type, cardNum, password, orderId, name, bean.getDesc(), 
							bean.getGold(), bean.getPayNum(), 
							accountName, token, serverId+","+cpId, 
							channels[initIndex].getPayCallBackUrl(), back);
					}
				}
			} else if (LABEL_BUTTON_CANCEL.equals(button.getLabel())) {
				// Cancel drops the entered values by replacing this view with a new choose view
				// for the same channel.
				getParent().removeView(getInstance());
				getParent().addView(new ChargeChooseView(initIndex));
			} else if (LABEL_BUTTON_CARD_NUM.equals(button.getLabel())) {
				TextInput input = TextInputFactory.getTextInput();
				// The listener writes the returned text back into cardNum, which getButtonText
				// then shows on the button. The current value is passed in as the starting text.
				input.setListener(new TextInputListener() {
					
					public void input(String text) {
						cardNum = text;
					}
				});
				input.toInput(0, 30, cardNum);
			} else if (LABEL_BUTTON_PASSWORD.equals(button.getLabel())) {
				TextInput input = TextInputFactory.getTextInput();
				// Same flow as the card number button, but the text is stored into password.
				input.setListener(new TextInputListener() {
					
					public void input(String text) {
						password = text;
					}
				});
				input.toInput(0, 30, password);
			}
		}
		super.touchAction(obj);
	}
	
	public void paintOnComponent(Component com, boolean focused, Graphics g, 
			int x, int y, int width, int height) {
		// do nothing
	}

	public String getText(TextComponent com) {
		if (LABEL_TEXT_DESC.equals(com.getLabel())) {
			return desc;
		}
		// Other text components fall back to the parent view's text.
		return super.getText(com);
	}

	protected void selectChannel(int index, RechargeCardBean _channel) {
		// Choosing another channel here leaves this view and opens the choose view at the new
		// index; the channel bean argument is not used.
		getParent().removeView(getInstance());
		getParent().addView(new ChargeChooseView(index));
	}

	public String getButtonText(ButtonComponent com) {
		// Both buttons show whatever the input listeners last stored, which is empty until the
		// first input.
		if (LABEL_BUTTON_CARD_NUM.equals(com.getLabel())) {
			return cardNum;
		}
		if (LABEL_BUTTON_PASSWORD.equals(com.getLabel())) {
			return password;
		}
				
		return null;
	}

	public String getContent(TextFieldComponent com) {
		if (com.getLabel().equals(LABEL_FIELD_DESC)) {
			return inputTip;
		}
		return null;
	}
	
}
