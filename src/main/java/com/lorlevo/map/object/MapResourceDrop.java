/*
 * Holds the resource-drop and city-drop tables from a successful login or create-player response,
 * through a handler registered in the constructor. Type lookups scan an array and return the first
 * match. They return null before any response has set the arrays or when nothing matches.
 */
package com.lorlevo.map.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.CityDrop;
import com.common.valueObject.DropResult;
import com.common.valueObject.ResourceDrop;
import com.lorlevo.net.ClientEventHandler;

/**
 * 地图资源战利
 * 
 */
public class MapResourceDrop {
    private static MapResourceDrop instance;

    public static void init() {
        instance = new MapResourceDrop();
    }

    public static MapResourceDrop getInstance() {
        if (instance == null) {
            instance = new MapResourceDrop();
        }
        return instance;
    }

    private MapResourceDrop() {
        EventHandlerManager.getInstance().addHandler(handler);
    }

    /**
     * 获取场景资源掉落
     * 
     * @param resourceType
     */
    public ResourceDrop getFieldDrop(int resourceType) {
        // fieldDrops is null until a qualifying response arrives; with duplicate types, the
        // earliest entry wins.
        if (fieldDrops != null) {
            for (int i = 0; i < fieldDrops.length; i++) {
                if (fieldDrops[i].getType() == resourceType) {
                    return fieldDrops[i];
                }
            }
        }
        return null;
    }

    /**
     * 获取城市资源掉落
     */
    public CityDrop[] getCityResource() {
        // Returns the stored array itself, which is null before a qualifying response.
        return this.cityDrops;
    }

    /**
     * 通过玩家城市类型获取原料掉落
     * */
    public DropResult getCityDrop(int cityEffect) {
        // Compares each CityDrop's type with cityEffect and returns the drop of the first match.
        if (cityDrops != null) {
            for (int i = 0; i < cityDrops.length; i++) {
                if (cityDrops[i].getType() == cityEffect) {
                    return cityDrops[i].getDrop();
                }
            }
        }
        return null;
    }

    private ClientEventHandler handler = new ClientEventHandler() {

        public void onUserNewLoginRes(LoginInfoResponse res) {
            if (res != null && res.get_ok() == 1 && !res.getNeedCreatePlayer()) {
                // Both tables are replaced whole on each qualifying response, so a null array in
                // the response makes later lookups return null.
                fieldDrops = res.getResourceDrops();
                cityDrops = res.getCityDrops();
            }
        }

        public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
            onUserNewLoginRes(res);
        }
    };

    /** 玩家所在城市对应资源掉落 */
    private CityDrop[] cityDrops;

    /** 场景资源掉落 */
    private ResourceDrop[] fieldDrops;
}
