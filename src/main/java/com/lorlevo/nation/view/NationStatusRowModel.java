/*
 * Callback that a NationStatusRow calls when its action button is released.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.NationStatBean;

public interface NationStatusRowModel {

	public void doNationStatusAction(NationStatBean statusBean);
}
