/*
 * Reads an optional player name, then sex as a plain boolean with no presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.JoinedNationPlayerInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class JoinedNationPlayerInfoBeanReader {
	public static final void read(JoinedNationPlayerInfoBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		bean.setSex(dis.readBoolean());
	}
}
