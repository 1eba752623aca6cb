/*
 * Defines logical key values as distinct single-bit flags, with NONE as zero, so several keys can
 * be combined and tested in one int bitmask.
 */
package com.framework.key;

/**
 * <p>Title: j2me测试工程</p>
 * <p>Description:逻辑键值</p>
 *
 */

public interface LogicKey {
    int NONE=0;
    int NUM0=1;
    int NUM1=1<<1;
    int NUM2=1<<2;
    int NUM3=1<<3;
    int NUM4=1<<4;
    int NUM5=1<<5;
    int NUM6=1<<6;
    int NUM7=1<<7;
    int NUM8=1<<8;
    int NUM9=1<<9;
    int UP=1<<10;
    int DOWN=1<<11;
    int LEFT=1<<12;
    int RIGHT=1<<13;
    int FIRE=1<<14;
    int LEFT_SOFT=1<<15;
    int RIGHT_SOFT=1<<16;
    int STAR=1<<17;
    int POUND=1<<18;
    
}
