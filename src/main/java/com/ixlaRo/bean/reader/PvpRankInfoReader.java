/*
 * Reads a PvpRankInfo: fail times and player id, an optional player name behind a presence flag,
 * then rank id, win rate and win times as ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PvpRankInfo;

import java.io.DataInputStream;
import java.io.IOException;

public class PvpRankInfoReader {

	public static final void read(PvpRankInfo bean,DataInputStream dis)throws IOException{
		
		bean.setFailTimes(dis.readInt());
		bean.setPlayerId(dis.readInt());
		if(dis.readBoolean()){
			bean.setPlayerName(dis.readUTF());
		}
		bean.setRankId(dis.readInt());
		bean.setWinRate(dis.readInt());
		bean.setWinTimes(dis.readInt());
	}
}
