/*
 * Singleton that builds display data for building types -1 through 6 from the icon animation group
 * and BuildingInfo, and keeps building rules by type and level. Its login event handler fills
 * those rules. The constructor registers that handler, fills types, then builds buildTypes for
 * types 2 to 6 at level 1. Each login response that succeeds without needing player creation
 * replaces the rules and rebuilds those entries. Every call to init, and the first getInstance
 * when no instance exists, builds a new manager and registers another handler.
 */
package com.lorlevo.build.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.BuildingDataBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.BuildingInfo;
import com.lorlevo.net.ClientEventHandler;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class BuildingTypeManager {
	
	/**
	 * Holds the level-1 entries for types 2 to 6, in that order.
	 */
	private BuildType[] buildTypes;
	private Hashtable types = new Hashtable();
	/**
	 * Maps a type string to a Hashtable that maps a level string to its BuildingDataBean; for
	 * example, rules["3"]["2"] holds type 3 at level 2.
	 */
	private Hashtable rules = new Hashtable();
	private static BuildingTypeManager instance;
	
	// Rebuilds the building rules, grouped by type and then by level, after login or player creation
	private ClientEventHandler handler=new ClientEventHandler()
	{
		public void onUserNewLoginRes(LoginInfoResponse res) {
			onUserNewCreatePlayerRes(res);
		}
		
		public void onUserNewCreatePlayerRes(LoginInfoResponse res)
		{
			if(res.get_ok()==1&&!res.getNeedCreatePlayer())
			{
				// Old rules are dropped first, so a response with null building data leaves no
				// rules at all.
				rules.clear();
				if(res.getBuildingDatas()!=null)
				{
					for(int i=0;i<res.getBuildingDatas().length;i++)
					{
						BuildingDataBean bean=res.getBuildingDatas()[i];
						Hashtable levels;
						if(rules.containsKey(String.valueOf(bean.getType())))
						{
							levels=(Hashtable)rules.get(String.valueOf(bean.getType()));
						}else
						{
							
							levels=new Hashtable();
							rules.put(String.valueOf(bean.getType()), levels);
						}
						// If a type and level pair repeats, the bean that comes last in the array
						// is kept.
						levels.put(String.valueOf(bean.getLevel()), bean);
					}
				}
				// The handler is registered before the constructor assigns buildTypes, so the
				// array can still be null here.
				if(buildTypes != null)
				{
					int[] tempTypes = new int[]{2, 3, 4, 5, 6};
					for(int i=0; i<buildTypes.length && i<tempTypes.length; i++){
						buildTypes[i] = new BuildType(BuildingTypeManager.this.getType(tempTypes[i]), BuildingTypeManager.this.getRule(tempTypes[i], 1));
					}
				}
			}
		}
	};
	private BuildingTypeManager(){
		EventHandlerManager.getInstance().addHandler(handler);
		BuildingInfo info = BuildingInfo.getInstance();
		AnimationGroupData buildingI = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
		int[] tempTypes = new int[]{-1, 0, 1, 2, 3, 4, 5, 6};
		types.clear();
		for(int i=0; i<tempTypes.length; i++){
			int index = buildingI.getAnimationIndex("建筑_" + tempTypes[i]);
			// Types without their own icon animation fall back to the default one.
			if(index == -1){
				index = buildingI.getAnimationIndex("建筑默认");
			}
			Animation ani = new Animation(index, buildingI, null);
			BuildingType build = new BuildingType(ani, info.getBuildingAnimationName(tempTypes[i]), info.getName(tempTypes[i]), info.getDescription(tempTypes[i]), info.getEffectName(tempTypes[i]), tempTypes[i]);
			types.put(String.valueOf(build.getType()), build);
		}
		
		tempTypes = new int[]{2, 3, 4, 5, 6};
		this.buildTypes = new BuildType[tempTypes.length];
		for(int i=0; i<this.buildTypes.length; i++){
			// Rules are read while the instance is being built, so any type without a loaded
			// level-1 rule gets a null rule. These entries are rebuilt when a later login
			// fills the rules.
			buildTypes[i] = new BuildType(this.getType(tempTypes[i]), this.getRule(tempTypes[i], 1));
		}
	}
	
	public static void init(){
		instance = new BuildingTypeManager();
	}
	
	public static BuildingTypeManager getInstance(){
		if(instance == null){
			instance = new BuildingTypeManager();
		}
		return instance;
	}
	
	/**
	 * Returns null when either the type or the level is absent.
	 */
	public BuildingDataBean getRule(int type,int level)
	{
		if(!rules.containsKey(String.valueOf(type)))
		{
			return null;
		}
		if(!((Hashtable)rules.get(String.valueOf(type))).containsKey(String.valueOf(level)))
		{
			return null;
		}
		return (BuildingDataBean)((Hashtable)rules.get(String.valueOf(type))).get(String.valueOf(level));
	}
	
	public BuildType[] getBuildTypes(){
		return this.buildTypes;
	}
	
	/**
	 * Returns null for any type outside -1 to 6, since only those are stored.
	 */
	public BuildingType getType(int type){
		return (BuildingType)types.get(String.valueOf(type));
	}
	
	

}
