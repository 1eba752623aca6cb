/*
 * Decodes a BattleStationBean: scalar times and id, an optional hero name, then optional nested
 * fief, player and target beans via their readers. Two optional arrays of MarchHeroesBean,
 * attackers then defenders, come last. Both arrays are built by readMarches, which shares the
 * stream with the nested readers. Every step consumes bytes in a fixed order, so a nested reader
 * that reads too much or too little corrupts all later fields.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BattleStationBean;
import com.common.valueObject.BattleTargetBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.PlayerInfoBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class BattleStationBeanReader {
    public static final void read(BattleStationBean obj, DataInputStream in) throws IOException {
        // The end time comes first in the stream, while the start time is read later, after the
        // player block.
        obj.setEndTime(in.readLong());
        if(in.readBoolean()) {
            obj.setFirstHeroName(in.readUTF());
        }
        obj.setId(in.readInt());
        if(in.readBoolean()) {
            FiefInfoBean startFief=new FiefInfoBean();
            FiefInfoBeanReader.read(startFief, in);
            obj.setStartFief(startFief);
        }
        if(in.readBoolean()) {
            PlayerInfoBean startPlayer=new PlayerInfoBean();
            PlayerInfoBeanReader.read(startPlayer, in);
            obj.setStartPlayer(startPlayer);
        }
        obj.setStartTime(in.readLong());
        if(in.readBoolean()) {
            BattleTargetBean target=new BattleTargetBean();
            BattleTargetBeanReader.read(target, in);
            obj.setTarget(target);
        }
        // The outer flag decides whether an array is present at all. False leaves attackMarches
        // unset, whereas true with length 0 sets an empty array.
        if(in.readBoolean()) {
            obj.setAttackMarches(readMarches(in));
        }
        // The defenders array uses the same flag-then-array layout and is read only after the
        // attackers array has been fully consumed.
        if(in.readBoolean()) {
            obj.setDefendMarches(readMarches(in));
        }
        
    }

    /**
     * Reads an int count, then that many flag-prefixed MarchHeroesBean entries, and returns them
     * in stream order. For example, the bytes for 2, then true plus a bean, then false, give a
     * two-element array of the form [bean, null].
     */
    private static MarchHeroesBean[] readMarches(DataInputStream in) throws IOException {
        int length=in.readInt();
        // A negative count is rejected with an IOException before any element is read. A count of
        // zero yields an empty array, not null.
        if(length<0) {
            throw new IOException("Invalid array length: "+length);
        }
        Vector list=new Vector();
        for(int i=0;i<length;i++) {
            // The slot starts as null so that a false flag still adds an element, keeping array
            // indexes aligned with stream positions.
            MarchHeroesBean item=null;
            if(in.readBoolean()) {
                item=new MarchHeroesBean();
                MarchHeroesBeanReader.read(item, in);
            }
            list.addElement(item);
        }
        // The raw Vector is copied into a typed array sized by the number of elements actually
        // read.
        MarchHeroesBean[] result=new MarchHeroesBean[list.size()];
        list.copyInto(result);
        return result;
    }
}
