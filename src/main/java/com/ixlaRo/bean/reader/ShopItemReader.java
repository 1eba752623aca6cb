/*
 * Fills a ShopItem from the stream. The equipment and item ids are optional strings, while gold,
 * id, label and position are fixed 4-byte ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ShopItem;

import java.io.DataInputStream;
import java.io.IOException;

public class ShopItemReader {
		
	public static final void read(ShopItem bean, DataInputStream input) throws IOException{
		if(input.readBoolean()){
			bean.setEquipId(input.readUTF());
		}
		bean.setGold(input.readInt());
		bean.setId(input.readInt());
		if(input.readBoolean()){
			bean.setItemId(input.readUTF());
		}
		bean.setLabel(input.readInt());
		bean.setPosition(input.readInt());
		// If the stream ends here, an EOFException is thrown after all the earlier setters have
		// already run, leaving the bean partly filled.
		bean.setUseSilver(input.readBoolean());
	}
}
