/*
 * Fills a TowerNpc: the appear int, an optional description, an optional DropResult decoded by
 * DropResultReader, the id, then optional mission name and name strings.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DropResult;
import com.common.valueObject.TowerNpc;

import java.io.DataInputStream;
import java.io.IOException;

public class TowerNpcReader {
		
	public static final void read(TowerNpc bean, DataInputStream input) throws IOException{
		bean.setAppear(input.readInt());
		if(input.readBoolean()){
			bean.setDesc(input.readUTF());
		}
		if(input.readBoolean()){
			// The nested drop's bytes are consumed here, so the id read next starts right after
			// them; a misread drop shifts every later field.
			DropResult drop = new DropResult();
			DropResultReader.read(drop, input);
			bean.setDrop(drop);
		}
		bean.setId(input.readInt());
		if(input.readBoolean()){
			bean.setMissionName(input.readUTF());
		}
		if(input.readBoolean()){
			bean.setName(input.readUTF());
		}
	}
}
