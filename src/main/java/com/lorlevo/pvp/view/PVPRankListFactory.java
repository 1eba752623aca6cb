/*
 * Picks the rank list layout by flag: history ranks use pvp_history_rank.bin and weekly ranks use
 * pvp_week_rank.bin, and the view also keeps the flag.
 */
package com.lorlevo.pvp.view;

import com.common.controller.pvp.PvpRankResponse;
import com.framework.view.View;

public class PVPRankListFactory {
	public static View createPVPRankView(PvpRankResponse res, boolean isHistoryRank) {
		return isHistoryRank 
		        ? new PVPRankListView(res, isHistoryRank, "pvp_history_rank.bin")
		        : new PVPRankListView(res, isHistoryRank, "pvp_week_rank.bin");
	}
}
