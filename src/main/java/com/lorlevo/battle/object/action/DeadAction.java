/*
 * Parses an underscore-separated id and count, leaving any missing field at 0, and passes both to
 * the battle field's dead handler on submit.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;
import com.util.text.TextUtil;

public class DeadAction extends Action{
	private static final int ID = 0;
	private static final int NUM = 1;
	
	private int id;
	private int num;
	
	public DeadAction(String command){	
		String[] temp = TextUtil.split(command, "_");
		for(int i=0;i<temp.length;i++){
			switch(i){
			case ID:
				id = Integer.parseInt(temp[i]);
				break;
			case NUM:
				num = Integer.parseInt(temp[i]);
				break;
			}
		}
	}
	
	public void submit(BattleField battleField){
		battleField.dead(id, num);
	}
}
