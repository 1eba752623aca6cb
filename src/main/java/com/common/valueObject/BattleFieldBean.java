/*
 * Groups a battle's starting fief and player with its target. BattleTargetBean holds the target's
 * possible kinds, so this class only links the three parts.
 */
package com.common.valueObject;

public class BattleFieldBean {

	private FiefInfoBean startFief;

	private PlayerInfoBean startPlayer;

	private BattleTargetBean target;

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

	public void setTarget(BattleTargetBean target) {
		this.target = target;
	}

}
