/*
 * Callback a position row uses to ask its owner for advancement.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.TitleBean;

public interface NationPositionModel {
	public void advancePosition(TitleBean bean);

}
