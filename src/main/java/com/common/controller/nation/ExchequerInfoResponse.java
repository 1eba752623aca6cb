/*
 * Reports the exchequer's food and copper amounts as two int fields, each with its own setter and
 * getter.
 */
package com.common.controller.nation;

import framework.server.game.ControllerResponse;

public class ExchequerInfoResponse extends ControllerResponse {

	private int food;
	private int copper;
	
	public void setCopper(int copper) {
		this.copper = copper;
	}
	public int getCopper() {
		return copper;
	}
	public void setFood(int food) {
		this.food = food;
	}
	public int getFood() {
		return food;
	}
	
}
