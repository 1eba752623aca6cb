/*
 * Hosts a MIDlet inside an Android activity and serves as the Toolkit the MIDlet runtime calls
 * back into. onCreate captures the UI thread and a Handler, sets music volume, routes System.out
 * and System.err to the log, shows a splash layout and creates the plugin. The first onResume
 * starts a background thread that reads jad.properties, sizes the screen, copies the properties
 * into System properties, builds the MIDlet class by reflection and starts it. Later lifecycle
 * callbacks forward to the MIDlet (pause, start, destroy) and the plugin, while static fields
 * share the activity instance and computed screen sizes with other code.
 */
package com.app.lszb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrinor.asbz.uc.R;
import com.fenvatra.listener.KeyListener;
import com.belteria.android.io.LogOutputStream;
import com.belteria.android.lcdui.Toolkit;
import com.util.media.MediaPlayerFactory;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Properties;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class LSZBActivity extends Activity implements Toolkit {
	public static TextView splash_text = null;

	private static final String MIDLET_PROPERTY = "MIDlet-Class";
	private static final String JAD_PROPERTIES = "jad.properties";
	private static final String SYSTEM_ERR = "System.err";
	private static final String SYSTEM_OUT = "System.out";
	private static final Font DEFAULT_FONT = Font.getDefaultFont();

	public static View defaultView;
	private MIDlet midlet;
	private Menu menu;
	private Handler handler;
	private Thread eventThread;
	/**
	 * Monitor that a thread calling invokeAndWait waits on until the wrapper posted to the UI
	 * thread has run and notified it.
	 */
	private Object lock = new Object();
	/**
	 * Set by onConfigurationChanged and never cleared; once true, onResume no longer creates a
	 * MIDlet and onDestroy skips doDestroyApp.
	 */
	boolean screenChanged;
	/**
	 * Read from Screen-Width and Screen-Height in createMIDlet and kept so a landscape change can
	 * rerun initScreen with them.
	 */
	private int targetWidth, targetHeight;
	public static boolean isActive;
	public Displayable curDisplay;
	private static String SCREEN_CHANGED = "screenChanged";
	private static String HAS_START = "HasStart";

	public AudioManager audioMgr;
	public static int maxVolume;

	/**
	 * The bundle given to onCreate; onRestart writes HAS_START false into it when it is not null.
	 */
	private Bundle savedState;
	
	/** 保存的屏幕宽高 */
	public static int screenWidth,screenHeight;
	/**
	 * 保存得手机真实宽高
	 */
	public static int displayWidth,displayHeight;
	/**
	 * 屏幕方向
	 */
	public static int orientation;
	public static LSZBActivity DEFAULT_ACTIVITY = null;
	public static File baseDir;

	/**
	 * Registers this instance in the static field, so the most recently constructed activity is
	 * the one static callers reach.
	 */
	public LSZBActivity() {
		DEFAULT_ACTIVITY = this;
	}

	private MIDlet createMIDlet() {
		Log.d("createMIDlet()", "-----------------------------------");
		String platformKey = "microedition.platform";
		Properties properties = new Properties();

		try {
			// The file is read from the classpath root; a missing resource or a read failure is
			// rethrown as a RuntimeException.
			properties.load(getClass().getResourceAsStream("/" + JAD_PROPERTIES));
		} catch (Exception e) {
			throw new RuntimeException("error loading " + JAD_PROPERTIES, e);
		}
			
		// Both keys must exist and hold integers, or parseInt throws here without being caught.
		targetWidth = Integer.parseInt(properties.getProperty("Screen-Width"));
		targetHeight = Integer.parseInt(properties.getProperty("Screen-Height"));
	
		initScreen(targetWidth, targetHeight);
		
		// settle system properties
		Properties systemProps = System.getProperties();
		// Every JAD entry is copied into the System properties, after which the platform key is
		// overwritten with the device model and OS release.
		for (Enumeration<Object> keys = properties.keys(); keys.hasMoreElements();) {
			Object key = keys.nextElement();
			Object value = properties.get(key);
			systemProps.put(key, value);
		}
		systemProps.put(platformKey, "Android." + Build.MODEL + "-" + Build.VERSION.RELEASE);
		System.out.println(platformKey + "=" + systemProps.getProperty(platformKey));

		String midletClassName = properties.getProperty(MIDLET_PROPERTY);
		ClassLoader loader = getClassLoader();

		// These statics are assigned before the class is instantiated, so they are already in
		// place when its constructor runs.
		MIDlet.DEFAULT_ACTIVITY = this;
		MIDlet.DEFAULT_TOOLKIT = this;
		MIDlet.DEFAULT_APPLICATION_PROPERTIES = properties;
		MIDlet midlet = null;
		try {
			// Class.forName with true runs the class's static initializers; newInstance needs an
			// accessible no-argument constructor.
			midlet = (MIDlet) (Class.forName(midletClassName, true, loader).newInstance());
		} catch (Exception e) {
			throw new RuntimeException("unable to load class " + midletClassName, e);
		}

		// A menu that onCreateOptionsMenu received before the MIDlet existed is handed over now
		// and the pending field cleared.
		if (null != menu) {
			midlet.setMenu(menu);
			menu = null;
		}

		Log.v("createMIDlet()", "midletClassName=" + midletClassName);
		return midlet;
	}

	/**
	 * 初始化屏幕大小
	 * 
	 * @param targetWidth
	 *            显示区域宽
	 * @param targetHeight
	 *            显示区域高
	 */
	private void initScreen(int targetWidth, int targetHeight) {
		Display d = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		displayWidth=d.getWidth();
        displayHeight=d.getHeight();

		// Takes the larger target/display ratio, then clamps: below 0.5 becomes 0.5, 0.5 up to 0.8
		// becomes 0.8, 0.8 and above is kept. For example a 240x320 target on 1080x1920 gives
		// max(0.222, 0.167) → 0.5, so 540x960; 480x800 on 720x1280 gives 0.667 → 0.8, so 576x1024.
		double scale = Math.max((double) targetWidth / displayWidth, (double) targetHeight / displayHeight);
		if(scale >= 0.5 && scale < 0.8){
			scale = 0.8;
		}else if(scale < 0.5){
			scale = 0.5;
		}
		// A display exactly 2560 wide overrides the computed scale, e.g. 2560 × 0.43 = 1100.8,
		// truncated to 1100.
		if(displayWidth == 2560){
			scale = 0.43;
		}
		// The casts truncate, so fractional pixels are dropped.
		screenHeight = (int) (displayHeight*scale);
		screenWidth = (int) (displayWidth*scale);
		Log.i("LSZBActivity", "scale "+screenWidth+","+screenHeight+" to "+displayWidth+","+displayHeight);
		orientation = d.getOrientation();
	}

	/**
	 * Recursively logs each asset entry, descending until AssetManager.list returns an empty
	 * array.
	 */
	private void list(String dir, AssetManager as) throws IOException {
		String files[] = as.list(dir);
		Log.v(getClass().getName(),"found "+files.length + " assets for "+dir);
		for (int n = 0; n < files.length; n++) {
			Log.v(getClass().getName(),"asset "+n+"="+files[n]);
			list(dir + files[n], as);
		}
	}

	public View getDefaultView() {
		return defaultView;
	}

	public Handler getHandler() {
		return handler;
	}

	public MIDlet getMIDlet() {
		return midlet;
	}

	/**
	 * Takes a dotted name such as "string.exit_title": each name before the last is looked up as a
	 * nested class directly under R (not under the previous one), and the last is read as a static
	 * int field. An empty name fails in getField and becomes a RuntimeException; the final throw
	 * is reached only when split yields no parts, e.g. for ".".
	 */
	public int getResourceId(String fqn) {
		Log.d("PipActivity", "getResourceId(): " + fqn);
		String[] names = fqn.split("\\.");
		Class clazz = R.class;

		for (int n = 0; n < names.length; n++) {
			String name = names[n];
			if (n < names.length - 1) {
				try {
					clazz = Class.forName(R.class.getName() + "$" + name);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				System.out.println("to find child of " + clazz.getName());
			} else {
				try {
					Field f = clazz.getField(name);
					return f.getInt(null);
				} catch (Exception e) {
					throw new RuntimeException("no field " + name + " in " + clazz.getName());
				}
			}
		}
		throw new RuntimeException("no resource " + fqn);
	}

	/**
	 * Both sizes come from the splash view set in onCreate and read 0 before it has been laid out.
	 */
	public int getScreenHeight() {
		return defaultView.getHeight();
	}

	public int getScreenWidth() {
		return defaultView.getWidth();
	}

	/**
	 * Inflated without a parent, so the returned view is unattached and can be passed straight to
	 * setContentView.
	 */
	public View inflate(int resourceId) {
		return getLayoutInflater().inflate(resourceId, null, false);
	}

	/**
	 * 主线程锁
	 */
	public void invokeAndWait(final Runnable runnable) {
		// On the UI thread captured in onCreate the task runs directly, since posting it and
		// waiting there would block the very thread that must run it.
		if (Thread.currentThread() == eventThread) {
			runnable.run();
		} else {
			Runnable wrapper = new Runnable() {
				public void run() {
					synchronized (lock) {
						runnable.run();
						lock.notify();
						System.out.println("unlock");
					}
				}
			};
			// The caller holds lock while posting and only wait releases it, so the wrapper cannot
			// reach notify before the caller is waiting. On interrupt the stack trace is printed
			// and the method returns without knowing whether the task ran.
			synchronized (lock) {
				handler.post(wrapper);
				try {
					System.out.println("lock");
					lock.wait();
					System.out.println("lock off");
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {// 监听翻转，切换屏幕方向
		super.onConfigurationChanged(newConfig);
		com.plugin.PluginFactory.getPlugin().onConfigurationChanged(newConfig);
		Log.d("PipActivity", "============ onConfigurationChanged() ==================");
		// Only a landscape change recomputes the scaled sizes; portrait just logs, and both paths
		// mark the screen as changed.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.d("PipActivity", "********this is a portrait");
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.d("PipActivity", "this is a landscape *************");
			initScreen(targetWidth, targetHeight);
		}
		
		screenChanged = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d("", "&&&&&&&&&&&&&&&&&&==== onCreate() =====&&&&&&&&&&&&&&&&&&&&&&");
		super.onCreate(savedState = savedInstanceState);

		handler = new Handler();
		// onCreate runs on the UI thread, so this is the thread invokeAndWait compares against.
		eventThread = Thread.currentThread();

		baseDir = this.getBaseContext().getFilesDir();

		audioMgr = (AudioManager) getSystemService(Activity.AUDIO_SERVICE);
		maxVolume = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Sets music volume to 60% of the maximum with integer math, e.g. a maximum of 15 gives 9.
		audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume * 60 / 100, 0);

		System.setErr(new PrintStream(new LogOutputStream(SYSTEM_ERR)));
		System.setOut(new PrintStream(new LogOutputStream(SYSTEM_OUT)));

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features have to be requested before setContentView adds content, so this
		// precedes inflating the splash.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		defaultView = inflate(R.layout.splash);
		setContentView(defaultView);
		splash_text = (TextView) findViewById(R.id.splash_text);
		MediaPlayerFactory.init(this);
		// Creates the plugin that every later lifecycle callback reaches through getPlugin.
		com.plugin.PluginFactory.create(this);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Before the MIDlet exists the menu is parked in the field for createMIDlet to pass on.
		if (midlet != null) {
			midlet.setMenu(menu);
		} else {
			this.menu = menu;
		}

		return super.onCreateOptionsMenu(menu);
	}

	protected void onDestroy() {
		com.plugin.PluginFactory.getPlugin().onDestroy();
		Log.d("", "&&&&&&&&&&&&&&&&&&==== onDestroy() =====&&&&&&&&&&&&&&&&&&&&&&");

		try {
			// After a configuration change the MIDlet is not destroyed; in every case the process
			// ends via System.exit once super.onDestroy returns.
			if (midlet != null && !this.screenChanged) {
				midlet.doDestroyApp(true);
				midlet = null;
			}
		} catch (Exception e) {
			throw new RuntimeException("unable to destroy", e);
		}
		super.onDestroy();
		Log.d("onDestroy()", "onDestroy(), screenChanged=" + screenChanged);
		System.exit(0);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key priority: no MIDlet finishes the activity; a Form fires its first confirm or
		// cancel command; a game listener with UI handles it; otherwise the plugin may consume it,
		// else an exit alert is shown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (midlet == null) {
				LSZBActivity.this.finish();
			} else if (curDisplay instanceof javax.microedition.lcdui.Form) {
				Form f = (Form) curDisplay;
				java.util.Vector v = f.getCommands();

				// The first command whose label equals either string wins; if none matches, the
				// key goes to default handling.
				for (int i = 0; i < v.size(); i++) {
					String s = ((Command) v.elementAt(i)).getLabel();
					if (s.equals(getString(R.string.asbz_confirm)) || s.equals(getString(R.string.asbz_cancel))) {
						f.getCommandListener().commandAction((Command) v.elementAt(i), f);
						return true;
					} // if
				} // for
				return super.onKeyDown(keyCode, event);
			} else if (com.belteria.common.Tool.gameListener != null && com.belteria.common.Tool.gameListener.isHasUI()) {
				com.belteria.common.Tool.gameListener.setAndroidBackListener();
			} else {
				if(!com.plugin.PluginFactory.getPlugin().onKeyDown(keyCode, event)){
					Alert exitA = new Alert(getString(R.string.exit_title), getString(R.string.exit_msg), null,
							AlertType.INFO);
					exitA.setCommandListener(new CommandListener() {
						public void commandAction(Command command, Displayable displayable) {
							final String label = command.getLabel();
							if (getString(R.string.asbz_confirm).equals(label)) {
								// A MIDlet implementing KeyListener can block the exit by
								// returning true from backKeyAccess.
								if(midlet instanceof KeyListener){
									if(!((KeyListener)midlet).backKeyAccess()){
										com.plugin.PluginFactory.getPlugin().exit();
										LSZBActivity.this.finish();
									}
								}else{
									com.plugin.PluginFactory.getPlugin().exit();
									LSZBActivity.this.finish();
								}
							}
						}
					});
					exitA.addCommand(new Command(getString(R.string.asbz_confirm), Command.OK, 0));
					exitA.addCommand(new Command(getString(R.string.asbz_cancel), Command.CANCEL, 0));
					javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(exitA);
				}
			}
			// Back is consumed on every path except a Form without a matching command.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		Log.d("", "&&&&&&&&&&&=== onPause(), screenChanged = " + screenChanged);
		try {
			// The plugin's onPause runs only when a MIDlet exists; an exception is rethrown, so
			// super.onPause is then not reached.
			if (midlet != null) {
				midlet.doPauseApp();
				com.plugin.PluginFactory.getPlugin().onPause();
				Log.i("LSZBActivity", "midlet doPauseApp");
			} else {
				Log.w("LSZBActivity", "midlet is null to doPauseApp");
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("unable to freeze app", e);
		}
		super.onPause();

	}

	protected void onRestart() {
		super.onRestart();
		Log.d("onRestart()", "&&&&&&&&&======= onRestart(), screenChanged=" + screenChanged);
		// savedState is null on a fresh launch, so the flag is written only when the activity was
		// recreated from a saved bundle.
		if(savedState != null){
			savedState.putBoolean(HAS_START, false);
		}
		Log.d("onRestart()", "===== onRestart() set has_start = false!!!!!!!");
	}

	protected void onResume() {
		super.onResume();
		isActive = true;
		Log.d("onResume()", "---------------- onResume(), -------------------------------");

		// The first resume builds and starts the MIDlet on a new thread, keeping jad loading and
		// class creation off the UI thread; later resumes call doStartApp directly.
		if (midlet == null && !this.screenChanged) {
			Thread t = new Thread() {
				public void run() {
					MIDlet midlet = createMIDlet();
					LSZBActivity.this.midlet = midlet;

					if (midlet != null) {
						try {
							midlet.doStartApp();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			};
			t.start();
		} else {
			try {
				if (midlet != null) {
					midlet.doStartApp();
					com.plugin.PluginFactory.getPlugin().onResume();
					Log.i("LSZBActivity", "midlet doStartApp");
				} else {
					Log.w("LSZBActivity", "midlet is null in resume");
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException("couldn't start MIDlet");
			}
		}
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.d("PipActivity", "&&&& ============== onSaveInstanceState(), screenChanged=" + screenChanged);
		// Records the configuration-change flag and marks the app as started in the outgoing
		// state.
		outState.putBoolean(SCREEN_CHANGED, screenChanged);
		outState.putBoolean(HAS_START, true);
	}

	protected void onStart() {
		super.onStart();
		com.plugin.PluginFactory.getPlugin().onStart();
		Log.d("onStart()", "&&&&&&&&&============ onStart(), screenChanged=" + screenChanged);
	}

	protected void onStop() {
		super.onStop();
		com.plugin.PluginFactory.getPlugin().onStop();
		Log.d("onStop()", "&&&&&&&&&&=========== onStop(), screenChanged=" + screenChanged + ",set isActive=false");
		// isActive stays false from here until the next onResume.
		isActive = false;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("CallBack", "onActivityResult: requestCode = " + requestCode + " resultCode=" + resultCode);
		com.plugin.PluginFactory.getPlugin().onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds a back-key down event and dispatches it on the UI thread, blocking the caller until
	 * onKeyDown has handled it.
	 */
	public void sendBackKeyDown() {
		Runnable r = new Runnable() {
			public void run() {
				KeyEvent keyCode = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
				LSZBActivity.this.dispatchKeyEvent(keyCode);
			}
		};

		this.invokeAndWait(r);
	}

	/**
	 * Replaces the content with the Displayable's view; a Canvas also gets text input set up with
	 * the handler and that view.
	 */
	public void setCurrentDisplay(final Displayable current) {
		this.curDisplay = current;
		View view = current.getView();
		this.setContentView(view);
		if(current instanceof javax.microedition.lcdui.Canvas){
			com.util.text.TextInputFactory.init(this, handler, view);
		}
	}

	/**
	 * Applies the default MIDP font's typeface at size 15, which TextView reads as scaled pixels.
	 */
	public void setDefualTypeface(TextView t){
		Typeface tf = DEFAULT_FONT.getTypefacePaint().getTypeface();
		t.setTypeface(tf);
		t.setTextSize(15.0F);
	}

}
