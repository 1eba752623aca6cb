/*
 * Fills a TowerItem: the count, an optional equipment id, an optional nested TowerNpc decoded in
 * place by TowerNpcReader, an optional item id, then the tower NPC id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TowerItem;
import com.common.valueObject.TowerNpc;

import java.io.DataInputStream;
import java.io.IOException;

public class TowerItemReader {
		
	public static final void read(TowerItem bean, DataInputStream input) throws IOException{
		bean.setCount(input.readInt());
		if(input.readBoolean()){
			bean.setEquipId(input.readUTF());
		}
		if(input.readBoolean()){
			// A new TowerNpc is built only when it is flagged present, and its drop may nest
			// further through DropResultReader.
			TowerNpc fromNpc = new TowerNpc();
			TowerNpcReader.read(fromNpc, input);
			bean.setFromNpc(fromNpc);
		}
		if(input.readBoolean()){
			bean.setItemId(input.readUTF());
		}
		bean.setTowerNpcId(input.readInt());
	}
}
