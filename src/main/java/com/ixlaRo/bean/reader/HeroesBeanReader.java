/*
 * Reads only an optional SimpleHeroBean array: a presence flag, a count, then per element a flag
 * followed by the bytes SimpleHeroBeanReader consumes when true.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.HeroesBean;
import com.common.valueObject.SimpleHeroBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HeroesBeanReader {
	public static final void read(HeroesBean bean, DataInputStream dis) throws IOException {
		// True, 2, false, true gives [null, hero]; a false outer flag leaves heroes unset.
		if (dis.readBoolean()) {
			int heroCount = readLength(dis);
			List<SimpleHeroBean> heroes = new ArrayList<SimpleHeroBean>();
			for (int i = 0; i < heroCount; ++i) {
				SimpleHeroBean hero = null;
				if (dis.readBoolean()) {
					hero = new SimpleHeroBean();
					SimpleHeroBeanReader.read(hero, dis);
				}
				heroes.add(hero);
			}
			bean.setHeroes(heroes.toArray(new SimpleHeroBean[heroes.size()]));
		}
	}

	/**
	 * A negative count raises IOException; zero gives an empty array.
	 */
	private static int readLength(DataInputStream dis) throws IOException {
		int length = dis.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}
}
