/*
 * Reads attacker legion, city and coordinate strings, five ints from copper to food, a member
 * name, named count, a nation name, then four ints ending with troop count; every string has its
 * own preceding presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.LegionAttCityWinInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class LegionAttCityWinInfoBeanReader {
	public static final void read(LegionAttCityWinInfoBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setAttLegionName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setCityName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setCoord(dis.readUTF());
		}
		bean.setCopper(dis.readInt());
		bean.setDefendDepTroopCount(dis.readInt());
		bean.setDepTroopCount(dis.readInt());
		bean.setDukeDepTroop(dis.readInt());
		bean.setFood(dis.readInt());
		// Strings are interleaved with ints here, so a writer that omits a flag shifts every
		// following int.
		if (dis.readBoolean()) {
			bean.setMemberName(dis.readUTF());
		}
		bean.setNamedCount(dis.readInt());
		if (dis.readBoolean()) {
			bean.setNationName(dis.readUTF());
		}
		bean.setNowCityCount(dis.readInt());
		bean.setOffice(dis.readInt());
		bean.setOriginalCityCount(dis.readInt());
		bean.setTroopCount(dis.readInt());
	}
}
