/*
 * Contract the buy-detail panel queries for its texts, slider limit, holdings and costs, and calls
 * with the chosen amount and currency to start a purchase.
 */
package com.lorlevo.market.view;

public interface BuyResDetailModel {
	public String getBuyPrompt();
	
	public String getBuyResType();
	
	public long getMaxNum();
	
	public long getResRemain();
	
	public int getOwnGold();
	
	public int getOwnSilver();
	
	public int getGoldCost(long value);
	
	public int getSilverCost(long value);
	
	public void buyResource(BuyResDetailView buyResDetailView, long value, boolean isUseGold);
}
