/*
 * Reads a CardInfoBean: an optional description, gold and pay number ints, a hot-sale boolean,
 * then an optional consume code.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CardInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CardInfoBeanReader {
    public static final void read(CardInfoBean obj, DataInputStream in) throws IOException {
        if(in.readBoolean()) {
            obj.setDesc(in.readUTF());
        }
        obj.setGold(in.readInt());
        obj.setPayNum(in.readInt());
        // This boolean is a value and not a presence flag, so it is always read between the pay
        // number and the consume-code flag.
        obj.setHotSale(in.readBoolean());
        if(in.readBoolean()) {
            obj.setConsumeCode(in.readUTF());
        }
        
    }
}
