/*
 * Keeps the client's copy of the player's equipment and the upgrade rule tables. They are filled
 * from login responses and kept current by equip update events, through a handler registered in
 * the constructor. Equipment instances live in one Vector kept ordered: equipped items first by
 * ascending hero id, then idle items (hero id <= 0) by ascending instance id. Equip types are
 * cached by equip id, and each one loads its icon when created. The rate and item lookups read
 * rule arrays that only a successful login sets, so they need one first.
 */
package com.lorlevo.equip.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.EquipUpdate;
import com.common.valueObject.EquipBaseRuleBean;
import com.common.valueObject.EquipStrenthBean;
import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.net.ClientEventHandler;
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

public class EquipManager {
	private static EquipManager instance;
	/**
	 * Equip id to EquipType, rebuilt on each successful login; getType returns null for ids not in
	 * it.
	 */
	private Hashtable types;
	/**
	 * Replaced by a new Vector whenever sortPlayerEquips runs, so a reference taken from getEquips
	 * before a login or update event does not see later changes.
	 */
	private Vector equips;
	public String equipUpgradeTenTimesDesc;
	public EquipBaseRuleBean[] equipBaseRuleBeans;
	private EquipStrenthBean[] equipStrenthBeans;
	/**
	 * Entries of the form quality#itemId, split on '#' by getItemidfromQuality.
	 */
	private String[] qualityToStrengthItem;
	private int appointQuality;
	/**
	 * Registered with EventHandlerManager in the constructor; login and create-player responses
	 * share one update path.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}
		public void onUserNewLoginRes(LoginInfoResponse response) {
			if(response!=null){
				// Only a successful response that does not ask for player creation replaces state;
				// any other response keeps everything from before.
				if(response.get_ok()==1&&!response.getNeedCreatePlayer()){
					// Types are cleared and rebuilt, so every EquipType, and its icon, is created
					// again on each login.
					types.clear();
					for(int i = 0;response.getEquipDatas()!=null&&i < response.getEquipDatas().length;i++){
						types.put(response.getEquipDatas()[i].getEquipId(), new EquipType(response.getEquipDatas()[i]));
					}
					equips.removeAllElements();
					for(int i=0;response.getEquips()!=null&&i<response.getEquips().length;i++){
						equips.addElement(response.getEquips()[i]);
					}
					equips = sortPlayerEquips(equips);
					
					// A null description keeps the previous text (initially the empty string),
					// while the rule arrays below are overwritten even with null.
					if(response.getEquipUpgradeTenTimesDesc()!=null){
						equipUpgradeTenTimesDesc=response.getEquipUpgradeTenTimesDesc();
					}

					equipBaseRuleBeans = response.getEquipBaseRuleBeans();
					equipStrenthBeans = response.getEquipStrenthBeans();
					qualityToStrengthItem = response.getQualityToStrengthItem();
					appointQuality = response.getAppointQuality();
				}
			}
		}
		public void onEquipUpdate(EquipUpdate event) {
			if(event!=null){
				if(event.getPlayerEquip()!=null){
					// Replace and remove match on instance id and act on the first match only; an
					// id that is not present is ignored, and an unknown update type leaves the
					// list unchanged before the re-sort.
					switch(event.getUpdateType()){
						case 1: // add
							equips.addElement(event.getPlayerEquip());
							break;
						case 2: // replace
							for(int i=0;i<equips.size();i++){
								PlayerEquipBean bean = (PlayerEquipBean)equips.elementAt(i);
								if(bean.getId()==event.getPlayerEquip().getId()){
									equips.setElementAt(event.getPlayerEquip(), i);
									break;
								}
							}
							break;
						case 3: // remove
							for(int i=0;i<equips.size();i++){
								PlayerEquipBean bean = (PlayerEquipBean)equips.elementAt(i);
								if(bean.getId()==event.getPlayerEquip().getId()){
									equips.removeElementAt(i);
									break;
								}
							}
							break;
					}
					// Re-sorting after every change keeps equipped items ahead of idle ones, so an
					// added item lands in its ordered place rather than at the end.
					equips = sortPlayerEquips(equips);
				}
			}
		}
	};
	/**
	 * Each construction registers its own handler, so init builds a new instance with a new
	 * registration while getInstance reuses the existing one.
	 */
	private EquipManager(){
		types = new Hashtable();
		equips = new Vector();
		equipUpgradeTenTimesDesc="";
		EventHandlerManager.getInstance().addHandler(handler);
	}
	/**
	 * Unlike getInstance, always replaces the instance, which starts again with empty types and
	 * equipment.
	 */
	public static void init(){
		instance = new EquipManager();
	}
	public static EquipManager getInstance(){
		if(instance==null){
			instance = new EquipManager();
		}
		return instance;
	}
	/**
	 * Collects the distinct equip ids of idle items in list order; Vector.contains compares with
	 * equals, so several instances of one id add it once.
	 */
	public Vector  getClearEquipTypes(){
		Vector clearEquipTypes = new Vector();
		if(types!=null&&equips!=null){
			for(int i=0;i<equips.size();i++){
				PlayerEquipBean playerEquipBean = (PlayerEquipBean)equips.elementAt(i);
				if(playerEquipBean!=null){
					if(playerEquipBean.getHeroId()<=0){
						String equipId = playerEquipBean.getEquipId();
						if(!clearEquipTypes.contains(equipId)){
							clearEquipTypes.addElement(equipId);
						}
					}
				}
			}
		}
		return clearEquipTypes;
	}
	public EquipType getType(String id){
		return types.containsKey(id)?(EquipType)types.get(id):null;
	}
	/**
	 * Returns an empty array, never null, when nothing matches; passing 0 also matches idle items
	 * whose hero id is exactly 0.
	 */
	public PlayerEquipBean[] getEquips(int heroId){
		Vector list = new Vector();
		for(int i=0;i<equips.size();i++){
			PlayerEquipBean bean= (PlayerEquipBean)equips.elementAt(i);
			if(bean.getHeroId()==heroId){
				list.addElement(bean);
			}
		}
		PlayerEquipBean[] temp = new PlayerEquipBean[list.size()];
		list.copyInto(temp);
		return temp;
	}
	
	/**
	 * Splits the input into equipped (hero id > 0) and idle items, sorts each part, then joins
	 * them into a new Vector; the input Vector keeps its original order.
	 */
	private Vector sortPlayerEquips(Vector playerEquips){
		Vector equips = new Vector();
		if(playerEquips.size()>0){
			Vector heroEquips = new Vector();
			Vector idleEquips = new Vector();
			for(int i=0;i<playerEquips.size();i++){
				if(((PlayerEquipBean)playerEquips.elementAt(i)).getHeroId()>0){
					heroEquips.addElement(playerEquips.elementAt(i));
				}else{
					idleEquips.addElement(playerEquips.elementAt(i));
				}
			}
			if(heroEquips.size()>0){
				// Each pass swaps whenever element i is smaller than element j, so after pass i
				// the largest of positions 0..i sits at i. Example with hero ids [3,1,2]: pass i=2
				// swaps with j=0, giving [2,1,3]; pass i=1 swaps, giving [1,2,3]. Items sharing a
				// hero id can change their relative order.
				for(int i=heroEquips.size()-1;i>0;i--){
					for(int j=0;j<i;j++){
						if(((PlayerEquipBean)heroEquips.elementAt(i)).getHeroId()<((PlayerEquipBean)heroEquips.elementAt(j)).getHeroId()){
							PlayerEquipBean heroEquipBean = (PlayerEquipBean)heroEquips.elementAt(i);
							PlayerEquipBean heroEquipBean2 = (PlayerEquipBean)heroEquips.elementAt(j);
							heroEquips.setElementAt(heroEquipBean, j);
							heroEquips.setElementAt(heroEquipBean2, i);
						}
					}
				}
				for(int i=0;i<heroEquips.size();i++){
					equips.addElement(heroEquips.elementAt(i));
				}
			}
			if(idleEquips.size()>0){
				// Same sort keyed by instance id, so idle items run from the lowest id to the
				// highest.
				for(int i=idleEquips.size()-1;i>0;i--){
					for(int j=0;j<i;j++){
						if(((PlayerEquipBean)idleEquips.elementAt(i)).getId()<((PlayerEquipBean)idleEquips.elementAt(j)).getId()){
							PlayerEquipBean heroEquipBean = (PlayerEquipBean)idleEquips.elementAt(i);
							PlayerEquipBean heroEquipBean2 = (PlayerEquipBean)idleEquips.elementAt(j);
							idleEquips.setElementAt(heroEquipBean, j);
							idleEquips.setElementAt(heroEquipBean2, i);
						}
					}
				}
				for(int i=0;i<idleEquips.size();i++){
					equips.addElement(idleEquips.elementAt(i));
				}
			}
		}
		return equips;
	}
	/**
	 * Returns the first instance of the equip id in list order, whether equipped or idle.
	 */
	public PlayerEquipBean getPlayerEquip(String equipId){
		if(equipId!=null&&equips.size()>0){
			for(int i = 0;i<equips.size();i++){
				PlayerEquipBean bean = (PlayerEquipBean)equips.elementAt(i);
				if(bean!=null&&bean.getEquipId().equals(equipId)){
					return bean;
				}
			}
		}
		return null;
	}
	/**
	 * Unlike getPlayerEquip(String), returns only idle instances; the result is empty rather than
	 * null when none match.
	 */
	public Vector getPlayerEquips(String equipId){
		Vector list = new Vector();
		if(equipId!=null&&equips.size()>0){
			for(int i = 0;i<equips.size();i++){
				PlayerEquipBean bean = (PlayerEquipBean)equips.elementAt(i);
				if(bean!=null&&bean.getHeroId()<=0&&bean.getEquipId().equals(equipId)){
					list.addElement(bean);
				}
			}
		}
		return list;
	}
	/**
	 * Counts the same idle matches that getPlayerEquips(String) returns.
	 */
	public int getPlayerEquipCount(String equipId){
		int count = 0;
		if(equipId!=null&&equips.size()>0){
			for(int i = 0;i<equips.size();i++){
				PlayerEquipBean bean = (PlayerEquipBean)equips.elementAt(i);
				if(bean!=null&&bean.getEquipId().equals(equipId)&&bean.getHeroId()<=0){
					count++;
				}
			}
		}
		return count;
	}
	public PlayerEquipBean getPlayerEquip(int id){
		if(equips.size()>0){
			for(int i=0;i<equips.size();i++){
				PlayerEquipBean bean = (PlayerEquipBean)equips.elementAt(i);
				if(bean!=null&&bean.getId()==id){
					return bean;
				}
			}
		}
		return null;
	}
	/**
	 * Exposes the live list; adding or removing through it skips the re-sort.
	 */
	public Vector getEquips(){
		return equips;
	}
	/**
	 * Null, not an empty array, when there is no equipment.
	 */
	public PlayerEquipBean[] getPlayerEquips(){
		PlayerEquipBean[] beans = null;
		if(equips.size()>0){
			beans = new PlayerEquipBean[equips.size()];
			equips.copyInto(beans);
		}
		return beans;
	}
	/**
	 * Null when no item is idle, including when the list is empty.
	 */
	public PlayerEquipBean[] getIdleEquips(){
		PlayerEquipBean[] idleEquips = null;
		if(equips.size()>0){
			Vector vector = new Vector();
			for(int i=0;i<equips.size();i++){
				if(((PlayerEquipBean)equips.elementAt(i)).getHeroId()<=0){
					vector.addElement(equips.elementAt(i));
				}
			}
			if(vector.size()>0){
				idleEquips = new PlayerEquipBean[vector.size()];
				vector.copyInto(idleEquips);
			}
		}
		return idleEquips;
	}
	/**
	 * Matches by instance id and does not re-sort; removal keeps the order of the remaining items.
	 */
	public void removePlayerEquip(PlayerEquipBean equipBean){
		if(equips.size()>0&&equipBean!=null){
			for(int i=0;i<equips.size();i++){
				if(((PlayerEquipBean)equips.elementAt(i)).getId()==equipBean.getId()){
					equips.removeElementAt(i);
				}
			}
		}
	}
	public void removePlayerEquip(PlayerEquipBean[] equipBeans){
		if(equips.size()>0&&equipBeans!=null){
			for(int i=0;i<equipBeans.length;i++){
				for(int j=0;j<equips.size();j++){
					if(((PlayerEquipBean)equips.elementAt(j)).getId()==equipBeans[i].getId()){
						equips.removeElementAt(j);
					}
				}
			}
		}
	}
	
	/**
	 * Takes comma-separated equip ids and drops every idle instance whose equip id is listed;
	 * equipped instances are always kept. The survivors are copied back into the same Vector, so
	 * the list object and its order stay. Example: "a,b" with idle a, b and c leaves c plus the
	 * equipped items.
	 */
	public void removePlayerEquip(String clearEquipIds){
		Vector newEquipList = new Vector();
		if(equips.size()>0&&clearEquipIds!=null&&clearEquipIds.length()>0){
			String[] clearIds = TextUtil.split(clearEquipIds, ",");
			for(int i=0;i<equips.size();i++){
				PlayerEquipBean equipBean = (PlayerEquipBean)equips.elementAt(i);
				if(equipBean.getHeroId()<=0){
					boolean isContain = false;
					for(int j=0;j<clearIds.length;j++){
						if(!isContain){
							isContain = equipBean.getEquipId().equals(clearIds[j]);
						}
					}
					if(!isContain){
						newEquipList.addElement(equipBean);
					}
				}else{
					newEquipList.addElement(equipBean);
				}
			}
			equips.removeAllElements();
			for(int i = 0;i<newEquipList.size();i++){
				equips.addElement(newEquipList.elementAt(i));
			}
			newEquipList.removeAllElements();
		}
	}
	
	
	public  String getEquipUpgradeTenTimesDesc(){
		return equipUpgradeTenTimesDesc;
	}
	public EquipBaseRuleBean[] getEquipBaseRuleBean(){
		return equipBaseRuleBeans;
	}
	
	/**
	 * Uses the first rule whose level equals the equip's level, or rule 0 when none does; the rate
	 * is truncated to int.
	 */
	public int getUpgrageSuccessRate(PlayerEquipBean  playerEquipBean){
	    int rateIndex = 0;
		for(int k=0;k < equipBaseRuleBeans.length; k++){
			if(playerEquipBean.getLevel() == equipBaseRuleBeans[k].getLevel()){
				rateIndex = k;
				break;
			}
		}
		int successRate = (int) equipBaseRuleBeans[rateIndex].getSuccessRate();
		
		return successRate;
	}

	public int getAppointQuality() {
		return appointQuality;
	}
	public String[] getQualityToStrengthItem() {
		return qualityToStrengthItem;
	}

	
	/**
	 * Returns the item id of the first entry whose quality field matches, or of entry 0 when none
	 * does. Example: entries {"1#5001","2#5002"} with quality 2 give "5002". A non-numeric quality
	 * field throws NumberFormatException.
	 */
	public String getItemidfromQuality(PlayerEquipBean  playerEquipBean){
		int itemIndex = 0;
		
		for(int i = 0;i < qualityToStrengthItem.length;i++){
			
			String[] q = TextUtil.split(qualityToStrengthItem[i], "#");
			if(playerEquipBean.getQuality() == Integer.parseInt(q[0])){
				itemIndex = i;
				break;
			}
		}
		
		String itemId = TextUtil.split(qualityToStrengthItem[itemIndex],"#")[1];
		
		return itemId;
	}
	

	/**
	 * Picks the first strength rule whose startLv..endLv range includes the level, both ends
	 * inclusive, or rule 0 when none does.
	 */
	public int getsafeSuccessRatefromlevel(PlayerEquipBean  playerEquipBean){
		
		int safeSuccessRateIndex = 0;
		
		for(int i=0;i<equipStrenthBeans.length;i++){
			if(playerEquipBean.getLevel() >= equipStrenthBeans[i].getStartLv() && playerEquipBean.getLevel() <= equipStrenthBeans[i].getEndLv()){
				safeSuccessRateIndex = i;
				break;
			}
		}
		int safeSuccessRate = equipStrenthBeans[safeSuccessRateIndex].getSafeSuccessRate();
		return safeSuccessRate;
	}
	
	
	
	
}
