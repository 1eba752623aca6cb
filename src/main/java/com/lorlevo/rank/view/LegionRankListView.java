/*
 * Shows the legion tab of the ranking screen and acts as the model for its tab bar, its paged list
 * and the "my legion" toggle button. Rows are LegionRankRow objects rebuilt from rankLegionBeans.
 * Requests go out through the game network factory, and replies come back to a ClientEventHandler
 * that init registers and release removes. isCurPageRequest lets page replies through only after
 * this view has asked for one. gettingMore decides whether a page is appended or replaces the
 * list. buttonText records the mode: myRankStr while the full ranking is shown, allRankStr while
 * only the player's own legion is shown.
 */
package com.lorlevo.rank.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.legion.LegionResponse;
import com.common.controller.rank.RankLegionPageResponse;
import com.common.valueObject.LegionBean;
import com.common.valueObject.RankLegionBean;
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
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class LegionRankListView extends DefaultView implements
		TabModel, MoreListModel, ButtonModel {
	public static final int TAB_INDEX = 3;
	private String LABEL_TAB = "标签";
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_MY_LEGION = "我的军团";
	
	private ListComponent listCom;
	/**
	 * Row views built from the current data; the list model methods read only from this vector.
	 */
	private Vector rows = new Vector();
	private String myRankStr;
	private String allRankStr;
	private String noLegionMember;
	private RankLegionBean[] rankLegionBeans;
	/**
	 * True from a get-more request until its reply or error. The list sees it through isLoading,
	 * and the reply handler uses it to choose append over replace.
	 */
	private boolean gettingMore;
	private int currentPage;
	private int maxPage;
	private Properties properties;
	private String buttonText;
	/**
	 * Set before every ranking-page request. The reply handler clears it and ignores page replies
	 * that arrive while it is false.
	 */
	private boolean isCurPageRequest;

	public LegionRankListView(RankLegionBean[] rankLegionBeans, int currentPage, int maxPage, Properties properties) {
		super("legion_rank.bin");
		this.rankLegionBeans = rankLegionBeans;
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		this.properties = properties;
	}

	protected void init(UI ui, Hashtable images, int bufferWidth, int bufferHeight) {
		// The handler is registered before any request can be sent, and release removes it.
		EventHandlerManager.getInstance().addHandler(handler);
		
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_MY_LEGION)).setModel(this);
		// listCom has to be assigned before setRankList, because each row is sized to the list's
		// content width.
		listCom = ((ListComponent)ui.getComponent(LABEL_LIST));
		setRankList();
		myRankStr = properties.getProperties("军团排行.我的军团");
		allRankStr = properties.getProperties("军团排行.全部排行");
		noLegionMember = properties.getProperties("军团排行.没有加入军团提示");
		// The view starts in full-ranking mode, so the button offers the player's own legion.
		buttonText = myRankStr;
	}
	private void setRankList() {
		// Old rows are dropped first, so a null bean array leaves the list empty instead of
		// keeping stale rows.
		rows.removeAllElements();
		if (rankLegionBeans != null) {
			for (int i = 0; i < rankLegionBeans.length; i ++) {
				LegionRankRow row = new LegionRankRow(rankLegionBeans[i]);
				row.init(getImages(), listCom.getContentWidth());
				rows.addElement(row);
			}
		}
	}
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (LABEL_BUTTON_CLOSE.equals(button.getLabel())) {
					getParent().removeView(this);
				} else if (LABEL_BUTTON_MY_LEGION.equals(button.getLabel())) {
					if (buttonText != null) {
						if (buttonText.equals(myRankStr)){
							//我的
							if (Player.getInstance().getBean().getLegionTitle() >= 1) {
								// This LoadingView is removed by onLegionMyLegionRes, which
								// removes whatever view is on top.
								getParent().addView(new LoadingView());
								GameMIDlet.getGameNet().getFactory().legion_myLegion();
							} else {
								getParent().addView(new InfoDialogView(noLegionMember));
							}
						}else if (buttonText.equals(allRankStr)) {
							//全部排行
							//军团排行
							isCurPageRequest = true;
							// gettingMore stays false here, so the reply replaces the single
							// own-legion row with page 1 of the full ranking, using the same first
							// and last arguments as the get-more call.
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().rank_getLegionRankPage(2, 1, 10);
						}
					}
				}
			}
		} else if (obj instanceof Tab) {
			int index = ((Tab) obj).getIndex();
			// Switching tabs is left to RankViewManager, which is given the parent and this view.
			RankViewManager.getInstance().open(getParent(), this, index);
		} else if (obj instanceof GetMore) {
			//get more
			isCurPageRequest = true;
			gettingMore = true;
			// Asks for the page after currentPage. No LoadingView is added on this path; the list
			// shows loading through isLoading.
			GameMIDlet.getGameNet().getFactory().rank_getLegionRankPage(2, currentPage + 1, 10);
		}
	}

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
	protected void pointerPressed(int x, int y) {
		// Each pointer event goes to the list first, with a zero offset, and then to the default
		// view handling.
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
	public int getRowHeight(ListComponent listCom, int row) {
		// Indices past the last built row get height 0 instead of an out-of-range error.
		return row < rows.size() ? ((LegionRankRow)rows.elementAt(row)).getHeight() : 0;
	}

	public int getRowNum(ListComponent listCom) {
		return rows.size();
	}

	public void paintListContent(ListComponent listCom, Graphics g,
			int index, boolean isSelected, int x, int y, int width, int height) {
		if (index < rows.size()) {
			((LegionRankRow)rows.elementAt(index)).paint(g, x, y, isSelected);
		}
	}

	public String getButtonText(ButtonComponent buttonCom) {
		// Only the toggle button gets text from this model; any other button gets null.
		return buttonCom.getLabel().equals(LABEL_BUTTON_MY_LEGION) ? buttonText : null;
	}

	public void paintOnComponent(Component com, boolean focused, Graphics g,
			int x, int y, int width, int height) {
	}
	public boolean isCanGetMore(ListComponent listCom) {
		// With currentPage 3 and maxPage 3 this is false, so the list offers no further page.
		return currentPage < maxPage;
	}

	public boolean isLoading(ListComponent listCom) {
		return gettingMore;
	}
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onRankGetLegionRankPageRes(RankLegionPageResponse response) {
			if (isCurPageRequest) {
				isCurPageRequest = false;
				// The top view is removed only if it is a LoadingView, because the get-more path
				// never adds one.
				if (getParent().getCurrentView() instanceof LoadingView) {
					getParent().removeView(getParent().getCurrentView());
				}
				if (response.get_ok() == 1) {
					// Any successful ranking page puts the view back in full-ranking mode.
					buttonText = myRankStr;
					currentPage = response.getPageNo();
					maxPage = response.getTotalPage();
					if (gettingMore) {
						gettingMore = false;
						// Old entries come first and new ones follow; for example, 10 held plus 10
						// received gives an array of 20.
						RankLegionBean[] temp = new RankLegionBean[rankLegionBeans.length + response.getBeans().length];
						System.arraycopy(rankLegionBeans, 0, temp, 0, rankLegionBeans.length);
						System.arraycopy(response.getBeans(), 0, temp, rankLegionBeans.length, response.getBeans().length);
						rankLegionBeans = temp;
					} else {
						rankLegionBeans = response.getBeans();
					}
					// Every row is rebuilt from the updated array, including rows that were
					// already shown.
					setRankList();
				} else {
					// Clearing the flag on error lets the list offer and send another get-more
					// request.
					gettingMore = false;
					getParent().addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
		}
		//查看我的军团
		public void onLegionMyLegionRes(LegionResponse response) {
			// The top view is removed without a type check, on the assumption that it is the
			// LoadingView added before the request.
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				// The button now offers to return to the full ranking.
				buttonText = allRankStr;
				currentPage = 1;
				// With both set to 1, isCanGetMore is false, so no paging happens while only the
				// own legion is shown.
				maxPage = 1;
				LegionBean personalLegionBean = response.getLegion();
				// rankLegionBeans is left unchanged; the list only holds the one row built below
				// until a ranking page arrives.
				listCom.reset();
				rows.removeAllElements();
				LegionRankRow row = new LegionRankRow(personalLegionBean);
				row.init(getImages(), listCom.getContentWidth());
				rows.addElement(row);
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
	protected void release() {
		// Unregistering stops replies that arrive later from changing a view that has been closed.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
}
