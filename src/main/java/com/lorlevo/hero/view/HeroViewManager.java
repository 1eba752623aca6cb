/*
 * Routes hero screens through a lazily created singleton. switchHerosView stores the fief, view
 * manager and current view. For targetView 0 to 5 it usually replaces the current view with the
 * matching screen; any other value pushes nothing. The constructor registers a network handler
 * that keeps the hire list and refresh seconds from successful replies, and the storage tip is
 * loaded only once, when the instance is first created.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.hero.HireHerosResponse;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.util.properties.Properties;

import java.io.IOException;

public class HeroViewManager {
	private FiefDataBean field;
	private ViewManager manager;
	private HeroBean[] hireHeros;
	private int refreshTime;
	private long time;
	
	private static HeroViewManager instance;
	
	
	private static String  storageTips;
	
	
	
	private View  view;
	
	/**
	 * The handler field initializer runs before this constructor body, so the handler registered
	 * here is never null.
	 */
	private HeroViewManager(){
		EventHandlerManager.getInstance().addHandler(handler);
	}
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onHeroRefreshHireHerosRes(HireHerosResponse res) {
			if (res.get_ok() == 1) {
				hireHeros = res.getHeros();
				refreshTime = res.getSeconds();
			}
		}

		public void onHeroHireHeroRes(HireHerosResponse res) {
			if (res.get_ok() == 1) {
				time = System.currentTimeMillis();
				refreshTime = res.getSeconds();
				hireHeros = res.getHeros();
			}
		}
	};

	public static HeroViewManager getInstance() {
		if (instance == null) {
			instance = new HeroViewManager();
			try {
				storageTips = Properties.create(GameMIDlet.getLanguagePath()
						+  "ui-hero.properties", "utf-8")
						.getProperties("hero_storage.标签按钮提示");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return instance;
	}
	
	/**
	 * Seconds left before the hire list refreshes: the last server count minus the whole seconds
	 * since the last successful hire reply. Example: 600 seconds with 90,500 ms elapsed gives 600
	 * - 90 = 510. Refresh replies change the count without resetting time, and the result can go
	 * negative.
	 */
	private int getRefreshTime() {
		return (int) (refreshTime - (System.currentTimeMillis() - time) / 1000);
	}

	public void openHerosView(FiefDataBean data, ViewManager manager,
			 int targetView) {
		switchHerosView(data, manager, null , targetView);
	}

	public void switchHerosView(FiefDataBean field, ViewManager manager,
			View currentView, int targetView) {
		this.field = field;
		this.manager = manager;
		this.view = currentView;
		switch (targetView) {
		case 0:// 总览
			if (currentView != null) {
				manager.removeView(currentView);
			}
			manager.addView(new HeroManageView(field));
			break;
		case 1:// 招揽
			// Recruiting opens only for the fief whose id equals the first id. Any other fief gets
			// the tip dialog stacked over the current view, which stays in place.
			if(field.getFief().getFiefId() == FieldManager.getInstance().getFirstId()){
				if (currentView != null) {
					manager.removeView(currentView);
				}
				manager.addView(new HeroStorageView(field));
			}else{
				manager.addView(new InfoDialogView(storageTips));
			}
			
			break;
		case 2:// 训练,选择训练
			if (currentView != null) {
				manager.removeView(currentView);
			}
			// Small machine types always get the list view. Others get the train view only when
			// some hero in any fief can train, and the empty view otherwise.
			if (GameMIDlet.isMinMachineType) {
				manager.addView(new HeroTrainListView(field));
			} else {
				if (checkCanTrainHero()) {
					manager.addView(new HeroTrainView(field));
				} else {
					manager.addView(new HeroTrainNullView(field));
				}
			}

			break;
		case 3:// 俘获武将
			if (currentView != null) {
				manager.removeView(currentView);
			}
			// Stops at the first hero with status 5; a null hero array counts as none found and
			// leads to the empty capture view.
			boolean findHero = false;
			for (int i = 0; !findHero && field.getHeros() != null && i < field.getHeros().length; i++) {
				if (field.getHeros()[i].getStatus() == 5) {
					findHero = true;
				}
			}
			if (findHero) {
				manager.addView(new HeroCaptureView(field));
			} else {
				manager.addView(new HeroCaptureNullView(field));
			}
			break;
		case 4:// 闲置武将
			if (currentView != null) {
				manager.removeView(currentView);
			}
			manager.addView(new HeroIdleView(field));
			break;
		case 5:// 负伤武将
			if (currentView != null) {
				manager.removeView(currentView);
			}
			manager.addView(new HeroInjureView(field));
			break;
		}
	}

	/**
	 * True as soon as any hero in any fief has a status other than 1 or 5; null fief or hero
	 * arrays are skipped, so with no data the result is false.
	 */
	private boolean checkCanTrainHero() {
		boolean ret = false;
		FiefDataBean [] fields = FieldManager.getInstance().getFields();
		if(fields != null){
			for(int r = 0 ; !ret && r < fields.length ; r++){
				HeroBean[] heroBeans = fields[r].getHeros();
				if (heroBeans != null) {
					for(int i = 0 ; !ret && i < heroBeans.length ; i++){
						if(heroBeans[i].getStatus() != 5 && heroBeans[i].getStatus() != 1){
							ret = true;
						}
					}
				}
			}
		}
		return ret;
	}
}
