package com.util.graphics;

/**
 * Process-wide drawing settings; anti-aliasing (the "HD" setting) is off until switched on.
 */
public class GraphicsUtil {
	/**
	 * Created on the first getInstance call and kept afterwards.
	 */
	private static GraphicsUtil instance;
	private boolean antiAliasOn;

	public static GraphicsUtil getInstance() {
		if (instance == null) {
			instance = new GraphicsUtil();
		}
		return instance;
	}

	public boolean isAntiAliasOn() {
		return antiAliasOn;
	}

	/**
	 * Canvas and Graphics read this on every paint, so a change shows from the next paint.
	 */
	public void setAntiAliasOn(boolean antiAliasOn) {
		this.antiAliasOn = antiAliasOn;
	}

	public boolean isSupportAntiAlias() {
		return true;
	}
}
