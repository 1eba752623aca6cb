/*
 * Fills a TimesBean from a single 4-byte int holding the sweep remains count.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TimesBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TimesBeanReader {
		
	public static final void read(TimesBean bean, DataInputStream input) throws IOException{
		bean.setSweepRemains(input.readInt());
	}
}
