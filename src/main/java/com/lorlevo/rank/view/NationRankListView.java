/*
 * Shows the nation ranking as a paged list that grows, inside the rank tab set. The constructor
 * takes the first page of beans, and init registers a network handler, binds this view as model of
 * the tab and list components, and builds one NationRankRow per bean. Tapping the list's get-more
 * entry sets gettingMore and requests the next page; the handler appends the returned beans and
 * rebuilds every row. Tab names and selection come from RankViewManager, and release removes the
 * handler.
 */
package com.lorlevo.rank.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.rank.RankNationInfoResponse;
import com.common.valueObject.RankNationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.rank.object.RankViewManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Tab;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationRankListView  extends DefaultView implements TabModel, MoreListModel{

	private String LABEL_TAB="标签";
	private final String LABEL_LIST="列表";
	private final String LABEL_BUTTON_CLOSE="关闭";
	public static final int TAB_INDEX=2;
	private ListComponent listCom;
	private int rowHeight;
	private NationRankRow[] rows;

	private boolean gettingMore;

	/**
	 * Acts only while gettingMore is set, so a nation-rank response arriving when this view did
	 * not ask for more is ignored. The flag is cleared before the result is checked, so an error
	 * also ends loading.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onRankGetNationRankRes(RankNationInfoResponse resp) {
			if (gettingMore) {
				gettingMore = false;
				if (resp.get_ok()==1) {
					currentPage=resp.getPageNo();
					maxPage=resp.getTotalPage();
					// Appends rather than replaces: with 10 beans held and 10 returned, the new
					// array holds 20, with the old ones first.
					RankNationBean[] temp=new RankNationBean[nationBeans.length+resp.getBeans().length];
					System.arraycopy(nationBeans, 0, temp, 0, nationBeans.length);
					System.arraycopy(resp.getBeans(), 0, temp, nationBeans.length, resp.getBeans().length);
					nationBeans=temp;
					setRankList();
				}else {
					// Any result other than 1 shows the server's error message in a dialog.
					getParent().addView(new InfoDialogView(resp.get_errorMsg()));
				}
			}

		}
	};

	private int currentPage;
	private int maxPage;
	private RankNationBean[] nationBeans;

	public NationRankListView(int currentPage,int maxPage,RankNationBean[] rankNationBeans) {
		super("nation_rank.bin");
		this.currentPage=currentPage;
		this.maxPage=maxPage;
		this.nationBeans=rankNationBeans;
	}
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		TabComponent tabCom = (TabComponent)ui.getComponent(LABEL_TAB);
		tabCom.setModel(this);
		ListComponent com = (ListComponent)ui.getComponent(LABEL_LIST);
		com.setModel(this);
		// listCom must be assigned before setRankList, which reads its content width to size each
		// row.
		listCom=(ListComponent)ui.getComponent(LABEL_LIST);
		setRankList();
	}
	/**
	 * Rebuilds all rows from nationBeans on each call. rowHeight ends up as the height of the last
	 * row built and is used for every index.
	 */
	private void setRankList() {
		if (nationBeans!=null) {
			rows=new NationRankRow[nationBeans.length];
			for (int i = 0; i < nationBeans.length; i++) {
				rows[i]=new NationRankRow(nationBeans[i]);
				rows[i].init(getImages(), listCom.getContentWidth());
				rowHeight=rows[i].getHeight();
			}
		}else {
			rows=null;
		}
	}
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel()!=null && button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		}else if (obj instanceof Tab) {
			int index = ((Tab)obj).getIndex();
			// Switching tabs is handed to RankViewManager with the tapped index.
			RankViewManager.getInstance().open(getParent(), this, index);
		}else if(obj instanceof GetMore){
			// Set before the request so the handler accepts the reply and isLoading reports true
			// in the meantime.
			gettingMore=true;
			GameMIDlet.getGameNet().getFactory().rank_getNationRank("", currentPage+1, 10, 1);
		}
	}
	//实现TabModel接口
	public int getSelectedIndex(TabComponent com) {
		return RankViewManager.getInstance().getCurrentTab();
	}

	public int getTabNum(TabComponent com) {
		return RankViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent com, int tabIndex) {
		return RankViewManager.getInstance().getTabNames()[tabIndex];
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintTabContent(TabComponent tabComponent, Graphics g,
			int tabIndex, int cx, int cy, int cw, int ch) {

	}
	protected void pointerPressed(int x, int y) {
		// The list gets each pointer event first, with a zero offset, and the default view handles
		// it afterwards.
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

	//实现MoreListModel接口
	public int getRowHeight(ListComponent com, int index) {
		return rows!=null&&rows.length>0?rowHeight:0;
	}

	public int getRowNum(ListComponent com) {
		return rows!=null?rows.length:0;
	}

	public void paintListContent(ListComponent listComponent, Graphics g,
			int index, boolean isSelected, int cw, int ch, int iw,
			int ih) {

		if (rows!=null) {
			rows[index].paint(g, cw, ch, isSelected);
		}
	}
	/**
	 * More can be fetched while the last loaded page is below the total: page 2 of 3 allows it,
	 * page 3 of 3 does not.
	 */
	public boolean isCanGetMore(ListComponent com) {
		return currentPage<maxPage;
	}

	public boolean isLoading(ListComponent com) {
		return gettingMore;
	}

	/**
	 * Removing the handler here keeps later responses from reaching a closed view.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
}
