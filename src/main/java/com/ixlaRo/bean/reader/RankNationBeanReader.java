/*
 * Reads a RankNationBean: a city count, an optional king name and nation name each behind a
 * presence flag, then six ints from population through win rate, in the order the writer emitted
 * them.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.RankNationBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RankNationBeanReader {

	public static final void read(RankNationBean bean,DataInputStream dis)throws IOException{
		
		bean.setCityCount(dis.readInt());
		if(dis.readBoolean()){
			bean.setKingName(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setName(dis.readUTF());
		}
		bean.setPopulation(dis.readInt());
		bean.setRanking(dis.readInt());
		bean.setTechLv(dis.readInt());
		bean.setType(dis.readInt());
		bean.setWinCount(dis.readInt());
		bean.setWinRate(dis.readInt());
	}
}
