/*
 * Keeps a table of city-to-nation beans keyed by the string "x,y" of each city's grid position. A
 * successful login or create-player response rebuilds the table, and each city-nation update event
 * adds or replaces one entry. Each construction registers the instance's event handler, so init()
 * and the first getInstance() call both make a fresh, registered map. A lookup by coordinates is a
 * single hash lookup. Lookups by city id and counts by nation walk every entry. The static fields
 * hold map offset and drag state for other code to read and set.
 */
package com.lorlevo.map.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.CityNationUpdate;
import com.common.valueObject.CityNationBean;
import com.lorlevo.net.ClientEventHandler;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 地图
 * 
 */
public class Map {

    private static Map instance;

    public static void init() {
        instance = new Map();
    }

    public static Map getInstance() {
        if (instance == null) {
            instance = new Map();
        }
        return instance;
    }

    private Map() {
        // Instance field initializers run before this constructor body, so both handler and citys
        // already exist when the handler is registered.
        EventHandlerManager.getInstance().addHandler(handler);
    }

    /**
     * The old table is cleared only when the response carries a city array; a null array keeps the
     * previous entries. A city at x=12, y=7 is stored under "12,7", and a later city with the same
     * position overwrites an earlier one.
     */
    private void init(LoginInfoResponse res) {
        if (res.getCityNations() != null) {
            citys.clear();
            for (int i = 0; i < res.getCityNations().length; i++) {
                StringBuffer buf = new StringBuffer();
                buf.append(res.getCityNations()[i].getX());
                buf.append(",");
                buf.append(res.getCityNations()[i].getY());
                citys.put(buf.toString(), res.getCityNations()[i]);
            }

        }
    }

    public CityNationBean getCityNactionBean(int x, int y) {
        StringBuffer buf = new StringBuffer();
        buf.append(x);
        buf.append(",");
        buf.append(y);
        return (CityNationBean) citys.get(buf.toString());
    }

    /**
     * Scans every bean and returns the first whose city id matches, in the Hashtable's enumeration
     * order, or null if none matches.
     */
    public CityNationBean getCityNactionBean(int cityId) {
        Enumeration e = citys.elements();
        while (e.hasMoreElements()) {
            CityNationBean bean = (CityNationBean) e.nextElement();
            if (bean.getCityId() == cityId) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Returns 0 for a nation that owns no city in the table.
     */
    public int getCityNum(int nationId) {
        int count = 0;
        Enumeration e = citys.elements();
        while (e.hasMoreElements()) {
            CityNationBean bean = (CityNationBean) e.nextElement();
            if (bean.getNationId() == nationId) {
                count++;
            }
        }
        return count;
    }

    private ClientEventHandler handler = new ClientEventHandler() {

        // Entries are only added or replaced here, never removed, so a city stays at its last
        // known owner.
        public void onCityNationUpdate(CityNationUpdate event) {
            if (event != null && event.getCityNation() != null) {
                StringBuffer buf = new StringBuffer();
                buf.append(event.getCityNation().getX());
                buf.append(",");
                buf.append(event.getCityNation().getY());
                citys.put(buf.toString(), event.getCityNation());
            }
        }

        public void onUserNewLoginRes(LoginInfoResponse res) {
            // The table is rebuilt only when _ok is 1 and no player still has to be created.
            if (res != null && res.get_ok() == 1 && !res.getNeedCreatePlayer()) {
                init(res);
            }
        }

        public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
            onUserNewLoginRes(res);
        }
    };

    /** 地图x轴偏移量 */
    public static int fieldX = 0;

    /** 地图y轴偏移量 */
    public static int fieldY = 0;

    /** 是否拖动地图完成 */
    public static boolean haveDraggMap = true;

    public static boolean retMatch = true;

    /**
     * Keys are "x,y" strings and values are CityNationBean objects.
     */
    private Hashtable citys = new Hashtable();

}
