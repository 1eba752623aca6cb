/*
 * Shows one nation's details with a confirm prompt, in one of two modes: creating a new character
 * in that nation, or changing the current player's nation. The constructor used picks the mode,
 * and a non-null ChangeNationResponse means change mode, which also shows the explain button. On
 * confirm, create mode sends the stored player data at once, while change mode first checks legion
 * title, gold and required items before it sends the change request. Each labelled text field
 * reads its string through getText from values that init prepares.
 */
package com.lorlevo.login.view;

import com.common.controller.nation.ChangeNationResponse;
import com.common.valueObject.NationBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class JoinNationPromptView extends DefaultView implements TextModel{

	private final String LABEL_CLIP_ICON = "图标";
	
	private final String LABEL_TEXT_NATION = "国家";
	
	private final String LABEL_TEXT_KING = "国王";
	
	private final String LABEL_TEXT_CITY_COUNT = "城池数";
	
	private final String LABEL_TEXT_RANK = "排名";

	private final String LABEL_TEXT_POPULATION = "人数";

	private final String LABEL_TEXT_DEVELOPMENT = "发展";

	private final String LABEL_TEXT_PROMPT = "提示";

	private final String LABEL_BUTTON_CONFIRM = "确定";

	private final String LABEL_BUTTON_CANCEL = "取消";
	
	private final String LABEL_BUTTON_CHANGE_EXPLAIN = "换国说明";

	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private int serverId;
	
	private String playerName;
	
	private int iconID;
	
	private String joinNationStr;
	
	private NationBean nationBean;
	
	private boolean isMale;
	
	private String cityCount;
	
	private String nationDevelopment;
	
	private String goldNotEnough;
	
	private String nationChangeRequire;
	
	/**
	 * Create mode: holds everything user_newCreatePlayer needs, and response stays null.
	 */
	public JoinNationPromptView(int serverId,String playerName,int iconID,NationBean nationBean,boolean isMale){
		super("join_nation_power.bin");
		this.serverId = serverId;
		this.playerName = playerName;
		this.iconID = iconID;
		this.nationBean = nationBean;
		this.isMale = isMale;
	}
	
	private ChangeNationResponse response;
	
	/**
	 * 更换国家
	 * @param res
	 * @param nationBean
	 */
	public JoinNationPromptView(ChangeNationResponse res,NationBean nationBean){
		super("join_nation_power.bin");
		this.nationBean = nationBean;
		this.response = res;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		Animation icon = NationInfo.getInstance().getChooseNationIcon(nationBean.getNationId(), images);

		IconUtil.setToPaint(images, ui, icon, this);

		((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_KING)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_CITY_COUNT)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_RANK)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_POPULATION)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DEVELOPMENT)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PROMPT)).setModel(this);
		
		// The explain button is shown only in change mode, because its text comes from the
		// response.
		ui.getComponent(LABEL_BUTTON_CHANGE_EXPLAIN).setVisiable(response!=null);
		
		// Formatted once here: 3 current and 10 maximum cities give "3/10", and a rate of 0.456
		// becomes 45 after the int cast truncates, shown as "45%".
		cityCount = String.valueOf(nationBean.getCurrCityCount())+
                    "/"+nationBean.getMaxCityCount();
        int development = (int)(nationBean.getRate()*100);
        nationDevelopment = String.valueOf(development) + "%";
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui_login.properties", "utf-8");
			joinNationStr = properties.getProperties("join_nation_power.提示");
			String nationFlag = nationBean.getFlag();
			// The nation's flag string replaces ${name} in the prompt template.
			joinNationStr = TextUtil.replace(joinNationStr, "${name}", nationFlag);
			
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-item.properties", "utf-8");
			goldNotEnough = properties.getProperties("黄金不足");
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8");
			nationChangeRequire = properties.getProperties("nation_change.换国必须退出军团");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() == null) {
				return;
			}
			if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}else if(button.getLabel().equals(LABEL_BUTTON_CONFIRM)){
				if(response != null)//切换国家
					changeNationRequest();
				else{//创建角色
				    getParent().removeView(this);
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().user_newCreatePlayer(playerName, iconID, nationBean.getNationId(), isMale, serverId);
				}
			}else if(button.getLabel().equals(LABEL_BUTTON_CANCEL)){
				getParent().removeView(this);
			}else if(button.getLabel().equals(LABEL_BUTTON_CHANGE_EXPLAIN)){
				if(response != null &&response.getChangeNationDesc()!=null)
					getParent().addView(new InfoDialogView(response.getChangeNationDesc(), true));
			}
		}
	}

	/**
	 * Sends the nation change only when every check passes; the legion and gold checks each show a
	 * message and return, leaving the prompt open.
	 */
	private void changeNationRequest() {
		//换国需退出军团
		if(Player.getInstance().getBean().getLegionTitle()>=1){
			getParent().addView(new InfoDialogView(nationChangeRequire));
			return;
		}	
		//切换国家黄金数量不足的判断
		if((response.getChangeNeedGold()>0) && (Resources.getInstance().getBean().getGold()<response.getChangeNeedGold())){
			getParent().addView(new InfoDialogView(goldNotEnough));
			return;
		}
		
		// Each non-null required item is compared with the owned count, taken as 0 when the item
		// is not in storage; the first shortfall stops the loop, and no request is sent and no
		// message is shown.
		if (response.getChangeNeedItems() != null) {
			boolean isItemLose = false;
			for (int i = 0; i < response.getChangeNeedItems().length; i++) {

				PlayerItem playerItem = response.getChangeNeedItems()[i];
				if (playerItem != null) {
					StorageItem storageItem = ItemStorage.getInstance().getItem(playerItem.getItemId());
					int ownerItemCount = 0;
					if (storageItem != null) {

						ownerItemCount = storageItem.getItem().getCount();
					}
					if (ownerItemCount < playerItem.getCount()) {
						isItemLose = true;
						break;
					}
				}
			}
			if (!isItemLose) {
				getParent().removeView(this);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().nation_change(nationBean.getNationId());
			}
		} else {
			getParent().removeView(this);
			getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().nation_change(nationBean.getNationId());
		}
	}

	/**
	 * Maps each text field's label to its value; rank and population are converted with
	 * String.valueOf, and any other label gets an empty string.
	 */
	public String getText(TextComponent component) {
		return LABEL_TEXT_NATION.equals(component.getLabel())?nationBean.getName():
			   LABEL_TEXT_KING.equals(component.getLabel())?nationBean.getKingName():
			   LABEL_TEXT_CITY_COUNT.equals(component.getLabel())? cityCount:
			   LABEL_TEXT_RANK.equals(component.getLabel())? String.valueOf(nationBean.getCurrPosition()):
			   LABEL_TEXT_POPULATION.equals(component.getLabel())? String.valueOf(nationBean.getPopulation()):
			   LABEL_TEXT_DEVELOPMENT.equals(component.getLabel())? nationDevelopment:
			   LABEL_TEXT_PROMPT.equals(component.getLabel())?joinNationStr:"";
	}

	protected void release() {
		super.release();
	}
}
