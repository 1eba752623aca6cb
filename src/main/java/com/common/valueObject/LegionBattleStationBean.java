/*
 * Describes one legion battle for display. It holds the battle id, the fief and player the attack
 * came from, the marching hero groups on both sides, both legion names, the time window, and
 * whether the viewer's own legion is the attacker. The march arrays are stored and returned by
 * reference. Changing an element after setting it therefore changes what every holder of this bean
 * sees.
 */
package com.common.valueObject;

public class LegionBattleStationBean
{
	private int battleId;
	private FiefInfoBean startFief;
	private PlayerInfoBean startPlayer; // 从哪里过来的
	private MarchHeroesBean[] attackMarches;
	private MarchHeroesBean[] defendMarches;
	private String attackLegionName;// 进攻军团名字
	private String defendLegionName;// 防守军团名字
	/**
	 * No check ties endTime to startTime; a caller that needs a span or the time left subtracts
	 * the values itself.
	 */
	private long endTime;
	private long startTime;
	/**
	 * The field is named isAttack but exposed as isAttack() and setAttack(). By bean convention,
	 * property-based tools therefore see a property named attack.
	 */
	private boolean isAttack; // 是否是本军团在攻击
	
	
	public int getBattleId()
	{
		return battleId;
	}
	public void setBattleId(int battleId)
	{
		this.battleId = battleId;
	}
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
	public void setStartPlayer(PlayerInfoBean startPlayer)
	{
		this.startPlayer = startPlayer;
	}
	public MarchHeroesBean[] getAttackMarches()
	{
		return attackMarches;
	}
	public void setAttackMarches(MarchHeroesBean[] attackMarches)
	{
		this.attackMarches = attackMarches;
	}
	public MarchHeroesBean[] getDefendMarches()
	{
		return defendMarches;
	}
	public void setDefendMarches(MarchHeroesBean[] defendMarches)
	{
		this.defendMarches = defendMarches;
	}
	public long getEndTime()
	{
		return endTime;
	}
	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}
	public long getStartTime()
	{
		return startTime;
	}
	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}
	public String getAttackLegionName()
	{
		return attackLegionName;
	}
	public void setAttackLegionName(String attackLegionName)
	{
		this.attackLegionName = attackLegionName;
	}
	public String getDefendLegionName()
	{
		return defendLegionName;
	}
	public void setDefendLegionName(String defendLegionName)
	{
		this.defendLegionName = defendLegionName;
	}
	public boolean isAttack()
	{
		return isAttack;
	}
	public void setAttack(boolean isAttack)
	{
		this.isAttack = isAttack;
	}
	
	

}
