/*
 * Shows one Animation with a transform byte read from the stream and reports its size for that
 * transform. updateComponent loops it: when play() returns true, the animation is reset and the
 * optional model is told. finishPlay and playReset count completed runs against a target set by
 * setPlayCount.
 */
package com.brinefen.component;

import com.brinefen.component.model.AnimationModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class AnimationComponent extends Component {
    private AnimationModel model;
    private Animation ani;
    private byte trans;
    private int playMark;
    private int playCount;

    public void setModel(AnimationModel model) {
        this.model = model;
    }

    public int getWidth() {
        // Both width and height depend on trans, so they come from the animation rather than from
        // stored fields.
        return ani.getAniWidth(trans);
    }

    public int getHeight() {
        return ani.getAniHeight(trans);
    }

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        ani.paint(g, x, y, trans);
    }

    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images,
            PixelFontBuffer buffer)
            throws IOException {
        // In the stream, the transform byte precedes the animation id.
        trans = dis.readByte();
        ani = new Animation(dis.readShort(), data, images);
    }

    protected void updateComponent() {
        // A true result from play() is treated as the end of a run, so the animation restarts and
        // loops indefinitely.
        if (ani.play()) {
            ani.reset();
            if(model != null)model.finish(this);
        }
    }
    
    public boolean finish(){
        return ani.play();
    }
    
    public void playReset(){
        playMark = 0;
        playCount = 0;
        ani.reset();
    }
    
    public void setPlayCount(int count){
        playCount = count;
    }
    
    /**
     * Each true play() counts one run. With playCount 2, this returns true only after the third
     * run (playMark 3 > 2); with 0, it returns true after the first run.
     */
    public boolean finishPlay(){
        if(ani.play()){
            playMark++;
            ani.reset();
        }
        return playMark > playCount;
    }
    
    public void reset(){
        ani.reset();
    }

    public void setWidth(int width) {

    }

    public void setHeight(int height) {

    }

    protected Object getTouchOnComponent(int orgX, int orgY, int x, int y) {
        return super.getTouchOnComponent(orgX, orgY, x, y);
    }
}
