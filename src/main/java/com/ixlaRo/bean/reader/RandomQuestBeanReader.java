/*
 * Reads a RandomQuestBean in a fixed order: an optional award description, five ints, an optional
 * quest description and quest name, two more ints, then two plain booleans.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.RandomQuestBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RandomQuestBeanReader {

	public static final void read(RandomQuestBean bean,DataInputStream dis)throws IOException{
		
		if(dis.readBoolean()){
			bean.setAwardDesc(dis.readUTF());
		}
		bean.setCdSeconds(dis.readInt());
		bean.setChangeGold(dis.readInt());
		bean.setFreeChangeTime(dis.readInt());
		bean.setId(dis.readInt());
		bean.setMaxTimes(dis.readInt());
		if(dis.readBoolean()){
			bean.setQuestDesc(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setQuestName(dis.readUTF());
		}
		bean.setStar(dis.readInt());
		bean.setTodayTimes(dis.readInt());
		// These last two are values, not presence flags, so each always consumes one byte.
		bean.setAppear(dis.readBoolean());
		bean.setFinish(dis.readBoolean());
	}
}
