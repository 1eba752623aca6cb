/*
 * Callbacks a verify row fires when its refuse or agree button is clicked.
 */
package com.lorlevo.legion.view;

public interface LegionVerifyModel {
	public void agree();
	public void refuse();
}
