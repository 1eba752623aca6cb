/*
 * Reads a BakCityEffectBean as two consecutive 4-byte ints, the effect type and then the effect
 * value.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BakCityEffectBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BakCityEffectBeanReader {
    public static final void read(BakCityEffectBean obj, DataInputStream in) throws IOException {
        obj.setEffectType(in.readInt());
        obj.setEffectValue(in.readInt());
        
    }
}
