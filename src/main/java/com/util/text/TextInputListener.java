/*
 * Callback for entered text; the Android input calls it after every edit with trimmed text.
 */
package com.util.text;

public interface TextInputListener {
	public void input(String str);
}
