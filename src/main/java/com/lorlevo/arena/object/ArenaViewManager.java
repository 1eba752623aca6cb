/*
 * Opens the arena main view after a server round trip and remembers a gold value sent with login
 * responses. openArenaMainView stores the view manager and callback, shows a loading view and
 * sends the page request. The response handler removes the loading view, then shows the arena view
 * or an error dialog. The singleton registers its handler when first created.
 */
package com.lorlevo.arena.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.athletics.AthleticsPageResponse;
import com.common.controller.user.LoginInfoResponse;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.arena.view.ArenaMainView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;

public class ArenaViewManager {

	private static ArenaViewManager instance;
	private ViewManager manager;
	private ViewOpenCallback back;
	private LoadingView loading;
	/**
	 * Stays zero until a successful login or new-player response sets it.
	 */
	private int addAthleTimesGold;
	
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			// A new-player response is handled exactly like a login response.
			onUserNewLoginRes(res);
		}

		public void onUserNewLoginRes(LoginInfoResponse res) {
			if (res != null && res.get_ok() == 1) {
				addAthleTimesGold = res.getAddAthleTimesGold();
			}
		}

		public void onAthleticsPageInfoRes(AthleticsPageResponse res) {
			manager.removeView(loading);
			if (res.get_ok() == 1) {
				ArenaMainView view = new ArenaMainView(res);
				manager.addView(view);
				if (back != null) {
					back.viewOpened(view);
					// Cleared after one use, so the callback fires once per open. On failure it is
					// not called and stays set until the next open replaces it.
					back = null;
				}
			} else {
				manager.addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

	};

	private ArenaViewManager() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static ArenaViewManager getInstance() {
		if (instance == null) {
			instance = new ArenaViewManager();
		}
		return instance;
	}

	public void openArenaMainView(ViewManager manager,ViewOpenCallback back) {
		// loading动画
		this.manager = manager;
		this.back = back;
		this.loading = new LoadingView();
		manager.addView(loading);
		GameMIDlet.getGameNet().getFactory().athletics_pageInfo();
	}
	
	public int getAddAthleTimesGold() {
		return addAthleTimesGold;
	}
}
