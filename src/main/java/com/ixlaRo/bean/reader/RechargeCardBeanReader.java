/*
 * Reads a RechargeCardBean: nine optional strings, an int type, a plain aliPay boolean, an
 * optional request URL, then an optional array of CardInfoBean records decoded by
 * CardInfoBeanReader. Every string and the array carry a leading presence flag, and a false flag
 * leaves that setter uncalled.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CardInfoBean;
import com.common.valueObject.RechargeCardBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RechargeCardBeanReader {

	public static final void read(RechargeCardBean bean,DataInputStream dis)throws IOException{
		
		if(dis.readBoolean()){
			bean.setAliInfoUrl(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setAliResultUrl(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setBankUrl(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setCardName(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setPartner(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setPayCallBackUrl(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setPrivate_key(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setPublic_key(dis.readUTF());
		}
		if(dis.readBoolean()){
			bean.setSeller(dis.readUTF());
		}
		bean.setType(dis.readInt());
		// Unlike the surrounding flags, this boolean is the stored value itself and always
		// consumes one byte.
		bean.setAliPay(dis.readBoolean());
		if(dis.readBoolean()){
			bean.setRequestUrl(dis.readUTF());
		}
		if(dis.readBoolean()){
			// Each card entry has its own flag, and absent entries are added as null. A count of 2
			// with flags false,true yields [null, card].
			int count=readLength(dis);
			List<CardInfoBean> cardInfoBeans=new ArrayList<CardInfoBean>();
			for(int i=0;i<count;i++){
				CardInfoBean cardInfoBean=null;
				if(dis.readBoolean()){
					cardInfoBean=new CardInfoBean();
					CardInfoBeanReader.read(cardInfoBean, dis);
				} 
				cardInfoBeans.add(cardInfoBean);
			}
			bean.setBeans(cardInfoBeans.toArray(new CardInfoBean[cardInfoBeans.size()]));
		}
	}

	/**
	 * Throws IOException for a negative count, so no list is built from it.
	 */
	private static int readLength(DataInputStream dis)throws IOException{
		int length=dis.readInt();
		if(length<0){
			throw new IOException("Invalid array length: "+length);
		}
		return length;
	}
}
