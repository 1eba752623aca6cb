/*
 * Decodes a MarchHeroesBean: a hero sum int, an optional PlayerInfoBean read by
 * PlayerInfoBeanReader and an 8-byte troop sum. An optional, length-prefixed array of
 * SimpleHeroBean follows, each element read by SimpleHeroBeanReader. LegionBattleStationBeanReader
 * calls this once per march entry, so this layout decides where its next entry begins.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.SimpleHeroBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** MarchHeroesBean 解析对象 */
public class MarchHeroesBeanReader  {

	/**
	 * Negative counts throw IOException; a count of zero gives an empty heroes array.
	 */
	private static int readLength(DataInputStream input) throws IOException {
		int length = input.readInt();
		if(length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

	public static final void read(MarchHeroesBean bean, DataInputStream input) throws IOException{
		bean.setHeroSum(input.readInt());
		if(input.readBoolean()) {
		    PlayerInfoBean playerInfo = new PlayerInfoBean();
		    PlayerInfoBeanReader.read(playerInfo, input);	
		    bean.setPlayerInfo(playerInfo);
		}
		bean.setTroopSum(input.readLong());
		if(input.readBoolean()) {
			int heroes_length = readLength(input);
			List<SimpleHeroBean> heroes_list = new ArrayList<SimpleHeroBean>();
			for(int heroes_index=0;heroes_index<heroes_length;heroes_index++) {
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
