/*
 * Fills one row of the player ranking with the player's name and score, binding both through one
 * text model when the base class calls init.
 */
package com.lorlevo.practise.view;

import com.common.valueObject.PlayerRank;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public class PractisePlayerRankRow extends PractiseRankRow {
	private PlayerRank bean;
	
	public PractisePlayerRankRow(int rank, PlayerRank bean) {
		super(rank, "practise_player_rank_row.bin");
		this.bean = bean;
	}
	
	/**
	 * The score goes into the field with the level label and is converted to text on each call;
	 * other labels get null.
	 */
	protected void init(UI ui, Hashtable images) {
		TextModel model = new TextModel(){

			public String getText(TextComponent component) {
				if(LABEL_TEXT_PLAYER.equals(component.getLabel()))
					return bean.getName();
				else if(LABEL_TEXT_LEVEL.equals(component.getLabel()))
					return String.valueOf(bean.getScore());
				return null;
			}
			
		};
		((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(model);
		((TextComponent)ui.getComponent(LABEL_TEXT_PLAYER)).setModel(model);
	}

	private final String LABEL_TEXT_PLAYER = "玩家名";
	private final String LABEL_TEXT_LEVEL = "关卡";
}
