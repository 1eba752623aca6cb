/*
 * A component tree is built from a binary stream, then painted, updated, searched and hit-tested
 * recursively. A node's position lives in its parent's layout, not in the node itself, and
 * subclasses supply width and height. Every method that walks the children needs load to have
 * filled that array first. Painting draws a node before its children, while touch tests ask the
 * children in reverse order before the node.
 */
package com.brinefen.component;

import com.brinefen.component.model.ComponentFinder;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.layout.Layout;
import com.brinefen.layout.LayoutFactory;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class Component {

    private String label;
    private boolean visiable = true;
    private boolean onFocused;
    private Component parent;
    private Layout layout;
    private Component[] children;

    public String getLabel() {
        return label;
    }

    public Component getParent() {
        return parent;
    }

    /**
     * A root has no parent and always sits at 0; any other node gets its position from the
     * parent's layout.
     */
    public int getX() {
        return parent != null ? parent.layout.getX(this) : 0;
    }

    public int getY() {
        return parent != null ? parent.layout.getY(this) : 0;
    }

    public void setX(int x) {
        if (parent != null) {
            parent.layout.setX(this, x);
        }
    }

    public void setY(int y) {
        if (parent != null) {
            parent.layout.setY(this, y);
        }
    }

    public boolean isVisiable() {
        return visiable;
    }

    public void setVisiable(boolean visiable) {
        this.visiable = visiable;
    }

    /**
     * Scales every descendant by the same ratio. Growing from 100 to 150 gives a rate of 1.5, so a
     * 40-wide child becomes 60 and its layout x is scaled by 1.5. The rate uses getWidth after
     * setWidth, so it reflects any rounding the subclass did.
     */
    public void setAllWidth(int width) {
        int tempWidth = getWidth();
        setWidth(width);
        double rate = (double) getWidth() / tempWidth;
        for (int i = 0; i < children.length; i++) {
            children[i].setAllWidth((int) (children[i].getWidth() * rate));
            layout.scaleX(children[i], rate);
        }
    }

    public void setAllHeight(int height) {
        int tempHeight = getHeight();
        setHeight(height);
        double rate = (double) getHeight() / tempHeight;
        for (int i = 0; i < children.length; i++) {
            children[i].setAllHeight((int) (children[i].getHeight() * rate));
            layout.scaleY(children[i], rate);
        }
    }

    public abstract void setWidth(int width);

    public abstract void setHeight(int height);

    public abstract int getWidth();

    public abstract int getHeight();

    public void getFocused() {
        onFocused = true;
    }

    public void loseFocused() {
        onFocused = false;
    }

    public void paint(Graphics g, int x, int y) {
        paint(g, x, y, onFocused);
    }

    /**
     * The clip is restored after paintComponent, so a subclass that narrows it does not clip its
     * children. Children get the same offset and add their own layout position. A hidden node
     * skips its whole subtree.
     */
    private void paint(Graphics g, int x, int y, boolean onFocused) {
        if (visiable) {
            int tempX = g.getClipX();
            int tempY = g.getClipY();
            int tempWidth = g.getClipWidth();
            int tempHeight = g.getClipHeight();
            paintComponent(g, getX() + x, getY() + y, onFocused);
            g.setClip(tempX, tempY, tempWidth, tempHeight);
            for (int i = 0; i < children.length; i++) {
                children[i].paint(g, x, y);
            }
        }
    }

    public void update() {
        updateComponent();
        for (int i = 0; i < children.length; i++) {
            children[i].update();
        }
    }

    protected abstract void paintComponent(Graphics g, int x, int y, boolean onFocused);

    protected abstract void updateComponent();

    protected abstract void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images, PixelFontBuffer buffer) throws IOException;

    /**
     * The fields are read in a fixed order: a flag and an optional UTF label, then the layout,
     * then the subclass data, then a child count followed by that many child records. Each child
     * is handed to the layout together with the stream, so its placement data follows its record.
     */
    protected void load(DataInputStream dis, AnimationGroupData data, Hashtable images, PixelFontBuffer buffer) throws IOException {
        if (dis.readBoolean()) {
            label = dis.readUTF();
        }
        layout = LayoutFactory.createLayout(dis);
        loadComponetData(dis, data, images, buffer);
        children = new Component[dis.readInt()];
        for (int i = 0; i < children.length; i++) {
            children[i] = ComponentFactory.createComponent(dis, data, images, buffer);
            children[i].parent = this;
            layout.add(dis, children[i]);
        }
    }

    public void find(ComponentFinder finder) {
        finder.check(this);
        for (int i = 0; i < children.length; i++) {
            children[i].find(finder);
        }
    }

    //can only detect is on it's image range
    public final Object getTouchOn(int orgX, int orgY, int x, int y) {
        // Children are tried last to first, so the one painted on top wins. The node's own test
        // runs only when no child claims the point.
        if (visiable) {
            for (int i = 0; i < children.length; i++) {
                Object touchOn = children[children.length - 1 - i].getTouchOn(orgX, orgY, x, y);
                if (touchOn != null) {
                    return touchOn;
                }
            }
            return getTouchOnComponent(orgX, orgY, x, y);
        } else {
            return null;
        }
    }

    //every component need to override this to get touch with exactly effect
    //in current component axis
    protected Object getTouchOnComponent(int orgX, int orgY, int x, int y) {
        // A point hits only when it lies strictly within half the width and half the height of the
        // centre. With orgX 0, X 10 and width 20 the centre is 20, so x from 11 to 29 counts.
        int X = getX();
        int width = getWidth();
        int Y = getY();
        int height = getHeight();
        if (Math.abs(orgX + X + width / 2 - x) < width / 2) {
            if (Math.abs(orgY + Y + height / 2 - y) < height / 2) {
                return this;
            }
        }
        return null;
    }

    protected void paintComponentModel(Graphics g, Component com, int x, int y, boolean onFocused, ComponentModel model) {
        model.paintOnComponent(com, onFocused, g, x, y, getWidth(), getHeight());
    }

}
