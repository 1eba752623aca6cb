/*
 * Supplies a scroll bar's three measures: total length, displayed length and the current shift
 * offset.
 */
package com.brinefen.component.model;

import com.brinefen.component.ScrollBarComponent;

public interface ScrollBarModel {

    int getDisplayLength(ScrollBarComponent scrollBar);

    int getShift(ScrollBarComponent scrollBar);

    int getTotalLength(ScrollBarComponent scrollBar);
}
