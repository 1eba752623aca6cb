/*
 * Reads a PlayerExerBean as three fixed-width values: an int, an eight-byte long recovery time,
 * then an int remain count, 16 bytes in total.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerExerBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerExerBeanReader {

	public static final void read(PlayerExerBean bean,DataInputStream dis)throws IOException{
		
		bean.setMaxExerId(dis.readInt());
		bean.setRecoveryTime(dis.readLong());
		bean.setRemain(dis.readInt());
	}
}
