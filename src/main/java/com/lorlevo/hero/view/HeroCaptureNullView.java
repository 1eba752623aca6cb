/*
 * A tab screen with no list content. It shows the same hero tab strip as the other hero views and
 * always marks tab 3 as selected. It either closes itself or asks HeroViewManager to switch to the
 * view for the pressed tab. init attaches this view as the tab model and reads the tab names from
 * the hero language properties.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.FiefDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroCaptureNullView extends DefaultView implements TabModel{
	private final String LABEL_TAB = "标签"; 				//标签
	private final String LABEL_BUTTON_CLOSE = "关闭"; 		//按钮 关闭
	
	private String[] tabNames;
	/**
	 * The fixed tab this view stands for; getSelectedIndex always returns it.
	 */
	public static final int TAB_INDEX = 3;
	private FiefDataBean field;
	
	public HeroCaptureNullView(FiefDataBean field){
		super("hero_capture_null.bin");
		this.field = field;
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent com = (ButtonComponent)obj;
			if(com.getLabel() != null && com.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		}else if(obj instanceof Tab){
			Tab tab = (Tab)obj;
			HeroViewManager.getInstance().switchHerosView(field,getParent(),this,tab.getIndex());
		}
	}

	protected void init(UI ui, Hashtable pool, int width, int height) {
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties", "utf-8");
			String str = properties.getProperties("将领列表.标签");
			// The names come from one comma-separated property, so a value with three commas
			// yields four tabs. Both getTabNum and getTabText read this array.
			tabNames = TextUtil.split(str, ",");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getTabNum(TabComponent tab) {
		return tabNames.length;
	}

	public int getSelectedIndex(TabComponent tab) {
		return TAB_INDEX;
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintTabContent(TabComponent tab, Graphics g, int index, int x, int y, int width, int height) {
	}

	public String getTabText(TabComponent tab, int index) {
		return tabNames[index];
	}
}
