/*
 * Positions components: each is registered by reading its placement data from a stream, after
 * which its x and y can be read, set or scaled by a factor.
 */
package com.brinefen.layout;

import com.brinefen.component.Component;

import java.io.DataInputStream;
import java.io.IOException;

public interface Layout {
    void add(DataInputStream dis, Component component) throws IOException;

    int getX(Component component);

    void setX(Component component, int x);

    int getY(Component component);

    void setY(Component component, int y);

    void scaleX(Component component, double rate);

    void scaleY(Component component, double rate);
}
