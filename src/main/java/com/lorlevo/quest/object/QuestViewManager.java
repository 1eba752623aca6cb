/*
 * Opens the main or daily quest list screen and keeps a finished-quest count and main quest pushed
 * by server events. open or switchTo records the view manager, a view to replace and the tab
 * index, shows a loading screen and sends the matching list request. The handler's response
 * callbacks then remove the current view and, on success, remove the recorded view and add the
 * list view, choosing a shared compact view on small machine types. Tab names come from a language
 * properties file read once in the constructor.
 */
package com.lorlevo.quest.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.quest.DailyQuestResponse;
import com.common.controller.quest.MainQuestResponse;
import com.common.events.QuestCountUpdate;
import com.common.valueObject.DailyQuestBean;
import com.common.valueObject.MainQuestBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.view.DailyQuestView;
import com.lorlevo.quest.view.MainQuestView;
import com.lorlevo.quest.view.MinTypeQuestView;
import com.lorlevo.view.LoadingView;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class QuestViewManager {

	private String[] tabNames;
	
	private int finishedCount;
	
	private MainQuestBean mainQuestBean;

	/**
	 * Tab last opened: 0 for main, 1 for daily, -1 before any open.
	 */
	public int index = -1;

	private ViewManager manager;
	private View view;

	private Properties uiProperties;

	private static QuestViewManager instance;

	private ClientEventHandler handler = new ClientEventHandler() {

		@Override
		public void onQuestCountUpdate(QuestCountUpdate event) {
			if (event != null) {
				finishedCount = event.getFinishCount();
				mainQuestBean = event.getMainBean();
			}
		}

		@Override
		public void onQuestGetMainQuestListRes(MainQuestResponse res) {
			// Removes the loading screen that open added, provided it is still the current view,
			// whether or not the request succeeded.
			manager.removeView(manager.getCurrentView());

			if (res.get_ok() == 1) {
				if (view != null) {
					manager.removeView(view);
					view = null;
				}

				// Small machine types get one shared view, told which list it shows by 0 (main) or
				// 1 (daily).
				if (GameMIDlet.isMinMachineType) {
					manager.addView(new MinTypeQuestView(res.getMainQuest(), 0));
				}else {
					manager.addView(new MainQuestView(res.getMainQuest()));
				}
			}
		}

		@Override
		public void onQuestGetDailyQuestListRes(DailyQuestResponse res) {
			manager.removeView(manager.getCurrentView());

			if (res.get_ok() == 1) {
				if (view != null) {
					manager.removeView(view);
					view = null;
				}

				if (GameMIDlet.isMinMachineType) {
					manager.addView(new MinTypeQuestView(res.getDailyQuest(), 1));
				}else {
					manager.addView(new DailyQuestView(res.getDailyQuest()));
				}
			}
		}
	};

	private QuestViewManager() {
		EventHandlerManager.getInstance().addHandler(handler);

		// A read failure is only printed, which leaves tabNames null.
		try {
			uiProperties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui_quest.properties", "utf-8");
			
			tabNames = TextUtil.split(uiProperties.getProperties("ui_quest.标签"), ",");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void init() {
		instance = new QuestViewManager();
	}

	public static QuestViewManager getInstance() {
		if (instance == null) {
			instance = new QuestViewManager();
		}
		return instance;
	}
	
	public int getFinishedCount(){
		return this.finishedCount;
	}
	
	public MainQuestBean getMainQuestBean(){
		return this.mainQuestBean;
	}

	public String getMainQuestAward(MainQuestBean bean) {
		return getQuestAward(bean);
	}

	public String getDailyQuestAward(DailyQuestBean bean) {
		return getQuestAward(bean);
	}

	/**
	 * Formats the same way as NationQuestManager.getQuestAward, e.g. "a_b、c" becomes "a+b$c"; a
	 * bean of any other type, or a null description, gives "".
	 */
	public String getQuestAward(Object questBean) {
		if (questBean != null) {
			StringBuffer sb = new StringBuffer();
			String award = null;
			if (questBean instanceof MainQuestBean) {
				award = ((MainQuestBean) questBean).getAwardDesc();
			} else if (questBean instanceof DailyQuestBean) {
				award = ((DailyQuestBean) questBean).getAwardDesc();
			}
			if (award != null) {
				String[] questAward = TextUtil.split(award, "、");
				for (int i = 0; i < questAward.length; i++) {
					String[] awardPic = TextUtil.split(questAward[i], "_");
					for (int j = 0; j < awardPic.length; j++) {
						sb.append(awardPic[j]);
						sb.append("+");
					}
					if (awardPic.length > 0) {
						sb.deleteCharAt(sb.length() - 1);
					}
					sb.append("$");
				}
				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}
				return sb.toString();
			}
		}
		return "";
	}

	/**
	 * Passes no view to replace, so a response removes only the loading screen before adding the
	 * list.
	 */
	public void switchTo(ViewManager manager, int index) {
		this.open(manager, null, index);
	}

	public void open(ViewManager manager, View view, int index) {
		this.manager = manager;
		this.view = view;
		this.index = index;

		// An index other than 0 or 1 only records the fields and shows nothing.
		switch (index) {
		case 0:
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().quest_getMainQuestList();
			break;

		case 1:
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().quest_getDailyQuestList();
			break;
		}
	}

	public String[] getTabNames() {
		return this.tabNames;
	}
}
