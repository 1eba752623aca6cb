/*
 * Fills a TitleHonorRankBean from an honor int, an optional name string behind a presence byte,
 * and a rank int.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TitleHonorRankBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TitleHonorRankBeanReader {
		
	public static final void read(TitleHonorRankBean bean, DataInputStream input) throws IOException{
		bean.setHonor(input.readInt());
		if(input.readBoolean()){
			bean.setName(input.readUTF());
		}
		bean.setRank(input.readInt());
	}
}
