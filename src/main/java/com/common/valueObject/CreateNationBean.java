/*
 * Tracks a nation being created: the nation itself, its start, protection and finish times, when
 * the next NPC attack appears, and how many NPC attacks remain.
 */
package com.common.valueObject;

public class CreateNationBean {

	private NationBean nationBean;

	private long startTime; // 国家初始化的时间

	private long protectTime; // 国家创建成功后的保护时间

	/**
	 * The explicit 0 matches the Java default, so nextNpcTime reads 0 until set, as do the other
	 * time fields.
	 */
	private long nextNpcTime = 0; // 下一次攻击玩家的npc部队出现的时间

	private long finishTime; // 国家创建或者完成的时间

	/**
	 * Has no lower bound, since setRemainNpcAttacks accepts any int, including negatives.
	 */
	private int remainNpcAttacks;

	public NationBean getNationBean() {
		return nationBean;
	}

	public void setNationBean(NationBean nationBean) {
		this.nationBean = nationBean;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getProtectTime() {
		return protectTime;
	}

	public void setProtectTime(long protectTime) {
		this.protectTime = protectTime;
	}

	public long getNextNpcTime() {
		return nextNpcTime;
	}

	public void setNextNpcTime(long nextNpcTime) {
		this.nextNpcTime = nextNpcTime;
	}

	public long getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	public int getRemainNpcAttacks() {
		return remainNpcAttacks;
	}

	public void setRemainNpcAttacks(int remainNpcAttacks) {
		this.remainNpcAttacks = remainNpcAttacks;
	}
}
