/*
 * One march: its id and type, departure and expected arrival times, target, the player and fief it
 * started from, the heroes taking part, and the first hero's name. firstHeroName is stored apart
 * from heroes, so nothing here keeps it equal to the first array element. The heroes array is held
 * by reference.
 */
package com.common.valueObject;

public class MarchBean
{

	private int id;				// 行军id
	private int type;				// 行军类型
	/**
	 * Both times are long values with no ordering check; any remaining-time figure has to be
	 * worked out by the caller from endTime.
	 */
	private long startTime;			// 出发时间
	private long endTime;			// 预计到达时间
	private BattleTargetBean target;
	private PlayerInfoBean startPlayer; // 出发的玩家
	private FiefInfoBean startFief; // 出发的封地
	private SimpleHeroBean[] heroes;
	private String firstHeroName;

	public FiefInfoBean getStartFief()
	{
		return startFief;
	}

	public void setStartFief(FiefInfoBean startFief)
	{
		this.startFief = startFief;
	}

	public PlayerInfoBean getStartPlayer()
	{
		return startPlayer;
	}
	
	public long getStartTime()
	{
		return startTime;
	}

	public String getFirstHeroName()
	{
		return firstHeroName;
	}

	public void setFirstHeroName(String firstHeroName)
	{
		this.firstHeroName = firstHeroName;
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public void setStartPlayer(PlayerInfoBean startPlayer)
	{
		this.startPlayer = startPlayer;
	}

	public BattleTargetBean getTarget()
	{
		return target;
	}

	public void setTarget(BattleTargetBean target)
	{
		this.target = target;
	}

	public SimpleHeroBean[] getHeroes()
	{
		return heroes;
	}

	public void setHeroes(SimpleHeroBean[] heroes)
	{
		this.heroes = heroes;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public long getEndTime()
	{
		return endTime;
	}

	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

}
