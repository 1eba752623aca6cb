/*
 * Draws one ranking row with rank, name and value from a UI layout loaded once and reused for
 * every line of a list. paint stores the values in fields that the TextModel reads back while the
 * row component draws, so each call shows only the values it was given.
 */
package com.lorlevo.nation.view;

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

public class PrestigeRankRow extends RankIconUtil {

	private UI ui;
	private Component rowComponent;
	private String LABEL_COM = "行";
	private String LABEL_TEXT_RANK = "排名";
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_PRESTIGE = "军功";
	private String rankStr;
	private String playerName;
	private String prestigeStr;
	
	public void init(int width, Hashtable images) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "prestige_rank_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			// The inherited RankIconUtil is set up with the same UI before paint calls
			// refreshClipStatus.
			super.init(ui);
			
			TextModel model = new TextModel() {

				public String getText(TextComponent text) {
					// Labels other than the three bound here get an empty string.
					return text.getLabel().equals(LABEL_TEXT_RANK) ? rankStr :
						text.getLabel().equals(LABEL_TEXT_NAME) ? playerName :
							text.getLabel().equals(LABEL_TEXT_PRESTIGE) ? prestigeStr : "";
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_RANK)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_PRESTIGE)).setModel(model);
			
			rowComponent = ui.getComponent(LABEL_COM);
			// The row is stretched to the caller's width; getHeight then reports this component's
			// height.
			rowComponent.setAllWidth(width);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}
	
	public void paint(Graphics g, int rank, String name, int prestige, int x, int y) {
		// The fields must be set before the component paints, because the TextModel reads them
		// during that paint.
		this.rankStr = String.valueOf(rank);
		super.refreshClipStatus(rank);
		playerName = name;
		prestigeStr = String.valueOf(prestige);
		// Subtracting the component's own position in the layout puts its top-left corner at (x,
		// y). For example, a row at (5, 2) painted at (0, 40) is drawn with offsets -5 and 38.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

}
