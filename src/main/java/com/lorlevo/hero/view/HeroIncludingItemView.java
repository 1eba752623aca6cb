/*
 * An item picker that closes itself when an item is chosen, shows a loading view and asks the
 * server to refresh the hireable heroes using that item's id.
 */
package com.lorlevo.hero.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.view.LoadingView;

public class HeroIncludingItemView extends ItemListView
{

	public HeroIncludingItemView(ItemType[] items)
	{
		super(items);
	}

	public void action(ItemType item)
	{
		getParent().removeView(this);
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().hero_refreshHireHeros(item.getItemId());
	}

	protected String getTitle()
	{
		return null;
	}

}
