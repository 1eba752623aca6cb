/*
 * Builds an equipment icon animation by looking up a named animation in the shared icon.bin group
 * by equip id, through a lazily created single instance.
 */
package com.lorlevo.equip.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

public class EquipInfo{
	private static EquipInfo instance;
	private EquipInfo(){
		
	}
	public static EquipInfo getInstance(){
		if(instance==null){
			instance = new EquipInfo();
		}
		return instance;
	}
	public Animation getIcon(String id){
		AnimationGroupData data = Load.getInstance().getAni(new StringBuffer()
				.append(GameMIDlet.getGroupPath())
				.append("icon.bin").toString());
		int index = data.getAnimationIndex("装备_"+id);
		// When the id-specific name is absent (index -1), the fallback name is looked up; if that
		// is missing too, -1 is passed on to Animation.
		if(index==-1){
			index = data.getAnimationIndex("装备默认");
		}
		return new Animation(index, data, null);
	}
}
