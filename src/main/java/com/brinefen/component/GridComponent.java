/*
 * Shows a paged grid of equal cells and lets the user swipe between pages and tap a cell; one
 * shared cell component is painted at every position. A model supplies the page count, the
 * selected row and column, and each cell's content. Dragging moves the shown page by shiftX or
 * shiftY, and on release the grid decides whether to turn the page and whether the tap selects a
 * cell. updateComponent then halves the leftover shift each frame. page is the page shown;
 * selectPage is the page where the last tap completed.
 */
package com.brinefen.component;

import com.brinefen.component.model.GridModel;
import com.brinefen.component.selection.Grid;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class GridComponent extends Component {

    private GridModel model;
    private Animation cursor;
    private Component grid;
    private Component gridFocused;
    private int page;
    private int row;
    private int column;
    private int rowBlank;
    private int columnBlank;
    /**
     * The current drag offset in pixels. A nonzero value makes paintComponent also draw the
     * neighbour page.
     */
    private int shiftX;
    private int shiftY;
    private int startX;
    private int startY;
    private int sticky;
    private int startShiftX;
    private int startShiftY;
    private boolean pressed;
    private int trans = 0;
    private Object obj;
    private int dragTimesCount;
    private int selectPage;

    public GridComponent() {
        sticky = 10;
    }

    public void setModel(GridModel model) {
        this.model = model;
    }

    public int getPage() {
        return selectPage;
    }
    
    public int getFocusPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
        this.selectPage = page;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    /**
     * Cells plus the gaps between them: three columns 40 wide with gaps of 5 give 130.
     */
    public int getWidth() {
        return column * grid.getWidth() + (column - 1) * columnBlank;
    }

    public int getHeight() {
        return row * grid.getHeight() + (row - 1) * rowBlank;
    }

    public int getRowBlank() {
        return rowBlank;
    }

    public int getColumnBlank() {
        return columnBlank;
    }

    public int getGridWidth() {
        return grid.getWidth();
    }

    public int getGridHeight() {
        return grid.getHeight();
    }

    /**
     * A cell is flagged as selected only on selectPage, and only at the model's selected row and
     * column.
     */
    private void paintPage(Graphics g, int page, int x, int y, boolean onFocused) {
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < column; j++) {
                int tempX = x + (columnBlank + grid.getWidth()) * j;
                int tempY = y + (rowBlank + grid.getHeight()) * i;
                grid.paint(g, tempX, tempY);
                if (model != null) {
                    model.paintContent(this, g, page, i, j, (page == selectPage) && (i == model.getSelectedRow(this)) && (j == model.getSelectedColumn(this)), tempX, tempY, grid.getWidth(), grid.getHeight());
                }
            }
        }
    }

    public void reset() {
        page = 0;
    }

    /**
     * A positive shift (dragging right) leads to the previous page and a negative one to the next.
     * Page 2 with shiftX -30 gives page 3.
     */
    private int getNextPage(int gridX, int gridY) {
        int tempX = gridX != 0 ? gridX / Math.abs(gridX) : 0;
        int tempY = gridY != 0 ? gridY / Math.abs(gridY) : 0;
        return page - tempX - tempY;
    }

    /**
     * Page 0 always counts as existing, even without a model; higher pages need the model's
     * maximum page to exceed them.
     */
    private boolean hasNextPage(int nextPage) {
        return nextPage >= 0 && ((model != null && nextPage < model.getMaxPage(this)) || (nextPage < 1));
    }

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        // Pages are clipped to the grid box so the neighbour slides in from the edge. The cursor
        // is drawn after the clip is restored.
        g.clipRect(x, y, getWidth(), getHeight());
        if (shiftX == 0 && shiftY == 0) {
            paintPage(g, page, x, y, onFocused);
        } else {
            int tempX = shiftX != 0 ? shiftX / Math.abs(shiftX) : 0;
            int tempY = shiftY != 0 ? shiftY / Math.abs(shiftY) : 0;
            int nextPage = getNextPage(shiftX, shiftY);
            paintPage(g, page, x + shiftX, y + shiftY, onFocused);
            if (hasNextPage(nextPage)) {
                // The neighbour page sits one grid width plus two column gaps away, on the side
                // opposite the drag. With width 200, a gap of 4 and shiftX -30, it is drawn at x +
                // 178.
                paintPage(g, nextPage, x + shiftX - tempX * (getWidth() + columnBlank * 2), y + shiftY - tempY * (getHeight() + rowBlank * 2), onFocused);
            }
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
        if (cursor != null && onFocused && (model != null)) {
            cursor.paint(g, (model.getSelectedColumn(this)) * (grid.getWidth() + columnBlank) + x + grid.getWidth(), model.getSelectedRow(this) * (grid.getHeight() + rowBlank) + y + grid.getHeight(), trans);
        }
    }

    protected void updateComponent() {
        if (cursor != null && cursor.play()) {
            cursor.reset();
        }
        // Once released, the shift halves each frame, truncating toward zero: 70 becomes 35, 17,
        // 8, 4, 2, 1 and then 0.
        if (!pressed) {
            if ((shiftX != 0) || (shiftY != 0)) {
                shiftX /= 2;
                shiftY /= 2;
            }
        }
    }

    /**
     * Stream order is the cell component, an optional focused cell, an optional cursor animation
     * id, then the row count, column count, row gap and column gap.
     */
    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images, PixelFontBuffer buffer) throws IOException {
        grid = ComponentFactory.createComponent(dis, data, images, buffer);
        if (dis.readBoolean()) {
            gridFocused = ComponentFactory.createComponent(dis, data, images, buffer);
        }
        if (dis.readBoolean()) {
            cursor = new Animation(dis.readShort(), data, images);
        }
        row = dis.readShort();
        column = dis.readShort();
        rowBlank = dis.readShort();
        columnBlank = dis.readShort();
    }

    /**
     * Uses the unshifted layout of the displayed page. The Grid result carries the page, row,
     * column and the touch offset inside the cell. A point on a cell edge or in a gap hits
     * nothing.
     */
    protected Object getTouchOnComponent(int orgX, int orgY, int x, int y) {
        int tempWidth = grid.getWidth();
        int tempHeight = grid.getHeight();
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < column; j++) {
                int tempX = getX() + (columnBlank + tempWidth) * j;
                int tempY = getY() + (rowBlank + tempHeight) * i;
                if (Math.abs(tempWidth / 2 + tempX - (x - orgX)) < tempWidth / 2) {
                    if (Math.abs(tempHeight / 2 + tempY - (y - orgY)) < tempHeight / 2) {
                        return new Grid(this, page, i, j, x - orgX - tempX, y - orgY - tempY);
                    }
                }
            }
        }
        return null;
    }

    /**
     * A press counts only strictly inside the grid box. Storing the current shift means a drag
     * adds to any shift that is still easing. The touched cell is kept for the tap check on
     * release.
     */
    public void pointerPressed(int orgX, int orgY, int x, int y) {
        int tempX = x - orgX;
        int tempY = y - orgY;
        if (Math.abs(getX() + (getWidth()) / 2 - tempX) < getWidth() / 2) {
            if (Math.abs(getY() + (getHeight()) / 2 - tempY) < getHeight() / 2) {
                pressed = true;
                startX = tempX;
                startY = tempY;
                startShiftX = shiftX;
                startShiftY = shiftY;
                dragTimesCount = 0;

                obj = getTouchOnComponent(orgX, orgY, x, y);
            }
        }
    }

    public void pointerDragged(boolean horizontal, int orgX, int orgY, int x, int y) {
        if (pressed) {
            int tempX = x - orgX;
            int tempY = y - orgY;
            if (Math.abs(getX() + (getWidth()) / 2 - tempX) < getWidth() / 2) {
                if (Math.abs(getY() + (getHeight()) / 2 - tempY) < getHeight() / 2) {
                    if (horizontal) {
                        shiftX = startShiftX + (tempX - startX);
                    } else {
                        shiftY = startShiftY + (tempY - startY);
                    }
                    // Past half the grid size, with no page in that direction, the shift is held
                    // at half. For width 200, shiftX -130 becomes -200 / 2 = -100.
                    if (Math.abs(shiftX) > getWidth() / 2 || Math.abs(shiftY) > getHeight() / 2) {
                        if (!hasNextPage(getNextPage(shiftX, shiftY))) {
                            if (horizontal) {
                                shiftX = shiftX / Math.abs(shiftX) * getWidth() / 2;
                            } else {
                                shiftY = shiftY / Math.abs(shiftY) * getHeight() / 2;
                            }
                        }
                    }
                }
            }
            // Counts every drag while pressed, even outside the box, and serves as the divisor for
            // the drag speed.
            dragTimesCount++;
        }
    }

    public void pointerReleased(int orgX, int orgY, int x, int y) {
        if (pressed) {
            int tempX = x - orgX;
            int tempY = y - orgY;
            int dragSpeed;
            if (dragTimesCount == 0) {
                dragSpeed = 0;
            } else {
                dragSpeed = (Math.abs(tempX - startX) + Math.abs(tempY - startY)) / dragTimesCount;
            }
            int nextPage = getNextPage(shiftX, shiftY);
            if (hasNextPage(nextPage)) {
                // The page turns when the shift passed three fifths of the grid size, or when the
                // average pixels per drag event exceeded sticky.
                if (Math.abs(shiftX) > (getWidth()*3)/5 || Math.abs(shiftY) > (getHeight()*3)/5 || dragSpeed > sticky) {
                    page = nextPage;
                    if (shiftX != 0) {
                        // The shift is made relative to the new page so nothing jumps. Width 200
                        // and shiftX -130 become page + 1 with shiftX 70, which then eases to 0.
                        shiftX = -(shiftX / Math.abs(shiftX)) * (getWidth() - Math.abs(shiftX));
                    } else if (shiftY != 0) {
                        shiftY = -(shiftY / Math.abs(shiftY)) * (getHeight() - Math.abs(shiftY));
                    }
                }
            }
            // The released cell is looked up on the possibly new page. A release after a page turn
            // therefore never matches the pressed cell and selects nothing.
            Object temp = getTouchOnComponent(orgX, orgY, x, y);
            if (temp != null && (temp instanceof Grid) && obj != null && (obj instanceof Grid)) {
                Grid pressedGrid = (Grid) obj;
                Grid releasedGrid = ((Grid) temp);
                if (pressedGrid.getPage() == releasedGrid.getPage() && pressedGrid.getRow() == releasedGrid.getRow() && pressedGrid.getColumn() == releasedGrid.getColumn()) {
                    selectPage = page;
                    obj = null;
                }
            }
        }
        pressed = false;
    }

    public void setWidth(int width) {
        // Inverse of getWidth: 130 wide with three columns and gaps of 5 gives cells of 40, and
        // any remainder is dropped.
        int tempWidth = (width - (column - 1) * columnBlank) / column;
        grid.setWidth(tempWidth);
    }

    public void setHeight(int height) {
        int tempHeight = (height - (row - 1) * rowBlank) / row;
        grid.setHeight(tempHeight);
    }
}
