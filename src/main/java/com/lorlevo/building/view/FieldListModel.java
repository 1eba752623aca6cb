/*
 * Callback that FieldListView calls with the fief whose row was tapped.
 */
package com.lorlevo.building.view;

import com.common.valueObject.FiefDataBean;

public interface FieldListModel {
	public void enterTo(FiefDataBean field);
}
