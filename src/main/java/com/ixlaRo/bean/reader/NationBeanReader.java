/*
 * Fills a NationBean from a fixed order of fields. It has six flag-guarded strings; copper, food
 * and their daily amounts as 8-byte longs; rate as a 4-byte float; and the rest as 4-byte ints.
 * Changing the type or position of any read moves every later field.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.NationBean;

import java.io.DataInputStream;
import java.io.IOException;

/** NationBean 解析对象 */
public class NationBeanReader  {

	public static final void read(NationBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()) {
			bean.setAnnouncement(input.readUTF());
		}
		bean.setCapitalCityId(input.readInt());
		bean.setCopper(input.readLong());
		bean.setCurrCityCount(input.readInt());
		bean.setCurrPosition(input.readInt());
		bean.setDayCopper(input.readLong());
		bean.setDayFood(input.readLong());
		if(input.readBoolean()) {
			bean.setDesc(input.readUTF());
		}
		if(input.readBoolean()) {
			bean.setFlag(input.readUTF());
		}
		bean.setFood(input.readLong());
		if(input.readBoolean()) {
			bean.setIcon(input.readUTF());
		}
		if(input.readBoolean()) {
			bean.setKingName(input.readUTF());
		}
		bean.setMaxCityCount(input.readInt());
		if(input.readBoolean()) {
			bean.setName(input.readUTF());
		}
		bean.setNationId(input.readInt());
		bean.setPlayerId(input.readInt());
		bean.setPopulation(input.readInt());
		// rate is the only float field, read as a 4-byte IEEE 754 value.
		bean.setRate(input.readFloat());
		bean.setStatus(input.readInt());
		bean.setTechLv(input.readInt());
		bean.setTotalNationCount(input.readInt());
		bean.setType(input.readInt());
	}

}
