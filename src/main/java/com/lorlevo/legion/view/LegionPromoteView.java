/*
 * Screen for choosing a new legion title for a member. It shows a paged grid with one
 * LegionPositionRow per title bean. Tapping a cell records its row, column and title id, and the
 * Promote button is enabled only for a positive title that differs from the player's current one.
 * Pressing Promote goes back to LegionMemberView, shows a loading view and sends legion_promote
 * with the player id, the title and page.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.MemberTitleBean;
import com.common.valueObject.PlayerInfoBean;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.selection.Grid;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionPromoteView extends DefaultView implements GridModel {
	private PlayerInfoBean playerInfo;
	private MemberTitleBean[] titleBeans;
	/**
	 * Passed unchanged into the promote request; it is not the grid's own page.
	 */
	private int page;
	/**
	 * Row and column of the selected cell, -1 meaning none; the grid reads them back through
	 * getSelectedRow and getSelectedColumn.
	 */
	private int row = -1;
	private int column = -1;
	private GridComponent gridCom;
	private LegionPositionRow[] rows;
	private int maxPage;
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_PROMOTE = "提升";
	private final String LABEL_GRID = "网格";
	
	/**
	 * -1 means no valid title is chosen, and Promote then does nothing.
	 */
	private int title = -1;
	
	public LegionPromoteView(PlayerInfoBean playerInfo, MemberTitleBean[] titleBeans, int page) {
		super("legion_promote_position.bin");
		this.playerInfo = playerInfo;
		this.titleBeans = titleBeans;
		this.page = page;
	}
	
	protected void init(UI ui, Hashtable images, int clientW, int clientH) {
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		
		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_PROMOTE)).setEnable(false);
		
		if(titleBeans != null) {
			rows = new LegionPositionRow[titleBeans.length];
			for(int i = 0; i < titleBeans.length; i++) {
				rows[i] = new LegionPositionRow(titleBeans[i]);
				rows[i].init(getImages(), gridCom.getGridWidth());
			}
			// Ceiling division over cells per page: a 2 by 3 grid holds 6 cells, so 13 titles give
			// 13 / 6 = 2 plus one page for the remainder, 3 pages. With null titleBeans maxPage
			// stays 0.
			int num = gridCom.getColumn() * gridCom.getRow();
			maxPage = rows.length / num;
			if(rows.length % num != 0) {
				maxPage++;
			}
		}
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if(button.getLabel() != null) {
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if(button.getLabel().equals(LABEL_BUTTON_PROMOTE) && title != -1) {
					ViewManager viewManager = getParent();
					// The stack is popped back to the member view before the loading view is added
					// on top of it.
					viewManager.backToView(LegionMemberView.class);
					
					//发送请求
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_promote(playerInfo.getPlayerId(), title, page);
					
					// Clearing the choice means another tap cannot send the request again until a
					// cell is picked.
					title = -1;
				}
			}
		} else if(obj instanceof Grid) {
			Grid grid = (Grid) obj;
			row = grid.getRow();
			column = grid.getColumn();
			
			// The flat index comes from the grid page, row and column; a cell past the last title
			// gives title -1.
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if(index < titleBeans.length) {
				title = titleBeans[index].getTitleId();
			} else {
				title = -1;
			}
			
			// The button is enabled only for a positive title that differs from the player's
			// current one; choosing the same title disables it.
			if(title > 0 && title != playerInfo.getLegionTitle()) {
				((ButtonComponent) getUI().getComponent(LABEL_BUTTON_PROMOTE)).setEnable(true);
			} else {
				((ButtonComponent) getUI().getComponent(LABEL_BUTTON_PROMOTE)).setEnable(false);
			}
		}
	}
	
	public int getSelectedColumn(GridComponent com) {
		return column;
	}
	
	public int getSelectedRow(GridComponent com) {
		return row;
	}
	
	public int getMaxPage(GridComponent com) {
		return maxPage;
	}
	
	public void paintContent(GridComponent com, Graphics g, int page, int r, int c, boolean onFocused, int x, int y, int w, int h) {
		if(rows != null) {
			int index = GridUtil.getIndex(com, page, r, c);
			// Empty cells on the last page are left blank.
			if(index < rows.length) {
				rows[index].paint(g, x, y, onFocused);
			}
		}
	}
	
}
