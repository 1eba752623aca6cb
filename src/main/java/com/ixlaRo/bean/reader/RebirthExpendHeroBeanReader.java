/*
 * Reads a RebirthExpendHeroBean as two four-byte ints, count followed by hero count, with no
 * flags.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.RebirthExpendHeroBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RebirthExpendHeroBeanReader {

	public static final void read(RebirthExpendHeroBean bean,DataInputStream dis)throws IOException{
		
		bean.setCount(dis.readInt());
		bean.setHeroCount(dis.readInt());
	}
}
