/*
 * Reads an optional id string, then an int value; DropResultReader uses it for each equip element.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.KeyValueBean;

import java.io.DataInputStream;
import java.io.IOException;

public class KeyValueBeanReader {
	public static final void read(KeyValueBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setId(dis.readUTF());
		}
		bean.setValue(dis.readInt());
	}
}
