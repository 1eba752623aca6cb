/*
 * Value object naming one row of a list component by its parent and index, and carrying x and y
 * coordinates. Equality and the hash use only parent and index, so two Rows for the same row at
 * different positions are equal and match as hash keys.
 */
package com.brinefen.component.selection;

import com.brinefen.component.ListComponent;

public class Row {
    private ListComponent parent;
    private int index;
    private int x;
    private int y;

    public Row(ListComponent parent, int index, int x, int y) {
        this.parent = parent;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public int hashCode() {
        // A null parent adds 0, matching equals, where two null parents count as equal; e.g. index
        // 0 with a null parent gives 31 * 31 = 961.
        return (index + 31) * 31 + (parent == null ? 0 : parent.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Row other = (Row) obj;
        if (index != other.index)
            return false;
        if (parent == null) {
            if (other.parent != null)
                return false;
        } else if (!parent.equals(other.parent))
            return false;
        return true;
    }

    public int getIndex() {
        return index;
    }

    public ListComponent getParent() {
        return parent;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

}
