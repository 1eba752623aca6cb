/*
 * Reads two ints, death count then good count, eight bytes with no presence flags.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.InjureTroopBean;

import java.io.DataInputStream;
import java.io.IOException;

public class InjureTroopBeanReader {
	public static final void read(InjureTroopBean bean, DataInputStream dis) throws IOException {
		bean.setDeathCount(dis.readInt());
		bean.setGoodCount(dis.readInt());
	}
}
