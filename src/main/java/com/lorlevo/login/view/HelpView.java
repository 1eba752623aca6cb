/*
 * Supplies the help screen's title and body, read from login.properties in the language folder, to
 * the TextView base class through getTitle and getContent. Both strings are loaded before
 * super.init runs and stay null if the file cannot be read.
 */
package com.lorlevo.login.view;

import com.lorlevo.GameMIDlet;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class HelpView extends TextView {
	
	private String title;
	
	private String des;
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "login.properties", "utf-8");
			title = properties.getProperties("帮助.标题");
			des = properties.getProperties("帮助.内容");
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.init(ui, images, width, height);
	}

	protected String getTitle() {
		return title;
	}
	
	protected String getContent() {
		return des;
	}

}
