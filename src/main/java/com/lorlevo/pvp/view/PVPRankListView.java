/*
 * Shows a PVP rank list whose rows come from a PvpRankResponse, with buttons to close it, read the
 * rank description, or load the weekly or history ranking. init registers the network handler,
 * binds the list to this view as its ListModel, and builds one PVPRankRow per rank entry. release
 * must unregister that handler. Pressing the week or history button sets isPageRequest and sends a
 * rank request. The handler acts on a reply only while that flag is set, so rank replies asked for
 * elsewhere are left alone.
 */
package com.lorlevo.pvp.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.pvp.PvpRankResponse;
import com.common.valueObject.PvpRankInfo;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PVPRankListView extends DefaultView implements ListModel {

	private boolean isHistoryRank;
	private boolean isPageRequest;
	private PvpRankInfo[] pvpRankInfos; // 排行榜信息
	private PVPRankRow[] pvpRankRows; // 排行榜
	private String pvpRankDesc;
	private ListComponent pvpRankList;// 列表

	private final String LABEL_LIST_BONUS = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_RANK_DESCRIBE = "排名说明";
	private final String LABEL_BUTTON_WEEK_RANK = "周排名";
	private final String LABEL_BUTTON_HISTORY_RANK = "历史排名";
	
	public PVPRankListView(PvpRankResponse res, boolean isHistoryRank,  String UIName) {
        super(UIName);
		this.isHistoryRank = isHistoryRank;
		pvpRankInfos = res.getRankInfos();
		this.pvpRankDesc = res.getRankDesc();
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		pvpRankList = (ListComponent) ui.getComponent(LABEL_LIST_BONUS);
		pvpRankList.setModel(this);
		initData();
	}

	/**
	 * Each row is initialised with the list's content width and with this view as its download
	 * listener. A null rank array leaves pvpRankRows null, which the list model methods report as
	 * zero rows.
	 */
	private void initData() {
		if (pvpRankInfos != null) {
			pvpRankRows = new PVPRankRow[pvpRankInfos.length];
			for (int i = 0; i < pvpRankRows.length; i++) {
				pvpRankRows[i] = new PVPRankRow(pvpRankInfos[i]);
				pvpRankRows[i].init(getImages(), pvpRankList.getContentWidth(),
				        this);
			}
		}
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent btnComponent = (ButtonComponent) obj;
			if (LABEL_BUTTON_CLOSE.equals(btnComponent.getLabel())) {
				this.getParent().removeView(this);
			} else if (LABEL_BUTTON_RANK_DESCRIBE
			        .equals(btnComponent.getLabel())) {
				// The description dialog opens only for a non-null, non-empty description.
				if (pvpRankDesc != null && !"".equals(pvpRankDesc)) {
					this.getParent().addView(new InfoDialogView(pvpRankDesc, true));
				}
			} else if(LABEL_BUTTON_WEEK_RANK.equals(btnComponent.getLabel()))  {
				isPageRequest = true;
				GameMIDlet.getGameNet().getFactory().pvpBattle_getPvpRank(false);
			} else if(LABEL_BUTTON_HISTORY_RANK.equals(btnComponent.getLabel())) {
				isPageRequest = true;
				GameMIDlet.getGameNet().getFactory().pvpBattle_getPvpRank(true);
			}
		}
	}

	/**
	 * A row index outside the built array reports height 0, and paintListContent draws nothing for
	 * it.
	 */
	public int getRowHeight(ListComponent l, int row) {
		return pvpRankRows != null && row < pvpRankRows.length ? pvpRankRows[row]
		        .getHeight()
		        : 0;
	}

	public int getRowNum(ListComponent l) {
		return pvpRankRows != null ? pvpRankRows.length : 0;
	}

	/**
	 * The list gets the touch first, with offset (0, 0), and then the base view, so its buttons
	 * still receive it. Release and drag follow the same order.
	 */
	protected void pointerPressed(int x, int y) {
		pvpRankList.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		pvpRankList.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		pvpRankList.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	public void paintListContent(ListComponent l, Graphics g, int row,
	        boolean isSelected, int x, int y, int width, int height) {
		if (pvpRankRows != null && row < pvpRankRows.length) {
			pvpRankRows[row].paint(g, x, y, false);
		}
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	private ClientEventHandler handler = new ClientEventHandler(){
		public void onPvpGetPvpRankRes(PvpRankResponse res) {
			// Clears the flag and drops the parent's current view. On success, this view is
			// replaced by a new rank view from the factory; otherwise an InfoDialogView shows the
			// server's error message.
			if(isPageRequest) {
				isPageRequest = false;
				getParent().removeView(getParent().getCurrentView());
				if(res.get_ok() == 1) {
					getParent().removeView(PVPRankListView.this);
					getParent().addView(PVPRankListFactory.createPVPRankView(res,
							isHistoryRank ? false : true));
				} else {
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		}
		
	};
}
