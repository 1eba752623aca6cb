/*
 * Supplies tab count, selected index and each tab's text, paints one tab's content area, and
 * answers through isPaintByDefault, which takes no component.
 */
package com.brinefen.component.model;

import com.brinefen.component.TabComponent;

import javax.microedition.lcdui.Graphics;

public interface TabModel {
    void paintTabContent(TabComponent tab, Graphics g, int tabIndex, int x, int y, int width, int height);

    int getSelectedIndex(TabComponent tab);

    int getTabNum(TabComponent tab);

    String getTabText(TabComponent tab, int tabIndex);

    boolean isPaintByDefault();
}
