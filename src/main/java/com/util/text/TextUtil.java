/*
 * Static text helpers: replace and split by plain substring (no regex), outline and drop-shadow
 * drawing by repeated drawString calls, and wrapping by font pixel width with '$' as a forced line
 * break.
 */
package com.util.text;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextUtil {



    /**
     * Matches left to right without overlap, e.g. replace("aaa", "aa", "b") gives "ba".
     */
    public static String replace( String original, String pattern, String replace) {
        final int len = pattern.length();
        int found = -1;
        int start = 0;

        StringBuffer sb = new StringBuffer();

        while( (found = original.indexOf(pattern, start) ) != -1) {
            sb.append(original.substring(start, found));
            sb.append(replace);
            start = found + len;
        }
        
        if ( start < original.length() ) {
            sb.append(original.substring(start, original.length()) );
        }
        
        return sb.toString();
    }

    /**
     * split("a,,b", ",") gives "a", "", "b"; a trailing separator adds no empty element ("a,"
     * gives just "a"), and with no match the whole string is returned alone.
     */
    public static String[] split( String string, String reg ) {
    	Vector list = new Vector();
    	int start = 0;
    	int end = string.indexOf( reg, start );

    	while ( end != -1 ) {
    		list.addElement( string.substring( start, end ) );
    		start = end + reg.length();
    		end = string.indexOf( reg, start );
    	}
    	
    	String[] temp ;
    	if ( list.isEmpty() ) {
    		temp = new String[] { string };
    	} else {
    		if ( start < string.length() ) {
    			list.addElement( string.substring( start, string.length() ) );
    		}
    		temp = new String[ list.size() ];
    		list.copyInto( temp );
    	}
    	return temp;
    }

    public static void paintWithBorder(Graphics g, String temp, int x, int y, int anor, int textColor, int borderColor) {
        if (temp == null) {
            return;
        }
        g.setColor(borderColor);
        

        // Four copies offset by one pixel form the outline before the text is drawn over them.
        g.drawString(temp, x - 1, y, anor);
        g.drawString(temp, x + 1, y, anor);
        g.drawString(temp, x, y - 1, anor);
        g.drawString(temp, x, y + 1, anor);
        
        
        g.setColor(textColor);
        g.drawString(temp, x, y, anor);
    }

    public static void paintWithShadow(Graphics g, String string, int x, int y, int anor, int textColor, int shadowColor) {
        if (string == null) {
            return;
        }
        g.setColor(shadowColor);
        // The shadow sits 2 pixels down and right, under the text drawn next.
        g.drawString(string, x + 2, y + 2, anor);
        g.setColor(textColor);
        g.drawString(string, x, y, anor);
    }

    /**
     * Appends characters until the line is wider than width, then removes the last one, emits the
     * line and steps ix back so that character starts the next line. Each '$' ends a line, so "$$"
     * yields an empty line, and an empty input returns one empty string.
     */
    public static String[] paragraph(String string, int width, Font font ) {
    	if ( string.length() == 0 ) {
    		return new String[]{string};
    	}
        StringBuffer buffer = new StringBuffer();
        Vector vector = new Vector( 10, 10 );
        int length = string.length();
        for (int ix = 0 ; ix < length ; ++ix) {
            if (string.charAt(ix) == '$') {
                vector.addElement(buffer.toString());
                buffer.delete(0, buffer.length());
                continue;
            }
            
            buffer.append(string.charAt(ix));
            if ( font.stringWidth( buffer.toString() ) > width ) {
                buffer.deleteCharAt(buffer.length() - 1);
                vector.addElement(buffer.toString());
                buffer.delete(0, buffer.length());
                --ix;
            }
        }
        if (buffer.length() > 0) {
            vector.addElement(buffer.toString());
        }
        String[] str = new String[vector.size()];
        for (int index = 0; index < vector.size(); ++index) {
            str[ index ] = (String) vector.elementAt( index );
        }
        return str;
    }
}
