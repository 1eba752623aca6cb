/*
 * Reads a CityNationBean as four ints (city id, nation id, x, y) followed by a capital boolean.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CityNationBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CityNationBeanReader {
    public static final void read(CityNationBean obj, DataInputStream in) throws IOException {
        obj.setCityId(in.readInt());
        obj.setNationId(in.readInt());
        obj.setX(in.readInt());
        obj.setY(in.readInt());
        // The capital flag is a one-byte value, where any nonzero byte reads as true.
        obj.setCapital(in.readBoolean());
        
    }
}
