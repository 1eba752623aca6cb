/*
 * Fills a LegionEventBean with an optional content string (a flag, then UTF-8 text) followed by an
 * 8-byte time value.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.LegionEventBean;

import java.io.DataInputStream;
import java.io.IOException;

/** LegionEventBean 解析对象 */
public class LegionEventBeanReader  {

	public static final void read(LegionEventBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()) {
			bean.setContent(input.readUTF());
		}
		bean.setTime(input.readLong());
		
	}

}
