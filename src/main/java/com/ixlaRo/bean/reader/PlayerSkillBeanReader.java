/*
 * Reads a PlayerSkillBean: an optional SkillBean via SkillBeanReader, a plain boolean able value,
 * and an optional length-prefixed list of int hero ids that is converted to a primitive array.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerSkillBean;
import com.common.valueObject.SkillBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlayerSkillBeanReader {

	public static final void read(PlayerSkillBean bean,DataInputStream dis)throws IOException{
		
		if(dis.readBoolean()){
			SkillBean skillBean=new SkillBean();
			SkillBeanReader.read(skillBean, dis);
			bean.setSkill(skillBean);
		}
		bean.setAble(dis.readBoolean());
		if(dis.readBoolean()){
			// The layout is a count followed by count ints, with no per-element flags. A count of
			// 2 followed by 7 and 9 gives heroIds {7, 9}, and a count of 0 gives an empty array.
			int count=readLength(dis);
			List<Integer> ids=new ArrayList<Integer>();
			for(int i=0;i<count;i++){
				ids.add(Integer.valueOf(dis.readInt()));
			}
			int[] heroIds=new int[ids.size()];
			for(int i=0;i<heroIds.length;i++){
				heroIds[i]=ids.get(i).intValue();
			}
			bean.setHeroIds(heroIds);
		}
	}

	/**
	 * A negative count raises IOException instead of being treated as empty.
	 */
	private static int readLength(DataInputStream dis)throws IOException{
		int length=dis.readInt();
		if(length<0){
			throw new IOException("Invalid array length: "+length);
		}
		return length;
	}
}
