/*
 * Reads two flag-guarded strings, coordinate then player name, followed by the time as an
 * eight-byte long.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.FiefPillageMilitaryBean;

import java.io.DataInputStream;
import java.io.IOException;

public class FiefPillageMilitaryBeanReader {
	public static final void read(FiefPillageMilitaryBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setCoord(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		bean.setTime(dis.readLong());
	}
}
