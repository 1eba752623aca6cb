/*
 * Draws one selectable row that shows a building's icon and name, and BuildView reuses it for
 * every grid cell. paint stores the icon and name in fields before painting. The two models bound
 * in init read those fields back while the row paints, so each cell shows its own entry. init must
 * run before paint, getWidth or setWidth, because it creates the UI and looks up the components.
 */
package com.lorlevo.build.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BuildRowUtil {

	private String LABEL_COM = "行";
	private String LABEL_ICON = "图标";
	private String LABEL_TEXT_NAME = "名称";

	private String LABEL_COM_COVER = "面";

	private Component rowCom, coverCom;// 行组件和罩组件

	private UI ui;// ui对象

	private Hashtable images;// 图片存放池

	private String name;// 建筑名
	private Animation icon;// 建筑icon

	public BuildRowUtil() {
	}

	public void init(Hashtable images) throws IOException {
		this.images = images;
		// The row layout is built against the shared image pool, so the images it loads are added
		// to the same table the caller passes in.
		ui = new UI(GameMIDlet.getUiPath() + "build_row.bin", images, PixelFontUtil.getBuffer());
		LoadUtil.LoadUIResources(ui, images);
		rowCom = ui.getComponent(LABEL_COM);
		coverCom = ui.getComponent(LABEL_COM_COVER);
		// 名称和图标组件
		((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
		((ClipComponent) ui.getComponent(LABEL_ICON)).setModel(comModel);
	}

	public void paint(Graphics g, int x, int y, Animation icon, String name, boolean isChoose) {
		this.icon = icon;
		this.name = name;
		// The row and its cover switch focus together, so the selected cell is highlighted and the
		// other cells are not.
		if (isChoose) {
			rowCom.getFocused();
			coverCom.getFocused();
		} else {
			rowCom.loseFocused();
			coverCom.loseFocused();
		}
		// Subtracting the component's own offset places the row's layout origin at the given cell
		// position (x, y).
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}

	private TextModel textModel = new TextModel() {
		public String getText(TextComponent com) {
			if (com.getLabel().equals(LABEL_TEXT_NAME))
				return name;
			return null;
		}
	};

	/*************************************************************************
	 * icon
	 ************************************************************************/
	private ComponentModel comModel = new ComponentModel() {

		@Override
		public void paintOnComponent(Component component, boolean focus, Graphics g, int sX, int sY, int clipWidth, int clipHeight) {

			if (icon != null) {
				// Centres the first frame in the clip and corrects for the frame's own left/top
				// offset. For example, a clip width of 40, frame width 20, sX 10 and left -5 give
				// x = 10 + 10 + 5 = 25.
				icon.paint(g, (clipWidth - icon.getAniWidth(0)) / 2 + sX - icon.getAniLeft(0), (clipHeight - icon.getAniHeight(0)) / 2 + sY - icon.getAniTop(0), 0,
						images);
			}
		}

	};

	public int getWidth() {
		return rowCom.getWidth();
	}

	public void setWidth(int _width) {
		rowCom.setAllWidth(_width);
	}

	public int getHeight() {
		return rowCom.getHeight();
	}
}
