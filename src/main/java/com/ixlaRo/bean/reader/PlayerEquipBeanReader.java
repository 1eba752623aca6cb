/*
 * Decodes a PlayerEquipBean as a flat sequence of ints, one boolean, two optional strings and an
 * optional nested DepartEquipBean read by DepartEquipBeanReader. Each optional value is preceded
 * by a presence flag, and a false flag leaves its setter uncalled. Nothing on the wire names the
 * fields, so adding, removing or swapping any line here needs the same change on the writing side.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DepartEquipBean;
import com.common.valueObject.PlayerEquipBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerEquipBeanReader {

	public static final void read(PlayerEquipBean bean,DataInputStream dis)throws IOException{
		
		bean.setAttackAdd(dis.readInt());
		bean.setAttackStren(dis.readInt());
		bean.setCopper(dis.readInt());
		bean.setDefendAdd(dis.readInt());
		bean.setDefendStren(dis.readInt());
		// The nested depart record is read inline, so every int after it depends on
		// DepartEquipBeanReader consuming exactly its own bytes.
		if(dis.readBoolean()){
			DepartEquipBean departEquipBean=new DepartEquipBean();
			DepartEquipBeanReader.read(departEquipBean, dis);
			bean.setDepart(departEquipBean);
		}
		if(dis.readBoolean()){
			bean.setEquipId(dis.readUTF());
		}
		bean.setHeroId(dis.readInt());
		bean.setHpAdd(dis.readInt());
		bean.setHpStren(dis.readInt());
		bean.setId(dis.readInt());
		bean.setIntelliAdd(dis.readInt());
		bean.setIntelliStren(dis.readInt());
		bean.setItemCount(dis.readInt());
		bean.setLevel(dis.readInt());
		bean.setManageAdd(dis.readInt());
		bean.setManageStren(dis.readInt());
		if(dis.readBoolean()){
			bean.setNextEquipId(dis.readUTF());
		}
		bean.setPowerAdd(dis.readInt());
		bean.setPowerStren(dis.readInt());
		// This is a plain boolean value, not a presence flag, so one byte is always consumed here.
		bean.setMaxLevel(dis.readBoolean());
		bean.setFlagLv(dis.readInt());
		bean.setGold(dis.readInt());
		bean.setQuality(dis.readInt());
	}
}
