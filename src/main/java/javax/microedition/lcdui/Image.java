/*
 * Wraps an Android bitmap. The factory methods decode class-path resources, streams or byte ranges
 * with BitmapFactory and throw when decoding gives no bitmap, so callers never receive an empty
 * image.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Image {
	private final Bitmap bitmap;

	public Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * Loads a resource from the class path, such as "/mengban.png".
	 */
	public static Image createImage(String name) throws IOException {
		InputStream is = Image.class.getResourceAsStream(name);
		// getResourceAsStream gives null for a missing resource, which becomes an IOException
		// here.
		if (is == null) {
			throw new IOException("no resource " + name);
		}
		try {
			return createImage(is);
		} finally {
			// The stream is closed even when decoding throws.
			is.close();
		}
	}

	public static Image createImage(InputStream stream) throws IOException {
		Bitmap b = BitmapFactory.decodeStream(stream);
		if (b == null) {
			throw new IOException("undecodable image");
		}
		return new Image(b);
	}

	public static Image createImage(byte[] imageData, int imageOffset, int imageLength) {
		Bitmap b = BitmapFactory.decodeByteArray(imageData, imageOffset, imageLength);
		if (b == null) {
			// This variant declares no IOException, so decode failure is reported with an
			// unchecked exception instead.
			throw new IllegalArgumentException("undecodable image");
		}
		return new Image(b);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		// Fills rgbData with ARGB ints, one row of width pixels every scanlength entries, starting
		// at offset.
		bitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}
}
