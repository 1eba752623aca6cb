/*
 * Fills a SweepInfoBean with a remaining count and an optional array of SweepBean, each element
 * decoded by SweepBeanReader behind its own presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SweepBean;
import com.common.valueObject.SweepInfoBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SweepInfoBeanReader {
		
	public static final void read(SweepInfoBean bean, DataInputStream input) throws IOException{
		bean.setRemains(input.readInt());
		// A false flag leaves sweeps unset, while a present array with a count of zero yields an
		// empty array rather than null.
		if(input.readBoolean()){
			int count = input.readInt();
			if(count < 0){
				throw new IOException("invalid array length: " + count);
			}
			// The capacity is capped at 16 so that a large count only allocates as elements
			// actually arrive; for a count of 100, the list starts at 16 and grows.
			List<SweepBean> sweeps = new ArrayList<SweepBean>(Math.min(count, 16));
			for(int i = 0;i < count;i++){
				// Elements flagged absent are stored as null, which keeps the array positions
				// aligned with the stream.
				SweepBean sweep = null;
				if(input.readBoolean()){
					sweep = new SweepBean();
					SweepBeanReader.read(sweep, input);
				}
				sweeps.add(sweep);
			}
			bean.setSweeps(sweeps.toArray(new SweepBean[sweeps.size()]));
		}
	}
}
