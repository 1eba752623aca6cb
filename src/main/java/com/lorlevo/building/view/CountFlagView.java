/*
 * Draws a small count badge loaded from count_flag.bin. init must run before paint. The badge's
 * text model reads the static count, and paint writes that value just before drawing, so all
 * instances share whatever count was painted last.
 */
package com.lorlevo.building.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class CountFlagView {
	private Component countCom;
	/*框 = countCom*/
	private final String LABEL_COM_FLAG = "数量框";
	private final String LABEL_TEXT_COUNT = "数量";

	public static int count;

	public void init(Hashtable imageManager){
		try {
			// Load failures are only printed; no exception reaches the caller.
			UI flagUI = new UI(GameMIDlet.getUiPath()+ "count_flag.bin", imageManager, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(flagUI, imageManager);
			countCom = flagUI.getComponent(LABEL_COM_FLAG);
			TextModel model = new TextModel() {

				public String getText(TextComponent component) {
					if (component.getLabel().equals(LABEL_TEXT_COUNT)) {
						return String.valueOf(count);
					} else
						return "";
				}

			};
			((TextComponent) flagUI.getComponent(LABEL_TEXT_COUNT)).setModel(model);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int count, int x, int y) {
		CountFlagView.count = count;
		// The component's own layout position and height are subtracted from the target point. For
		// example, a component at (10, 5) with height 20, painted at (100, 200), gets offsets (90,
		// 175).
		countCom.paint(g, x - countCom.getX(), y - countCom.getY() - countCom.getHeight());
	}

}
