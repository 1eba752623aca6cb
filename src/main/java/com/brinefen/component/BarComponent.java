/*
 * Draws a horizontal or vertical bar of adjustable length from a head clip and a body clip. Index
 * 0 of head is the start cap, index 4 is the horizontal end cap, and index 6 is the vertical end
 * cap. body is tiled between the caps and centred across the bar. setWidth/setHeight store the
 * length only for the matching direction and precompute the tile count times, which paintComponent
 * relies on. An optional model paints over the bar's bounds afterwards.
 */
package com.brinefen.component;

import com.brinefen.component.model.ComponentModel;
import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BarComponent extends Component {
    private Clip head, body;
    private int length;
    private int direction;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int times; /* number of body tiles between head and tail */
    private ComponentModel model;

    public void setModel(ComponentModel model) {
        this.model = model;
    }

    public int getDirection() {
        return direction;
    }

    public int getHeadWidth() {
        return head.getWidth(0);
    }

    public int getHeadHeight() {
        return head.getHeight(0);
    }

    public int getWidth() {
        // The cross size always comes from the start cap: its height for horizontal bars and its
        // width for vertical ones.
        return direction == HORIZONTAL ? length : head.getWidth(0);
    }

    public int getHeight() {
        return direction == HORIZONTAL ? head.getHeight(0) : length;
    }

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        // A zero length draws nothing, and the model is skipped as well.
        if (length == 0) {
            return;
        }
        int tempX = g.getClipX();
        int tempY = g.getClipY();
        int tempWidth = g.getClipWidth();
        int tempHeight = g.getClipHeight();
        if (direction == HORIZONTAL) {
            g.clipRect(x, y, getWidth(), getHeight());
            head.paintClip(g, x, y, 0);
            if (length > head.getWidth(0)) {
                int bodyLength;

                // When the bar is too short for both caps, the end cap is dropped and the body
                // fills everything after the start cap.
                if (length < head.getWidth(0) + head.getWidth(4)) {
                    bodyLength = length - head.getWidth(0);
                } else {
                    bodyLength = length - head.getWidth(0) - head.getWidth(4);
                }
                // The clip is restored before clipping to the body strip; otherwise the body strip
                // would be intersected with the bar rectangle set above.
                g.setClip(tempX, tempY, tempWidth, tempHeight);
                // This centres the body across the bar. For example, a 12-tall head with an 8-tall
                // body gives an offset of 2.
                int bodyY = y + (head.getHeight(0) - body.getHeight(0)) / 2;
                g.clipRect(head.getWidth(0) + x, bodyY, bodyLength, getHeight());
                for (int i = 0; i < times; i++) {
                    body.paintClip(g, head.getWidth(0) + x + body.getWidth(0) * i, bodyY, 0);
                }
                // The end cap is drawn only when it fits completely, aligned to the far end under
                // the restored clip.
                if (length >= head.getWidth(0) + head.getWidth(4)) {
                    g.setClip(tempX, tempY, tempWidth, tempHeight);
                    head.paintClip(g, getWidth() + x - head.getWidth(4), y, 4);
                }
            }
        } else {
            g.clipRect(x, y, getWidth(), getHeight());
            head.paintClip(g, x, y, 0);
            if (length > head.getHeight(0)) {
                int bodyLength;
                if (length < head.getHeight(0) + head.getHeight(6)) {
                    bodyLength = length - head.getHeight(0);
                } else {
                    bodyLength = length - head.getHeight(0) - head.getHeight(6);
                }
                g.setClip(tempX, tempY, tempWidth, tempHeight);
                int bodyX = x + (head.getWidth(0) - body.getWidth(0)) / 2;
                g.clipRect(bodyX, head.getHeight(0) + y, getWidth(), bodyLength);
                for (int i = 0; i < times; i++) {
                    body.paintClip(g, bodyX, head.getHeight(0) + y + body.getHeight(0) * i, 0);
                }
            }
            if (length >= head.getHeight(0) + head.getHeight(6)) {
                g.setClip(tempX, tempY, tempWidth, tempHeight);
                head.paintClip(g, x, getHeight() + y - head.getHeight(6), 6);
            }
        }
        g.setClip(tempX, tempY, tempWidth, tempHeight);
        // The model paints after the clip is restored, so it can draw outside the bar rectangle.
        if (this.model != null) {
            model.paintOnComponent(this, onFocused, g, x, y, getWidth(), getHeight());
        }
    }

    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images,
            PixelFontBuffer buffer)
            throws IOException {
        // Read order is length, head id, body id, then the direction byte. The length is applied
        // only after the direction is known, because each setter ignores the other direction.
        int tempLength = dis.readShort();
        head = new Clip(dis.readShort(), data, images);
        body = new Clip(dis.readShort(), data, images);
        direction = dis.readByte();
        if (direction == HORIZONTAL) {
            setWidth(tempLength);
        } else {
            setHeight(tempLength);
        }
    }

    protected void updateComponent() {
    }

    public void setWidth(int width) {
        // For vertical bars, a width change is ignored.
        if (direction == HORIZONTAL) {
            length = width;
            if (length <= head.getWidth(0)) {
                times = 0;
            } else if (length < head.getWidth(0) + head.getWidth(4)) {
                int bodyLength = length - head.getWidth(0);
                // Ceiling division for a bar without room for the end cap. For example, length 15
                // with a 10-wide start cap and a 10-wide end cap leaves 5 of body, so 1 tile of
                // width 8.
                times = bodyLength % body.getWidth(0) == 0 ? bodyLength / body.getWidth(0) : bodyLength / body.getWidth(0) + 1;
            } else {
                int bodyLength = length - head.getWidth(0) - head.getWidth(4);
                // Example: length 50, caps of 10 each, body 8 gives a body length of 30, which is
                // 3 remainder 6, so 4 tiles; the clip trims the overhang.
                times = bodyLength % body.getWidth(0) == 0 ? bodyLength / body.getWidth(0) : bodyLength / body.getWidth(0) + 1;
            }
        }
    }

    public void setHeight(int height) {
        if (direction == VERTICAL) {
            length = height;
            if (length <= head.getHeight(0)) {
                times = 0;
            } else if (length < head.getHeight(0) + head.getHeight(6)) {
                int bodyLength = length - head.getHeight(0);
                times = bodyLength % body.getHeight(0) == 0 ? bodyLength / body.getHeight(0) : bodyLength / body.getHeight(0) + 1;
            } else {
                int bodyLength = length - head.getHeight(0) - head.getHeight(6);
                times = bodyLength % body.getHeight(0) == 0 ? bodyLength / body.getHeight(0) : bodyLength / body.getHeight(0) + 1;
            }
        }
    }
}
