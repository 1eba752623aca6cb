/*
 * Requests nation pages from the server, shows them once the replies arrive, and keeps the nation
 * data sent at login. open records the page index, shows a loading view and sends one or two
 * requests. The handler registered in the constructor then removes the loading view and adds
 * either the page view or an error dialog, also replacing the view given to switchTo. Page 4 needs
 * two replies: the nation info reply stores bean, and the ally list reply opens the page.
 */
package com.lorlevo.nation.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.AllyListResponse;
import com.common.controller.nation.NationInfoResponse;
import com.common.controller.nation.NationStatResponse;
import com.common.controller.title.TitleInfoResponse;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.NationBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.view.NationInfoView;
import com.lorlevo.nation.view.NationPositionView;
import com.lorlevo.nation.view.NationResourceView;
import com.lorlevo.nation.view.NationStatusView;
import com.lorlevo.nation.view.NationUnionView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;

import java.util.Hashtable;

public class NationManager {
	
	private static NationManager instance;
	
	public static final int DACHENGXIANG_TITLE = 37;
	public static final int DADUDU_TITLE = 38;

	/**
	 * Page awaiting a reply: 0 info, 1 positions, 2 status, 3 resources, 4 alliance. -1 means none
	 * is waiting, so replies only update state.
	 */
	private int index = -1;
	private ViewManager manager;
	/**
	 * Page to remove when the requested one opens; set by switchTo.
	 */
	private View view;
	/**
	 * Nation data from login, keyed by the nation id as a String.
	 */
	private Hashtable beans = new Hashtable();
	/**
	 * Nation info held for page 4 until the ally list arrives.
	 */
	private NationBean bean;

	private NationManager() {
		// The handler field is initialised before this body runs, so a live handler is registered.
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static void init(){
		instance = new NationManager();
	}
	
	public static NationManager getInstance() {
		if (instance == null) {
			instance = new NationManager();
		}
		return instance;
	}
	
	/**
	 * Only pages 0, 3 and 4 are built here; pages 1 and 2 are built by their own reply handlers.
	 */
	private void open(NationBean bean, NationBean[] array) {
		if (view != null) {
			manager.removeView(view);
			view = null;
		}
		switch (index) {
		case 0:
			manager.addView(new NationInfoView(bean));
			break;
		case 3:
			manager.addView(new NationResourceView(bean));
			break;
		case 4:
			manager.addView(new NationUnionView(bean, array));
			break;
		}
	}
	
	public void open(ViewManager m, int i) {
		manager = m;
		index = i;
		manager.addView(new LoadingView());
		// Example: i = 4 sends the nation info request and then the ally list request, while i = 0
		// or 3 sends only the info request.
		if (i == 2) {
			GameMIDlet.getGameNet().getFactory().nation_getNationStat(1);
		} else if (i == 1) {
			GameMIDlet.getGameNet().getFactory().title_titleInfo();
		} else {
			GameMIDlet.getGameNet().getFactory().nation_getNationInfoResponse();
			if (i == 4) {
				GameMIDlet.getGameNet().getFactory().nation_getAllyList();
			}
		}
	}
	
	public void switchTo(ViewManager m, View v, int i){
		view = v;
		open(m, i);
	}
	
	public NationBean getNationBean(int nationId) {
		return (NationBean)beans.get(String.valueOf(nationId));
	}

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onUserNewLoginRes(LoginInfoResponse response) {
			onUserNewCreatePlayerRes(response);
		}
		
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			// Only a successful login for an existing player replaces the stored nations; any
			// other reply keeps the old map.
			if (response.get_ok() == 1 && !response.getNeedCreatePlayer()) {
				beans.clear();
				if (response.getNationDatas() != null) {
					for (int i = 0; i < response.getNationDatas().length; i++) {
						beans.put(String.valueOf(response.getNationDatas()[i].getNationId()), response.getNationDatas()[i]);
					}
				}
			}
		}

		public void onNationGetNationInfoResponseRes(NationInfoResponse response) {
			// Takes off the loading view, except on success for page 4 where the ally list reply
			// does; when index is -1 no page is waiting, so the reply just updates state.
			if (index != -1 && (index != 4 || response.get_ok() != 1)) {
				manager.removeView(manager.getCurrentView());
			}
			if (response.get_ok() == 1) {
				if (index != 4) {
					open(response.getNation(), null);
				} else {
					bean = response.getNation();
				}
			} else if (index != -1) {
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		public void onNationGetNationStatRes(NationStatResponse response) {
			if (index != -1) {
				manager.removeView(manager.getCurrentView());
			}
			if (response.get_ok() == 1) {
				if (view != null) {
					manager.removeView(view);
					view = null;
				}
				switch (index) {
				case 2:
					manager.addView(new NationStatusView(response.getBeans(), response.getCurrPage(), response.getMaxPage()));
					break;
				}
				// Clears index after building the page, so later replies leave the views alone.
				index = -1;
			} else if (index != -1) {
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		public void onNationGetAllyListRes(AllyListResponse response) {
			if (index != -1) {
				manager.removeView(manager.getCurrentView());
			}
			if (response.get_ok() == 1) {
				// Relies on the nation info reply having arrived first to set bean.
				open(bean, response.getNationBeans());
			} else if (index != -1) {
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		public void onTitleTitleInfoRes(TitleInfoResponse response) {
			if (index != -1) {
				manager.removeView(manager.getCurrentView());
			}
			if (response.get_ok() == 1) {
				if (view != null) {
					manager.removeView(view);
					view = null;
				}
				switch (index) {
				case 1:
					manager.addView(new NationPositionView(response));
					break;
				}
				// As with the status reply, resets index so later replies leave the views alone.
				index = -1;
			} else if (index != -1) {
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

	};
	
}
