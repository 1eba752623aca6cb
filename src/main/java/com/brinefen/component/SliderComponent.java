/*
 * Draws a slider as a progress bar with a button knob on top. Both parts are read from the stream
 * by loadComponetData, knob first and then bar. The slider's size is always the bar's size, and
 * the knob's offset comes from getPosition, which scales the model value over the bar's content
 * width. The bar gets an inner model that mirrors the slider model, so bar fill and knob show the
 * same value. A pointer press on the knob sets pressOn, and later drags write a new value to the
 * model only while pressOn is set.
 */
package com.brinefen.component;

import com.brinefen.component.model.ProgressBarModel;
import com.brinefen.component.model.SliderModel;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 
 * 滑动条组件
 *
 */
public class SliderComponent extends Component {

	/**
	 * 滑动块
	 */
	private ButtonComponent slider;
	/**
	 * 进度条
	 */
	private ProgressBarComponent bar;
	/**
	 * 滑动条model，当其为null时滑块固定在进度条中央
	 */
	private SliderModel model;
	/**
	 * 滑块是否被按下
	 */
	private boolean pressOn;

	@Override
	public int getWidth() {
		return bar.getWidth();
	}

	@Override
	public int getHeight() {
		return bar.getHeight();
	}

	@Override
	protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
		bar.paintComponent(g, x, y, onFocused);
		int position = getPosition();
		// The knob is centred on the position: it starts at the bar's left blank plus the
		// position, minus half the knob width, and is centred vertically in the bar.
		slider.paintComponent(g, x + bar.getBlank() + position
				- slider.getWidth() / 2, y + (bar.getHeight() - slider.getHeight()) / 2, pressOn && onFocused);
	}

	@Override
	protected void updateComponent() {
	}

	/**
	 * 获取进度条内容长度
	 * @return
	 */
	private int getContentWidth() {
		// The usable track is the bar width minus the blank margin on both sides.
		return bar.getWidth() - bar.getBlank() * 2;
	}

	/**
	 * 获取当前滑块在进度条上的坐标
	 * @return
	 */
	private int getPosition() {
		// With no model the knob sits at half the bar width. A max of zero gives 0 so there is no
		// division by zero. Otherwise, for value 30, max 100 and content width 200, the position
		// is 30*200/100 = 60.
		return model==null?bar.getWidth()/2:model.getMaxNum(this)==0?0:(int) (model.getNum(this)
				* getContentWidth() / model.getMaxNum(this));
	}

	@Override
	protected void loadComponetData(DataInputStream dis,
			AnimationGroupData data, Hashtable images, PixelFontBuffer buffer)
			throws IOException {
		// The stream holds the knob component first and then the bar, so these two reads must stay
		// in this order.
		slider = (ButtonComponent) ComponentFactory.createComponent(dis, data,
				images, buffer);
		bar = (ProgressBarComponent) ComponentFactory.createComponent(dis, data,
				images, buffer);
		ProgressBarModel barModel = new ProgressBarModel() {

			@Override
			public long getMaxValue(ProgressBarComponent bar) {
				// The bar reads the slider model through this wrapper and sees 0 for both max and
				// current when no slider model is set.
				return model!=null?model.getMaxNum(SliderComponent.this):0;
			}

			@Override
			public long getCurrentValue(ProgressBarComponent bar) {
				return model!=null?model.getNum(SliderComponent.this):0;
			}
		};
		bar.setModel(barModel);
	}

	/**
	 * 设置滑动条模型
	 * @param model
	 */
	public void setModel(SliderModel model) {
		this.model = model;
	}
	
	@Override
	public void setWidth(int width) {
		bar.setWidth(width);
	}
	
	@Override
	public void setHeight(int height) {
		bar.setHeight(height);
	}

	public void pointerPressed(int orgX, int orgY, int x, int y) {
		int tempX = x - orgX;
		int tempY = y - orgY;
		// The knob's left edge is computed the same way as in paintComponent, and the touch point
		// is made relative by subtracting orgX and orgY.
		int rectX = getX() + bar.getBlank() + getPosition() - slider.getWidth() / 2;
		int rectY = getY() + (bar.getHeight() - slider.getHeight());
		// Horizontally the touch must lie strictly within half a knob width of the knob centre,
		// while vertically it may lie up to a full knob height away.
		if (Math.abs(slider.getWidth() / 2+ rectX - tempX) < slider.getWidth() / 2
				&& Math.abs(slider.getHeight() / 2 + rectY - tempY) < slider.getHeight()) {
			pressOn = true;
		} else {
			pressOn = false;
		}
	}

	public void pointerDragged(int orgX, int orgY, int x, int y) {
		if (pressOn) {
			if (model != null) {
				// The touch is taken relative to the start of the track and clamped to 0..content
				// width. For example, max 100, content width 200 and X 50 give value 100*50/200 =
				// 25.
				int X = x - orgX - (getX() + bar.getBlank());
				X = Math.max(Math.min(X, getContentWidth()), 0);
				long num = model.getMaxNum(this);
				model.setNum((int)(num*X / getContentWidth()), this);
			}
		}
	}
	
}
