/*
 * Adapts MIDP drawing calls to an Android canvas, keeping its own colour, font and clip rectangle
 * alongside two reusable Paints. The constructor calls reset, which fixes antialiasing from
 * GraphicsUtil and puts colour, font and clip back to their starting values. setClip clears the
 * canvas save stack down to its base and saves again, so each clip replaces the previous one, and
 * clipRect intersects the stored rectangle and passes the result to setClip. Every drawing call
 * uses the shared paint, with text going through a separate copy. Images, regions and strings
 * shift their coordinates through anchorX and anchorY.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.util.graphics.GraphicsUtil;

import javax.microedition.lcdui.game.Sprite;

/**
 * MIDP drawing on an android.graphics.Canvas: opaque colours, anchors, a clip kept as a rectangle.
 */
public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int TRANS_MIRROR_ROT180 = Sprite.TRANS_MIRROR_ROT180;
	public static final int TRANS_ROT180 = Sprite.TRANS_ROT180;
	public static final int TRANS_ROT90 = Sprite.TRANS_ROT90;
	public static final int TRANS_MIRROR_ROT90 = Sprite.TRANS_MIRROR_ROT90;

	private final android.graphics.Canvas canvas;
	private final int width, height;
	private final Paint paint = new Paint();
	private final Paint textPaint = new Paint();
	private final Matrix matrix = new Matrix();
	/**
	 * Always stored with alpha 0xFF, because setColor forces it.
	 */
	private int color;
	private Font font;
	/**
	 * Holds the rectangle last passed to setClip. Its width or height may be negative after
	 * clipRect with no overlap.
	 */
	private int clipX, clipY, clipWidth, clipHeight;

	Graphics(android.graphics.Canvas canvas, int width, int height) {
		this.canvas = canvas;
		this.width = width;
		this.height = height;
		reset();
	}

	/**
	 * The state MIDP hands to each paint: whole-surface clip, black, default font.
	 */
	void reset() {
		boolean aa = GraphicsUtil.getInstance().isAntiAliasOn();
		paint.setAntiAlias(aa);
		paint.setFilterBitmap(aa);
		setColor(0);
		font = Font.getDefaultFont();
		setClip(0, 0, width, height);
	}

	public void setColor(int rgb) {
		// OR-ing in 0xFF000000 makes the colour opaque, so 0x80FF0000 becomes 0xFFFF0000.
		color = 0xFF000000 | rgb;
		paint.setColor(color);
	}

	public void setFont(Font f) {
		font = f == null ? Font.getDefaultFont() : f;
	}

	public void setClip(int x, int y, int w, int h) {
		clipX = x;
		clipY = y;
		clipWidth = w;
		clipHeight = h;
		// restoreToCount(1) undoes every earlier save, so the new clip replaces the old one
		// instead of narrowing it.
		canvas.restoreToCount(1);
		canvas.save();
		// A negative size is clamped to zero, which leaves an empty clip.
		canvas.clipRect(x, y, x + Math.max(w, 0), y + Math.max(h, 0));
	}

	public void clipRect(int x, int y, int w, int h) {
		// For example, a clip of (0,0,100,100) with clipRect(50,50,100,100) gives left 50, top 50,
		// right 100, bottom 100, so the new clip is (50,50,50,50).
		int left = Math.max(clipX, x);
		int top = Math.max(clipY, y);
		int right = Math.min(clipX + clipWidth, x + w);
		int bottom = Math.min(clipY + clipHeight, y + h);
		setClip(left, top, right - left, bottom - top);
	}

	public int getClipX() {
		return clipX;
	}

	public int getClipY() {
		return clipY;
	}

	public int getClipWidth() {
		return clipWidth;
	}

	public int getClipHeight() {
		return clipHeight;
	}

	public void fillRect(int x, int y, int w, int h) {
		if (w > 0 && h > 0) {
			canvas.drawRect(x, y, x + w, y + h, paint);
		}
	}

	/**
	 * Outlines w+1 by h+1 pixels, as MIDP does.
	 */
	public void drawRect(int x, int y, int w, int h) {
		// drawRect(0,0,0,0) still draws one pixel, since each edge fills 1 by 1.
		if (w < 0 || h < 0) {
			return;
		}
		fillRect(x, y, w + 1, 1);
		fillRect(x, y + h, w + 1, 1);
		fillRect(x, y, 1, h + 1);
		fillRect(x + w, y, 1, h + 1);
	}

	/**
	 * Both end points are drawn.
	 */
	public void drawLine(int x1, int y1, int x2, int y2) {
		// Adding 0.5 puts the line through pixel centres. drawPoint adds the end pixel, which the
		// line alone may leave out.
		canvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, paint);
		canvas.drawPoint(x2 + 0.5f, y2 + 0.5f, paint);
	}

	public void drawString(String str, int x, int y, int anchor) {
		textPaint.set(font.getTypefacePaint());
		textPaint.setColor(color);
		textPaint.setAntiAlias(paint.isAntiAlias());
		Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
		int w = (int) Math.ceil(textPaint.measureText(str));
		// y is the baseline unless TOP, BOTTOM or VCENTER says otherwise; anchor 0 is TOP|LEFT, as in MIDP
		if ((anchor & TOP) != 0 || anchor == 0) {
			// Font ascent is negative, so subtracting it moves y down from the top to the
			// baseline.
			y -= fm.ascent;
		} else if ((anchor & BOTTOM) != 0) {
			y -= fm.descent;
		} else if ((anchor & VCENTER) != 0) {
			// This centres the text between ascent and descent.
			y -= (fm.ascent + fm.descent) / 2;
		}
		canvas.drawText(str, anchorX(x, w, anchor), y, textPaint);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		Bitmap b = img.getBitmap();
		canvas.drawBitmap(b, anchorX(x, b.getWidth(), anchor), anchorY(y, b.getHeight(), anchor), paint);
	}

	/**
	 * Draws the region (x_src, y_src, width, height) of src turned by a Sprite.TRANS_* transform;
	 * the anchor applies to the turned region.
	 */
	public void drawRegion(Image src, int x_src, int y_src, int width, int height, int transform,
			int x_dest, int y_dest, int anchor) {
		// the region's point (u, v) lands at (a*u + b*v + c, d*u + e*v + f)
		int a = 1, b = 0, c = 0, d = 0, e = 1, f = 0;
		switch (transform) {
		case Sprite.TRANS_MIRROR:
			a = -1; c = width;
			break;
		case Sprite.TRANS_ROT180:
			a = -1; c = width; e = -1; f = height;
			break;
		case Sprite.TRANS_MIRROR_ROT180:
			e = -1; f = height;
			break;
		case Sprite.TRANS_ROT90:
			a = 0; b = -1; c = height; d = 1; e = 0;
			break;
		case Sprite.TRANS_ROT270:
			a = 0; b = 1; d = -1; e = 0; f = width;
			break;
		case Sprite.TRANS_MIRROR_ROT90:
			a = 0; b = -1; c = height; d = -1; e = 0; f = width;
			break;
		case Sprite.TRANS_MIRROR_ROT270:
			a = 0; b = 1; d = 1; e = 0;
			break;
		default:
			break;
		}
		// For quarter turns, a is 0, so the region's width and height swap places.
		int w = a == 0 ? height : width;
		int h = a == 0 ? width : height;
		int x = anchorX(x_dest, w, anchor);
		int y = anchorY(y_dest, h, anchor);
		// The translation terms map source pixel (x_src+u, y_src+v) to the anchored destination.
		// For TRANS_ROT90 with height 20, that pixel lands at (x+20-v, y+u).
		matrix.setValues(new float[] { a, b, c - a * x_src - b * y_src + x, d, e, f - d * x_src - e * y_src + y, 0, 0, 1 });
		// The temporary clip keeps pixels outside the region from being drawn. Restoring
		// afterwards returns the clip that setClip set.
		canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
		canvas.drawBitmap(src.getBitmap(), matrix, paint);
		canvas.restore();
	}

	public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height,
			boolean processAlpha) {
		if (!processAlpha) {
			// Copies the pixels with alpha forced to 0xFF into a tightly packed array, so the
			// stride becomes width.
			int[] opaque = new int[width * height];
			for (int j = 0; j < height; j++) {
				for (int i = 0; i < width; i++) {
					opaque[j * width + i] = 0xFF000000 | rgbData[offset + j * scanlength + i];
				}
			}
			rgbData = opaque;
			offset = 0;
			scanlength = width;
		}
		Bitmap b = Bitmap.createBitmap(rgbData, offset, scanlength, width, height, Bitmap.Config.ARGB_8888);
		b.setHasAlpha(processAlpha);
		canvas.drawBitmap(b, x, y, paint);
		// The bitmap exists only for this one draw.
		b.recycle();
	}

	/**
	 * Draws the image at the origin scaled to w by h; proportian keeps its aspect, fitting inside.
	 */
	public void drawZoomImage(Image image, int w, int h, boolean proportian) {
		float sx = (float) w / image.getWidth();
		float sy = (float) h / image.getHeight();
		if (proportian) {
			// For a 100 by 50 image in 200 by 200, sx=2 and sy=4, so both become 2 and the image
			// is drawn at 200 by 100.
			sx = sy = Math.min(sx, sy);
		}
		canvas.drawBitmap(image.getBitmap(), null, new RectF(0, 0, image.getWidth() * sx, image.getHeight() * sy), paint);
	}

	private static int anchorX(int x, int w, int anchor) {
		// RIGHT is checked before HCENTER, so it wins when both are set. HCENTER rounds w/2 down.
		if ((anchor & RIGHT) != 0) {
			return x - w;
		} else if ((anchor & HCENTER) != 0) {
			return x - w / 2;
		}
		return x;
	}

	private static int anchorY(int y, int h, int anchor) {
		if ((anchor & BOTTOM) != 0) {
			return y - h;
		} else if ((anchor & VCENTER) != 0) {
			return y - h / 2;
		}
		return y;
	}
}
