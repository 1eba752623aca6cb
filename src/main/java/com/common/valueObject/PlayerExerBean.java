/*
 * Holds three values: maxExerId, a remain count, and a recovery time stored as a long. None is
 * computed from the others, and all start at 0.
 */
package com.common.valueObject;

public class PlayerExerBean {
	private int maxExerId;
	private long recoveryTime;//恢复时间
	private int remain;

	public int getRemain() {
		return remain;
	}
	public void setRemain(int remain) {
		this.remain = remain;
	}
	public long getRecoveryTime() {
		return recoveryTime;
	}
	public void setRecoveryTime(long recoveryTime) {
		this.recoveryTime = recoveryTime;
	}
	public int getMaxExerId() {
		return maxExerId;
	}
	public void setMaxExerId(int maxExerId) {
		this.maxExerId = maxExerId;
	}
	
}
