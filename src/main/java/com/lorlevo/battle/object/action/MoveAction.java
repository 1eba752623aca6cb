/*
 * Parses a move command into a soldier id, a target x,y and a duration, and asks the battle field
 * to move the soldier on submit.
 */
package com.lorlevo.battle.object.action;

import com.framework.midlet.FrameworkCanvas;
import com.lorlevo.battle.object.BattleField;
import com.util.text.TextUtil;

public class MoveAction extends Action{
	private static final int ID = 0;
	private static final int POSITION = 1;
	private static final int TIME = 2;
	
	private int id;
	private int x;
	private int y;
	private int time;
	
	public MoveAction(String command){
		String[] temp = TextUtil.split(command, "_");
		id = Integer.parseInt(temp[ID]);
		String[] position = TextUtil.split(temp[POSITION], ",");
		x = Integer.parseInt(position[0]);
		y = Integer.parseInt(position[1]);
		// Multiplies before the integer division to keep precision. For example, time 10 with rate
		// 50 gives 10*100/50 = 20.
		time = Integer.parseInt(temp[TIME])*100/FrameworkCanvas.rate;
	}
	
	public void submit(BattleField battleField){
		battleField.move(id, x, y, time);
	}
}
