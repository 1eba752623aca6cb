/*
 * Fills a TechDataBean from six consecutive ints (cd, copper, funcValue, id, level and type),
 * always reading 24 bytes.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TechDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TechDataBeanReader {
		
	public static final void read(TechDataBean bean, DataInputStream input) throws IOException{
		bean.setCd(input.readInt());
		bean.setCopper(input.readInt());
		bean.setFuncValue(input.readInt());
		bean.setId(input.readInt());
		bean.setLevel(input.readInt());
		bean.setType(input.readInt());
	}
}
