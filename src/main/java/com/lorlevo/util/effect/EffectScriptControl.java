/*
 * Runs and paints several EffectScripts side by side, one per line of the data split on CRLF. The
 * first line is skipped, and each remaining line becomes a script that shares the same player,
 * animation group and image table.
 */
package com.lorlevo.util.effect;

import com.bralavio.animation.AnimationGroupData;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class EffectScriptControl 
{
    private EffectScript[] scripts;
    
    public EffectScriptControl(String data,DynamicEffectPlayer player,AnimationGroupData group,Hashtable images)
    {
        String[] temp = TextUtil.split(data, "\r\n");
        // There is one script fewer than lines because the first line is not a script.
        this.scripts = new EffectScript[temp.length-1];
        for(int i=0;i<this.scripts.length;i++)
        {
            this.scripts[i] = new EffectScript(temp[i+1],player,group,images);
        }
    }
    
    public void loadResources(Hashtable images)
    {
        for(int i=0;i<this.scripts.length;i++)
        {
            this.scripts[i].loadResources(images);
        }
    }
    
    public void paint(Graphics g)
    {
        for(int i=0;i<this.scripts.length;i++)
        {
            this.scripts[i].paint(g);
        }
    }
    
    public void run()
    {
        for(int i=0;i<this.scripts.length;i++)
        {
            this.scripts[i].run();
        }
    }
}
