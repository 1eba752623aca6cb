/*
 * Draws one recharge channel as a button whose text is the name passed to the latest paint call,
 * so one instance can paint every entry of a channel list in turn. init loads the row layout,
 * installs a button model that paints nothing extra, and stretches the button to the given width.
 * init must run before getHeight or paint.
 */
package com.lorlevo.charge.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 充值渠道行
 */
public class ChannelRow {
	
	private final String LABEL_COM = "行";

	/**
	 * 渠道名称
	 */
	private String channelName;
	
	/**
	 * 行组件
	 */
	private ButtonComponent rowComponent;
	
	/**
	 * UI
	 */
	private UI ui;
	
	/**
	 * 构造
	 */
	public ChannelRow() {
		super();
	}
	
	public void init(int width, Hashtable images) throws IOException {
		ui = new UI(GameMIDlet.getUiPath()+"charge_channel_row.bin", images, PixelFontUtil.getBuffer());
		LoadUtil.LoadUIResources(ui, images);
		
		rowComponent = (ButtonComponent) ui.getComponent(LABEL_COM);
		rowComponent.setModel(new ButtonModel() {

			public void paintOnComponent(Component com, boolean focused, Graphics g, 
					int x, int y, int width, int height) {
				// do nothing
			}

			public String getButtonText(ButtonComponent com) {
				if (LABEL_COM.equals(com.getLabel())) {
					return channelName;
				}
				return null;
			}
		});
		// Only the width is set; the height stays as the layout defines it, and that is what
		// getHeight reports.
		rowComponent.setAllWidth(width);
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}
	
	public void paint(Graphics g, int x, int y, String name, boolean focused) {
		// The name is stored before painting because the button model reads channelName while the
		// button paints.
		channelName = name;
		if (focused) {
			rowComponent.getFocused();
		} else {
			rowComponent.loseFocused();
		}
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}

}
