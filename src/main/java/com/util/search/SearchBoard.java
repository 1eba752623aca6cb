package com.util.search;

public interface SearchBoard {
	
	/**
	 * 获取位置的数值
	 * @param x
	 * @param y
	 * @return
	 */
	public int getBoardValue(int x, int y);
	
	/**
	 * Cells equal to this value are impassable.
	 */
	public int getForbitValue();
	
	/**
	 * Fixed cost per step, also scaling the distance estimate.
	 */
	public int getMoveValue();
	
	public int getSearchWidth();
	
	public int getSearchHeight();
}
