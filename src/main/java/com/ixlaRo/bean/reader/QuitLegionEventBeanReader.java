/*
 * Reads a QuitLegionEventBean: an optional player name guarded by a presence flag, then an
 * eight-byte long time.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.QuitLegionEventBean;

import java.io.DataInputStream;
import java.io.IOException;

public class QuitLegionEventBeanReader {

	public static final void read(QuitLegionEventBean bean,DataInputStream dis)throws IOException{
		
		if(dis.readBoolean()){
			bean.setPlayerName(dis.readUTF());
		}
		bean.setTime(dis.readLong());
	}
}
