/*
 * Holds one timed batch of actions parsed from a script line and applies them together when
 * ActionControl reaches its frame.
 */
package com.lorlevo.battle.object;

import com.framework.midlet.FrameworkCanvas;
import com.lorlevo.battle.object.action.Action;
import com.lorlevo.battle.object.action.ActionFactory;
import com.util.text.TextUtil;

import java.util.Vector;

public class ActionGroup {
	private int time;
	private Vector actions = new Vector();
	
	public ActionGroup(BattleField field, String str) {
		String[] strs = TextUtil.split(str, ":");
		// The first field is scaled to frames: "30" with rate 50 gives 60. Each later colon
		// section passes its index to ActionFactory as the action kind, so empty sections are
		// skipped but still keep the numbering.
		time = Integer.parseInt(strs[0]) * 100 / FrameworkCanvas.rate;
		for(int i = 1; i < strs.length; i ++) {
			if (strs[i].length() > 0) {
				String[] actionsStr = TextUtil.split(strs[i], "|");
				for(int j = 0; j < actionsStr.length; j ++) {
					if (actionsStr[j].length() > 0) {
						this.actions.addElement(ActionFactory.createAction(field, i, actionsStr[j]));
					}
				}
			}
		}
	}
	
	public int getTime() {
		return time;
	}

	public void submit(BattleField field) {
		for(int i = 0; i < this.actions.size(); i ++) {
			Action action = (Action)this.actions.elementAt(i);
			action.submit(field);
		}
	}
}
