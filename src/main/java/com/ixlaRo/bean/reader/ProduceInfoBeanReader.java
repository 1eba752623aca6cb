/*
 * Reads a ProduceInfoBean: a position, a no-population boolean, then an optional array of
 * ProduceBean records, each handed to ProduceBeanReader.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ProduceBean;
import com.common.valueObject.ProduceInfoBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProduceInfoBeanReader {

	public static final void read(ProduceInfoBean bean,DataInputStream dis)throws IOException{
		
		bean.setPosition(dis.readInt());
		bean.setNoPopulation(dis.readBoolean());
		if(dis.readBoolean()){
			// The count comes from readLength. Every element has its own presence flag, and absent
			// elements are stored as null so the indexes still line up with the writer's array.
			int count=readLength(dis);
			List<ProduceBean> produceBeans=new ArrayList<ProduceBean>();
			for(int i=0;i<count;i++){
				ProduceBean produceBean=null;
				if(dis.readBoolean()){
					produceBean=new ProduceBean();
					ProduceBeanReader.read(produceBean, dis);
				}
				produceBeans.add(produceBean);
			}
			bean.setProduces(produceBeans.toArray(new ProduceBean[produceBeans.size()]));
		}
	}

	/**
	 * Throws IOException for a negative count, so a bad length stops decoding before the loop.
	 */
	private static int readLength(DataInputStream dis)throws IOException{
		int length=dis.readInt();
		if(length<0){
			throw new IOException("Invalid array length: "+length);
		}
		return length;
	}
}
