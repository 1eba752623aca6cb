/*
 * Keeps a buff array of its own, filled from login and create-player responses and patched by buff
 * update events through a handler registered in the constructor. Update type 1 adds a buff, 2
 * replaces one, and 3 removes one, each matched by type id. getBuffer scans for the first buff of
 * a type, and getBufferBean hands out the stored array.
 */
package com.lorlevo.player;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PlayerBuffUpdate;
import com.common.valueObject.BufferBean;
import com.lorlevo.net.ClientEventHandler;
import java.util.Arrays;

public class PlayerBuffer {

	private static PlayerBuffer instance;
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onPlayerBuffUpdate(PlayerBuffUpdate event) {
			if(event!=null
					&&event.getBuff()!=null){
				int type = event.getUpdateType();
				BufferBean newBuffer = event.getBuff();
				
				if(newBuffer==null)
					return;
				
				switch(type){
					case 1:
						// An add before any list exists starts a one-element array.
						if(bufferBeans==null){
							bufferBeans = new BufferBean[]{newBuffer};
						}else{
							BufferBean[] temp = new BufferBean[bufferBeans.length+1];
							System.arraycopy(bufferBeans, 0, temp, 0, bufferBeans.length);
							temp[temp.length-1] = newBuffer;
							bufferBeans = temp;
						}
						break;
					case 2:
						// Updates and removals are ignored while no list exists.
						if(bufferBeans!=null){
							for(int i = 0; i< bufferBeans.length; i++){
								// Only the first buff with the same type id is replaced.
								if(bufferBeans[i].getTypeId()==newBuffer.getTypeId()){
									bufferBeans[i] = newBuffer;
									break;
								}
							}
						}
						break;
					case 3:
						if(bufferBeans!=null){
							// Sized for the whole list, then trimmed to the buffs that were kept.
							BufferBean[] temp = new BufferBean[bufferBeans.length];
							int index = 0;
							for(int i = 0; i < bufferBeans.length; i++){
								if(bufferBeans[i].getTypeId()!=newBuffer.getTypeId()){
									temp[index] = bufferBeans[i];
									index ++;
								}
							}
							// Trims to the buffs kept: 3 buffs with 2 matching give length 1. If
							// all match, the result is an empty array, not null.
							bufferBeans = Arrays.copyOf(temp, index);
						}
						break;
				
				}
			}
		}

		public void onUserNewLoginRes(LoginInfoResponse res) {
			// The list is replaced only when the response carries a non-null buff array, so an
			// earlier list survives otherwise.
			if(res!=null
					&&res.get_ok()==1
					&&res.getNeedCreatePlayer()==false
					&&res.getBuffers()!=null){

				bufferBeans = res.getBuffers();
			}
		}

		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		}
	};
	
	private BufferBean[] bufferBeans;
	
	private PlayerBuffer(){
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	public static void init(){
		instance = new PlayerBuffer();
	}
	
	public static PlayerBuffer getInstance(){
		if(instance==null){
			instance = new PlayerBuffer();
		}
		return instance;
	}
	
	public BufferBean getBuffer(int type){
		if(bufferBeans!=null){
			for(int i=0; i< bufferBeans.length; i++){
				if(bufferBeans[i].getTypeId()==type)
					return bufferBeans[i];
			}
		}
		return null;
	}

	/**
	 * Returns the stored array itself, not a copy, so callers see later add and remove swaps only
	 * by calling again.
	 */
	public BufferBean[] getBufferBean() {
		return bufferBeans;
	}
	
}
