/*
 * Parsed battle command that applies its effect to a BattleField when submit is called.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;

public abstract class Action{
	public abstract void submit(BattleField battleField);
}
