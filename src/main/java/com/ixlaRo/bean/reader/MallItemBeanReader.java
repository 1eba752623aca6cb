/*
 * Decodes a MallItemBean: copper, optional equipment and item ids, id, mall type, sort and gold.
 * Two optional, length-prefixed KeyValueBean arrays follow, first for required items and then for
 * required equipment. KeyValueBeanReader reads each array element from the same stream.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MallItemBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** MallItemBean 解析对象 */
public class MallItemBeanReader  {

	/**
	 * Returns the next 4-byte count and throws IOException when it is negative, so corrupt data is
	 * not read as an empty array. Both arrays below use it.
	 */
	private static int readLength(DataInputStream input) throws IOException {
		int length = input.readInt();
		if(length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

	public static final void read(MallItemBean bean, DataInputStream input) throws IOException{
		bean.setCopper(input.readInt());
		if(input.readBoolean()) {
			bean.setEquipId(input.readUTF());
		}
		bean.setId(input.readInt());
		if(input.readBoolean()) {
			bean.setItemId(input.readUTF());
		}
		bean.setMallType(input.readInt());
		bean.setSort(input.readInt());
		bean.setGold(input.readInt());
		if(input.readBoolean()) {
			int needItems_length = readLength(input);
			List<KeyValueBean> needItems_list = new ArrayList<KeyValueBean>();
			for(int needItems_index=0;needItems_index<needItems_length;needItems_index++) {
				// A false element flag leaves a null slot; for example, count 2 with flags false,
				// true gives [null, bean].
				KeyValueBean needItems_item = null;
				if(input.readBoolean()) {
					needItems_item = new KeyValueBean();
					KeyValueBeanReader.read(needItems_item, input);
				}
				needItems_list.add(needItems_item);
			}
			bean.setNeedItems(needItems_list.toArray(new KeyValueBean[needItems_list.size()]));
		}
		// needEquips starts only after needItems has been fully read, because both share one
		// stream position.
		if(input.readBoolean()) {
			int needEquips_length = readLength(input);
			List<KeyValueBean> needEquips_list = new ArrayList<KeyValueBean>();
			for(int needEquips_index=0;needEquips_index<needEquips_length;needEquips_index++) {
				KeyValueBean needEquips_item = null;
				if(input.readBoolean()) {
					needEquips_item = new KeyValueBean();
					KeyValueBeanReader.read(needEquips_item, input);
				}
				needEquips_list.add(needEquips_item);
			}
			bean.setNeedEquips(needEquips_list.toArray(new KeyValueBean[needEquips_list.size()]));
		}
		
	}

}
