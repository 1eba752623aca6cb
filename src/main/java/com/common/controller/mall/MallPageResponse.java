/*
 * Holds the mall items for a mall page; the setter keeps the given array reference as is.
 */
package com.common.controller.mall;

import com.common.valueObject.MallItemBean;

import framework.server.game.ControllerResponse;

public class MallPageResponse extends ControllerResponse {

	private MallItemBean mallItems[];

	public void setMallItems(MallItemBean[] mallItems) {
		this.mallItems = mallItems;
	}

	public MallItemBean[] getMallItems() {
		return mallItems;
	}
	
}
