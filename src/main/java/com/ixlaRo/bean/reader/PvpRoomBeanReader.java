/*
 * Reads a PvpRoomBean: a battle id, a long battle time, then room id, mode and creator id. Two
 * optional strings follow for the room name and password, then optional attack and defend player
 * arrays. Both arrays are decoded by readPlayers, which passes each present element to
 * SimplePlayerInfoBeanReader.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PvpRoomBean;
import com.common.valueObject.SimplePlayerInfoBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PvpRoomBeanReader {

	public static final void read(PvpRoomBean bean,DataInputStream dis)throws IOException{
		bean.setBattleId(dis.readInt());
		bean.setBattleTime(dis.readLong());
		bean.setId(dis.readInt());
		bean.setPvpMode(dis.readInt());
		bean.setRoomCreaterId(dis.readInt());
		if(dis.readBoolean()){
			bean.setRoomName(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setRoomPwd(dis.readUTF());
		}
		// A false outer flag skips the array and leaves the setter uncalled, while a true flag
		// with a count of 0 sets an empty array.
		if(dis.readBoolean()){
			bean.setAttacks(readPlayers(dis));
		}
		if(dis.readBoolean()){
			bean.setDefends(readPlayers(dis));
		}
	}

	/**
	 * A negative count throws IOException. An element whose flag is false is kept as null, so the
	 * returned array has exactly count slots.
	 */
	private static SimplePlayerInfoBean[] readPlayers(DataInputStream dis)throws IOException{
		int count=dis.readInt();
		if(count<0){
			throw new IOException("Invalid array length: "+count);
		}
		List<SimplePlayerInfoBean> simplePlayerInfoBeans=new ArrayList<SimplePlayerInfoBean>();
		for(int i=0;i<count;i++){
			SimplePlayerInfoBean simplePlayerInfoBean=null;
			if(dis.readBoolean()){
				simplePlayerInfoBean=new SimplePlayerInfoBean();
				SimplePlayerInfoBeanReader.read(simplePlayerInfoBean, dis);
			}
			simplePlayerInfoBeans.add(simplePlayerInfoBean);
		}
		return simplePlayerInfoBeans.toArray(new SimplePlayerInfoBean[simplePlayerInfoBeans.size()]);
	}
}
