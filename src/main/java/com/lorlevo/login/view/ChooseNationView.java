/*
 * Lets a newly created character pick a nation and then enter the game. toInit registers the event
 * handler, starts the background effect, pushes a LoadingView and requests the nation list; the
 * reply fills the inherited nationBeans and hands them on for display. Tapping a grid cell opens a
 * JoinNationPromptView for that nation with the stored player details. The same handler also takes
 * the create-player reply, and release unregisters it.
 */
package com.lorlevo.login.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.NationListResponse;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.NationBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.main.view.MainView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;
import com.brinefen.component.selection.Grid;
import com.plugin.PluginFactory;

import java.util.Hashtable;

public class ChooseNationView extends NationListView{
	private int playerHeadId;
	private final String playerName;
	private boolean isMale;
	private String serverName;
	private int serverId;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onNationGetNationListRes(NationListResponse res) {
			// Removes the current view, pairing with the LoadingView pushed in toInit; a null
			// nation array then leaves the list unchanged.
			getParent().removeView(getParent().getCurrentView());
			com.common.valueObject.NationBean[] nationBeans = res.getNations();
			if(nationBeans!=null) {
				// Copies into a new array of the same length so the view does not keep the
				// response's array, then passes the result to setNationBeans.
				ChooseNationView.this.nationBeans = new NationBean[nationBeans.length];
				for(int i=0;i<ChooseNationView.this.nationBeans.length;i++) {
					ChooseNationView.this.nationBeans[i] = nationBeans[i];
				}
				setNationBeans();
			}
		}
		
		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok()==1) {
				// Plugin init is conditional on the plugin's own check and passes getServerId in
				// two argument slots.
				if(PluginFactory.getPlugin().isInitJodoPay()){
					PluginFactory.getPlugin().init(false, res.getAccountName(), res.getServerId(), res.getServerId(), res.getPlayerInfo().getPlayerName(), res.getPlayerInfo().getLevel());
				}				
				// 自动跳转
				if(res.getLastviewFiefId()>0) {
	    			// With a positive last-viewed fief id, a second current view is removed, then
	    			// a FieldView for that fief is pushed, greeted with serverName, and the
	    			// background music started; with an id of 0 or less nothing more happens after
	    			// a successful reply.
	    			getParent().removeView(getParent().getCurrentView());
					MainView.CHARGE_FLICKER = true;
		    		FieldView fieldView = new FieldView(FieldManager.getInstance().getField(res.getLastviewFiefId()));
		    		getParent().addView(fieldView);
		    		fieldView.welcome(serverName);
		    		MediaManager.getInstance().playBGMusic(1);
				}
			}else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	public ChooseNationView(int playerHeadId, String playerName, boolean isMale, String serverName, int serverId) {
		super("nation_power_list.bin");
		this.playerHeadId = playerHeadId;
		this.playerName = playerName;
		this.isMale = isMale;
		this.serverName = serverName;
		this.serverId = serverId;
	}

	public void toInit(UI ui, Hashtable image, int screenWidth, int screenHeight) {
		EventHandlerManager.getInstance().addHandler(handler);
		BgEffectUtil.getInstance().init(ui, screenWidth);
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().nation_getNationList();
	}

	protected void touchAction(Object target) {
		if(target instanceof Grid) {
			Grid grid = (Grid)target;
			int index = getIndex(grid.getParent(), grid.getColumn(), grid.getRow(), grid.getPage());
			// The index must fall below the list length and point at a non-null bean, and a player
			// name is required; every tap, handled here or not, still reaches super.touchAction
			// below.
			if(nationBeans!=null&&index<nationBeans.length&&playerName!=null&&nationBeans[index]!=null) {
				getParent().addView(new JoinNationPromptView(serverId, playerName, playerHeadId, nationBeans[index], isMale));
			}
		}
		super.touchAction(target);
	}
	
	protected void release() {
		// The handler is removed before the base release, and Load is cleared after it.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
		Load.getInstance().clear();
	}
	
	protected void update() {
		// The background effect advances before the base update on each call.
		BgEffectUtil.getInstance().update();
		super.update();
	}
}
