/*
 * Reads an ExerDataBean: a daily count int, an optional main description, then an optional
 * ExerBean array, each element decoded through ExerBeanReader and so possibly through
 * DropResultReader.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ExerBean;
import com.common.valueObject.ExerDataBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ExerDataBeanReader {
	public static final void read(ExerDataBean bean, DataInputStream dis) throws IOException {
		bean.setDayTimes(dis.readInt());
		if (dis.readBoolean()) {
			bean.setMainDesc(dis.readUTF());
		}
		// Layout is flag, count, then per element a flag; for example true, 3, then true, false,
		// true yields three slots with null in the middle.
		if (dis.readBoolean()) {
			int exerCount = readLength(dis);
			List<ExerBean> exers = new ArrayList<ExerBean>();
			for (int i = 0; i < exerCount; ++i) {
				ExerBean exer = null;
				if (dis.readBoolean()) {
					exer = new ExerBean();
					ExerBeanReader.read(exer, dis);
				}
				exers.add(exer);
			}
			bean.setExers(exers.toArray(new ExerBean[exers.size()]));
		}
	}

	/**
	 * A negative count throws IOException; zero gives an empty array.
	 */
	private static int readLength(DataInputStream dis) throws IOException {
		int length = dis.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}
}
