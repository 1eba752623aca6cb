/*
 * Reads a BattleNpcFieldBean, which holds just one optional SimpleFieldBean decoded by
 * SimpleFieldBeanReader.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BattleNpcFieldBean;
import com.common.valueObject.SimpleFieldBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BattleNpcFieldBeanReader {
    public static final void read(BattleNpcFieldBean obj, DataInputStream in) throws IOException {
        // A false flag leaves the field unset and consumes only this one byte.
        if(in.readBoolean()) {
            SimpleFieldBean field=new SimpleFieldBean();
            SimpleFieldBeanReader.read(field, in);
            obj.setField(field);
        }
        
    }
}
