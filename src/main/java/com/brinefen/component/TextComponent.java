/*
 * Shows one line of text whose content comes from a TextModel when one is set, and otherwise from
 * the string read from the stream. getWidth, getHeight and paintComponent each re-query the model
 * and re-measure when the string has changed, so the size follows the latest text. Height is taken
 * once at load. The size setters do nothing, so the size is set only by the text and font.
 */
package com.brinefen.component;

import com.brinefen.component.model.TextModel;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 
 * 文本组件
 *
 */
public class TextComponent extends FontComponent {

	/**
	 * 文本宽度
	 */
	private int width;
	
	/**
	 * 文本高度
	 */
	private int height;
	
	/**
	 * 当前文本内容
	 */
	private String content;
	
	/**
	 * 初始文本内容
	 */
	private String text;

	/**
	 * 文本model模型，当为null时，内容固定为初始内容
	 */
	private TextModel model;
	
	/**
	 * 设置文本model模型
	 * @param model
	 */
	public void setModel(TextModel model){
		this.model = model;
		if(model != null){
			// Setting a model pulls its text at once; a null result leaves the current content in
			// place.
			this.setContent(model.getText(this));
		}
	}
	
	/**
	 * 设置文本内容为字符串
	 * @param content
	 */
	private void setContent(String content){
		// A null string is ignored, so content keeps its last value. Width is re-measured with the
		// component's font whenever the content changes.
		if(content != null){
			this.content = content;
			width = getStringWidth(content);
		}
	}
	@Override
	public int getWidth() {
		if(model != null){
			String temp = model.getText(this);
			// content must already be non-null, which loadComponetData ensures. When the model
			// returns null, the initial text from the stream is restored.
			if(!content.equals(temp)){
				if(temp != null){
					setContent(temp);
				}else{
					setContent(text);
				}
			}
		}
		return width;
	}

	@Override
	public int getHeight() {
		if(model != null){
			String temp = model.getText(this);
			if(!content.equals(temp)){
				if(temp != null){
					setContent(temp);
				}else{
					setContent(text);
				}
			}
		}
		return height;
	}

	@Override
	protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
		if(model != null){
			String temp = model.getText(this);
			if(!content.equals(temp)){
				if(temp != null){
					setContent(temp);
				}else{
					setContent(text);
				}
			}
		}
		// The text is anchored at its top-left corner at x, y.
		paintString(g, content, x, y, Graphics.TOP|Graphics.LEFT);
	}

	@Override
	protected void updateComponent() {
		
	}

	@Override
	protected void loadComponetData(DataInputStream dis,
			AnimationGroupData data, Hashtable images, PixelFontBuffer buffer)
			throws IOException {
		// The UTF string comes before the data read by the superclass in the stream; width and
		// height are measured only after that load.
		text = dis.readUTF();
		super.loadComponetData(dis, data, images, buffer);
		content = text;
		width = getStringWidth(content);
		height = getFontHeight();
	}

	@Override
	public void setWidth(int width) {
	}

	@Override
	public void setHeight(int height) {
	}
	
}
