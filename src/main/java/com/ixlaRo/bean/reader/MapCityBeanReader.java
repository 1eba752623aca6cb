/*
 * Fills a MapCityBean from one long, fixed sequence of fields. The order of the reads is the wire
 * format, so adding, removing or reordering a read shifts every later field. Strings are
 * flag-guarded, and city and nation copper and food are 8-byte longs. The rest are 4-byte ints or
 * 1-byte booleans.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.MapCityBean;

import java.io.DataInputStream;
import java.io.IOException;

/** MapCityBean 解析对象 */
public class MapCityBeanReader  {

	public static final void read(MapCityBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()) {
			bean.setAnnounce(input.readUTF());
		}
		bean.setCityCopper(input.readLong());
		bean.setCityFood(input.readLong());
		bean.setCityId(input.readInt());
		if(input.readBoolean()) {
			bean.setCityName(input.readUTF());
		}
		bean.setCityType(input.readInt());
		bean.setCuffFiefs(input.readInt());
		bean.setCurrDefends(input.readInt());
		bean.setDukeLevel(input.readInt());
		if(input.readBoolean()) {
			bean.setDukeName(input.readUTF());
		}
		bean.setDukePlayerId(input.readInt());
		if(input.readBoolean()) {
			bean.setKing(input.readUTF());
		}
		bean.setKingLevel(input.readInt());
		bean.setMaxDefends(input.readInt());
		bean.setMaxFiefs(input.readInt());
		bean.setMaxRoad(input.readInt());
		bean.setMaxWall(input.readInt());
		bean.setNationCopper(input.readLong());
		if(input.readBoolean()) {
			bean.setNationFlag(input.readUTF());
		}
		bean.setNationFood(input.readLong());
		bean.setNationId(input.readInt());
		if(input.readBoolean()) {
			bean.setNationName(input.readUTF());
		}
		bean.setRoad(input.readInt());
		bean.setTax(input.readInt());
		bean.setWall(input.readInt());
		bean.setX(input.readInt());
		bean.setY(input.readInt());
		// hasBattle and neighbour are value booleans read directly, unlike the presence flags
		// before the strings.
		bean.setHasBattle(input.readBoolean());
		bean.setNeighbour(input.readBoolean());
		if(input.readBoolean()) {
			bean.setDukeLegionName(input.readUTF());
		}
		// isSecMapCity is read as a 4-byte int, not as a boolean.
		bean.setIsSecMapCity(input.readInt());
	}

}
