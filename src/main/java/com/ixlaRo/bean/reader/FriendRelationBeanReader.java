/*
 * Reads four ints, icon, nation, player id and level, then the player name and sex, each a UTF
 * string preceded by a presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.FriendRelationBean;

import java.io.DataInputStream;
import java.io.IOException;

public class FriendRelationBeanReader {
	public static final void read(FriendRelationBean bean, DataInputStream dis) throws IOException {
		bean.setIconId(dis.readInt());
		bean.setNationId(dis.readInt());
		bean.setPlayerId(dis.readInt());
		bean.setPlayerLv(dis.readInt());
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setSex(dis.readUTF());
		}
	}
}
