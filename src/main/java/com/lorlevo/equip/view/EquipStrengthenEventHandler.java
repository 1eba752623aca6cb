/*
 * Handles the server replies and equipment-update events for an equipment strengthening screen by
 * reading and rewriting the package-private state of its EquipStrengthenView. Both upgrade replies
 * remove a loading overlay, refresh the count of the quality item, and then show either a result
 * message or an error dialog. An equipment update either refreshes the open view in place or
 * returns to the list view and opens a detail view, depending on whether the old and new equipment
 * have a non-empty next equip id.
 */
package com.lorlevo.equip.view;

import com.common.controller.common.CommonResponse;
import com.common.controller.common.EquipUpgradeInfoResponse;
import com.common.events.EquipUpdate;
import com.common.valueObject.PlayerEquipBean;
import com.framework.view.ViewManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.util.text.TextUtil;

import java.util.Date;

class EquipStrengthenEventHandler extends ClientEventHandler{
	EquipStrengthenEventHandler(EquipStrengthenView view){
		this.view = view;
	}
	
	/**
	 * Shared view state; every handler method relies on fields that the view's init has already
	 * filled, such as successfailText, awardmessage and qualityItemId.
	 */
	final EquipStrengthenView view;
	public void onEquipUpgradeRes(CommonResponse res) {

		
		Date date=new Date();
        long time=date.getTime();
        long sendtime = time - view.start;

		// Only a LoadingView that is currently on top is removed, so a reply that arrives after
		// the overlay has gone leaves the other views alone.
		if(view.getParent().getCurrentView() instanceof LoadingView) {
			view.getParent().removeView(view.getParent().getCurrentView());			
		}

// Quality equipment uses its own item, so its owned count is read again after each reply; if the
// item is missing from storage, the count becomes 0.
if(view.playerEquipBean.getQuality() > 0){
	view.itemsicon = view.itemsiconnew;
	StorageItem sitem =ItemStorage.getInstance().getItem(view.qualityItemId);

	if(sitem == null){
		view.qualityItemsCount = 0;
	}else {
		view.qualityItemsCount = sitem.getItem().getCount();
	}

}
// A get_ok of 1 means success: sound 11 plays and the single-result text successfailText[2] is
// shown. Any other value puts the server's error message in a dialog.
if (res.get_ok() == 1) {
	MediaManager.getInstance().playSound(11);
	//显示强化结果提示
	view.awardmessage.setText(view.successfailText[2]);
	view.awardmessage.clearOffset();
} else {
	view.getParent().addView(
			new InfoDialogView(res.get_errorMsg()));
}
	}


	public void onEquipUpdate(EquipUpdate event) {
		// The battle-value change is checked only for equipment whose hero id is above 0, because
		// the view only loads a hero for those.
		if(view.playerEquipBean.getHeroId() > 0){
			view.refreshBattleValue();
		}
		
		if (event != null) {
			PlayerEquipBean equipBean = event.getPlayerEquip();
			if (equipBean != null) {
				String nextEquipId = equipBean.getNextEquipId();
				// The first branch covers equipment that could already advance to a next equip id
				// before the update. If the new bean still has one, the view is refreshed in
				// place. Otherwise it navigates to a strengthen detail view.
				if (view.playerEquipBean.getNextEquipId() != null && !"".equals(view.playerEquipBean.getNextEquipId())) { // 是否能升阶
					if (nextEquipId != null && !"".equals(nextEquipId)) {
						view.initEquipData(equipBean);
						view.initUpgradeData();
						view.refreshButtonStatus();
					} else {
						ViewManager parent = view.getParent();
						// The list view class is looked up by name once and cached in the static
						// field; a ClassNotFoundException becomes a NoClassDefFoundError.
						Class c = EquipStrengthenView.listViewClass;
						if (c == null) {
							try {
								c=Class.forName("com.lorlevo.equip.view.EquipStrengthenListView");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							EquipStrengthenView.listViewClass = c;
						}
						// The stack is unwound back to the list view before the detail view is
						// pushed, so the detail view sits directly above the list.
						parent.backToView(c);
						view.getParent().addView(
								new EquipStrengthenDetailView(equipBean,
										view.upgradeSuccess));
					}
				} else if (nextEquipId != null && !"".equals(nextEquipId)) {// 是否升阶
					ViewManager parent = view.getParent();
					Class c = EquipStrengthenView.listViewClass;
					if (c == null) {
						try {
							c=Class.forName("com.lorlevo.equip.view.EquipStrengthenListView");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						EquipStrengthenView.listViewClass = c;
					}
					parent.backToView(c);
					view.getParent().addView(
							new EquipUpgradeDetailView(equipBean,
									view.strengthenSuccess));
				} else {
					// No next equip id on either side, so the view adopts the new bean and
					// recomputes the quality item, the success-rate text and safeSuccessRate.
					view.playerEquipBean = equipBean;
					
					//有品质时刷新品质道具与成功率
					if(view.playerEquipBean.getQuality() > 0){
						view.qualityItemId = EquipManager.getInstance().getItemidfromQuality(view.playerEquipBean);	
						view.successRateText =TextUtil.replace(view.successRate, "${rate}", String.valueOf(EquipManager.getInstance().getUpgrageSuccessRate(view.playerEquipBean)));
						view.safeSuccessRate = EquipManager.getInstance().getsafeSuccessRatefromlevel(view.playerEquipBean);
					}
					
					// This has to come after safeSuccessRate is set above, because the ten-times
					// tip embeds that value.
					view.initUpgradeTenTimesCount();
					view.initEquipData(equipBean);
					view.refreshButtonStatus();
				}
				
				// The gold icon is used when level is at least flagLv and quality is above
				// appointQuality, using whatever view.playerEquipBean holds after the branch
				// above. For example, level 10, flagLv 10, quality 3 and appointQuality 2 gives
				// gold; everything else gives copper.
				if(view.playerEquipBean.getLevel() >= view.playerEquipBean.getFlagLv()
						&& view.playerEquipBean.getQuality() > view.appointQuality){
					view.icon = view.goldicon;
				}else{
					view.icon = view.coppericon;
				}

			}
		}
	}
	
	public void onEquipUpgradeTenTimesRes(EquipUpgradeInfoResponse res) {

		Date date=new Date();
		long time=date.getTime();
		long sendtime = time - view.start;

		if(view.getParent().getCurrentView() instanceof LoadingView) {
			view.getParent().removeView(view.getParent().getCurrentView());			
		}

		if(view.playerEquipBean.getQuality() > 0){
			view.itemsicon = view.itemsiconnew;
			StorageItem sitem =ItemStorage.getInstance().getItem(view.qualityItemId);

			if(sitem == null){
				view.qualityItemsCount = 0;
			}else {
				view.qualityItemsCount = sitem.getItem().getCount();
			}

		}
		if (res.get_ok() == 1) {
			MediaManager.getInstance().playSound(11);
			
			//逐次显示十次强化结果
			String replacetext = "";
			// Each record becomes one numbered line ending in "$". For example, records
			// {"t","x","_t"} give text[0] with 1, then text[1] with 2, then text[3] with 3, each
			// followed by "$".
			for(int i = 0; i < res.getEquipUpgradeRecords().length; i++){
				if("t".equals(res.getEquipUpgradeRecords()[i])){
					String str = TextUtil.replace(view.successfailText[0], "${success}", String.valueOf(i+1));
					replacetext += str+"$";
				}else if("_t".equals(res.getEquipUpgradeRecords()[i])){
					String str = TextUtil.replace(view.successfailText[3], "${safeSuccessRate}", String.valueOf(i+1));
					replacetext += str+"$";
				}else {
					String str = TextUtil.replace(view.successfailText[1], "${fail}", String.valueOf(i+1));
					replacetext += str+"$";
				}
			}
			
			view.awardmessage.setText(replacetext);
			view.awardmessage.clearOffset();	
			
			
		} else {
			view.getParent().addView(
					new InfoDialogView(res.get_errorMsg()));
		}
		
	}
}
