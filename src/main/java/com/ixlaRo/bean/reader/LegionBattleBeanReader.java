/*
 * Fills a LegionBattleBean from a binary stream: a 4-byte group number, then a one-byte presence
 * flag and, only when that flag is true, the legion name.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.LegionBattleBean;

import java.io.DataInputStream;
import java.io.IOException;

/** LegionBattleBean 解析对象 */
public class LegionBattleBeanReader  {

	public static final void read(LegionBattleBean bean, DataInputStream input) throws IOException{
		bean.setGroupNum(input.readInt());
		if(input.readBoolean()) {
			bean.setLegionName(input.readUTF());
		}
		
	}

}
