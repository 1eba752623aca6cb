/*
 * Populates a PlayerInfoBean from a stream of fixed-order values. Most are four-byte ints, with
 * four optional strings (legion flag, legion name, player name, title name), each guarded by a
 * one-byte presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerInfoBeanReader {

	public static final void read(PlayerInfoBean bean,DataInputStream dis)throws IOException{

		bean.setCityCount(dis.readInt());
		bean.setCurrExp(dis.readInt());
		bean.setFiefCount(dis.readInt());
		bean.setHonor(dis.readInt());
		bean.setIconId(dis.readInt());
		// When a flag is false no string bytes follow and the setter is skipped, so the field
		// keeps whatever value the bean already held.
		if(dis.readBoolean()){
			bean.setLegionFlag(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setLegionName(dis.readUTF());
		}
		bean.setLegionTitle(dis.readInt());
		bean.setLevel(dis.readInt());
		bean.setNationId(dis.readInt());
		bean.setNeedExp(dis.readInt());
		bean.setOffice(dis.readInt());
		bean.setPlayerId(dis.readInt());
		if(dis.readBoolean()){
			bean.setPlayerName(dis.readUTF());
		}
		bean.setPrestige(dis.readInt());
		bean.setProgress(dis.readInt());
		bean.setRank(dis.readInt());
		if(dis.readBoolean()){
			bean.setTitleName(dis.readUTF());
		}
		// These trailing ints come after all the optional strings, so a mismatch in any earlier
		// flag shifts every one of them.
		bean.setMaxTrainPlace(dis.readInt());
		bean.setLegionId(dis.readInt());
		bean.setMaxHeroCount(dis.readInt());
		bean.setExtNationId(dis.readInt());
	}
}
