/*
 * Keeps a client-side copy of the player's copper and food and advances them between server
 * updates. A handler is registered with the event manager when the instance is built. It passes
 * the resource bean from successful login or create-player responses, and from resource-update
 * events, to update(bean). update(bean) stores the bean and turns the hourly yields into small
 * per-tick rates. The per-frame update() adds those rates each time its frame counter passes
 * 1000/FrameworkCanvas.rate, then writes the truncated totals back into the bean.
 */
package com.lorlevo.resources.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.ResourceUpdate;
import com.common.valueObject.ResourceBean;
import com.framework.midlet.FrameworkCanvas;
import com.lorlevo.net.ClientEventHandler;

public class Resources {

	private ResourceBean bean;
	
	private double copper;
	private double food;
	private double copperRate;
	private double foodRate;
	private int timeCount;
	
	private static Resources instance;
	
	private Resources(){	
		// Instance field initializers run before the constructor body, so handler is already built
		// when it is registered here.
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	public static void init(){
		// Always builds and registers a fresh instance, unlike getInstance, which reuses an
		// existing one.
		instance = new Resources();
	}
	
	public static Resources getInstance(){
		if(instance==null){
			instance = new Resources();
		}
		return instance;
	}
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onUserNewLoginRes(LoginInfoResponse res) {
			if(res!=null&&res.get_ok()==1){
				// A response that still needs a player created carries no usable resources, so it
				// is skipped.
				if(!res.getNeedCreatePlayer()){
					update(res.getResource());
				}
			}
		}
		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		}
		public void onResourceUpdate(ResourceUpdate event){
			if(event!=null){
				update(event.getResource());
			}
		}
	};
	
	private void update(ResourceBean bean){
		if(bean!=null){
			this.bean = bean;
			
			copper = bean.getCopper();
			food = bean.getFood();
			// Rates stay double so fractions accumulate: for example, a getHourCopper of 1800
			// gives 0.5, so the copper shown in the bean rises by 1 every two ticks.
			copperRate = (double)bean.getHourCopper()/(60*60);
			foodRate = (double)bean.getHourFood()/(60*60);
			
			timeCount = 1;
		}
	}
	
	public void update(){
		if(bean!=null){
			if(timeCount<1000/FrameworkCanvas.rate){
				timeCount++;
			}else{
				timeCount = 0;
				
				copper += copperRate;
				food += foodRate;
				
				// The cast truncates, but the double accumulator keeps the fraction for later
				// ticks.
				bean.setCopper((int)copper);
				bean.setFood((int)food);
			}
		}
	}

	public ResourceBean getBean() {
		return bean;
	}
	
}
