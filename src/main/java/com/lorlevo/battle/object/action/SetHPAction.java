/*
 * Reads two underscore-separated values, trimming spaces, and on submit sets the attacking and
 * defending HP on the battle field.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;
import com.util.text.TextUtil;

public class SetHPAction extends Action{
	private long attackHp;
	private long defenceHp;
	
	public SetHPAction(String command){
		String[] temp = TextUtil.split(command, "_");
		attackHp = Long.parseLong(temp[0].trim());
		defenceHp = Long.parseLong(temp[1].trim());
	}
	
	public void submit(BattleField battleField){
		battleField.setAttackHp(attackHp);
		battleField.setDefenceHp(defenceHp);
	}
}
