/*
 * Dismiss dialog for injured troops, built on HeroDismissDialogView, with dismiss overridden to
 * send the injured-troop request. dismiss shows a loading view, remembers the troop name and
 * count, then sends the request. The handler, registered in init and removed in release, takes the
 * answer. On success it closes the loading view and the dialog, then shows the filled-in tip; on
 * failure it closes only the loading view and shows the server's error.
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

public class HeroInjureDismissDialogView extends HeroDismissDialogView {
	private String successTip;
	private String troopName;
	private int count;
    private ClientEventHandler handler = new ClientEventHandler() {
        public void onTroopDismissInjureTroopsRes(CommonResponse res) {
            // This removes the LoadingView pushed by dismiss.
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                // On success the next view on top is removed as well, which closes the dialog.
                getParent().removeView(getParent().getCurrentView());
                String tmp = successTip;
                // ${troop} and ${count} come from the values saved in dismiss, because the handler
                // reads only the ok flag and error message from the response.
                tmp = TextUtil.replace(tmp, "${troop}", troopName);
                tmp = TextUtil.replace(tmp, "${count}", String.valueOf(count));
                getParent().addView(new InfoDialogView(tmp));
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
    };
    
	public HeroInjureDismissDialogView(int fiefId, PlayerTroop bean) {
		super(fiefId, bean);
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
	    // The handler is registered before super.init. If the properties file fails to load,
	    // successTip stays null.
	    EventHandlerManager.getInstance().addHandler(handler);
		try {
            Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties","utf-8");
            successTip = properties.getProperties("hero_injure_dialog.遣散成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
		super.init(ui, images, width, height);
	}
	
	protected void release() {
        EventHandlerManager.getInstance().removeHandler(handler);
        super.release();
    }
	protected void dismiss(int fiefId, int troopId, int count) {
		getParent().addView(new LoadingView());
		TroopType tempType = BarracksTypeManager.getInstance().getTroopType(troopId);
		// Stored before the request goes out, so the success message can name the troop and count.
		this.troopName = tempType.getName();
		this.count = count;
		GameMIDlet.getGameNet().getFactory().troop_dismissInjureTroops(fiefId, troopId, count);
	}

}
