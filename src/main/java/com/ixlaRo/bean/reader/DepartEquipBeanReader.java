/*
 * Reads a DepartEquipBean: copper, food and strengthening-stone counts as ints, followed by an
 * optional array of DepartItemBean. The array is an int count followed by that many flag-prefixed
 * entries, each decoded by DepartItemBeanReader from the same stream.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DepartEquipBean;
import com.common.valueObject.DepartItemBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class DepartEquipBeanReader {
    public static final void read(DepartEquipBean obj, DataInputStream in) throws IOException {
        obj.setCopper(in.readInt());
        obj.setFood(in.readInt());
        obj.setQiangHuaShi(in.readInt());
        // A false flag leaves items unset, which differs from a present array whose count is 0;
        // that case sets an empty array.
        if(in.readBoolean()) {
            int itemsLength=in.readInt();
            // A negative count raises an IOException before any element is read.
            if(itemsLength<0) {
                throw new IOException("Invalid array length: "+itemsLength);
            }
            Vector itemsList=new Vector();
            for(int i1=0;i1<itemsLength;i1++) {
                // A false element flag stores null, so position i in the array matches the i-th
                // entry in the stream. For example, a count of 3 with flags true, false, true
                // gives [item, null, item].
                DepartItemBean item=null;
                if(in.readBoolean()) {
                    item=new DepartItemBean();
                    DepartItemBeanReader.read(item, in);
                }
                itemsList.addElement(item);
            }
            DepartItemBean[] items=new DepartItemBean[itemsList.size()];
            itemsList.copyInto(items);
            obj.setItems(items);
        }
        
    }
}
