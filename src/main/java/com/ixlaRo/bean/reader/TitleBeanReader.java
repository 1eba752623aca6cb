/*
 * Fills a TitleBean: three optional strings for the description, JieName and name, followed by
 * five ints for the needed honor, needed prestige, copper salary, food salary and title id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TitleBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TitleBeanReader {
		
	public static final void read(TitleBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()){
			bean.setDesc(input.readUTF());
		}
		if(input.readBoolean()){
			bean.setJieName(input.readUTF());
		}
		if(input.readBoolean()){
			bean.setName(input.readUTF());
		}
		bean.setNeedHonor(input.readInt());
		bean.setNeedPrestige(input.readInt());
		bean.setSalaryCopper(input.readInt());
		bean.setSalaryFood(input.readInt());
		bean.setTitleId(input.readInt());
	}
}
