/*
 * Works out a city's effect value from its type, scaled down as the owning nation holds more
 * cities.
 */
package com.lorlevo.city.object;

import com.lorlevo.map.object.Map;

public class CityUtil {
    /**
     * 城市类型基础值按国家城市数量的百分比折算
     */
    public static int getEffectValue(int nationId, int cityType) {
        int effectType = 0;
        switch (cityType) {
        case 1:
            effectType = 3;
            break;
        case 2:
            effectType = 5;
            break;
        case 3:
            effectType = 30;
            break;
        }
        // The percentage steps from 200 for up to 50 cities, through 180, 120 and 80, down to 50
        // for more than 500.
        int precent = 200;

        int nationCityNum = Map.getInstance().getCityNum(nationId);
        if (nationCityNum <= 50) {
            precent = 200;
        }else if (nationCityNum <= 100) {
            precent = 180;
        }else if (nationCityNum <= 300) {
            precent = 120;
        }else if (nationCityNum <= 500) {
            precent = 80;
        }else {
            precent = 50;
        }
        // Integer division truncates the result: type 2 with 120 cities gives 5 * 120 / 100 = 6,
        // and type 1 with 400 cities gives 3 * 80 / 100 = 2. An unknown type gives 0.
        return effectType * precent / 100;
    }
}
