/*
 * Fills an OpenChestInfoBean from a DataInputStream by reading flag-guarded strings and primitives
 * in a fixed order. When flagged, it then reads a length-prefixed array whose elements may each be
 * null.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.OpenChestInfoBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OpenChestInfoBeanReader {

	public static final void read(OpenChestInfoBean bean,DataInputStream dis)throws IOException{
		
		if(dis.readBoolean()){
			bean.setChestName(dis.readUTF());
		}
		bean.setPlayerLv(dis.readInt());
		if(dis.readBoolean()){
			bean.setPlayerName(dis.readUTF());
		}
		bean.setSex(dis.readBoolean());
		// The array block is a presence flag, a non-negative int count, then count entries of a
		// flag plus an optional UTF string. A false entry flag stores null at that index, so a
		// count of 3 with flags true,false,true yields [s0, null, s2].
		if(dis.readBoolean()){
			int count=readLength(dis);
			List<String> goodAndCount=new ArrayList<String>();
			for(int i=0;i<count;i++){
				String value=null;
				if(dis.readBoolean()){
					value=dis.readUTF();
				} 
				goodAndCount.add(value);
			}
			bean.setGoodAndCount(goodAndCount.toArray(new String[goodAndCount.size()]));
		}
	}

	/**
	 * A negative count is rejected with IOException before any list is built. Zero is allowed and
	 * produces an empty array.
	 */
	private static int readLength(DataInputStream dis)throws IOException{
		int length=dis.readInt();
		if(length<0){
			throw new IOException("Invalid array length: "+length);
		}
		return length;
	}
}
