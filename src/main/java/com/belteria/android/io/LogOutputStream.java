package com.belteria.android.io;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/**
 * Sends each written line to the Android log under the tag.
 */
public class LogOutputStream extends OutputStream {
	private final String tag;
	private final ByteArrayOutputStream line = new ByteArrayOutputStream();

	public LogOutputStream(String tag) {
		this.tag = tag;
	}

	/**
	 * Bytes are buffered until '\n', and text after the last newline stays buffered. Decoding uses
	 * the default charset, and '\r' is kept.
	 */
	public synchronized void write(int b) {
		if (b == '\n') {
			Log.i(tag, line.toString());
			line.reset();
		} else {
			line.write(b);
		}
	}
}
