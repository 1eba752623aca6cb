/*
 * Fills a WineExpendHeroBean from a binary stream by reading count and then hero count as two
 * ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.WineExpendHeroBean;

import java.io.DataInputStream;
import java.io.IOException;

public class WineExpendHeroBeanReader {
	public static final void read(WineExpendHeroBean bean,
			DataInputStream input) throws IOException {
		bean.setCount(input.readInt());
		bean.setHeroCount(input.readInt());
	}
}
