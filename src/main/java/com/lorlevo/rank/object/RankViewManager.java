/*
 * Keeps one shared controller that opens ranking lists: open maps a tab position to a request
 * type, pushes a LoadingView and asks the server for the first page of that ranking. The
 * registered handler takes the reply, drops the loading view and the view that asked for the
 * switch, and pushes the matching list view, or an info dialog on failure. requestType and view
 * carry the pending request from open to its reply, and -1 in requestType means none is pending,
 * so replies to paging requests made by list views leave the view stack alone. Tab names come from
 * a properties file chosen by machine type.
 */
package com.lorlevo.rank.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.rank.RankHeroInfoResponse;
import com.common.controller.rank.RankLegionPageResponse;
import com.common.controller.rank.RankNationInfoResponse;
import com.common.controller.rank.RankPlayerInfoResponse;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.rank.view.HeroRankListView;
import com.lorlevo.rank.view.LegionRankListView;
import com.lorlevo.rank.view.NationRankListView;
import com.lorlevo.rank.view.PlayerRankListView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

/** 排行榜管理器 */
public class RankViewManager {
	public static final int NUMBER_PER_PAGE = 10; // 每页显示数量

	/**
	 * Never changed in this class, so every switch starts the list at page 1; further pages are
	 * fetched by the list views themselves.
	 */
	private int initRequestPage = 1; // 初始请求页
	/**
	 * Set by getRequestType to 0 person, 1 hero, 2 nation or 3 legion; -1 means no request from
	 * this class is waiting for a reply.
	 */
	public int requestType = -1; // 请求类型
	/**
	 * A tab position, not a request type; set from the reply through getCurrentTab and read by
	 * list views to mark the selected tab.
	 */
	public int currentTab; // 当前所选排行榜标签

	/* 列表标签名称，对应properties中的标签配置 */
	private String[] tabNames;

	private ViewManager manager; // 视图管理器
	/**
	 * View to remove after a successful reply, such as the list that was showing when another tab
	 * was touched; null when opened through switchTo.
	 */
	private View view; // 请求成功后需关闭的视图

	/* 排行榜属性 */
	private Properties properties;

	private static RankViewManager instance;

	private RankViewManager() {

		// 注册事件监听
		EventHandlerManager.getInstance().addHandler(this.handler);

		try {
			// 初始化
			properties = Properties.create(new StringBuffer(String.valueOf(GameMIDlet
					.getLanguagePath())).append("ui-rank.properties").toString(),
					"utf-8");

			// Reduced machines read a different tab list, whose positions getRequestType maps onto
			// only the person, nation and legion types.
			if (GameMIDlet.isMinMachineType) {
				tabNames = TextUtil.split(properties
						.getProperties("五版排行榜.标签"), ",");
			} else {
				tabNames = TextUtil.split(properties
						.getProperties("排行榜.标签"), ",");
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static RankViewManager getInstance() {
		if (instance == null) {
			instance = new RankViewManager();
		}
		return instance;
	}

	/**
	 * Opens a ranking with no earlier view to close once it loads.
	 */
	public void switchTo(ViewManager manager, int index) {
		open(manager, null, index);
	}

	public void open(ViewManager manager, View view, int index) {
		this.manager = manager;
		this.view = view;

		// Must run before doRequestAction, which reads requestType, and leaves the type set so the
		// reply handler knows a request from here is pending.
		getRequestType(index);

		// 执行请求动作
		doRequestAction(this.requestType);
	}

	/**
	 * Each case pushes a LoadingView on top, and the reply handler later removes whatever view is
	 * current, expecting it to be this one. An unknown type sends nothing and shows nothing.
	 */
	private void doRequestAction(int type) {

		switch (type) {
		case 0: // 人物
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().rank_getPlayerRank("",
					this.initRequestPage, RankViewManager.NUMBER_PER_PAGE,
					1);
			break;

		case 1: // 英雄
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().rank_getHeroRank("",
					this.initRequestPage, RankViewManager.NUMBER_PER_PAGE,
					1, false);
			break;

		case 2: // 国家
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().rank_getNationRank("",
					this.initRequestPage, RankViewManager.NUMBER_PER_PAGE,
					1);
			break;

		case 3: // 军团
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().rank_getLegionRankPage(
					2, this.initRequestPage,
					RankViewManager.NUMBER_PER_PAGE);
			break;
		}
	}

	private void getRequestType(int tab) {

		// 初始请求类型人物
		this.requestType = 0;

		// On reduced machines tab 1 is nations and tab 2 legions, so tab 2 gives type 3; otherwise
		// the tab position equals the type.
		if (GameMIDlet.isMinMachineType) {
			switch (tab) {
			case 0: // 人物
				this.requestType = 0;
				break;
			case 1: // 国家
				this.requestType = 2;
				break;
			case 2: // 军团
				this.requestType = 3;
				break;
			}
		} else {
			this.requestType = tab;
		}
	}

	/**
	 * Inverse of getRequestType: type 3 gives tab 2 on reduced machines and tab 3 otherwise; a
	 * type with no case, such as 1 on reduced machines, gives tab 0.
	 */
	private int getCurrentTab(int rankListType) {
		int tab = 0;
		if (GameMIDlet.isMinMachineType) {
			switch (rankListType) {
			case 0:
				tab = 0;
				break;
			case 2:
				tab = 1;
				break;
			case 3:
				tab = 2;
				break;
			}

		} else {
			tab = rankListType;
		}

		return tab;
	}

	/** 网络监听 */
	private ClientEventHandler handler = new ClientEventHandler() {

		/** 玩家列表排行 */
		public void onRankGetPlayerRankRes(RankPlayerInfoResponse res) {

			// A pending request means the loading view from doRequestAction is on top; paging
			// requests from a list view leave requestType at -1, so the list on top stays.
			if (requestType != -1) {
				manager.removeView(manager.getCurrentView());
			}

			if (res.get_ok() == 1) {

				// Removed only after success, so on failure the previous list remains under the
				// error dialog.
				if (view != null) {
					manager.removeView(view);
					view = null;
				}

				// 添加视图
				switch (requestType) {
				case 0: // 人物列表
					currentTab = getCurrentTab(0);
					manager.addView(new PlayerRankListView(res.getPageNo(), res
							.getTotalPage(), res.getBeans(), properties));
					break;
				}
			} else {
				manager
						.addView(new InfoDialogView(res.get_errorMsg()));
			}
			// Reset on failure too, so the next response does not remove the top view as if it were
			// the loading view, nor the list that asks for more.
			requestType = -1;
			view = null;
		}

		/** 英雄列表排行 */
		public void onRankGetHeroRankRes(RankHeroInfoResponse res) {

			if (requestType != -1) {
				manager.removeView(manager.getCurrentView());
			}

			if (res.get_ok() == 1) {

				if (view != null) {
					manager.removeView(view);
					view = null;
				}

				// 添加视图
				switch (requestType) {
				case 1: // 英雄列表
					currentTab = getCurrentTab(1);
					manager.addView(new HeroRankListView(res.getPageNo(), res
							.getTotalPage(), res.getBeans()));
					break;
				}
			} else {
				manager
						.addView(new InfoDialogView(res.get_errorMsg()));
			}
			requestType = -1;
			view = null;
		}

		/** 国家列表排行 */
		public void onRankGetNationRankRes(RankNationInfoResponse res) {

			if (requestType != -1) {
				manager.removeView(manager.getCurrentView());
			}

			if (res.get_ok() == 1) {

				if (view != null) {
					manager.removeView(view);
					view = null;
				}

				// 添加视图
				switch (requestType) {
				case 2: // 国家列表
					currentTab = getCurrentTab(2);
					manager.addView(new NationRankListView(
							res.getPageNo(), res.getTotalPage(), res.getBeans()));
					break;
				}
			} else {
				manager
						.addView(new InfoDialogView(res.get_errorMsg()));
			}
			requestType = -1;
			view = null;
		}

		/** 军团列表排行 */
		public void onRankGetLegionRankPageRes(RankLegionPageResponse res) {

			if (requestType != -1) {
				manager.removeView(manager.getCurrentView());
			}

			if (res.get_ok() == 1) {

				if (view != null) {
					manager.removeView(view);
					view = null;
				}

				// 添加视图
				switch (requestType) {
				case 3: // 军团列表
					currentTab = getCurrentTab(3);
					// The legion view takes its beans before the page numbers, unlike the other
					// list views, and also receives the properties.
					manager.addView(new LegionRankListView(res
							.getBeans(), res.getPageNo(), res.getTotalPage(),
							properties));
					break;
				}
			} else {
				manager
						.addView(new InfoDialogView(res.get_errorMsg()));
			}
			requestType = -1;
			view = null;
		}
	};

	public int getCurrentTab() {
		return currentTab;
	}

	/**
	 * List views read this for both the tab count and each tab label.
	 */
	public String[] getTabNames() {
		return tabNames;
	}

	public void setTabNames(String[] tabNames) {
		this.tabNames = tabNames;
	}

}
