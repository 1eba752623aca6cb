/*
 * Runs a scripted conversation as a lazily created singleton. startDialog stores the lines and
 * shows the first one. Each DialogView it shows reports back through closed, which advances to the
 * next line until the array ends. If the run came from a ViewDialogue, the end of the run then
 * asks the network factory for the player view with that dialogue's view id. Every line after the
 * first also re-adds the previous speaker's portrait as a silent view.
 */
package com.lorlevo.quest.dialog.object;

import com.common.valueObject.Dialogue;
import com.common.valueObject.ViewDialogue;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.player.Player;
import com.lorlevo.quest.dialog.view.DialogView;
import com.lorlevo.quest.dialog.view.DialogViewListener;

/**  
* <p>Title: DialogControl.java</p>  
 */
public class DialogControl implements DialogViewListener{

	private static DialogControl instance;
	
	private ViewManager manager;
	
	private ViewDialogue dialog;
	private Dialogue[] dialogs;
	private int index;
	
	private DialogView showView;
	private DialogView hideView;
	private int lastSpeakId;
	
	private final int PLAYER = 1;
	private final int NPC_GRIL = 3;
	private final int NPC_BOY = 2;
	
	public static DialogControl getInstance(){
		if(instance == null){
			instance = new DialogControl();
		}
		return instance;
	}
	
	private DialogControl(){
		
	}
	
	public void startDialog(ViewManager manager,ViewDialogue dialog){
		this.dialog = dialog;
		// This overload stores dialog so the run ends with a player-view request; the array
		// overload never touches that field.
		startDialog(manager, dialog.getDialogue());
	}
	
	public void startDialog(ViewManager manager,Dialogue[] dialogs){
		this.manager = manager;
		this.dialogs = dialogs;
		
		// -1 means there is no earlier speaker, so the first line appears without a silent
		// portrait; dialogs must hold at least one entry, or the indexing below throws.
		lastSpeakId = -1;
		index = 0;
		// Each entry's id is parsed as an integer speaker type, which getHead turns into a layout
		// number.
		showDialog(Integer.parseInt(dialogs[index].getId()),dialogs[index].getContent());
	}
	
	/**
	 * Type 1 picks 2 when the player's icon id is below 200 and 1 otherwise, type 2 gives 3, type
	 * 3 gives 4, and any other type is returned unchanged.
	 */
	private int getHead(int  type){
		int head = type;
		switch(type){
		case PLAYER:
			head = Player.getInstance().getBean().getIconId() < 200 ? 2: 1;
			break;
		case NPC_BOY:
			head = 3;
			break;
		case NPC_GRIL:
			head = 4;
			break;
		}
		return head;
	}
	
	private void showDialog(int speakId,String content){
		if(lastSpeakId != -1){
			// The previous speaker is redrawn with no text and no listener, so closing it does not
			// advance the dialogue.
			hideView = new DialogView(getHead(lastSpeakId), null, null);
			manager.addView(hideView);
		}
		
		showView = new DialogView(getHead(speakId), content, this);
		manager.addView(showView);
		lastSpeakId = speakId;
	}

	@Override
	public void closed(DialogView dialogView) {
		// Only a close of the active line removes the silent view.
		if(dialogView == showView && hideView != null){
			manager.removeView(hideView);
		}
		
		if(index < dialogs.length - 1){
			index ++;
			showDialog(Integer.parseInt(dialogs[index].getId()),dialogs[index].getContent());
		}else{
			// dialog is cleared afterwards, so the player-view request is sent once per
			// ViewDialogue run.
			if(dialog != null){
				GameMIDlet.getGameNet().getFactory().view_getPlayerView(dialog.getViewId());
				dialog = null;
				
			}
		}
		
	}
	
	
	
}
