/*
 * Fills a LegionBean in exact wire order: announce, member counts, id, leader name, name, nation
 * id and rank, prestige, world rank, then the rename boolean. Strings are flag-prefixed, and
 * prestige is an 8-byte long.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.LegionBean;

import java.io.DataInputStream;
import java.io.IOException;

/** LegionBean 解析对象 */
public class LegionBeanReader  {

	public static final void read(LegionBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()) {
			bean.setAnnounce(input.readUTF());
		}
		bean.setCurrMember(input.readInt());
		bean.setId(input.readInt());
		if(input.readBoolean()) {
			bean.setLeaderName(input.readUTF());
		}
		bean.setMaxMember(input.readInt());
		if(input.readBoolean()) {
			bean.setName(input.readUTF());
		}
		bean.setNationId(input.readInt());
		bean.setNationRank(input.readInt());
		bean.setPrestige(input.readLong());
		bean.setWorldRank(input.readInt());
		bean.setChangeName(input.readBoolean());
	}

}
