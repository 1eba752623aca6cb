/*
 * Snapshot of an ongoing battle. It holds the battle's id, start and end times, origin fief and
 * player, target, first hero name, and the attacking and defending march arrays.
 */
package com.common.valueObject;

/**
 * 战斗中
 */
public class BattleStationBean {

	/**
	 * startTime and endTime are stored as given, and nothing here checks that the end comes after
	 * the start.
	 */
	private long startTime;

	private long endTime;

	private FiefInfoBean startFief;

	private PlayerInfoBean startPlayer;

	private BattleTargetBean target;
	
	private int id;
	
	/**
	 * Set separately from the marches, so nothing ties it to the first attacking march.
	 */
	private String firstHeroName;

	/**
	 * The setters keep the array reference and the getters return it, so changing an element later
	 * also changes what this bean holds.
	 */
	private MarchHeroesBean[] attackMarches;

	private MarchHeroesBean[] defendMarches;

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public FiefInfoBean getStartFief() {
		return startFief;
	}

	public void setStartFief(FiefInfoBean startFief) {
		this.startFief = startFief;
	}

	public PlayerInfoBean getStartPlayer() {
		return startPlayer;
	}

	public void setStartPlayer(PlayerInfoBean startPlayer) {
		this.startPlayer = startPlayer;
	}

	public BattleTargetBean getTarget() {
		return target;
	}
	
	public String getFirstHeroName() {
		return firstHeroName;
	}

	public void setFirstHeroName(String firstHeroName) {
		this.firstHeroName = firstHeroName;
	}

	public void setTarget(BattleTargetBean target) {
		this.target = target;
	}

	public MarchHeroesBean[] getAttackMarches() {
		return attackMarches;
	}

	public void setAttackMarches(MarchHeroesBean[] attackMarches) {
		this.attackMarches = attackMarches;
	}

	public MarchHeroesBean[] getDefendMarches() {
		return defendMarches;
	}

	public void setDefendMarches(MarchHeroesBean[] defendMarches) {
		this.defendMarches = defendMarches;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
