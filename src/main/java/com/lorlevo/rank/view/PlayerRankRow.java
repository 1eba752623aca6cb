/*
 * Renders one ranking entry by loading a row layout, binding its text fields to a single model
 * that reads from the player bean, and painting that layout at a list cell position. init must run
 * before paint or getHeight, since it creates the UI and the row component they use.
 */
package com.lorlevo.rank.view;

import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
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

public class PlayerRankRow extends RankIconUtil{
	private String LABEL_COM = "行";
	private String LABEL_TEXT_RANK = "排名";;
	
	private Component rowComponent;
	private String nation;
	private PlayerInfoBean playerBean;
	private UI ui;
	
	private final String LABEL_TEXT_PLAYER = "君主";
	private final String LABEL_TEXT_LEVEL = "等级";

	private final String LABEL_TEXT_DEVELOPMENT = "发展";
	private final String LABEL_TEXT_HONOR = "声望";
	private final String LABEL_TEXT_NATION = "国家";
	private final String LABEL_TEXT_PRESTIGE = "军功";
	private final String LABEL_TEXT_CITY_COUNT = "城池数";
	
	public PlayerRankRow(PlayerInfoBean playerBean) {
		this.playerBean = playerBean;
	}
	
	public void init(Hashtable images, int width) {
		try {
			// Each row loads its own UI instance from the layout file, so rows do not share
			// component state.
			ui = new UI(GameMIDlet.getUiPath() + "player_rank_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			super.init(ui, playerBean.getRank());
			// The nation name is resolved once here rather than on every paint.
			nation = NationInfo.getInstance().getName(playerBean.getNationId()) ;
			rowComponent = ui.getComponent(LABEL_COM);
			
			TextModel model = new TextModel() {
				public String getText(TextComponent textCom) {
					// One model serves all five fields and picks the value by the component's
					// label; any unmatched label gets an empty string.
					return textCom.getLabel().equals(LABEL_TEXT_RANK) ? String.valueOf(playerBean.getRank())
							: textCom.getLabel().equals(LABEL_TEXT_PLAYER) ? playerBean.getPlayerName()
							: textCom.getLabel().equals(LABEL_TEXT_LEVEL) ? String.valueOf(playerBean.getLevel())
							: textCom.getLabel().equals(LABEL_TEXT_NATION) ? nation
							: textCom.getLabel().equals(LABEL_TEXT_CITY_COUNT) ? String.valueOf(playerBean.getCityCount())
							: "";
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_RANK)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_PLAYER)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_NATION)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_CITY_COUNT)).setModel(model);
		} catch (IOException e) {
			// A loading failure is only printed.
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int x, int y, boolean isFocused) {
		if (isFocused) {
			// Focus is set on every paint because the list decides which row is focused each time
			// it repaints.
			rowComponent.getFocused();
		}
		else {
			rowComponent.loseFocused();
		}
		// Subtracts the component's own position within the layout from the cell position, so its
		// placement is relative to the list cell rather than the layout origin.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
	
	public int getHeight() {
		return rowComponent.getHeight();
	}

}
