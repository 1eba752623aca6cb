/*
 * Fills a ResourcePointBean field by field. Each string is preceded by a boolean presence byte,
 * and an absent string leaves the bean's current value untouched.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ResourcePointBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ResourcePointBeanReader {
		
	public static final void read(ResourcePointBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()){
			bean.setAllianceFlag(input.readUTF());
		}
		// Effect and id carry no flags, so they are always read as two 4-byte ints.
		bean.setEffect(input.readInt());
		bean.setId(input.readInt());
		if(input.readBoolean()){
			bean.setNationFlag(input.readUTF());
		}
		if(input.readBoolean()){
			bean.setPlayerName(input.readUTF());
		}
	}
}
