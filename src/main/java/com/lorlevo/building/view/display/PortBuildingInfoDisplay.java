/*
 * Loads the port_tip.bin layout and shows or hides six tip components through predicate hooks.
 * Every hook returns false here, and subclasses override the ones they need. init sets visibility
 * once, and paint sets it again before each draw so the tips follow the current game state. The
 * train tip is hidden whenever the injure tip shows, and the buy-resources tip is hidden whenever
 * the exchange-resources tip shows. init must come before paint.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.player.Player;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.UI;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PortBuildingInfoDisplay implements BuildingInfoDisplay {
	private final String LABEL_COM_EXCHANGE = "可兑换";
	private final String LABEL_COM_INJURE = "伤兵满营";
	private final String LABEL_COM_EQUIP = "可强化";
	private final String LABEL_COM_TRAIN = "训练位空闲";
	private final String LABEL_COM_BUY_RESOURCES = "可购买资源";
	private final String LABEL_COM_EXCHANGE_RESOURCES = "可转换资源";
	
	private UI ui;
	protected PortBuilding building;
	private Component buyResCom;
	
	private Component exchangeCom;
	private Component injureCom;
	private Component equipCom;
	private Component trainCom;
	private Component exchangeResCom;

	public PortBuildingInfoDisplay(PortBuilding building) {
		this.building = building;
	}

	public void init(Hashtable images) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "port_tip.bin", images, PixelFontUtil
					.getBuffer());
		} catch (IOException e) {
			e.printStackTrace();
		}
		LoadUtil.LoadUIResources(ui, images);
		// Each component is looked up by its label constant, which must match a name in
		// port_tip.bin.
		exchangeCom = ui.getComponent(LABEL_COM_EXCHANGE);
		injureCom = ui.getComponent(LABEL_COM_INJURE);
		equipCom = ui.getComponent(LABEL_COM_EQUIP);
		trainCom = ui.getComponent(LABEL_COM_TRAIN);
		buyResCom= ui.getComponent(LABEL_COM_BUY_RESOURCES);
		exchangeResCom = ui.getComponent(LABEL_COM_EXCHANGE_RESOURCES);
		exchangeCom.setVisiable(isExchangeOn());
        injureCom.setVisiable(isInjureOn());
        equipCom.setVisiable(isEquipOn());
        // The hooks are called again for each use, so isInjureOn and isExchangeResOn each run
        // twice per refresh.
        trainCom.setVisiable(!isInjureOn()&&isTrainOn());
        buyResCom.setVisiable(!isExchangeResOn()&&isBuyResOn());
        exchangeResCom.setVisiable(isExchangeResOn());
	}

	protected boolean isEquipOn() {
		return false;
	}

	protected boolean isTrainOn() {
		return false;
	}
	protected boolean isBuyResOn() {
		return false;
	}
	protected boolean isExchangeResOn() {
		return false;
	}

	protected boolean isExchangeOn() {
		return false;
	}

	protected boolean isInjureOn() {
		return false;
	}

	/**
	 * Player-level gate that is true only below level 40, so 39 passes and 40 does not.
	 */
	public static boolean isPlayerLevelOn() {
		return Player.getInstance().getBean().getLevel() < 40;
	}

	/**
	 * Visibility is recomputed here, not cached from init, so a tip appears or disappears on the
	 * next frame after its condition changes.
	 */
	public void paint(Graphics g, int x, int y, FunctionBuilding hall) {
		exchangeCom.setVisiable(isExchangeOn());
        injureCom.setVisiable(isInjureOn());
        equipCom.setVisiable(isEquipOn());
        trainCom.setVisiable(!isInjureOn()&&isTrainOn());
        buyResCom.setVisiable(!isExchangeResOn()&&isBuyResOn());
        exchangeResCom.setVisiable(isExchangeResOn());
		ui.getRoot().paint(g, x, y);
	}
}
