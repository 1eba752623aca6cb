/*
 * Lazily created singleton that loads tech.properties from the language path once and looks up
 * tech texts by id. Each getter builds a key of the form tech.<id>.<field>; for id 7 getName reads
 * tech.7.name, getDescription tech.7.desc and getFunctionDes tech.7.shortdesc.
 */
package com.lorlevo.tech.object;

import com.lorlevo.GameMIDlet;
import com.util.properties.Properties;

import java.io.IOException;

public class TechInfo{
	
	private static TechInfo instance;
	
	private Properties properties;
	
	private TechInfo(){
		try {
			// If loading throws, only the stack trace is printed and properties stays null.
			properties = Properties.create((GameMIDlet.getLanguagePath() + "tech.properties"), "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static TechInfo getInstance(){
		if(instance == null){
			instance = new TechInfo();
		}
		return instance;
	}
	
	public String getName(int id){
		return properties.getProperties(new StringBuffer("tech").append(".").append(id).append(".").append("name").toString());
	}
	
	public String getDescription(int id){
		return properties.getProperties(new StringBuffer("tech").append(".").append(id).append(".").append("desc").toString());
	}
	
	public String getFunctionDes(int id){
		return properties.getProperties(new StringBuffer("tech").append(".").append(id).append(".").append("shortdesc").toString());
	}
}
