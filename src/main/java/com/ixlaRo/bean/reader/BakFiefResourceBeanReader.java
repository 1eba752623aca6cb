/*
 * Reads a BakFiefResourceBean as two 4-byte ints, hourly copper followed by hourly food.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BakFiefResourceBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BakFiefResourceBeanReader {
    public static final void read(BakFiefResourceBean obj, DataInputStream in) throws IOException {
        obj.setHourCopper(in.readInt());
        obj.setHourFood(in.readInt());
        
    }
}
