/*
 * Base for platform text input: holds one listener and passes entered text to it through
 * inputNotify, while subclasses implement toInput to open an editor of a TYPE_ kind.
 */
package com.util.text;

public abstract class TextInput {
	public static final int TYPE_NORMAL = 0;

	public static final int TYPE_NUMBER = 1;

	public static final int TYPE_PASSWORD = 2;


	public void setListener(TextInputListener l) {
		listener = l;
	}


	/**
	 * Without a listener, the text is dropped.
	 */
	protected void inputNotify(String string) {
		if (listener != null) {
			listener.input(string);
		}
	}
	
	public abstract void toInput(int inputType, int maxSize, String defaultString);
	private TextInputListener listener;
}
