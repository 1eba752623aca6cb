/*
 * Lazily loads one animation group from the group path's icon.bin and builds activity icon
 * animations from it by name.
 */
package com.lorlevo.quest.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class ActivityInfo {
	private static ActivityInfo instance;
	private AnimationGroupData data;
	private ActivityInfo(){
		data=Load.getInstance().getAni(GameMIDlet.getGroupPath()+"icon.bin");
	}
	public static ActivityInfo getInstance(){
		if(instance==null){
			instance=new ActivityInfo();
		}
		return instance;
	}
	/**
	 * Each call builds a new Animation over the shared group data and the caller's image table.
	 */
	public Animation getIcon(int icon,Hashtable images){
		int t=data.getAnimationIndex("活动_"+icon);
		// fall back to the default icon when none exists for this id
		if(t==-1){
			t=data.getAnimationIndex("活动_默认");
		}
		return new Animation(t,data,images);
	}
}
