/*
 * Holds what the client learns when a battle ends: a win flag, a description, four bonus amounts
 * and lists of won equipment, items and heroes. setItems fills the equipment and item lists by
 * parsing a "|"-separated string of "_"-separated entries, and setBonus fills the four amounts
 * from a "|"-separated string. The getters hand back the stored values, and the lists themselves
 * rather than copies.
 */
package com.lorlevo.battle.object;

import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;
import com.util.text.TextUtil;

import java.util.Vector;

/**
 *战役结束判断结果的信息
 */
public class BattleResult {
	/**
	 *胜利或失败
	 */
	private boolean win;
	/**
	 *战斗后续推进的描述
	 */
	private String result;
	/**
	 *战役额外获取的铜钱数
	 */
	private int copper;
	/**
	 *战役额外获取的粮草数
	 */
	private int food;
	/**
	 *战役额外获得的经验值
	 */
	private int exp;
	/**
	 *军团贡献值
	 */
	private int contribution;
	/**
	 *战役获取的物品
	 */
	private Vector items;
	/**
	 *战役获取的装备
	 */
	private Vector equips;
	/**
	 *战役获取的武将
	 */	
	private Vector heros;
	
	/**
	 * Positions of each amount in the string setBonus reads; for example "100|50|20|3" gives
	 * copper 100, food 50, exp 20 and contribution 3.
	 */
	private final int BONUS_COPPER=0;	
	private final int BONUS_FOOD=1;
	private final int BONUS_EXP=2;
	private final int BONUS_CONTRIBUTION=3;
	
	//战利品数据项中类型
	private final int ITEM_TYPE=0;
	//战利品数据项中物品或装备ID
	private final int ITEM_ID=1;
	//战利品数据项中物品的个数
	private final int ITEM_COUNT=2;
	/**
	 * The lists are created here and never replaced in this class, so getItems, getEquips and
	 * getHeros never return null and setItems can append straight away.
	 */
	public BattleResult(){
		items=new Vector();
		equips=new Vector();
		heros=new Vector();
	}

	/**
	 *设置是否战斗胜利
	 * @param win
	 */
	public void setWin(boolean win){
		this.win=win;
	}
	/**
	 *设置战斗的描述
	 * @param result
	 */
	public void setResult(String result){
		this.result=result;
	}
	
	/**
	 *设置战利品
	 * @param datas
	 */
	public void setItems(String datas){
		// An empty string adds nothing. Otherwise each "|" entry is split on "_" into type, id and
		// count; for example "1_5_2|0_7_3" adds equipment id 5 with value 2 and item id 7 with
		// count 3.
		if(datas.length()>0){
			String[] temp=TextUtil.split(datas,"|");
			for(int i=0;i<temp.length;i++){
				
				String[] datas1=TextUtil.split(temp[i],"_");
				//1为装备
				if(datas1[ITEM_TYPE].equals("1")){
					KeyValueBean equip=new KeyValueBean();
					equip.setId(datas1[ITEM_ID]);
					equip.setValue(Integer.parseInt(datas1[ITEM_COUNT]));
					equips.addElement(equip);
				}else{
					PlayerItem item=new PlayerItem();
					item.setItemId(datas1[ITEM_ID]);
					item.setCount(Integer.parseInt(datas1[ITEM_COUNT]));
					items.addElement(item);
				}
			}	
		}
	}
	
	/**
	 *设置战役的额外获得
	 * @param datas
	 */
	public void setBonus(String datas){
		// The first four parts are read in the order given by the BONUS_ constants; any further
		// parts are ignored.
		String[] bonus=TextUtil.split(datas,"|");
		copper=Integer.parseInt(bonus[BONUS_COPPER]);
		food=Integer.parseInt(bonus[BONUS_FOOD]);
		exp=Integer.parseInt(bonus[BONUS_EXP]);
		contribution=Integer.parseInt(bonus[BONUS_CONTRIBUTION]);
	}

	public boolean isWin() {
		return this.win;
	}
	
	public String getResult(){
		return this.result;
	}

	public int getCopper() {
		return copper;
	}

	public int getFood() {
		return food;
	}

	public int getExp() {
		return exp;
	}
	
	public int getContribution() {
		return contribution;
	}
	
	public Vector getItems() {
		return items;
	}
	public Vector getEquips() {
		return equips;
	}
	public Vector getHeros() {
		return heros;
	}
	
}
