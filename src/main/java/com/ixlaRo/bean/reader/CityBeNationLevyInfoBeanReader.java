/*
 * Reads a CityBeNationLevyInfoBean: an optional city name, copper and food ints, an optional
 * office, a level int, an optional player name and a sex boolean.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CityBeNationLevyInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CityBeNationLevyInfoBeanReader {
    public static final void read(CityBeNationLevyInfoBean obj, DataInputStream in) throws IOException {
        if(in.readBoolean()) {
            obj.setCityName(in.readUTF());
        }
        obj.setCopper(in.readInt());
        obj.setFood(in.readInt());
        if(in.readBoolean()) {
            obj.setOffice(in.readUTF());
        }
        obj.setPlayerLv(in.readInt());
        if(in.readBoolean()) {
            obj.setPlayerName(in.readUTF());
        }
        // The final boolean is a value and not a presence flag. It is always read, even if the
        // player name flag was false.
        obj.setPlayerSex(in.readBoolean());
        
    }
}
