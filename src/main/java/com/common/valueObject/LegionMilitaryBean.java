/*
 * Groups a legion's military records into two arrays, one of FiefPillageMilitaryBean and one of
 * CityAttackMilitaryBean. Each array is held by reference and is null until it is set.
 */
package com.common.valueObject;

public class LegionMilitaryBean
{
	private FiefPillageMilitaryBean[] fiefPillage;     // 占地征伐
	private CityAttackMilitaryBean[]  cityAttack;        // 攻城掠地
	
	public FiefPillageMilitaryBean[] getFiefPillage()
	{
		return fiefPillage;
	}
	public void setFiefPillage(FiefPillageMilitaryBean[] fiefPillage)
	{
		this.fiefPillage = fiefPillage;
	}
	
	public CityAttackMilitaryBean[] getCityAttack()
	{
		return cityAttack;
	}
	public void setCityAttack(CityAttackMilitaryBean[] cityAttack)
	{
		this.cityAttack = cityAttack;
	}

}
