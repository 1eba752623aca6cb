/*
 * Fills a NationAttFailInfoBean from 4-byte ints and three flag-guarded strings. The order is
 * attacker troop, attacker name, captive count, city name, two troop counts, named count, target
 * nation name, then troop count.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.NationAttFailInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

/** NationAttFailInfoBean 解析对象 */
public class NationAttFailInfoBeanReader  {

	public static final void read(NationAttFailInfoBean bean, DataInputStream input) throws IOException{
		bean.setAttPlayerDepTroop(input.readInt());
		if(input.readBoolean()) {
			bean.setAttPlayerName(input.readUTF());
		}
		bean.setCaptiveCount(input.readInt());
		if(input.readBoolean()) {
			bean.setCityName(input.readUTF());
		}
		bean.setDepTroopCount(input.readInt());
		bean.setFoeDepTroopCount(input.readInt());
		bean.setNamedCount(input.readInt());
		if(input.readBoolean()) {
			bean.setTargeNationName(input.readUTF());
		}
		bean.setTroopCount(input.readInt());
	}

}
