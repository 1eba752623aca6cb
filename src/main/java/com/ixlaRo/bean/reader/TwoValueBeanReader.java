/*
 * Fills a TwoValueBean from three consecutive ints, value1 through value3, consuming exactly 12
 * bytes.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TwoValueBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TwoValueBeanReader {
		
	public static final void read(TwoValueBean bean, DataInputStream input) throws IOException{
		bean.setValue1(input.readInt());
		bean.setValue2(input.readInt());
		bean.setValue3(input.readInt());
	}
}
