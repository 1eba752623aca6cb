/*
 * Keeps the client's list of blacklisted player names in memory. The single instance subscribes an
 * event handler when it is created. After a successful login or player creation, the server's
 * blacklist replaces the local copy. The add, remove and isInBlackList methods then edit and query
 * that copy by name.
 */
package com.lorlevo.relation.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.FriendRelationBean;
import com.lorlevo.net.ClientEventHandler;

import java.util.Vector;

/**
 * 好友关系 管理类
 */

public class RelationManager {
    private static RelationManager instance;
    /**
     * Holds player-name Strings, kept without duplicates by addToBlackList.
     */
    private Vector blackList = new Vector();

    private ClientEventHandler handler = new ClientEventHandler() {
        /*
           * 用户成功创建完角色时的返回
           */
        public void onUserNewCreatePlayerRes(LoginInfoResponse ret) {
            onUserNewLoginRes(ret);
        }

        /*
           * 用户登陆返回
           */
        public void onUserNewLoginRes(LoginInfoResponse ret) {
            // A reply that still asks for player creation, or that reports failure, leaves the
            // previous list as it was.
            if (ret.getNeedCreatePlayer() == false && ret.get_ok() == 1) {
                updateBlackList(ret.getBlackList());
            }
        }
    };

    private void updateBlackList(FriendRelationBean[] list) {
        // A null list keeps the current entries, while an empty array clears them.
        if (list != null) {
            blackList.removeAllElements();
            for (int i = 0; i < list.length; i++) {
                blackList.addElement(list[i].getPlayerName());
            }
        }
    }

    /**
     * The first call creates the instance, and that also subscribes the handler. Only login
     * replies that arrive after this call can fill the list.
     */
    public static RelationManager getInstance() {
        if (instance == null) {
            instance = new RelationManager();
        }

        return instance;
    }


    private RelationManager() {
        EventHandlerManager.getInstance().addHandler(handler);
    }

    /**
     * Duplicates are ignored, because Vector.contains compares names with String.equals.
     */
    public void addToBlackList(String playername) {
        if (!blackList.contains(playername)) {
            blackList.addElement(playername);
        }
    }

    public void removeFromBlackList(String playername) {
        blackList.removeElement(playername);
    }

    public boolean isInBlackList(String playername) {
        return blackList.contains(playername);
    }

}
