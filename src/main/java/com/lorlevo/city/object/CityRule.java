/*
 * An immutable value that holds one city's rule exactly as it was passed to the constructor.
 */
package com.lorlevo.city.object;

public class CityRule {

    //城市ID
    private int id;

    private int type;

    private int effectType;

    //相邻城市
    private String neighbors;

    public CityRule(int id, int type, int effectType, String neighbors) {
        this.id = id;
        this.type = type;
        this.effectType = effectType;
        this.neighbors = neighbors;
    }

    public int getId() {
        return id;
    }
    public int getType() {
        return type;
    }
    public int getEffectType() {
        return effectType;
    }
    /**
     * The neighbors are kept as the raw string, with no parsing done here.
     */
    public String getNeighbors() {
        return neighbors;
    }

}
