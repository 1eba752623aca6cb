/*
 * Singleton that reads map display settings from properties_map.properties in the game's
 * properties path. Each getter looks up one key, and per-field keys are built by appending the id
 * after a dot. If loading fails, the stack trace is printed and properties is left unset.
 */
package com.lorlevo.map.object;

import com.lorlevo.GameMIDlet;
import com.util.properties.Properties;

import java.io.IOException;

/**
 * 地图信息
 */
public class MapInfo {

    private static MapInfo instance;

    public static MapInfo getInstance() {
        if (instance == null) {
            instance = new MapInfo();
        }
        return instance;
    }

    private MapInfo() {
        try {
            properties = Properties.create(GameMIDlet.getPropertiesPath()
                    + "properties_map.properties", "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getFireAnimationName() {
        return properties.getProperties("烽火动编");
    }

    public String getGroudAnimationName() {
        return properties.getProperties("地表动编");
    }

    public String getFieldAnimationName(int fieldId) {
        return properties.getProperties("地形动编." + fieldId);
    }

    /** 获取地图场景总数量 */
    public int getFieldNum() {
        // Integer.parseInt throws NumberFormatException if the value is missing or is not a
        // decimal number.
        return Integer.parseInt(properties.getProperties("地形数量"));
    }

    /** 获取场景的资源图标 */
    public String getFieldResoucesIconName(int fieldId) {
        // For fieldId 3 the key is "地形资源图标.3".
        return properties.getProperties("地形资源图标." + fieldId);
    }

    /** 指定城市的天赋图标 */
    public String getCityEffectIconName(int cityEffect) {
        return properties.getProperties("城市天赋图标." + cityEffect);
    }

    /** 获取地形名 */
    public String getFieldIconName(int fieldId) {
        // The name is built rather than read from the file: fieldId 5 gives "野地_5".
        StringBuffer buf = new StringBuffer();
        buf.append("野地_");
        buf.append(fieldId);
        return buf.toString();
    }

    /** 地图信息 */
    private Properties properties;
}
