/*
 * Fills a ServerBean: the id, then optional ip and name strings each guarded by a presence byte,
 * then port, status and the recommend flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ServerBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ServerBeanReader {
		
	public static final void read(ServerBean bean, DataInputStream input) throws IOException{
		bean.setId(input.readInt());
		if(input.readBoolean()){
			bean.setIp(input.readUTF());
		}
		if(input.readBoolean()){
			bean.setName(input.readUTF());
		}
		bean.setPort(input.readInt());
		bean.setStatus(input.readInt());
		// The last byte is read as a boolean, so any nonzero value means true.
		bean.setRecommend(input.readBoolean());
	}
}
