/*
 * Holds one shared object that opens activity, hero-tip and wheel screens by sending a server
 * request and showing the matching view when the response arrives. open and openWheel store the
 * ViewManager, push a LoadingView and send the request chosen by index. The handler registered in
 * the constructor then removes that loading view and, on success, drops any stored screen to be
 * replaced and adds the new view; on failure it adds an error dialog instead. The
 * activity-finished flag and activity pages are cached from login responses and activity updates.
 * The response handlers read manager and loading, so they depend on open or openWheel having run
 * first.
 */
package com.lorlevo.func.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.hero.NamedHeroTipsResponse;
import com.common.controller.quest.ActivityListResponse;
import com.common.controller.roulette.RouletteResponse;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.ActivityUpdate;
import com.common.valueObject.ActivityPageBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.func.view.ActivityView;
import com.lorlevo.func.view.FuncHeroView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.wheel.view.WheelMainView;

public class FuncViewManager {
	private static FuncViewManager instance;
	private boolean activityFinished;
	private ActivityPageBean[] activityPageBeans;
	private ViewManager manager;
	private LoadingView loading;
	private View closeView;	//关闭的view
	private View view; //new view 打开后的view
	 private boolean isNeedAni = true;
	/**
	 * Every construction registers a new handler with EventHandlerManager.
	 */
	private FuncViewManager(){
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	public static void init(){
		instance = new FuncViewManager();
	}
	
	/**
	 * Created lazily if init was not called first.
	 */
	public static FuncViewManager getInstance(){
		if(instance==null)
			instance = new FuncViewManager();
		return instance;
	}
	
	public boolean getActivityFinished(){
		return activityFinished;
	}
	
	public void open(int index, ViewManager manager,View closeView){
		this.manager = manager;
                
		// This view is removed only after a successful response, so on failure it stays on screen
		// beneath the error dialog.
		this.closeView=closeView;
		loading = new LoadingView();
		manager.addView(loading);
        // Index 0 requests activities and 1 requests hero tips; any other index sends no request.
        switch(index){
        case 0:
        	GameMIDlet.getGameNet().getFactory().quest_activityList();
        	break;
        case 1:
        	GameMIDlet.getGameNet().getFactory().hero_heroTips();
        	break;
       }     
	}
	
	  public void openWheel(int index,ViewManager manager){
		  this.manager = manager;
			loading = new LoadingView();
			manager.addView(loading);
	        // Index 0 requests free items and 1 requests paid items; closeView is not used here,
	        // only the view set by switchTo.
	        switch(index){
	        case 0:
	        	GameMIDlet.getGameNet().getFactory().roulette_getRouletteFreeItems();
	        	break;
	        case 1:
	        	GameMIDlet.getGameNet().getFactory().roulette_getRouletteItems();
	        	break;
	      }
	  }
	
	public  void switchTo(ViewManager manager,View view,int index){
		// Stored before the request goes out so the wheel response handlers can remove it on
		// success.
		this.view = view;
     openWheel(index, manager);
			
	}
	
	
	private ClientEventHandler handler = new ClientEventHandler(){
		
        // A new-player creation response is processed exactly like a login response.
        public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
            onUserNewLoginRes(response);
        }
		
        public void onUserNewLoginRes(LoginInfoResponse response) {
            // The cache updates only on a successful login that needs no player creation;
            // otherwise the earlier values stay.
            if(response != null && response.get_ok() == 1 && !response.getNeedCreatePlayer()){
                activityFinished = response.getHasFinishedActivity();
                activityPageBeans = response.getActivityPages();
            }
        }
        
		public void onActivityUpdate(ActivityUpdate event) {
			if(event != null){
				activityFinished= event.getHasFinished();
			}
		}

		//活动
		public void onQuestActivityListRes(ActivityListResponse res) {
			// The loading view is removed first, whatever the outcome.
			manager.removeView(loading);
			if(res.get_ok()==1){
				if(closeView!=null){
					manager.removeView(closeView);
					closeView=null;
				}	
				manager.addView(new ActivityView(res.getActivities()));
			}else{
				manager.addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
        //主公
		public void onHeroHeroTipsRes(NamedHeroTipsResponse res) {
			manager.removeView(loading);
			if(res.get_ok()==1){
				if(closeView!=null){
					manager.removeView(closeView);
					closeView=null;
				}	
				manager.addView(new FuncHeroView(res.getTips()));
			}else{
				manager.addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		//无免费次数时抽取转盘
		   public void onRouletteGetRouletteItemsRes(RouletteResponse res)
		    {
				manager.removeView(loading);
		        if(res.get_ok() == 1){
		            if(view!=null){
		            	manager.removeView(view);
		            	view=null;
		            }
		            // This paid-items response passes 1 to WheelMainView, while the free-items
		            // handler below passes 0.
		            manager.addView(new WheelMainView(res,1));
		        }else{
		        	manager.addView(new InfoDialogView(res.get_errorMsg()));
		        }
		    }
		   
		   //有免费次数时抽取转盘
		   public void onRouletteGetRouletteFreeItemsRes(RouletteResponse res)
		    {
				manager.removeView(loading);
		        if(res.get_ok() == 1){
		            // Clears the stored view after removal so a later response does not remove it
		            // again.
		            if(view!=null){
		            	manager.removeView(view);
		            	view=null;
		            }
		            manager.addView(new WheelMainView(res,0));
		        }else{
		        	manager.addView(new InfoDialogView(res.get_errorMsg()));
		        }
		    }

		
	};

	public ActivityPageBean[] getActivityPageBeans() {
		return activityPageBeans;
	}

	public WheelMainView openLoginWheel(){
		return null;
    }
	 public void setIsNeedAni(boolean isNeedAni) {
	        this.isNeedAni = isNeedAni;
	 }
	 
	 public boolean getIsNeedAni(){
		 return isNeedAni;
	 }
}
