/*
 * Returns a hero's equipment upgrade history as an array of text records, kept by reference and
 * null until set.
 */
package com.common.controller.common;

import framework.server.game.ControllerResponse;

/**
 * 获取武将装备升级记录Response
 */
public class EquipUpgradeInfoResponse extends ControllerResponse {
	/**
	 * 升级记录
	 */
	private String[] equipUpgradeRecords;

	public void setEquipUpgradeRecords(String[] equipUpgradeRecords) {
		this.equipUpgradeRecords = equipUpgradeRecords;
	}

	public String[] getEquipUpgradeRecords() {
		return equipUpgradeRecords;
	}

	
}
