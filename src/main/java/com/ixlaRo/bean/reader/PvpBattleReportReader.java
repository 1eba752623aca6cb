/*
 * Reads a PvpBattleReport: the failing names and the report URL as optional strings, an int type,
 * then the optional winning names. Each string is preceded by a presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PvpBattleReport;

import java.io.DataInputStream;
import java.io.IOException;

public class PvpBattleReportReader {

	public static final void read(PvpBattleReport bean,DataInputStream dis)throws IOException{
		if(dis.readBoolean()){
			bean.setFailPlayerNames(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setReportUrl(dis.readUTF());
		}
		bean.setType(dis.readInt());
		if(dis.readBoolean()){
			bean.setWinPlayerNames(dis.readUTF());
		}
	}
}
