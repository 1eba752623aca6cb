/*
 * Reads a PlayerVipInfo: five ints of payment and VIP data, then, if flagged, an array of
 * VipInfoBean entries, each decoded by VipInfoBeanReader.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerVipInfo;
import com.common.valueObject.VipInfoBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlayerVipInfoReader {

	public static final void read(PlayerVipInfo bean,DataInputStream dis)throws IOException{
		
		bean.setCurrPayGold(dis.readInt());
		bean.setNeedPayGold(dis.readInt());
		bean.setVipLevel(dis.readInt());
		bean.setVipCureFundParam(dis.readInt());
		bean.setMaxHeroCount(dis.readInt());
		if(dis.readBoolean()){
			// Each of the count entries carries its own flag. A false flag adds null at that
			// position rather than dropping it, so the resulting array length always equals count.
			int count=readLength(dis);
			List<VipInfoBean> vipInfoBeans=new ArrayList<VipInfoBean>();
			for(int i=0;i<count;i++){
				VipInfoBean vipInfoBean=null;
				if(dis.readBoolean()){
					vipInfoBean=new VipInfoBean();
					VipInfoBeanReader.read(vipInfoBean, dis);
				}
				vipInfoBeans.add(vipInfoBean);
			}
			bean.setVipInfos(vipInfoBeans.toArray(new VipInfoBean[vipInfoBeans.size()]));
		}
	}

	/**
	 * A negative count is rejected with IOException, and zero yields an empty array.
	 */
	private static int readLength(DataInputStream dis)throws IOException{
		int length=dis.readInt();
		if(length<0){
			throw new IOException("Invalid array length: "+length);
		}
		return length;
	}
}
