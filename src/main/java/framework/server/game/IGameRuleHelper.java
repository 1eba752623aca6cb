/*
 * Each of the five methods takes one row of its own table as separate int and String arguments and
 * returns nothing.
 */
package framework.server.game;

/**
 * Receives the rule tables GameRuleData registers, one call per row.
 */
public interface IGameRuleHelper {
	public void _b(int type, int level, int cd, int copper, int food, int effectNumber);
	public void _t(int type, int level, int cd, int copper, int effectNumber);
	public void _tr(int troopId, int type, int troopLevel, int time, int copper, int food, int popu,
			int buildingType, int buildingLevel, int attack, int attackSpeed, int defend, int hp, int moveSpeed);
	public void _i(String itemId, int gold, int sort, int bagType);
	public void _ci(int cityId, int type, int effectType, String neighbors);
}
