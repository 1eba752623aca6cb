/*
 * Reads a PvpBattleStationBean: a battle id, end and start times, then two optional
 * MarchHeroesBean arrays for the attack and defend sides. Both arrays go through readMarches, so
 * both are encoded the same way on the wire.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.PvpBattleStationBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PvpBattleStationBeanReader {

	public static final void read(PvpBattleStationBean bean,DataInputStream dis)throws IOException{
		
		bean.setBattleId(dis.readInt());
		bean.setEndTime(dis.readLong());
		bean.setStartTime(dis.readLong());
		// The outer flag marks whether an array follows at all. A false flag leaves the setter
		// uncalled, which differs from a present array of length zero.
		if(dis.readBoolean()){
			bean.setAttackMarches(readMarches(dis));
		}
		if(dis.readBoolean()){
			bean.setDefendMarches(readMarches(dis));
		}
	}

	/**
	 * Reads a non-negative count, then for each element a flag and, if it is true, a record
	 * decoded by MarchHeroesBeanReader. Elements with a false flag become null entries, and a
	 * negative count throws IOException.
	 */
	private static MarchHeroesBean[] readMarches(DataInputStream dis)throws IOException{
		int count=dis.readInt();
		if(count<0){
			throw new IOException("Invalid array length: "+count);
		}
		List<MarchHeroesBean> marchHeroesBeans=new ArrayList<MarchHeroesBean>();
		for(int i=0;i<count;i++){
			MarchHeroesBean marchHeroesBean=null;
			if(dis.readBoolean()){
				marchHeroesBean=new MarchHeroesBean();
				MarchHeroesBeanReader.read(marchHeroesBean, dis);
			}
			marchHeroesBeans.add(marchHeroesBean);
		}
		return marchHeroesBeans.toArray(new MarchHeroesBean[marchHeroesBeans.size()]);
	}
}
