/*
 * Fills a TroopAddBean from three ints (addTroop, heroId and preTroop), reading 12 bytes.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TroopAddBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TroopAddBeanReader {
		
	public static final void read(TroopAddBean bean, DataInputStream input) throws IOException{
		bean.setAddTroop(input.readInt());
		bean.setHeroId(input.readInt());
		bean.setPreTroop(input.readInt());
	}
}
