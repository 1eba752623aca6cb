/*
 * Fills a LegionBattleReport by reading its fields in a fixed order: failing legion name, group
 * number, report URL, type, then winning legion name. Each string is preceded by a one-byte
 * presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.LegionBattleReport;

import java.io.DataInputStream;
import java.io.IOException;

/** LegionBattleReport 解析对象 */
public class LegionBattleReportReader  {

	public static final void read(LegionBattleReport bean, DataInputStream input) throws IOException{
		if(input.readBoolean()) {
			bean.setFailLegionName(input.readUTF());
		}
		bean.setGroupNum(input.readInt());
		if(input.readBoolean()) {
			bean.setReportUrl(input.readUTF());
		}
		bean.setType(input.readInt());
		if(input.readBoolean()) {
			bean.setWinLegionName(input.readUTF());
		}
		
	}

}
