/*
 * Builds one Effect per target position from an effect command. On submit it hands the caster id,
 * the animation name and the effect list to the battle field.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;
import com.lorlevo.battle.object.Effect;
import com.util.text.TextUtil;

public class EffectAction extends Action{
	private static final int ATTACK = 0;
	private static final int EFFECT_ID = 1;
	private static final int EFFECT_NAME = 2;
	private static final int TARGET = 3;
	
	private int attackId;	//释放者
	private String effectName;	//对应皮影动作名称
	private Effect[] effects;	//动画效果列表
	
	
	public EffectAction(BattleField battleField, String command){
		String[] temp = TextUtil.split(command, "_");
		
		int effectId = -1;
		int[][] targets = null;
		for(int i=0;i<temp.length;i++){
			switch(i){
			case ATTACK:
				attackId = Integer.parseInt(temp[i]);
				break;
			case EFFECT_ID:
				effectId = Integer.parseInt(temp[i]);
				break;
			case EFFECT_NAME:
				effectName = temp[i];
				break;
			case TARGET:
				// Targets are '-'-separated groups of comma-separated values. Only the second and
				// third values of each group are kept, as the x,y position.
				String[] positions = TextUtil.split(temp[i], "-");
				targets = new int[positions.length][2];
				for(int j=0;j<positions.length;j++){
					String[] position = TextUtil.split(positions[j], ",");
					targets[j][0] = Integer.parseInt(position[1]);
					targets[j][1] = Integer.parseInt(position[2]);
				}
				break;
			}
		}
		
		// If the command has fewer than four fields, targets stays null and this line throws
		// NullPointerException.
		effects = new Effect[targets.length];
		for(int i=0;i<effects.length;i++){
			effects[i] = battleField.getEffect(effectId, targets[i]);
		}
	}
	
	
	public void submit(BattleField battleField){
		battleField.effect(attackId, effectName, effects);
	}	
}
