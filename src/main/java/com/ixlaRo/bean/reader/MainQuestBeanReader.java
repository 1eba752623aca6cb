/*
 * Fills a MainQuestBean. Flag-guarded strings for award text, guide, description, name, script and
 * target are interleaved with the difficulty and quest id ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.MainQuestBean;

import java.io.DataInputStream;
import java.io.IOException;

/** MainQuestBean 解析对象 */
public class MainQuestBeanReader  {

	public static final void read(MainQuestBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()) {
			bean.setAwardDesc(input.readUTF());
		}
		bean.setDifficulty(input.readInt());
		if(input.readBoolean()) {
			bean.setGuide(input.readUTF());
		}
		if(input.readBoolean()) {
			bean.setQuestDesc(input.readUTF());
		}
		bean.setQuestId(input.readInt());
		if(input.readBoolean()) {
			bean.setQuestName(input.readUTF());
		}
		if(input.readBoolean()) {
			bean.setScript(input.readUTF());
		}
		if(input.readBoolean()) {
			bean.setTarget(input.readUTF());
		}
		// These last two booleans are plain values, not presence flags, so both are always read.
		bean.setFinish(input.readBoolean());
		bean.setShow(input.readBoolean());
	}

}
