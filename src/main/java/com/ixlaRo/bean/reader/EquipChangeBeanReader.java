/*
 * Reads an EquipChangeBean: an optional target id string, an int rate, then an optional PlayerItem
 * array whose elements PlayerItemReader fills; EquipBeanReader calls this for its nested change
 * bean.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.EquipChangeBean;
import com.common.valueObject.PlayerItem;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EquipChangeBeanReader {
	public static final void read(EquipChangeBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setAfterChangeId(dis.readUTF());
		}
		bean.setRate(dis.readInt());
		// An absent flag leaves needItems unset; present with count 0 gives an empty array; an
		// element flag of false keeps null at that index.
		if (dis.readBoolean()) {
			int itemCount = readLength(dis);
			List<PlayerItem> playerItems = new ArrayList<PlayerItem>();
			for (int i = 0; i < itemCount; ++i) {
				PlayerItem playerItem = null;
				if (dis.readBoolean()) {
					playerItem = new PlayerItem();
					PlayerItemReader.read(playerItem, dis);
				}
				playerItems.add(playerItem);
			}
			bean.setNeedItems(playerItems.toArray(new PlayerItem[playerItems.size()]));
		}
	}

	/**
	 * A negative count raises IOException before any list is built.
	 */
	private static int readLength(DataInputStream dis) throws IOException {
		int length = dis.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}
}
