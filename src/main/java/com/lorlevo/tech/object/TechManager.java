/*
 * Singleton that keeps the player's techs and their level rules. The constructor builds display
 * types for tech ids 1 to 15 from icon.bin animations and TechInfo texts and registers an event
 * handler. A successful login or create-player reply fills the techs array and rebuilds the rules
 * table. Later tech updates replace the data of the matching tech in place. Until the first such
 * reply, techs is null.
 */
package com.lorlevo.tech.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.TechUpdate;
import com.common.valueObject.TechBean;
import com.common.valueObject.TechDataBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class TechManager{

	private static TechManager instance;
	private Tech[] techs;
	/**
	 * Maps a tech id as a string ("1".."15") to its TechType; Tech objects of the same id share
	 * one instance.
	 */
	private Hashtable types;
	
	/**
	 * Two-level table: type as a string to a table of level as a string to TechDataBean.
	 */
	private Hashtable rules;
	
	private TechManager(){
		types = new Hashtable();
		rules = new Hashtable();
		AnimationGroupData group = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
		types.clear();
		int index;
		// Ids 1 to 15 are the only ones given a type; a bean with any other type gets a null
		// TechType.
		for(int i = 1; i <= 15; i++){
			index = group.getAnimationIndex("科技_" + i);
			if(index == -1){
				// Falls back to the default icon when no animation exists for this id.
				index = group.getAnimationIndex("科技默认");
			}
			Animation icon = new Animation(index, group, null);
			index = group.getAnimationIndex("科技小图标_" + i);
			if(index == -1){
				System.out.println("找不到科技" + i);
				index = group.getAnimationIndex("科技默认小图标");
			}
			Animation tinyIcon = new Animation(index, group, null);
			TechType type = new TechType(icon, tinyIcon, TechInfo.getInstance().getName(i), TechInfo.getInstance().getDescription(i), TechInfo.getInstance().getFunctionDes(i));
			types.put(String.valueOf(i), type);
		}
		
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	public static void init(){
		// Always builds a fresh instance, which registers one more handler, while getInstance
		// builds one only when none exists.
		instance = new TechManager();
	}
	
	public static TechManager getInstance(){
		if(instance == null){
			instance = new TechManager();
		}
		return instance;
	}

	public Tech[] getTechs() {
		return techs;
	}
	
	public TechDataBean getRule(int type, int level) {
		// Looks up by string keys, so getRule(3, 2) reads rules["3"]["2"]; a type with no rules
		// makes the outer get return null.
		return (TechDataBean)((Hashtable)rules.get(String.valueOf(type))).get(String.valueOf(level));
	}
	
	public Tech getTech(int type){
		for(int i = 0; i < techs.length; i++){
			// Returns the first tech whose bean type equals the argument, or null if none does.
			if(techs[i].getBean().getType() == type){
				return techs[i];
			}
		}
		return null;
	}

	/*
	 * 返回正在研究的科技，没有则返回null
	 */
	public Tech getStudyingTech(int fiefId){
		for(int i = 0; i < techs.length; i++){
			// Picks the first tech whose bean's fief id equals the argument, whatever its finish
			// time.
			if(techs[i].getBean().getFiefId() == fiefId){
				return techs[i];
			}
		}
		return null;
	}
	
	public boolean haveTechResearch(){
		if(techs != null){
			for(int i = 0; i < techs.length; i++){
				// A tech counts as researching while its finish time is later than the current
				// time from Time; a null techs array gives false.
				if(techs[i].getBean().getFinishTime() - Time.getInstance().currentTimeMills() > 0){
					return true;
				}
			}
		}
		return false;
	}
	
	private ClientEventHandler handler = new ClientEventHandler() {
		// 加载科技
		public void onUserNewLoginRes(LoginInfoResponse res){
			// Only a successful reply for a player that already exists loads data; in any other
			// case techs and rules stay unchanged.
			if(res != null && res.get_ok() == 1 && res.getNeedCreatePlayer() == false){
				TechBean[] beans = res.getTechs();
				if(beans != null){
					techs = new Tech[beans.length];
					for(int i = 0; i < beans.length; i++){
						TechType type = (TechType)types.get(String.valueOf(beans[i].getType()));
						techs[i] = new Tech(type, beans[i]);
					}						
				}
				// 加载规则
				rules.clear();
				if(res.getTechDatas() != null){
					for(int i = 0; i < res.getTechDatas().length; i++){
						TechDataBean bean = res.getTechDatas()[i];
						int type = bean.getType();
						int level = bean.getLevel();
						Hashtable get;
						if(rules.containsKey(String.valueOf(type))){
							get = (Hashtable)rules.get(String.valueOf(type));
						}else{
							get = new Hashtable();
							rules.put(String.valueOf(type), get);
						}
						// A later bean with the same type and level replaces the earlier one.
						get.put(String.valueOf(level), bean);
					}
				}
			}
		}
		public void onUserNewCreatePlayerRes(LoginInfoResponse res){
			// Creating a player yields the same response shape, so it loads techs the same way.
			onUserNewLoginRes(res);
		}
		// 科技更新
		public void onTechUpdate(TechUpdate event){
			if(event != null && event.getTech() != null){
				for(int i = 0; i < techs.length; i++){
					if(techs[i].getBean().getType() == event.getTech().getType()){
						techs[i].updateBean(event.getTech());
						// Only the first tech with that type is updated; an update for a type not
						// in the array is ignored.
						break;
					}
				}
			}
		}		
	};
}
