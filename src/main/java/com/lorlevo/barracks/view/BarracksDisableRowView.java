/*
 * Row for a troop that cannot be recruited yet. It shows a tip built from a language template,
 * filled with the required building level and the building name taken from the troop's data.
 */
package com.lorlevo.barracks.view;

import com.common.valueObject.TroopDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.building.object.BuildingInfo;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class BarracksDisableRowView extends BarracksRowView {

	private TroopDataBean data;
	
	private final String LABEL_TEXT_TIP = "提示";
	
	public BarracksDisableRowView(int troopId) {
		super(troopId);
		// Null if the manager has no data for this id.
		data = BarracksTypeManager.getInstance().getTroopData(troopId);
	}

	protected String getUIFile() {
		return "barracks_disable_row.bin";
	}

	protected void init(UI ui, int width, int height) {
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui_barracks.properties", "utf-8");
			String temp = properties.getProperties("ui_barracks.无法招募兵种提示");
			// Fills both placeholders. Example: building level 3 replaces "${level}" with "3", and
			// "${building}" becomes the name of the required building type.
			temp = TextUtil.replace(temp, "${level}", String.valueOf(data.getBuildingLevel()));
			temp = TextUtil.replace(temp, "${building}", BuildingInfo.getInstance().getName(data.getBuildingType()));
			// A final copy is captured by the anonymous model. That model answers only the tip
			// label and returns null for any other component. If the properties file fails to
			// load, no model is set.
			final String s = temp;
			((TextComponent)ui.getComponent(LABEL_TEXT_TIP)).setModel(new TextModel() {
				public String getText(TextComponent text) {
					return text.getLabel().equals(LABEL_TEXT_TIP) ? s : null;
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
