/*
 * Reads a RankHeroBean: growth and hero level, an optional hero name, three ints, an optional
 * player name, then power, quality and rank. Each name is read only when its flag byte is true.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.RankHeroBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RankHeroBeanReader {

	public static final void read(RankHeroBean bean,DataInputStream dis)throws IOException{
		
		bean.setGrowth(dis.readInt());
		bean.setHeroLv(dis.readInt());
		if(dis.readBoolean()){
			bean.setHeroName(dis.readUTF());
		}
		bean.setIntelli(dis.readInt());
		bean.setJobTroop(dis.readInt());
		bean.setManage(dis.readInt());
		if(dis.readBoolean()){
			bean.setPlayerName(dis.readUTF());
		}
		bean.setPower(dis.readInt());
		bean.setQuality(dis.readInt());
		bean.setRank(dis.readInt());
	}
}
