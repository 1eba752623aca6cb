/*
 * Lets a city row pass its SimpleCityBean on to whatever starts nation creation.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.SimpleCityBean;

public interface NationCityRowModel {

	public void createNation(SimpleCityBean bean);

}
