/*
 * Maps a numeric command type to the matching Action subclass and hands it the raw command string.
 * Attack and hurt commands also get the battle field, because they look up the attacker's skill
 * while being built.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;

public class ActionFactory {
	private static final int ENTER = 1;
	private static final int MOVE = 2;
	private static final int ATTACK = 3;
	private static final int DEAD = 4;
	private static final int HURT = 5;
	private static final int HP = 6;
	
	
	/**
	 * 创建指令
	 * @param commandType
	 * @param command
	 * @return
	 */
	public static Action createAction(BattleField battleField, int commandType, String command){
		Action action = null;
		switch(commandType){
		case ENTER:
			action = new EnterAction(command);
			break;
		case MOVE:
			action = new MoveAction(command);
			break;
		case ATTACK:
			action = new AttackAction(battleField, command);
			break;
		case DEAD:
			action = new DeadAction(command);
			break;
		case HURT:
			action = new HurtAction(battleField, command);
			break;
		case HP:
			action = new SetHPAction(command);
			break;
		// An unknown type leaves action as null and the method returns null, so callers must check
		// the result before calling submit.
		default:
		}	
		return action;
	}	
}
