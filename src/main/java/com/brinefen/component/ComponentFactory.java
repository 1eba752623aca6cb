/*
 * Reads a simple class name from the stream and resolves it inside com.brinefen.component. It
 * creates the class through its no-argument constructor and lets the new component load the rest
 * of its record. If the class is missing or cannot be instantiated, it prints the error and
 * returns null, leaving the stream just past the name.
 */
package com.brinefen.component;

import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

class ComponentFactory {

    static Component createComponent(DataInputStream dis, AnimationGroupData data, Hashtable images, PixelFontBuffer buffer) throws IOException {
        String className = new StringBuffer("com.brinefen.component.").append(dis.readUTF()).toString();
        try {
            Class temp = Class.forName(className);
            Component component = (Component) temp.newInstance();
            component.load(dis, data, images, buffer);
            return component;
        } catch (ClassNotFoundException ex) {
            System.out.println(new StringBuffer("class not found ").append(className).append(" at creating component").toString());
            ex.printStackTrace();
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
