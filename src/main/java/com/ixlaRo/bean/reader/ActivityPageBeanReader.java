/*
 * Reads an ActivityPageBean from the stream: optional content, then the int id and sort, then
 * optional title and url.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ActivityPageBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ActivityPageBeanReader {
    public static final void read(ActivityPageBean obj, DataInputStream in) throws IOException {
        // Each flag decides whether a modified-UTF-8 string, prefixed by its 2-byte length,
        // follows; false leaves that field untouched.
        if(in.readBoolean()) {
            obj.setContent(in.readUTF());
        }
        obj.setId(in.readInt());
        obj.setSort(in.readInt());
        if(in.readBoolean()) {
            obj.setTitle(in.readUTF());
        }
        if(in.readBoolean()) {
            obj.setUrl(in.readUTF());
        }
        
    }
}
