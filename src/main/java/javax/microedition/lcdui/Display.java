package javax.microedition.lcdui;

import com.belteria.android.lcdui.Toolkit;

import javax.microedition.midlet.MIDlet;

public class Display {
	private static Display display;
	private final MIDlet midlet;
	private final Toolkit toolkit;

	private Display(MIDlet m) {
		midlet = m;
		// The toolkit is taken once, and every setCurrent goes through it.
		toolkit = m.getToolkit();
	}

	/**
	 * One Display per MIDlet; only one MIDlet runs at a time.
	 */
	public static synchronized Display getDisplay(MIDlet m) {
		// A different MIDlet replaces the cached Display along with its toolkit.
		if (display == null || display.midlet != m) {
			display = new Display(m);
		}
		return display;
	}

	/**
	 * Callable from any thread: the change is made on the UI thread. An Alert is shown over the
	 * current screen; anything else becomes the activity's content.
	 */
	public void setCurrent(final Displayable d) {
		toolkit.invokeAndWait(new Runnable() {
			public void run() {
				if (d instanceof Alert) {
					((Alert) d).show();
				} else {
					toolkit.setCurrentDisplay(d);
				}
			}
		});
	}
}
