/*
 * Reads an OpenEquipChestInfoBean field by field: three optional strings, each behind a presence
 * flag, interleaved with player level, quality and sex.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.OpenEquipChestInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class OpenEquipChestInfoBeanReader{

	public static final void read(OpenEquipChestInfoBean bean,DataInputStream dis)throws IOException{
		
		// A false flag skips the readUTF and leaves that setter uncalled. The order must match the
		// writer byte for byte.
		if(dis.readBoolean()){
			bean.setChestName(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setGoodName(dis.readUTF());
		}
		bean.setPlayerLv(dis.readInt());
		if(dis.readBoolean()){
			bean.setPlayerName(dis.readUTF());
		}
		bean.setQuality(dis.readInt());
		bean.setSex(dis.readBoolean());
	}
}
