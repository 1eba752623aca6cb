/*
 * Reads a HeroBean of 35 ints, 4 longs, the fullLv boolean and two flag-guarded name strings in
 * one fixed order; with both names absent the record is 175 bytes (140 for ints, 32 for longs, 3
 * for fullLv and the two flags). FiefDataBeanReader calls it for each hero element.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.HeroBean;

import java.io.DataInputStream;
import java.io.IOException;

public class HeroBeanReader {
	public static final void read(HeroBean bean, DataInputStream dis) throws IOException
	{
		bean.setCurrExp(dis.readInt());
		bean.setCurrTroop(dis.readInt());
		bean.setEscape(dis.readInt());
		bean.setFiefId(dis.readInt());
		bean.setGrowth(dis.readInt());
		bean.setIconId(dis.readInt());
		bean.setId(dis.readInt());
		bean.setIntelli(dis.readInt());
		bean.setIntelliAdd(dis.readInt());
		bean.setJobTroop(dis.readInt());
		// This, nextMediateTime, nextRescueTime and trainFinishTime are eight-byte longs; reading
		// any of them as an int would misalign every later field.
		bean.setLastRegainStrengthTime(dis.readLong());
		bean.setLevel(dis.readInt());
		bean.setLoyalty(dis.readInt());
		bean.setManage(dis.readInt());
		bean.setManageAdd(dis.readInt());
		bean.setMediateCount(dis.readInt());
		// Name and playerName are each read only after a true flag; when absent the bean keeps its
		// prior value and only one byte is consumed.
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setNamedId(dis.readInt());
		bean.setNeedExp(dis.readInt());
		bean.setNextMediateTime(dis.readLong());
		bean.setNextRescueTime(dis.readLong());
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		bean.setPower(dis.readInt());
		bean.setPowerAdd(dis.readInt());
		bean.setQuality(dis.readInt());
		bean.setRemainPoint(dis.readInt());
		bean.setRescueCount(dis.readInt());
		bean.setStatus(dis.readInt());
		bean.setStrength(dis.readInt());
		bean.setStrengthMax(dis.readInt());
		bean.setTrainFinishTime(dis.readLong());
		bean.setTroopId(dis.readInt());
		bean.setType(dis.readInt());
		bean.setTrainExpType(dis.readInt());
		bean.setTrianTimeType(dis.readInt());
		bean.setRebirthCount(dis.readInt());
		bean.setFullLv(dis.readBoolean());
		bean.setPosition(dis.readInt());
		
		// These four ints close the record; the writer must emit them last and in this order.
		bean.setExtraPoint(dis.readInt());
		bean.setWineCount(dis.readInt());
		bean.setCurrLvMaxIntelli(dis.readInt());
		bean.setSegmentCount(dis.readInt());
	}
}
