/*
 * Fills a SimpleHeroBean: the icon, job troop and level ints, an optional name string, then troop
 * count and troop id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SimpleHeroBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SimpleHeroBeanReader {
		
	public static final void read(SimpleHeroBean bean, DataInputStream input) throws IOException{
		bean.setIconId(input.readInt());
		bean.setJobTroop(input.readInt());
		bean.setLevel(input.readInt());
		// A false flag skips the name and leaves the bean's existing name in place.
		if(input.readBoolean()){
			bean.setName(input.readUTF());
		}
		bean.setTroopCount(input.readInt());
		bean.setTroopId(input.readInt());
	}
}
