/*
 * Item picker for the cure fund: choosing an item closes the list, shows a loading view and sends
 * that item id to the server.
 */
package com.lorlevo.hero.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.view.LoadingView;

public class CureFundItemView extends ItemListView{

	public CureFundItemView(ItemType[] items) {
		super(items);
	}
	
	public void action(ItemType type) {
		this.getParent().removeView(this);
		this.getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().troop_addCureFund(type.getItemId());
	}

	
}
