/*
 * Decodes a MilitaryDataBean from three optional BattleFieldBean arrays, read in order: alarms,
 * battles, legion battles. Each array is a presence flag, then a count checked by readLength, then
 * one flag per element. When an element's flag is true, BattleFieldBeanReader consumes that
 * element's bytes.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BattleFieldBean;
import com.common.valueObject.MilitaryDataBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** MilitaryDataBean 解析对象 */
public class MilitaryDataBeanReader  {

	/**
	 * Reads the count as a 4-byte int and throws IOException when it is negative. The loops would
	 * otherwise treat a negative count as an empty array.
	 */
	private static int readLength(DataInputStream input) throws IOException {
		int length = input.readInt();
		if(length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

	public static final void read(MilitaryDataBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()) {
			int alarms_length = readLength(input);
			List<BattleFieldBean> alarms_list = new ArrayList<BattleFieldBean>();
			for(int alarms_index=0;alarms_index<alarms_length;alarms_index++) {
				// An element flagged false becomes a null entry; for example, count 3 with flags
				// true, true, false gives [bean, bean, null].
				BattleFieldBean alarms_item = null;
				if(input.readBoolean()) {
					alarms_item = new BattleFieldBean();
					BattleFieldBeanReader.read(alarms_item, input);
				}
				alarms_list.add(alarms_item);
			}
			bean.setAlarms(alarms_list.toArray(new BattleFieldBean[alarms_list.size()]));
		}
		// All three arrays share one stream, so a BattleFieldBean read that takes the wrong number
		// of bytes shifts where this flag is read from.
		if(input.readBoolean()) {
			int battles_length = readLength(input);
			List<BattleFieldBean> battles_list = new ArrayList<BattleFieldBean>();
			for(int battles_index=0;battles_index<battles_length;battles_index++) {
				BattleFieldBean battles_item = null;
				if(input.readBoolean()) {
					battles_item = new BattleFieldBean();
					BattleFieldBeanReader.read(battles_item, input);
				}
				battles_list.add(battles_item);
			}
			bean.setBattles(battles_list.toArray(new BattleFieldBean[battles_list.size()]));
		}
		if(input.readBoolean()) {
			int legionBattles_length = readLength(input);
			List<BattleFieldBean> legionBattles_list = new ArrayList<BattleFieldBean>();
			for(int legionBattles_index=0;legionBattles_index<legionBattles_length;legionBattles_index++) {
				BattleFieldBean legionBattles_item = null;
				if(input.readBoolean()) {
					legionBattles_item = new BattleFieldBean();
					BattleFieldBeanReader.read(legionBattles_item, input);
				}
				legionBattles_list.add(legionBattles_item);
			}
			bean.setLegionBattles(legionBattles_list.toArray(new BattleFieldBean[legionBattles_list.size()]));
		}
		
	}

}
