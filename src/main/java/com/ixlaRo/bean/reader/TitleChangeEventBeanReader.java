/*
 * Fills a TitleChangeEventBean: optional leader and player name strings, then the time as an
 * 8-byte long and the title as an int.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TitleChangeEventBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TitleChangeEventBeanReader {
		
	public static final void read(TitleChangeEventBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()){
			bean.setLeader(input.readUTF());
		}
		if(input.readBoolean()){
			bean.setPlayerName(input.readUTF());
		}
		bean.setTime(input.readLong());
		bean.setTitle(input.readInt());
	}
}
