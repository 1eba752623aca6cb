/*
 * Receives the view that has just opened, for the next step.
 */
package com.lorlevo.arena.object;

import com.framework.view.View;

/** 界面打开的时的下一步操作回调 **/
public interface ViewOpenCallback {

	void viewOpened(View view);

}
