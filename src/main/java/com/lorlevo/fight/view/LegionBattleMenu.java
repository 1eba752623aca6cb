/*
 * Offers four legion battle rounds and fetches the report history for the one tapped. Each round
 * button pushes a LoadingView and sends legion_histroryReport with the round's index. The handler,
 * registered in init and removed in release, replaces the loading view with a
 * LegionBattleReportList on success or an error dialog otherwise.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.legion.LegionBattleReportsResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class LegionBattleMenu extends DefaultView{
	
	private String LABEL_BUTTON_CLOSE = "关闭";
	/**
	 * These strings must match the button labels in the layout file, since touchAction compares
	 * against them.
	 */
	private String LABEL_BUTTON_PRIMARY_BATTLE = "初战";
	private String LABEL_BUTTON_MIDDLE_BATTLE = "中战";
	private String LABEL_BUTTON_DECISIVE_BATTLE = "半决赛";
	private String LABEL_BUTTON_FINAL_BATTLE = "决赛";

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onLegionHistroryReportRes(LegionBattleReportsResponse res) {
			// Drops the current view, which is expected to be the LoadingView pushed by
			// touchAction.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().addView(new LegionBattleReportList(res.getReports()));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));	
			}
		}
	};
	public LegionBattleMenu() {
		super("legion_battle_menu.bin");
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent) obj;
			if(button.getLabel() != null){
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				} else if(button.getLabel().equals(LABEL_BUTTON_PRIMARY_BATTLE)){
					getParent().addView(new LoadingView());
					// The round index follows the button order: 0 for the first round, then 1, 2
					// and 3 for the final.
					GameMIDlet.getGameNet().getFactory().legion_histroryReport(0);
				} else if(button.getLabel().equals(LABEL_BUTTON_MIDDLE_BATTLE)){
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_histroryReport(1);
				} else if(button.getLabel().equals(LABEL_BUTTON_DECISIVE_BATTLE)){
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_histroryReport(2);
				} else if(button.getLabel().equals(LABEL_BUTTON_FINAL_BATTLE)){
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_histroryReport(3);
				}
			}
		} 
	}
	
	protected void release() {
		super.release();
		
		// Removing the handler keeps later report responses from reaching this closed menu.
		EventHandlerManager.getInstance().removeHandler(handler);
	}
}
