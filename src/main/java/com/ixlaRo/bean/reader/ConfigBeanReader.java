/*
 * Fills a ConfigBean with a 4-byte volume, then three one-byte booleans for background music,
 * battle effect and operate sound.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ConfigBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ConfigBeanReader {
    public static final void read(ConfigBean obj, DataInputStream in) throws IOException {
        obj.setVolume(in.readInt());
        obj.setBackgroudMusic(in.readBoolean());
        obj.setBattleEffect(in.readBoolean());
        obj.setOperateSound(in.readBoolean());
        
    }
}
