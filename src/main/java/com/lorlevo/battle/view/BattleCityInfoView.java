/*
 * Shows the battle_city_info.bin layout, with no setup in init and no response to touches.
 */
package com.lorlevo.battle.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class BattleCityInfoView extends DefaultView {

	public BattleCityInfoView() {
		super("battle_city_info.bin");
	}

	protected void touchAction(Object obj) {
		
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		
	}
}
