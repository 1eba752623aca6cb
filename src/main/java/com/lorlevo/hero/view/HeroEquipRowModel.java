/*
 * Callbacks a HeroEquipRow fires on its owner for info and equip taps.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.PlayerEquipBean;

public interface HeroEquipRowModel {
	public void checkEquip(HeroEquipRow row, PlayerEquipBean bean);
	public void onEquip(HeroEquipRow row, PlayerEquipBean bean);
}
