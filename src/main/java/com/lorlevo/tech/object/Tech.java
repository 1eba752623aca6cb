/*
 * Ties one tech's shared display type to the server's current data for it; TechManager swaps the
 * data in through updateBean.
 */
package com.lorlevo.tech.object;

import com.common.valueObject.TechBean;

public class Tech{

	private TechBean bean;
	private TechType type;
	
	public Tech(TechType type, TechBean bean){
		this.type = type;
		this.bean = bean;
	}
		
	public TechType getType(){
		return type;
	}
	
	public TechBean getBean(){
		return bean;
	}
	
	public void updateBean(TechBean bean){
		this.bean = bean;
	}
	

}
