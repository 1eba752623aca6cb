/*
 * Fills a RouletteItemBean: an optional PlayerItem decoded in place by PlayerItemReader, then
 * three ints and a trailing boolean flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerItem;
import com.common.valueObject.RouletteItemBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RouletteItemBeanReader {
		
	public static final void read(RouletteItemBean bean, DataInputStream input) throws IOException{
		// When the flag is false, no PlayerItem is created and setItem is never called.
		if(input.readBoolean()){
			PlayerItem item = new PlayerItem();
			PlayerItemReader.read(item, input);
			bean.setItem(item);
		}
		bean.setPosition(input.readInt());
		bean.setIndex(input.readInt());
		bean.setPaySumAbleGot(input.readInt());
		bean.setGoodItem(input.readBoolean());
	}
}
