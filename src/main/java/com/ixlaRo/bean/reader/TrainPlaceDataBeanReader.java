/*
 * Fills a TrainPlaceDataBean from two ints, gold and then train place: 8 bytes with no optional
 * fields.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TrainPlaceDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TrainPlaceDataBeanReader {
		
	public static final void read(TrainPlaceDataBean bean, DataInputStream input) throws IOException{
		bean.setGold(input.readInt());
		bean.setTrainPlace(input.readInt());
	}
}
