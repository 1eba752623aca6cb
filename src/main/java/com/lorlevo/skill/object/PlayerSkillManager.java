/*
 * Keeps the client's copy of the player's skill records and answers lookups by troop or by hero.
 * The private constructor registers an anonymous event handler, so the cache fills only after an
 * instance exists. A successful login or create-player response sets the whole array. A skill
 * update then replaces matching entries in place, but never adds new ones. init builds a fresh
 * instance that registers its own handler, while getInstance creates one lazily.
 */
package com.lorlevo.skill.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PlayerSkillUpdate;
import com.common.valueObject.PlayerSkillBean;
import com.lorlevo.net.ClientEventHandler;

import java.util.Vector;

public class PlayerSkillManager {

	private static PlayerSkillManager instance;
	
	private PlayerSkillBean[] skillBeans;
	
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onPlayerSkillUpdate(PlayerSkillUpdate event){
			// An update before any login response has filled the array is dropped.
			if(event == null || event.getSkill() == null){
				return;
			}
			PlayerSkillBean bean = event.getSkill();
			if(skillBeans == null){
				return;
			}
			// Every entry with the updated skill id is replaced, so duplicate ids are all
			// overwritten with the same bean.
			for(int i=0 ; i<skillBeans.length ; i++){
				if(skillBeans[i].getSkill().getId() == bean.getSkill().getId()){
					skillBeans[i] = bean;
				}
			}
		}
		public void onUserNewLoginRes(LoginInfoResponse res){
			// Failed responses (ok not 1) and ones that still need a player created are ignored. A
			// response without skills keeps the previous array.
			if(res == null || res.get_ok() != 1 || res.getNeedCreatePlayer()){
				return;
			}
			if(res.getSkills() != null){
				skillBeans = res.getSkills();
			}
		}

		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			// Player creation answers with the same response type, so it shares the login
			// handling.
			onUserNewLoginRes(res);
		}
	};
	
	public static void init(){
		instance = new PlayerSkillManager();
	}

	public static PlayerSkillManager getInstance() {
		if(instance == null){
			instance = new PlayerSkillManager();
		}
		return instance;
	}

	private PlayerSkillManager() {
		super();
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public PlayerSkillBean[] getSkills() {
		return skillBeans;
	}
	
	/**
	 * 给玩家技能排序，可以学习在前，不可学习在后
	 */
	private PlayerSkillBean[] sortPlayerSkillBean(Vector skills){
		if(skills == null){
			return null;
		}
		Vector learnEnable = new Vector();
		Vector learnDisable = new Vector();
		for(int i=0 ; i<skills.size() ; i++){
			PlayerSkillBean skillBean = (PlayerSkillBean)skills.elementAt(i);
			if(skillBean.isAble()){
				learnEnable.addElement(skills.elementAt(i));
			}else{
				learnDisable.addElement(skills.elementAt(i));
			}
		}
		// Exchange sort by ascending skill id: each pass compares position i with every j before
		// it and swaps when i holds the smaller id, so i ends with the largest. For example, ids
		// 5,3,9 stay put on the pass for i=2, then swap on the pass for i=1, giving 3,5,9.
		for(int i=learnEnable.size()-1 ; i>0 ; i--){
			for(int j=0 ; j<i ; j++){
				PlayerSkillBean bigBean = (PlayerSkillBean)learnEnable.elementAt(i);
				PlayerSkillBean smallBean = (PlayerSkillBean)learnEnable.elementAt(j);
				if(bigBean.getSkill().getId() < smallBean.getSkill().getId()){
					learnEnable.setElementAt(bigBean, j);
					learnEnable.setElementAt(smallBean, i);
				}
			}
		}
		for(int i=learnDisable.size()-1 ; i>0 ; i--){
			for(int j=0 ; j<i ; j++){
				PlayerSkillBean bigBean = (PlayerSkillBean)learnDisable.elementAt(i);
				PlayerSkillBean smallBean = (PlayerSkillBean)learnDisable.elementAt(j);
				if(bigBean.getSkill().getId() < smallBean.getSkill().getId()){
					learnDisable.setElementAt(bigBean, j);
					learnDisable.setElementAt(smallBean, i);
				}
			}
		}
		// Skills that cannot be learned are appended after the learnable ones, each group keeping
		// its own id order.
		for(int i=0 ; i<learnDisable.size() ; i++){
			learnEnable.addElement(learnDisable.elementAt(i));
		}
		PlayerSkillBean[] playerSkillBeans = new PlayerSkillBean[learnEnable.size()];
		learnEnable.copyInto(playerSkillBeans);
		return playerSkillBeans;
	}

	/**
	 * With null troop ids the whole cached array comes back unsorted, possibly null. Otherwise it
	 * returns skills whose troop id matches any given id, sorted. It returns null when nothing
	 * matches or the cache is empty. A troop id given twice adds its skills twice.
	 */
	public PlayerSkillBean[] getTroopSkill(int[] troopIds){
		PlayerSkillBean[] beans = null;
		if(troopIds == null){
			beans = skillBeans;
		}else if(skillBeans != null){
			Vector troopSkill = new Vector();
			for(int i=0 ; i<skillBeans.length ; i++){
				for(int j=0 ; j<troopIds.length ; j++){
					if(skillBeans[i].getSkill().getTroopId() == troopIds[j]){
						troopSkill.addElement(skillBeans[i]);
					}
				}
			}
			if(troopSkill.size() > 0){
				beans = sortPlayerSkillBean(troopSkill);
			}
		}
		return beans;
	}
	
	/**
	 * Returns the first skill in array order whose hero id list contains heroId. Skills with no
	 * hero ids are skipped, and null means no match.
	 */
	public PlayerSkillBean getHeroSkill(int heroId){
		if(skillBeans == null){
			return null;
		}
		for(int i=0,len=skillBeans.length ; i<len ; i++){
			int[] heroIds = skillBeans[i].getHeroIds();
			if(heroIds == null || heroIds.length <= 0){
				continue;
			}
			for(int j=0 ; j<heroIds.length ; j++){
				if(heroIds[j] == heroId){
					return skillBeans[i];
				}
			}
		}
		return null;
	}
}
