/*
 * Reads a BuildingDataBean as eight consecutive 4-byte ints, with no optional fields, so it always
 * consumes 32 bytes.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BuildingDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BuildingDataBeanReader {
    public static final void read(BuildingDataBean obj, DataInputStream in) throws IOException {
        // cd, copper, effect number, effect type, food, id, level and type must stay in this order
        // to match the stream.
        obj.setCd(in.readInt());
        obj.setCopper(in.readInt());
        obj.setEffectNumber(in.readInt());
        obj.setEffectType(in.readInt());
        obj.setFood(in.readInt());
        obj.setId(in.readInt());
        obj.setLevel(in.readInt());
        obj.setType(in.readInt());
        
    }
}
