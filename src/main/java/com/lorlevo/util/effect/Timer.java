/*
 * Counts ticks up to a random target drawn between two bounds. Each bound is scaled by 1000 and
 * then divided by FrameworkCanvas.rate, using integer division. newTime() must be called to set
 * the target and reset the count before timeCount() or isTimeCountDone() mean anything.
 */
package com.lorlevo.util.effect;

import com.framework.midlet.FrameworkCanvas;

import java.util.Random;

public class Timer 
{
    private int minTime;
    private int maxTime;
    
    private int timeCount;
    private int time;
    private Random ran = new Random();
    
    public Timer(int minTime,int maxTime)
    {
        this.minTime = minTime*1000/FrameworkCanvas.rate;
        this.maxTime = maxTime*1000/FrameworkCanvas.rate;
    }
    
    public int newTime()
    {
        this.timeCount = 0;
        
        // The unsigned shift makes the random value non-negative, so the target lies in [minTime,
        // maxTime]; bounds 20 and 30 give 20 plus a value from 0 to 10.
        this.time = this.minTime+((this.ran.nextInt())>>>1)%(this.maxTime+1-this.minTime);
        
        return this.time; 
    }
    
    
    public boolean isTimeCountDone()
    {
        return this.timeCount == this.time;
    }
    
    public boolean timeCount()
    {
        boolean done;
        
        if(this.timeCount < this.time)
        {
            this.timeCount ++;
            done = false;
        }
        else
        {
            done = true;
        }
        
        return done;
    }
}
