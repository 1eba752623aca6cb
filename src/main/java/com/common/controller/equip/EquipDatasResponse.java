/*
 * Wraps an EquipBean array in a ControllerResponse; the setter keeps the array reference as given,
 * and the getter returns it, or null if it was never set.
 */
package com.common.controller.equip;

import com.common.valueObject.EquipBean;

import framework.server.game.ControllerResponse;

public class EquipDatasResponse extends ControllerResponse 
{
	private EquipBean[] equipDatas;

	public void setEquipDatas(EquipBean[] equipDatas) 
	{
		this.equipDatas = equipDatas;
	}
	
	public EquipBean[] getEquipDatas() 
	{
		return equipDatas;
	}
	
}
