/*
 * Reads addExp as an int, then the book id string only when its presence flag is true.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ExpBookDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ExpBookDataBeanReader {
	public static final void read(ExpBookDataBean bean, DataInputStream dis) throws IOException {
		bean.setAddExp(dis.readInt());
		if (dis.readBoolean()) {
			bean.setExpBookId(dis.readUTF());
		}
	}
}
