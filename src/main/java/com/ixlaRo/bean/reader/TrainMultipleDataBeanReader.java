/*
 * Fills a TrainMultipleDataBean from two ints, the multiple type and then the needed gold,
 * consuming 8 bytes.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TrainMultipleDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TrainMultipleDataBeanReader {
		
	public static final void read(TrainMultipleDataBean bean, DataInputStream input) throws IOException{
		bean.setMultipleType(input.readInt());
		bean.setNeedGold(input.readInt());
	}
}
