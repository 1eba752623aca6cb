/*
 * Draws through the MIDP Graphics bridge onto a 60x40 ARGB bitmap and reads pixels back to check
 * MIDP placement rules. It covers anchors, Sprite transforms of image regions, text anchoring,
 * clip intersection, drawRect's one-pixel-larger outline and drawRGB with alpha. twoPixels gives a
 * 2x1 image whose left pixel A and right pixel B show which way a transform turned or flipped it.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import javax.microedition.MidpTestRunner;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(MidpTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsTest {
	private static final int A = 0xFFFF0000, B = 0xFF0000FF, BLACK = 0xFF000000;

	/**
	 * Pixels nothing has drawn stay 0, which the asserts use to show an area was left untouched.
	 */
	private final Bitmap surface = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
	private final Graphics g = new Graphics(new android.graphics.Canvas(surface), 60, 40);

	/** A 2x1 image: A on the left, B on the right. */
	private static Image twoPixels() {
		Bitmap b = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
		b.setPixel(0, 0, A);
		b.setPixel(1, 0, B);
		return new Image(b);
	}

	@Test
	public void anchorsAndTransformsLandWhereMidpPutsThem() {
		// HCENTER|VCENTER on a 2x1 image moves the top-left by half the size, 1 across and 0 down,
		// so A lands at (9,10) and B at (10,10).
		g.drawImage(twoPixels(), 10, 10, Graphics.HCENTER | Graphics.VCENTER);
		assertEquals(A, surface.getPixel(9, 10));
		assertEquals(B, surface.getPixel(10, 10));

		// clockwise: A on top; anchored by the turned 1x2 size
		g.drawRegion(twoPixels(), 0, 0, 2, 1, Sprite.TRANS_ROT90, 21, 22, Graphics.RIGHT | Graphics.BOTTOM);
		assertEquals(A, surface.getPixel(20, 20));
		assertEquals(B, surface.getPixel(20, 21));
		// Mirroring before the turn swaps the order: B lands above A.
		g.drawRegion(twoPixels(), 0, 0, 2, 1, Sprite.TRANS_MIRROR_ROT90, 30, 20, Graphics.TOP | Graphics.LEFT);
		assertEquals(B, surface.getPixel(30, 20));
		assertEquals(A, surface.getPixel(30, 21));
		// A 1x1 region taken from x=1 draws only B, and the pixel to its right stays empty, so the
		// region's width is honoured.
		g.drawRegion(twoPixels(), 1, 0, 1, 1, Sprite.TRANS_MIRROR, 40, 20, Graphics.TOP | Graphics.LEFT);
		assertEquals(B, surface.getPixel(40, 20));
		assertEquals(0, surface.getPixel(41, 20));

		// text hangs below y with TOP and ends before x with RIGHT
		g.setColor(0xFFFFFF);
		// TOP|RIGHT: the scan below finds the white glyph's bounding box in the area from 40 to 59
		// across and 0 to 19 down. It checks that the box ends before x=50, starts at y=2 or lower
		// and fits within one font height.
		g.drawString("H", 50, 2, Graphics.TOP | Graphics.RIGHT);
		int minX = 99, maxX = -1, minY = 99, maxY = -1;
		for (int x = 40; x < 60; x++) {
			for (int y = 0; y < 20; y++) {
				if (surface.getPixel(x, y) == 0xFFFFFFFF) {
					minX = Math.min(minX, x); maxX = Math.max(maxX, x);
					minY = Math.min(minY, y); maxY = Math.max(maxY, y);
				}
			}
		}
		assertTrue(maxX >= 0 && maxX < 50 && minY >= 2 && maxY < 2 + Font.getDefaultFont().getHeight());
	}

	@Test
	public void clipRectIntersectsAndDisjointGivesNoArea() {
		g.setClip(2, 2, 10, 10);
		// Trace: (2,2,10,10) spans x 2 to 11 and y 2 to 11, and (5,0,20,5) spans x 5 to 24 and y 0
		// to 4; the overlap is x 5 to 11, y 2 to 4, that is 5,2 7x3.
		g.clipRect(5, 0, 20, 5);
		assertEquals("5,2 7x3", g.getClipX() + "," + g.getClipY() + " " + g.getClipWidth() + "x" + g.getClipHeight());
		g.setColor(0xFF00);
		// Filling the whole surface marks the clip's edges: (4,2), (12,4) and (5,5) lie just
		// outside it and stay 0.
		g.fillRect(0, 0, 60, 40);
		assertEquals(0, surface.getPixel(4, 2));
		assertEquals(0xFF00FF00, surface.getPixel(5, 2));
		assertEquals(0xFF00FF00, surface.getPixel(11, 4));
		assertEquals(0, surface.getPixel(12, 4));
		assertEquals(0, surface.getPixel(5, 5));
		// A clip disjoint from the current one leaves no area; either a zero or a negative size is
		// accepted.
		g.clipRect(20, 20, 5, 5);
		assertTrue(g.getClipWidth() <= 0 || g.getClipHeight() <= 0);
	}

	@Test
	public void drawRectCoversOneMoreAndRgbKeepsAlpha() {
		g.setColor(0xFFFFFF);
		// drawRect(0,0,2,2) outlines 3x3 pixels, so (2,2) is set while the interior pixel (1,1)
		// stays empty.
		g.drawRect(0, 0, 2, 2);
		assertEquals(0xFFFFFFFF, surface.getPixel(2, 2));
		assertEquals(0, surface.getPixel(1, 1));
		g.setColor(0);
		g.fillRect(10, 10, 2, 1);
		// With processAlpha true, the fully transparent first pixel leaves the black beneath it
		// and the opaque second one replaces it.
		g.drawRGB(new int[] { 0x00FFFFFF, 0xFFFFFFFF }, 0, 2, 10, 10, 2, 1, true);
		assertEquals(BLACK, surface.getPixel(10, 10));
		assertEquals(0xFFFFFFFF, surface.getPixel(11, 10));
	}
}
