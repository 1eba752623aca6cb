/*
 * Callback a record row uses to ask its owner to show a battle report.
 */
package com.lorlevo.arena.view;

import com.common.valueObject.AthleticReport;

public interface ArenaRecordRowModel {

	public void viewArenaRecord(AthleticReport athleticReport);
	
}
