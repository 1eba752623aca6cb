/*
 * Reads a PointBean as two big-endian ints, x then y, eight bytes in total.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PointBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PointBeanReader {

	public static final void read(PointBean bean,DataInputStream dis)throws IOException{
		
		bean.setX(dis.readInt());
		bean.setY(dis.readInt());
	}
}
