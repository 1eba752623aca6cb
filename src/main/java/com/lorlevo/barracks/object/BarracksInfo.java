/*
 * Lazily created singleton that loads three UTF-8 property tables once, at construction, and
 * answers text lookups keyed by building type or troop id. If one load throws IOException, the
 * stack trace is printed and that table and any loaded after it stay null.
 */
package com.lorlevo.barracks.object;

import com.lorlevo.GameMIDlet;
import com.util.properties.Properties;

import java.io.IOException;

public class BarracksInfo {

	private static BarracksInfo instance;
	private Properties properties;
	private Properties language;
	private Properties server;
	
	private BarracksInfo() {
		try {
			properties = Properties.create(GameMIDlet.getPropertiesPath() + "properties_barracks.properties", "utf-8");
			language = Properties.create(GameMIDlet.getLanguagePath() + "language_barracks.properties", "utf-8");
			server = Properties.create(GameMIDlet.getLanguagePath() + "troop.properties", "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static BarracksInfo getInstance() {
		if (instance == null) {
			instance = new BarracksInfo();
		}
		return instance;
	}
	
	public String getBuildingTroop(int type) {
		return properties.getProperties("建筑类型." + type + ".建筑生产兵种ID");
	}
	
	public String getTroopName(int id) {
		// Ids of zero or below take the fallback entry from the language table; positive ids read
		// "troop.<id>.name" from the troop table.
		return id <= 0 ? language.getProperties("未配兵") : server.getProperties("troop." + id + ".name");
	}
	
	public String getTroopDesc(int id) {
		// Only -1 takes the fallback entry, and it is read from the main properties table; every
		// other id, including 0, reads "troop.<id>.desc" from the troop table.
		return id == -1 ? properties.getProperties("未配兵") : server.getProperties("troop." + id + ".desc");
	}
}
