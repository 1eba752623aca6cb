package com.lorlevo.map.view;

/**
 * Lets map views read the map's size and the viewport's size and position, and move the viewport
 * either to a point or to a city.
 */
public interface MapViewControl {
	public void setViewTo(int x, int y);

	public void setViewToCity(int x, int y);

	public int getMapWidth();

	public int getMapHeight();

	public int getViewWidth();

	public int getViewHeight();

	public int getViewX();

	public int getViewY();
}
