/*
 * Reads a DepartItemBean: an optional item name, then two 4-byte ints, the maximum and then the
 * minimum.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DepartItemBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DepartItemBeanReader {
    public static final void read(DepartItemBean obj, DataInputStream in) throws IOException {
        if(in.readBoolean()) {
            obj.setItem(in.readUTF());
        }
        obj.setItemMax(in.readInt());
        obj.setItemMin(in.readInt());
        
    }
}
