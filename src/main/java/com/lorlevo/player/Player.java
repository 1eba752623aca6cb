/*
 * Keeps the current player's info bean, buff list and rename flag, all updated by an anonymous
 * event handler that the constructor registers with the shared event manager. Login and
 * create-player responses set all three. Later info and buff events replace or patch them, and a
 * successful rename response clears the flag unless useItemChangeName(true) came first.
 * getInstance builds the object lazily, while init always builds a new one.
 */
package com.lorlevo.player;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PlayerBuffUpdate;
import com.common.events.PlayerInfoUpdate;
import com.common.valueObject.BufferBean;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.net.ClientEventHandler;

import java.util.Arrays;

/**
 * The player currently in play: info, buffs and rename state.
 * */
public class Player {
	private static Player instance;
	private PlayerInfoBean bean;
	private BufferBean[] buffs;
	private boolean canChangeName;
	private ClientEventHandler handler = new ClientEventHandler() {
		
		public void onPlayerInfoUpdate(PlayerInfoUpdate event) {
			if(event!=null
					&&event.getPlayerInfo()!=null) {
				bean = event.getPlayerInfo();
			}
		}

		public void onPlayerBuffUpdate(PlayerBuffUpdate event) {
			// Update type 1 appends, 2 replaces the first buff with the same type id, and 3 drops
			// every buff of that type id; any other type is ignored.
			switch (event.getUpdateType()) {
			case 1:
				// Grows the array by one, so with 2 buffs the new one lands at index 2 of a 3-slot
				// array.
				BufferBean[] temp = new BufferBean[buffs.length + 1];
				System.arraycopy(buffs, 0, temp, 0, buffs.length);
				temp[temp.length - 1] = event.getBuff();
				buffs = temp;
				break;
			case 2:
				for(int i = 0; i < buffs.length; i++){
					// If no buff has the type id, the list is left unchanged.
					if(buffs[i].getTypeId() == event.getBuff().getTypeId()){
						buffs[i] = event.getBuff();
						break;
					}
				}
				break;
			case 3:
				if(buffs.length > 0){
					// The new array holds only the buffs whose type id differs from the
					// removed one.
					temp = new BufferBean[buffs.length];
					int index = 0;
					for(int i = 0; i< buffs.length; i++){
						if(buffs[i].getTypeId() != event.getBuff().getTypeId()){
							temp[index] = buffs[i];
							index++;
						}
					}
					// Trims to the kept count: 4 buffs with 1 matching give index 3 and a
					// 3-element array.
					buffs = Arrays.copyOf(temp, index);
				}
				break;
			}
		}

		public void onUserNewLoginRes(LoginInfoResponse res) {
			// Only successful responses (ok 1) for a player that already exists change state.
			if(res!=null
					&&res.get_ok()==1
					&&res.getNeedCreatePlayer()==false){
				// Info and buffs are replaced together only when info is present, but the rename
				// flag is set either way.
				if(res.getPlayerInfo()!=null){
					bean = res.getPlayerInfo();
					buffs = res.getBuffers();
				}
				canChangeName = res.getChangeName();
			}
		}

		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		}
		
		public void onUserChangePlayerNameRes(CommonResponse res) {
			if(res.get_ok() == 1) {
				if (!itemChangeName) { // a rename done with an item leaves the free rename available
					canChangeName = false;
				}
			}
		}
	};
	/**
	 * Stays as last passed to useItemChangeName, because the rename response reads it without
	 * resetting it.
	 */
	private boolean itemChangeName;
	
	private Player(){
		EventHandlerManager.getInstance().addHandler(handler);
		itemChangeName = false;
	}
	
	public static void init(){
		instance = new Player();
	}
	
	public static Player getInstance(){
		if(instance ==null){
			instance = new Player();
		}
		return instance;
	}

	public PlayerInfoBean getBean() {
		return bean;
	}

	public boolean isCanChangeName() {
		return canChangeName;
	}
	
	public void useItemChangeName(boolean useItem){
		itemChangeName = useItem;
	}
	
	public int sizeOfBuffers(){
		// Gives 0 before any login has set the array.
		return buffs == null ? 0 : buffs.length;
	}

	/**
	 * No bounds check; the index must be below sizeOfBuffers().
	 */
	public BufferBean getBufferByIndex(int index) {
		return buffs[index];
	}
	
	public BufferBean getBufferByType(int type){
		// Returns the first buff of the type, or null when none matches or the list is unset.
		for(int i = 0; buffs != null && i < buffs.length; i++){
			if(buffs[i].getTypeId() == type){
				return buffs[i];
			}
		}
		return null;
	}

}
