/*
 * Reports, for a given check box component, whether it is selected.
 */
package com.brinefen.component.model;

import com.brinefen.component.CheckBoxComponent;

public interface CheckBoxModel {
    boolean isSelect(CheckBoxComponent checkBox);
}
