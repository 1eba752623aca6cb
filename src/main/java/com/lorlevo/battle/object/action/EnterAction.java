/*
 * Parses a soldier id, an x,y position and an optional direction code, and converts the code to an
 * animation direction. On submit it places the soldier on the field.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;
import com.util.text.TextUtil;

public class EnterAction extends Action{
	private static final int ID = 0;
	private static final int POSITION = 1;
	private static final int DIRECTION = 2;
	
	private int id;
	private int x;
	private int y;
	/**
	 * This value stays when the command has no third field or the code is unmapped (such as 0 or
	 * 9), because the inner switch has no default.
	 */
	private int direction = 1;
	
	public EnterAction(String command){	
		String[] temp = TextUtil.split(command, "_");
		for(int i=0;i<temp.length;i++){
			switch(i){
			case ID:
				id = Integer.parseInt(temp[i]);
				break;
			case POSITION:
				String[] positions = TextUtil.split(temp[i], ",");
				x = Integer.parseInt(positions[0]);
				y = Integer.parseInt(positions[1]);
				break;
			case DIRECTION:
				// For example, 5_120,80_3 gives soldier 5 at (120, 80) with animation direction 8.
				int tempDirection = Integer.parseInt(temp[i]);
				// 将指令中的方向值换算为动画方向
				switch(tempDirection){
				case 1:
					direction = 1;
					break;
				case 2:
					direction = 9;
					break;
				case 3:
					direction = 8;
					break;
				case 4:
					direction = 10;
					break;
				case 5:
					direction = 2;
					break;
				case 6:
					direction = 6;
					break;
				case 7:
					direction = 4;
					break;
				case 8:
					direction = 5;
					break;
				}
				break;
			}
		}
	}
	
	public void submit(BattleField battleField){
		battleField.enter(id, x, y, direction);
	}
	
}
