/*
 * Builds a component tree from a data stream: animation group data comes first, then
 * ComponentFactory reads the root component, and a ComponentFinder walk indexes every component
 * that has a label. Components can then be looked up by label.
 */
package com.brinefen.component;

import com.brinefen.component.model.ComponentFinder;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class UI {
    private AnimationGroupData data;
    private Component root;

    /**
     * With repeated labels, the component visited last by find wins.
     */
    private Hashtable labelComs = new Hashtable();

    public UI(DataInputStream dis, Hashtable images, PixelFontBuffer buffer) throws IOException {
        data = new AnimationGroupData(dis);
        root = ComponentFactory.createComponent(dis, data, images,buffer);
        root.find(new ComponentFinder() {
            public void check(Component com) {
                if (com.getLabel() != null) {
                    labelComs.put(com.getLabel(), com);
                }
            }
        });
    }

    public UI(String url, Hashtable images, PixelFontBuffer buffer) throws IOException {
        // getResourceAsStream returns null for a missing resource, and reading from that stream
        // throws NullPointerException.
        this(new DataInputStream(openResource(url)), images,buffer);
    }

    /**
     * Caches the Class lookup made by openResource.
     */
    static Class uiClass;

    private static InputStream openResource(String url) {
        Class c = uiClass;
        if (c == null) {
            try {
                c = Class.forName("com.brinefen.component.UI");
            } catch (ClassNotFoundException e) {
                String message = e.getMessage();
                throw new NoClassDefFoundError(message);
            }
            uiClass = c;
        }
        // A path beginning with '/' is absolute; otherwise it resolves against this class's
        // package.
        return c.getResourceAsStream(url);
    }

    public Component getComponent(String label) {
        // Returns null for an unknown label.
        return (Component) labelComs.get(label);
    }

    public Component getRoot() {
        return root;
    }

    public String[] getImageList() {
        return data.getImageList();
    }
}
