/*
 * Fills a TroopBean: attack and attack speed, optional big icon and icon group strings, six stat
 * and cost ints, optional small icon and icon group strings, then the time, troop id and type.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TroopBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TroopBeanReader {
		
	public static final void read(TroopBean bean, DataInputStream input) throws IOException{
		bean.setAttack(input.readInt());
		bean.setAttackSpeed(input.readInt());
		// Each icon string has its own presence byte, so anywhere from zero to four strings may
		// appear, and absent ones keep the bean's prior values.
		if(input.readBoolean()){
			bean.setBigIcon(input.readUTF());
		}
		if(input.readBoolean()){
			bean.setBigIconGroup(input.readUTF());
		}
		bean.setCopper(input.readInt());
		bean.setDefend(input.readInt());
		bean.setFood(input.readInt());
		bean.setHp(input.readInt());
		bean.setMoveSpeed(input.readInt());
		bean.setPopulation(input.readInt());
		if(input.readBoolean()){
			bean.setSmallIcon(input.readUTF());
		}
		if(input.readBoolean()){
			bean.setSmallIconGroup(input.readUTF());
		}
		bean.setTime(input.readInt());
		bean.setTroopId(input.readInt());
		bean.setType(input.readInt());
	}
}
