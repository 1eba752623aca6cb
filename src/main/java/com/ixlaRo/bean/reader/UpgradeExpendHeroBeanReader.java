/*
 * Fills an UpgradeExpendHeroBean: the count, an optional FailNotDown item id, the hero count, an
 * optional item id, then the quality, with each string guarded by a presence byte.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.UpgradeExpendHeroBean;

import java.io.DataInputStream;
import java.io.IOException;

public class UpgradeExpendHeroBeanReader {
		
	public static final void read(UpgradeExpendHeroBean bean, DataInputStream input) throws IOException{
		bean.setCount(input.readInt());
		if(input.readBoolean()){
			bean.setFailNotDownItemId(input.readUTF());
		}
		bean.setHeroCount(input.readInt());
		if(input.readBoolean()){
			bean.setItemId(input.readUTF());
		}
		bean.setQuality(input.readInt());
	}
}
