/*
 * A troop-dismiss dialog that sends the dismiss request itself and reports the result. dismiss
 * shows a LoadingView, keeps the troop name and count, and sends the request. The handler then
 * removes the loading view. On success it also closes the dialog beneath it and shows a message
 * built from a localized template; on failure it shows the server's error text.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.PlayerTroop;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class HeroIdleDismissDialogView extends HeroDismissDialogView
{
	
	private String successTip;
	
	private int count;
	
	private String troopName;
	
	
	private ClientEventHandler handler = new ClientEventHandler()
	{
		public void onTroopDismissTroopsRes(CommonResponse res)
		{
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1)
			{
				// A second removal: with the loading view gone, the current view is expected to be
				// this dialog.
				getParent().removeView(getParent().getCurrentView());
				
				String tmp = successTip;
				// Fills the template's ${troop} and ${count} placeholders, e.g. a count of 50
				// replaces ${count} with "50".
				tmp = TextUtil.replace(tmp, "${troop}", troopName);
				tmp = TextUtil.replace(tmp, "${count}", String.valueOf(count));
				
				getParent().addView(new InfoDialogView(tmp));
			}
			else
			{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	
	};
	
	public HeroIdleDismissDialogView(int fiefId, PlayerTroop bean)
	{
		super(fiefId, bean);
	}

	protected void init(UI ui, Hashtable images, int width, int height)
	{
		EventHandlerManager.getInstance().addHandler(handler);
		
		try
		{
			// If the properties file cannot be read, the error is only printed and successTip
			// stays null.
			successTip = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties", "utf-8").getProperties("hero_idle_dialog.遣散成功");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		// super.init runs only after the handler and message template are in place.
		super.init(ui, images, width, height);
	}

	protected void release()
	{
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void dismiss(int fiefId, int troopId, int count)
	{
		getParent().addView(new LoadingView());
		TroopType tempType = BarracksTypeManager.getInstance().getTroopType(troopId);
		// The name and count are kept in fields because the success message needs them and the
		// reply does not carry them.
		troopName = tempType.getName();
		this.count = count;
		GameMIDlet.getGameNet().getFactory().troop_dismissTroops(fiefId, troopId, count);
	}
	
}
