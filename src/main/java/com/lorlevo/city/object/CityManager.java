/*
 * Lazily created singleton that holds the city rules. On construction, GameRuleData.initCity calls
 * back _ci once per city. Each call stores a CityRule in a table keyed by the decimal string of
 * its id, and getRule later looks rules up by that key.
 */
package com.lorlevo.city.object;

import com.common.gameRule.GameRuleData;
import com.lorlevo.object.GameRuleHelper;

import java.util.Hashtable;

public class CityManager {
    
    private static CityManager instance;

    private Hashtable rules;
    

    private CityManager() {
        rules = new Hashtable();
        GameRuleData rule = new GameRuleData(new GameRuleHelper(){
            public void _ci(int id, int type, int effectType, String neighbor) {
                CityRule rule = new CityRule( id, type, effectType, neighbor);
                // If an id repeats, the later rule replaces the earlier one.
                rules.put(String.valueOf(rule.getId()), rule);
            }
        });
        rule.initCity();
    }

    public static CityManager getInstance() {
        if (instance == null) {
            instance = new CityManager();
        }
        return instance;
    }
    
    public CityRule getRule(int cityId) {
        // Returns null for a city id that has no rule.
        return (CityRule) rules.get(String.valueOf(cityId));
    }
    
}
