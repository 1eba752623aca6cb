/*
 * Wraps an Android Paint set up from MIDP style and size values; callers measure and draw text
 * with that paint. Each getFont call builds a new Font, while the default font is built once and
 * shared.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	public static final int FACE_PROPORTIONAL = 64;
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_BOLD = 1;
	public static final int STYLE_ITALIC = 2;
	public static final int STYLE_UNDERLINED = 4;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_MEDIUM = 0;
	public static final int SIZE_LARGE = 16;

	private static Font defaultFont;
	private final Paint paint = new Paint();

	private Font(int face, int style, int size) {
		// MIDP's bold and italic bits equal Typeface.BOLD and Typeface.ITALIC
		paint.setTypeface(Typeface.create(Typeface.DEFAULT, style & (STYLE_BOLD | STYLE_ITALIC)));
		paint.setUnderlineText((style & STYLE_UNDERLINED) != 0);
		// Small maps to text size 14, large to 20, and medium or any other value to 16.
		paint.setTextSize(size == SIZE_SMALL ? 14 : size == SIZE_LARGE ? 20 : 16);
	}

	public static Font getFont(int face, int style, int size) {
		return new Font(face, style, size);
	}

	public static synchronized Font getDefaultFont() {
		if (defaultFont == null) {
			defaultFont = new Font(0, STYLE_PLAIN, SIZE_MEDIUM);
		}
		return defaultFont;
	}

	public Paint getTypefacePaint() {
		return paint;
	}

	public int getHeight() {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// Android gives ascent as a negative number, so an ascent of -15 and a descent of 4 give a
		// height of 19.
		return fm.descent - fm.ascent;
	}

	public int stringWidth(String str) {
		// Rounded up, so a measured width of 10.2 counts as 11 pixels.
		return (int) Math.ceil(paint.measureText(str));
	}
}
