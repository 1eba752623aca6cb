/*
 * Gives MIDP canvas code an Android view. repaint runs the subclass's paint into the shared buffer
 * under a lock, and the view's onDraw copies that buffer to the screen under the same lock. Touch
 * coordinates are scaled from view pixels back to buffer pixels, and Android keys are mapped to
 * MIDP codes before the subclass's pointer and key hooks are called. Attaching and detaching the
 * view drive showNotify and hideNotify. A change in the logical screen size rebuilds the buffer
 * and then calls sizeChanged.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.app.lszb.LSZBActivity;
import com.util.graphics.GraphicsUtil;

import javax.microedition.midlet.MIDlet;

/**
 * Paints into one off-screen bitmap of the logical screen size (LSZBActivity.screenWidth x
 * screenHeight) that keeps its content between paints; the view shows it scaled to its own size.
 */
public abstract class Canvas extends Displayable {
	/**
	 * Guards buffer and graphics between the painting thread and the UI thread's onDraw and
	 * resize.
	 */
	private final Object lock = new Object();
	private Bitmap buffer;
	private Graphics graphics;
	/**
	 * Volatile because repaint may read it off the UI thread; it stays null until getView first
	 * runs.
	 */
	private volatile CanvasView view;

	protected Canvas() {
		createBuffer(LSZBActivity.screenWidth, LSZBActivity.screenHeight);
	}

	private void createBuffer(int w, int h) {
		Bitmap old = buffer;
		buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		android.graphics.Canvas c = new android.graphics.Canvas(buffer);
		// The old frame is copied into the new bitmap, so a resize keeps the last picture until
		// the next paint.
		if (old != null) {
			c.drawBitmap(old, 0, 0, null);
		}
		// A fresh Graphics is bound to the new bitmap; keeping the old one would draw into the
		// discarded buffer.
		graphics = new Graphics(c, w, h);
	}

	public int getWidth() {
		return buffer.getWidth();
	}

	public int getHeight() {
		return buffer.getHeight();
	}

	public void setFullScreenMode(boolean mode) {
		// the activity window is already full screen
	}

	/**
	 * Paints at once on the calling thread, shown or not, then asks the view to show the buffer.
	 */
	public final void repaint() {
		synchronized (lock) {
			graphics.reset();
			paint(graphics);
		}
		// Painting still happens before any view exists; only the screen refresh is skipped.
		if (view != null) {
			// postInvalidate is used because repaint can run off the UI thread.
			view.postInvalidate();
		}
	}

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void sizeChanged(int w, int h) {
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	public View getView() {
		// Created lazily on first call, and the same view is returned afterwards.
		if (view == null) {
			view = new CanvasView(MIDlet.DEFAULT_ACTIVITY);
		}
		return view;
	}

	/**
	 * The MIDP key code of an Android key, or 0 for keys the canvas leaves alone (BACK among them).
	 */
	static int getMIDPKey(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			return -5;
		case KeyEvent.KEYCODE_SOFT_LEFT:
			return -6;
		case KeyEvent.KEYCODE_SOFT_RIGHT:
			return -7;
		case KeyEvent.KEYCODE_STAR:
			return '*';
		case KeyEvent.KEYCODE_POUND:
			return '#';
		default:
			if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
				// Digit keys map to their characters, so KEYCODE_5 gives '5', which is 53.
				return '0' + keyCode - KeyEvent.KEYCODE_0;
			}
			// Zero sends the key on to Android's default handling, as onKeyDown and onKeyUp below
			// do.
			return 0;
		}
	}

	private class CanvasView extends View {
		private final Paint paint = new Paint();
		private final Rect dst = new Rect();

		CanvasView(Context context) {
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		protected void onDraw(android.graphics.Canvas c) {
			dst.set(0, 0, getWidth(), getHeight());
			// Bitmap filtering follows the process-wide anti-alias setting.
			paint.setFilterBitmap(GraphicsUtil.getInstance().isAntiAliasOn());
			synchronized (lock) {
				c.drawBitmap(buffer, null, dst, paint);
			}
		}

		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			// The buffer follows the activity's logical size, not the view's pixel size w and h,
			// so a plain view resize only rescales the same buffer.
			int lw = LSZBActivity.screenWidth;
			int lh = LSZBActivity.screenHeight;
			if (lw != buffer.getWidth() || lh != buffer.getHeight()) {
				synchronized (lock) {
					createBuffer(lw, lh);
				}
				sizeChanged(lw, lh);
			}
		}

		protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			requestFocus();
			showNotify();
		}

		protected void onDetachedFromWindow() {
			hideNotify();
			super.onDetachedFromWindow();
		}

		public boolean onTouchEvent(MotionEvent e) {
			// With a 480-wide buffer in a 960-wide view, a touch at x 300 reaches the canvas as
			// 150.
			int x = (int) (e.getX() * buffer.getWidth() / getWidth());
			int y = (int) (e.getY() * buffer.getHeight() / getHeight());
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				pointerPressed(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				pointerDragged(x, y);
				break;
			case MotionEvent.ACTION_UP:
				pointerReleased(x, y);
				break;
			default:
				break;
			}
			// Every touch event is consumed, so Android keeps delivering the move and up events
			// after a down.
			return true;
		}

		public boolean onKeyDown(int keyCode, KeyEvent event) {
			int key = getMIDPKey(keyCode);
			if (key == 0) {
				return super.onKeyDown(keyCode, event);
			}
			// Auto-repeats are dropped, so holding a key gives one keyPressed.
			if (event.getRepeatCount() == 0) {
				keyPressed(key);
			}
			return true;
		}

		public boolean onKeyUp(int keyCode, KeyEvent event) {
			int key = getMIDPKey(keyCode);
			if (key == 0) {
				return super.onKeyUp(keyCode, event);
			}
			keyReleased(key);
			return true;
		}
	}
}
