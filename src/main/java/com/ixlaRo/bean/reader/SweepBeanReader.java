/*
 * Fills a SweepBean from three ints (index, level and type), consuming exactly 12 bytes on each
 * call; SweepInfoBeanReader calls it once per present element.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SweepBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SweepBeanReader {
		
	public static final void read(SweepBean bean, DataInputStream input) throws IOException{
		bean.setIndex(input.readInt());
		bean.setLevel(input.readInt());
		bean.setType(input.readInt());
	}
}
