/*
 * Draws a component into the given rectangle on a Graphics, told whether it has focus.
 */
package com.brinefen.component.model;

import com.brinefen.component.Component;

import javax.microedition.lcdui.Graphics;

public interface ComponentModel {
    void paintOnComponent(Component component, boolean focus, Graphics g, int x, int y, int width, int height);
}
