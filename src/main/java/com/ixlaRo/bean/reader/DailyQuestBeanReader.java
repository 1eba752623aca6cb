/*
 * Reads a DailyQuestBean: five flag-guarded strings (award description, guide, quest description,
 * name, target), an int quest id between them and a closing finish boolean.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DailyQuestBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DailyQuestBeanReader {
    public static final void read(DailyQuestBean obj, DataInputStream in) throws IOException {
        if(in.readBoolean()) {
            obj.setAwardDesc(in.readUTF());
        }
        if(in.readBoolean()) {
            obj.setGuide(in.readUTF());
        }
        if(in.readBoolean()) {
            obj.setQuestDesc(in.readUTF());
        }
        obj.setQuestId(in.readInt());
        if(in.readBoolean()) {
            obj.setQuestName(in.readUTF());
        }
        if(in.readBoolean()) {
            obj.setTarget(in.readUTF());
        }
        // The finish boolean is always read as a value, after the last optional string block.
        obj.setIsfinish(in.readBoolean());
        
    }
}
