/*
 * Reads a fixed 28-byte EquipBaseRuleBean, five big-endian ints then two floats, with no presence
 * flags, so the writer's field order must match exactly.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.EquipBaseRuleBean;

import java.io.DataInputStream;
import java.io.IOException;

public class EquipBaseRuleBeanReader {
	public static final void read(EquipBaseRuleBean bean, DataInputStream dis) throws IOException {
		bean.setCopper(dis.readInt());
		bean.setGold(dis.readInt());
		bean.setItems(dis.readInt());
		bean.setLevel(dis.readInt());
		bean.setPart(dis.readInt());
		bean.setRate(dis.readFloat());
		bean.setSuccessRate(dis.readFloat());
	}
}
