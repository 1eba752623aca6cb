/*
 * Fills a ResourceDrop from a big-endian stream in a fixed order: an optional description, an
 * optional nested DropResult decoded by DropResultReader, then the level and type ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DropResult;
import com.common.valueObject.ResourceDrop;

import java.io.DataInputStream;
import java.io.IOException;

public class ResourceDropReader {
		
	public static final void read(ResourceDrop bean, DataInputStream input) throws IOException{
		if(input.readBoolean()){
			bean.setDesc(input.readUTF());
		}
		// A present drop is decoded inline, so its bytes sit between the description and the
		// level.
		if(input.readBoolean()){
			DropResult drop = new DropResult();
			DropResultReader.read(drop, input);
			bean.setDrop(drop);
		}
		bean.setLevel(input.readInt());
		bean.setType(input.readInt());
	}
}
