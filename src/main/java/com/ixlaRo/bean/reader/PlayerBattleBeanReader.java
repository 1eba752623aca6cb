/*
 * Reads a PlayerBattleBean: a hero count, then an optional SimplePlayerBean decoded by
 * SimplePlayerBeanReader when its flag is true, then the total troop.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerBattleBean;
import com.common.valueObject.SimplePlayerBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerBattleBeanReader {

	public static final void read(PlayerBattleBean bean,DataInputStream dis)throws IOException{
		
		bean.setHeroCount(dis.readInt());
		// The nested record's bytes sit between the two ints, so its reader must consume exactly
		// what was written or totalTroop is read from the wrong offset.
		if(dis.readBoolean()){
			SimplePlayerBean simplePlayerBean=new SimplePlayerBean();
			SimplePlayerBeanReader.read(simplePlayerBean, dis);
			bean.setPlayerBean(simplePlayerBean);
		}
		bean.setTotalTroop(dis.readInt());
	}
}
