/*
 * Populates a BuildingUpFulfillBean: building id, level and current queue as ints, an optional
 * fief name, then three more queue ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BuildingUpFulfillBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BuildingUpFulfillBeanReader {
    public static final void read(BuildingUpFulfillBean obj, DataInputStream in) throws IOException {
        obj.setBuildingId(in.readInt());
        obj.setBuildingLv(in.readInt());
        obj.setCurQueue(in.readInt());
        // The fief name is the only optional field. When its flag is false, the next read is
        // directly the max queue int.
        if(in.readBoolean()) {
            obj.setFiefName(in.readUTF());
        }
        obj.setMaxQueue(in.readInt());
        obj.setPreCurQueue(in.readInt());
        obj.setPreMaxQueue(in.readInt());
        
    }
}
