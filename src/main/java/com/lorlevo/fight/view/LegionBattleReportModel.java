/*
 * Callback through which a report row asks its owner to open a report.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.LegionBattleReport;

public interface LegionBattleReportModel {
	
	/**
	 * 打开战报
	 * @param report
	 */
	public void openReport(LegionBattleReport report);
}
