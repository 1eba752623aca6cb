/*
 * Works out the market's buy and convert resource tips from the current resource totals. The
 * checks are static, so they can be called without a display instance.
 */
package com.lorlevo.building.view.display;

import com.common.valueObject.ResourceBean;
import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.resources.object.Resources;

public class MarketInfoDisplay extends PortBuildingInfoDisplay {
	public MarketInfoDisplay(PortBuilding building) {
		super(building);
	}

	public static boolean isCanBuyRes() {
		ResourceBean bean = Resources.getInstance().getBean();
		// For example, gold 31 with copper 9000 and copperCurrBuy 1 gives true. Gold at 30 fails
		// whatever the other values are.
		return (bean.getGold() > 30) && ((bean.getCopper()<10000&&bean.getCopperCurrBuy()>0)||(bean.getFood()<10000&&bean.getFoodCurrBuy()>0));
	}
	protected boolean isBuyResOn() {
		return isCanBuyRes();
	}

	public static boolean isCanExchangeRes() {
		ResourceBean bean = Resources.getInstance().getBean();
		// True when one of copper or food is below 10000 while the other is above 100000.
		return (bean.getCopper() < 10000 && bean.getFood() > 100000)
				|| (bean.getFood() < 10000 && bean.getCopper() > 100000);
	}
	protected boolean isExchangeResOn() {
		return isCanExchangeRes();
	}

}
