/*
 * Populates a CreateNationBean: a long finish time, an optional nested NationBean, then two long
 * times, an int attack count and a long start time.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CreateNationBean;
import com.common.valueObject.NationBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CreateNationBeanReader {
    public static final void read(CreateNationBean obj, DataInputStream in) throws IOException {
        obj.setFinishTime(in.readLong());
        // When the flag is true, NationBeanReader consumes the nested bean's bytes before the next
        // npc time long is read. When it is false, no such bytes are present.
        if(in.readBoolean()) {
            NationBean nationBean=new NationBean();
            NationBeanReader.read(nationBean, in);
            obj.setNationBean(nationBean);
        }
        obj.setNextNpcTime(in.readLong());
        obj.setProtectTime(in.readLong());
        obj.setRemainNpcAttacks(in.readInt());
        obj.setStartTime(in.readLong());
        
    }
}
