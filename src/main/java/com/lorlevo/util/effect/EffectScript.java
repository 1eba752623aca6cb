/*
 * Plays a chain of DynamicEffects one after another after a random delay, then repeats the chain
 * after a new delay once the last effect ends. The data is split on "+" into a "min,max" delay and
 * a "|"-separated list of effect strings. The constructor draws the first delay and starts the
 * first effect. run() counts down the delay and then drives the current effect. paint() draws that
 * effect only while the delay counter sits at its target, passing its position through the
 * DynamicEffectPlayer.
 */
package com.lorlevo.util.effect;

import com.bralavio.animation.AnimationGroupData;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class EffectScript 
{
    private final static int TIME   = 0;
    private final static int DATA   = 1;

    private static String effectRegex = "|";
    private static String paramRegex = "+";
    private static String timeRegex = ",";

    private DynamicEffect[] effects;
    private Timer timer;
    /**
     * Position in effects of the effect currently run and painted.
     */
    private int index;
    
    private DynamicEffectPlayer player;
    
    public EffectScript(String data,DynamicEffectPlayer player,AnimationGroupData group,Hashtable images)
    {
        String[] params = TextUtil.split(data,paramRegex);
        for(int i=0;i<params.length;i++)
        {
            switch(i)
            {
                case TIME:
                {
                    String[] times = TextUtil.split(params[i],timeRegex);
                    this.timer = new Timer(Integer.parseInt(times[0]),Integer.parseInt(times[1]));
                    this.timer.newTime();
                }
                break;
                case DATA:
                {
                    String[] datas = TextUtil.split(params[i],effectRegex);
                    this.effects = new DynamicEffect[datas.length];
                    for(int j=0;j<this.effects.length;j++)
                    {
                        this.effects[j] = new DynamicEffect(datas[j],group,images);
                    }
                    // Starting effect 0 here lets run() drive it as soon as the first delay ends.
                    this.effects[0].start();
                }
                break;
            }
        }
        
        this.player = player;
    }
    
    public void loadResources(Hashtable images)
    {
        for(int i=0;i<this.effects.length;i++)
        {
            this.effects[i].loadResources(images);
        }
    }
    
    public void paint(Graphics g)
    {
        // True only once the delay count has reached its target, so nothing is drawn during the
        // pause before the chain or before each repeat.
        if(this.timer.isTimeCountDone())
        {
            int X = this.player.getX(this.effects[this.index].getX());
            int Y = this.player.getY(this.effects[this.index].getY());
           
            this.effects[this.index].paint(g,X,Y);
        }
    }

    /**
     * The current effect only advances once the delay timer reports done; the first effect is
     * started when the script is built.
     */
    public void run()
    {
        if(this.timer.timeCount())
        {
            boolean flag = this.effects[this.index].run();
            if(flag&&this.index == this.effects.length-1)
            {
                // After the last effect finishes, the chain wraps to the first effect and draws a
                // fresh delay, so it restarts after a new pause.
                this.index = 0;
                this.effects[this.index].start();
                this.timer.newTime();
            }
            else if(flag)
            {
                this.index ++;
                this.effects[this.index].start();
            }
        }
    }
}
