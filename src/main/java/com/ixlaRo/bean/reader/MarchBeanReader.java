/*
 * Decodes a MarchBean. Optional nested beans go to FiefInfoBeanReader, PlayerInfoBeanReader and
 * BattleTargetBeanReader, and each hero entry to SimpleHeroBeanReader, all on the same stream.
 * Times are 8-byte longs, and the hero list is optional and length-prefixed.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BattleTargetBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.SimpleHeroBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** MarchBean 解析对象 */
public class MarchBeanReader  {

	/**
	 * Reads a 4-byte count and throws IOException on a negative value, rather than letting the
	 * loop below run zero times.
	 */
	private static int readLength(DataInputStream input) throws IOException {
		int length = input.readInt();
		if(length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

	public static final void read(MarchBean bean, DataInputStream input) throws IOException{
		bean.setEndTime(input.readLong());
		if(input.readBoolean()) {
			bean.setFirstHeroName(input.readUTF());
		}
		bean.setId(input.readInt());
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
		// The target flag comes after the start time, so a BattleTargetBean, when present, sits
		// between the start time and the type int.
		if(input.readBoolean()) {
		    BattleTargetBean target = new BattleTargetBean();
		    BattleTargetBeanReader.read(target, input);	
		    bean.setTarget(target);
		}
		bean.setType(input.readInt());
		if(input.readBoolean()) {
			int heroes_length = readLength(input);
			List<SimpleHeroBean> heroes_list = new ArrayList<SimpleHeroBean>();
			for(int heroes_index=0;heroes_index<heroes_length;heroes_index++) {
				// A false element flag stores null, which keeps the array length equal to the
				// count.
				SimpleHeroBean heroes_item = null;
				if(input.readBoolean()) {
					heroes_item = new SimpleHeroBean();
					SimpleHeroBeanReader.read(heroes_item, input);
				}
				heroes_list.add(heroes_item);
			}
			bean.setHeroes(heroes_list.toArray(new SimpleHeroBean[heroes_list.size()]));
		}
		
	}

}
