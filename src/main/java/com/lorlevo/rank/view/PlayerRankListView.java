/*
 * Shows the player ranking as a paged list inside a tabbed view, with a button that toggles
 * between the full ranking and the player's own entry. The constructor takes the first page
 * already fetched, init builds one PlayerRankRow per bean, and the list, tab and button components
 * pull their data back from this view through the model interfaces. Further pages and the reload
 * of the full ranking arrive asynchronously through the registered handler, which shares
 * currentPage, maxPage, playerBeans and the two request flags with touchAction. The handler is
 * added in init and removed in release.
 */
package com.lorlevo.rank.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.rank.RankPlayerInfoResponse;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.rank.object.RankViewManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PlayerRankListView extends DefaultView implements TabModel, ButtonModel, ListModel, MoreListModel {
	private String LABEL_TAB = "标签";
	public static final int TAB_INDEX =0;
	
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_SELF_RANK = "个人排名";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	
	private int rowHeight;
	private PlayerInfoBean[] playerBeans;
	private PlayerRankRow[] rows;
	private ListComponent listCom;
	private String buttonText;
	private String allRankStr;
	private String myRankStr;
	private Properties properties;
	
	private int currentPage;
	private int maxPage;
	private int initRequestPage = 1;
	private boolean isCurPageRequest;
	private boolean gettingMore;
	
	// Either appends the next page or replaces the list with the first page of the full ranking
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onRankGetPlayerRankRes(RankPlayerInfoResponse res) {
			// Responses are ignored unless this view asked for one, and the flag is cleared first
			// so a duplicate response is dropped.
			if (isCurPageRequest) {
				isCurPageRequest = false;
				if (gettingMore) {
					gettingMore = false;
					if (res.get_ok() == 1) {
						// Page numbers come from the server, so isCanGetMore compares against the
						// server's total rather than a local count.
						currentPage = res.getPageNo();
						maxPage = res.getTotalPage();
						// The old and new beans are concatenated; for example 10 rows already
						// shown plus 10 received gives a 20-element array, and every row is
						// rebuilt from it.
						PlayerInfoBean[] temp = new PlayerInfoBean[playerBeans.length + res.getBeans().length];
						System.arraycopy(playerBeans, 0, temp, 0, playerBeans.length);
						System.arraycopy(res.getBeans(), 0, temp, playerBeans.length, res.getBeans().length);
						playerBeans = temp;
						setRankList();
					}
					else {
						getParent().addView(new InfoDialogView(res.get_errorMsg()));
					}
				}
				else {
					// Pops the LoadingView that touchAction pushed before the full-ranking
					// request; this branch assumes it is still the current view.
					getParent().removeView(getParent().getCurrentView());
					if (res.get_ok() == 1) {
						currentPage = res.getPageNo();
						maxPage = res.getTotalPage();
						// The label only returns to "my rank" on success, so a failed reload
						// leaves the button offering the full ranking again.
						buttonText = myRankStr;
						playerBeans = res.getBeans();
						setRankList();
					}
					else {
						getParent().addView(new InfoDialogView(res.get_errorMsg()));
					}
				}
			}
		}
	};
	
	public PlayerRankListView(int currentPage,int maxPage,PlayerInfoBean[] playerBeans,Properties properties) {
		super("player_rank.bin");
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		this.playerBeans = playerBeans;
		this.properties = properties;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		// Must be paired with the removal in release, or the handler keeps receiving rank
		// responses after the view closes.
		EventHandlerManager.getInstance().addHandler(handler);
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_SELF_RANK)).setModel(this);
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		myRankStr = properties.getProperties("玩家排行.我的排名");
		allRankStr = properties.getProperties("玩家排行.全部排行");
		// Starts in full-ranking mode, so the first press of the self-rank button shows the
		// player's own entry.
		buttonText = myRankStr;
		setRankList();
	}
	
	/**
	 * Rows are rebuilt from scratch on every call; a null bean array leaves rows null, which the
	 * list model reports as zero rows.
	 */
	private void setRankList() {
		if (playerBeans != null) {
			rows = new PlayerRankRow[playerBeans.length];
			for (int i = 0; i < playerBeans.length; i++) {
				rows[i] = new PlayerRankRow(playerBeans[i]);
				rows[i].init(getImages(), listCom.getContentWidth());
				// Only the last row's height is kept and getRowHeight returns it for every row, so
				// all rows are treated as the same height.
				rowHeight = rows[i].getHeight();
			}
		}
		else {
			rows = null;
		}
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				}
				else if (button.getLabel().equals(LABEL_BUTTON_SELF_RANK)) {
					if (buttonText != null) {
						if (buttonText.equals(myRankStr)) {
							buttonText = allRankStr;
							// Setting both pages to 1 makes isCanGetMore false, so the single
							// own-rank row cannot trigger a GetMore request.
							currentPage = 1;
							maxPage = 1;
							playerBeans = new PlayerInfoBean[1];
							playerBeans[0] = Player.getInstance().getBean();
							setRankList();
							// Resets the list's scroll and focus, since the row count has just
							// dropped to one.
							listCom.reset();
						}
						else if (buttonText.equals(allRankStr)) {
							isCurPageRequest = true;
							getParent().addView(new LoadingView());
							// Always asks for page initRequestPage, which is 1, replacing whatever
							// was shown; the handler rebuilds the list when it answers.
							GameMIDlet.getGameNet().getFactory().rank_getPlayerRank("", initRequestPage, 10, 1);
						}
					}
				}
			}
		}
		else if (obj instanceof Tab) {
			int index = ((Tab)obj).getIndex();
			// The manager switches to the view for the chosen tab, passing this view so it can be
			// replaced.
			RankViewManager.getInstance().open(getParent(), this, index);
		}
		else if (obj instanceof GetMore) {
			// No LoadingView is shown here; gettingMore instead drives isLoading so the list shows
			// its own loading state.
			isCurPageRequest = true;
			gettingMore = true;
			GameMIDlet.getGameNet().getFactory().rank_getPlayerRank("", currentPage + 1, 10, 1);
		}
	}

//--------------------------------------tabcom----------------------------------
	public int getSelectedIndex(TabComponent tabCom) {
		return RankViewManager.getInstance().getCurrentTab();
	}

	public int getTabNum(TabComponent tabCom) {
		return RankViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent tabCom, int index) {
		return RankViewManager.getInstance().getTabNames()[index];
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintTabContent(TabComponent tabCom, Graphics g, int index,
			int x, int y, int width, int height) {
	}

//-------------------------1---------event-------2--------------------------------
	
	protected void pointerPressed(int x, int y) {
		// Forwards touches to the list at offset (0, 0) before the default handling, so the list
		// can scroll and fire GetMore.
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

	public int getRowHeight(ListComponent listComponent, int row) {
		// Returns 0 when there are no rows, avoiding a stale height from a previous list.
		return (rows != null && rows.length > 0) ? rowHeight : 0;
	}

	public int getRowNum(ListComponent listComponent) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent listComponent, Graphics g, int row,
			boolean focused, int x, int y, int width, int height) {
		if (rows != null) {
			rows[row].paint(g, x, y, focused);
		}
	}

	public String getButtonText(ButtonComponent buttonCom) {
		// Only the self-rank button takes its text from the model; any other button gets null.
		return buttonCom.getLabel().equals(LABEL_BUTTON_SELF_RANK) ? buttonText : null;
	}

	public void paintOnComponent(Component component, boolean onFocused, Graphics g,
			int x, int y, int width, int height) {
		
	}

	public boolean isCanGetMore(ListComponent listComponent) {
		// For example currentPage 2 and maxPage 5 allows another page; after switching to own
		// rank, 1 < 1 is false.
		return currentPage < maxPage;
	}

	public boolean isLoading(ListComponent listComponent) {
		return gettingMore;
	}
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
}
