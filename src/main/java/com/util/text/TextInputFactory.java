/*
 * Keeps one shared AndroidTextInput; getTextInput returns null until init has run, and each init
 * call replaces the earlier instance.
 */
package com.util.text;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

public class TextInputFactory {
    private static AndroidTextInput input;

    public static TextInput getTextInput() {
        return input;
    }

	public static void init(Activity act, Handler handler, View view) {
    	input = new AndroidTextInput(act, handler, view);
    }
}
