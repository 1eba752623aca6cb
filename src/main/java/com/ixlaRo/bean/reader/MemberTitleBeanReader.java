/*
 * Fills a MemberTitleBean from three 4-byte ints read in order: current count, maximum count,
 * title id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.MemberTitleBean;

import java.io.DataInputStream;
import java.io.IOException;

/** MemberTitleBean 解析对象 */
public class MemberTitleBeanReader  {

	public static final void read(MemberTitleBean bean, DataInputStream input) throws IOException{
		bean.setCurrCount(input.readInt());
		bean.setMaxCount(input.readInt());
		bean.setTitleId(input.readInt());
	}

}
