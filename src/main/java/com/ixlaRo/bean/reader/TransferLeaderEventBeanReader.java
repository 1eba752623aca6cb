/*
 * Fills a TransferLeaderEventBean: optional leader and player name strings, each behind a presence
 * byte, then the event time as an 8-byte long.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TransferLeaderEventBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TransferLeaderEventBeanReader {
		
	public static final void read(TransferLeaderEventBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()){
			bean.setLeader(input.readUTF());
		}
		if(input.readBoolean()){
			bean.setPlayerName(input.readUTF());
		}
		bean.setTime(input.readLong());
	}
}
