/*
 * Holds the equipment screen's tab names, read once from the language's ui_equip.properties, and
 * opens the list view for a tab index. The single instance is created lazily; index starts at -1
 * and nothing in this class changes it.
 */
package com.lorlevo.equip.object;

import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.view.EquipAdvanceListView;
import com.lorlevo.equip.view.EquipDecomposeListView;
import com.lorlevo.equip.view.EquipStrengthenListView;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class EquipViewManager {
	public int index;
	private static EquipViewManager instance;
	private String[] tabNames;
	private EquipViewManager(){
		index = -1;
		try {
			Properties p = Properties.create(new StringBuffer()
					.append(GameMIDlet.getLanguagePath())
					.append("ui_equip.properties").toString(),"utf-8");
			tabNames = TextUtil.split(p.getProperties("ui_equip.标签"),",");
		} catch (IOException e) {
			// On a read failure the trace is printed and tabNames stays null.
			e.printStackTrace();
		}
	}
	public static EquipViewManager getInstance(){
		if(instance==null){
			instance = new EquipViewManager();
		}
		return instance;
	}
	/**
	 * 0 opens the strengthen list, 1 the decompose list with the current idle equips (null when
	 * there are none), 2 the advance list; any other index adds no view.
	 */
	public void open(ViewManager vManager,int index){
		switch(index){
		case 0:
			vManager.addView(new EquipStrengthenListView());
			break;
		case 1:
			vManager.addView(new EquipDecomposeListView(EquipManager.getInstance().getIdleEquips()));
			break;
		case 2:
			vManager.addView(new EquipAdvanceListView());
			break;
		}
	}
	public String[] getTabNames() {
		return tabNames;
	}
	public void setTabNames(String[] tabNames) {
		this.tabNames = tabNames;
	}
}
