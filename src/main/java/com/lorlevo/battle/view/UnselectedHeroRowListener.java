/*
 * Callback that carries a hero bean and its new selection state.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.HeroBean;

public interface UnselectedHeroRowListener {
	public void selectedChangeNotify(HeroBean bean,boolean select);
}
