/*
 * Lets the player type another player's name and send that player a friend request. The input
 * button opens a text input whose listener stores the entered name, which the text component shows
 * through getText, and enables the confirm button only for a non-empty name that differs from the
 * current player's own. Confirm closes this view, pushes a LoadingView and sends the relation
 * request with code 1.
 */
package com.lorlevo.relation.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;

/**
 * 查找玩家
 */
public class PlayerSearchView extends DefaultView implements TextModel{
	
	//运元组件
	private final String LABEL_TEXT_PLAYERNAME = "玩家名字";
	private final String LABEL_BUTTON_MESSAGE = "输入框";
	private final String LABEL_BUTTON_CONFIRM = "确定";
	private final String LABEL_BUTTON_CLOSE = "关闭";
		
	//变量
	private String searchPlayer;//查找的玩家名字

	private static final int ADDITION_ACCOUNT_LENGTH = 7;
	private ButtonComponent confirmBtn;
	
	public PlayerSearchView() {
		super("player_search.bin");
	}
		
	protected void init(UI ui, Hashtable images, int width, int height) {
		//初始化UI Model
		((TextComponent)ui.getComponent(LABEL_TEXT_PLAYERNAME)).setModel(this);
		confirmBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_CONFIRM);
		// Stays disabled until the input listener sees a usable name.
		confirmBtn.setEnable(false);
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent component = (ButtonComponent) obj;
			if (component.getLabel() == null)
				return;
			if (component.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				//关闭界面
				getParent().removeView(this);
			}else if(component.getLabel().equals(LABEL_BUTTON_MESSAGE)){
				TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener(){
					public void input(String playerName) {
						searchPlayer = playerName;
						// A null, empty or own name disables confirm; typing your own name after a
						// valid one turns confirm back off.
						if(searchPlayer==null || "".equals(searchPlayer) || searchPlayer.equals(Player.getInstance().getBean().getPlayerName())){
							confirmBtn.setEnable(false);
						}else{
							confirmBtn.setEnable(true);
						}
					}
				});
				input.toInput(0, 14, searchPlayer);
			}else if(component.getLabel().equals(LABEL_BUTTON_CONFIRM)){
				// Only a non-null name is sent; this view removes itself before pushing the
				// LoadingView, so the loading screen sits on the view beneath.
				if(searchPlayer!=null){
					getParent().removeView(this);
					getParent().addView(new LoadingView());
					//添加对方为好友
					GameMIDlet.getGameNet().getFactory().friends_addOrUpdatePlayerRelation(searchPlayer, 1);
				}
			}
		}
	}
	
	/**
	 * Returns an empty string rather than null before anything has been typed.
	 */
	public String getText(TextComponent component) {
		if(searchPlayer!=null)
			return searchPlayer;
		else
			return "";
	}
}
