/*
 * Reads an ExerBean: appear, optional desc, an optional DropResult decoded in place by
 * DropResultReader, exerId, then optional mission name and name; ExerDataBeanReader uses this per
 * array element.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DropResult;
import com.common.valueObject.ExerBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ExerBeanReader {
	public static final void read(ExerBean bean, DataInputStream dis) throws IOException {
		bean.setAppear(dis.readInt());
		if (dis.readBoolean()) {
			bean.setDesc(dis.readUTF());
		}
		// The drop's variable-length arrays come before exerId, so exerId is read correctly only
		// once DropResultReader has consumed the whole drop.
		if (dis.readBoolean()) {
			DropResult drop = new DropResult();
			DropResultReader.read(drop, dis);
			bean.setDrop(drop);
		}
		bean.setExerId(dis.readInt());
		if (dis.readBoolean()) {
			bean.setMissionName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
	}
}
