/*
 * Lets the player rename their character. The constructor fills the input with the current name,
 * and changeName shows a loading view and sends the rename request. The response arrives through a
 * handler that is registered in init and removed in release, so it is handled only between those
 * two calls. On success the handler returns to the map view if the view manager holds one, and to
 * the field view otherwise; on failure it shows the server's error message in a dialog.
 */
package com.lorlevo.main.view;

import com.common.controller.common.CommonResponse;
import com.ixlaRo.EventHandlerManager;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.NameChangeView;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class PlayerNameChangeView extends NameChangeView {
	/**
	 * Resolved lazily by class name on the first successful rename, then shared by every instance.
	 */
	static Class mapViewClass;
	static Class fieldViewClass;
	private boolean useItem;
	public PlayerNameChangeView(boolean isUseItem){
		super("");
		this.useItem = isUseItem;
		String name = Player.getInstance().getBean().getPlayerName();
		// 只保留 "_" 之前的部分作为初始名字
		if(name.indexOf("_") != -1){
			// For example, "Abc_12" becomes "Abc".
			name = name.substring(0, name.indexOf("_"));
		}
		setInitName(name);
	}
	
	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		super.init(ui, images, width, height);
	}

	private ClientEventHandler handler = new ClientEventHandler(){
		public void onUserChangePlayerNameRes(CommonResponse res){			
			// Runs whatever the result is, and removes whichever view is on top, which is the
			// loading view from changeName if nothing else was pushed since.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				// 修改成功后返回地图界面, 没有则返回城外界面
				ViewManager parent = getParent();
				Class c = mapViewClass;
				if(c == null){
					try {
						c = (mapViewClass = Class.forName("com.lorlevo.map.view.MapView"));
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				View view = parent.getView(c);
				// If the map view is not held by the manager, the field view is looked up instead.
				if(view == null){
					ViewManager fieldManager = getParent();
					Class fieldClass = fieldViewClass;
					if(fieldClass == null){
						try {
							fieldClass = (fieldViewClass = Class.forName("com.lorlevo.building.view.FieldView"));
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					}
					view = fieldManager.getView(fieldClass);
				}
				getParent().backToView(view);
			}else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	protected int getNameLength() {
		return 7;
	}
	protected void changeName(String name) {
		this.getParent().addView(new LoadingView());
		if(useItem){
			// The suffix is appended only when renaming through an item.
			name = name + "#gaimingka";
		}
		// Player is told whether an item is used before the request goes out, so that state is
		// already set when the response arrives.
		Player.getInstance().useItemChangeName(useItem);
		GameMIDlet.getGameNet().getFactory().user_changePlayerName(name);
	}

}
