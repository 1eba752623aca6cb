package com.lorlevo.battle.object;

import com.framework.midlet.FrameworkCanvas;
import com.bralavio.animation.AnimationGroupData;
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

public class ActionControl {
	private static final String HPsRegex = ":";
	private static final String fighterGroupRegex = ":";
	private static final String fightersRegex = "!";
	private static final String groupsRegex = "|";

	/**
	 * These are script line indexes. The switch compares the loop counter against them, so a
	 * line's meaning comes only from its position.
	 */
	private final int INIT = 1;
	private final int LOST = 2;
	private final int RESULT = 3;
	private final int BONUS = 4;
	private final int ITEM = 5;
	private final int ATTACK = 6;
	private final int DEFENCE = 7;
	private final int HP = 8;

	private int timeCount;
	private Vector groups = new Vector();
	private BattleField field;
	
	public ActionControl(AnimationGroupData data, Hashtable textures, String actionData, BattleField field) {
		this.field = field;
		try {
			String[] datas = TextUtil.split(actionData,"\r\n");
			for(int i = 1; i < datas.length; i ++) {
				try {
				switch (i) {
					case INIT:
						field.setInitData(datas[i]);
						break;
						
					case LOST:
						field.setLostData(datas[i]);
						break;
						
					case RESULT:
						field.getResult().setResult(datas[i]);
						break;
						
					case BONUS:
						field.getResult().setBonus(datas[i]);
						break;
						
					case ITEM:
						field.getResult().setItems(datas[i]);
						break;
						
					case ATTACK:
					case DEFENCE: {
						boolean isAttack;
						if (i == DEFENCE) {
							isAttack = false;
                        } else {
                        	isAttack = true;
                        }
						// Fighters are separated by "!" and each has the form
						// "fighter:soldier|soldier". An entry without a colon is skipped. Each
						// soldier is registered with its fighter, with the field and in the hero
						// results.
						String[] subDatas = TextUtil.split(datas[i],fightersRegex);
						for(int j = 0; j < subDatas.length; j ++) {
							String[] data3 = TextUtil.split(subDatas[j], fighterGroupRegex);
							if (data3.length > 1) {
								Fighter fighter = new Fighter(isAttack, data3[0]);
								String[] subDatas3 = TextUtil.split(data3[1], groupsRegex);
								for(int k = 0; k < subDatas3.length; k ++) {
									Soldier soldier = SoldierFactory.createSoldier(data,textures,field, fighter, subDatas3[k]);
									fighter.add(soldier);
									field.addSoldier(soldier);
									field.getResult().getHeros().addElement(new BattleHeroResult(isAttack, fighter.getName(), subDatas3[k]));
								}
							}
						}

						break;
					}
					
					case HP: {
						String[] hps = TextUtil.split(datas[i], HPsRegex);
						// Expects "attackMax:defenceMax"; a missing part or a non-numeric part
						// throws, and the catch below skips only this line.
						field.setAttackMaxHp(Long.parseLong(hps[0]));
						field.setDefenceMaxHp(Long.parseLong(hps[1]));
						break;
					}
						
					default:
						groups.addElement(new ActionGroup(field, datas[i]));	
				}
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public boolean update() {
		boolean endFlag = false;

		// timeCount is reset only when the queue empties, so each group's time counts frames from
		// the start of playback, not from the previous group. At most one group fires per call.
		timeCount ++;
		if (groups.isEmpty() == false) {
			ActionGroup group = (ActionGroup)groups.firstElement();
			if (timeCount >= group.getTime()) {
				group.submit(field);
				groups.removeElement(group);
			}
			
			if (groups.isEmpty()) {
				timeCount = 0;
			}
		} else {	//播放完毕
			// Playback ends this many calls after the last group fired; with FrameworkCanvas.rate
			// 50 that is 20 calls.
			if (timeCount >= (1000 / FrameworkCanvas.rate)) {
				endFlag = true;
			}
		}

		return endFlag;
	}
}
