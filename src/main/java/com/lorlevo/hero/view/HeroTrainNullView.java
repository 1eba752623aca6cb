/*
 * Shows the "hero_train_null.bin" layout with a tab bar and a close button, and acts as its own
 * tab model. init loads the tab names from ui-hero.properties; getTabNum and getTabText read them
 * from that array. A touch on a tab hands the field, the parent and the tab index to
 * HeroViewManager to switch views, and a touch on the close button removes this view from its
 * parent.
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

public class HeroTrainNullView extends DefaultView implements TabModel
{
    /**
     * Tab index that getSelectedIndex always reports, marking this tab as current.
     */
    public static final int TAB_INDEX = 2;  // 将领标签下标
    
    private final String LABEL_TAB = "标签";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private String[] tabNames;
    private FiefDataBean field;
    
    public HeroTrainNullView(FiefDataBean field)
    {
        super("hero_train_null.bin");
        this.field = field;
    }
    
    protected void touchAction(Object obj)
	{
		if (obj instanceof ButtonComponent)
		{
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE))
			{   
				getParent().removeView(this);
			}
		}
		else if (obj instanceof Tab)
		{
			Tab tab = (Tab) obj;
			// The field is passed along so the view that is switched to keeps the same fief data.
			HeroViewManager.getInstance().switchHerosView(field, getParent(), this, tab.getIndex());
		}
	}

	protected void init(UI ui, Hashtable images, int width, int height)
	{			
		// 将领标签
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);

		try
		{
			// The properties are only needed here, so they are kept in a local variable rather
			// than a field.
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties", "utf-8");
			tabNames = TextUtil.split(properties.getProperties("将领列表.标签"), ",");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}		
	}
	
    public int getTabNum(TabComponent tabCom)
    {
        return tabNames.length;
    }

    public int getSelectedIndex(TabComponent tabCom)
    {
        return TAB_INDEX;
    }

    public boolean isPaintByDefault()
    {
        return true;
    }

    /**
     * Left empty; tab text comes from getTabText.
     */
    public void paintTabContent(TabComponent tabCom, Graphics g, int tabIndex, int x, int y, int w, int h)
    {
    }
    public String getTabText(TabComponent textCom, int tabIndex)
    {
        return tabNames[tabIndex];
    }
}
