/*
 * Shows another player's profile card and the actions available on them: viewing their cities or
 * fiefs, opening a private chat, blocking their messages and sending a friend request. init binds
 * each listed text component to this view as its TextModel, caches display strings from the
 * PlayerInfoBean, and registers an event handler that release later unregisters. A button press
 * pushes a LoadingView and fires a network request; the matching handler callback pops the top
 * view and opens a list view or an InfoDialogView. Pending-request flags set in touchAction tell
 * the callbacks which request a response belongs to and which buttons to update.
 */
package com.lorlevo.relation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.city.CitysPageResponse;
import com.common.controller.fief.FiefInfoResponse;
import com.common.controller.friend.FriendRelationResponse;
import com.common.valueObject.PlayerInfoBean;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.chat.view.ChatMainView;
import com.lorlevo.legion.object.LegionTextInfo;
import com.lorlevo.map.view.MapView;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.relation.object.RelationManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

/**
 * 玩家信息页面
 */
public class PlayerInfoView extends DefaultView implements TextModel {
	
	//运元组件 标签
	private final String LABEL_TEXT_PLAYER = "君主";
	private final String LABEL_TEXT_NATION = "势力";
	private final String LABEL_TEXT_HONOR = "声望";
	private final String LABEL_TEXT_LEGION = "军团";
	private final String LABEL_TEXT_CITY_COUNT = "城池数";
	private final String LABEL_TEXT_FIEF_COUNT = "封地数";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_POSITION = "官职";
	private final String LABEL_TEXT_SELF_PRESTIGE = "战功";
	private final String LABEL_TEXT_RANK = "排名";
	private final String LABEL_BUTTON_VIEW_CITY = "查看城池";
	private final String LABEL_BUTTON_VIEW_FIEF = "查看封地";
	private final String LABEL_BUTTON_PRIVATE = "私聊";
	private final String LABEL_BUTTON_PROHIBIT_CHAT = "屏蔽发言";
	private final String LABEL_BUTTON_FRIEND = "加好友";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * Page number sent with the first city-list request; the current and maximum page from the
	 * response are handed on to PlayerCityListView.
	 */
	private int initPage = 1;
	
	//本地变量
	private PlayerInfoBean playerInfo;
	private String nation;
	private String legion;//军团
	private String honor;
	private String cityCount;//城池
	private String fiefCount;//封地
	private String level;//等级
	private String nationOffice;//官职
	private String prestige;//战功
	private String rank;
	private boolean isMyFriend;
	private boolean requestAddBlack;//是否正在请求添加至黑名单
	private boolean requestAddFriend;//是否正在请求添加好友
	/**
	 * Success message chosen when a relation request is sent and shown only if the server answers
	 * with ok == 1; it stays null if the properties file failed to load in init.
	 */
	private String tip;
	//私有资源
	private String addFriendSuccess;
	private String addBlackListSuccess;
	
	/**
	 * Set only by the view-city button, so onCityGetCitysPagesRes ignores city page responses this
	 * view did not ask for.
	 */
	private boolean isGettingCityList;//是否正在获取城池列表
	
	public PlayerInfoView(PlayerInfoBean playerInfo, boolean isFriend) {
		super("player_info.bin");
		this.playerInfo = playerInfo;
		this.isMyFriend = isFriend;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		//添加消息处理器
		EventHandlerManager.getInstance().addHandler(handler);
		
		//初始化运元组件的Model
		((TextComponent)ui.getComponent(LABEL_TEXT_PLAYER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NATION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_HONOR)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LEGION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_CITY_COUNT)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_FIEF_COUNT)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_POSITION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SELF_PRESTIGE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_RANK)).setModel(this);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_VIEW_CITY)).setEnable(playerInfo.getCityCount()>0);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_VIEW_FIEF)).setEnable(playerInfo.getFiefCount()>0);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_FRIEND)).setEnable(!isMyFriend);
		// Hides the block button when the name is already in the local blacklist, so the block
		// action is not offered again.
		ui.getComponent(LABEL_BUTTON_PROHIBIT_CHAT).setVisiable(!RelationManager.getInstance().isInBlackList(playerInfo.getPlayerName()));
		try {
			Properties properties = Properties.create(
					GameMIDlet.getLanguagePath() + "ui_relation.properties",
					"utf-8");
			addFriendSuccess = properties.getProperties("ui_relation.添加好友成功");
			addBlackListSuccess = properties.getProperties("ui_relation.添加黑名单成功");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// getText returns these cached fields, which stay null until this runs.
		getPlayerInfoData();//初始化玩家信息数据
	}
	
	//初始化玩家信息数据
	private void getPlayerInfoData(){
		//势力
		nation = NationInfo.getInstance().getName(playerInfo.getNationId());
		//声望
		honor = String.valueOf(playerInfo.getHonor());
		//军团
		if(playerInfo.getLegionName()==null || "".equals(playerInfo.getLegionName())){
			legion = "";
		}else{
			// Builds "name(title)": a legion named X whose title maps to T shows as X(T), while a
			// null or empty legion name shows an empty string.
			StringBuffer buf = new StringBuffer(playerInfo.getLegionName());
			buf.append("(");
			buf.append(LegionTextInfo.getInstance().getLegionTitle(playerInfo.getLegionTitle()));
			buf.append(")");
			legion = buf.toString();
		}
		//城池数
		cityCount = String.valueOf(playerInfo.getCityCount());
		//封地数
		fiefCount = String.valueOf(playerInfo.getFiefCount());
		//等级
		level = String.valueOf(playerInfo.getLevel());
		//官职
		nationOffice = playerInfo.getTitleName();
		//战功
		prestige = String.valueOf(playerInfo.getPrestige());
		//排名
		rank = String.valueOf(playerInfo.getRank());
	}
	
	/**  刷新组件状态  */
	private void refreshButtonStatus(){
		// Runs only after a successful relation response; each flag is cleared as its button is
		// updated, so a later response does not repeat the change.
		if(requestAddBlack){
			requestAddBlack = false;
			//隐藏屏蔽发言按钮
			((ButtonComponent)getUI().getComponent(LABEL_BUTTON_PROHIBIT_CHAT)).setVisiable(false);
		}
		if(requestAddFriend){
			requestAddFriend = false;
			// Friend state is changed locally rather than fetched again, and the add-friend button
			// follows init's rule of being enabled only when not a friend.
			isMyFriend = true;
			((ButtonComponent)getUI().getComponent(LABEL_BUTTON_FRIEND)).setEnable(!isMyFriend);
		}
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent component = (ButtonComponent)obj;
			if(component.getLabel()==null)
				return;
			if(component.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}else if(component.getLabel().equals(LABEL_BUTTON_VIEW_CITY)){
				// Flag first, then the LoadingView, then the request: the callback checks the flag
				// and removes the LoadingView only if it is still on top.
				isGettingCityList = true;
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().city_getCitysPages(playerInfo.getPlayerName(), initPage);
			}else if(component.getLabel().equals(LABEL_BUTTON_VIEW_FIEF)){
				// No flag is set for the fief request; onFiefGetFiefInfosRes pops whatever view is
				// on top, expecting it to be this LoadingView.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().fief_getFiefInfos(playerInfo.getPlayerName());
			}else if(component.getLabel().equals(LABEL_BUTTON_PRIVATE)){
				// This view is removed first so getCurrentView reports the view beneath it; if
				// that is not already the chat screen, the stack goes back to the field view, or
				// to the map view when no field view exists, and the chat screen is opened from
				// there.
				getParent().removeView(this);
				if(!((getParent().getCurrentView()) instanceof ChatMainView)){
					// 回到主界面(城内或地图)后再打开聊天界面
					View view = getParent().getView(FieldView.class);
					if(view == null){
						view = getParent().getView(MapView.class);
					}
					getParent().backToView(view);
					ChatManager.getInstance().switchTo(getParent(), ChatManager.getInstance().getIndex());
				}
				// The top view is expected to be a ChatMainView by now; the cast throws
				// ClassCastException otherwise. View type 4 and the receiver name are set only
				// after the chat screen is on top.
				ChatMainView mainView = (ChatMainView) this.getParent().getCurrentView();
				mainView.setViewType(4);
				mainView.setReceivePlayer(playerInfo.getPlayerName());
			}else if(component.getLabel().equals(LABEL_BUTTON_PROHIBIT_CHAT)){
				// Tip, flag and LoadingView are set before relation code 4 is sent, so the shared
				// response callback knows to add the name to the blacklist and hide this button.
				tip = addBlackListSuccess;
				requestAddBlack = true;
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().friends_addOrUpdatePlayerRelation(playerInfo.getPlayerName(), 4);
			}else if(component.getLabel().equals(LABEL_BUTTON_FRIEND)){
				// Sends relation code 1; on success the callback disables the add-friend button.
				tip = addFriendSuccess;
				requestAddFriend = true;
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().friends_addOrUpdatePlayerRelation(playerInfo.getPlayerName(), 1);
			}
		}
	}

	/**
	 * Picks each bound text component's value by its label; the player name is read straight from
	 * the bean, the rest come from fields filled by getPlayerInfoData, and any other label yields
	 * null.
	 */
	public String getText(TextComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_PLAYER)){
            return playerInfo.getPlayerName();
        }else if(component.getLabel().equals(LABEL_TEXT_NATION)){
            return nation;
        }else if(component.getLabel().equals(LABEL_TEXT_HONOR)){
            return honor;
        }else if(component.getLabel().equals(LABEL_TEXT_LEGION)){
            return legion;
        }else if(component.getLabel().equals(LABEL_TEXT_CITY_COUNT)){
            return cityCount;
        }else if(component.getLabel().equals(LABEL_TEXT_FIEF_COUNT)){
            return fiefCount;
        }else if(component.getLabel().equals(LABEL_TEXT_LEVEL)){
            return level;
        }else if(component.getLabel().equals(LABEL_TEXT_POSITION)){
            return nationOffice;
        }else if(component.getLabel().equals(LABEL_TEXT_SELF_PRESTIGE)){
            return prestige;
        }else if(component.getLabel().equals(LABEL_TEXT_RANK)){
            return rank;
        }else
			return null;
	}
	
	/**
	 * Created as a field initializer, so it already exists when init registers it; it stays
	 * subscribed until release removes it.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		
		public void onCityGetCitysPagesRes(CitysPageResponse citysPageResponse) {
			if(isGettingCityList){
				isGettingCityList = false;
				// The LoadingView is popped only if it is still on top, so a view pushed in the
				// meantime is left alone; ok == 1 opens the city list, anything else shows the
				// server's error message.
				if(getParent().getCurrentView() instanceof LoadingView){
					getParent().removeView(getParent().getCurrentView());
				}
				if(citysPageResponse.get_ok() == 1){
					getParent().addView(new PlayerCityListView(playerInfo, citysPageResponse.getBeans(), citysPageResponse.getCurrPage(), citysPageResponse.getMaxPage()));
				}else {
					getParent().addView(new InfoDialogView(citysPageResponse.get_errorMsg()));
				}
			}
		}

		public void onFiefGetFiefInfosRes(FiefInfoResponse fiefInfoResponse) {
				// Pops the top view without checking its type, taking it to be the LoadingView
				// pushed by the view-fief button.
				getParent().removeView(getParent().getCurrentView());
				if (fiefInfoResponse.get_ok() == 1) {
					getParent().addView(new PlayerFiefListView(playerInfo.getNationId(), fiefInfoResponse.getBeans()));
				}else {
					getParent().addView(new InfoDialogView(fiefInfoResponse.get_errorMsg()));
				}
		}
		
		public void onFriendAddOrUpdatePlayerRelationRes(FriendRelationResponse bean) {
			// Both block and friend requests end here. On success the name goes into the local
			// blacklist only for a block request, then refreshButtonStatus clears the flags and
			// updates the buttons; on failure the flags are cleared and the buttons are left
			// unchanged.
			getParent().removeView(getParent().getCurrentView());
			if (bean.get_ok() == 1) {
				if(requestAddBlack){
					RelationManager.getInstance().addToBlackList(playerInfo.getPlayerName());
				}
				
				refreshButtonStatus();
				getParent().addView(new InfoDialogView(tip));
			} else {
				requestAddBlack = false;
				requestAddFriend = false;
				getParent().addView(new InfoDialogView(bean.get_errorMsg()));
			}
		}
		
	};
	
	/**
	 * Unregisters the handler so responses arriving after this view closes no longer reach it.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

}
