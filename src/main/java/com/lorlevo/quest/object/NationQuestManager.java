/*
 * Keeps the current random quest and counts down its cooldown as display text. A registered event
 * handler stores the quest bean from a successful login, player creation or quest-update event,
 * then calls initTime to restart the countdown from the bean's cooldown seconds. update, called
 * repeatedly, recomputes the remaining seconds from wall-clock time and rebuilds the text only
 * when the whole-second value changes.
 */
package com.lorlevo.quest.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.RandomQuestUpdate;
import com.common.valueObject.RandomQuestBean;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.StringUtil;
import com.util.text.TextUtil;

public class NationQuestManager {

	private static NationQuestManager instance;

	private long coolingStartMark;

	private int coolingTime;
	private String coolingTimeText;
	private int displayTime;

	private RandomQuestBean nationQuestBean;
	
	private ClientEventHandler handler = new ClientEventHandler() {

		@Override
		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		}
		
		@Override
		public void onUserNewLoginRes(LoginInfoResponse res) {
			// Only a successful response (get_ok 1) for a player that needs no creation carries a
			// quest; any other response leaves the old bean and timer untouched.
			if (res!=null&&res.get_ok()==1) {
				if (!res.getNeedCreatePlayer()) {
					nationQuestBean = res.getRandomQuest();
					
					initTime();
				}
			}
		}

		@Override
		public void onRandomQuestUpdate(RandomQuestUpdate event) {
			if (event!=null&&event.getRandomQuest()!=null) {
				nationQuestBean = event.getRandomQuest();
				
				initTime();
			}
		}
	};

	private NationQuestManager() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static void init() {
		instance = new NationQuestManager();
	}

	public static NationQuestManager getInstance() {
		if (instance == null) {
			instance = new NationQuestManager();
		}

		return instance;
	}

	/**
	 * Splits the award description into entries on the first separator and joins them with $,
	 * joining each entry's underscore parts with +; e.g. "a_b、c" gives "a+b$c". A null bean or
	 * description gives "".
	 */
	public String getQuestAward(RandomQuestBean questBean) {
		if (questBean != null) {
			StringBuffer sb = new StringBuffer();
			String award = questBean.getAwardDesc();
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

	private void initTime() {
		if (nationQuestBean!=null) {
			// A quest that has appeared and is finished has no cooldown; any other state starts a
			// countdown from now, with negative seconds clamped to 0.
			if (nationQuestBean.isAppear()&&nationQuestBean.isFinish()) {
				coolingTime = 0;
				displayTime = 0;
			}else {
				coolingStartMark = System.currentTimeMillis();
				coolingTime = nationQuestBean.getCdSeconds();

				coolingTime = Math.max(0, coolingTime);
				displayTime = coolingTime;
				coolingTimeText = StringUtil.getShortTime(coolingTime);
			}
		}else {
			coolingTime = 0;
			displayTime = 0;
		}
	}

	/**
	 * 更新冷却时间
	 */
	public void update() {
		if (this.coolingTime > 0) {
			// Whole seconds elapsed are subtracted from the starting cooldown; e.g. a 90 s
			// cooldown after 30.5 s gives 90 - 30 = 60.
			int time = (int) (this.coolingTime - ((System.currentTimeMillis() - this.coolingStartMark) / 1000));
			time = Math.max(0, time);

			if (this.displayTime != time) {
				this.coolingTimeText = StringUtil.getShortTime(time);
				this.displayTime = time;

				// Clearing coolingTime at zero makes later calls skip the work.
				if (this.displayTime <= 0) {
					this.coolingTime = 0;
				}
			}
		}
	}

	public RandomQuestBean getNationQuestBean() {
		return nationQuestBean;
	}

	public int getDisplayTime() {
		return displayTime;
	}

	public String getCoolingTimeText() {
		return coolingTimeText;
	}

}
