/*
 * Fills a TechBean: the fief id, an optional fief name, an 8-byte finish time read as a long, then
 * the level and type ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TechBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TechBeanReader {
		
	public static final void read(TechBean bean, DataInputStream input) throws IOException{
		bean.setFiefId(input.readInt());
		if(input.readBoolean()){
			bean.setFiefName(input.readUTF());
		}
		bean.setFinishTime(input.readLong());
		bean.setLevel(input.readInt());
		bean.setType(input.readInt());
	}
}
