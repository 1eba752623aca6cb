/*
 * Fills a VipInfoBean: an optional detail description, the level int, an optional main
 * description, then the needed pay gold int, with each string behind a presence byte.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.VipInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class VipInfoBeanReader {
		
	public static final void read(VipInfoBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()){
			bean.setDetailDesc(input.readUTF());
		}
		bean.setLevel(input.readInt());
		if(input.readBoolean()){
			bean.setMainDesc(input.readUTF());
		}
		bean.setNeedPayGold(input.readInt());
	}
}
