/*
 * Reads copper as a long, count, an optional item id string, quality and rebirth count, in that
 * order.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.HeroRebirthDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class HeroRebirthDataBeanReader {
	public static final void read(HeroRebirthDataBean bean, DataInputStream dis) throws IOException {
		bean.setCopper(dis.readLong());
		bean.setCount(dis.readInt());
		if (dis.readBoolean()) {
			bean.setItmeId(dis.readUTF());
		}
		bean.setQuality(dis.readInt());
		bean.setRebirthCount(dis.readInt());
	}
}
