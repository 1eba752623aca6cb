/*
 * Fills an AchieveSuccessInfoBean from a DataInputStream in a fixed order: an int level, two
 * optional strings and a final boolean sex flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.AchieveSuccessInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class AchieveSuccessInfoBeanReader {
    public static final void read(AchieveSuccessInfoBean obj, DataInputStream in) throws IOException {
        obj.setPlayerLv(in.readInt());
        // Each optional string has a boolean presence flag in front of it. When the flag is false,
        // no string bytes follow and the setter is skipped.
        if(in.readBoolean()) {
            obj.setPlayerName(in.readUTF());
        }
        if(in.readBoolean()) {
            obj.setSuccessName(in.readUTF());
        }
        obj.setSex(in.readBoolean());
        
    }
}
