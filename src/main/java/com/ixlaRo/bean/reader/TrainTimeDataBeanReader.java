/*
 * Fills a TrainTimeDataBean from two consecutive ints, hour and then type, always reading 8 bytes.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TrainTimeDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TrainTimeDataBeanReader {
		
	public static final void read(TrainTimeDataBean bean, DataInputStream input) throws IOException{
		bean.setHour(input.readInt());
		bean.setType(input.readInt());
	}
}
