/*
 * Reads a FiefBean as ints cityId and fiefId, an optional fief name, level and owner level, an
 * optional owner name, then status and the x and y coordinates, matching FiefInfoBean's layout
 * minus city name and secMap.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.FiefBean;

import java.io.DataInputStream;
import java.io.IOException;

public class FiefBeanReader {
	public static final void read(FiefBean bean, DataInputStream dis) throws IOException {
		bean.setCityId(dis.readInt());
		bean.setFiefId(dis.readInt());
		if (dis.readBoolean()) {
			bean.setFiefName(dis.readUTF());
		}
		bean.setLevel(dis.readInt());
		bean.setOwnerLevel(dis.readInt());
		if (dis.readBoolean()) {
			bean.setOwnerName(dis.readUTF());
		}
		bean.setStatus(dis.readInt());
		bean.setX(dis.readInt());
		bean.setY(dis.readInt());
	}
}
