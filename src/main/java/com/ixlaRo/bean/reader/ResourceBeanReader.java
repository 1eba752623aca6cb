/*
 * Reads a ResourceBean from twelve fixed-width values: six longs for copper and food amounts, then
 * six ints from gold through used people, 72 bytes in total.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ResourceBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ResourceBeanReader {

	public static final void read(ResourceBean bean,DataInputStream dis)throws IOException{
		
		// The first six fields must be read as longs to match the writer, or every later value is
		// misaligned.
		bean.setCopper(dis.readLong());
		bean.setCopperCurrBuy(dis.readLong());
		bean.setDayCopper(dis.readLong());
		bean.setDayFood(dis.readLong());
		bean.setFood(dis.readLong());
		bean.setFoodCurrBuy(dis.readLong());
		bean.setGold(dis.readInt());
		bean.setHourCopper(dis.readInt());
		bean.setHourFood(dis.readInt());
		bean.setMaxPeople(dis.readInt());
		bean.setSilver(dis.readInt());
		bean.setUsedPeople(dis.readInt());
	}
}
