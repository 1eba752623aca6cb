/*
 * Decodes a CityBeAttInfoBean: several flag-guarded strings for the attacked player, city, fief,
 * nation and acting player, mixed with int and long values. Two sex booleans come last. The fields
 * are consumed strictly in the order shown.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CityBeAttInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CityBeAttInfoBeanReader {
    public static final void read(CityBeAttInfoBean obj, DataInputStream in) throws IOException {
        if(in.readBoolean()) {
            // The attacked player's level is read as an optional UTF string, while playerLv
            // further down is read as a 4-byte int.
            obj.setBeAttPlayerLv(in.readUTF());
        }
        if(in.readBoolean()) {
            obj.setBeAttPlayerName(in.readUTF());
        }
        obj.setCityCoord(in.readInt());
        if(in.readBoolean()) {
            obj.setCityName(in.readUTF());
        }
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
        obj.setTime(in.readLong());
        // The two trailing booleans are plain values, first the attacked player's sex and then the
        // acting player's sex, with no strings after them.
        obj.setBeAttPlayerSex(in.readBoolean());
        obj.setSex(in.readBoolean());
        
    }
}
