/*
 * Reads an EquipBean field by field in one fixed order, mixing ints with flag-guarded UTF strings
 * and an optional nested EquipChangeBean that EquipChangeBeanReader consumes from the same stream.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.EquipBean;
import com.common.valueObject.EquipChangeBean;

import java.io.DataInputStream;
import java.io.IOException;

public class EquipBeanReader {
	public static final void read(EquipBean bean, DataInputStream dis) throws IOException {
		bean.setAttackAdd(dis.readInt());
		bean.setDefendAdd(dis.readInt());
		if (dis.readBoolean()) {
			bean.setDesc(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setEquipId(dis.readUTF());
		}
		bean.setHpAdd(dis.readInt());
		bean.setInitLevel(dis.readInt());
		bean.setIntelliAdd(dis.readInt());
		bean.setManageAdd(dis.readInt());
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setPart(dis.readInt());
		bean.setPowerAdd(dis.readInt());
		bean.setRequireLevel(dis.readInt());
		// The nested bean's bytes sit between requireLevel and flagLv, so its reader must consume
		// exactly its part or flagLv and quality come out shifted.
		if (dis.readBoolean()) {
			EquipChangeBean activityBean = new EquipChangeBean();
			EquipChangeBeanReader.read(activityBean, dis);
			bean.setChangeBean(activityBean);
		}
		bean.setFlagLv(dis.readInt());
		bean.setQuality(dis.readInt());
	}
}
