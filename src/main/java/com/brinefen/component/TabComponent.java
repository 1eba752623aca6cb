/*
 * Draws a row or column of tabs by repainting one shared tab component at each slot, then repaints
 * the selected slot last with the focused tab component if one was loaded. The tab count and
 * selected index come from the TabModel. Labels come from the text component, whose inner
 * TextModel reads the index field, so index must hold the slot being drawn before each label
 * paint. When tabs plus gaps exceed the available length, every tab is shrunk to fit.
 * getTouchOnComponent maps a pointer position back to a Tab object for the slot that was hit.
 */
package com.brinefen.component;

import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 
 * 活动标签组件
 * 
 */
public class TabComponent extends Component {

	/**
	 * Tab标签组件
	 */
	private Component tab;
	/**
	 * 被选中时的Tab标签组件
	 */
	private Component tabFocused;
	/**
	 * Tab标签中被画出的文字
	 */
	private TextComponent text;
	/**
	 * 当前绘制的标签索引
	 */
	private int index;
	/**
	 * 方向
	 */
	private int direction;
	/**
	 * 标签间隔
	 */
	private int blank;
	/**
	 * 放置空间总宽度/高度
	 */
	private int length;
	/**
	 * 标签本身宽度/高度
	 */
	private int unitLength;
	/**
	 * model模型
	 */
	private TabModel model;

	/** 水平方向放置 */
	private static final int DIRECTION_HORIZONTAL = 0;

	/** 竖直方向放置 */
	private static final int DIRECTION_VERTICAL = 1;

	/**
	 * 设置数据模型
	 * 
	 * @param model
	 */
	public void setModel(TabModel model) {
		this.model = model;
	}

	/**
	 * 获取Tab之间的间隔
	 * 
	 * @return
	 */
	public int getBlank() {
		return this.blank;
	}

	/**
	 * 获取单个tab标签本身的长度
	 * 
	 * @return
	 */
	public int getUnitLength() {
		return this.unitLength;
	}

	/**
	 * 获取该Tab标签组件的Tab数目
	 * 
	 * @return
	 */
	private int getNum() {
		// With no model, or a model reporting zero or fewer tabs, one slot is still laid out.
		return Math.max(model != null ? model.getTabNum(this) : 1, 1);
	}

	@Override
	public int getWidth() {
		return direction == DIRECTION_HORIZONTAL ? length : tab.getWidth();
	}

	@Override
	public int getHeight() {
		return direction == DIRECTION_HORIZONTAL ? tab.getHeight() : length;
	}

	@Override
	protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
		int num = getNum();
		int tempLength;
		// Tabs shrink only when they overflow. For unitLength 60, 4 tabs, blank 5 and length 200,
		// 240+15 = 255 exceeds 200, so each tab gets (200-15)/4 = 46.
		if (unitLength * num + (num - 1) * blank > length){
			tempLength = (length - (num - 1) * blank) / num;
		} else
			tempLength = unitLength;
		// The shared tab is resized on every paint, so its size afterwards reflects the last
		// layout, which getTouchOnComponent relies on.
		if(direction==DIRECTION_HORIZONTAL)
			tab.setWidth(tempLength);
		else
			tab.setHeight(tempLength);
		for (int i = 0; i < num; i++) {
			// Slots are drawn from last to first, and the field is set here because the label's
			// text model reads it.
			index = num - 1 - i;
			int tempX, tempY;
			if (direction == DIRECTION_HORIZONTAL) {
				tempX = x + index * (tab.getWidth() + blank);
				tempY = y;
			} else {
				tempX = x;
				tempY = y + index * (tab.getHeight() + blank);
			}
			// The selected slot is skipped in this pass and drawn afterwards, so it appears on top
			// of its neighbours.
			if(model!=null&&model.getSelectedIndex(this)==index)
				continue;
			tab.paintComponent(g, tempX, tempY, onFocused);
			if (model != null) {
				// In default mode the label is centred in the tab; otherwise the model draws the
				// slot's contents in the tab's rectangle.
				if (model.isPaintByDefault())
					text.paintComponent(g, (tab.getWidth() - text.getWidth())
							/ 2 + tempX, (tab.getHeight() - text.getHeight())
							/ 2 + tempY, onFocused);
				else {
					model.paintTabContent(this, g, index, tempX, tempY,
							tab.getWidth(), tab.getHeight());
				}
			}
		}
		// The selected tab is drawn only when its index falls in 0..tabNum-1; an index such as -1
		// means no slot is highlighted.
		if (model != null && model.getSelectedIndex(this) >= 0
				&& model.getSelectedIndex(this) < model.getTabNum(this)) {
			index = model.getSelectedIndex(this);
			int tempX, tempY;
			if (direction == DIRECTION_HORIZONTAL) {
				tempX = x + index * (tab.getWidth() + blank);
				tempY = y;
			} else {
				tempX = x;
				tempY = y + index * (tab.getHeight() + blank);
			}
			Component temp;
			if (tabFocused != null)
				temp = tabFocused;
			else
				temp = tab;
			// The focused tab gets the same shrunk length, so it lines up with the regular slots.
			if(direction==DIRECTION_HORIZONTAL)
				temp.setWidth(tempLength);
			else
				temp.setHeight(tempLength);
			temp.paintComponent(g, tempX, tempY, onFocused);
			if (model.isPaintByDefault())
				text.paintComponent(g, (tab.getWidth() - text.getWidth()) / 2
						+ tempX, (tab.getHeight() - text.getHeight()) / 2
						+ tempY, onFocused);
			else {
				model.paintTabContent(this, g, index, tempX, tempY,
						temp.getWidth(), temp.getHeight());
			}
		}
	}

	@Override
	protected void updateComponent() {

	}

	@Override
	protected void loadComponetData(DataInputStream dis,
			AnimationGroupData data, Hashtable images, PixelFontBuffer buffer)
			throws IOException {
		// The stream holds the tab, then a flag and the optional focused tab, then the text,
		// direction, gap and length, in that order.
		tab = ComponentFactory.createComponent(dis, data, images,
				buffer);
		if (dis.readBoolean())
			tabFocused = ComponentFactory.createComponent(dis, data,
					images, buffer);
		text = (TextComponent) ComponentFactory.createComponent(dis, data,
				images, buffer);
		direction = dis.readByte();
		blank = dis.readShort();
		length = dis.readShort();
		// unitLength keeps the tab's natural size from loading, before any shrinking during paint.
		if (direction == DIRECTION_HORIZONTAL)
			unitLength = tab.getWidth();
		else
			unitLength = tab.getHeight();
		this.text.setModel(new TextModel() {

			@Override
			public String getText(TextComponent component) {
				// With no model the label text is null, which TextComponent treats as no new
				// content.
				return model != null ? model
						.getTabText(TabComponent.this, index) : null;
			}
		});
	}

	@Override
	protected Object getTouchOnComponent(int orgX, int orgY, int x, int y) {
		int num = getNum();
		for (int i = 0; i < num; i++) {
			int index = i;
			int tempX, tempY;
			if (direction == DIRECTION_HORIZONTAL) {
				// Hit testing uses the tab's current size from the last paint and the component's
				// own position, with touch coordinates made relative to orgX and orgY.
				tempX = (this.getX() + (this.tab.getWidth() + this.blank) * index);
				tempY = (this.getY());
			} else {
				tempX = getX();
				tempY = (getY() + (this.tab.getHeight() + this.blank) * index);
			}
			// A hit must lie strictly within half a tab on both axes, and the first matching slot
			// is returned; null means no tab was touched.
			if (Math.abs(this.tab.getWidth() / 2 + tempX - (x - orgX)) < this.tab
					.getWidth() / 2
					&& Math.abs(this.tab.getHeight() / 2 + tempY - (y - orgY)) < this.tab
							.getHeight() / 2) {
				return new Tab(this, index);
			}
		}
		return null;
	}

	@Override
	public void setWidth(int width) {
		// The size along the tab axis sets the available length, and the size across it resizes
		// the tab itself.
		if(direction==DIRECTION_HORIZONTAL)
			length = width;
		else
			tab.setWidth(width);
	}

	@Override
	public void setHeight(int height) {
		if(direction == DIRECTION_HORIZONTAL)
			tab.setHeight(height);
		else
			length = height;
	}

}
