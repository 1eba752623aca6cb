/*
 * Shows a single Clip drawn with a transform value read from the stream. Its size is the clip's
 * size under that transform and cannot be changed. After the clip is drawn, an optional model
 * paints over the same bounds.
 */
package com.brinefen.component;

import com.brinefen.component.model.ComponentModel;
import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ClipComponent extends Component {
    private Clip clip;
    private ComponentModel model;
    private int trans;

    public void setModel(ComponentModel model) {
        this.model = model;
    }

    public int getWidth() {
        // The size is taken under trans, so it matches what paintClip draws with that value.
        return clip.getWidth(trans);
    }

    public int getHeight() {
        return clip.getHeight(trans);
    }

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        clip.paintClip(g, x, y, trans);
        if(this.model != null){
            model.paintOnComponent(this, onFocused, g, x, y, getWidth(), getHeight());
        }
    }

    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images,
            PixelFontBuffer buffer)
            throws IOException {
        // In the stream, the transform byte comes before the clip id.
        trans = dis.readByte();
        clip = new Clip(dis.readShort(), data, images);
    }

    protected void updateComponent() {
        
    }

    /**
     * Resize calls are ignored because the size comes only from the clip.
     */
    public void setWidth(int width) {

    }

    public void setHeight(int height) {

    }
}
