/*
 * Fills an AttackCityBean with the city and nation ids, an optional player name and report url, a
 * long time and an int type.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.AttackCityBean;

import java.io.DataInputStream;
import java.io.IOException;

public class AttackCityBeanReader {
    public static final void read(AttackCityBean obj, DataInputStream in) throws IOException {
        obj.setCityId(in.readInt());
        obj.setNationId(in.readInt());
        if(in.readBoolean()) {
            obj.setPlayerName(in.readUTF());
        }
        if(in.readBoolean()) {
            obj.setReportUrl(in.readUTF());
        }
        // The time is an 8-byte long, read before the 4-byte type int.
        obj.setTime(in.readLong());
        obj.setType(in.readInt());
        
    }
}
