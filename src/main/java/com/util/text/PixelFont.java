/*
 * Holds a square bitmap font read from a stream: one int used as both width and height, then
 * records of a true flag, a char, a byte count and that many bytes, until a false flag ends the
 * list. Glyph bitmaps are stored under their one-character string; PixelString uses the row byte
 * counts and charLength to tell full-width glyphs from the half-width ones used for ' ' to '~'.
 */
package com.util.text;

import java.io.DataInputStream;
import java.util.Hashtable;

public class PixelFont {
	public static final int FONT_SIZE_12 = 12;
	
	public static final int FONT_SIZE_14 = 14;
	
	public static final int FONT_SIZE_16 = 16;

	public static final int FONT_SIZE_20 = 20;
	
	public static final int START_OFFSET_EN = ' ';
	
	public static final int END_OFFSET_EN = '~';
	
	private PixelFont(int fontWidth , int fontHeight) {
		reference = new Hashtable();
		this.fontWidth = fontWidth;
		this.fontHeight = fontHeight;
		
		// Rows round up to whole bytes: width 12 gives 1 + 1 = 2 bytes, and the half width 6 gives
		// 0 + 1 = 1 byte.
		bytePerRow_char = fontWidth / 8 + (fontWidth % 8 == 0 ? 0 : 1);
		
		int widthEn = fontWidth / 2;
		bytePerRow_en = widthEn / 8 + (widthEn % 8 != 0 ? 1 : 0);
	}
	

	/**
	 * Any read failure, including a stream that ends before the closing false flag, drops the
	 * glyphs read so far and returns null.
	 */
	public static final PixelFont getPixelFont(DataInputStream dataInput) {
		try {
			int font = dataInput.readInt();
			PixelFont obj = new PixelFont(font , font);
			
			while ( dataInput.readBoolean() ) {
				char code = dataInput.readChar();
				byte[] data = new byte[ dataInput.readInt() ];
				dataInput.readFully( data );
				obj.reference.put( String.valueOf( code ) , data ) ;
			}

			return obj;
		} catch (Exception e) {
		}
		return null ;
	}

	public byte[] getChar(char temp) {
		byte[] result = null ;
		if ( reference == null ) {
			return result ;
		}
		
		String code = String.valueOf( temp );
		if ( reference.containsKey( code )) {
			result = (byte[]) reference.get( code );
		} else if ( reference.containsKey( code.toUpperCase() ) ) {
			result = (byte[]) reference.get( code.toUpperCase() );
		}
		return result;
	}

	public int getHeight() {
		return fontHeight;
	}
	
	public int getFontWidth() {
		return fontWidth;
	}
	
	public int getBytePerRow() {
		return bytePerRow_char;
	}
	
	public int getBytePerRowEn() {
		return bytePerRow_en;
	}

	/**
	 * Bytes in one full-width glyph, e.g. size 12 gives 2 * 12 = 24.
	 */
	public int charLength() {
		return bytePerRow_char * fontHeight;
	}

	public int enLength() {
		return bytePerRow_en * fontHeight;
	}
	
	public static boolean isEnChar( char ch ) {
		return ( ch >= START_OFFSET_EN && ch <= END_OFFSET_EN );
	}
	
	private int fontWidth = FONT_SIZE_12;
	private int fontHeight = FONT_SIZE_12;
	private Hashtable reference = null ;
	private int bytePerRow_char ;
	private int bytePerRow_en ;
}
