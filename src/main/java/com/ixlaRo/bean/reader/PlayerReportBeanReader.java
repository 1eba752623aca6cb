/*
 * Reads a PlayerReportBean: an int level, then a name and a report URL, each present only when the
 * flag byte before it is true.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerReportBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerReportBeanReader {

	public static final void read(PlayerReportBean bean,DataInputStream dis)throws IOException{
		
		bean.setLevel(dis.readInt());
		if(dis.readBoolean()){
			bean.setName(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setReportUrl(dis.readUTF());
		}
	}
}
