/*
 * Places each component at a reference point on its parent's bounds plus a stored offset. Four
 * hash tables keyed by component hold what add reads: a type choosing the parent reference point,
 * x and y offsets, and an anchor choosing which point of the component the offset locates. getX
 * and getY add the reference point to the offset corrected for the anchor, and setX and setY
 * invert that. add must run first for a component, because the other methods unbox its table
 * entries and throw NullPointerException on a missing one.
 */
package com.brinefen.layout;

import com.brinefen.component.Component;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

public class ShiftLayout implements Layout {
    /**
     * The low four bits hold the horizontal choice (1, 2, 3) and the next four the vertical one
     * (16, 32, 48), so one value can combine both, e.g. RIGHT | BOTTOM = 34.
     */
    public final static int LEFT = 1;
    public final static int RIGHT = 2;
    public final static int H_CENTER = 3;
    public final static int TOP = 1 << 4;
    public final static int BOTTOM = 1 << 5;
    public final static int V_CENTER = 3 << 4;
    private Hashtable x = new Hashtable();
    private Hashtable y = new Hashtable();
    private Hashtable type = new Hashtable();
    private Hashtable anchor = new Hashtable();

    /**
     * Horizontal reference from type's low bits: the parent's left edge, right edge or middle, and
     * 0 for any other value. E.g. a parent at x 10 with width 100 gives 60 for H_CENTER.
     */
    private int getOrgX(Component component) {
        int tempType = ((Integer) type.get(component)).intValue();
        switch (tempType & 15) {
            case LEFT:
                return component.getParent().getX();
            case RIGHT:
                return component.getParent().getX() + component.getParent().getWidth();
            case H_CENTER:
                return component.getParent().getX() + component.getParent().getWidth() / 2;
        }
        return 0;
    }

    private int getOrgY(Component component) {
        int tempType = ((Integer) type.get(component)).intValue();
        switch (tempType & (15 << 4)) {
            case TOP:
                return component.getParent().getY();
            case BOTTOM:
                return component.getParent().getY() + component.getParent().getHeight();
            case V_CENTER:
                return component.getParent().getY() + component.getParent().getHeight() / 2;
        }
        return 0;
    }

    /**
     * Turns the stored x, which locates the anchored point, into the offset of the left edge: with
     * a RIGHT anchor a stored 50 and width 20 give 30.
     */
    private int getShiftX(Component component) {
        int tempType = ((Integer) anchor.get(component)).intValue();
        switch (tempType & 15) {
            case LEFT:
                return ((Integer) x.get(component)).intValue();
            case RIGHT:
                return ((Integer) x.get(component)).intValue() - component.getWidth();
            case H_CENTER:
                return ((Integer) x.get(component)).intValue() - component.getWidth() / 2;
        }
        return 0;
    }

    private int getShiftY(Component component) {
        int tempType = ((Integer) anchor.get(component)).intValue();
        switch (tempType & (15 << 4)) {
            case TOP:
                return ((Integer) y.get(component)).intValue();
            case BOTTOM:
                return ((Integer) y.get(component)).intValue() - component.getHeight();
            case V_CENTER:
                return ((Integer) y.get(component)).intValue() - component.getHeight() / 2;
        }
        return 0;
    }

    /**
     * Inverse of getShiftX: takes a left-edge offset and stores it in anchor terms; an anchor with
     * no horizontal bits leaves the stored x unchanged.
     */
    public void setShiftX(Component component, int x) {
        int tempType = ((Integer) anchor.get(component)).intValue();
        switch (tempType & 15) {
            case LEFT:
                this.x.put(component, new Integer(x));
                break;
            case RIGHT:
                this.x.put(component, new Integer(x + component.getWidth()));
                break;
            case H_CENTER:
                this.x.put(component, new Integer(x + component.getWidth() / 2));
                break;
        }
    }

    public void setShiftY(Component component, int y) {
        int tempType = ((Integer) anchor.get(component)).intValue();
        switch (tempType & (15 << 4)) {
            case TOP:
                this.y.put(component, new Integer(y));
                break;
            case BOTTOM:
                this.y.put(component, new Integer(y + component.getHeight()));
                break;
            case V_CENTER:
                this.y.put(component, new Integer(y + component.getHeight() / 2));
                break;
        }
    }

    public int getX(Component component) {
        return getOrgX(component) + getShiftX(component);
    }

    public int getY(Component component) {
        return getOrgY(component) + getShiftY(component);
    }

    /**
     * Reads four shorts in a fixed order (type, x, y, anchor), so the stream must be written in
     * the same order.
     */
    public void add(DataInputStream dis, Component component) throws IOException {
        type.put(component, new Integer(dis.readShort()));
        x.put(component, new Integer(dis.readShort()));
        y.put(component, new Integer(dis.readShort()));
        anchor.put(component, new Integer(dis.readShort()));
    }

    /**
     * Scales only the stored offset, not the parent reference; the product is truncated toward
     * zero, e.g. 15 * 0.5 stores 7.
     */
    public void scaleX(Component component, double rate) {
        x.put(component, new Integer((int) (((Integer) x.get(component)).intValue() * rate)));
    }

    public void scaleY(Component component, double rate) {
        y.put(component, new Integer((int) (((Integer) y.get(component)).intValue() * rate)));
    }

    /**
     * Subtracting the parent reference makes getX return x afterwards, provided the anchor has a
     * horizontal choice.
     */
    public void setX(Component component, int x) {
        setShiftX(component, x - getOrgX(component));
    }

    public void setY(Component component, int y) {
        setShiftY(component, y - getOrgY(component));
    }
}
