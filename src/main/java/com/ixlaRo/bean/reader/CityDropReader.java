/*
 * Reads a CityDrop: an optional description, an optional nested DropResult decoded by
 * DropResultReader, then an int type.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CityDrop;
import com.common.valueObject.DropResult;

import java.io.DataInputStream;
import java.io.IOException;

public class CityDropReader {
    public static final void read(CityDrop obj, DataInputStream in) throws IOException {
        if(in.readBoolean()) {
            obj.setDesc(in.readUTF());
        }
        if(in.readBoolean()) {
            // The nested reader consumes the drop bytes from the same stream, and the type int is
            // read only after it returns.
            DropResult drop=new DropResult();
            DropResultReader.read(drop, in);
            obj.setDrop(drop);
        }
        obj.setType(in.readInt());
        
    }
}
