/*
 * Reads copper as a long, quality and wine count, then an optional PlayerItem array, each element
 * behind its own presence flag and decoded by PlayerItemReader.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.HeroWineDataBean;
import com.common.valueObject.PlayerItem;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HeroWineDataBeanReader {
	public static final void read(HeroWineDataBean bean, DataInputStream dis) throws IOException {
		bean.setCopper(dis.readLong());
		bean.setQuality(dis.readInt());
		bean.setWineCount(dis.readInt());
		// An absent flag leaves items unset; a count of 0 gives an empty array; a false element
		// flag stores null at that index.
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
	 * A negative count throws IOException before any list is built.
	 */
	private static int readLength(DataInputStream dis) throws IOException {
		int length = dis.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}
}
