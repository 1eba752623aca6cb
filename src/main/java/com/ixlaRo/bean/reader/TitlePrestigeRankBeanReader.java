/*
 * Fills a TitlePrestigeRankBean from an optional name string followed by the prestige and rank
 * ints; the name comes first here, unlike in the honor rank layout.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TitlePrestigeRankBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TitlePrestigeRankBeanReader {
		
	public static final void read(TitlePrestigeRankBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()){
			bean.setName(input.readUTF());
		}
		bean.setPrestige(input.readInt());
		bean.setRank(input.readInt());
	}
}
