/*
 * Fills a NationDefFailInfoBean from three optional strings (city name, coordinate text and legion
 * name), each after a one-byte flag, then one 4-byte int.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.NationDefFailInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

/** NationDefFailInfoBean 解析对象 */
public class NationDefFailInfoBeanReader  {

	public static final void read(NationDefFailInfoBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()) {
			bean.setCityName(input.readUTF());
		}
		if(input.readBoolean()) {
			bean.setCoord(input.readUTF());
		}
		if(input.readBoolean()) {
			bean.setLegionName(input.readUTF());
		}
		bean.setMyNationDepTroop(input.readInt());
	}

}
