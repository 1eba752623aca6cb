/*
 * Decodes a LegionMilitaryBean from two optional, length-prefixed arrays: city attacks first, then
 * fief pillages. Each element is flag-guarded and handed to CityAttackMilitaryBeanReader or
 * FiefPillageMilitaryBeanReader. Both read from the same stream, so their byte layout decides
 * where the next element begins.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CityAttackMilitaryBean;
import com.common.valueObject.FiefPillageMilitaryBean;
import com.common.valueObject.LegionMilitaryBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** LegionMilitaryBean 解析对象 */
public class LegionMilitaryBeanReader  {

	/**
	 * Reads the 4-byte element count and throws IOException when it is negative. The for loops
	 * below would otherwise treat a negative count as zero.
	 */
	private static int readLength(DataInputStream input) throws IOException {
		int length = input.readInt();
		if(length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

	public static final void read(LegionMilitaryBean bean, DataInputStream input) throws IOException{
		// When this flag is false the whole cityAttack array is absent: no count follows and
		// setCityAttack is not called.
		if(input.readBoolean()) {
			int cityAttack_length = readLength(input);
			List<CityAttackMilitaryBean> cityAttack_list = new ArrayList<CityAttackMilitaryBean>();
			for(int cityAttack_index=0;cityAttack_index<cityAttack_length;cityAttack_index++) {
				CityAttackMilitaryBean cityAttack_item = null;
				if(input.readBoolean()) {
					cityAttack_item = new CityAttackMilitaryBean();
					CityAttackMilitaryBeanReader.read(cityAttack_item, input);
				}
				cityAttack_list.add(cityAttack_item);
			}
			bean.setCityAttack(cityAttack_list.toArray(new CityAttackMilitaryBean[cityAttack_list.size()]));
		}
		if(input.readBoolean()) {
			int fiefPillage_length = readLength(input);
			List<FiefPillageMilitaryBean> fiefPillage_list = new ArrayList<FiefPillageMilitaryBean>();
			for(int fiefPillage_index=0;fiefPillage_index<fiefPillage_length;fiefPillage_index++) {
				FiefPillageMilitaryBean fiefPillage_item = null;
				if(input.readBoolean()) {
					fiefPillage_item = new FiefPillageMilitaryBean();
					FiefPillageMilitaryBeanReader.read(fiefPillage_item, input);
				}
				fiefPillage_list.add(fiefPillage_item);
			}
			bean.setFiefPillage(fiefPillage_list.toArray(new FiefPillageMilitaryBean[fiefPillage_list.size()]));
		}
		
	}

}
