/*
 * Fills a NamedHeroTipBean: appear hour, an optional SimpleCityBean decoded by
 * SimpleCityBeanReader on the same stream, an optional name, then the quality and status ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.NamedHeroTipBean;
import com.common.valueObject.SimpleCityBean;

import java.io.DataInputStream;
import java.io.IOException;

/** NamedHeroTipBean 解析对象 */
public class NamedHeroTipBeanReader  {

	public static final void read(NamedHeroTipBean bean, DataInputStream input) throws IOException{
		bean.setAppearHour(input.readInt());
		// When this flag is false no city bytes follow and setCity is not called.
		if(input.readBoolean()) {
		    SimpleCityBean city = new SimpleCityBean();
		    SimpleCityBeanReader.read(city, input);	
		    bean.setCity(city);
		}
		if(input.readBoolean()) {
			bean.setName(input.readUTF());
		}
		bean.setQuality(input.readInt());
		bean.setStatus(input.readInt());
	}

}
