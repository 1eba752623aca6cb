/*
 * Decodes a FiefDataBean: city name and type, three optional nested beans for effect, fief info
 * and resource, the extFief boolean, then six optional arrays of buffers, buildings, heroes, two
 * troop lists and produce infos. Each nested object or element is passed to its own reader, which
 * consumes its bytes from the same stream, so a misread anywhere shifts every later field. All six
 * arrays share one layout, decoded through readLength and a per-element presence flag, and null
 * elements keep their positions.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BakCityEffectBean;
import com.common.valueObject.BakFiefResourceBean;
import com.common.valueObject.BufferBean;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerTroop;
import com.common.valueObject.ProduceInfoBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FiefDataBeanReader {
	public static final void read(FiefDataBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setCityName(dis.readUTF());
		}
		bean.setCityType(dis.readInt());
		// Each nested bean is created only when its flag is true; otherwise the setter is skipped
		// and the field keeps whatever value the bean already held.
		if (dis.readBoolean()) {
			BakCityEffectBean effect = new BakCityEffectBean();
			BakCityEffectBeanReader.read(effect, dis);
			bean.setEffect(effect);
		}
		if (dis.readBoolean()) {
			FiefInfoBean fief = new FiefInfoBean();
			FiefInfoBeanReader.read(fief, dis);
			bean.setFief(fief);
		}
		if (dis.readBoolean()) {
			BakFiefResourceBean resource = new BakFiefResourceBean();
			BakFiefResourceBeanReader.read(resource, dis);
			bean.setFiefResource(resource);
		}
		// A bare boolean with no presence flag before it, unlike the optional fields around it.
		bean.setExtFief(dis.readBoolean());
		// Array layout: flag, non-negative count, then per element a flag followed by the
		// element's bytes when true; true, 2, true, false yields one buffer followed by null.
		if (dis.readBoolean()) {
			int bufferCount = readLength(dis);
			List<BufferBean> buffers = new ArrayList<BufferBean>();
			for (int i = 0; i < bufferCount; ++i) {
				BufferBean buffer = null;
				if (dis.readBoolean()) {
					buffer = new BufferBean();
					BufferBeanReader.read(buffer, dis);
				}
				buffers.add(buffer);
			}
			bean.setBuffers(buffers.toArray(new BufferBean[buffers.size()]));
		}
		if (dis.readBoolean()) {
			int buildingCount = readLength(dis);
			List<BuildingBean> buildings = new ArrayList<BuildingBean>();
			for (int i = 0; i < buildingCount; ++i) {
				BuildingBean building = null;
				if (dis.readBoolean()) {
					building = new BuildingBean();
					BuildingBeanReader.read(building, dis);
				}
				buildings.add(building);
			}
			bean.setBuildings(buildings.toArray(new BuildingBean[buildings.size()]));
		}
		if (dis.readBoolean()) {
			int heroCount = readLength(dis);
			List<HeroBean> heros = new ArrayList<HeroBean>();
			for (int i = 0; i < heroCount; ++i) {
				HeroBean hero = null;
				if (dis.readBoolean()) {
					hero = new HeroBean();
					HeroBeanReader.read(hero, dis);
				}
				heros.add(hero);
			}
			bean.setHeros(heros.toArray(new HeroBean[heros.size()]));
		}
		if (dis.readBoolean()) {
			// This list holds PlayerTroop elements read by PlayerTroopReader and is stored through
			// setInjureTroops; the next list has the same element type and goes to
			// setPlayerTroops.
			int trainningTroopCount = readLength(dis);
			List<PlayerTroop> trainningTroops = new ArrayList<PlayerTroop>();
			for (int i = 0; i < trainningTroopCount; ++i) {
				PlayerTroop trainningTroop = null;
				if (dis.readBoolean()) {
					trainningTroop = new PlayerTroop();
					PlayerTroopReader.read(trainningTroop, dis);
				}
				trainningTroops.add(trainningTroop);
			}
			bean.setInjureTroops(trainningTroops.toArray(new PlayerTroop[trainningTroops.size()]));
		}
		if (dis.readBoolean()) {
			int playerTroopCount = readLength(dis);
			List<PlayerTroop> playerTroops = new ArrayList<PlayerTroop>();
			for (int i = 0; i < playerTroopCount; ++i) {
				PlayerTroop playerTroop = null;
				if (dis.readBoolean()) {
					playerTroop = new PlayerTroop();
					PlayerTroopReader.read(playerTroop, dis);
				}
				playerTroops.add(playerTroop);
			}
			bean.setPlayerTroops(playerTroops.toArray(new PlayerTroop[playerTroops.size()]));
		}
		if (dis.readBoolean()) {
			int produceInfoCount = readLength(dis);
			List<ProduceInfoBean> produceInfos = new ArrayList<ProduceInfoBean>();
			for (int i = 0; i < produceInfoCount; ++i) {
				ProduceInfoBean produceInfo = null;
				if (dis.readBoolean()) {
					produceInfo = new ProduceInfoBean();
					ProduceInfoBeanReader.read(produceInfo, dis);
				}
				produceInfos.add(produceInfo);
			}
			bean.setProduceInfos(produceInfos.toArray(new ProduceInfoBean[produceInfos.size()]));
		}
	}

	/**
	 * Rejects a negative count with IOException before any list is built; zero is allowed and
	 * gives an empty array.
	 */
	private static int readLength(DataInputStream dis) throws IOException {
		int length = dis.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}
}
