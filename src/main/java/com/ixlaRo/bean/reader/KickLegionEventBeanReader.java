/*
 * Reads an optional player name, then the time as an eight-byte long.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.KickLegionEventBean;

import java.io.DataInputStream;
import java.io.IOException;

public class KickLegionEventBeanReader {
	public static final void read(KickLegionEventBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		bean.setTime(dis.readLong());
	}
}
