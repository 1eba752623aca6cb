/*
 * Shows a growing list of hero rankings under a tab bar, built from a layout resource, and serves
 * as the tab, list and more-list model for its components. It starts with the beans from the first
 * reply; touching the list's get-more item requests the next page, and its handler appends the
 * returned beans and rebuilds every row. Tab touches hand control back to RankViewManager, passing
 * this view so it is removed once the new ranking arrives. The handler is registered in init and
 * removed in release.
 */
package com.lorlevo.rank.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.rank.RankHeroInfoResponse;
import com.common.valueObject.RankHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.rank.object.RankViewManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Tab;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroRankListView extends DefaultView implements TabModel, ListModel, MoreListModel {
	public static final int TAB_INDEX = 1;

	private String LABEL_TAB = "标签";
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	private ListComponent listCom;
	private HeroRankRow[] rows; // 列表行
	private int rowHeight; // 列表行高度

	private ClientEventHandler handler = new ClientEventHandler() {

		/** 收到请求（更多） */
		public void onRankGetHeroRankRes(RankHeroInfoResponse res) {

			// Only replies to this view's own get-more request are taken; a hero reply to a tab
			// switch made through RankViewManager also arrives here and is ignored.
			if (gettingMore) {
				gettingMore = false;

				if (res.get_ok() == 1) {
					// 获取当前页数
					currentPage = res.getPageNo();
					// 获取总页数
					maxPage = res.getTotalPage();

					// For example 10 beans held and 10 received gives 20, old ones first, so
					// earlier entries keep their row indexes.
					RankHeroBean[] temp = new RankHeroBean[heroBeans.length
							+ res.getBeans().length];

					System.arraycopy(heroBeans, 0, temp, 0, heroBeans.length);
					System.arraycopy(res.getBeans(), 0, temp,
							heroBeans.length, res.getBeans().length);

					// 把新获取的数据接在已有数据之后
					heroBeans = temp;

					// Rebuilds all rows, not just the new ones, which also updates the row count
					// the list reads.
					setRankList();

				} else {
					// On failure the page numbers and beans stay as they were, so the same next
					// page can be asked for again.
					getParent().addView(
							new InfoDialogView(res.get_errorMsg()));
				}
			}
		}
	};

	/** 当前页数 */
	private int currentPage;
	/** 总页数 */
	private int maxPage;
	/** 是否正在获取更多 */
	private boolean gettingMore;
	/** 排行榜 */
	private RankHeroBean[] heroBeans;

	public HeroRankListView(int currentPage, int maxPage,
			RankHeroBean[] heroBeans) {
		super("hero_rank.bin");

		this.currentPage = currentPage;
		this.maxPage = maxPage;
		this.heroBeans = heroBeans;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {

		// 注册事件监听
		EventHandlerManager.getInstance().addHandler(this.handler);

		TabComponent tab = (TabComponent) ui.getComponent(LABEL_TAB);
		tab.setModel(this);

		ListComponent list = (ListComponent) ui.getComponent(LABEL_LIST);
		list.setModel(this);
		// Used for forwarding pointer events and for the content width rows are laid out to, so it
		// must be set before setRankList runs.
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);

		// 设置列表数据
		setRankList();
	}

	/**
	 * Every row gets the same width; rowHeight keeps the height of the last row built, and the
	 * list treats all rows as that height.
	 */
	private void setRankList() {
		if (heroBeans != null) {
			rows = new HeroRankRow[heroBeans.length];
			for (int i = 0; i < heroBeans.length; i++) {
				rows[i] = new HeroRankRow(heroBeans[i]);
				rows[i].init(getImages(), listCom.getContentWidth());
				rowHeight = rows[i].getHeight();
			}
		} else {
			rows = null;
		}
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			// The close button is recognised by its label text.
			if (button.getLabel() != null
					&& button.getLabel().equals(LABEL_BUTTON_CLOSE))
				getParent().removeView(this);
		} else if (obj instanceof Tab) {
			int index = ((Tab) obj).getIndex();
			// Passes this view so the manager removes it only after the new ranking loads
			// successfully.
			RankViewManager.getInstance().open(getParent(), this,
					index);
		} else if (obj instanceof GetMore) {
			// Set before sending, so isLoading reports progress and the handler accepts the reply.
			// Asks for currentPage + 1 with 10 per page, the page size RankViewManager also uses.
			gettingMore = true;
			GameMIDlet.getGameNet().getFactory()
					.rank_getHeroRank(
							"",
							currentPage + 1,
							10, 1, false);
		}
	}

	public int getSelectedIndex(TabComponent com) {
		return RankViewManager.getInstance().getCurrentTab();
	}

	public int getTabNum(TabComponent com) {
		return RankViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent com, int index) {
		return RankViewManager.getInstance().getTabNames()[index];
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintTabContent(TabComponent com, Graphics g, int index,
			int x, int y, int width, int height) {

	}

	protected void pointerPressed(int x, int y) {
		// Each pointer event goes to the list first, with zero offset, before the default
		// handling.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	public int getRowHeight(ListComponent com, int row) {
		// Zero height when there are no rows.
		return rows != null && rows.length > 0 ? rowHeight : 0;
	}

	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent com, Graphics g, int row,
			boolean focused, int x, int y, int width, int height) {
		if (rows != null) {
			rows[row].paint(g, x, y, focused);
		}
	}

	/** 是否能获取更多 */
	public boolean isCanGetMore(ListComponent com) {
		// For example page 2 of 3 returns true and allows one more request; page 3 of 3 returns
		// false.
		return currentPage < maxPage;
	}

	public boolean isLoading(ListComponent com) {
		return gettingMore;
	}

	protected void release() {
		// Unregistered here so a removed view no longer takes replies.
		EventHandlerManager.getInstance().removeHandler(this.handler);
		super.release();
	}

}
