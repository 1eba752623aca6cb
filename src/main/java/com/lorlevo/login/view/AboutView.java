/*
 * Supplies the title and body text of an about screen to the inherited TextView layout, reading
 * both from the current language's login properties before the superclass init runs.
 */
package com.lorlevo.login.view;

import com.lorlevo.GameMIDlet;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class AboutView extends TextView {
	private String title;
	private String des;

	protected void init(UI ui, Hashtable images, int xExtent, int yExtent) {
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"login.properties", "utf-8");
			title = properties.getProperties("关于.标题");
			des = properties.getProperties("关于.内容");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Called after the lookup, so any use of getTitle or getContent inside it sees the loaded
		// values; if the file fails to load, both stay null and init still proceeds.
		super.init(ui, images, xExtent, yExtent);
	}
	
	protected String getTitle() {
		return title;
	}

	protected String getContent() {
		return des;
	}
}
