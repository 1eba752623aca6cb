/*
 * Reads three ints, endLv, safeSuccessRate and startLv, in exactly this order, twelve bytes with
 * no presence flags.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.EquipStrenthBean;

import java.io.DataInputStream;
import java.io.IOException;

public class EquipStrenthBeanReader {
	public static final void read(EquipStrenthBean bean, DataInputStream dis) throws IOException {
		bean.setEndLv(dis.readInt());
		bean.setSafeSuccessRate(dis.readInt());
		bean.setStartLv(dis.readInt());
	}
}
