/*
 * Supplies a list's row count and per-row heights, which may differ by index, and paints one row
 * into a rectangle with its focus state.
 */
package com.brinefen.component.model;

import com.brinefen.component.ListComponent;

import javax.microedition.lcdui.Graphics;

public interface ListModel {
    int getRowHeight(ListComponent list, int index);

    int getRowNum(ListComponent list);

    void paintListContent(ListComponent list, Graphics g, int index, boolean focus, int x, int y, int width, int height);
}
