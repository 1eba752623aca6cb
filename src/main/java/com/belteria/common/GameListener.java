/*
 * Callback contract for installing an Android back handler and reporting whether UI exists.
 */
package com.belteria.common;

public interface GameListener {
	void setAndroidBackListener();
	boolean isHasUI();
}
