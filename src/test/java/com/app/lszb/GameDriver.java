package com.app.lszb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.UI;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;

/**
 * Plays the game under Robolectric as a player would: LSZBActivity started by the host, then taps, drags,
 * keys, text, waits and screenshots on its content view, in the game's logical coordinates.
 */
public class GameDriver {
	public final ActivityController<LSZBActivity> controller;
	public final LSZBActivity activity;

	public GameDriver() {
		// the host's media: every sound resource plays for half a second
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		controller = Robolectric.buildActivity(LSZBActivity.class).setup();
		activity = controller.get();
	}

	/** Runs one step of the start command's script; see README. */
	public void step(String line) throws Exception {
		// Splits into the step's verb and everything after it, so an argument keeps its inner
		// spaces (text "a b" types "a b"); with no argument, arg is "".
		String[] w = line.trim().split("\\s+", 2);
		String arg = w.length > 1 ? w[1] : "";
		// An empty arg still gives one element, [""], so a bare "tap" falls through to tap("") and
		// fails on the label lookup.
		String[] n = arg.split("\\s+");
		switch (w[0]) {
		case "tap":
			// Only two integer words count as coordinates; anything else, even a single number
			// ("tap 5"), is taken as a component label.
			if (n.length == 2 && n[0].matches("-?\\d+") && n[1].matches("-?\\d+")) {
				tap(Integer.parseInt(n[0]), Integer.parseInt(n[1]));
			} else {
				tap(arg);
			}
			break;
		case "drag":
			drag(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]), Integer.parseInt(n[3]));
			break;
		case "key":
			key(arg);
			break;
		case "text":
			text(arg);
			break;
		case "wait":
			waitMs(Long.parseLong(arg));
			break;
		case "shot":
			shot(arg);
			break;
		default:
			// A blank line (trim leaves "", so w[0] is empty) and a line starting with # are
			// skipped; any other unknown verb stops the script.
			if (w[0].length() > 0 && !w[0].startsWith("#")) {
				throw new IllegalArgumentException("unknown step: " + line);
			}
		}
	}

	/** Lets the game, its looper and its sockets run for ms milliseconds. */
	public void waitMs(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		// Runs at least one round even for ms <= 0. Each round advances the main looper's clock by
		// 20 ms and also sleeps 20 ms of real time, so the game thread and the sockets get real
		// time too.
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
	}

	/** The view on top of the game's view stack, or null before the canvas exists. */
	public com.framework.view.View top() {
		try {
			return GameMIDlet.getFrameworkCanvas() == null ? null
					: GameMIDlet.getFrameworkCanvas().getViewManager().getCurrentView();
		} catch (java.util.NoSuchElementException e) {
			return null; // the game thread emptied the stack meanwhile
		}
	}

	/** Waits until a view of this class stays on top; fails after ms milliseconds, 20 s at the least. */
	public <T> T waitFor(Class<T> type, long ms) throws InterruptedException {
		// at least 20 s: the host may be slow (CI runs test JVMs side by side); a view that comes returns at once
		long end = System.currentTimeMillis() + Math.max(ms, 20000);
		while (System.currentTimeMillis() < end) {
			com.framework.view.View v = top();
			if (type.isInstance(v) && loaded(v)) {
				// settled: still on top a moment later (a reply may push a loading view over it), its set-up done
				waitMs(400);
				settle();
				if (top() == v) {
					return type.cast(v);
				}
			}
			waitMs(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " on top after " + ms + " ms; top: " + top());
	}

	/** A field of an object of the game or the stand-in, as the player's screens and the world hold it. */
	static Object field(Object o, String name) throws Exception {
		// Walks up the class chain so private fields of superclasses are found; the first class
		// declaring the name wins, so a subclass field hides a superclass field of the same name.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// a superclass's
			}
		}
		throw new AssertionError("no field " + name + " on " + o);
	}

	/** The tip the player is shown (read as it appears), then closed. */
	public void assertTip(String part) throws Exception {
		Object dialog = null;
		// Polls up to 200 times, 50 ms apart. If no dialog comes, dialog holds whatever view is on
		// top.
		for (int i = 0; i < 200 && !((dialog = top()) instanceof InfoDialogView); i++) {
			waitMs(50);
		}
		String tip = (String) field(dialog, "tip");
		assertTrue(tip + " / " + part, tip.contains(part));
		waitMs(300);
		// Closes the dialog only if it is still the one on top, since the game may already have
		// taken it off.
		if (top() == dialog) {
			tap("关闭");
		}
		// Waits up to 60 × 50 ms for this tip to go, so the next step does not read the same
		// dialog again; a dialog with another tip ends the wait.
		for (int i = 0; i < 60 && top() instanceof InfoDialogView && tip.equals(field(top(), "tip")); i++) {
			waitMs(50);
		}
	}

	/** Whether the view has loaded its layout: the game's thread puts a view on top before it loads and sets it up. */
	private static boolean loaded(com.framework.view.View v) {
		try {
			Field ui = DefaultView.class.getDeclaredField("ui");
			ui.setAccessible(true);
			// Views that are not DefaultViews have no ui field to check and count as loaded at
			// once.
			return !(v instanceof DefaultView) || ui.get(v) != null;
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits until the condition holds (replies and pushes arrive on the game's own time); fails after 15 s. */
	public void until(java.util.concurrent.Callable<Boolean> c) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			try {
				// An AssertionError from find or shows means "not yet"; any other exception ends
				// the wait at once.
				if (c.call()) {
					return;
				}
			} catch (AssertionError e) {
				// another view is on top for now
			}
			// The deadline is checked after the call, so the condition is always tried at least
			// once, even late.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			waitMs(100);
		}
	}

	/** Opens the main screen's '活动块' panel and taps one of its buttons. */
	public void activityCentre(String button) throws Exception {
		tap("活动中心");
		until(() -> find("活动块").isVisiable());
		tap(button);
	}

	/** The component with this label on the top view; waits up to 10 s for the view to have loaded its layout. */
	public Component find(String label) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			Component c = findNow(label);
			// A last lookup is made after the deadline, so a component that arrives just in time
			// is still returned.
			if (c != null || System.currentTimeMillis() > end) {
				if (c == null) {
					throw new AssertionError("no component '" + label + "' on " + top());
				}
				return c;
			}
			waitMs(50);
		}
	}

	private Component findNow(String label) throws Exception {
		Object v = top();
		// Looks in every UI-typed field of the top view and its superclasses; the first UI holding
		// the label wins. No top view gives null.
		for (Class<?> c = v == null ? null : v.getClass(); c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getType() == UI.class) {
					f.setAccessible(true);
					UI ui = (UI) f.get(v);
					Component com = ui == null ? null : ui.getComponent(label);
					if (com != null) {
						return com;
					}
				}
			}
		}
		return null;
	}

	/** The text that the text or text-field component (or the button's caption) with this label shows on the top view. */
	public String shows(String label) throws Exception {
		Component c = find(label);
		if (c instanceof ButtonComponent) {
			// A button's caption is the text component held in its field "text", so a button reads
			// like any text component.
			c = (Component) field(c, "text");
		}
		if (c instanceof TextFieldComponent) {
			Field f = TextFieldComponent.class.getDeclaredField("model");
			f.setAccessible(true);
			return ((TextFieldModel) f.get(c)).getContent((TextFieldComponent) c);
		}
		c.getWidth();
		Field f = TextComponent.class.getDeclaredField("content");
		f.setAccessible(true);
		return (String) f.get(c);
	}

	public void tap(String label) throws Exception {
		Component c = find(label);
		// Taps the centre. For example, x 100 and width 51 give 125, because the integer division
		// rounds down.
		tap(c.getX() + c.getWidth() / 2, c.getY() + c.getHeight() / 2);
	}

	public void tap(int x, int y) throws InterruptedException {
		// The 120 ms hold lets the game loop take the press before the release comes.
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitMs(120);
		touch(MotionEvent.ACTION_UP, x, y);
		waitMs(200);
		settle();
	}

	public void drag(int x1, int y1, int x2, int y2) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) {
			waitMs(60);
			// Five moves on whole-number steps; the last one lands exactly on (x2, y2). For
			// example, 0 to 100 moves through 20, 40, 60, 80 and 100.
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitMs(200);
	}

	/** BACK goes to the activity; UP, DOWN, LEFT, RIGHT, FIRE, SOFT1, SOFT2, STAR, POUND, 0-9 to the canvas. */
	public void key(String name) throws InterruptedException {
		int code = keyCode(name);
		if (code == KeyEvent.KEYCODE_BACK) {
			// BACK goes to the activity itself, with no pause between down and up.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		} else {
			View v = canvasView();
			v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			waitMs(100);
			v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		}
		waitMs(200);
	}

	static int keyCode(String name) {
		switch (name) {
		case "BACK": return KeyEvent.KEYCODE_BACK;
		case "UP": return KeyEvent.KEYCODE_DPAD_UP;
		case "DOWN": return KeyEvent.KEYCODE_DPAD_DOWN;
		case "LEFT": return KeyEvent.KEYCODE_DPAD_LEFT;
		case "RIGHT": return KeyEvent.KEYCODE_DPAD_RIGHT;
		case "FIRE": return KeyEvent.KEYCODE_DPAD_CENTER;
		case "SOFT1": return KeyEvent.KEYCODE_SOFT_LEFT;
		case "SOFT2": return KeyEvent.KEYCODE_SOFT_RIGHT;
		case "STAR": return KeyEvent.KEYCODE_STAR;
		case "POUND": return KeyEvent.KEYCODE_POUND;
		default:
			if (name.matches("\\d")) {
				// Relies on KEYCODE_0 to KEYCODE_9 being consecutive: "7" gives KEYCODE_0 + 7.
				// Only a single digit matches.
				return KeyEvent.KEYCODE_0 + name.charAt(0) - '0';
			}
			throw new IllegalArgumentException("unknown key: " + name);
		}
	}

	/** Types into the focused text input, as the soft keyboard would. */
	public void text(String s) throws InterruptedException {
		View f = activity.getWindow().getCurrentFocus();
		if (!(f instanceof EditText)) {
			throw new AssertionError("no text input has the focus: " + f);
		}
		((EditText) f).setText(s);
		waitMs(200);
	}

	/** Saves the screen as the player sees it. */
	public void shot(String file) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument 100 has no effect here.
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot " + file);
	}

	/** The screen as the player sees it. */
	public Bitmap screen() {
		View v = canvasView();
		// Sized in the view's pixels, not in the game's logical coordinates.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new android.graphics.Canvas(b));
		return b;
	}

	/** The view the activity shows: the game's canvas once Display.setCurrent has run. */
	public View canvasView() {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		return content.getChildAt(0);
	}

	/**
	 * Waits (5 s at most) until the game's loop has taken the input given and sleeps between frames, so that
	 * what the input or a reply started (a view set up, a dialog taken off) is done. Its loop drops input that
	 * comes while it clears its queues, so input is given only while it sleeps.
	 */
	void settle() throws InterruptedException {
		try {
			Object canvas = GameMIDlet.getFrameworkCanvas();
			if (canvas == null) {
				return;
			}
			Thread loop = (Thread) field(canvas, "thread");
			long end = System.currentTimeMillis() + 5000;
			// Settled means the loop thread is sleeping (TIMED_WAITING) and both pointer queues
			// are empty. After 5 s the wait ends without failing.
			while (System.currentTimeMillis() < end && (loop.getState() != Thread.State.TIMED_WAITING
					|| !((java.util.Vector<?>) field(canvas, "pointerPressed")).isEmpty()
					|| !((java.util.Vector<?>) field(canvas, "pointerReleased")).isEmpty())) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
				Thread.sleep(2);
			}
			shadowOf(Looper.getMainLooper()).idle(); // what the loop's last frame posted (a text input's set-up)
		} catch (InterruptedException e) {
			// An interrupt is passed on unchanged; reflection failures become test failures.
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private void touch(int action, int x, int y) throws InterruptedException {
		// Settles first, so each event arrives while the loop sleeps rather than while it clears
		// its queues.
		settle();
		View v = canvasView();
		// Scales logical coordinates to view pixels: on a view twice the logical width, x 130
		// becomes 260 px.
		float px = x * (float) v.getWidth() / LSZBActivity.screenWidth;
		float py = y * (float) v.getHeight() / LSZBActivity.screenHeight;
		long t = SystemClock.uptimeMillis();
		// Down time and event time are both now, and meta state is 0.
		MotionEvent e = MotionEvent.obtain(t, t, action, px, py, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}
}
