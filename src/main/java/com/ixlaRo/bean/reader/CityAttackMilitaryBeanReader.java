/*
 * Fills a CityAttackMilitaryBean with an optional coord and player name, each flag-guarded, then
 * an always-present long time.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CityAttackMilitaryBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CityAttackMilitaryBeanReader {
    public static final void read(CityAttackMilitaryBean obj, DataInputStream in) throws IOException {
        if(in.readBoolean()) {
            obj.setCoord(in.readUTF());
        }
        if(in.readBoolean()) {
            obj.setPlayerName(in.readUTF());
        }
        // The time is read whether or not either string was present.
        obj.setTime(in.readLong());
        
    }
}
