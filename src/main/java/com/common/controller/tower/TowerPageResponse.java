/*
 * Holds the state of a tower page on a ControllerResponse: an array of TowerNpc plus a separate
 * preNpc, numeric counters and gold costs, food, copper, item and exp amounts, several boolean
 * flags, battle report strings and skip ids. Each field has one setter and one getter that store
 * and return the value as given. There are no checks and no links between fields, so the caller
 * alone decides which combination of values is consistent.
 */
package com.common.controller.tower;

import com.common.valueObject.TowerNpc;

import framework.server.game.ControllerResponse;

public class TowerPageResponse extends ControllerResponse {
	
	private TowerNpc[] towerNpcs;
	
	/**
	 * A single TowerNpc kept apart from towerNpcs; nothing here ties it to an element of that
	 * array, and it stays null unless set.
	 */
	private TowerNpc preNpc;
	
	private int historyMax;
	
	private int autoGolds;
	
	private int currId;
	private int resetGolds;
	private int reset;
	private int relife;
	
	/**
	 * Every boolean field here defaults to false if never set, and each boolean getter in this
	 * class uses the get prefix, such as getPrebattle and getPreWin, rather than is.
	 */
	private boolean prebattle;
	private boolean preWin;
	private int food;
	private int copper;
	private int item;
	private int exp;
	
	private boolean finish;
	
	private boolean addReset;
	private boolean everAddTroop;
	private boolean canAuto;
	
	/**
	 * Both arrays are kept by reference and default to null, so whoever reads them must handle a
	 * missing report or skip list.
	 */
	private String[] battleReport;
	private int[] skipIds;
	
	private int cureInjureCopper;
	
	public void setAutoGolds(int autoGolds) {
		this.autoGolds = autoGolds;
	}
	public int getAutoGolds() {
		return autoGolds;
	}
	public void setCopper(int copper) {
		this.copper = copper;
	}
	public int getCopper() {
		return copper;
	}
	public void setCureInjureCopper(int cureInjureCopper) {
		this.cureInjureCopper = cureInjureCopper;
	}
	public int getCureInjureCopper() {
		return cureInjureCopper;
	}
	public void setCurrId(int currId) {
		this.currId = currId;
	}
	public int getCurrId() {
		return currId;
	}
	public void setExp(int exp) {
		this.exp = exp;
	}
	public int getExp() {
		return exp;
	}
	public void setFood(int food) {
		this.food = food;
	}
	public int getFood() {
		return food;
	}
	public void setHistoryMax(int historyMax) {
		this.historyMax = historyMax;
	}
	public int getHistoryMax() {
		return historyMax;
	}
	public void setItem(int item) {
		this.item = item;
	}
	public int getItem() {
		return item;
	}
	public void setPreNpc(TowerNpc preNpc) {
		this.preNpc = preNpc;
	}
	public TowerNpc getPreNpc() {
		return preNpc;
	}
	
	public void setRelife(int relife) {
		this.relife = relife;
	}
	public int getRelife() {
		return relife;
	}
	public void setReset(int reset) {
		this.reset = reset;
	}
	public int getReset() {
		return reset;
	}
	public void setResetGolds(int resetGolds) {
		this.resetGolds = resetGolds;
	}
	public int getResetGolds() {
		return resetGolds;
	}
	public void setAddReset(boolean addReset) {
		this.addReset = addReset;
	}
	public boolean getAddReset() {
		return addReset;
	}
	public void setCanAuto(boolean canAuto) {
		this.canAuto = canAuto;
	}
	public boolean getCanAuto() {
		return canAuto;
	}
	public void setEverAddTroop(boolean everAddTroop) {
		this.everAddTroop = everAddTroop;
	}
	public boolean getEverAddTroop() {
		return everAddTroop;
	}
	public void setFinish(boolean finish) {
		this.finish = finish;
	}
	public boolean getFinish() {
		return finish;
	}
	public void setPreWin(boolean preWin) {
		this.preWin = preWin;
	}
	public boolean getPreWin() {
		return preWin;
	}
	
	public void setPrebattle(boolean prebattle) {
		this.prebattle = prebattle;
	}
	public boolean getPrebattle() {
		return prebattle;
	}
	public void setBattleReport(String[] battleReport) {
		this.battleReport = battleReport;
	}
	public String[] getBattleReport() {
		return battleReport;
	}
	
	public void setSkipIds(int[] skipIds) {
		this.skipIds = skipIds;
	}
	public int[] getSkipIds() {
		return skipIds;
	}
	public void setTowerNpcs(TowerNpc[] towerNpcs) {
		this.towerNpcs = towerNpcs;
	}
	public TowerNpc[] getTowerNpcs() {
		return towerNpcs;
	}
	
}
