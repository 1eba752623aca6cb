/*
 * Handles the server's reply to the report-content request sent by
 * LegionBattleReportList.openReport: it drops the loading view, then opens a battle replay or
 * shows the server's error message.
 */
package com.lorlevo.fight.view;

import com.common.controller.battle.BattleReportResponse;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;

class BattleReportContentHandler extends ClientEventHandler {

	final LegionBattleReportList reportList;

	BattleReportContentHandler(LegionBattleReportList list) {
		this.reportList = list;
	}


	public void onBattleGetReportContentRes(BattleReportResponse res) {
		// Removes the top view, which is the LoadingView pushed by openReport, on both success and
		// failure.
		reportList.getParent().removeView(reportList.getParent().getCurrentView());
		if(res.get_ok() == 1){
			// A successful reply with no content pieces closes the loading view and shows nothing
			// else.
			if(res.getContents() != null && res.getContents().length > 0){
				StringBuffer buffer = new StringBuffer();
				// The report arrives in pieces that are joined in order, e.g. ["ab","cd"] becomes
				// "abcd".
				for (int i = 0; i < res.getContents().length; i++) {
					buffer.append(res.getContents()[i]);
				}
				
				BattleFieldView battleView = new BattleFieldView(buffer.toString(), true);
				battleView.setHideBattleResultFlag(true);
				reportList.getParent().addView(battleView);
			}
		}else{
			reportList.getParent().addView(new InfoDialogView(res.get_errorMsg()));
		}
	}

}
