/*
 * Value key pairing one button with one list: equals and hashCode both use the two references, and
 * null is allowed for either.
 */
package com.brinefen.component.selection;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;

/**
 * Identifies the "get more" button of one list by button and list.
 */
public class GetMore {
    private ButtonComponent button;
    private ListComponent list;

    public GetMore(ButtonComponent button, ListComponent list) {
        this.button = button;
        this.list = list;
    }

    public int hashCode() {
        // Each null side counts as 0, and the button hash is multiplied by 31 so that swapped hash
        // values do not collide.
        return (button == null ? 0 : button.hashCode()) * 31 + (list == null ? 0 : list.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        GetMore other = (GetMore) obj;
        return (button == null ? other.button == null : button.equals(other.button))
                && (list == null ? other.list == null : list.equals(other.list));
    }

    public ButtonComponent getButton() {
        return button;
    }

}
