/*
 * Lazily created singleton that loads the legion language properties once and turns numeric titles
 * into text by key lookup.
 */
package com.lorlevo.legion.object;

import com.lorlevo.GameMIDlet;
import com.util.properties.Properties;

import java.io.IOException;

public class LegionTextInfo {
	
	private Properties language;
	
	private static LegionTextInfo instance;
	
	private LegionTextInfo() {
		try {
			language = Properties.create(GameMIDlet.getLanguagePath()+"language_legion.properties","utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static LegionTextInfo getInstance(){
		if(instance == null){
			instance = new LegionTextInfo();
		}
		return instance;
	}
	
	public String getLegionTitle(int title){
		// Builds a key such as "军团.3.职位" for title 3; the nation variant uses the "国家." prefix.
		return language.getProperties(new StringBuffer("军团.").append(title).append(".职位").toString());
	}
	
	public String getNationTitle(int title){
		return language.getProperties(new StringBuffer("国家.").append(title).append(".职位").toString());
	}

}
