/*
 * Market tab for buying copper and food with gold or silver. It shows the player's gold and
 * silver, and how much of each resource one gold buys at the player's level, and it opens a detail
 * panel for each resource. Each detail panel gets an anonymous BuyResDetailModel whose gold cost
 * rounds up and whose silver cost is ten times the gold cost. Confirming a purchase sends the
 * request and shows a loading view. A ClientEventHandler, registered in init and removed in
 * release, keeps the resource snapshot current and closes views when the server answers.
 */
package com.lorlevo.market.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.resource.ResourceInfoResponse;
import com.common.events.ResourceUpdate;
import com.common.logic.ResourceLogic;
import com.common.valueObject.ResourceBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.market.object.ResourceViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BuyResourceView extends DefaultView implements TextFieldModel, TabModel, TextModel {
	/**
	 * Index of this tab; it is reported as the selected tab, and touches on it are ignored.
	 */
	public static final int TAB_INDEX = 0;
	
	private String LABEL_TAB = "标签";
	private String LABEL_TEXT_COPPER = "铜钱";
	private String LABEL_TEXT_FOOD = "粮食";
	private String LABEL_TEXT_GOLD = "金";
	private String LABEL_TEXT_SILVER = "银";
	private String LABEL_TEXT_DESCRIBE = "描述";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_BUY = "充值";
	private String LABEL_BUTTON_BUY_COPPER = "购买铜钱";
	private String LABEL_BUTTON_BUY_FOOD = "购买粮食";
	
	private TextFieldComponent descTextField;
	private String[] tabNames;
	
	private String describeStr;
	private String copperStr;
	private String foodStr;
	private String buyCopperPrompt;
	private String buyFoodPrompt;
	private String goldBuyCopperTmp;
	private String silverBuyCopperTmp;
	private String goldBuyFoodTmp;
	private String silverBuyFoodTmp;
	
	private Properties properties;
	
	/**
	 * Snapshot read for gold and silver, taken from Resources at construction and replaced on each
	 * ResourceUpdate event.
	 */
	private ResourceBean resourceBean;
	
	public BuyResourceView() {
		super("market_buy_resource.bin");
		resourceBean = Resources.getInstance().getBean();
	}
	
	protected void init(UI ui, Hashtable imageHT, int width, int height) {
		// Registered first so resource updates and purchase replies reach this view while it is
		// shown.
		EventHandlerManager.getInstance().addHandler(handler);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SILVER)).setModel(this);
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
		
		// All texts come from the language-specific market file, with tab names separated by
		// commas; if loading fails the error is only printed and these strings stay null.
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui_market.properties", "utf-8");
			
			tabNames = TextUtil.split(properties.getProperties("ui_market.标签"), ",");

			buyCopperPrompt = properties.getProperties("buy_resource_detail.铜钱购买提示");
			copperStr = properties.getProperties("buy_resource_detail.铜钱数标签");
			buyFoodPrompt = properties.getProperties("buy_resource_detail.粮食购买提示");
			foodStr = properties.getProperties("buy_resource_detail.粮食数标签");

			goldBuyCopperTmp = properties.getProperties("buy_resource_detail.黄金购买铜钱提示");
			silverBuyCopperTmp = properties.getProperties("buy_resource_detail.银币购买铜钱提示");
			goldBuyFoodTmp = properties.getProperties("buy_resource_detail.黄金购买粮食提示");
			silverBuyFoodTmp = properties.getProperties("buy_resource_detail.银币购买粮食提示");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected void touchAction(Object o) {
		if(o instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent)o;
			if(bc.getLabel() != null) {
				if(bc.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if(bc.getLabel().equals(LABEL_BUTTON_BUY)) {
					getParent().addView(new ChargeChooseView(0));
				} else if(bc.getLabel().equals(LABEL_BUTTON_BUY_COPPER)) {
					// The copper model uses the remaining purchasable copper, floored at 0, both
					// as the slider maximum and as the displayed remainder.
					getParent().addView(new BuyResDetailView(properties, new BuyResDetailModel() {
						public void buyResource(final BuyResDetailView buyResDetailView, final long value, final boolean isUseGold) {
							getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){

								// The loading view stays on top until the copper reply handler
								// removes the current view.
								public void confirmAction(ConfirmDialogView confirmDialogView) {
									getParent().addView(new LoadingView());
									GameMIDlet.getGameNet().getFactory().resource_buyCopper(value, isUseGold);
								}

								public String getTip() {
									// Gold is the amount divided by copper per gold, rounded up.
									// For example, 250 copper at 100 per gold gives 2 with
									// remainder 50, so 3 gold.
									String tip = null;
									if(isUseGold) {
										int gold = (int)(value / ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel()));
										if(value % ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel()) > 0) {
											gold++;
										}
										// The template's ${gold} placeholder is filled first, then
										// ${count} with the requested amount.
										tip = TextUtil.replace(goldBuyCopperTmp, "${gold}", String.valueOf(gold));
										tip = TextUtil.replace(tip, "${count}", String.valueOf(value));
									} else {
										// The silver tip uses the same rounded-up gold count
										// multiplied by 10, so the 250 copper above costs 30
										// silver.
										int gold = (int)(value / ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel()));
										if(value % ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel()) > 0) {
											gold++;
										}
										tip = TextUtil.replace(silverBuyCopperTmp, "${silver}", String.valueOf(gold * 10));
										tip = TextUtil.replace(tip, "${count}", String.valueOf(value));
									}
									return tip;
								}
								
							}));
						}

						// Same rounding as the tip, so the panel's cost label matches the
						// confirmation text.
						public int getGoldCost(long value) {
							int r = (int)(value / ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel()));
							if(value % ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel()) > 0) {
								r++;
							}
							return r;
						}

						public String getBuyPrompt() {
							return buyCopperPrompt;
						}

						public String getBuyResType() {
							return copperStr;
						}

						public int getOwnGold() {
							return resourceBean.getGold();
						}

						public int getOwnSilver() {
							return resourceBean.getSilver();
						}

						public long getResRemain() {
							return Math.max(Resources.getInstance().getBean().getCopperCurrBuy(), 0);
						}

						// Silver is derived from the rounded gold figure: 3 gold becomes 30
						// silver.
						public int getSilverCost(long value) {
							return getGoldCost(value) * 10;
						}

						public long getMaxNum() {
							return Math.max(Resources.getInstance().getBean().getCopperCurrBuy(), 0);
						}
					}));
				} else if(bc.getLabel().equals(LABEL_BUTTON_BUY_FOOD)) {
					// Food mirrors the copper branch, using the food rate, the food purchase
					// request and the remaining food limit.
					getParent().addView(new BuyResDetailView(properties, new BuyResDetailModel() {
						public void buyResource(final BuyResDetailView buyResDetailView, final long value, final boolean isUseGold) {
							getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){

								public void confirmAction(ConfirmDialogView confirmDialogView) {
									getParent().addView(new LoadingView());
									GameMIDlet.getGameNet().getFactory().resource_buyFood(value, isUseGold);
								}

								public String getTip() {
									String tip = null;
									if(isUseGold) {
										// Rounded up as for copper: 1000 food at 300 per gold is 3
										// with remainder 100, so 4 gold, or 40 silver in the
										// silver branch.
										int gold = (int)(value / ResourceLogic.oneGoldBuyFood(Player.getInstance().getBean().getLevel()));
										if(value % ResourceLogic.oneGoldBuyFood(Player.getInstance().getBean().getLevel()) > 0) {
											gold++;
										}
										tip = TextUtil.replace(goldBuyFoodTmp, "${gold}", String.valueOf(gold));
										tip = TextUtil.replace(tip, "${count}", String.valueOf(value));
									} else {
										int gold = (int)(value / ResourceLogic.oneGoldBuyFood(Player.getInstance().getBean().getLevel()));
										if(value % ResourceLogic.oneGoldBuyFood(Player.getInstance().getBean().getLevel()) > 0) {
											gold++;
										}
										tip = TextUtil.replace(silverBuyFoodTmp, "${silver}", String.valueOf(gold * 10));
										tip = TextUtil.replace(tip, "${count}", String.valueOf(value));
									}
									return tip;
								}
								
							}));
						}

						public int getGoldCost(long value) {
							int r = (int)(value / ResourceLogic.oneGoldBuyFood(Player.getInstance().getBean().getLevel()));
							if(value % ResourceLogic.oneGoldBuyFood(Player.getInstance().getBean().getLevel()) > 0) {
								r++;
							}
							return r;
						}

						public String getBuyPrompt() {
							return buyFoodPrompt;
						}

						public String getBuyResType() {
							return foodStr;
						}

						public int getOwnGold() {
							return resourceBean.getGold();
						}

						public int getOwnSilver() {
							return resourceBean.getSilver();
						}

						public long getResRemain() {
							return Math.max(Resources.getInstance().getBean().getFoodCurrBuy(), 0);
						}

						public int getSilverCost(long value) {
							return getGoldCost(value) * 10;
						}

						public long getMaxNum() {
							return Math.max(Resources.getInstance().getBean().getFoodCurrBuy(), 0);
						}
					}));
				}
			}
		}
		else if(o instanceof Tab) {
			int index = ((Tab)o).getIndex();
			if(index != TAB_INDEX){
				ResourceViewManager.getInstance().switchTo(getParent(), this, index);
			}
		}
	}
	
	/**
	 * The tab count and tab texts both come from tabNames, so they depend on init having loaded
	 * the properties.
	 */
	public int getTabNum(TabComponent tc) {
		return tabNames.length;
	}

	public int getSelectedIndex(TabComponent tc) {
		return TAB_INDEX;
	}

	public String getTabText(TabComponent tc, int index) {
		return tabNames[index];
	}

	/**
	 * No tab content is painted by this view.
	 */
	public void paintTabContent(TabComponent comp, Graphics g, int where,
			int px, int py, int w, int h) {
	}
	
	public boolean isPaintByDefault() {
		return true;
	}
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		
		super.release();
	}

	/**
	 * Only the description field is served, from describeStr; other labels get null.
	 */
	public String getContent(TextFieldComponent tfc) {
		return tfc.getLabel().equals(LABEL_TEXT_DESCRIBE) ? describeStr : null;
	}

	/**
	 * Copper and food labels show how much one gold buys at the player's current level; gold and
	 * silver come from the latest resource snapshot.
	 */
	public String getText(TextComponent tc) {
		return tc.getLabel().equals(LABEL_TEXT_COPPER) ? String.valueOf(ResourceLogic.oneGoldBuyCopper(Player.getInstance().getBean().getLevel()))
				: tc.getLabel().equals(LABEL_TEXT_FOOD) ? String.valueOf(ResourceLogic.oneGoldBuyFood(Player.getInstance().getBean().getLevel()))
						: tc.getLabel().equals(LABEL_TEXT_GOLD) ? String.valueOf(resourceBean.getGold())
								: tc.getLabel().equals(LABEL_TEXT_SILVER) ? String.valueOf(resourceBean.getSilver())
										: null;
	}
	
	/**
	 * Receives server pushes for this view while it is registered.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onResourceUpdate(ResourceUpdate rs) {
			resourceBean = rs.getResource();
		}
		
		public void onResourceBuyCopperRes(final ResourceInfoResponse res) {
			// The first removal drops the top view, which is the loading view shown on confirm. If
			// ok equals 1, the view then on top is removed as well; otherwise an InfoDialogView
			// shows the server's error message.
			getParent().removeView(getParent().getCurrentView());
			
			if(res.get_ok() == 1) {
				getParent().removeView(getParent().getCurrentView());
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onResourceBuyFoodRes(final ResourceInfoResponse res) {
			// Handled the same way as the copper reply.
			getParent().removeView(getParent().getCurrentView());
			
			if(res.get_ok() == 1) {
				getParent().removeView(getParent().getCurrentView());
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

}
