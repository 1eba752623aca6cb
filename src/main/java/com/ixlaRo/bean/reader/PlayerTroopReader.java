/*
 * Reads a PlayerTroop as two consecutive four-byte ints, count first and troop id second.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerTroop;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerTroopReader {

	public static final void read(PlayerTroop bean,DataInputStream dis)throws IOException{
		
		bean.setCount(dis.readInt());
		bean.setTroopId(dis.readInt());
	}
}
