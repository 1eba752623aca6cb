/*
 * Fills a LegionEvent from a single 8-byte long, read into its time field.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.LegionEvent;

import java.io.DataInputStream;
import java.io.IOException;

/** LegionEvent 解析对象 */
public class LegionEventReader  {

	public static final void read(LegionEvent bean, DataInputStream input) throws IOException{
		bean.setTime(input.readLong());
	}

}
