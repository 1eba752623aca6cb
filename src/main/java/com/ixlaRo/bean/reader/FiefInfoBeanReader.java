/*
 * Reads a FiefInfoBean, which FiefDataBeanReader nests: cityId, optional city name, fiefId,
 * optional fief name, level, owner level, optional owner name, status, x, y, and a trailing secMap
 * boolean read without a presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.FiefInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class FiefInfoBeanReader {
	public static final void read(FiefInfoBean bean, DataInputStream dis) throws IOException {
		bean.setCityId(dis.readInt());
		if (dis.readBoolean()) {
			bean.setCityName(dis.readUTF());
		}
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
		bean.setSecMap(dis.readBoolean());
	}
}
