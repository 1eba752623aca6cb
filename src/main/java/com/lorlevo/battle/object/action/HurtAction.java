/*
 * Parses a hurt command naming the attacker, the HP lost, the skill and one or more targets. On
 * submit it applies the same loss to each target in order.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;
import com.lorlevo.battle.object.Skill;
import com.util.text.TextUtil;

/**
 * 攻击目标受伤指令
 *
 */
public class HurtAction extends Action{
	private static final int ATTACK = 0;
	private static final int LOST = 1;
	private static final int CRIT = 2;
	private static final int SKILL_ID = 3;
	private static final int SKILL_NAME = 4;
	private static final int TARGET = 5;
	private static final int NEW_SKILL_ID = 6;
	
	
	private int attackId;	//攻击者ID
	private Skill skill;	//攻击图标，动画效果，音效
	private int[] targetIds;
	private int[][] positions;
	private int lost;
	private String skillName;
	
	public HurtAction(BattleField battleField, String command){
		String[] temp = TextUtil.split(command, "_");
		
		// Fields are read by fixed index, so a command with fewer than six fields throws
		// ArrayIndexOutOfBoundsException.
		attackId = Integer.parseInt(temp[ATTACK]);
		lost = Integer.parseInt(temp[LOST]);
		int skillId = Integer.parseInt(temp[SKILL_ID]);
		// Each '-'-separated target is id,x,y. For example, 4,10,20-6,30,40 yields ids {4, 6} and
		// positions {10, 20} and {30, 40}.
		String[] targets = TextUtil.split(temp[TARGET], "-");
		targetIds = new int[targets.length];
		positions = new int[targets.length][2];
		for(int i=0;i<targetIds.length;i++){
			String[] params = TextUtil.split(targets[i], ",");
			targetIds[i] = Integer.parseInt(params[0]);
			positions[i][0] = Integer.parseInt(params[1]);
			positions[i][1] = Integer.parseInt(params[2]);
		}
		
		// A nonzero skill id takes precedence. The crit flag is read only when the skill id is 0.
		if(skillId != 0){
			skill = battleField.getSkill(attackId, skillId);
		}else{
			if("1".equals(temp[CRIT])){
				skill = battleField.getSoldier(attackId).getCritSkill();
			}else{
				skill = battleField.getSoldier(attackId).getNormalSkill();
			}
		}
	}
	
	public void submit(BattleField battleField){
		for(int i=0;i<targetIds.length;i++){
			battleField.hurt(attackId, skill, targetIds[i], lost);
		}
	}
	
}
