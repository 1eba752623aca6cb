/*
 * Lists the strength items from the item type manager for one hero. Choosing one pushes a loading
 * view and sends an add-strength request with the hero's fief and id. The handler, registered
 * before the base init and removed in release, pops the top view when the reply arrives. On
 * success it pops the next top view too; on failure it stacks an error dialog.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class StrengthItemListView extends ItemListView {
	private HeroBean bean;

	public StrengthItemListView(HeroBean bean) {
		super(ItemTypeManager.getInstance().getStrengthItems());
		this.bean = bean;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		super.init(ui, images, width, height);
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	private ClientEventHandler handler = new ClientEventHandler() {

		public void onHeroAddStrengthRes(CommonResponse res) {
			// Assumes the loading view pushed by action is still on top when the reply arrives.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().removeView(getParent().getCurrentView());
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	public void action(ItemType type) {
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().hero_addStrength(bean.getFiefId(),
				bean.getId(), type.getItemId());
	}

	protected String getTitle() {
		return null;
	}
}
