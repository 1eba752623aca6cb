/*
 * Abstract base for the main game screen: it holds the HUD, resource counters, battle-progress
 * bar, chat ticker and shortcut buttons, and passes button taps on to other views. It acts as the
 * model for its own text, text-field, number, checkbox and progress-bar components, answering each
 * request by matching the component's label against the label constants. A ClientEventHandler is
 * registered in init and removed in release; its callbacks start counter animations, toggle button
 * visibility and replace the loading view when a server response arrives. init must run before
 * update, paint or touch handling, because the component fields they use are only looked up there.
 * Each update frame re-reads the nearest alarm or march, unread counts and the chat timeout, and
 * subclasses paint the award overlays and implement entering a fief.
 */
package com.lorlevo.main.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.item.OpenChestResponse;
import com.common.controller.pvp.PvpRoomResponse;
import com.common.controller.quest.MainQuestResponse;
import com.common.controller.roulette.RouletteResponse;
import com.common.events.ActivityUpdate;
import com.common.events.ChatMsgEvent;
import com.common.events.FiefDataUpdate;
import com.common.events.PlayerInfoUpdate;
import com.common.events.PlayerVipUpdate;
import com.common.events.RandomQuestUpdate;
import com.common.events.ResourceUpdate;
import com.common.events.SystemMsgEvent;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.ResourceBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.RunnableHandler;
import com.lorlevo.arena.object.ArenaViewManager;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.battle.object.mission.JoinStationBattleMission;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldListModel;
import com.lorlevo.building.view.FieldListView;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.equip.view.EquipClearView;
import com.lorlevo.fight.view.BattleTargetView;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.hero.view.HeroUpgradeSelectView;
import com.lorlevo.hero.view.HeroViewManager;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemStorageView;
import com.lorlevo.legion.object.LegionViewManager;
import com.lorlevo.login.view.LoginViewFactory;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.nation.object.NationManager;
import com.lorlevo.nation.view.NationQuestView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.pvp.view.PVPRoomListView;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.quest.object.GetQuestAwardUtil;
import com.lorlevo.quest.object.MainQuestGuideManager;
import com.lorlevo.quest.object.NationQuestManager;
import com.lorlevo.quest.object.QuestViewManager;
import com.lorlevo.rank.object.RankViewManager;
import com.lorlevo.relation.object.RelationManager;
import com.lorlevo.relation.object.RelationViewManager;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.role.object.RoleViewManager;
import com.lorlevo.setting.view.SettingView;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.vip.object.VipData;
import com.lorlevo.vip.object.VipInfo;
import com.lorlevo.vip.view.VipView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.Component;
import com.brinefen.component.NumberComponent;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.NumberModel;
import com.brinefen.component.model.ProgressBarModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.plugin.Plugin;
import com.plugin.PluginCallBack;
import com.plugin.PluginFactory;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Subclasses supply the award painting and enterTo; everything else, including event wiring and
 * component models, is shared here.
 */
public abstract class MainView extends DefaultView implements TextModel,
		TextFieldModel, CheckBoxModel, ProgressBarModel, FieldListModel,
		NumberModel {

	/**
	 * Set only when the report button sends a request; the report response is handled only while
	 * this is true, so the loading view is removed once and responses this view did not ask for
	 * are ignored.
	 */
	private boolean gettingReport = false;

	private Component militaryCom;
	private Component militaryButton;
	private Component mailCom;
	private Component questCom;
	private Component reportCom;
	private Component alarmCom;
	private Component progressCom;
	private Component fireCom;
	private Component houseCom;
	
	/**
	 * Static, so the ticker text and its timer survive when the main view is rebuilt; init shows
	 * the ticker again if chatInfo still holds a message.
	 */
	public static Component chatMsgBtn;
	public static String chatInfo = "";
	/**
	 * Counts update frames since the last chat or system message; update hides the ticker once it
	 * reaches 5 times the canvas rate, e.g. 100 frames at a rate of 20.
	 */
	public static int timeCount = 0;

	/**
	 * Guard for the PVP room list response, set just before the request is sent from touchAction.
	 */
	private boolean isGetPVPRoomList = false;

	/**
	 * True between tapping a finished main-quest reminder and the award response; only then does a
	 * successful response restart the award message and show the guide dialogue.
	 */
	private boolean isGainQuestAward = false;
	/**
	 * Whether the activity panel is open; pressOn and touchAction both flip or clear it and always
	 * push the new state to actionAreaCom.
	 */
	private boolean isActionAreaShow;

	protected AwardMessageUtil upgradeAwardUtil;
	protected AwardMessageUtil questAwardRowUtil;
	
	private GetQuestAwardUtil questFinishGuide;
	
	public ButtonComponent questReminBtn;

	private String nation;

	private RouletteResponse rouletteRes;
	private RouletteResponse rouletteFreeRes;

	/**
	 * Each label must equal a component label in the loaded UI layout, since all lookups go
	 * through getComponent with these strings; some handler callbacks use literal copies of the
	 * switch, social and rename labels, so those must change together.
	 */
	private final String LABEL_EXPERIENCE_PROGRESS = "玩家经验";
	private final String LABEL_CLIP_VIP_ICON = "VIP图标";
	private final String LABEL_NUM_VIP_LEVEL = "VIP等级";
	private final String LABEL_BUTTON_VIP = "VIP";
	private final String LABEL_BUTTON_CHARGE_FLICKER = "充值闪烁";
	private final String LABEL_BUTTON_CHARGE = "充值";
	private final String lABEL_COM_ACTION_AREA = "活动块";
	private final String lABEL_BUTTON_ACTION_CENTER = "活动中心";
	private final String LABEL_BUTTON_ACTIVITY_FLICKER = "活动闪烁";
	private final String lABEL_BUTTON_ACTIVITY = "活动";
	private final String lABEL_BUTTON_WHEEL = "轮盘";
	private final String lABEL_BUTTON_ARENA = "擂台";
	private final String lABEL_BUTTON_UPGRADE = "升段";
	private final String lABEL_BUTTON_PVP = "PVP";
	private final String lABEL_BUTTON_EQUIP_CLEAR = "分解";
	private final String LABEL_BUTTON_CHARTS = "排行榜";
	private final String LABEL_BUTTON_ROLE = "角色";
	private final String LABEL_BUTTON_SHOP = "商城";
	private final String LABEL_BUTTON_SWITCH = "切换";
	private final String LABEL_BUTTON_MILITARY = "军情";
	private final String LABEL_COM_MILITARY = "军情数量框";
	private final String LABEL_TEXT_MILITARY = "军情数量";
	private final String LABEL_BUTTON_QUEST = "任务";
	private final String LABEL_COM_QUEST = "任务数量框";
	private final String LABEL_TEXT_QUEST = "任务数量";
	private final String LABEL_BUTTON_MAIL = "邮件";
	private final String LABEL_COM_MAIL = "邮件数量框";
	private final String LABEL_TEXT_MAIL = "邮件数量";
	private final String LABEL_TEXT_INFO = "消息";
	private final String LABEL_TEXT_TIME = "时间";
	private final String LABEL_WAR_PROGRESS = "战局进度";
	private final String LABEL_CLIP_HOUSE = "行军部队";
	private final String LABEL_CLIP_FIRE = "烽火";
	private final String LABEL_BUTTON_CHAT = "聊天";
	private final String LABEL_BUTTON_SWEEP = "出征";
	private final String LABEL_BUTTON_HERO = "将领";
	private final String LABEL_BUTTON_ITEM = "宝库";
	private final String LABEL_BUTTON_RELATIONSHIP = "社会";
	private final String LABEL_BUTTON_NATION = "国家";
	private final String LABEL_BUTTON_FRIEND = "好友";
	private final String LABEL_BUTTON_GROUP = "军团";
	private final String LABEL_COM_EXTENDS = "扩展";
	private final String LABEL_TEXT_FIEF_NAME = "封地名称";
	private final String LABEL_TEXT_COPPER = "铜币";
	private final String LABEL_TEXT_FOOD = "粮食";
	private final String LABEL_TEXT_USED_PEOPLE = "已用人口";
	private final String LABEL_TEXT_MAX_PEOPLE = "总人口";
	private final String LABEL_TEXT_PLAYER_NAME = "名字";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_NATION = "势力";
	private final String LABEL_TEXT_CHARTS = "排名";
	private final String LABEL_TEXT_BATTLE_VALUE = "战力值";
	private final String LABEL_BUTTON_REPORT = "战报";
	private final String LABEL_BUTTON_ALARM = "警报";
	private final String LABEL_BUTTON_SETTING = "设置";
	private final String LABEL_BUTTON_SNS = "社区";
	private final String LABEL_BUTTON_QUEST_FINISH = "任务完成";
	private final String LABEL_BUTTON_QUEST_NORMAL = "任务正常";
	private final String LABEL_BUTTON_CHANGE_NAME = "改名";
	private final String LABEL_TEXT_COOLING_TIME = "冷却时间";
	private final String LABEL_BUTTON_QUEST_REMIN = "提示行";
	private final String LABEL_TEXT_QUEST_TITLE = "任务名称";
	private final String LABEL_CHECKBOX_ISFINISH = "完成度";
	/**
	 * Last rest time, in seconds, that was formatted into timeText; -1 means nothing is shown, so
	 * the next real value always gets formatted.
	 */
	private long time = -1;

	/**
	 * Fief this view was built for; init makes its id FieldManager's last id, while
	 * getCurrentField reads the fief back through FieldManager.
	 */
	protected FiefDataBean field;

	
	/**
	 * Number of steps a counter animation takes. The step is the integer difference divided by 75,
	 * e.g. copper 1000 to 1750 moves 10 per step; from 1000 to 1100 the step is 1 and the counter
	 * ends at 1075 before getText snaps it to 1100.
	 */
	private final int RESOURCE_UPDATE_FRAME = 75;
	/**
	 * A copper or food animation starts only while the shown value is below this; larger values
	 * jump straight to the new amount in getText.
	 */
	private final int RESOURCE_UPDATE_MAX = 1000000;

	private int foodScale;
	private boolean refreshFood;
	private long food;
	private int foodChangeValue;
	private String foodText;
	private String goldName;
	private String silverName;
	private String copperName;
	/**
	 * Plugin callback installed in init. A failure message of "onLogout" tears down every view,
	 * closes the network, turns off the activity popup and shows a new login view; success is
	 * ignored.
	 */
	private PluginCallBack back = new PluginCallBack() {
		@Override
		public void fail(final String msg) {
			// The plugin may call back off the UI thread, so the teardown is posted with
			// InvokeLater rather than touching views directly.
			RunnableHandler.getInstance().InvokeLater(new Runnable() {
				@Override
				public void run() {
					if(msg.equals("onLogout")){
						System.out.println("onLogout--------------------------Charge");
						FuncViewManager.getInstance().setIsNeedAni(true);
						getParent().removeAll();
						GameMIDlet.getGameNet().close();
						GameMIDlet.setShowPopupActivityPage(false);
						getParent().addView(LoginViewFactory.createLoginView());
					}
				}
			});
		}

		@Override
		public void success(String info) {

		}
	};
	/**
	 * Server and game-event callbacks for this view; it is added to EventHandlerManager in init
	 * and removed in release, so callbacks arrive only between those two calls.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		@Override
		public void onItemOpenCardRes(OpenChestResponse res) {
			// 关闭动画
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				// Builds one entry per gain, each as name, "+", amount and "$". For example 500
				// copper and 200 food give copperName+500$foodName+200$, which setQuestAward hands
				// to the award message.
				StringBuffer buffer = new StringBuffer();
				if (res.getCopper() > 0) {
					buffer.append(copperName);
					buffer.append("+");
					buffer.append(res.getCopper());
					buffer.append("$");
				}
				if (res.getFood() > 0) {
					buffer.append(foodName);
					buffer.append("+");
					buffer.append(res.getFood());
					buffer.append("$");
				}
				if (res.getGold() > 0) {
					buffer.append(goldName);
					buffer.append("+");
					buffer.append(res.getGold());
					buffer.append("$");
				}
				if (res.getSilver() > 0) {
					buffer.append(silverName);
					buffer.append("+");
					buffer.append(res.getSilver());
					buffer.append("$");
				}
				// The null check sits in the loop condition, so a null item or equip array simply
				// adds no entries.
				for (int i = 0; res.getItems() != null && i < res.getItems().length; i++) {
					PlayerItem item = res.getItems()[i];
					ItemType type = ItemTypeManager.getInstance().getType(
							item.getItemId());
					buffer.append(type.getName());
					buffer.append("+");
					buffer.append(item.getCount());
					buffer.append("$");
				}
				for (int i = 0; res.getEquips() != null && i < res.getEquips().length; i++) {
					KeyValueBean bean = res.getEquips()[i];
					EquipType type = EquipManager.getInstance().getType(
							bean.getId());
					buffer.append(type.getBean().getName());
					buffer.append("+");
					buffer.append(bean.getValue());
					buffer.append("$");
				}
				// Only reached on success; a failed open shows nothing beyond removing the loading
				// view.
				setQuestAward(buffer.toString());
			}

		};

		@Override
		public void onQuestAwardMainQuestRes(MainQuestResponse res) {
			// Removes the LoadingView added when the award request was sent from the quest
			// reminder button.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				if (isGainQuestAward) {
					isGainQuestAward = false;
					// The award text was already set in touchAction before the request; clearing
					// the offset restarts its display now that the server has confirmed.
					questAwardRowUtil.clearOffset();
					MainQuestGuideManager.getInstance().showViewDialogue(
							getParent());
				}
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onPvpGetPvpRoomInfoListRes(PvpRoomResponse res) {
			// The PVP list is shown only for a request made from this view's PVP button, and the
			// flag is cleared so a later response does not pop another list.
			if (isGetPVPRoomList) {
				isGetPVPRoomList = false;
				getParent().removeView(getParent().getCurrentView());
				if (res.get_ok() == 1) {
					getParent().addView(new PVPRoomListView(res));
				} else {
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		}

		@Override
		public void onSystemMsgEvent(SystemMsgEvent event) {
			// Only channel 8 system messages reach the ticker; a new one resets timeCount, giving
			// it a full display period.
			if (event != null && event.getChannel() == 8){
				chatInfo = ChatManager.getInstance().getSystemMessage(event);
				timeCount = 0;
				chatMsgBtn.setVisiable(true);
			}
		}

		@Override
		public void onChatMsgEvent(ChatMsgEvent event) {
			// Messages from blacklisted senders are dropped. The rest are shown when their type is
			// 4 or 5, when the chat view type is 0, or when the type matches the chat view's
			// current type.
			if (event != null
					&& !RelationManager.getInstance().isInBlackList(
							event.getFromPlayer())) {
				int type = ChatManager.getType(event.getChannel());
				if (type == 4
						|| type == 5
						|| ChatManager.getViewType() == 0
						|| type == ChatManager.getViewType()) {
					chatInfo = ChatManager.getInstance()
							.getChatMessage(event);
					timeCount = 0;
					chatMsgBtn.setVisiable(true);
				}
			}
		}

		@Override
		public void onResourceUpdate(ResourceUpdate event) {
			refreshUsedPeople();
			refreshMaxPeople();
			refreshCopper();
			refreshFood();
		}

	
		@Override
		public void onBattleGetReportContentRes(BattleReportResponse res) {
			// Like the other guarded responses, only a report this view asked for is handled, and
			// the flag is reset before anything else.
			if (gettingReport) {
				gettingReport = false;

				getParent().removeView(getParent().getCurrentView());
				if (res.get_ok() == 1) {
					// The report arrives as several content strings, joined in order into the
					// single text that BattleFieldView takes.
					StringBuffer buffer = new StringBuffer();
					for (int i = 0; i < res.getContents().length; i++) {
						buffer.append(res.getContents()[i]);
					}
					getParent().addView(
							new BattleFieldView(buffer.toString(), true));
				} else {
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}

			}
		}

		@Override
		public void onFiefDataUpdate(FiefDataUpdate event) {
			// The switch button matters only with more than one fief, so visibility follows the
			// fief count after each fief update.
			getUI().getComponent("切换").setVisiable(FieldManager.getInstance().getFields().length>1);
		}
		
		@Override
		public void onPlayerInfoUpdate(PlayerInfoUpdate event) {
			// When the new level differs from palyerInfo and the plugin has been initialised, the
			// player name and level are handed to the plugin.
			if(palyerInfo != event.getPlayerInfo().getLevel()){
				if(PluginFactory.getPlugin().isInitJodoPay()){
					PluginFactory.getPlugin().setRoleData(false, "","", "",event.getPlayerInfo().getPlayerName(), event.getPlayerInfo().getLevel());
				}
			}
			// The social button unlocks at level 20, the same threshold init uses.
			getUI().getComponent("社会").setVisiable(
					Player.getInstance().getBean().getLevel() >= 20 ? true
							: false);
			nation = NationInfo.getInstance().getFlag(
					Player.getInstance().getBean().getNationId());
		}

		@Override
		public void onActivityUpdate(ActivityUpdate event) {
			if (event != null)
				refreshActivityButton();
		}
		
		@Override
		public void onRandomQuestUpdate(RandomQuestUpdate event) {
			if(event != null)
				refreshNationQuest();
		}
		
		@Override
		public void onPlayerVipUpdate(PlayerVipUpdate event) {
			if(event != null){
				// The VIP level only ever rises here; the icon is rebuilt only when it does, so
				// equal or lower levels leave the icon alone.
				if(event.getVipInfo().getVipLevel() > vipLevel){
					vipLevel = event.getVipInfo().getVipLevel();
					refreshVipIcon();
				}
			}
		}
		
		@Override
		public void onUserChangePlayerNameRes(CommonResponse res) {
			getUI().getComponent("改名").setVisiable(Player.getInstance().isCanChangeName());
		}
	};

	/**
	 * Only keeps the fief; components, handlers and counters are set up later in init.
	 */
	public MainView(FiefDataBean field, String name) {
		super(name);
		this.field = field;
	}

	/**
	 * Reads the fief each time through FieldManager's last id, rather than the field member.
	 */
	protected FiefDataBean getCurrentField() {
		return FieldManager.getInstance().getField(
				FieldManager.getInstance().getLastId());
	}

	private int usedPeople;
	private int usedPopScale;
	private boolean refreshUsedPop;
	private int usedPopChangeValue;

	private int maxPopScale;
	private boolean refreshMaxPop;
	private int maxPopChangeValue;
	private boolean refreshCopper;
	private int copperChangeValue;
	private long copper;
	private int copperScale;
	private int maxPeople;
	private String copperText;
	private String defenceFormat;

	/**
	 * Starts a used-population animation when the real value differs from the one shown. The step
	 * is truncated toward zero, e.g. 40 to 190 gives 2 per step, and getText sets the exact value
	 * when the 75 steps end.
	 */
	private void refreshUsedPeople() {
		if (Resources.getInstance().getBean().getUsedPeople() != usedPeople) {
			refreshUsedPop = true;
			usedPopScale = 0;
			usedPopChangeValue = (Resources.getInstance().getBean()
					.getUsedPeople() - usedPeople)
					/ RESOURCE_UPDATE_FRAME;
		}
	}

	/**
	 * Same scheme as refreshUsedPeople for total population; a drop gives a negative step.
	 */
	private void refreshMaxPeople() {
		if (Resources.getInstance().getBean().getMaxPeople() != maxPeople) {
			refreshMaxPop = true;
			maxPopScale = 0;
			maxPopChangeValue = (Resources.getInstance().getBean().getMaxPeople() - maxPeople)
					/ RESOURCE_UPDATE_FRAME;
		}
	}

	/**
	 * The cast applies to the difference before dividing by 75, so the step is an int even though
	 * copper is a long. No animation starts once the shown value is at or above
	 * RESOURCE_UPDATE_MAX.
	 */
	private void refreshCopper() {
		if (Resources.getInstance().getBean().getCopper() != copper
				&& copper < RESOURCE_UPDATE_MAX) {
			refreshCopper = true;
			copperScale = 0;
			copperChangeValue = (int) (Resources.getInstance().getBean()
					.getCopper() - copper)
					/ RESOURCE_UPDATE_FRAME;
		}
	}

	/**
	 * Same rule as refreshCopper, applied to food.
	 */
	private void refreshFood() {
		if (Resources.getInstance().getBean().getFood() != food
				&& food < RESOURCE_UPDATE_MAX) {
			refreshFood = true;
			foodScale = 0;
			foodChangeValue = (int) (Resources.getInstance().getBean().getFood() - food)
					/ RESOURCE_UPDATE_FRAME;
		}
	}

	/**
	 * Finds the alarm station with the earliest end time and the march with the earliest end time,
	 * skipping marches of type 4, then returns whichever ends sooner, or null when neither exists.
	 * Example: alarm ending at 5000 and march at 4000 returns the march; on a tie the alarm is
	 * kept.
	 */
	private Object getLastestStation() {
		BattleStationBean[] alarms = BattleSituationManager.getInstance()
				.getAlarmStationBean();
		BattleStationBean bean = null;
		Object object = null;
		for (int i = 0; alarms != null && i < alarms.length; i++) {
			// Testing object for null first keeps bean from being dereferenced on the first
			// candidate.
			if (object == null || bean.getEndTime() > alarms[i].getEndTime()) {
				object = bean = alarms[i];
			}
		}
		MarchBean[] marchs = BattleSituationManager.getInstance()
				.getMilitarySituation();
		MarchBean march = null;
		for (int i = 0; marchs != null && i < marchs.length; i++) {
			if (marchs[i].getType() != 4) {
				if (march == null || march.getEndTime() > marchs[i].getEndTime()) {
					march = marchs[i];
				}
			}
		}
		if (object != null && march != null) {
			if (bean.getEndTime() > march.getEndTime()) {
				object = march;
			}
		} else if (object == null) {
			if (march != null) {
				object = march;
			} else
				object = null;
		}
		return object;
	}

	

	/**
	 * Runs every frame from update and once at the end of init. It picks the fire clip for an
	 * alarm or the marching clip for a march, and shows the progress bar when there is such an
	 * entry or a pending report. With no entry the two clips keep their last visibility.
	 */
	private void refreshSituationInfo() {
		Object bean = getLastestStation();
		if (bean instanceof BattleStationBean) {
			fireCom.setVisiable(true);
			houseCom.setVisiable(false);
		} else if (bean instanceof MarchBean) {
			fireCom.setVisiable(false);
			houseCom.setVisiable(true);
		} 
		progressCom.setVisiable(bean != null || BattleSituationManager.getInstance().hasReport());
		reportCom.setVisiable(BattleSituationManager.getInstance().hasReport());
		alarmCom.setVisiable(BattleSituationManager.getInstance().hasAlarm());
		long endTime;
		long startTime;
		if (bean != null) {
			if (bean instanceof BattleStationBean) {
				endTime = ((BattleStationBean) bean).getEndTime();
				startTime = ((BattleStationBean) bean).getStartTime();
			} else {
				endTime = ((MarchBean) bean).getEndTime();
				startTime = ((MarchBean) bean).getStartTime();
			}
			// All values are in seconds. Example: start 0, end 60000 ms, now 15000 ms gives
			// maxTime 60, runOutTime 15 and restTime 45; elapsed time is capped at maxTime and
			// rest time never drops below 0.
			maxTime = (endTime - startTime) / 1000;
			runOutTime = (Time.getInstance().currentTimeMills() - startTime) / 1000;
			runOutTime = Math.min(runOutTime, maxTime);
			restTime = (endTime - Time.getInstance().currentTimeMills()) / 1000;
			restTime = Math.max(0, restTime);
			// Formatting only when the second changes avoids building a new time string on every
			// frame.
			if(time!=restTime){
				timeText = StringUtil.getTime(restTime);
				time = restTime;
			}
		} else {
			// maxTime stays at 1 rather than 0, so the war progress bar always has a nonzero
			// maximum.
			maxTime = 1;
			runOutTime = 0;
			restTime = 0;
			time = -1;
			timeText = null;
		}
	}
	
	private long maxTime;
	private long runOutTime;
	private long restTime;
	private String timeText;

	private int vipLevel;

	/**
	 * Draws the base view, then the two subclass award overlays, then the quest-finish guide just
	 * below the centre of the quest reminder button while the main quest is finished.
	 */
	@Override
	protected void paint(Graphics g) {
		super.paint(g);
		paintQuestAward(g);
		paintUpgradeAward(g);
		if (QuestViewManager.getInstance().getMainQuestBean()!=null && QuestViewManager.getInstance().getMainQuestBean().isFinish()) {
			questFinishGuide.paint(
					g,
					questReminBtn.getX() + questReminBtn.getWidth()
							/ 2, 
							questReminBtn.getY() + questReminBtn.getHeight());
		}
	}

	public abstract void paintQuestAward(Graphics g);

	public abstract void paintUpgradeAward(Graphics g);

	/**
	 * While the activity panel is open, a press on anything other than one of its own buttons
	 * closes it; presses on those buttons leave it alone so touchAction can act on them. The press
	 * is always passed on to the superclass afterwards.
	 */
	@Override
	protected void pressOn(Object obj) {
		boolean isRemove = false;
		if (actionAreaCom != null && isActionAreaShow) {
			if (obj instanceof Component) {
				Component com = (Component)obj;
				String comLabel = com.getLabel();
				if (comLabel != null && !"".equals(comLabel)) {
					if (lABEL_BUTTON_ACTION_CENTER.equals(comLabel)) { //活动中心
						isRemove = true;
					} else if (LABEL_BUTTON_ACTIVITY_FLICKER.equals(comLabel)) { //活动闪烁
						isRemove = true;
					} else if (lABEL_BUTTON_ACTIVITY.equals(comLabel)) { //活动
						isRemove = true;
					} else if (lABEL_BUTTON_WHEEL.equals(comLabel)) { //轮盘
						isRemove = true;
					} else if (lABEL_BUTTON_ARENA.equals(comLabel)) { //擂台
						isRemove = true;
					} else if (lABEL_BUTTON_PVP.equals(comLabel)) { //PVP
						isRemove = true;
					} else if (lABEL_BUTTON_EQUIP_CLEAR.equals(comLabel)) { //分解
						isRemove = true;
					} else if (lABEL_BUTTON_UPGRADE.equals(comLabel)) { //升段
						isRemove = true;
					}
				}
			}
			if (!isRemove) {
				isActionAreaShow = !isActionAreaShow;
				actionAreaCom.setVisiable(isActionAreaShow);
			}
		}
		super.pressOn(obj);
	}
	
	
	/**
	 * Dispatches a tapped component by its label to the matching screen. Activity-panel entries
	 * also close the panel, and social sub-entries close the social menu.
	 */
	@Override
	protected void touchAction(Object actionData) {
		if (actionData instanceof Component) {
			Component button = (Component) actionData;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CHARTS)) { //排行榜
					RankViewManager.getInstance().switchTo(getParent(), 0);
				} else if (LABEL_BUTTON_CHARGE.equals(button.getLabel()) || LABEL_BUTTON_CHARGE_FLICKER.equals(button.getLabel())) {
					// The flag is static, so the first charge tap switches the flickering button
					// back to the plain one for this view and for any later view that reads it in
					// init.
					if (CHARGE_FLICKER) {
						CHARGE_FLICKER = false;
						getUI().getComponent(LABEL_BUTTON_CHARGE).setVisiable(true);
						getUI().getComponent(LABEL_BUTTON_CHARGE_FLICKER).setVisiable(false);
					}
					getParent().addView(new ChargeChooseView(0));
				} else if (button.getLabel().equals(lABEL_BUTTON_ACTION_CENTER)) { //活动中心
					// Opens or closes the activity panel.
					isActionAreaShow = isActionAreaShow?false:true;
					actionAreaCom.setVisiable(isActionAreaShow);
				} else if (button.getLabel().equals(lABEL_BUTTON_ACTIVITY) || LABEL_BUTTON_ACTIVITY_FLICKER.equals(button.getLabel())) { //活动
					FuncViewManager.getInstance().open(0, getParent(), null);
					isActionAreaShow = false;
					actionAreaCom.setVisiable(isActionAreaShow);
				} else if (button.getLabel().equals(lABEL_BUTTON_ARENA)) { //擂台
					ArenaViewManager.getInstance().openArenaMainView(getParent(), null);
					isActionAreaShow = false;
					actionAreaCom.setVisiable(isActionAreaShow);
				} else if (button.getLabel().equals(lABEL_BUTTON_UPGRADE)) { //升段
					getParent().addView(new HeroUpgradeSelectView());
					isActionAreaShow = false;
					actionAreaCom.setVisiable(isActionAreaShow);
				} else if (button.getLabel().equals(lABEL_BUTTON_PVP)) { //PVP
					isActionAreaShow = false;
					actionAreaCom.setVisiable(isActionAreaShow);
					// The flag is set before the request goes out, so the PVP response handler
					// accepts the reply and removes the LoadingView added next.
					isGetPVPRoomList = true;
					getParent().addView(new LoadingView());
					GameMIDlet
							.getGameNet()
							.getFactory()
							.pvpBattle_getPvpRoomInfoList(
									1,
									10);
				} else if (button.getLabel().equals(lABEL_BUTTON_WHEEL)) { //轮盘
					isActionAreaShow = false;
					actionAreaCom.setVisiable(isActionAreaShow);
					FuncViewManager.getInstance().openWheel(1, getParent());
				} else if(button.getLabel().equals(lABEL_BUTTON_EQUIP_CLEAR)) { //分解
					getParent().addView(new EquipClearView());
					isActionAreaShow = false;
					actionAreaCom.setVisiable(isActionAreaShow);
				} else if (button.getLabel().equals(LABEL_BUTTON_MILITARY)) { //军情
					BattleSituationViewManager.getInstance().switchTo(
							getParent(), 0);
				} else if (button.getLabel().equals(LABEL_BUTTON_QUEST)) { //任务
					QuestViewManager.getInstance().switchTo(getParent(), 0);
				} else if (button.getLabel().equals(LABEL_BUTTON_MAIL)) { //邮件
					MailManager.getInstance().switchTo(getParent(), 0);
				} else if (button.getLabel().equals(LABEL_BUTTON_SHOP)) { //商城
					ItemShop.getInstance().openItemShop(getParent());
				} else if (button.getLabel().equals(LABEL_BUTTON_SWITCH)) { //切换
					// The field list is given this view as its model together with the sorted
					// fiefs.
					getParent().addView(
							new FieldListView(
									this,
									FieldManager.getInstance()
											.getSortFields()));
				} else if (button.getLabel().equals(LABEL_BUTTON_CHAT)) { //聊天
					ChatManager.getInstance().switchTo(
							getParent(),
							ChatManager.getInstance().getIndex(
									));
				} else if (button.getLabel().equals(LABEL_BUTTON_SWEEP)) { //出征
					getParent().addView(new BattleTargetView());
				} else if (button.getLabel().equals(LABEL_BUTTON_HERO)) { //将领
					FiefDataBean field = FieldManager.getInstance().getField(
							FieldManager.getInstance().getLastId());
					HeroViewManager.getInstance().openHerosView(field,
							getParent(), 0);
				} else if (button.getLabel().equals(LABEL_BUTTON_ROLE)) { //角色
					RoleViewManager.getInstance().open(getParent(), 4);
				} else if (button.getLabel().equals(LABEL_BUTTON_ITEM)) { //宝库
					getParent().addView(new ItemStorageView());
				} else if (button.getLabel().equals(LABEL_BUTTON_RELATIONSHIP)) { //社会
					extendsOn = !extendsOn ? true : false;
					getUI().getComponent(LABEL_COM_EXTENDS)
							.setVisiable(extendsOn);
				} else if (LABEL_BUTTON_NATION.equals(button.getLabel())) { //国家
					NationManager.getInstance().open(getParent(), 0);
					extendsOn = false;
					getUI().getComponent(LABEL_COM_EXTENDS)
							.setVisiable(extendsOn);
				} else if (LABEL_BUTTON_FRIEND.equals(button.getLabel())) { //好友
					RelationViewManager.getInstance().switchTo(getParent(), 0);
					extendsOn = false;
					getUI().getComponent(LABEL_COM_EXTENDS)
							.setVisiable(extendsOn);
				} else if (LABEL_BUTTON_GROUP.equals(button.getLabel())) { //军团
					// A legion title below 1 opens the legion manager at index 0, otherwise at
					// index 1.
					if (Player.getInstance().getBean().getLegionTitle() < 1) {
						LegionViewManager.getInstance().switchTo(getParent(), 0);
					} else {
						LegionViewManager.getInstance().switchTo(getParent(), 1);
					}
					extendsOn = false;
					getUI().getComponent(LABEL_COM_EXTENDS)
							.setVisiable(extendsOn);
				} else if (button.getLabel().equals(LABEL_BUTTON_QUEST_REMIN)) {
					if (QuestViewManager.getInstance().getMainQuestBean() != null) {
						if (QuestViewManager.getInstance().getMainQuestBean()
								.isFinish()) {
							// The award text is prepared before the request so it is ready when
							// the success response restarts the message.
							isGainQuestAward = true;
							questAwardRowUtil.setText(QuestViewManager.getInstance().getMainQuestAward(
									QuestViewManager.getInstance()
											.getMainQuestBean()));
							getParent().addView(new LoadingView());
							GameMIDlet
									.getGameNet()
									.getFactory()
									.quest_awardMainQuest(
											QuestViewManager
													.getInstance()
													.getMainQuestBean()
													.getQuestId());
						} else {
							QuestViewManager.getInstance()
									.switchTo(getParent(), 0);
						}
					} else {
						QuestViewManager.getInstance().switchTo(getParent(), 0);
					}
				} else if (LABEL_BUTTON_REPORT.equals(button.getLabel())) { //战报
					// Set before the request so the report response handler will accept the reply
					// and remove the LoadingView.
					gettingReport = true;
					getParent().addView(new LoadingView());
					GameMIDlet
							.getGameNet()
							.getFactory()
							.battle_getReportContent(
									BattleSituationManager.getInstance()
											.takeReport());
				} else if (LABEL_BUTTON_ALARM.equals(button.getLabel())) { //警报
					final BattleStationBean bean = BattleSituationManager
							.getInstance().takeNewAlarm();
					// Fills the ${CityName}, ${FiefName} and ${PlayerName} placeholders of the
					// defence text loaded in init with details of the alarm just taken.
					String temp = TextUtil.replace(defenceFormat, "${CityName}",
							CityInfo.getInstance().getName(
									bean.getTarget().getFief().getCityId()));
					temp = TextUtil.replace(temp, "${FiefName}", bean
							.getTarget().getFief().getFiefName());
					temp = TextUtil.replace(temp, "${PlayerName}", bean
							.getStartPlayer().getPlayerName());
					// bean and tip are final so the anonymous dialog model can capture them;
					// confirming opens hero selection for a JoinStationBattleMission on that
					// station.
					final String tip = temp;
					getParent().addView(
							new ConfirmDialogView(new ConfirmDialogModel() {

								@Override
								public String getTip() {
									return tip;
								}

								@Override
								public void confirmAction(
										ConfirmDialogView view) {
									JoinStationBattleMission mission;
									mission = new JoinStationBattleMission(
											null, bean, false);
									getParent().addView(
											new HeroSelectListView(mission));
								}
							}));

				} else if (LABEL_BUTTON_SETTING.equals(button.getLabel())) { //设置
					getParent().addView(new SettingView());
				} else if (LABEL_BUTTON_SNS.equals(button.getLabel())) { //社区
					Plugin plugin = PluginFactory.getPlugin();
					if (plugin.isSupportSNS()) {
						plugin.toSNS();
					}
				} else if (LABEL_BUTTON_QUEST_FINISH.equals(button.getLabel())
						|| LABEL_BUTTON_QUEST_NORMAL.equals(button.getLabel())) {
					if (NationQuestManager.getInstance().getNationQuestBean() != null) {
						getParent().addView(
								new NationQuestView(NationQuestManager
										.getInstance().getNationQuestBean()));
					}
				} else if (LABEL_BUTTON_VIP.equals(button.getLabel())) { //VIP
					getParent().addView(new VipView());
				} else if (LABEL_BUTTON_CHANGE_NAME.equals(button.getLabel())) {
					getParent().addView(new PlayerNameChangeView(false));
				}
			}
		}
	}

	/**
	 * Whether the social sub-menu is shown; the social button flips it, and choosing nation,
	 * friend or legion clears it.
	 */
	private boolean extendsOn;

	/**
	 * Sets up the view in order: the plugin callback and event handler, the current fief, the
	 * counters seeded from current resources so the first frames show no animation, the component
	 * models, and the cached components used by update. refreshSituationInfo comes last because it
	 * needs the fire, house, progress, report and alarm components cached here.
	 */
	protected void init(UI ui, Hashtable images,int screenWidth,int screenHeight) {
		PluginFactory.getPlugin().setCallBack(back);
		EventHandlerManager.getInstance().addHandler(handler);
		FieldManager.getInstance().setLastId(field.getFief().getFiefId());
		nation = NationInfo.getInstance().getFlag(
				Player.getInstance().getBean().getNationId());
		ResourceBean bean = Resources.getInstance().getBean();
		// Matching the shown values to the current resources means refreshCopper and the others
		// only animate later changes.
		copper = bean.getCopper();
		food = bean.getFood();
		usedPeople = bean.getUsedPeople();
		maxPeople = bean.getMaxPeople();
		copperText = StringUtil.getNum(copper);
		foodText = StringUtil.getNum(food);
		headIcon = RoleIconUtil.getInstance().getIcon(
				Player.getInstance().getBean().getIconId(), getImages());
		IconUtil.setToPaint(images, ui, headIcon, this);

		((NumberComponent) ui.getComponent(LABEL_NUM_VIP_LEVEL))
			.setModel(this);
		
		( (TextComponent) ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_CHARTS)).setModel(this);

		// The battle-value text is bound to this model only when isMinMachineType is false.
		if (!GameMIDlet.isMinMachineType)
			((TextComponent) ui.getComponent(LABEL_TEXT_BATTLE_VALUE))
					.setModel(this);

		((TextComponent) ui.getComponent(LABEL_TEXT_PLAYER_NAME))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_FIEF_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_QUEST_TITLE))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_MILITARY)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_QUEST)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_MAIL)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_USED_PEOPLE))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_MAX_PEOPLE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COOLING_TIME))
				.setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_INFO))
				.setModel(this);
		((CheckBoxComponent) ui.getComponent(LABEL_CHECKBOX_ISFINISH))
				.setModel(this);
		((ProgressBarComponent) ui.getComponent(LABEL_EXPERIENCE_PROGRESS))
				.setModel(this);
		((ProgressBarComponent) ui.getComponent(LABEL_WAR_PROGRESS))
				.setModel(this);
		
		// vipLevel must be set before refreshVipIcon, which picks the icon from it.
		vipLevel = VipData.getInstance().getLevel();
		
		refreshVipIcon();
		refreshNationQuest();
		// The charge button and its flickering twin are kept mutually exclusive according to the
		// static flag.
		ui.getComponent(LABEL_BUTTON_CHARGE).setVisiable(!CHARGE_FLICKER);
		ui.getComponent(LABEL_BUTTON_CHARGE_FLICKER).setVisiable(CHARGE_FLICKER);
		refreshActivityButton();
		
		actionAreaCom = getUI().getComponent(lABEL_COM_ACTION_AREA);
		actionAreaCom.setVisiable(isActionAreaShow);
		
		ui.getComponent(LABEL_BUTTON_RELATIONSHIP).setVisiable(
				Player.getInstance().getBean().getLevel() >= 20 ? true : false);

		ui.getComponent(LABEL_BUTTON_SWITCH).setVisiable(FieldManager.getInstance().getFields().length>1);
		
		
		fireCom = ui.getComponent(LABEL_CLIP_FIRE);
		houseCom = ui.getComponent(LABEL_CLIP_HOUSE);
		progressCom = ui.getComponent(LABEL_WAR_PROGRESS);
		alarmCom = ui.getComponent(LABEL_BUTTON_ALARM);
		fireCom.setVisiable(false);
		houseCom.setVisiable(false);
		reportCom = ui.getComponent(LABEL_BUTTON_REPORT);
		// The three helpers are built in order; if one init throws IOException the rest stay null,
		// which setQuestAward, setUpgradeAward and loadResources check for.
		try {
			questAwardRowUtil = new AwardMessageUtil();
			questAwardRowUtil.init(images);
			upgradeAwardUtil = new AwardMessageUtil();
			upgradeAwardUtil.init(images);
			questFinishGuide = new GetQuestAwardUtil();
			questFinishGuide.init(images);
		} catch (IOException e) {
			e.printStackTrace();
		}

		militaryCom = ui.getComponent(LABEL_COM_MILITARY);
		militaryButton = ui.getComponent(LABEL_BUTTON_MILITARY);
		mailCom = ui.getComponent(LABEL_COM_MAIL);
		questCom = ui.getComponent(LABEL_COM_QUEST);
		questReminBtn = (ButtonComponent) ui
				.getComponent(LABEL_BUTTON_QUEST_REMIN);

		mailCom.setVisiable(MailManager.getInstance().getUnreadCount() > 0);
		questCom.setVisiable(QuestViewManager.getInstance()
				.getFinishedCount() > 0);
		militaryCom.setVisiable(BattleSituationManager.getInstance()
				.getMilitarySituation().length > 0);
		reportCom.setVisiable(BattleSituationManager.getInstance().hasReport());
		questReminBtn.setVisiable(QuestViewManager.getInstance()
				.getMainQuestBean() != null);
		
		chatMsgBtn = ui.getComponent(LABEL_TEXT_INFO);
		// A message left in the static chatInfo from an earlier view is shown again here; update
		// then finishes its countdown.
		if(chatInfo != null && !"".equals(chatInfo)) chatMsgBtn.setVisiable(true);
		else chatMsgBtn.setVisiable(false);
		
		ui.getComponent(LABEL_COM_EXTENDS).setVisiable(extendsOn);
		
		getUI().getComponent(LABEL_BUTTON_CHANGE_NAME).setVisiable(Player.getInstance().isCanChangeName());
		// Defence confirmation text with placeholders, used by the alarm button; if loading fails
		// it stays null.
		try {
			defenceFormat = Properties
					.create(GameMIDlet.getLanguagePath() + "ui-main.properties",
							"utf-8").getProperties("防守确认");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Localised resource names used to build the chest reward message.
		try {
			Properties properties = Properties.create(GameMIDlet
					.getLanguagePath() + "ui-item.properties", "utf-8");
			copperName = properties.getProperties("铜钱");
			foodName = properties.getProperties("粮食");
			goldName = properties.getProperties("黄金");
			silverName = properties.getProperties("白银");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		/*************start插件相关**********************/
		
		Plugin plugin = PluginFactory.getPlugin();
		// When the plugin supports SNS and the layout has the SNS button, the plugin logo is
		// decoded and drawn centred on the button with no text. The stream is closed in finally
		// even when decoding fails.
		if (plugin.isSupportSNS()) {
			if(ui.getComponent(LABEL_BUTTON_SNS) != null) {
				InputStream is = plugin.getSNSLogo();
				if( is != null ) {
					try {
						final Image image = Image.createImage(is);
						if (image != null) {
							ButtonComponent button = (ButtonComponent) ui.getComponent(LABEL_BUTTON_SNS);
							button.setModel(new ButtonModel() {
								@Override
								public String getButtonText(ButtonComponent com) {
									return null;
								}

								@Override
								public void paintOnComponent(Component com,
										boolean onFocused, Graphics g, int x,
										int y, int width, int height) {
									g.drawImage(image, x + width / 2, y
											+ height / 2, Graphics.VCENTER | Graphics.HCENTER);
								}
							});
						}
					} catch (IOException e) {
						e.printStackTrace();
					}finally{
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		
		/*************end插件相关**********************/
		
		refreshSituationInfo();

	}
	/**
	 * Static and initially true, so the flickering charge button shows until the first charge tap
	 * in any main view.
	 */
	public static boolean CHARGE_FLICKER = true;

	/**
	 * Loads the icon animation group, chooses the tiny icon animation named for vipLevel, and
	 * installs it in the VIP icon clip.
	 */
	protected void refreshVipIcon() {
		AnimationGroupData data = Load.getInstance().getAni(
				GameMIDlet.getGroupPath() + "icon.bin");
		vipIcon = new Animation(data.getAnimationIndex(VipInfo.getInstance().getTinyIconName(vipLevel)), data, getImages());
		IconUtil.setToPaint(getImages(), getUI(), LABEL_CLIP_VIP_ICON, vipIcon, this);
	}
	
	private Component actionAreaCom;

	private Animation headIcon;

	private Animation vipIcon;

	/**
	 * The flickering activity button shows when FuncViewManager reports the activity finished, and
	 * the plain one otherwise, so exactly one of the two is visible.
	 */
	private void refreshActivityButton(){
		boolean _finished = FuncViewManager.getInstance().getActivityFinished();
		getUI().getComponent(lABEL_BUTTON_ACTIVITY).setVisiable(!_finished);
		getUI().getComponent(LABEL_BUTTON_ACTIVITY_FLICKER).setVisiable(_finished);
	}
	
	/**
	 * The head and VIP animations and the quest guide load their images into this view's table
	 * before the superclass loads the rest.
	 */
	protected void loadResources() {
		LoadUtil.loadAnimationResources(headIcon, getImages());
		LoadUtil.loadAnimationResources(vipIcon, getImages());
		if (questFinishGuide != null) {
			questFinishGuide.loadResources(getImages());
		}
		super.loadResources();
	}

	/**
	 * Releases every image in the view's table through Load and then empties the table.
	 */
	protected void releaseResources() {
		Load.getInstance().release(getImages());
		getImages().clear();
	}

	/**
	 * Removing the handler stops server callbacks from reaching this view after release.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	/**
	 * All three nation-quest widgets are hidden first, then one button is shown. When the quest is
	 * unfinished and the display time is still positive, the normal button is disabled and the
	 * cooling text shown; update re-enables them once the time reaches zero.
	 */
	private void refreshNationQuest(){
		getUI().getComponent(LABEL_BUTTON_QUEST_FINISH).setVisiable(false);
		getUI().getComponent(LABEL_BUTTON_QUEST_NORMAL).setVisiable(false);
		getUI().getComponent(LABEL_TEXT_COOLING_TIME).setVisiable(false);
		if(NationQuestManager.getInstance().getNationQuestBean() != null &&
				NationQuestManager.getInstance().getNationQuestBean().isAppear()){
			if(NationQuestManager.getInstance().getNationQuestBean().isFinish()){
				getUI().getComponent(LABEL_BUTTON_QUEST_FINISH).setVisiable(true);
			} else{
				getUI().getComponent(LABEL_BUTTON_QUEST_NORMAL).setVisiable(true);
				if(NationQuestManager.getInstance().getDisplayTime() > 0){
					((ButtonComponent)getUI().getComponent(LABEL_BUTTON_QUEST_NORMAL)).setEnable(false);
					getUI().getComponent(LABEL_TEXT_COOLING_TIME).setVisiable(true);
				}
			}
		}
	}

	/**
	 * Per-frame refresh of the situation bar, unread and finished badges, the quest reminder, the
	 * chat ticker timeout and the nation-quest cooldown.
	 */
	protected void update() {
		super.update();
		refreshSituationInfo();
		mailCom.setVisiable(MailManager.getInstance().getUnreadCount() > 0);
		questCom.setVisiable(QuestViewManager.getInstance()
				.getFinishedCount() > 0);
		militaryCom.setVisiable(BattleSituationManager.getInstance()
				.getMilitarySituation().length > 0);
		questReminBtn.setVisiable(QuestViewManager.getInstance()
				.getMainQuestBean() != null);
		// The ticker lasts 5 times the canvas rate in frames; after that its text is cleared and
		// it is hidden until the next message resets timeCount.
		if(timeCount < 5 * GameMIDlet.getFrameworkCanvas().getRate()){
			timeCount++;
		} else {
			chatInfo = "";
			chatMsgBtn.setVisiable(false);
		}

		if(NationQuestManager.getInstance().getDisplayTime()<=0){
			((ButtonComponent)getUI().getComponent(LABEL_BUTTON_QUEST_NORMAL)).setEnable(true);
			getUI().getComponent(LABEL_TEXT_COOLING_TIME).setVisiable(false);
		}
	}

	/**
	 * Only the chat ticker field gets text; any other text field gets an empty string.
	 */
	@Override
	public String getContent(TextFieldComponent com) {
		if (com.getLabel().equals(LABEL_TEXT_INFO)) {
			return chatInfo;
		}
		return  "";
	}

	/**
	 * Answers each text component by its label and returns null for unknown labels. Counters move
	 * one animation step per call, so the animation speed depends on how often the component asks
	 * for its text.
	 */
	@Override
	public String getText(TextComponent com) {
		String text = null;
		if (com.getLabel().equals(LABEL_TEXT_FIEF_NAME)) {
			FiefDataBean field = getCurrentField();
			text = field.getFief().getFiefName();
		} else if (com.getLabel().equals(LABEL_TEXT_COPPER)) {
			if (refreshCopper) {
				// Example: a step of 10 from 1000 reaches 1750 after 75 calls; the 76th call ends
				// the animation.
				if (copperScale < RESOURCE_UPDATE_FRAME) {
					copperScale++;
					copper += copperChangeValue;
					copperText = StringUtil.getNum(copper);
				} else {
					refreshCopper = false;
					copperScale = 0;
				}
			} else {
				// Outside an animation the shown copper jumps to the real value; this covers the
				// rounding remainder and amounts at or above RESOURCE_UPDATE_MAX.
				if (copper != Resources.getInstance().getBean().getCopper()) {
					copper = Resources.getInstance().getBean().getCopper();
					copperText = StringUtil.getNum(copper);
				}
			}
			text = copperText;
		} else if (com.getLabel().equals(LABEL_TEXT_FOOD)) {
			if (refreshFood) {
				if (foodScale < RESOURCE_UPDATE_FRAME) {
					foodScale++;
					food += foodChangeValue;
					foodText = StringUtil.getNum(food);
				} else {
					refreshFood = false;
					foodScale = 0;
				}
			} else {
				if (food != Resources.getInstance().getBean().getFood()) {
					food = Resources.getInstance().getBean().getFood();
					foodText = StringUtil.getNum(food);
				}
			}
			text = foodText;
		} else if (com.getLabel().equals(LABEL_TEXT_USED_PEOPLE)) {
			if (refreshUsedPop) {
				if (usedPopScale < RESOURCE_UPDATE_FRAME) {
					usedPopScale++;
					usedPeople += usedPopChangeValue;
				} else {
					refreshUsedPop = false;
					usedPopScale = 0;
					// Population counters snap to the exact value only when their animation ends,
					// which absorbs the rounding left by the integer step.
					if (usedPeople != Resources.getInstance().getBean()
							.getUsedPeople()) {
						usedPeople = Resources.getInstance().getBean()
								.getUsedPeople();
					}
				}
			}
			text = String.valueOf(usedPeople);
		} else if (com.getLabel().equals(LABEL_TEXT_MAX_PEOPLE)) {
			if (refreshMaxPop) {
				if (maxPopScale < RESOURCE_UPDATE_FRAME) {
					maxPopScale++;
					maxPeople += maxPopChangeValue;
				} else {
					refreshMaxPop = false;
					maxPopScale = 0;
					if (maxPeople != Resources.getInstance().getBean()
							.getMaxPeople()) {
						maxPeople = Resources.getInstance().getBean()
								.getMaxPeople();
					}
				}
			}
			text = String.valueOf(maxPeople);
		} else if (com.getLabel().equals(LABEL_TEXT_LEVEL)) {
			text = String.valueOf(Player.getInstance().getBean().getLevel());
		} else if (com.getLabel().equals(LABEL_TEXT_NATION)) {
			text = nation;
		} else if (com.getLabel().equals(LABEL_TEXT_PLAYER_NAME)) {
			text = Player.getInstance().getBean().getPlayerName();
		} else if (com.getLabel().equals(LABEL_TEXT_CHARTS)) {
			text = String.valueOf(Player.getInstance().getBean().getRank());
		} else if (com.getLabel().equals(LABEL_TEXT_BATTLE_VALUE)) {
			text = String.valueOf(FieldManager.getInstance().getAllBattleValue());
		} else if (com.getLabel().equals(LABEL_TEXT_QUEST_TITLE)) {
			text = QuestViewManager.getInstance().getMainQuestBean() != null ? QuestViewManager
					.getInstance().getMainQuestBean().getQuestName() : "";
		} else if (com.getLabel().equals(LABEL_TEXT_QUEST)) {
			text = String.valueOf(QuestViewManager.getInstance()
					.getFinishedCount());
		} else if (com.getLabel().equals(LABEL_TEXT_MAIL)) {
			text = String.valueOf(MailManager.getInstance().getUnreadCount());
		} else if (LABEL_TEXT_MILITARY.equals(com.getLabel())) {
			// The military badge counts marches and alarm stations together.
			text = String.valueOf(BattleSituationManager.getInstance()
					.getMilitarySituation().length
					+ BattleSituationManager.getInstance()
							.getAlarmStationBean().length);
		} else if (LABEL_TEXT_TIME.equals(com.getLabel())) {
			text = timeText;
		} else if(LABEL_TEXT_COOLING_TIME.equals(com.getLabel())){
			text = NationQuestManager.getInstance().getCoolingTimeText();
		}
		return text;
	}

	/**
	 * The completion checkbox is ticked only while a main quest exists and is finished.
	 */
	@Override
	public boolean isSelect(CheckBoxComponent com) {
		if (com.getLabel().equals(LABEL_CHECKBOX_ISFINISH)
				&& QuestViewManager.getInstance().getMainQuestBean() != null) {
			return QuestViewManager.getInstance().getMainQuestBean().isFinish();
		}
		return false;
	}

	/**
	 * The war bar shows elapsed seconds against maxTime, and the experience bar shows current
	 * against needed experience; any other bar reads 0.
	 */
	@Override
	public long getCurrentValue(ProgressBarComponent com) {
		if (LABEL_WAR_PROGRESS.equals(com.getLabel())) {
			return runOutTime;
		} else if (LABEL_EXPERIENCE_PROGRESS.equals(com.getLabel())) {
			return Player.getInstance().getBean().getCurrExp();
		}
		return 0;
	}

	/**
	 * Maximums for the same two bars; any other bar gets 100.
	 */
	@Override
	public long getMaxValue(ProgressBarComponent com) {
		if (LABEL_WAR_PROGRESS.equals(com.getLabel())) {
			return maxTime;
		} else if (LABEL_EXPERIENCE_PROGRESS.equals(com.getLabel())) {
			return Player.getInstance().getBean().getNeedExp();
		}
		return 100;
	}

	public abstract void enterTo(FiefDataBean _currentFiefData);

	/**
	 * Ignored before init has built the helper or when text is null; clearing the offset restarts
	 * the message from its start.
	 */
	public void setQuestAward(String text) {
		if (questAwardRowUtil != null && text != null) {
			questAwardRowUtil.setText(text);
			questAwardRowUtil.clearOffset();
		}
	}

	/**
	 * Same as setQuestAward, for the upgrade award message.
	 */
	public void setUpgradeAward(String text) {
		if (upgradeAwardUtil != null && text != null) {
			upgradeAwardUtil.setText(text);
			upgradeAwardUtil.clearOffset();
		}
	}

	/**
	 * Level value that onPlayerInfoUpdate compares against before passing role data to the plugin.
	 */
	private int palyerInfo;
	private String foodName;

	/**
	 * Supplies the VIP level digits; any other number component gets null.
	 */
	@Override
	public String getValue(NumberComponent com) {
		if (LABEL_NUM_VIP_LEVEL.equals(com.getLabel())) {
			return String.valueOf(vipLevel);
		}
		
		return null;
	}


}
