/*
 * Runs the MIDP Canvas bridge under Robolectric with native graphics. setUp gives MIDlet an
 * Activity, sets a logical screen of 400x200 and lays the Canvas's Android View out at 800x400, so
 * view coordinates are twice the logical ones. The anonymous Canvas logs each paint, key and
 * pointer callback into events as a string. The tests compare that log, and the pixels the view
 * draws, with the expected results.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.app.lszb.LSZBActivity;

import java.util.Vector;

import javax.microedition.MidpTestRunner;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

@RunWith(MidpTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasTest {
	private final Vector events = new Vector();
	private Canvas canvas;
	private View view;

	@Before
	public void setUp() {
		MIDlet.DEFAULT_ACTIVITY = Robolectric.buildActivity(Activity.class).get();
		LSZBActivity.screenWidth = 400;
		LSZBActivity.screenHeight = 200;
		canvas = new Canvas() {
			protected void paint(Graphics g) {
				events.addElement("paint");
				g.setColor(0xFF0000);
				g.fillRect(0, 0, 1, 1);
			}
			protected void keyPressed(int k) { events.addElement("kp" + k); }
			protected void keyReleased(int k) { events.addElement("kr" + k); }
			protected void pointerPressed(int x, int y) { events.addElement("pp" + x + "," + y); }
			protected void pointerDragged(int x, int y) { events.addElement("pd" + x + "," + y); }
			protected void pointerReleased(int x, int y) { events.addElement("pr" + x + "," + y); }
		};
		view = canvas.getView();
		// 800x400 physical against 400x200 logical gives a scale of 2 on both axes.
		view.layout(0, 0, 800, 400);
	}

	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	@Test
	public void touchAndKeysArriveInLogicalCoordinatesAndMidpCodes() {
		// Trace: (200,100) halves to 100,50; (400,300) to 200,150; (798,398) to 399,199, the last
		// logical pixel.
		touch(MotionEvent.ACTION_DOWN, 200, 100);
		touch(MotionEvent.ACTION_MOVE, 400, 300);
		touch(MotionEvent.ACTION_UP, 798, 398);
		// DPAD_UP becomes -1 on both press and release, KEYCODE_5 becomes 53 (the character '5')
		// and DPAD_CENTER becomes -5.
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		// BACK is not consumed: dispatch returns false and nothing is logged.
		assertFalse(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("[pp100,50, pd200,150, pr399,199, kp-1, kr-1, kp53, kp-5]", events.toString());
	}

	@Test
	public void repaintPaintsAtOnceIntoABufferShownScaled() {
		// repaint paints at once: the log already holds "paint" without waiting for a frame.
		canvas.repaint();
		assertEquals("[paint]", events.toString());
		Bitmap screen = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
		// The pixel painted at logical (0,0) covers physical (0,0) to (1,1) at scale 2, and (2,2)
		// stays transparent; the colour given as 0xFF0000 comes out opaque.
		view.draw(new android.graphics.Canvas(screen));
		assertEquals(0xFFFF0000, screen.getPixel(1, 1));
		assertEquals(0, screen.getPixel(2, 2));
	}
}
