/*
 * Fills a Dialogue from a stream: content, then id, each a UTF string read only when its preceding
 * boolean flag is true, otherwise the setter is skipped.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.Dialogue;

import java.io.DataInputStream;
import java.io.IOException;

public class DialogueReader {
	public static final void read(Dialogue bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setContent(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setId(dis.readUTF());
		}
	}
}
