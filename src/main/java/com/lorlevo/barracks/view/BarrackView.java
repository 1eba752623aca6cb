/*
 * Abstract base for barracks building screens. After the BuildingView setup it loads the barracks
 * UI text table into uiProperties for subclasses; if loading throws IOException, uiProperties
 * stays null.
 */
package com.lorlevo.barracks.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.view.BuildingView;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public abstract class BarrackView extends BuildingView {

	protected Properties uiProperties;
	
	public BarrackView(String uiFile, FunctionBuilding building) {
		super(uiFile, building);
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		
		try {
			uiProperties = Properties.create(GameMIDlet.getLanguagePath() + "ui_barracks.properties", "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
