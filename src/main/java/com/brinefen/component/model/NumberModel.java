/*
 * Supplies the string value a number component shows.
 */
package com.brinefen.component.model;

import com.brinefen.component.NumberComponent;

public interface NumberModel {
    String getValue(NumberComponent number);
}
