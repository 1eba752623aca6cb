/*
 * Fills a SkillBean: the condition description and description as optional strings, the id, an
 * optional name, then five ints for the requirements and the troop.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SkillBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SkillBeanReader {
		
	public static final void read(SkillBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()){
			bean.setConDesc(input.readUTF());
		}
		if(input.readBoolean()){
			bean.setDesc(input.readUTF());
		}
		bean.setId(input.readInt());
		if(input.readBoolean()){
			bean.setName(input.readUTF());
		}
		// These five ints carry no presence flags, so all 20 bytes must be present, or an
		// EOFException is thrown partway through the bean.
		bean.setRequireExerId(input.readInt());
		bean.setRequireHonor(input.readInt());
		bean.setRequireTechId(input.readInt());
		bean.setRequireTechLevel(input.readInt());
		bean.setTroopId(input.readInt());
	}
}
