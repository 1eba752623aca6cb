/*
 * Value key for one grid cell: equality and hashing use the parent, page, row and column, and
 * either both objects have a null parent or their parents are equal.
 */
package com.brinefen.component.selection;

import com.brinefen.component.GridComponent;

/**
 * Identifies one grid cell by parent, page, row and column; x and y (the point inside the cell)
 * play no part in equality.
 */
public class Grid {
    private GridComponent parent;
    private int page;
    private int row;
    private int column;
    /**
     * The point inside the cell; it only has getters and is ignored by equals and hashCode, so two
     * clicks in the same cell compare equal.
     */
    private int x;
    private int y;

    public Grid(GridComponent parent, int page, int row, int column, int x, int y) {
        this.parent = parent;
        this.page = page;
        this.row = row;
        this.column = column;
        this.x = x;
        this.y = y;
    }

    public int hashCode() {
        // Folds page, row and column with factor 31, then adds the parent hash (0 for null); page
        // 0, row 1, column 2 gives 33*31+2 = 1025 plus the parent hash.
        return ((page * 31 + row) * 31 + column) * 31 + (parent == null ? 0 : parent.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        Grid other = (Grid) obj;
        if (page != other.page || row != other.row || column != other.column)
            return false;
        return parent == null ? other.parent == null : parent.equals(other.parent);
    }

    public GridComponent getParent() {
        return parent;
    }

    public int getPage() {
        return page;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

}
