/*
 * Pairs an equip bean with its icon animation, loaded once at construction from the bean's equip
 * id.
 */
package com.lorlevo.equip.object;

import com.common.valueObject.EquipBean;
import com.bralavio.animation.Animation;

public class EquipType{
	private EquipBean bean;
	private Animation icon;
	public EquipType(EquipBean bean){
		this.bean = bean;
		icon = EquipInfo.getInstance().getIcon(bean.getEquipId());
	}
	public Animation getIcon(){
		return icon;
	}
	public EquipBean getBean(){
		return bean;
	}
}
