/*
 * Builds one nation's row for the nation ranking list from a RankNationBean that it keeps by
 * reference. init loads the row layout, stretches the row component to the given width and binds
 * one TextModel to the labelled text components. paint and getHeight use the row component, so
 * init must run first. If the layout cannot be read, the error is only printed.
 */
package com.lorlevo.rank.view;

import com.common.valueObject.RankNationBean;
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

public class NationRankRow extends RankIconUtil {

	private Component rowComponent;
	private UI ui;
	private String LABEL_COM = "行";
	private String LABEL_TEXT_RANK="排名";
	private final String LABEL_TEXT_NATION="国家名";
	private final String LABEL_TEXT_CITY="城池数";
	private final String LABEL_TEXT_MEMBER="成员数";
	private final String LABEL_TEXT_WIN_TIME="胜利数";
	private final String LABEL_TEXT_WIN_RATE="胜率";
	private RankNationBean nationBean;

	/**
	 * Only the reference is kept, so the texts are read from the bean each time a component asks.
	 */
	public NationRankRow(RankNationBean nb){
		nationBean=nb;
	}
	public void init(Hashtable images, int width) {
		try {
			ui = new UI(GameMIDlet.getUiPath()+"nation_rank_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			super.init(ui, nationBean.getRanking());
			rowComponent=ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			// Picks the bean field by label and formats numbers with String.valueOf. An unmatched
			// label gives an empty string; for example, a win count of 12 under the win label
			// shows "12".
			TextModel textModel=new TextModel() {
				public String getText(TextComponent com) {
					String text= "";
					if(com.getLabel().equals(LABEL_TEXT_RANK)) {
						text=String.valueOf(nationBean.getRanking());
					}else if(com.getLabel().equals(LABEL_TEXT_NATION)) {
						text=nationBean.getName();
					}else if(com.getLabel().equals(LABEL_TEXT_CITY)) {
						text=String.valueOf(nationBean.getCityCount());
					}else if(com.getLabel().equals(LABEL_TEXT_MEMBER)) {
						text=String.valueOf(nationBean.getPopulation());
					}else if(com.getLabel().equals(LABEL_TEXT_WIN_TIME)) {
						text=String.valueOf(nationBean.getWinCount());
					}else if(com.getLabel().equals(LABEL_TEXT_WIN_RATE)) {
						text=String.valueOf(nationBean.getWinRate());
					}
					return text;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_RANK)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_NATION)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_CITY)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_MEMBER)).setModel(textModel);
			// On the reduced machine type the win-count and win-rate components get no model from
			// this row.
			if(!GameMIDlet.isMinMachineType) {
				((TextComponent)ui.getComponent(LABEL_TEXT_WIN_TIME)).setModel(textModel);
				((TextComponent)ui.getComponent(LABEL_TEXT_WIN_RATE)).setModel(textModel);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void paint(Graphics g, int x, int y, boolean isSelected) {
		if (isSelected) {
			rowComponent.getFocused();
		}else {
			rowComponent.loseFocused();
		}
		// Offsets by the component's own position so that x and y set where the row appears: a
		// component at (4,10) painted for (0,50) receives (-4,40).
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}
	public int getHeight() {
		return rowComponent.getHeight();
	}
}
