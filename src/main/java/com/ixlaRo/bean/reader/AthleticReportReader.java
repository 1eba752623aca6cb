/*
 * Reads an AthleticReport: the rank after, then before, an optional report url and target name,
 * and two closing booleans.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.AthleticReport;

import java.io.DataInputStream;
import java.io.IOException;

public class AthleticReportReader {
    public static final void read(AthleticReport obj, DataInputStream in) throws IOException {
        obj.setAfterRank(in.readInt());
        obj.setPreRank(in.readInt());
        if(in.readBoolean()) {
            obj.setReportUrl(in.readUTF());
        }
        if(in.readBoolean()) {
            obj.setTargetName(in.readUTF());
        }
        // The two booleans are single bytes, where any nonzero byte reads as true. The attack flag
        // comes before the win flag.
        obj.setAsAttack(in.readBoolean());
        obj.setWin(in.readBoolean());
        
    }
}
