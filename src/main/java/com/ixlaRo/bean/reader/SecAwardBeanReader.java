/*
 * Fills a SecAwardBean from the stream: two ints, an optional item id string, a weight int and a
 * trailing boolean, read in exactly this order.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SecAwardBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SecAwardBeanReader {
		
	public static final void read(SecAwardBean bean, DataInputStream input) throws IOException{
		bean.setCityType(input.readInt());
		bean.setCount(input.readInt());
		if(input.readBoolean()){
			bean.setItemId(input.readUTF());
		}
		bean.setWeight(input.readInt());
		bean.setPayment(input.readBoolean());
	}
}
