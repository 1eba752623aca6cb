/*
 * Reads player level, three flag-guarded strings for player, success and title names, then sex as
 * a plain boolean, not a string as in FriendRelationBean.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.GainTitleInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class GainTitleInfoBeanReader {
	public static final void read(GainTitleInfoBean bean, DataInputStream dis) throws IOException {
		bean.setPlayerLv(dis.readInt());
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setSuccessName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setTitleName(dis.readUTF());
		}
		bean.setSex(dis.readBoolean());
	}
}
