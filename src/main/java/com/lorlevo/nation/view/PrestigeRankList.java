/*
 * Shows either the prestige ranking or the honor ranking from one TitleInfoResponse in a scrolling
 * list, with a title and a type caption. The boolean given to the constructor picks the bean array
 * and the captions in init. It also picks the bean class that paintListContent casts each entry
 * to. One PrestigeRankRow is built once and painted again for every visible row.
 */
package com.lorlevo.nation.view;

import com.common.controller.title.TitleInfoResponse;
import com.common.valueObject.TitleHonorRankBean;
import com.common.valueObject.TitlePrestigeRankBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PrestigeRankList extends DefaultView implements TextModel, ListModel {

	private final String LABEL_TEXT_TITLE = "标题";
	private final String LABEL_TEXT_TYPE = "类型";
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private ListComponent listCom;
	private PrestigeRankRow rankRow;
	private TitleInfoResponse res;
	/**
	 * Holds TitlePrestigeRankBean entries when isPrestigeRank is true and TitleHonorRankBean
	 * entries otherwise; entries of the other class would make the casts in paintListContent fail.
	 */
	private Object[] rankBeans;
	private boolean isPrestigeRank;
	private String prestigeTitleText;
	private String prestigeRankText;
	private String honorTitleText;
	private String honorRankText;
	private String title;
	private String type;
	
	public PrestigeRankList(TitleInfoResponse res, boolean isPrestigeRank) {
		super("prestige_rank_list.bin");
		this.res = res;
		this.isPrestigeRank = isPrestigeRank;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TYPE)).setModel(this);
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		
		try {
			// If loading fails, the four captions stay null, and so do title and type below.
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8");
			prestigeTitleText = properties.getProperties("nation_position.军功排名");
			prestigeRankText = properties.getProperties("nation_position.军功");
			honorTitleText = properties.getProperties("nation_position.声望排名");
			honorRankText = properties.getProperties("nation_position.声望");			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if(isPrestigeRank) {
			rankBeans = res.getPrestigeRanks();
			title = prestigeTitleText;
			type = prestigeRankText;
		} else {
			rankBeans = res.getHonorRanks();
			title = honorTitleText;
			type = honorRankText;
		}
		// The row width comes from the list's content width, so a single row layout fits every
		// list line.
		rankRow = new PrestigeRankRow();
		rankRow.init(listCom.getContentWidth(), images);
		
		// The model is set only after rankBeans and rankRow are ready, which getRowNum,
		// getRowHeight and paintListContent need.
		listCom.setModel(this);
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if(button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		}
	}
	
	/**
	 * Touch events go to the list first with zero offsets, then to the base view.
	 */
	protected void pointerPressed(int x, int y) {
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

	/**
	 * Every row has the same height, that of the shared row layout; a null bean array gives zero.
	 */
	public int getRowHeight(ListComponent list, int row) {
		return rankBeans != null ? rankRow.getHeight() : 0;
	}

	public int getRowNum(ListComponent list) {
		return rankBeans != null ? rankBeans.length : 0;
	}

	public void paintListContent(ListComponent list, Graphics g, int row, boolean focused, int x, int y, int width, int height) {
		// A null array or a row past the end of the array paints nothing.
		if(rankBeans != null && row < rankBeans.length) {
			int rank;
			String name;
			int value;
			if(isPrestigeRank) {
				rank = ((TitlePrestigeRankBean) rankBeans[row]).getRank();
				name = ((TitlePrestigeRankBean) rankBeans[row]).getName();
				value = ((TitlePrestigeRankBean) rankBeans[row]).getPrestige();
			} else {
				rank = ((TitleHonorRankBean) rankBeans[row]).getRank();
				name = ((TitleHonorRankBean) rankBeans[row]).getName();
				value = ((TitleHonorRankBean) rankBeans[row]).getHonor();
			}
			// Both kinds of ranking paint through the same row, with the prestige or honor value
			// in the value slot.
			rankRow.paint(g, rank, name, value, x, y);
		}
	}

	/**
	 * Chooses the caption by label: title for the title text, type for the type text, and null for
	 * any other label.
	 */
	public String getText(TextComponent text) {
		return LABEL_TEXT_TITLE.equals(text.getLabel()) ? title : LABEL_TEXT_TYPE.equals(text.getLabel()) ? type : null;
	}
}
