/*
 * Fills a BattleResourcePointBean with two optional nested beans, a SimpleFieldBean and then a
 * ResourcePointBean. Each is read by its own reader from the same stream.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BattleResourcePointBean;
import com.common.valueObject.ResourcePointBean;
import com.common.valueObject.SimpleFieldBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BattleResourcePointBeanReader {
    public static final void read(BattleResourcePointBean obj, DataInputStream in) throws IOException {
        if(in.readBoolean()) {
            SimpleFieldBean field=new SimpleFieldBean();
            SimpleFieldBeanReader.read(field, in);
            obj.setField(field);
        }
        // This flag is read only after the field bean, if present, has been fully consumed, so the
        // order of the two blocks must not change.
        if(in.readBoolean()) {
            ResourcePointBean point=new ResourcePointBean();
            ResourcePointBeanReader.read(point, in);
            obj.setPoint(point);
        }
        
    }
}
