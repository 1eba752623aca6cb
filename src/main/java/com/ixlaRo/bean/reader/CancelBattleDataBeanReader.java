/*
 * Reads a CancelBattleDataBean as two 4-byte ints, the daily limit count and then the gold needed.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CancelBattleDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CancelBattleDataBeanReader {
    public static final void read(CancelBattleDataBean obj, DataInputStream in) throws IOException {
        obj.setDayLimitCount(in.readInt());
        obj.setNeedGold(in.readInt());
        
    }
}
