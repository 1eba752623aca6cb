/*
 * Summarises one player's marching force: hero count, total troops and the heroes themselves.
 * heroSum and troopSum are stored, not derived from the heroes array. They stay accurate only if
 * whoever calls the setters keeps them in step with that array.
 */
package com.common.valueObject;

public class MarchHeroesBean
{

	private int heroSum;
	private long troopSum;
	private PlayerInfoBean playerInfo; // 玩家
	private SimpleHeroBean[] heroes;

	public int getHeroSum()
	{
		return heroSum;
	}

	public void setHeroSum(int heroSum)
	{
		this.heroSum = heroSum;
	}

	public long getTroopSum()
	{
		return troopSum;
	}

	public void setTroopSum(long troopSum)
	{
		this.troopSum = troopSum;
	}

	public PlayerInfoBean getPlayerInfo()
	{
		return playerInfo;
	}

	public void setPlayerInfo(PlayerInfoBean playerInfo)
	{
		this.playerInfo = playerInfo;
	}

	public SimpleHeroBean[] getHeroes()
	{
		return heroes;
	}

	public void setHeroes(SimpleHeroBean[] heroes)
	{
		this.heroes = heroes;
	}

}
