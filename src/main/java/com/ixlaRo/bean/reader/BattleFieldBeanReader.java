/*
 * Assembles a BattleFieldBean from up to three nested beans: a starting fief, a starting player
 * and a battle target. Each one sits behind a presence flag and is decoded by its own reader on
 * the same shared stream. Each nested reader must consume exactly its own bytes so that the next
 * flag lands in the right place.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BattleFieldBean;
import com.common.valueObject.BattleTargetBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.PlayerInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BattleFieldBeanReader {
    public static final void read(BattleFieldBean obj, DataInputStream in) throws IOException {
        if(in.readBoolean()) {
            // A new bean is built only when the flag is true. If it is false, no nested bytes
            // follow and the setter is never called.
            FiefInfoBean startFief=new FiefInfoBean();
            FiefInfoBeanReader.read(startFief, in);
            obj.setStartFief(startFief);
        }
        if(in.readBoolean()) {
            PlayerInfoBean startPlayer=new PlayerInfoBean();
            PlayerInfoBeanReader.read(startPlayer, in);
            obj.setStartPlayer(startPlayer);
        }
        if(in.readBoolean()) {
            BattleTargetBean target=new BattleTargetBean();
            BattleTargetBeanReader.read(target, in);
            obj.setTarget(target);
        }
        
    }
}
