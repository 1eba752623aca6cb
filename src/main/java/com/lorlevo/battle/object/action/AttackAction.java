/*
 * Parses an underscore-separated attack command into an attacker id, a target id and a skill. On
 * submit it asks the battle field to play that attack.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;
import com.lorlevo.battle.object.Skill;
import com.util.text.TextUtil;

public class AttackAction extends Action{
	private static final int ATTACK = 0;
	private static final int TARGET = 1;
	private static final int CRIT = 2;
	private static final int SKILL_ID = 3;
	private static final int SKILL_NAME = 4;
	private static final int NEW_SKILL_ID = 5;
	
	private int attackId;
	private int targetId;
	private String skillName;
	private int skillId;
	private Skill skill;
	
	public AttackAction(BattleField battleField, String command){
		String[] temp = TextUtil.split(command, "_");
		for(int i=0;i<temp.length;i++){
			switch(i){
			case ATTACK:
				attackId = Integer.parseInt(temp[i]);
				break;
			case TARGET:
				targetId = Integer.parseInt(temp[i]);
				break;
			// Chooses between the attacker's crit skill and normal skill. This relies on attackId
			// having already been parsed from index 0 earlier in the same loop.
			case CRIT:
				if("1".equals(temp[i])){
					skill = battleField.getSoldier(attackId).getCritSkill();
				}else{
					skill = battleField.getSoldier(attackId).getNormalSkill();
				}
				break;
			case SKILL_ID:
				skillId = Integer.parseInt(temp[i]);
				break;
			case SKILL_NAME:
				skillName = temp[i];
				break;
			case NEW_SKILL_ID:
			}
		}
		
		// A nonzero skill id overrides the crit/normal choice. For example, 3_7_1_12 uses skill 12
		// of soldier 3 instead of its crit skill.
		if(skillId != 0){
			skill = battleField.getSkill(attackId, skillId);
		}
	}
	
	
	public void submit(BattleField battleField){
		battleField.attack(skill, attackId, targetId);
	}	
}
