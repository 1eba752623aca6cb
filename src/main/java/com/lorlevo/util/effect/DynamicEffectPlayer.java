/*
 * Maps an effect's own x and y to the screen coordinates its animation is painted at.
 */
package com.lorlevo.util.effect;

public interface DynamicEffectPlayer 
{
    public int getX(int x);
    public int getY(int y);
}
