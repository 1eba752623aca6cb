/*
 * Builds a BattleTargetBean from five optional nested parts, read in this order: city, fief,
 * field, resource point and sweep. Each part has a boolean presence flag and is handed to its
 * matching reader on the shared stream. All five flags are always read, and nothing here stops
 * more than one part from being present. The resource-point reader itself reads a nested field and
 * point, so this single call may consume two more flagged blocks.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BattleResourcePointBean;
import com.common.valueObject.BattleTargetBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.SimpleCityBean;
import com.common.valueObject.SimpleFieldBean;
import com.common.valueObject.SweepBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BattleTargetBeanReader {
    public static final void read(BattleTargetBean obj, DataInputStream in) throws IOException {
        // A false flag skips both the allocation and the setter, so that part of the target keeps
        // whatever value the bean already had.
        if(in.readBoolean()) {
            SimpleCityBean city=new SimpleCityBean();
            SimpleCityBeanReader.read(city, in);
            obj.setCity(city);
        }
        if(in.readBoolean()) {
            FiefInfoBean fief=new FiefInfoBean();
            FiefInfoBeanReader.read(fief, in);
            obj.setFief(fief);
        }
        if(in.readBoolean()) {
            SimpleFieldBean field=new SimpleFieldBean();
            SimpleFieldBeanReader.read(field, in);
            obj.setField(field);
        }
        // BattleResourcePointBeanReader reads its own two inner flags, so this block consumes
        // between 1 and many bytes depending on them.
        if(in.readBoolean()) {
            BattleResourcePointBean resourcePoint=new BattleResourcePointBean();
            BattleResourcePointBeanReader.read(resourcePoint, in);
            obj.setResourcePoint(resourcePoint);
        }
        // The sweep block is read last, and only after every earlier nested reader has returned.
        if(in.readBoolean()) {
            SweepBean sweep=new SweepBean();
            SweepBeanReader.read(sweep, in);
            obj.setSweep(sweep);
        }
        
    }
}
