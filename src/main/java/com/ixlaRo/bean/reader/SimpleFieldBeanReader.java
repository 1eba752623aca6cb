/*
 * Fills a SimpleFieldBean from five consecutive big-endian ints, always consuming exactly 20
 * bytes, with no optional parts.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SimpleFieldBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SimpleFieldBeanReader {
		
	public static final void read(SimpleFieldBean bean, DataInputStream input) throws IOException{
		bean.setDistance(input.readInt());
		bean.setLevel(input.readInt());
		bean.setType(input.readInt());
		bean.setX(input.readInt());
		bean.setY(input.readInt());
	}
}
