/*
 * Fills a CityBePillageInfoBean with flag-guarded city, fief, nation and player names, with the
 * city type and player level read as ints in between.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CityBePillageInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CityBePillageInfoBeanReader {
    public static final void read(CityBePillageInfoBean obj, DataInputStream in) throws IOException {
        if(in.readBoolean()) {
            obj.setCityName(in.readUTF());
        }
        // The city type int sits between the city name and fief name blocks, so it is read right
        // after the first flag and its optional string.
        obj.setCityType(in.readInt());
        if(in.readBoolean()) {
            obj.setFiefName(in.readUTF());
        }
        if(in.readBoolean()) {
            obj.setNationName(in.readUTF());
        }
        obj.setPlayerLv(in.readInt());
        if(in.readBoolean()) {
            obj.setPlayerName(in.readUTF());
        }
        
    }
}
