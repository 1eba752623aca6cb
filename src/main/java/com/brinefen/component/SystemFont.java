/*
 * Builds a platform proportional font from three stream values (size code, style code and
 * underline flag), then uses it to draw and measure strings. font stays null until loadData has
 * run, so painting and measuring depend on loading first.
 */
package com.brinefen.component;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * 
 * 系统字体
 *
 */
public class SystemFont extends FontTemple {

	/**
	 * 大尺寸字体常量
	 */
	private static final int SIZE_LARGE = 0;
	/**
	 * 中尺寸字体常量
	 */
	private static final int SIZE_MID = 1;
	/**
	 * 小尺寸字体常量
	 */
	private static final int SIZE_SMALL = 2;
	/**
	 * 粗体常量
	 */
	private static final int STYLE_BOLD = 1;
	/**
	 * 斜体常量
	 */
	private static final int STYLE_ITALIC = 2;
	/**
	 * 普通字体
	 */
	private static final int STYLE_NORMAL = 0;
	/**
	 * 系统字体
	 */
	private Font font;

	/**
	 * 获取字体对象
	 * @return
	 */
	public Font getFont() {
		return font;
	}
	
	@Override
	protected void paintString(Graphics g, String content, int x, int y,
			int anchor) {
		// The font is set on every call because the Graphics object may carry another font from
		// earlier drawing.
		g.setFont(font);
		g.drawString(content, x, y, anchor);
	}

	@Override
	protected void loadData(DataInputStream dis, PixelFontBuffer buffer)
			throws IOException {
		int size = dis.readByte();
		int style = dis.readByte();
		boolean underline = dis.readBoolean();

		int tempSize;
		int tempStyle;
		// Stream size codes 0, 1 and 2 map to large, medium and small; any other code falls back
		// to small.
		switch (size) {
		case SIZE_LARGE:
			tempSize = Font.SIZE_LARGE;
			break;
		case SIZE_MID:
			tempSize = Font.SIZE_MEDIUM;
			break;
		case SIZE_SMALL:
			tempSize = Font.SIZE_SMALL;
			break;
		default:
			tempSize = Font.SIZE_SMALL;
			break;
		}
		// Style codes 1, 2 and 0 map to bold, italic and plain; unknown codes become plain, so
		// bold and italic cannot be combined from the stream.
		switch (style) {
		case STYLE_BOLD:
			tempStyle = Font.STYLE_BOLD;
			break;
		case STYLE_ITALIC:
			tempStyle = Font.STYLE_ITALIC;
			break;
		case STYLE_NORMAL:
			tempStyle = Font.STYLE_PLAIN;
			break;
		default:
			tempStyle = Font.STYLE_PLAIN;
			break;
		}

		if (underline) {
			// The underline bit is OR'd onto the chosen style, so bold plus underline gives
			// STYLE_BOLD|STYLE_UNDERLINED.
			tempStyle |= Font.STYLE_UNDERLINED;
		}
		font = Font.getFont(Font.FACE_PROPORTIONAL, tempStyle, tempSize);
	}

	@Override
	public int getHeight() {
		return font.getHeight();
	}

	@Override
	public int getStringWidth(String content) {
		return font.stringWidth(content);
	}

	
	
}
