/*
 * Decodes a DropResult: five ints in fixed order, then two optional arrays, equips as KeyValueBean
 * and items as PlayerItem, each element filled by its own reader from the same stream.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DropResult;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DropResultReader {
	public static final void read(DropResult bean, DataInputStream dis) throws IOException {
		bean.setBattleType(dis.readInt());
		bean.setCopper(dis.readInt());
		bean.setExp(dis.readInt());
		bean.setFood(dis.readInt());
		bean.setPrestige(dis.readInt());
		// An array is sent as a presence flag, a non-negative int count, then per element a flag;
		// a false element flag stores null in that slot, so true, 2, false, true gives [null,
		// bean].
		if (dis.readBoolean()) {
			int equipCount = readLength(dis);
			List<KeyValueBean> equips = new ArrayList<KeyValueBean>();
			for (int i = 0; i < equipCount; ++i) {
				KeyValueBean equip = null;
				if (dis.readBoolean()) {
					equip = new KeyValueBean();
					KeyValueBeanReader.read(equip, dis);
				}
				equips.add(equip);
			}
			bean.setEquips(equips.toArray(new KeyValueBean[equips.size()]));
		}
		if (dis.readBoolean()) {
			int itemCount = readLength(dis);
			List<PlayerItem> items = new ArrayList<PlayerItem>();
			for (int i = 0; i < itemCount; ++i) {
				PlayerItem item = null;
				if (dis.readBoolean()) {
					item = new PlayerItem();
					PlayerItemReader.read(item, dis);
				}
				items.add(item);
			}
			bean.setItems(items.toArray(new PlayerItem[items.size()]));
		}
	}

	/**
	 * Shared by both arrays: a negative count ends the read with IOException, while zero yields an
	 * empty array rather than an unset field.
	 */
	private static int readLength(DataInputStream dis) throws IOException {
		int length = dis.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}
}
