/*
 * Shows the strengthen screen for one owned equipment and sends its strengthen request. init binds
 * the button found by its label before refreshing its state. A button press first goes to the
 * inherited handler and then to this class's own branch. At maximum level it shows a dialog.
 * Otherwise it shows a loading view, sets the success prompt, flags the battle value for refresh,
 * stamps the start time and sends the equip_upgrade request for the equipment id.
 */
package com.lorlevo.equip.view;

import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;

import java.util.Date;
import java.util.Hashtable;

/**
 * 主城-装备-强化-装备
 */
public class EquipStrengthenDetailView extends EquipStrengthenView {
	private String LABEL_BUTTON_STRENGTHEN = "强化";
	
	private PlayerEquipBean playerEquipBean;
	
	public EquipStrengthenDetailView(PlayerEquipBean playerEquipBean, String prompTmp) {
		super("equip_strengthen_detail.bin", playerEquipBean, prompTmp);

		this.playerEquipBean = playerEquipBean;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		// The button must be stored before refreshButtonStatus runs, so its state matches this
		// equipment.
		strengthenButton = (ButtonComponent)ui.getComponent(LABEL_BUTTON_STRENGTHEN);
		refreshButtonStatus();
	}
	
	protected void touchAction(Object obj) {
		super.touchAction(obj);
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)obj;
			//强化
			if (button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_STRENGTHEN)) {
				if (playerEquipBean.isMaxLevel()) {
					getParent().addView(new InfoDialogView(equipLevelMax));
				}else {
					getParent().addView(new LoadingView());
					prompTmp = strengthenSuccess;
					IsRefreshBattleValue = true;
					Date date = new Date();
					// Start time in milliseconds since the epoch, taken just before the request is
					// sent.
					start = date.getTime();
					GameMIDlet.getGameNet().getFactory().equip_upgrade(playerEquipBean.getId());
				}
			}
		}
	}
	
	protected void release(){
		super.release();
	}
}
