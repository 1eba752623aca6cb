/*
 * Shows a closable, scrolling list of arena rankings, one row for each AthleticPlayer it is given.
 * One ArenaRankRow is created in init and reused to paint every visible row with that row's
 * player, so all rows have the same height. Pointer events are forwarded to the list before the
 * base view handles them, so the list can scroll.
 */
package com.lorlevo.arena.view;

import com.common.valueObject.AthleticPlayer;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ArenaRankListView extends DefaultView implements ListModel{
	private final String LABEL_LIST ="列表";
	private final String LABEL_BUTTON_CLOSE ="关闭";
	
	private AthleticPlayer[] players;
	
	private ListComponent listCom;
	private ArenaRankRow row;
	
	public ArenaRankListView(AthleticPlayer[] players){
		super("arena_rank_list.bin");
		this.players = players;
	}
	
	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		this.listCom =(ListComponent) ui.getComponent(LABEL_LIST);
		row = new ArenaRankRow();
		// The row is sized to the list's content width, and that size is shared by every entry.
		row.init(images, listCom.getContentWidth());
	}
	
	@Override
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		}
	}
	
	@Override
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	@Override
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	@Override
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	@Override
	public int getRowHeight(ListComponent com, int row) {
		// Before init creates the row, every row height is 0.
		return this.row != null ? this.row.getHeight() : 0;
	}

	@Override
	public int getRowNum(ListComponent com) {
		// A null player array is shown as an empty list.
		return players != null ? players.length : 0;
	}

	@Override
	public void paintListContent(ListComponent com, Graphics g, int row,
			boolean focused, int x, int y, int width, int height) {
		// The same row object is painted once for each entry, given that entry's player.
		if(players != null && row<players.length){
			this.row.paint(g, players[row], x, y, width, height, focused);
		}
	}
}
