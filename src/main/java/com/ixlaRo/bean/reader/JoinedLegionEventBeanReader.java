/*
 * Reads flag-guarded legion and player names, then the event time as an eight-byte long.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.JoinedLegionEventBean;

import java.io.DataInputStream;
import java.io.IOException;

public class JoinedLegionEventBeanReader {
	public static final void read(JoinedLegionEventBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setLegionName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		bean.setTime(dis.readLong());
	}
}
