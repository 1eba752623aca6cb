/*
 * Fills a TroopDataBean from one long fixed sequence of ints interleaved with five optional
 * strings (big icon, big icon group, name, small icon and small icon group), ending with the
 * aim-hit boolean and the soul int.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TroopDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TroopDataBeanReader {
		
	public static final void read(TroopDataBean bean, DataInputStream input) throws IOException{
		bean.setAttack(input.readInt());
		bean.setAttackAoe(input.readInt());
		bean.setAttackRange(input.readInt());
		bean.setAttackSpeed(input.readInt());
		bean.setBattleMoveSpeed(input.readInt());
		// Every optional string shifts the offsets of all later ints, so reordering any line here
		// breaks the decoding of everything after it.
		if(input.readBoolean()){
			bean.setBigIcon(input.readUTF());
		}
		if(input.readBoolean()){
			bean.setBigIconGroup(input.readUTF());
		}
		// The eleven ints from building level through move speed are mandatory and carry no flags.
		bean.setBuildingLevel(input.readInt());
		bean.setBuildingType(input.readInt());
		bean.setCopper(input.readInt());
		bean.setCritInc(input.readInt());
		bean.setCritRate(input.readInt());
		bean.setDamageSpeed(input.readInt());
		bean.setDefend(input.readInt());
		bean.setFood(input.readInt());
		bean.setHp(input.readInt());
		bean.setId(input.readInt());
		bean.setMoveSpeed(input.readInt());
		if(input.readBoolean()){
			bean.setName(input.readUTF());
		}
		bean.setPopulation(input.readInt());
		if(input.readBoolean()){
			bean.setSmallIcon(input.readUTF());
		}
		if(input.readBoolean()){
			bean.setSmallIconGroup(input.readUTF());
		}
		bean.setTime(input.readInt());
		bean.setTroopLevel(input.readInt());
		bean.setType(input.readInt());
		bean.setValue(input.readInt());
		// The aim-hit flag is a single byte read before soul, which is the final 4-byte int.
		bean.setAimHit(input.readBoolean());
		bean.setSoul(input.readInt());
	}
}
