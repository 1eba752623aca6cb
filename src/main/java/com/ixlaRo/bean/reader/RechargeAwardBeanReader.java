/*
 * Reads a RechargeAwardBean: an int amount, then an award description string that is present only
 * when its flag is true.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.RechargeAwardBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RechargeAwardBeanReader {

	public static final void read(RechargeAwardBean bean,DataInputStream dis)throws IOException{
		
		bean.setAmount(dis.readInt());
		if(dis.readBoolean()){
			bean.setAwardDesc(dis.readUTF());
		}
	}
}
