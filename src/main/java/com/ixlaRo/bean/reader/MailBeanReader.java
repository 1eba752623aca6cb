/*
 * Fills a MailBean from a fixed sequence of fields. The optional battle result is handed to
 * DropResultReader and the optional enemy fief to FiefInfoBeanReader. Every string and nested bean
 * is preceded by a one-byte presence flag. The ints, the long server time and the final read-state
 * boolean are always present.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DropResult;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.MailBean;

import java.io.DataInputStream;
import java.io.IOException;

/** MailBean 解析对象 */
public class MailBeanReader  {

	public static final void read(MailBean bean, DataInputStream input) throws IOException{
		if(input.readBoolean()) {
			bean.setBattleReport(input.readUTF());
		}
		if(input.readBoolean()) {
		    DropResult battleResult = new DropResult();
		    DropResultReader.read(battleResult, input);	
		    bean.setBattleResult(battleResult);
		}
		if(input.readBoolean()) {
			bean.setContent(input.readUTF());
		}
		if(input.readBoolean()) {
		    FiefInfoBean enemyFief = new FiefInfoBean();
		    FiefInfoBeanReader.read(enemyFief, input);	
		    bean.setEnemyFief(enemyFief);
		}
		if(input.readBoolean()) {
			// The mail id arrives as text, not as a number.
			bean.setMailId(input.readUTF());
		}
		bean.setMailType(input.readInt());
		if(input.readBoolean()) {
			bean.setPlayerName(input.readUTF());
		}
		bean.setSenderType(input.readInt());
		bean.setServerTime(input.readLong());
		bean.setSystemMailType(input.readInt());
		if(input.readBoolean()) {
			bean.setTitle(input.readUTF());
		}
		bean.setReaded(input.readBoolean());
	}

}
