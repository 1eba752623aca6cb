/*
 * Callback through which a hero row asks its owner to go to the hero's city.
 */
package com.lorlevo.func.view;

import com.common.valueObject.NamedHeroTipBean;

public interface FuncHeroRowModel {

	void toHeroPlace(NamedHeroTipBean bean);
}
