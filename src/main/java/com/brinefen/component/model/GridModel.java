/*
 * Supplies a grid's page count and selected row and column, and draws one page's content, given
 * the page, start index, current index and whether another row follows.
 */
package com.brinefen.component.model;

import com.brinefen.component.GridComponent;

import javax.microedition.lcdui.Graphics;

public interface GridModel {

    void paintContent(GridComponent grid, Graphics g, int currentPage, int startIndex, int index, boolean haveNextRow, int x, int y, int width, int height);

    int getMaxPage(GridComponent grid);

    int getSelectedRow(GridComponent grid);

    int getSelectedColumn(GridComponent grid);
}
