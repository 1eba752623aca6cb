/*
 * Value object naming one tab of a tab component by parent and index; equals and hashCode both use
 * these two fields, treating two null parents as equal, so a Tab can serve as a hash key.
 */
package com.brinefen.component.selection;

import com.brinefen.component.TabComponent;

public class Tab {
    private TabComponent parent;
    private int index;

    public Tab(TabComponent parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    public int hashCode() {
        // Same formula as Row: index 2 with a null parent gives 33 * 31 = 1023.
        return (index + 31) * 31 + (parent == null ? 0 : parent.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Tab other = (Tab) obj;
        if (index != other.index)
            return false;
        if (parent == null) {
            if (other.parent != null)
                return false;
        } else if (!parent.equals(other.parent))
            return false;
        return true;
    }

    public TabComponent getParent() {
        return parent;
    }

    public int getIndex() {
        return index;
    }

}
