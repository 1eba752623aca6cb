/*
 * Abstract base for the function views that share a tab bar. init makes this object the tab
 * component's model when that component exists, loads the tab names from a language properties
 * file, and then calls the subclass's toInit. touchAction opens a different tab's view through
 * FuncViewManager when another tab is touched, and passes every other touch to toTouchAction. Each
 * subclass reports its own tab with getTabIndex, which also decides the selected tab.
 */
package com.lorlevo.func.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.Component;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class FuncView extends DefaultView implements TabModel {
	
	private String[] tabNames;
	private String LABEL_TAB = "标签";
	
	public FuncView(String uiFile) {
		super(uiFile);
	}
	
	protected abstract void toTouchAction(Object obj);
	
	protected abstract void toInit(UI ui, Hashtable images, int width, int height);
	
	/**
	 * This method is final so that subclasses cannot bypass tab switching; they handle only
	 * non-tab touches.
	 */
	protected final void touchAction(Object obj) {
		if (obj instanceof Tab) {
			Tab tab = (Tab) obj;
			// Touching the tab that is already open does nothing.
			if (tab.getIndex() != getTabIndex())	// 如果打开的不是当前Tab页面。
				FuncViewManager.getInstance().open(tab.getIndex(), getParent(), this);
		} else {
			toTouchAction(obj);
		}
	}
	
	protected final void init(UI ui, Hashtable images, int width, int height) {
		
		Component c = ui.getComponent(LABEL_TAB);
		if (c instanceof TabComponent) { 
			((TabComponent) c).setModel(this);
		}
		
		try {
			Properties prop = Properties.create(GameMIDlet.getLanguagePath() + "ui_quest.properties", "UTF-8");
			// The key's value is split on commas, so "a,b,c" gives three tabs.
			this.tabNames = TextUtil.split(prop.getProperties("ui_activity.标签"), ",");
			
			// Players below level 10 see only the first tab; for example, a level 9 player with
			// three names gets one.
			if (tabNames != null && Player.getInstance().getBean().getLevel() < 10) {
				tabNames = new String[] {tabNames[0]};
			}
			
		} catch (IOException e) {
			// On failure tabNames stays null, so getTabNum returns 0 and getTabText returns "".
			e.printStackTrace();
		}
		
		// toInit runs even when loading the tab names failed.
		toInit(ui, images, width, height);
	}
	
	public int getTabNum(TabComponent com) {
		return tabNames!=null? tabNames.length: 0;
	}

	public int getSelectedIndex(TabComponent com) {
		return getTabIndex();
	}

	public boolean isPaintByDefault() {
		// The tab bar uses its default painting, which is why paintTabContent draws nothing.
		return true;
	}

	public void paintTabContent(TabComponent com, Graphics g, int index, int x,
			int y, int width, int height) {
	}

	public String getTabText(TabComponent com, int tabIndex) {
		// An index beyond the loaded names gives empty text.
		return tabNames!=null && tabIndex < tabNames.length? tabNames[tabIndex]: "";
	}
	
	protected abstract int getTabIndex();
}
