/*
 * Moves one animation in a straight line from a start point to an end point over a random number
 * of ticks. Its settings come from an underscore-separated string: start "x,y", end "x,y", timer
 * bounds "min,max", animation name and loop flag. start() must be called before run(). It draws a
 * duration from the Timer and divides the distance by it to get a step per tick. Each run() then
 * plays the animation and adds the step until the Timer has counted out that duration. paint()
 * draws at coordinates the caller supplies, so the caller maps getX()/getY() to the screen.
 */
package com.lorlevo.util.effect;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class DynamicEffect 
{
    /**
     * Field positions within the underscore-separated data. Fields after the loop flag are
     * ignored, and missing trailing fields leave their members at default values, so a string
     * without a loop field gives loop false.
     */
    private final static int START_POSITION = 0;
    private final static int END_POSITION = 1;
    private final static int TIME           = 2;
    private final static int ANIMATION      = 3;
    private final static int LOOP           = 4;
    
    private static String paramRegex    = "_";
    private static String positionRegex = ",";
    private static String timeRegex     = ",";
    private static String trueFlag      = "true";

    private double x,xSpeed;
    private double y,ySpeed;
    
    private int trans;
    
    private double startX,startY,endX,endY;
    private Timer timer;
    
    private Animation ani;
    
    private boolean loop;

    public DynamicEffect(String data,AnimationGroupData group,Hashtable images)
    {
        this.trans = 0;
        
        String[] params = TextUtil.split(data,paramRegex);
        for(int i=0;i<params.length;i++)
        {
            switch(i)
            {
                case START_POSITION:
                {
                    String[] positions = TextUtil.split(params[i],positionRegex);
                    this.startX = Double.parseDouble(positions[0]);
                    this.startY = Double.parseDouble(positions[1]);
                } 
                break;
                case END_POSITION:
                {
                    String[] positions = TextUtil.split(params[i],positionRegex);
                    this.endX = Double.parseDouble(positions[0]);
                    this.endY = Double.parseDouble(positions[1]);
                }
                break;
                case TIME:
                {
                    String[] times = TextUtil.split(params[i],timeRegex);
                    // The bounds are passed to Timer unscaled; Timer converts them into ticks with
                    // FrameworkCanvas.rate.
                    this.timer = new Timer(Integer.parseInt(times[0]),Integer.parseInt(times[1]));
                }
                break;
                case ANIMATION:
                    this.ani = new Animation(group.getAnimationIndex(params[i]),group,images);
                    break;
                    
                case LOOP:
                    // Any text other than exactly trueFlag turns looping off.
                    this.loop = trueFlag.equals(params[i]);
                    break;
            }
        }
    }

    public void loadResources(Hashtable images)
    {
        for(int i=0;i<this.ani.getImageList().length;i++)
        {
            // Each image is keyed by its bare animation image name and loaded from the game's PNG
            // directory.
            images.put(this.ani.getImageList()[i],Load.getInstance().
            getImage(GameMIDlet.getPngPath() + this.ani.getImageList()[i]));
        }
    }

    public void start()
    {
        int time = this.timer.newTime();
        this.x = this.startX;
        this.y = this.startY;
        // The step per tick brings the position to the end after exactly time ticks: from (0,0) to
        // (100,50) over 50 ticks gives steps of 2 and 1.
        this.xSpeed = (this.endX - this.startX) / time;
        this.ySpeed = (this.endY - this.startY) / time;
    }

    public int getX()
    {
        // The cast truncates toward zero, so 2.9 is reported as 2.
        return (int) x;
    }
    
    public int getY()
    {
        return (int) y;
    }
    
    public void paint(Graphics g,int X,int Y)
    {
        this.ani.paint(g,X,Y,this.trans);
    }
    
    
    /**
     * Returns true once the Timer's count is done. With a duration of 3, the first three calls
     * move the effect and the fourth returns true without moving it.
     */
    public boolean run()
    {
        boolean finished;
        
        if(this.timer.timeCount())
        {
            finished = true;    
        }
        else
        {
            // animation 
           if(this.ani.play())
           {
               // When play() reports true and loop is set, the animation is reset; otherwise it
               // stays as play() left it.
               if(loop)
                   this.ani.reset();
           }    
            this.x += xSpeed;
            this.y += ySpeed;

            finished = false;
        }
        return finished;
    }
}
