/*
 * Adds to ComponentModel's painting a lookup of the text a button shows.
 */
package com.brinefen.component.model;

import com.brinefen.component.ButtonComponent;

public interface ButtonModel extends ComponentModel {
    String getButtonText(ButtonComponent button);
}
