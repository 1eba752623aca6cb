/*
 * Shows the nation's daily copper and food and the player's gold, and opens a dialog for quick
 * gold donations. init binds five texts to getText and registers a handler that swaps in new
 * resource and nation beans when the server sends them, so the text shown afterwards uses the new
 * values. The contribute button builds a NationDonateNumModel whose limit and prestige come from
 * the gold-to-copper rate for the player's level. release removes the handler.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.NationInfoResponse;
import com.common.events.ResourceUpdate;
import com.common.logic.ResourceLogic;
import com.common.valueObject.NationBean;
import com.common.valueObject.ResourceBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class NationQuickView extends DefaultView implements TextModel {
	
	/**
	 * Replaced only by a successful fast donate response.
	 */
	private NationBean nationBean;
	private ResourceBean resourceBean;
	private String des;
	private String goldName;
	
	private final String LABEL_TEXT_COIN = "铜钱";
	private final String LABEL_TEXT_FOOD = "粮食";
	private final String LABEL_TEXT_GOLD = "黄金";
	private final String LABEL_TEXT_GOLD_SELF = "可捐黄金";
	private final String LABEL_TEXT_DES = "说明";
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_CONTRIBUTE = "捐献";

	private ClientEventHandler handler = new ClientEventHandler() {
		
		@Override
		public void onResourceUpdate(ResourceUpdate event) {
			// Stored so the gold text and the donation model read the new gold without the view
			// being rebuilt.
			resourceBean = event.getResource();
		}
		
		@Override
		public void onNationFastDonateResourcesRes(NationInfoResponse res) {
			if(res.get_ok() == 1) {
				nationBean = res.getNation();
			}
		}
	};
	
	public NationQuickView(NationBean nationBean, ResourceBean resourceBean) {
		super("nation_quick.bin");
		this.nationBean = nationBean;
		this.resourceBean = resourceBean;
		
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel()!=null) {
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if(button.getLabel().equals(LABEL_BUTTON_CONTRIBUTE)) {
					getParent().addView(new NationDonateNumView(new NationDonateNumModel() {
						
						public long getNationPrestige(NationDonateNumView view, long num) {
							// One unit of num is one gold; at a rate of 100 copper per gold, 25
							// gold is 2500 copper, giving 2500/1000 = 2 prestige, and integer
							// division drops the remainder. A negative product is clamped to 0.
							long gold = num;
							long copper = Math.max(gold*ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel()),0);
							return copper/1000;
						}
						
						public String getTypeName(NationDonateNumView view) {
							return goldName;
						}
						
						public long getResourceNum(NationDonateNumView view) {
							return resourceBean.getGold();
						}
						
						public void donate(NationDonateNumView view, long num) {
							// The nation bean shown here is refreshed later by
							// onNationFastDonateResourcesRes, not by this call.
							GameMIDlet.getGameNet().getFactory().nation_fastDonateResources((int)num);
						}
						
						public long getMaxNum(NationDonateNumView view) {
							// The cap is the gold that the nation's daily copper amounts to,
							// limited by the player's gold and never below 0; 50000 copper at 100
							// per gold gives 500, so with 300 gold the cap is 300.
							return Math.max(Math.min(nationBean.getDayCopper()/ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel()), resourceBean.getGold()),0);
						}
					}));
				}
			}
		}
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		((TextComponent) ui.getComponent(LABEL_TEXT_COIN)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_GOLD_SELF)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DES)).setModel(this);
		
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties properties = Properties.create(new StringBuffer().append(GameMIDlet.getLanguagePath()).append("ui-nation.properties").toString(), "utf-8");
			des = properties.getProperties("nation_quick.说明");
			// ${copper} in the description is replaced by the copper that one gold buys at the
			// player's current level.
			des = TextUtil.replace(des, "${copper}", String.valueOf(ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel())));
			goldName = properties.getProperties("nation_quick.黄金");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public String getText(TextComponent component) {
		// Each label maps to one value; the donatable gold uses the same formula as getMaxNum, and
		// an unknown label yields null.
		return component.getLabel().equals(LABEL_TEXT_COIN) ? String.valueOf(nationBean.getDayCopper()): 
				component.getLabel().equals(LABEL_TEXT_FOOD) ? String.valueOf(nationBean.getDayFood()) : 
					component.getLabel().equals(LABEL_TEXT_GOLD) ? String.valueOf(resourceBean.getGold()) : 
						component.getLabel().equals(LABEL_TEXT_GOLD_SELF) ?String.valueOf(Math.max(Math.min(nationBean.getDayCopper()/ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel()), resourceBean.getGold()),0)) :
							component.getLabel().equals(LABEL_TEXT_DES) ? des : null;
	}

	protected void release() {
		// Removed before the parent's release runs, so later events are no longer handled here.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

}
