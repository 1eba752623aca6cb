/*
 * Contract for a resource-conversion detail panel: it supplies the amount held, the slider limit
 * and the cost for an amount, and performs the conversion.
 */
package com.lorlevo.market.view;

public interface ConvertResDetailModel {
	
	void resConvert(ConvertResDetailView detailView, long value);

	long getResource();
	
	long getMaxNum();
	
	long getCost(long num);
}
