/*
 * Reads a PlayerRank: an optional name string guarded by a presence flag, followed by two ints,
 * rank and then score.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerRank;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerRankReader {

	public static final void read(PlayerRank bean,DataInputStream dis)throws IOException{
		
		if(dis.readBoolean()){
			bean.setName(dis.readUTF());
		}
		bean.setRank(dis.readInt());
		bean.setScore(dis.readInt());
	}
}
