/*
 * Reads bag type, optional description, gold, optional item id, optional name and sort; each
 * string is read only after its boolean flag is true.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ItemBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ItemBeanReader {
	public static final void read(ItemBean bean, DataInputStream dis) throws IOException {
		bean.setBagType(dis.readInt());
		if (dis.readBoolean()) {
			bean.setDesc(dis.readUTF());
		}
		bean.setGold(dis.readInt());
		if (dis.readBoolean()) {
			bean.setItemId(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setSort(dis.readInt());
	}
}
