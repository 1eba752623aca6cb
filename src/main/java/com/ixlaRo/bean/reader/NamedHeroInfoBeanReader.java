/*
 * Fills a NamedHeroInfoBean in fixed order: an optional owner name; growth, intelli, level and
 * manage ints; an optional name; then named id, nation id, power and quality ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.NamedHeroInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

/** NamedHeroInfoBean 解析对象 */
public class NamedHeroInfoBeanReader  {

	public static final void read(NamedHeroInfoBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()) {
			bean.setBelongPlayer(input.readUTF());
		}
		bean.setGrowth(input.readInt());
		bean.setIntelli(input.readInt());
		bean.setLevel(input.readInt());
		bean.setManage(input.readInt());
		if(input.readBoolean()) {
			bean.setName(input.readUTF());
		}
		bean.setNamedId(input.readInt());
		bean.setNationId(input.readInt());
		bean.setPower(input.readInt());
		bean.setQuality(input.readInt());
	}

}
