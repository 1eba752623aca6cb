/*
 * Decodes a LegionBattleStationBean from a DataInputStream, reading fields in one fixed order that
 * the writer must share. Nested fief and player beans are handed to FiefInfoBeanReader and
 * PlayerInfoBeanReader, and each march entry to MarchHeroesBeanReader. All of them consume the
 * same stream in turn. Optional values follow a boolean flag, and the two march arrays are
 * length-prefixed, with readLength checking each count.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.LegionBattleStationBean;
import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.PlayerInfoBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** LegionBattleStationBean 解析对象 */
public class LegionBattleStationBeanReader  {

	/**
	 * Reads a 4-byte element count and throws IOException when it is negative. A negative count
	 * would otherwise make the loop run zero times and pass as an empty array. Zero is accepted
	 * and gives an empty array.
	 */
	private static int readLength(DataInputStream input) throws IOException {
		int length = input.readInt();
		if(length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

	public static final void read(LegionBattleStationBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()) {
			bean.setAttackLegionName(input.readUTF());
		}
		bean.setBattleId(input.readInt());
		if(input.readBoolean()) {
			bean.setDefendLegionName(input.readUTF());
		}
		bean.setEndTime(input.readLong());
		// The start fief is built only when its flag is true; otherwise no FiefInfoBean bytes
		// follow and setStartFief is not called.
		if(input.readBoolean()) {
		    FiefInfoBean startFief = new FiefInfoBean();
		    FiefInfoBeanReader.read(startFief, input);	
		    bean.setStartFief(startFief);
		}
		if(input.readBoolean()) {
		    PlayerInfoBean startPlayer = new PlayerInfoBean();
		    PlayerInfoBeanReader.read(startPlayer, input);	
		    bean.setStartPlayer(startPlayer);
		}
		bean.setStartTime(input.readLong());
		bean.setAttack(input.readBoolean());
		if(input.readBoolean()) {
			int attackMarches_length = readLength(input);
			List<MarchHeroesBean> attackMarches_list = new ArrayList<MarchHeroesBean>();
			for(int attackMarches_index=0;attackMarches_index<attackMarches_length;attackMarches_index++) {
				// An element whose own flag is false is stored as null, so the array keeps the
				// wire count. For example, count 3 with flags true, false, true gives [bean, null,
				// bean].
				MarchHeroesBean attackMarches_item = null;
				if(input.readBoolean()) {
					attackMarches_item = new MarchHeroesBean();
					MarchHeroesBeanReader.read(attackMarches_item, input);
				}
				attackMarches_list.add(attackMarches_item);
			}
			bean.setAttackMarches(attackMarches_list.toArray(new MarchHeroesBean[attackMarches_list.size()]));
		}
		if(input.readBoolean()) {
			int defendMarches_length = readLength(input);
			List<MarchHeroesBean> defendMarches_list = new ArrayList<MarchHeroesBean>();
			for(int defendMarches_index=0;defendMarches_index<defendMarches_length;defendMarches_index++) {
				MarchHeroesBean defendMarches_item = null;
				if(input.readBoolean()) {
					defendMarches_item = new MarchHeroesBean();
					MarchHeroesBeanReader.read(defendMarches_item, input);
				}
				defendMarches_list.add(defendMarches_item);
			}
			bean.setDefendMarches(defendMarches_list.toArray(new MarchHeroesBean[defendMarches_list.size()]));
		}
		
	}

}
