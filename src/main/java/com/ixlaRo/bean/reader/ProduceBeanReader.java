/*
 * Reads a ProduceBean from seven fixed-width values in a fixed order: four longs and three ints,
 * 44 bytes in all, with no optional fields or flags.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ProduceBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ProduceBeanReader {

	public static final void read(ProduceBean bean,DataInputStream dis)throws IOException{
		
		bean.setAllFinishTime(dis.readLong());
		bean.setCurr(dis.readInt());
		bean.setMills(dis.readLong());
		bean.setNextFinishTime(dis.readLong());
		bean.setNumber(dis.readInt());
		bean.setRemainMills(dis.readLong());
		bean.setType(dis.readInt());
	}
}
