/*
 * Fills a SimplePlayerInfoBean from three ints (icon, level and player id), followed by an
 * optional player name guarded by a boolean flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SimplePlayerInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SimplePlayerInfoBeanReader {
		
	public static final void read(SimplePlayerInfoBean bean, DataInputStream input) throws IOException{
		bean.setIconId(input.readInt());
		bean.setLevel(input.readInt());
		bean.setPlayerId(input.readInt());
		if(input.readBoolean()){
			bean.setPlayerName(input.readUTF());
		}
	}
}
