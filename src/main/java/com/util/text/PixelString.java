/*
 * Turns a string into glyph bitmaps from a PixelFont and draws them, each row's set pixels drawn
 * as horizontal line runs. Width is the sum of per-character widths: the full font width, or half
 * of it for characters from ' ' to '~'. splite wraps text into several PixelStrings, none wider
 * than maxWidth, and drawRGBLattle writes pixels into the shared static RGBArray instead of
 * drawing.
 */
package com.util.text;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class PixelString {

    /**
     * Shared by every instance; drawRGBLattle uses the string's width as the row stride, so the
     * array must hold at least width times height ints.
     */
    public static int[] RGBArray ;

    public static final int[] latticeColorTable = { 
        0xFFFFEBB5 , 0xFFFFEBB5 , 0xFFFFEBB5,
        0xFFE7BE84 , 0xFFE7BE84 , 0xFFE7BE84,
        0xFFD68E31 , 0xFFD68E31 , 0xFFD68E31,
        0xFFD68E31 , 0xFFD68E31 , 0xFFD68E31 
        };

	private byte[][] datas ;
	private PixelFont font ;
	private String string ;
	private int width ;
	
	/**
	 * A null string leaves datas null, so draw does nothing and width stays 0; a character with no
	 * glyph stores null but still adds its width.
	 */
	public PixelString( String str, PixelFont font ){
		this.font = font ;
		this.string = str ;
		if ( str == null ) {
			return ;
		}
		datas = new byte[ str.length() ][] ;
		for ( int index = 0 ; index < str.length() ; ++index ) {
			char ch = str.charAt( index );
			datas[ index ] = font.getChar( ch );
			int charWidth = font.getFontWidth();
			if ( PixelFont.isEnChar( ch ) ) {
				charWidth /= 2 ;
			}
            width += charWidth;
		}
	}
	
	public String getString() {
		return string;
	}

	/**
	 * Greedy wrap, e.g. font 12, maxWidth 20, "abcd": widths 6, 12, 18, then d would make 24,
	 * giving "abc" and "d". A character wider than maxWidth on an empty line emits an empty
	 * PixelString before it; an empty string returns an empty array.
	 */
	public static PixelString[] splite( String str, int maxWidth, PixelFont font ) {
		if ( (str == null) ) {
			return null;
		}
		Vector result = new Vector() ;
		StringBuffer buffer = new StringBuffer() ;
		int tempWidth = 0 ;
		for ( int index = 0 ; index < str.length() ; ++ index ) {
			char ch = str.charAt( index );
			int charWidth = font.getFontWidth();
			if ( PixelFont.isEnChar( ch ) ) {
				charWidth /= 2 ;
			}
			
			if ( tempWidth + charWidth > maxWidth ) {
				result.addElement( new PixelString( buffer.toString(), font ));
				buffer.delete( 0, buffer.length() );
				buffer.append( ch );
				tempWidth = charWidth ;
			} else {
				buffer.append( ch );
				tempWidth += charWidth ;
			}
		}
		if ( buffer.length() > 0 ) {
			result.addElement( new PixelString( buffer.toString(), font ));
		}
		PixelString[] strs = new PixelString[ result.size() ] ;
        for ( int index = 0 ; index < strs.length ; ++ index ) {
			strs[ index ] = (PixelString)result.elementAt( index );
		}
		return strs;
	}

	public void draw( Graphics g, int x , int y ,int anchor ) {
		draw( g, x, y, anchor, null );
	}
	
	/**
	 * The anchor shifts x and y to the top-left corner; ROW_COLORS gives one colour per glyph row,
	 * and null keeps the current colour.
	 */
	public void draw( Graphics g, int x , int y , int anchor, int[] ROW_COLORS ) {
		if ( datas == null ) {
			return ;
		}

		if ( (anchor & Graphics.RIGHT) != 0 ) {
			x -= width;
		} else if ( (anchor & Graphics.HCENTER) != 0 ) {
			x -= (width >> 1);
		}

		if ( (anchor & Graphics.BOTTOM) != 0 ) {
			y -= font.getHeight();
		} else if ( (anchor & Graphics.VCENTER) != 0 ) {
			y -= ( font.getHeight() >> 1);
		}

		int tempX = x ;
		for ( int index = 0 ; index < datas.length ; ++index ) {
			byte[] data = datas[index] ;
			int offset = 0 ;
			if ( data != null ) {
				boolean isEn = false ;
				// Half width is judged by the bitmap being shorter than a full glyph, not by the
				// character; a null glyph advances x by 0 even though its width was counted.
				if ( data.length < font.charLength() ) {
					isEn = true ;
				}
				offset = drawLattle( g, datas[index], tempX, y, Graphics.LEFT | Graphics.TOP, ROW_COLORS, isEn );
			}
			tempX += offset ;
		}
	}

	/**
	 * Scans each row bit by bit, most significant bit first, counting consecutive set bits in
	 * lineLength and drawing each run as one line when it ends or at the row's end. Returns the
	 * advance width, and returns early if the bitmap runs out of bytes.
	 */
	private final int drawLattle( Graphics g, byte[] datas, int x, int y, int anchor , int[] ROW_COLORS , boolean hasOffset ) {
		if ( datas == null ) {
			return 0 ;
		}
		int width = font.getFontWidth();
		int height = font.getHeight();
		int bytesPerRow = 0 ;
		
		if ( hasOffset ) {
			width >>= 1 ;
			bytesPerRow = font.getBytePerRowEn();
		} else {
			bytesPerRow = font.getBytePerRow();
		}

		if ( (anchor & Graphics.RIGHT) != 0 ) {
			x -= width;
		} else if ( (anchor & Graphics.HCENTER) != 0 ) {
			x -= (width >> 1);
		}

		if ( (anchor & Graphics.BOTTOM) != 0 ) {
			y -= height;
		} else if ( (anchor & Graphics.VCENTER) != 0 ) {
			y -= (height >> 1);
		}
		
		int lineLength = 0 ;
		for ( int row = 0 ; row < height ; ++row ) {

			if ( ROW_COLORS != null ) {
				if ( row < ROW_COLORS.length ) {
					g.setColor( ROW_COLORS[ row ] ); 
				}
			}

			int rowY = y + row;

			int byteIndex = row * bytesPerRow ;

			for ( int column = 0 ; column < width ; ++column ) {
				int index = byteIndex + (column >> 3);
				if ( index >= datas.length ) {
					return width ;
				}
				int temp = 7 - (column & 7);
				
				if ( (datas[index] & (0x01 << temp)) != 0 ) {
					lineLength++ ;
				} else {
					if ( lineLength > 0 ) {
						// The run ends at the previous column: set bits in columns 2 to 4 are seen
						// at column 5 with lineLength 3, giving a line from x+2 to x+4.
						g.drawLine( x + column - 1 - (lineLength - 1) , rowY , x + column - 1 , rowY );
						lineLength = 0 ;
					}
				}
			}

			if ( lineLength > 0 ) {
				g.drawLine( x + width - 1 - (lineLength - 1) , rowY , x + width - 1 , rowY );
				lineLength = 0 ;
			}
		}
		return width;
	}

	/**
	 * Copies one glyph into RGBArray from dataIndex onward, stepping rows by this string's full
	 * width; set bits get the row colour and clear bits 0. Rows past the end of bgs keep the last
	 * colour taken from it, or color if bgs is null.
	 */
	private final int drawRGBLattle(Graphics g, byte[] datas, int dataIndex, int y , int[] bgs, boolean isLittle, int color) {
		int width = font.getFontWidth();
		int height = font.getHeight();
		int bytesPerRow = 0 ;

		if ( isLittle ) {
			width >>= 1 ;
			bytesPerRow = font.getBytePerRowEn();
		} else {
			bytesPerRow = font.getBytePerRow();
		}

        int lineColor = color ;

		for ( int row = 0 ; row < height ; ++row ) {

            if ( bgs != null && row < bgs.length ) {
                lineColor = bgs[ row ];
            }

            int byteIndex = row * bytesPerRow ;
            int RGBArrayIndex = dataIndex + ( this.width * row );

			for ( int column = 0 ; column < width ; ++column ) {
				int index = byteIndex + (column >> 3);
				if ( index >= datas.length ) {
					return width ;
				}

				int temp = 7 - (column & 7);
				
				if ( (datas[index] & (0x01 << temp)) != 0 ) {
                    RGBArray[ RGBArrayIndex ] = lineColor ;
				} else {
                    RGBArray[ RGBArrayIndex ] = 0;
                }
                RGBArrayIndex ++;
			}

		}
		return width;
	}

	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return font.getHeight();
	}

	public PixelFont getFont() {
		return font;
	}
}
