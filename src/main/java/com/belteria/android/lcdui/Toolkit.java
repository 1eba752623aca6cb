package com.belteria.android.lcdui;

import android.view.View;
import android.widget.TextView;

import javax.microedition.lcdui.Displayable;

/**
 * What the bridge needs from the hosting activity.
 */
public interface Toolkit {
	void invokeAndWait(Runnable runnable);

	void setCurrentDisplay(Displayable current);

	View inflate(int resourceId);

	int getResourceId(String fqn);

	/**
	 * Implementations must declare this method with this exact spelling.
	 */
	void setDefualTypeface(TextView t);
}
