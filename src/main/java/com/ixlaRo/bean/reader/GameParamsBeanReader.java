/*
 * Reads seven ints, 28 bytes with no flags: base then step move seconds for city, fief and field,
 * followed by the cure fund level rate, in exactly this order.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.GameParamsBean;

import java.io.DataInputStream;
import java.io.IOException;

public class GameParamsBeanReader {
	public static final void read(GameParamsBean bean, DataInputStream dis) throws IOException {
		bean.setMove_base_city_seconds(dis.readInt());
		bean.setMove_base_fief_seconds(dis.readInt());
		bean.setMove_base_field_seconds(dis.readInt());
		bean.setMove_step_city_seconds(dis.readInt());
		bean.setMove_step_fief_seconds(dis.readInt());
		bean.setMove_step_field_seconds(dis.readInt());
		bean.setCure_fund_level_rate(dis.readInt());
	}
}
