/*
 * Callback through which a DialogView reports that a tap has closed it.
 */
package com.lorlevo.quest.dialog.view;

/**  
* <p>Title: DialogViewListener.java</p>  
 */
public interface DialogViewListener {

	public void closed(DialogView dialogView);
}
