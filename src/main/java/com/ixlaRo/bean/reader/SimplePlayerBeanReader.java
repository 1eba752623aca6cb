/*
 * Fills a SimplePlayerBean with a level int followed by three optional strings (nation flag,
 * nation name and player name), each preceded by its own presence byte.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SimplePlayerBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SimplePlayerBeanReader {
		
	public static final void read(SimplePlayerBean bean, DataInputStream input) throws IOException{
		bean.setLevel(input.readInt());
		if(input.readBoolean()){
			bean.setNationFlag(input.readUTF());
		}
		if(input.readBoolean()){
			bean.setNationName(input.readUTF());
		}
		if(input.readBoolean()){
			bean.setPlayerName(input.readUTF());
		}
	}
}
