/*
 * Decodes a NationStatBean from a binary stream: an optional attack-city record, then an optional
 * battle-station record, each preceded by a presence flag and handed to its own reader, then a
 * long time value.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.AttackCityBean;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.NationStatBean;

import java.io.DataInputStream;
import java.io.IOException;

public class NationStatBeanReader {

	/**
	 * Bytes are consumed strictly in this order. A false flag skips the nested reader and leaves
	 * that setter uncalled.
	 */
	public static final void read(NationStatBean bean,DataInputStream dis)throws IOException{
		if(dis.readBoolean()){
			AttackCityBean attackCityBean=new AttackCityBean();
			AttackCityBeanReader.read(attackCityBean, dis);
			bean.setAcBean(attackCityBean);
		}
		if(dis.readBoolean()){
			BattleStationBean battleStationBean=new BattleStationBean();
			BattleStationBeanReader.read(battleStationBean, dis);
			bean.setBsBean(battleStationBean);	
		}
		bean.setTime(dis.readLong());
	}
}
