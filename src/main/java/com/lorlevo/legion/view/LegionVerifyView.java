/*
 * Shows the players applying to join the legion as a paged grid of LegionVerifyRowView cells
 * inside a tabbed legion screen. The view is its own grid, tab, page and row-callback model.
 * playerBeans and rows are parallel arrays, so a cell's index picks both the row to paint and the
 * player to act on. Releasing over agree or refuse opens a confirm dialog. Confirming sends the
 * request behind a loading view, and the registered handler then refreshes the list or shows the
 * server's error.
 */
package com.lorlevo.legion.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.legion.object.LegionViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionVerifyView extends DefaultView implements GridModel,
				TabModel,LegionVerifyModel,PageModel{
	public final static int TAB_INDEX = 3;
	private final String LABEL_TAB = "标签";
	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private GridComponent gridCom;
	/**
	 * Row and column of the last pressed cell, -1 until a press; returned as the grid's selection.
	 */
	private int row = -1;
	private int column = -1;
	private int maxPage;
	private LegionVerifyRowView[] rows;
	private Properties properties;
	private String agreeJoinTmp;
	private String refuseJoinTmp;
	/**
	 * Player of the last released row, set before that row's buttons can call agree or refuse.
	 */
	private PlayerInfoBean selectionPlayer;
	public LegionVerifyView(PlayerInfoBean[] playerBeans,Properties properties) {
		super("Legion_verify_member.bin");
		this.playerBeans = playerBeans;
		this.properties = properties;
	}
	
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onLegionAcceptApplyRes(CommonResponse res) {
			// confirmAction pushes a LoadingView just before sending the request, and the current
			// view is removed before the outcome is shown.
			getParent().removeView(getParent().getCurrentView());
			// get_ok of 1 means success here; anything else shows the error message in an info
			// dialog.
			if(res.get_ok() == 1) {
				flushPlayerList();
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		public void onLegionRefuseApplyRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1) {
				flushPlayerList();
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	// Drops the handled applicant from the list and rebuilds the rows.
	private void flushPlayerList() {
		if(playerBeans == null || playerBeans.length <= 0 || selectionPlayer == null) {
			return;
		}
		
		// With 5 applicants the new array has 4 slots, and every bean except the selected one is
		// copied in order; setApplyList then rebuilds rows to match.
		PlayerInfoBean[] temps = new PlayerInfoBean[playerBeans.length - 1];
		int index = 0;
		for (int i = 0;i < playerBeans.length;i ++) {
			if(playerBeans[i] == selectionPlayer) {
				continue;
			}
			temps[index ++] = playerBeans[i];
		}
		
		playerBeans = temps;
		setApplyList();
	}
	private PlayerInfoBean[] playerBeans;
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this,
				gridCom.getWidth());
		// setApplyList runs after gridCom is set, because it reads the grid's cell width and
		// dimensions.
		setApplyList();
		agreeJoinTmp = properties.getProperties("legion_verify_row.同意加入军团提示");
		refuseJoinTmp = properties.getProperties("legion_verify_row.拒绝加入军团提示");
	}
	
	private void setApplyList() {
		if(playerBeans == null) {
			return;
		}
		
		// Each row is rebuilt from the layout file, with this view as both its LegionVerifyModel
		// and its download listener.
		rows = new LegionVerifyRowView[playerBeans.length];
		for (int i = 0;i < playerBeans.length;i ++) {
			rows[i] = new LegionVerifyRowView(playerBeans[i],this);
			rows[i].init(getImages(), gridCom.getGridWidth(),this);
		}
		// Pages are cells divided, rounding up: a 2-column, 3-row grid holds 6, so 7 applicants
		// give 7/6=1 plus 1 for the remainder, which is 2 pages; an empty list gives 0.
		int num = gridCom.getColumn() * gridCom.getRow();
		int page = rows.length / num;
		if(rows.length % num != 0) {
			page ++;
		}
		// The grid is reset only when the page count changes, for example when removing an
		// applicant empties the last page.
		if(maxPage != page) {
			gridCom.reset();
		}
		maxPage = page;
	}
	protected void touchAction(Object obj) {
		// Close removes this view and clears LegionViewManager; a tab passes the chosen index to
		// LegionViewManager.open.
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null
					&& button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
				LegionViewManager.getInstance().clear();
			}
		} else if (obj instanceof Tab) {
			int index = ((Tab) obj).getIndex();
			LegionViewManager.getInstance().open(getParent(), this, index);
		}
	}
	
	/**
	 * Flat index of a cell across pages is columns*rows*page + columns*row + column; with 2
	 * columns and 3 rows, page 1, row 2, column 1 gives 6+4+1 = 11.
	 */
	private int getIndex(GridComponent gridCom,int page, int row, int column) {
		return gridCom.getColumn() * page * gridCom.getRow() + gridCom.getColumn()
				* row + column;
	}
	
	public int getSelectedColumn(GridComponent gridCom) {
		return column;
	}
	public int getSelectedRow(GridComponent gridCom) {
		return row;
	}
	public int getMaxPage(GridComponent gridCom) {
		return maxPage;
	}
	public void paintContent(GridComponent gridCom, Graphics g, int page,
			int row, int column, boolean onFocus, int absoluteX,
			int absoluteY, int absoluteWidth, int absoluteHeight) {
		if(rows != null ) {
			int index = getIndex(gridCom, page, row, column);
			// Cells past the end of the list, such as the empty tail of the last page, are left
			// blank.
			if(index < rows.length) {
				rows[index].paint(g, absoluteX, absoluteY, onFocus);
			}
		}
	}
	public int getCurrentPage(PageComponent pageCom) {
		return gridCom.getFocusPage();
	}
	public int getPageNum(PageComponent pageCom) {
		return getMaxPage(gridCom);
	}
	public int getTabNum(TabComponent tabCom) {
		return LegionViewManager.getInstance().getTabNames().length;
	}

	public int getSelectedIndex(TabComponent tabCom) {
		return TAB_INDEX;
	}

	public void paintTabContent(TabComponent tabCom, Graphics g, int index, int absoluteX,
			int absoluteY, int absoluteWidth, int absoluteHeight) {
		
	}
	
	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	protected void pressOn(Object obj) {
		if(rows != null && obj instanceof Grid) {
			Grid tmp = (Grid)obj;
			row = tmp.getRow();
			column = tmp.getColumn();
			// The press goes to the row with the cell-relative position from the Grid, so the row
			// can focus the button under it.
			int index = getIndex(tmp.getParent(), tmp.getPage(), tmp.getRow(), tmp.getColumn());
			if(index < rows.length) {
				rows[index].pointerPressed(tmp.getX(), tmp.getY());
			}
		} 
		super.pressOn(obj);
	}
	
	protected void releaseFrom(Object obj) {
		if(rows != null && obj instanceof Grid) {
			Grid tmp = (Grid)obj;
			int index = getIndex(tmp.getParent(), tmp.getPage(), tmp.getRow(), tmp.getColumn());
			if(index < rows.length) {
				// selectionPlayer is set before the row handles the release, because that call may
				// run agree or refuse, which read it.
				selectionPlayer = playerBeans[index];
				rows[index].pointerReleased(tmp.getX(), tmp.getY());
			}
		} 
		super.releaseFrom(obj);
	}
	
	protected void release() {
		super.release();
		// Unregisters the handler added in init, so responses no longer reach this closed view.
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	public String getTabText(TabComponent tabCom, int index) {
		return LegionViewManager.getInstance().getTabNames()[index];
	}
	public void agree() {
		if(selectionPlayer != null) {
			getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
				public String getTip() {
					return agreeJoinTmp;
				}
				public void confirmAction(ConfirmDialogView dialog) {
					getParent().addView(new LoadingView());
					// The player id is read from selectionPlayer when the dialog is confirmed, not
					// when it was opened.
					GameMIDlet.getGameNet().getFactory().legion_acceptApply(selectionPlayer.getPlayerId());						
				}
			}));
		}
	}
	
	public void refuse() {
		if(selectionPlayer != null) {
			getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
				public String getTip() {
					return refuseJoinTmp;
				}
				public void confirmAction(ConfirmDialogView dialog) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_refuseApply(selectionPlayer.getPlayerId());						
				}
			}));
		}
	}
	public boolean isPaintByDefault() {
		return true;
	}
}
