/*
 * Converts grid coordinates to map pixels and reports grid cell size.
 */
package com.lorlevo.map.object;

/**
 * 地图工具
 * 
 */
public interface MapUtil {

    public int getX(int gridX, int gridY);

    public int getY(int gridX, int gridY);

    public int getGridWidth();

    public int getGridHeight();
}
