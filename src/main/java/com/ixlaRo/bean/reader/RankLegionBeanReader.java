/*
 * Reads a RankLegionBean: an id, an optional legion name, a member count and a nation id, followed
 * by prestige and rank.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.RankLegionBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RankLegionBeanReader {

	public static final void read(RankLegionBean bean,DataInputStream dis)throws IOException{
		
		bean.setId(dis.readInt());
		if(dis.readBoolean()){
			bean.setLegionName(dis.readUTF());
		}
		bean.setMemberCount(dis.readInt());
		bean.setNationId(dis.readInt());
		// Prestige is the only eight-byte field here, and reading it as an int would misalign the
		// trailing rank.
		bean.setPrestige(dis.readLong());
		bean.setRank(dis.readInt());
	}
}
