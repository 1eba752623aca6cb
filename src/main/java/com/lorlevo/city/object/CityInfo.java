/*
 * Lazily created singleton that loads two property files from the language path: one holds
 * server-side city data such as names, the other holds localized labels. Each getter builds a key
 * from its argument and looks it up in one of the two files. getIcon takes a city icon from the
 * icon animation group and falls back to a default entry.
 */
package com.lorlevo.city.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class CityInfo {
    private static CityInfo instance;
    private CityInfo(){
        try {
            // If a file fails to load, the exception is only printed and that field, along with
            // any not yet loaded, stays null.
            server = Properties.create(GameMIDlet.getLanguagePath() + "city.properties", "utf-8");
            language = Properties.create(GameMIDlet.getLanguagePath() + "language_city.properties", "utf-8");
            System.out.println(server.getProperties("city.1.name"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        
    }
    private Properties server;
    private Properties language;
    public static CityInfo getInstance() {
        if (instance == null) {
            instance = new CityInfo();
        }
        return instance;
    }
    public String getName(int cityID) {
        // For example, city id 5 looks up the key city.5.name.
        return server.getProperties("city." + cityID + ".name");
    }
    public String getScaleName(int scaleType) {
        return language.getProperties("城市规模." + scaleType);
    }
    public String getProduct(int type) {
        return language.getProperties("城市生产类型." + type);
    }
    public Animation getIcon(int type,Hashtable images){
        // The animation group is fetched on every call rather than cached here.
        AnimationGroupData data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
        int index = data.getAnimationIndex("城池_" + type);
        // A type with no dedicated icon falls back to the default city icon.
        if (index == -1) {
            index = data.getAnimationIndex("城池默认");
        }
        return new Animation(index,data,images);
    }
}
