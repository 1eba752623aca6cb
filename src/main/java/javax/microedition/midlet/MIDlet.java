package javax.microedition.midlet;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;

import com.belteria.android.lcdui.Toolkit;

import java.util.Properties;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Base of the game's MIDlet; the activity sets the statics before building it and drives its
 * lifecycle through the do* methods.
 */
public abstract class MIDlet {
	/**
	 * Shared by every MIDlet; they must be set before any method below runs, or it throws
	 * NullPointerException.
	 */
	public static Activity DEFAULT_ACTIVITY;
	public static Toolkit DEFAULT_TOOLKIT;
	public static Properties DEFAULT_APPLICATION_PROPERTIES;

	private Menu menu;

	protected MIDlet() {
	}

	protected abstract void startApp() throws MIDletStateChangeException;

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

	/**
	 * Public so the activity can drive the protected lifecycle methods from outside this package.
	 */
	public void doStartApp() throws MIDletStateChangeException {
		startApp();
	}

	public void doPauseApp() {
		pauseApp();
	}

	public void doDestroyApp(boolean unconditional) throws MIDletStateChangeException {
		destroyApp(unconditional);
	}

	public void setMenu(Menu menu) {
		this.menu = menu;
	}

	public Activity getActivity() {
		return DEFAULT_ACTIVITY;
	}

	public Toolkit getToolkit() {
		return DEFAULT_TOOLKIT;
	}

	/**
	 * Finishes the activity, from any thread.
	 */
	public final void notifyDestroyed() {
		// finish() must run on the UI thread, so it is posted rather than called here.
		DEFAULT_ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				DEFAULT_ACTIVITY.finish();
			}
		});
	}

	/**
	 * Opens the URL in the app that views it; the MIDlet need not exit first, so false.
	 */
	public final boolean platformRequest(String url) throws ConnectionNotFoundException {
		try {
			DEFAULT_ACTIVITY.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			throw new ConnectionNotFoundException(url);
		}
		return false;
	}
}
