/*
 * Reads a BufferBean as two 8-byte longs, the end time and total time, followed by a 4-byte type
 * id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BufferBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BufferBeanReader {
    public static final void read(BufferBean obj, DataInputStream in) throws IOException {
        obj.setEndTime(in.readLong());
        obj.setTotalTime(in.readLong());
        obj.setTypeId(in.readInt());
        
    }
}
