/*
 * Fills a LegionDefCityWinInfoBean from four optional strings. Each is a one-byte flag followed,
 * only when true, by a modified UTF-8 string. Even the defNamedCount value is read with readUTF.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.LegionDefCityWinInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

/** LegionDefCityWinInfoBean 解析对象 */
public class LegionDefCityWinInfoBeanReader  {

	public static final void read(LegionDefCityWinInfoBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()) {
			bean.setDefNamedCount(input.readUTF());
		}
		if(input.readBoolean()) {
			bean.setLegionName(input.readUTF());
		}
		if(input.readBoolean()) {
			bean.setMemberName(input.readUTF());
		}
		if(input.readBoolean()) {
			bean.setNationName(input.readUTF());
		}
		
	}

}
