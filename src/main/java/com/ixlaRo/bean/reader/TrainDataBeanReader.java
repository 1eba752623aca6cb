/*
 * Fills a TrainDataBean from six ints in a fixed order (hourly exp, id, lv, six-hour copper,
 * twelve-hour gold and two-hour copper), 24 bytes in total.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TrainDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TrainDataBeanReader {
		
	public static final void read(TrainDataBean bean, DataInputStream input) throws IOException{
		bean.setHourGetExp(input.readInt());
		bean.setId(input.readInt());
		bean.setLv(input.readInt());
		bean.setSixHourCopper(input.readInt());
		bean.setTwelveHourGold(input.readInt());
		bean.setTwoHourCopper(input.readInt());
	}
}
