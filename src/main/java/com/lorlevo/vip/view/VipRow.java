/*
 * Builds the UI for one VIP tier row from the `vip_row` layout and binds its title and detail text
 * to the bean given at construction. `init` must run before `paint`, because `paint` uses the cell
 * component found in `init`. If the layout fails to load, the `IOException` is only printed and
 * `component` stays null.
 */
package com.lorlevo.vip.view;

import com.common.valueObject.VipInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class VipRow {

	private Component component;

	private VipInfoBean bean;

	private UI ui;

	private final String LABEL_COM = "格";
	private final String LABEL_FIELD_CONTENT = "内容";
	private final String LABEL_TEXT_MAIN = "主题";

	public VipRow(VipInfoBean vipBean) {
		bean = vipBean;
	}

	public void init(Hashtable images, int width) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "vip_row" + ".bin", images, PixelFontUtil.getBuffer());

			LoadUtil.LoadUIResources(ui, images);
			/* 设置主标题的描述 */
			TextModel textModel = new TextModel() {

				@Override
				public String getText(TextComponent component) {
					// Any component label other than the title gets empty text.
					if (component.getLabel().equals(LABEL_TEXT_MAIN))
						return bean.getMainDesc();
					return "";
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_MAIN)).setModel(textModel);
			/* 设置详细信息描述 */
			TextFieldModel textFieldModel = new TextFieldModel() {

				@Override
				public String getContent(TextFieldComponent component) {
					if (LABEL_FIELD_CONTENT.equals(component.getLabel())){
						return bean.getDetailDesc();}

					// Any label other than the content field gets null instead of detail text.
					return null;
				}
			};
			((TextFieldComponent) ui.getComponent(LABEL_FIELD_CONTENT)).setModel(textFieldModel);
			/* 设置格子的宽度 */
			component = ui.getComponent(LABEL_COM);
			// The caller passes the width, and `VipView` passes its grid cell width so the row
			// fills one cell.
			component.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean onFocused) {

		// The focus state is set again on every paint from the flag the grid passes, before the
		// row is drawn.
		if (onFocused)
			component.getFocused();
		else
			component.loseFocused();

		// The cell position is shifted by the component's own layout x and y instead of being
		// passed as it is.
		component.paint(g, x - component.getX(), y - component.getY());
	}
}
