/*
 * Reads a PlayerItem: an int count, an optional item id string behind a presence flag, then an int
 * sort value.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerItem;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerItemReader {

	public static final void read(PlayerItem bean,DataInputStream dis)throws IOException{
		
		bean.setCount(dis.readInt());
		if(dis.readBoolean()){
			bean.setItemId(dis.readUTF());
		}
		bean.setSort(dis.readInt());
	}
}
