/*
 * Decodes one AthleticPlayer entry: icon, level, nation id, player id, rank and win count as ints,
 * mixed with three optional names.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.AthleticPlayer;

import java.io.DataInputStream;
import java.io.IOException;

public class AthleticPlayerReader {
    public static final void read(AthleticPlayer obj, DataInputStream in) throws IOException {
        obj.setIcon(in.readInt());
        // A false flag means no string bytes follow, so the next read is directly the level int.
        // Swapping these steps would shift every later field.
        if(in.readBoolean()) {
            obj.setLegionName(in.readUTF());
        }
        obj.setLevel(in.readInt());
        obj.setNationId(in.readInt());
        if(in.readBoolean()) {
            obj.setNationName(in.readUTF());
        }
        obj.setPlayerId(in.readInt());
        if(in.readBoolean()) {
            obj.setPlayerName(in.readUTF());
        }
        obj.setRank(in.readInt());
        obj.setWinTimes(in.readInt());
        
    }
}
