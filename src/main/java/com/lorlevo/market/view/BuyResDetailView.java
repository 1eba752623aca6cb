/*
 * Slider-driven panel for choosing how much of one resource to buy. It serves its own text labels
 * and slider state, and delegates every figure and the purchase itself to a BuyResDetailModel
 * supplied by the caller. init binds the named text components to this panel and caches the two
 * purchase buttons before the base class initialises. The slider then writes the chosen amount
 * through setNum, and the cost labels and buy buttons read that amount back.
 */
package com.lorlevo.market.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.SliderModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class BuyResDetailView extends SliderView implements TextModel, SliderModel {
	/**
	 * Component labels from the layout file; component lookups and touch dispatch match components
	 * by these exact strings.
	 */
	private String LABEL_TEXT_GOLD = "金";
	private String LABEL_TEXT_SILVER = "银";
	private String LABEL_TEXT_GOLD_COST = "消耗黄金";
	private String LABEL_TEXT_SILVER_COST = "消耗白银";
	private String LABEL_TEXT_BUY_PROMPT = "购买提示";
	private String LABEL_TEXT_RES_REMAIN = "可购数量";
	private String LABEL_TEXT_RES_TYPE = "资源名称";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_BUY = "充值";
	private String LABEL_BUTTON_SILVER_BUY = "白银购买";
	private String LABEL_BUTTON_GOLD_BUY = "黄金购买";
	
	private BuyResDetailModel model;
	private ButtonComponent silverButton;
	private ButtonComponent goldButton;
	/**
	 * Amount currently selected on the slider, starting at 0; it is passed to buyResource and to
	 * both cost queries.
	 */
	private long num;
	private Properties properties;
	private String title;
	private String label;
	
	/**
	 * Reference to this panel, handed to the model when a buy button is pressed.
	 */
	private BuyResDetailView instance;
	
	public BuyResDetailView(Properties properties, BuyResDetailModel model) {
		super("buy_resource_detail.bin");
		
		this.properties = properties;
		this.model = model;
		
		instance = this;
	}
	
	protected void init(UI ui, Hashtable imageHT, int width, int height) {
		// The creating view may pass its properties in; when none were passed they are loaded from
		// the language-specific market file, and a load failure is only printed.
		if(properties == null) {
			try {
				properties = Properties.create(GameMIDlet.getLanguagePath() + "ui_market.properties", "utf-8");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		title = properties.getProperties("buy_resource_detail.购买资源输入标题");
		label = properties.getProperties("buy_resource_detail.购买资源输入标签");
		
		((TextComponent)ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SILVER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_GOLD_COST)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SILVER_COST)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_BUY_PROMPT)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_RES_REMAIN)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_RES_TYPE)).setModel(this);
		
		// Cached so setNum can toggle them without a lookup; setNum dereferences them, so it
		// relies on init having run first.
		silverButton = ((ButtonComponent)ui.getComponent(LABEL_BUTTON_SILVER_BUY));
		goldButton = ((ButtonComponent)ui.getComponent(LABEL_BUTTON_GOLD_BUY));
		
		super.init(ui, imageHT, width, height);
	}
	
	/**
	 * Buttons are matched by label, and the currency is passed as isUseGold: false for the silver
	 * button, true for the gold button. The base handler runs after any match.
	 */
	protected void touchAction(Object o) {
		if(o instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent)o;
			if(bc.getLabel() != null) {
				if(bc.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if(bc.getLabel().equals(LABEL_BUTTON_BUY)) {
					getParent().addView(new ChargeChooseView(0));
				} else if(bc.getLabel().equals(LABEL_BUTTON_SILVER_BUY)) {
					model.buyResource(instance, num, false);
				} else if(bc.getLabel().equals(LABEL_BUTTON_GOLD_BUY)) {
					model.buyResource(instance, num, true);
				}
			}
		}
		super.touchAction(o);
	}
	
	/**
	 * Each label maps to one model query. The cost labels are recomputed from the current num on
	 * every call, so they follow the slider; an unknown label gets null.
	 */
	public String getText(TextComponent tc) {
		return tc.getLabel().equals(LABEL_TEXT_GOLD) ? String.valueOf(model.getOwnGold())
				: tc.getLabel().equals(LABEL_TEXT_SILVER) ? String.valueOf(model.getOwnSilver())
						: tc.getLabel().equals(LABEL_TEXT_GOLD_COST) ? String.valueOf(model.getGoldCost(num))
								: tc.getLabel().equals(LABEL_TEXT_SILVER_COST) ? String.valueOf(model.getSilverCost(num))
										: tc.getLabel().equals(LABEL_TEXT_BUY_PROMPT) ? model.getBuyPrompt()
												: tc.getLabel().equals(LABEL_TEXT_RES_REMAIN) ? String.valueOf(model.getResRemain())
														: tc.getLabel().equals(LABEL_TEXT_RES_TYPE) ? model.getBuyResType()
																: null;
	}
	
	public long getNum(SliderComponent sc) {
		return this.num;
	}

	public long getMaxNum(SliderComponent sc) {
		return model.getMaxNum();
	}

	public void setNum(long num, SliderComponent sc) {
		this.num = num;
		
		// A zero amount disables both purchase buttons, so a purchase can only be requested for a
		// non-zero amount.
		if(num == 0) {
			silverButton.setEnable(false);
			goldButton.setEnable(false);
		} else {
			silverButton.setEnable(true);
			goldButton.setEnable(true);
		}
	}

	protected String getInputTitle() {
		return title;
	}

	protected String getInputLabel() {
		return label;
	}
}
