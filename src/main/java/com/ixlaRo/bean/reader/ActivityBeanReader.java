/*
 * Populates an ActivityBean by reading its fields in a fixed order. The stream carries no field
 * tags, so any reordering would misalign every later read.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ActivityBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ActivityBeanReader {
    public static final void read(ActivityBean obj, DataInputStream in) throws IOException {
        if(in.readBoolean()) {
            obj.setAwardDesc(in.readUTF());
        }
        // When this flag is false, setDesc is not called and the bean keeps whatever desc it
        // already held.
        if(in.readBoolean()) {
            obj.setDesc(in.readUTF());
        }
        // The end time is an 8-byte long, unlike the 4-byte ints for icon, id and sort that
        // follow.
        obj.setEndTime(in.readLong());
        obj.setIcon(in.readInt());
        obj.setId(in.readInt());
        if(in.readBoolean()) {
            obj.setName(in.readUTF());
        }
        obj.setSort(in.readInt());
        obj.setFinish(in.readBoolean());
        
    }
}
