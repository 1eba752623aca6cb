/*
 * Fills a SimpleCityBean with eleven ints, one optional nation flag string and a final boolean,
 * all in a fixed order.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SimpleCityBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SimpleCityBeanReader {
		
	public static final void read(SimpleCityBean bean, DataInputStream input) throws IOException{
		bean.setCurrFiefs(input.readInt());
		bean.setDefends(input.readInt());
		bean.setDistance(input.readInt());
		bean.setEffectNumber(input.readInt());
		bean.setEffectType(input.readInt());
		bean.setId(input.readInt());
		bean.setMaxFiefs(input.readInt());
		// The nation flag's presence byte sits between maxFiefs and nationId, so the byte offsets
		// of every int after it depend on whether a string follows.
		if(input.readBoolean()){
			bean.setNationFlag(input.readUTF());
		}
		bean.setNationId(input.readInt());
		bean.setType(input.readInt());
		bean.setX(input.readInt());
		bean.setY(input.readInt());
		bean.setSecMapCity(input.readBoolean());
	}
}
