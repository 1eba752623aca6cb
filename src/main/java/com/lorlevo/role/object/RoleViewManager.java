package com.lorlevo.role.object;

import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.role.view.RoleArmyView;
import com.lorlevo.role.view.RoleBuildingView;
import com.lorlevo.role.view.RoleInformationView;
import com.lorlevo.role.view.RoleResourceView;
import com.lorlevo.role.view.RoleStatusView;

/**
 * Singleton that records the current role tab and swaps role views inside a ViewManager.
 */
public class RoleViewManager {

	public int index;
	private ViewManager manager;
	private View view;

	private static RoleViewManager instance;

	private RoleViewManager(){
		// -1 means no tab has been chosen yet.
		index = -1;
	}

	public static RoleViewManager getInstance(){
		if(instance==null){
			instance = new RoleViewManager();
		}
		return instance;
	}

	public void open(ViewManager manager, int index){
		switchTo(manager, null, index);
	}

	/**
	 * Removes the given view (if any), then adds a new view for tab 0 to 4; an index outside that
	 * range only removes. open passes a null view, so nothing is removed.
	 */
	public void switchTo(ViewManager manager, View view, int index){
		this.manager = manager;
		this.view = view;
		this.index = index;

		if(view!=null){
			manager.removeView(view);
		}
		
		switch (index) {
		case 0:
			manager.addView(new RoleInformationView());
			break;
		case 1:
			manager.addView(new RoleResourceView());
			break;
		case 2:
			manager.addView(new RoleBuildingView());
			break;
		// A case label must be a compile-time constant; RoleArmyView.TAB_INDEX is static final 3
		// and must stay distinct from the other labels.
		case RoleArmyView.TAB_INDEX:
			manager.addView(new RoleArmyView());
			break;
		case 4:
			manager.addView(new RoleStatusView());
			break;
		}
	}
}
