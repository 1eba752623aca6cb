/*
 * Loads the icon animation group once, on first use, and builds a player icon animation from it.
 * The icon id selects the animation name, and a default player entry is used when that name is
 * absent (index -1).
 */
package com.lorlevo.role.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class RoleIconUtil {

	private static RoleIconUtil instance;
	
	private AnimationGroupData data;
	
	private RoleIconUtil(){
		data = Load.getInstance().getAni(GameMIDlet.getGroupPath()+"icon.bin");
	}
	
	public static RoleIconUtil getInstance(){
		if(instance==null){
			instance = new RoleIconUtil();
		}
		return instance;
	}
	
	public Animation getIcon(int iconId, Hashtable images){
		int index = data.getAnimationIndex("玩家_"+iconId);
		if(index==-1){
			index = data.getAnimationIndex("玩家默认");
		}
		return new Animation(index, data, images);
	}
	
}
