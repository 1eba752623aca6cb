/*
 * Draws one ranking row. init loads the row layout, sizes it to the given width and binds its
 * three text fields to one shared text model. paint copies the rank, player name and win count
 * from an AthleticPlayer into fields, then draws the row centred in its cell. The text model reads
 * those fields at draw time, so paint must set them before drawing.
 */
package com.lorlevo.arena.view;

import com.common.valueObject.AthleticPlayer;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.RankIconUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 排名数据行
 *
 */
public class ArenaRankRow extends RankIconUtil{
	/**
	 * UI
	 */
	private UI ui;
	/**
	 * 行
	 */
	private Component rowComponent;
	/**
	 * 控件名称
	 */
	private String LABEL_COM = "行" ;
	private String LABEL_TEXT_RANK = "排名" ;
	private String LABEL_TEXT_PLAYER = "君主" ;
	private String LABEL_TEXT_COUNT = "次数" ;
	
	/**
	 * 排名
	 */
	private String rank;
	/**
	 * 玩家姓名
	 */
	private String playerName;
	/**
	 * 次数
	 */
	private String count;
	
   /**
	* 初始化
	*/
	public void init(Hashtable images, int width){
		try {
			ui = new UI(GameMIDlet.getUiPath()+"arena_rank_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			// Hands the loaded UI to the rank-icon base, so that refreshClipStatus and
			// defaultState in paint can act on it.
			super.init(ui);
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			// One model serves all three labels: it returns the field that matches the component's
			// label, or an empty string for any other label.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent textComponent) {
					if (LABEL_TEXT_RANK.equals(textComponent.getLabel())) {
						return rank;
					} else if (LABEL_TEXT_PLAYER.equals(textComponent.getLabel())) {
						return playerName;
					} if (LABEL_TEXT_COUNT.equals(textComponent.getLabel())) {
						return count;
					}
					return "";
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_RANK)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_PLAYER)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_COUNT)).setModel(textModel);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 绘制
	 */
	public void paint(Graphics g, AthleticPlayer rankAward, int x, int y, int width, int height, boolean isTouch){
		if(rankAward != null){
			this.rank = rankAward.getRank() + "";
			this.playerName = rankAward.getPlayerName();
			this.count = rankAward.getWinTimes() + "";
			super.refreshClipStatus(rankAward.getRank());
		}else{
			// With no player only the icon state is reset; rank, playerName and count keep
			// whatever the last call set.
			super.defaultState();
		}
		
		if(isTouch){
			rowComponent.getFocused();
		}else {
			rowComponent.loseFocused();
		}
		// Centres the row in the cell and subtracts the component's own offset; for example cell x
		// 10, cell width 240, row width 200 and row x 0 gives 10 + 20 = 30.
		rowComponent.paint(g, x + (width - rowComponent.getWidth()) / 2 - rowComponent.getX(), 
				y + (height - rowComponent.getHeight()) / 2 - rowComponent.getY());
	}
	
	/**
	 * 获取高度
	 * @return
	 */
	public int getHeight() {
		// Returns zero before init, or when init failed while loading the layout.
		return rowComponent != null ? rowComponent.getHeight() : 0;
	}

}
