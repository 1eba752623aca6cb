/*
 * Shows the nations being founded that the player may apply to join, and sends a join request
 * after the player passes the checks and confirms. action tests level, active battles and legion
 * title in that order, then opens a confirmation dialog. Confirming pushes a LoadingView and sends
 * the request. The reply reaches the handler, which pops that view and shows the result; the
 * handler is registered in init and removed in release, so those two must stay paired.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.CreateNationResponse;
import com.common.valueObject.CreateNationBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.NationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class NationCanJoinListView extends NationListView {

	/**
	 * Gold cost of joining, given by the caller; it is only put into the confirmation text as
	 * ${gold} and is not checked against the player's gold here.
	 */
	private int joinNeedGold;

	private String title;
	private String joinNationSuccess;
	private String joinNationConfirm;
	/**
	 * Set in confirmAction just before the request is sent, and read by the reply handler to fill
	 * ${nation} in the success text.
	 */
	private String joinNationName;
	private String haveLegionTemp;
	private String haveMilitaryTemp;
	private String joinLevelLimit;

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onNationJoinCreateRes(CreateNationResponse res) {
			// Pops the top view, which after confirmAction is the LoadingView pushed there.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				// On success the join list is also closed if it is now on top, so the success
				// dialog shows over the screen beneath it.
				if (getParent().getCurrentView() instanceof NationCanJoinListView) {
					getParent().removeView(getParent().getCurrentView());
				}

				String infoStr = TextUtil.replace(joinNationSuccess, "${nation}", joinNationName);
				getParent().addView(new InfoDialogView(infoStr));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

	};

	public NationCanJoinListView(CreateNationBean[] beans, int joinNeedGold) {
		super(beans);
		this.joinNeedGold = joinNeedGold;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		// Registered after the base init and paired with removeHandler in release; if reading the
		// properties throws an IOException, the strings stay null.
		EventHandlerManager.getInstance().addHandler(handler);

		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8");
			title = properties.getProperties("nation_create.建国标题");
			joinNationSuccess = properties.getProperties("nation_join.申请加入建国成功");
			joinNationConfirm = properties.getProperties("nation_join.申请加入建国提示");
			haveLegionTemp = properties.getProperties("nation_join.有军团不能加入建国");
			haveMilitaryTemp = properties.getProperties("nation_join.有战局不能加入建国");
			joinLevelLimit = properties.getProperties("nation_join.加入建国等级提示");

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void action(final NationBean bean) {
		// The checks run in the order level, battles, legion, and only the first one that fails is
		// reported; a level-40 player in a legion sees only the level message.
		if (Player.getInstance().getBean().getLevel() >= 50) { // 50级及以上 可以 申请加入建国
			// Adds up the entries of both march lists, counting a null list as zero; one march and
			// two defended armies give 3, which blocks the join.
			int militaryLength = 0;
			MarchBean[] militarys = BattleSituationManager.getInstance().getMilitarySituation();
			if (militarys != null) {
				militaryLength = militarys.length;
			}
			MarchBean[] defends = BattleSituationManager.getInstance().getArmyDefendedData();
			if (defends != null) {
				militaryLength += defends.length;
			}
			if (militaryLength <= 0) { // 沒有戰局 可以 申請加入建國
				// A legion title of 0 or 1 counts as having no legion; 2 or more blocks the join.
				if (Player.getInstance().getBean().getLegionTitle() <= 1) { // 沒有軍團 可以加入建國
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
						public String getTip() {
							String confirmStr = TextUtil.replace(joinNationConfirm, "${nation}", bean.getName());
							confirmStr = TextUtil.replace(confirmStr, "${gold}", Integer.toString(joinNeedGold));
							return confirmStr;
						}
						public void confirmAction(ConfirmDialogView view) {
							joinNationName = bean.getName();
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().nation_joinCreate(bean.getNationId());
						}
					}));
				} else { //有軍團 不能申請加入建國
					getParent().addView(new InfoDialogView(haveLegionTemp));
				}
			} else { // 有戰局 不能申請加入建國
				getParent().addView(new InfoDialogView(haveMilitaryTemp));
			}
		} else {// 小于50級 不能申請加入建國
			getParent().addView(new InfoDialogView(joinLevelLimit));
		}
	}

	protected String getTitle() {
		return title;
	}

	protected void setNationList() {
		if (beans != null) {
			rows = new NationJoinRow[beans.length];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = new NationJoinRow((CreateNationBean) beans[i], this);
				rows[i].init(this, getImages(), listCom.getContentWidth());
			}
		} else {
			rows = null;
		}
	}
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

}
