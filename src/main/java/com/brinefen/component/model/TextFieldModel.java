/*
 * Supplies the content string of a text field component.
 */
package com.brinefen.component.model;

import com.brinefen.component.TextFieldComponent;

public interface TextFieldModel {
    String getContent(TextFieldComponent textField);
}
