/*
 * Reads an AwardItemBean: a 4-byte count, then an item name guarded by a boolean presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.AwardItemBean;

import java.io.DataInputStream;
import java.io.IOException;

public class AwardItemBeanReader {
    public static final void read(AwardItemBean obj, DataInputStream in) throws IOException {
        obj.setCount(in.readInt());
        if(in.readBoolean()) {
            obj.setItemName(in.readUTF());
        }
        
    }
}
