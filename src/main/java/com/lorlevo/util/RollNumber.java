/*
 * Animates a displayed number from its old value to a new one over a fixed count of update calls.
 * roll starts the animation and update, called once per frame, advances the shown number; set
 * jumps there at once.
 */
package com.lorlevo.util;

public class RollNumber {

	private static final int ROLL_FRAME = 75;

	private int value;
	
	private int rollNum;
	
	private int rollCount = ROLL_FRAME;
	
	private int rate;
	
	public void set(int value) {
		this.value = value;
		this.rollNum = value;
		
		rollCount = ROLL_FRAME;
	}
	
	public void roll(int value) {
		this.rollNum = this.value;
		this.value = value;
		// Integer division makes the step truncate, e.g. rolling 0 to 100 gives a step of 1, so
		// after 75 updates the number shows 75 and the next update snaps it to 100; a gap under 75
		// gives a step of 0, so the number holds still until that snap.
		this.rate = (value - rollNum) / ROLL_FRAME;
		
		rollCount = 0;
	}
	
	public int getValue() {
		return value;
	}
	
	public int getRollNum() {
		return rollNum;
	}
	
	public void update() {
		if(rollNum != value) {
			if(rollCount < ROLL_FRAME) {
				rollNum += rate;
				rollCount++;
			} else {
				rollNum = value;
			}
		}
	}
}
