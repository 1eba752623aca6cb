package com.fenvatra.listener;

/**
 * Key handler interface
 */
public interface KeyListener
{
	/**
	 * Called when the back key is pressed.
	 */
	public abstract boolean backKeyAccess();
}
