/*
 * Fills a MapMarchBean: an 8-byte end time, optional first hero name, id, optional player name and
 * 8-byte start time. Start and target x/y coordinates and the type follow as 4-byte ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.MapMarchBean;

import java.io.DataInputStream;
import java.io.IOException;

/** MapMarchBean 解析对象 */
public class MapMarchBeanReader  {

	public static final void read(MapMarchBean bean, DataInputStream input) throws IOException{
		bean.setEndTime(input.readLong());
		if(input.readBoolean()) {
			bean.setFirstHeroName(input.readUTF());
		}
		bean.setId(input.readInt());
		if(input.readBoolean()) {
			bean.setPlayerName(input.readUTF());
		}
		bean.setStartTime(input.readLong());
		bean.setStartX(input.readInt());
		bean.setStartY(input.readInt());
		bean.setTargetX(input.readInt());
		bean.setTargetY(input.readInt());
		bean.setType(input.readInt());
	}

}
