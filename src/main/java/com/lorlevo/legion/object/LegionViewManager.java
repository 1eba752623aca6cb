/*
 * Singleton that opens the legion tabs. open() records the target view manager, the view to
 * replace and the tab index, shows a LoadingView and sends the matching server request. The
 * handler registered in the constructor receives the responses. It removes the top view while a
 * request is pending, replaces the stored view, and builds a tab's view only when index still
 * names that tab, then sets index back to -1. The player's own legion is cached from the my-legion
 * response and reused by the members tab.
 */
package com.lorlevo.legion.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.legion.LegionApplysResponse;
import com.common.controller.legion.LegionEventsResponse;
import com.common.controller.legion.LegionMembersResponse;
import com.common.controller.legion.LegionMilitarysResponse;
import com.common.controller.legion.LegionResponse;
import com.common.valueObject.LegionBean;
import com.common.valueObject.LegionEvent;
import com.common.valueObject.LegionMilitaryBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.legion.view.LegionEventView;
import com.lorlevo.legion.view.LegionMemberView;
import com.lorlevo.legion.view.LegionMilitaryView;
import com.lorlevo.legion.view.LegionVerifyView;
import com.lorlevo.legion.view.NationLegionListView;
import com.lorlevo.legion.view.SelfLegionInfoView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class LegionViewManager {
	
	private static LegionViewManager instance;
	private ViewManager manager;
	/**
	 * Pending tab index; -1 means no request awaits a response, and it also keeps the handlers
	 * from removing the top view.
	 */
	public int index = -1;
	/**
	 * Page requested first for the paged lists.
	 */
	private int initPage = 1;
	/**
	 * View to remove once a response arrives; set by open() and cleared after removal.
	 */
	private View view;
	/**
	 * Legion from the last successful my-legion response; null until then.
	 */
	private LegionBean personalLegionBean;
	private long searchTime;
	private boolean searchLegionFlag;
	private Properties properties;
	private String[] tabNames;
	private String nonMemberVerifyError;
	private String verifyLimitError;
	private String nonLegionMember;

	private ClientEventHandler handler = new ClientEventHandler() {
		// 個人軍團信息
		public void onLegionMyLegionRes(LegionResponse res) {
			// 加載中隱藏
			if(index != -1)
				manager.removeView(manager.getCurrentView());
			// When index is not -1, the view just removed is taken to be the LoadingView from
			// open(). On failure only an error dialog is added and index keeps its value.
			if (res.get_ok() == 1) {
				personalLegionBean = res.getLegion();
				// Tab 1 shows the legion info. Tab 2 lands here because open() had no cached
				// legion, so it now requests the members page and keeps index at 2 for
				// onLegionMembersRes. If the legion is still null, it asks for it again.
				switch (index) 
				{
				case 1:
					if (view != null) {
						manager.removeView(view);
						view = null;
					}
					if (personalLegionBean != null) {
						manager.addView(new SelfLegionInfoView(personalLegionBean,LegionViewManager.this.properties));
					}
					index = -1;
					break;
				case 2:
					// 無數據 再加載一遍
					if (personalLegionBean == null) {
						manager.addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().legion_myLegion();
					} else {
						manager.addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().legion_members(initPage);
					}
					break;
				default:
					index = -1;
					break;
				}
				
			} else{
				manager.addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		// 個人軍團成員
		public void onLegionMembersRes(LegionMembersResponse res) {
			if(index != -1)
				manager.removeView(manager.getCurrentView());
			if (res.get_ok() == 1) {
				if (view != null) {
					manager.removeView(view);
					view = null;
				}
				// Only tab 2 builds a member view; for any other index the response just clears
				// the pending state.
				switch (index) {
				case 2:
					manager.addView(new LegionMemberView(personalLegionBean,res.getMembers(), res.getLegionTitleBeans(),
							res.getCurrPage(), res.getMaxPage(),LegionViewManager.this.properties));
					break;
				}
				index = -1;
			} else{
				manager.addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		// 申請列表
		public void onLegionApplyListRes(LegionApplysResponse res)
		{
			if(index != -1)
				manager.removeView(manager.getCurrentView());
			if (res.get_ok() == 1) {
				if (view != null) {
					manager.removeView(view);
					view = null;
				}
				switch (index) {
				case 3:
					manager.addView(new LegionVerifyView(res.getApplyers(),LegionViewManager.this.properties));
					break;
				}
				index = -1;
				
			} else{
				manager.addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		// 事件列表
		public void onLegionEventListRes(LegionEventsResponse res)
		{
			if(index != -1)
				manager.removeView(manager.getCurrentView());
			if (res.get_ok() == 1) {
				if (view != null) {
					manager.removeView(view);
					view = null;
				}
				switch (index) {
				case 4:
					manager.addView(new LegionEventView(res.getEvents(),LegionViewManager.this.properties));
					break;
				}
				index = -1;
			} else{
				manager.addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		// 軍情列表
		public void onLegionMilitaryListRes(LegionMilitarysResponse res)
		{
			if(index != -1)
				manager.removeView(manager.getCurrentView());
			if (res.get_ok() == 1) {
				if (view != null) {
					manager.removeView(view);
					view = null;
				}
				LegionMilitaryBean militaryBean = res.getMilitaries();
				LegionEvent[] legionEvents = null;
				if (militaryBean != null) {
					// City attacks come first, then fief pillages, in one array that is then
					// sorted by time. With no military bean, the view receives null.
					int attackLen = militaryBean.getCityAttack().length;
					int pillageLen = militaryBean.getFiefPillage().length;
					legionEvents = new LegionEvent[attackLen + pillageLen];
					if (attackLen > 0) {
						System.arraycopy(militaryBean.getCityAttack(), 0,
								legionEvents, 0, attackLen);
					}
					if (pillageLen > 0) {
						System.arraycopy(militaryBean.getFiefPillage(), 0,
								legionEvents, attackLen, pillageLen);
					}
					if (legionEvents.length > 0) {
						legionEvents = sort(legionEvents);
					}
					
				}
				switch (index) {
				case 5:
					manager.addView(new LegionMilitaryView(legionEvents,LegionViewManager.this.properties));
					break;
				}
				index = -1;
			} else{
				manager.addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	private LegionViewManager() {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath()+"ui_legion.properties","utf-8");
			//标签
			tabNames = TextUtil.split(properties.getProperties("ui_legion.标签"), ",");
			nonMemberVerifyError = properties.getProperties("Legion_verify_member.非军团成员不能审批提示");
			verifyLimitError = properties.getProperties("Legion_verify_member.审批成员权限不够提示");
			nonLegionMember = properties.getProperties("ui_legion.未加入军团点击相关标签提示");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static LegionViewManager getInstance() {
		if (instance == null) instance = new LegionViewManager();
		return instance;
	}
	/**
	 * Same as open() with no view to replace.
	 */
	public void switchTo(ViewManager manager, int index) {
		open(manager, null, index);
	}
	/**
	 * Every tab except 0 needs a legion title of at least 1, and tab 3 shows its own message. A
	 * refused request returns before index or view change.
	 */
	public void open(ViewManager manager, View view, int index) {
		this.manager = manager;
		if(index != 0){
			if(Player.getInstance().getBean().getLegionTitle() < 1){
				if (index == 3){
					this.manager.addView(new InfoDialogView(nonMemberVerifyError));
				}else{
					this.manager.addView(new InfoDialogView(nonLegionMember));
				}
				return;
			}
		}
		this.view = view;
		this.index = index;
		switch (index) 
		{
			case 0:
				if (view != null) {
					this.manager.removeView(view);
				}
				// Tab 0 adds the nation list at once with no data, then a LoadingView on top while
				// the list is requested; searchLegionFlag is reset.
				this.manager.addView(new NationLegionListView(initPage,
						initPage, null,LegionViewManager.this.properties));
				searchLegionFlag = false;
				this.manager.addView(new LoadingView());
				com.lorlevo.GameMIDlet.getGameNet().getFactory().legion_getList(true,
						"", initPage);
				break;
			case 1:
				this.manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().legion_myLegion();
				break;
			case 2:
				// Without a cached legion, the members tab first fetches it, and the my-legion
				// handler then chains the members request.
				if (personalLegionBean == null) {
					this.manager.addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_myLegion();
				} else {
					this.manager.addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory()
							.legion_members(initPage);
				}
				break;
			case 3:
				// Approving applications also needs a legion title of at least 6; otherwise a
				// dialog is shown and no request is sent.
				if (Player.getInstance().getBean().getLegionTitle() >= 6) {
					this.manager.addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_applyList();
				} else {
					this.manager.addView(new InfoDialogView(verifyLimitError));
				}
				break;
			case 4:
				this.manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory()
						.legion_eventList(initPage);
				break;
			case 5:
				this.manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().legion_militaryList();
				break;
		}
	}
	public LegionBean getLegionBean() {
		return personalLegionBean;
	}
	public long getSearchTime() {
		return searchTime;
	}
	public void setSearchTime(long searchTime) {
		this.searchTime = searchTime;
	}
	public boolean isSearchLegionFlag() {
		return searchLegionFlag;
	}
	public void setSearchLegionFlag(boolean searchLegionFlag) {
		this.searchLegionFlag = searchLegionFlag;
	}
	public String[] getTabNames() {
		return tabNames;
	}
	public void setTabNames(String[] tabNames) {
		this.tabNames = tabNames;
	}

	/** 事件排序 */
	private LegionEvent[] sort(LegionEvent[] legionEvents) {
		// Each pass moves the latest time among positions 0..i into position i, giving ascending
		// order in place. For example, times [3,1,2] become [2,1,3] and then [1,2,3]; equal times
		// are never swapped.
		for (int i = legionEvents.length - 1; i > 0; i--) {
			for (int j = 0; j < i; j++) {
				if (legionEvents[i].getTime() < legionEvents[j].getTime()) {
					LegionEvent event = legionEvents[i];
					legionEvents[i] = legionEvents[j];
					legionEvents[j] = event;
				}
			}
		}
		return legionEvents;
	}
	/**
	 * Resets the pending tab and the search time; the cached legion is kept.
	 */
	public void clear(){
		index = -1;
		searchTime = 0;
	}
}
