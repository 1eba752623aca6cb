/*
 * Supplies the string a text component shows.
 */
package com.brinefen.component.model;

import com.brinefen.component.TextComponent;

public interface TextModel {
    String getText(TextComponent text);
}
