/*
 * Fills a BuildingBean with a long finish time followed by six ints: level, position, status,
 * type, x and y.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BuildingBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BuildingBeanReader {
    public static final void read(BuildingBean obj, DataInputStream in) throws IOException {
        obj.setFinishTime(in.readLong());
        obj.setLevel(in.readInt());
        obj.setPosition(in.readInt());
        obj.setStatus(in.readInt());
        obj.setType(in.readInt());
        // The x and y coordinates are read last, x before y.
        obj.setX(in.readInt());
        obj.setY(in.readInt());
        
    }
}
