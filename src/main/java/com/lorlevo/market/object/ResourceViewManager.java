/*
 * Lazily created singleton that swaps the market's resource panels inside a ViewManager. switchTo
 * records the view being left and then calls open, which removes that view and adds the panel for
 * the given tab index: 0 for buying and 1 for converting.
 */
package com.lorlevo.market.object;

import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.market.view.BuyResourceView;
import com.lorlevo.market.view.ConvertResourceView;

public class ResourceViewManager {
	private static ResourceViewManager instance;
	
	private View view;
	private ViewManager manager;
	private int index = -1;
	
	private ResourceViewManager() {
		
	}
	
	public static ResourceViewManager getInstance() {
		if(instance == null) {
			instance = new ResourceViewManager();
		}
		
		return instance;
	}
	
	public void open(ViewManager manager, int index) {
		this.manager = manager;
		this.index = index;
		
		if(view != null) {
			manager.removeView(view);
		}
		
		// Any index other than 0 or 1 adds nothing, although the recorded view is still removed.
		switch(index) {
		case 0: {
			manager.addView(new BuyResourceView());
			break;
		}
		case 1: {
			manager.addView(new ConvertResourceView());
			break;
		}
		}
	}
	
	public void switchTo(ViewManager manager, View view, int index) {
		this.view = view;
		
		open(manager, index);
	}
}
