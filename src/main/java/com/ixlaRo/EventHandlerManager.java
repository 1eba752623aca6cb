package com.ixlaRo;

import com.common.controller.athletics.AthleticRanksResponse;
import com.common.controller.athletics.AthleticReportsResponse;
import com.common.controller.athletics.AthleticsPageResponse;
import com.common.controller.battle.AddBattleTroopsResponse;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.battle.BattleStationsResponse;
import com.common.controller.battle.MarchesResponse;
import com.common.controller.battle.NeedTimeResponse;
import com.common.controller.battle.OneBattleStationResponse;
import com.common.controller.city.CitysPageResponse;
import com.common.controller.city.FiefsPageResponse;
import com.common.controller.city.LevyResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.common.EquipUpgradeInfoResponse;
import com.common.controller.common.IntValueResponse;
import com.common.controller.equip.EquipChangeResponse;
import com.common.controller.exer.ViewExerResponse;
import com.common.controller.fief.FiefInfoResponse;
import com.common.controller.fief.MoveCitysResponse;
import com.common.controller.friend.FriendRelationResponse;
import com.common.controller.hero.HeroListResponse;
import com.common.controller.hero.HireHerosResponse;
import com.common.controller.hero.NamedHeroTipsResponse;
import com.common.controller.hero.NamedHerosResponse;
import com.common.controller.hero.PersuadeResponse;
import com.common.controller.hero.RescueResponse;
import com.common.controller.item.ItemsResponse;
import com.common.controller.item.OpenChestResponse;
import com.common.controller.item.ShopItemsResponse;
import com.common.controller.legion.LegionApplysResponse;
import com.common.controller.legion.LegionBattleReportsResponse;
import com.common.controller.legion.LegionBattleResponse;
import com.common.controller.legion.LegionBattleStationResponse;
import com.common.controller.legion.LegionEventsResponse;
import com.common.controller.legion.LegionListResponse;
import com.common.controller.legion.LegionMembersResponse;
import com.common.controller.legion.LegionMilitarysResponse;
import com.common.controller.legion.LegionResponse;
import com.common.controller.mail.MailPageResponse;
import com.common.controller.mall.MallPageResponse;
import com.common.controller.map.CitysResponse;
import com.common.controller.map.FiefsResponse;
import com.common.controller.map.FieldsResponse;
import com.common.controller.map.MapDataResponse;
import com.common.controller.map.NationsResponse;
import com.common.controller.map.SearchCityResponse;
import com.common.controller.map.SecAwardResponse;
import com.common.controller.map.SimpleHerosResponse;
import com.common.controller.nation.AllyListResponse;
import com.common.controller.nation.ChangeNationResponse;
import com.common.controller.nation.CreateNationResponse;
import com.common.controller.nation.NationInfoResponse;
import com.common.controller.nation.NationListResponse;
import com.common.controller.nation.NationStatResponse;
import com.common.controller.pvp.PvpBattleResponse;
import com.common.controller.pvp.PvpBattleStationResponse;
import com.common.controller.pvp.PvpRankResponse;
import com.common.controller.pvp.PvpRoomResponse;
import com.common.controller.quest.ActivityListResponse;
import com.common.controller.quest.AwardActivityResponse;
import com.common.controller.quest.DailyQuestResponse;
import com.common.controller.quest.MainQuestResponse;
import com.common.controller.rank.RankHeroInfoResponse;
import com.common.controller.rank.RankLegionInfoResponse;
import com.common.controller.rank.RankLegionPageResponse;
import com.common.controller.rank.RankNationInfoResponse;
import com.common.controller.rank.RankPlayerInfoResponse;
import com.common.controller.recharge.HWOrderResponse;
import com.common.controller.recharge.OrderInfoResponse;
import com.common.controller.recharge.OrderResponse;
import com.common.controller.recharge.RechargeResponse;
import com.common.controller.recharge.RechargeUrlResponse;
import com.common.controller.resource.ResourceInfoResponse;
import com.common.controller.roulette.RouletteItemResponse;
import com.common.controller.roulette.RouletteResponse;
import com.common.controller.roulette.TurnOneInfoResponse;
import com.common.controller.title.TitleInfoResponse;
import com.common.controller.tower.RanksResponse;
import com.common.controller.tower.TowerItemsResponse;
import com.common.controller.tower.TowerPageResponse;
import com.common.controller.user.LoginInfoResponse;
import com.common.controller.user.PlayerInfoResponse;
import com.common.controller.user.PlayerNameResponse;
import com.common.controller.user.ServerTimeResponse;
import com.common.controller.user.VersionResponse;
import com.common.controller.user.VipInfoResponse;
import com.common.events.ActivityUpdate;
import com.common.events.AlarmStationUpdate;
import com.common.events.BattleStartUpdate;
import com.common.events.BattleStationResultUpdate;
import com.common.events.BattleStationUpdate;
import com.common.events.BuildingUpdate;
import com.common.events.CancelBattleCountUpdate;
import com.common.events.ChatMsgEvent;
import com.common.events.CityNationUpdate;
import com.common.events.ConfigUpdate;
import com.common.events.ConnectLostEvent;
import com.common.events.CureFundUpdate;
import com.common.events.DisconnectEvent;
import com.common.events.EquipUpdate;
import com.common.events.FiefBuffUpdate;
import com.common.events.FiefDataUpdate;
import com.common.events.FiefInfoUpdate;
import com.common.events.FiefResourceUpdate;
import com.common.events.FriendRelationUpdate;
import com.common.events.HeroBuffUpdate;
import com.common.events.HeroUpdate;
import com.common.events.InjureTroopsUpdate;
import com.common.events.MailCountUpdate;
import com.common.events.MarchUpdate;
import com.common.events.NewAnnounce;
import com.common.events.NewRelatedBattleField;
import com.common.events.PlayerBuffUpdate;
import com.common.events.PlayerExerUpdate;
import com.common.events.PlayerInfoUpdate;
import com.common.events.PlayerItemUpdate;
import com.common.events.PlayerSkillUpdate;
import com.common.events.PlayerTroopsUpdate;
import com.common.events.PlayerVipUpdate;
import com.common.events.ProduceInfoUpdate;
import com.common.events.PromoteUpdate;
import com.common.events.PvpBattleReportUpdate;
import com.common.events.PvpBattleUpdate;
import com.common.events.PvpRoomUpdate;
import com.common.events.QuestCountUpdate;
import com.common.events.QuestViewUpdate;
import com.common.events.RandomQuestUpdate;
import com.common.events.ResourceUpdate;
import com.common.events.RouletteUpdate;
import com.common.events.ServerInfoEvent;
import com.common.events.StatusUpdate;
import com.common.events.SweepInfoUpdate;
import com.common.events.SystemMsgEvent;
import com.common.events.TechUpdate;
import com.common.events.TimeOverUpdate;

import framework.server.game.IEventHandlerManager;

import java.util.Vector;

/**
 * <p>
 * 客户端委托事件管理器
 * </p>
 */
public class EventHandlerManager implements IClientEventHandler,
		IEventHandlerManager {
	/** 该类的单件 */
	private static EventHandlerManager instance;
	/** 该事件管理类中的事件处理类列表 */
	private Vector handlers;

	/**
	 * <p>
	 * 构造函数
	 * </p>
	 */
	public EventHandlerManager() {
		// Handlers are called in the order they were added. The list holds no type check, so
		// anything passed to addHandler must implement IClientEventHandler or dispatch will fail
		// at the cast.
		handlers = new Vector();
	}


	/**
	 * <p>
	 * 最后加入监听器
	 * </p>
	 * 
	 * @param handler
	 *            - 客户端触发事件的监听器
	 */
	public void addHandler(IClientEventHandler handler) {
		// Duplicates are not filtered. A handler added twice is called twice for every event. A
		// null entry is accepted here but throws a NullPointerException when the first event is
		// dispatched.
		handlers.addElement(handler);
	}


	/**
	 * <p>
	 * 移除指定的监听器
	 * </p>
	 * 
	 * @param handler
	 *            - 客户端触发事件的监听器
	 */
	public void removeHandler(IClientEventHandler handler) {
		// removeElement drops only the first matching entry, so a handler added twice stays
		// registered once. Removing a handler that was never added does nothing.
		handlers.removeElement(handler);
	}


	/**
	 * <p>
	 * 获得事件管理类的单件
	 * </p>
	 * 
	 * @return IEventHandlerManager - 该类的单件
	 */
	public static IEventHandlerManager getInstance() {
		// The instance is created lazily on first use and reused after that. The constructor is
		// public, so other managers can exist with their own handler lists that this singleton
		// never sees.
		if (instance == null) {
			instance = new EventHandlerManager();
		}
		return instance;
	}


	/**
     * <p>
     *   处理ActivityUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推ActivityUpdate事件到客户端
     */
	public void onActivityUpdate(ActivityUpdate e) {

		// Every dispatch method below follows the same rules. The size is read again on each pass,
		// so a handler added during dispatch also receives the current event. A handler removed
		// during dispatch shifts the later entries down one place, so the handler right after it
		// is skipped for this event. An exception thrown by one handler stops delivery to every
		// handler after it. With no handlers registered, the event is dropped without any effect.
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onActivityUpdate(e);
		}
	}

	/**
     * <p>
     *   处理AlarmStationUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推AlarmStationUpdate事件到客户端
     */
	public void onAlarmStationUpdate(AlarmStationUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onAlarmStationUpdate(e);
		}
	}

	/**
     * <p>
     *   处理BattleStartUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推BattleStartUpdate事件到客户端
     */
	public void onBattleStartUpdate(BattleStartUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleStartUpdate(e);
		}
	}

	/**
     * <p>
     *   处理BattleStationResultUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推BattleStationResultUpdate事件到客户端
     */
	public void onBattleStationResultUpdate(BattleStationResultUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleStationResultUpdate(e);
		}
	}

	/**
     * <p>
     *   处理BattleStationUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推BattleStationUpdate事件到客户端
     */
	public void onBattleStationUpdate(BattleStationUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleStationUpdate(e);
		}
	}

	/**
     * <p>
     *   处理BuildingUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推BuildingUpdate事件到客户端
     */
	public void onBuildingUpdate(BuildingUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBuildingUpdate(e);
		}
	}

	/**
     * <p>
     *   处理CancelBattleCountUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推CancelBattleCountUpdate事件到客户端
     */
	public void onCancelBattleCountUpdate(CancelBattleCountUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onCancelBattleCountUpdate(e);
		}
	}

	/**
     * <p>
     *   处理ChatMsgEvent事件
     * </p>
     *
     * @param e
     *   - 服务器推ChatMsgEvent事件到客户端
     */
	public void onChatMsgEvent(ChatMsgEvent e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onChatMsgEvent(e);
		}
	}

	/**
     * <p>
     *   处理CityNationUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推CityNationUpdate事件到客户端
     */
	public void onCityNationUpdate(CityNationUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onCityNationUpdate(e);
		}
	}

	/**
     * <p>
     *   处理ConfigUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推ConfigUpdate事件到客户端
     */
	public void onConfigUpdate(ConfigUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onConfigUpdate(e);
		}
	}

	/**
     * <p>
     *   处理ConnectLostEvent事件
     * </p>
     *
     * @param e
     *   - 服务器推ConnectLostEvent事件到客户端
     */
	public void onConnectLostEvent(ConnectLostEvent e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onConnectLostEvent(e);
		}
	}

	/**
     * <p>
     *   处理CureFundUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推CureFundUpdate事件到客户端
     */
	public void onCureFundUpdate(CureFundUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onCureFundUpdate(e);
		}
	}

	/**
     * <p>
     *   处理DisconnectEvent事件
     * </p>
     *
     * @param e
     *   - 服务器推DisconnectEvent事件到客户端
     */
	public void onDisconnectEvent(DisconnectEvent e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onDisconnectEvent(e);
		}
	}

	/**
     * <p>
     *   处理EquipUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推EquipUpdate事件到客户端
     */
	public void onEquipUpdate(EquipUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onEquipUpdate(e);
		}
	}

	/**
     * <p>
     *   处理FiefBuffUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推FiefBuffUpdate事件到客户端
     */
	public void onFiefBuffUpdate(FiefBuffUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFiefBuffUpdate(e);
		}
	}

	/**
     * <p>
     *   处理FiefDataUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推FiefDataUpdate事件到客户端
     */
	public void onFiefDataUpdate(FiefDataUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFiefDataUpdate(e);
		}
	}

	/**
     * <p>
     *   处理FiefInfoUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推FiefInfoUpdate事件到客户端
     */
	public void onFiefInfoUpdate(FiefInfoUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFiefInfoUpdate(e);
		}
	}

	/**
     * <p>
     *   处理FiefResourceUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推FiefResourceUpdate事件到客户端
     */
	public void onFiefResourceUpdate(FiefResourceUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFiefResourceUpdate(e);
		}
	}

	/**
     * <p>
     *   处理FriendRelationUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推FriendRelationUpdate事件到客户端
     */
	public void onFriendRelationUpdate(FriendRelationUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFriendRelationUpdate(e);
		}
	}

	/**
     * <p>
     *   处理HeroBuffUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推HeroBuffUpdate事件到客户端
     */
	public void onHeroBuffUpdate(HeroBuffUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroBuffUpdate(e);
		}
	}

	/**
     * <p>
     *   处理HeroUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推HeroUpdate事件到客户端
     */
	public void onHeroUpdate(HeroUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroUpdate(e);
		}
	}

	/**
     * <p>
     *   处理InjureTroopsUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推InjureTroopsUpdate事件到客户端
     */
	public void onInjureTroopsUpdate(InjureTroopsUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onInjureTroopsUpdate(e);
		}
	}

	/**
     * <p>
     *   处理MailCountUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推MailCountUpdate事件到客户端
     */
	public void onMailCountUpdate(MailCountUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMailCountUpdate(e);
		}
	}

	/**
     * <p>
     *   处理MarchUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推MarchUpdate事件到客户端
     */
	public void onMarchUpdate(MarchUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMarchUpdate(e);
		}
	}

	/**
     * <p>
     *   处理NewAnnounce事件
     * </p>
     *
     * @param e
     *   - 服务器推NewAnnounce事件到客户端
     */
	public void onNewAnnounce(NewAnnounce e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNewAnnounce(e);
		}
	}

	/**
     * <p>
     *   处理NewRelatedBattleField事件
     * </p>
     *
     * @param e
     *   - 服务器推NewRelatedBattleField事件到客户端
     */
	public void onNewRelatedBattleField(NewRelatedBattleField e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNewRelatedBattleField(e);
		}
	}

	/**
     * <p>
     *   处理PlayerBuffUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推PlayerBuffUpdate事件到客户端
     */
	public void onPlayerBuffUpdate(PlayerBuffUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPlayerBuffUpdate(e);
		}
	}

	/**
     * <p>
     *   处理PlayerExerUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推PlayerExerUpdate事件到客户端
     */
	public void onPlayerExerUpdate(PlayerExerUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPlayerExerUpdate(e);
		}
	}

	/**
     * <p>
     *   处理PlayerInfoUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推PlayerInfoUpdate事件到客户端
     */
	public void onPlayerInfoUpdate(PlayerInfoUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPlayerInfoUpdate(e);
		}
	}

	/**
     * <p>
     *   处理PlayerItemUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推PlayerItemUpdate事件到客户端
     */
	public void onPlayerItemUpdate(PlayerItemUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPlayerItemUpdate(e);
		}
	}

	/**
     * <p>
     *   处理PlayerSkillUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推PlayerSkillUpdate事件到客户端
     */
	public void onPlayerSkillUpdate(PlayerSkillUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPlayerSkillUpdate(e);
		}
	}

	/**
     * <p>
     *   处理PlayerTroopsUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推PlayerTroopsUpdate事件到客户端
     */
	public void onPlayerTroopsUpdate(PlayerTroopsUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPlayerTroopsUpdate(e);
		}
	}

	/**
     * <p>
     *   处理PlayerVipUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推PlayerVipUpdate事件到客户端
     */
	public void onPlayerVipUpdate(PlayerVipUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPlayerVipUpdate(e);
		}
	}

	/**
     * <p>
     *   处理ProduceInfoUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推ProduceInfoUpdate事件到客户端
     */
	public void onProduceInfoUpdate(ProduceInfoUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onProduceInfoUpdate(e);
		}
	}

	/**
     * <p>
     *   处理PromoteUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推PromoteUpdate事件到客户端
     */
	public void onPromoteUpdate(PromoteUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPromoteUpdate(e);
		}
	}

	/**
     * <p>
     *   处理PvpBattleReportUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推PvpBattleReportUpdate事件到客户端
     */
	public void onPvpBattleReportUpdate(PvpBattleReportUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPvpBattleReportUpdate(e);
		}
	}

	/**
     * <p>
     *   处理PvpBattleUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推PvpBattleUpdate事件到客户端
     */
	public void onPvpBattleUpdate(PvpBattleUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPvpBattleUpdate(e);
		}
	}

	/**
     * <p>
     *   处理PvpRoomUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推PvpRoomUpdate事件到客户端
     */
	public void onPvpRoomUpdate(PvpRoomUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPvpRoomUpdate(e);
		}
	}

	/**
     * <p>
     *   处理QuestCountUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推QuestCountUpdate事件到客户端
     */
	public void onQuestCountUpdate(QuestCountUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onQuestCountUpdate(e);
		}
	}

	/**
     * <p>
     *   处理QuestViewUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推QuestViewUpdate事件到客户端
     */
	public void onQuestViewUpdate(QuestViewUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onQuestViewUpdate(e);
		}
	}

	/**
     * <p>
     *   处理RandomQuestUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推RandomQuestUpdate事件到客户端
     */
	public void onRandomQuestUpdate(RandomQuestUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRandomQuestUpdate(e);
		}
	}

	/**
     * <p>
     *   处理ResourceUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推ResourceUpdate事件到客户端
     */
	public void onResourceUpdate(ResourceUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onResourceUpdate(e);
		}
	}

	/**
     * <p>
     *   处理RouletteUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推RouletteUpdate事件到客户端
     */
	public void onRouletteUpdate(RouletteUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRouletteUpdate(e);
		}
	}

	/**
     * <p>
     *   处理ServerInfoEvent事件
     * </p>
     *
     * @param e
     *   - 服务器推ServerInfoEvent事件到客户端
     */
	public void onServerInfoEvent(ServerInfoEvent e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onServerInfoEvent(e);
		}
	}

	/**
     * <p>
     *   处理StatusUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推StatusUpdate事件到客户端
     */
	public void onStatusUpdate(StatusUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onStatusUpdate(e);
		}
	}

	/**
     * <p>
     *   处理SweepInfoUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推SweepInfoUpdate事件到客户端
     */
	public void onSweepInfoUpdate(SweepInfoUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onSweepInfoUpdate(e);
		}
	}

	/**
     * <p>
     *   处理SystemMsgEvent事件
     * </p>
     *
     * @param e
     *   - 服务器推SystemMsgEvent事件到客户端
     */
	public void onSystemMsgEvent(SystemMsgEvent e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onSystemMsgEvent(e);
		}
	}

	/**
     * <p>
     *   处理TechUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推TechUpdate事件到客户端
     */
	public void onTechUpdate(TechUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTechUpdate(e);
		}
	}

	/**
     * <p>
     *   处理TimeOverUpdate事件
     * </p>
     *
     * @param e
     *   - 服务器推TimeOverUpdate事件到客户端
     */
	public void onTimeOverUpdate(TimeOverUpdate e) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTimeOverUpdate(e);
		}
	}

	/**
     * <p>
     *   添加购买竞技场挑战次数请求回调
     * </p>
     *
     * @param r
     *   - 添加购买竞技场挑战次数请求的响应消息
     */
	public void onAthleticsAddMaxTimesRes(AthleticsPageResponse r) {

		// Response callbacks use the same fan-out as the pushed events above. Every registered
		// handler receives every response, so each handler must ignore the ones it does not care
		// about.
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsAddMaxTimesRes(r);
		}
	}

	/**
     * <p>
     *   挑战竞技场玩家回调
     * </p>
     *
     * @param r
     *   - 挑战竞技场玩家的响应消息
     */
	public void onAthleticsAttackRes(AthleticsPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsAttackRes(r);
		}
	}

	/**
     * <p>
     *   领取竞技场奖励回调
     * </p>
     *
     * @param r
     *   - 领取竞技场奖励的响应消息
     */
	public void onAthleticsAwardRes(AthleticsPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsAwardRes(r);
		}
	}

	/**
     * <p>
     *   选择竞技场出场英雄回调
     * </p>
     *
     * @param r
     *   - 选择竞技场出场英雄的响应消息
     */
	public void onAthleticsChooseBattleHerosRes(AthleticsPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsChooseBattleHerosRes(r);
		}
	}

	/**
     * <p>
     *   查看竞技场自己的战报回调
     * </p>
     *
     * @param r
     *   - 查看竞技场自己的战报的响应消息
     */
	public void onAthleticsHistroryReportRes(AthleticReportsResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsHistroryReportRes(r);
		}
	}

	/**
     * <p>
     *   获取竞技场主页面信息回调
     * </p>
     *
     * @param r
     *   - 获取竞技场主页面信息的响应消息
     */
	public void onAthleticsPageInfoRes(AthleticsPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsPageInfoRes(r);
		}
	}

	/**
     * <p>
     *   获取竞技场排名信息回调
     * </p>
     *
     * @param r
     *   - 获取竞技场排名信息的响应消息
     */
	public void onAthleticsRankInfoRes(AthleticRanksResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsRankInfoRes(r);
		}
	}

	/**
     * <p>
     *   加速竞技场冷却时间回调
     * </p>
     *
     * @param r
     *   - 加速竞技场冷却时间的响应消息
     */
	public void onAthleticsSpeedCdRes(AthleticsPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsSpeedCdRes(r);
		}
	}

	/**
     * <p>
     *   获取竞技场敌方玩家阵容回调
     * </p>
     *
     * @param r
     *   - 获取竞技场敌方玩家阵容的响应消息
     */
	public void onAthleticsViewopponentRes(SimpleHerosResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onAthleticsViewopponentRes(r);
		}
	}

	/**
     * <p>
     *   调整军队回调
     * </p>
     *
     * @param r
     *   - 调整军队的响应消息
     */
	public void onBattleAddBattleTroopsRes(AddBattleTroopsResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleAddBattleTroopsRes(r);
		}
	}

	/**
     * <p>
     *   攻击玩家回调
     * </p>
     *
     * @param r
     *   - 攻击玩家的响应消息
     */
	public void onBattleAttackFiefRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleAttackFiefRes(r);
		}
	}

	/**
     * <p>
     *   挑战NPC回调
     * </p>
     *
     * @param r
     *   - 挑战NPC的响应消息
     */
	public void onBattleAttackListNpcRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleAttackListNpcRes(r);
		}
	}

	/**
     * <p>
     *   攻击地图上的一个建筑回调
     * </p>
     *
     * @param r
     *   - 攻击地图上的一个建筑的响应消息
     */
	public void onBattleAttackMapPointRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleAttackMapPointRes(r);
		}
	}

	/**
     * <p>
     *   强行攻击二级地图回调
     * </p>
     *
     * @param r
     *   - 强行攻击二级地图的响应消息
     */
	public void onBattleAttackSecMapPointRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleAttackSecMapPointRes(r);
		}
	}

	/**
     * <p>
     *   撤军回调
     * </p>
     *
     * @param r
     *   - 撤军的响应消息
     */
	public void onBattleCancelBattleRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleCancelBattleRes(r);
		}
	}

	/**
     * <p>
     *   获取该城玩家防守的行军情况回调
     * </p>
     *
     * @param r
     *   - 获取该城玩家防守的行军情况的响应消息
     */
	public void onBattleGetCityDefendMarchesRes(MarchesResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleGetCityDefendMarchesRes(r);
		}
	}

	/**
     * <p>
     *   玩家获取领地上的攻守战斗回调
     * </p>
     *
     * @param r
     *   - 玩家获取领地上的攻守战斗的响应消息
     */
	public void onBattleGetFiefBattlesRes(BattleStationsResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleGetFiefBattlesRes(r);
		}
	}

	/**
     * <p>
     *   获取一块地图块上的发生的战斗回调
     * </p>
     *
     * @param r
     *   - 获取一块地图块上的发生的战斗的响应消息
     */
	public void onBattleGetMapPointBattlesRes(BattleStationsResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleGetMapPointBattlesRes(r);
		}
	}

	/**
     * <p>
     *   获取行军时间回调
     * </p>
     *
     * @param r
     *   - 获取行军时间的响应消息
     */
	public void onBattleGetMarchTimeRes(NeedTimeResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleGetMarchTimeRes(r);
		}
	}

	/**
     * <p>
     *   获取战报详细内容回调
     * </p>
     *
     * @param r
     *   - 获取战报详细内容的响应消息
     */
	public void onBattleGetReportContentRes(BattleReportResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleGetReportContentRes(r);
		}
	}

	/**
     * <p>
     *   加入玩家战斗回调
     * </p>
     *
     * @param r
     *   - 加入玩家战斗的响应消息
     */
	public void onBattleJoinBattleRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleJoinBattleRes(r);
		}
	}

	/**
     * <p>
     *   战斗预览回调
     * </p>
     *
     * @param r
     *   - 战斗预览的响应消息
     */
	public void onBattlePreviewRes(IntValueResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattlePreviewRes(r);
		}
	}

	/**
     * <p>
     *   刷新战斗回调
     * </p>
     *
     * @param r
     *   - 刷新战斗的响应消息
     */
	public void onBattleRefreshBattleRes(OneBattleStationResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleRefreshBattleRes(r);
		}
	}

	/**
     * <p>
     *   获取领地配置的戍守英雄回调
     * </p>
     *
     * @param r
     *   - 获取领地配置的戍守英雄的响应消息
     */
	public void onBattleViewFiefDefendsRes(SimpleHerosResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleViewFiefDefendsRes(r);
		}
	}

	/**
     * <p>
     *   查看关卡上的Npc英雄回调
     * </p>
     *
     * @param r
     *   - 查看关卡上的Npc英雄的响应消息
     */
	public void onBattleViewListNpcDefendsRes(SimpleHerosResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleViewListNpcDefendsRes(r);
		}
	}

	/**
     * <p>
     *   获取地图上的一个建筑的防守英雄回调
     * </p>
     *
     * @param r
     *   - 获取地图上的一个建筑的防守英雄的响应消息
     */
	public void onBattleViewMapPointDefendsRes(SimpleHerosResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBattleViewMapPointDefendsRes(r);
		}
	}

	/**
     * <p>
     *   购买建造队列回调
     * </p>
     *
     * @param r
     *   - 购买建造队列的响应消息
     */
	public void onBuildingAddBuildingLimitRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBuildingAddBuildingLimitRes(r);
		}
	}

	/**
     * <p>
     *   取消建筑升级回调
     * </p>
     *
     * @param r
     *   - 取消建筑升级的响应消息
     */
	public void onBuildingCancleBuildingRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBuildingCancleBuildingRes(r);
		}
	}

	/**
     * <p>
     *   拆除建筑回调
     * </p>
     *
     * @param r
     *   - 拆除建筑的响应消息
     */
	public void onBuildingDestroyBuildingRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBuildingDestroyBuildingRes(r);
		}
	}

	/**
     * <p>
     *   拆除正在升级的建筑的某些等级回调
     * </p>
     *
     * @param r
     *   - 拆除正在升级的建筑的某些等级的响应消息
     */
	public void onBuildingDestructBuildingRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBuildingDestructBuildingRes(r);
		}
	}

	/**
     * <p>
     *   建造建筑回调
     * </p>
     *
     * @param r
     *   - 建造建筑的响应消息
     */
	public void onBuildingNewBuildingRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBuildingNewBuildingRes(r);
		}
	}

	/**
     * <p>
     *   加速建筑升级回调
     * </p>
     *
     * @param r
     *   - 加速建筑升级的响应消息
     */
	public void onBuildingSpeedUpBuildingRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBuildingSpeedUpBuildingRes(r);
		}
	}

	/**
     * <p>
     *   建筑升级回调
     * </p>
     *
     * @param r
     *   - 建筑升级的响应消息
     */
	public void onBuildingUpgradeBuildingRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onBuildingUpgradeBuildingRes(r);
		}
	}

	/**
     * <p>
     *   世界聊天回调
     * </p>
     *
     * @param r
     *   - 世界聊天的响应消息
     */
	public void onChatSendMsgRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onChatSendMsgRes(r);
		}
	}

	/**
     * <p>
     *   私聊回调
     * </p>
     *
     * @param r
     *   - 私聊的响应消息
     */
	public void onChatSendPrivateMsgRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onChatSendPrivateMsgRes(r);
		}
	}

	/**
     * <p>
     *   修路回调
     * </p>
     *
     * @param r
     *   - 修路的响应消息
     */
	public void onCityConstructRoadsRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onCityConstructRoadsRes(r);
		}
	}

	/**
     * <p>
     *   用元宝修路回调
     * </p>
     *
     * @param r
     *   - 用元宝修路的响应消息
     */
	public void onCityConstructRoadsByGoldRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onCityConstructRoadsByGoldRes(r);
		}
	}

	/**
     * <p>
     *   修城墙回调
     * </p>
     *
     * @param r
     *   - 修城墙的响应消息
     */
	public void onCityConstructWallsRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onCityConstructWallsRes(r);
		}
	}

	/**
     * <p>
     *   用元宝修城墙回调
     * </p>
     *
     * @param r
     *   - 用元宝修城墙的响应消息
     */
	public void onCityConstructWallsByGoldRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onCityConstructWallsByGoldRes(r);
		}
	}

	/**
     * <p>
     *   征收回调
     * </p>
     *
     * @param r
     *   - 征收的响应消息
     */
	public void onCityDukeLevyRes(LevyResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onCityDukeLevyRes(r);
		}
	}

	/**
     * <p>
     *   赶走别人的领地回调
     * </p>
     *
     * @param r
     *   - 赶走别人的领地的响应消息
     */
	public void onCityExpelFiefRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onCityExpelFiefRes(r);
		}
	}

	/**
     * <p>
     *   获取玩家城市分页信息回调
     * </p>
     *
     * @param r
     *   - 获取玩家城市分页信息的响应消息
     */
	public void onCityGetCitysPagesRes(CitysPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onCityGetCitysPagesRes(r);
		}
	}

	/**
     * <p>
     *   获取玩家领地分页信息回调
     * </p>
     *
     * @param r
     *   - 获取玩家领地分页信息的响应消息
     */
	public void onCityGetFiefsPagesRes(FiefsPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onCityGetFiefsPagesRes(r);
		}
	}

	/**
     * <p>
     *   国家征收回调
     * </p>
     *
     * @param r
     *   - 国家征收的响应消息
     */
	public void onCityNationLevyRes(LevyResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onCityNationLevyRes(r);
		}
	}

	/**
     * <p>
     *   配置背景音乐回调
     * </p>
     *
     * @param r
     *   - 配置背景音乐的响应消息
     */
	public void onConfigBackgroundMusicRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onConfigBackgroundMusicRes(r);
		}
	}

	/**
     * <p>
     *   配置战斗特效回调
     * </p>
     *
     * @param r
     *   - 配置战斗特效的响应消息
     */
	public void onConfigBattleEffectRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onConfigBattleEffectRes(r);
		}
	}

	/**
     * <p>
     *   配置操作音效回调
     * </p>
     *
     * @param r
     *   - 配置操作音效的响应消息
     */
	public void onConfigOperateSoundRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onConfigOperateSoundRes(r);
		}
	}

	/**
     * <p>
     *   配置总音量回调
     * </p>
     *
     * @param r
     *   - 配置总音量的响应消息
     */
	public void onConfigVolumeRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onConfigVolumeRes(r);
		}
	}

	/**
     * <p>
     *   替换装备回调
     * </p>
     *
     * @param r
     *   - 替换装备的响应消息
     */
	public void onEquipChangeRes(EquipChangeResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onEquipChangeRes(r);
		}
	}

	/**
     * <p>
     *   分解装备回调
     * </p>
     *
     * @param r
     *   - 分解装备的响应消息
     */
	public void onEquipDepartRes(OpenChestResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onEquipDepartRes(r);
		}
	}

	/**
     * <p>
     *   批量分解装备回调
     * </p>
     *
     * @param r
     *   - 批量分解装备的响应消息
     */
	public void onEquipDepartAllRes(OpenChestResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onEquipDepartAllRes(r);
		}
	}

	/**
     * <p>
     *   分解同名装备回调
     * </p>
     *
     * @param r
     *   - 分解同名装备的响应消息
     */
	public void onEquipDepartSameEquipRes(OpenChestResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onEquipDepartSameEquipRes(r);
		}
	}

	/**
     * <p>
     *   脱装备回调
     * </p>
     *
     * @param r
     *   - 脱装备的响应消息
     */
	public void onEquipDownHeroRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onEquipDownHeroRes(r);
		}
	}

	/**
     * <p>
     *   穿装备回调
     * </p>
     *
     * @param r
     *   - 穿装备的响应消息
     */
	public void onEquipOnHeroRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onEquipOnHeroRes(r);
		}
	}

	/**
     * <p>
     *   强化装备回调
     * </p>
     *
     * @param r
     *   - 强化装备的响应消息
     */
	public void onEquipUpgradeRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onEquipUpgradeRes(r);
		}
	}

	/**
     * <p>
     *   强化装备十次回调
     * </p>
     *
     * @param r
     *   - 强化装备十次的响应消息
     */
	public void onEquipUpgradeTenTimesRes(EquipUpgradeInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onEquipUpgradeTenTimesRes(r);
		}
	}

	/**
     * <p>
     *   挑战演习NPC回调
     * </p>
     *
     * @param r
     *   - 挑战演习NPC的响应消息
     */
	public void onExerAttackRes(BattleReportResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onExerAttackRes(r);
		}
	}

	/**
     * <p>
     *   查看演习NPC回调
     * </p>
     *
     * @param r
     *   - 查看演习NPC的响应消息
     */
	public void onExerViewNpcRes(ViewExerResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onExerViewNpcRes(r);
		}
	}

	/**
     * <p>
     *   移动城池高级版回调
     * </p>
     *
     * @param r
     *   - 移动城池高级版的响应消息
     */
	public void onFiefAdvMoveFiefRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFiefAdvMoveFiefRes(r);
		}
	}

	/**
     * <p>
     *   修改领地名回调
     * </p>
     *
     * @param r
     *   - 修改领地名的响应消息
     */
	public void onFiefChangeFiefNameRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFiefChangeFiefNameRes(r);
		}
	}

	/**
     * <p>
     *   创建领地回调
     * </p>
     *
     * @param r
     *   - 创建领地的响应消息
     */
	public void onFiefCreateFiefRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFiefCreateFiefRes(r);
		}
	}

	/**
     * <p>
     *   删除领地回调
     * </p>
     *
     * @param r
     *   - 删除领地的响应消息
     */
	public void onFiefDeleteFiefRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFiefDeleteFiefRes(r);
		}
	}

	/**
     * <p>
     *   进入领地回调
     * </p>
     *
     * @param r
     *   - 进入领地的响应消息
     */
	public void onFiefEnterFiefRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFiefEnterFiefRes(r);
		}
	}

	/**
     * <p>
     *   获取移动领地城池信息回调
     * </p>
     *
     * @param r
     *   - 获取移动领地城池信息的响应消息
     */
	public void onFiefGetAdvMoveCitysRes(MoveCitysResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFiefGetAdvMoveCitysRes(r);
		}
	}

	/**
     * <p>
     *   获取领地信息回调
     * </p>
     *
     * @param r
     *   - 获取领地信息的响应消息
     */
	public void onFiefGetFiefInfosRes(FiefInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFiefGetFiefInfosRes(r);
		}
	}

	/**
     * <p>
     *   移动领地城池回调
     * </p>
     *
     * @param r
     *   - 移动领地城池的响应消息
     */
	public void onFiefMoveFiefRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFiefMoveFiefRes(r);
		}
	}

	/**
     * <p>
     *   加好友回调
     * </p>
     *
     * @param r
     *   - 加好友的响应消息
     */
	public void onFriendAddOrUpdatePlayerRelationRes(FriendRelationResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFriendAddOrUpdatePlayerRelationRes(r);
		}
	}

	/**
     * <p>
     *   删好友回调
     * </p>
     *
     * @param r
     *   - 删好友的响应消息
     */
	public void onFriendDeletePlayerRelationRes(FriendRelationResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFriendDeletePlayerRelationRes(r);
		}
	}

	/**
     * <p>
     *   获取关系列表回调
     * </p>
     *
     * @param r
     *   - 获取关系列表的响应消息
     */
	public void onFriendGetRelationListRes(FriendRelationResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onFriendGetRelationListRes(r);
		}
	}

	/**
     * <p>
     *   放进军营存储英雄回调
     * </p>
     *
     * @param r
     *   - 放进军营存储英雄的响应消息
     */
	public void onHeroAddHeroToStorageRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroAddHeroToStorageRes(r);
		}
	}

	/**
     * <p>
     *   增加武将忠诚度回调
     * </p>
     *
     * @param r
     *   - 增加武将忠诚度的响应消息
     */
	public void onHeroAddLoyaltyRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroAddLoyaltyRes(r);
		}
	}

	/**
     * <p>
     *   分配点数回调
     * </p>
     *
     * @param r
     *   - 分配点数的响应消息
     */
	public void onHeroAddPointsRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroAddPointsRes(r);
		}
	}

	/**
     * <p>
     *   增加武将体力回调
     * </p>
     *
     * @param r
     *   - 增加武将体力的响应消息
     */
	public void onHeroAddStrengthRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroAddStrengthRes(r);
		}
	}

	/**
     * <p>
     *   增加英雄的训练位回调
     * </p>
     *
     * @param r
     *   - 增加英雄的训练位的响应消息
     */
	public void onHeroAddTrainPlaceRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroAddTrainPlaceRes(r);
		}
	}

	/**
     * <p>
     *   添加英雄兵种回调
     * </p>
     *
     * @param r
     *   - 添加英雄兵种的响应消息
     */
	public void onHeroAddTroopRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroAddTroopRes(r);
		}
	}

	/**
     * <p>
     *   修改武将名回调
     * </p>
     *
     * @param r
     *   - 修改武将名的响应消息
     */
	public void onHeroAlterNameRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroAlterNameRes(r);
		}
	}

	/**
     * <p>
     *   召回武将回调
     * </p>
     *
     * @param r
     *   - 召回武将的响应消息
     */
	public void onHeroCallBackMarchRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroCallBackMarchRes(r);
		}
	}

	/**
     * <p>
     *   城池防守回调
     * </p>
     *
     * @param r
     *   - 城池防守的响应消息
     */
	public void onHeroDefendCityRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroDefendCityRes(r);
		}
	}

	/**
     * <p>
     *   领地防守回调
     * </p>
     *
     * @param r
     *   - 领地防守的响应消息
     */
	public void onHeroDefendFiefRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroDefendFiefRes(r);
		}
	}

	/**
     * <p>
     *   资源地守御回调
     * </p>
     *
     * @param r
     *   - 资源地守御的响应消息
     */
	public void onHeroDefendResRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroDefendResRes(r);
		}
	}

	/**
     * <p>
     *   结束训练回调
     * </p>
     *
     * @param r
     *   - 结束训练的响应消息
     */
	public void onHeroEndTrainRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroEndTrainRes(r);
		}
	}

	/**
     * <p>
     *   获取可招募武将回调
     * </p>
     *
     * @param r
     *   - 获取可招募武将的响应消息
     */
	public void onHeroGetHireHerosRes(HireHerosResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroGetHireHerosRes(r);
		}
	}

	/**
     * <p>
     *   获取玩家英雄回调
     * </p>
     *
     * @param r
     *   - 获取玩家英雄的响应消息
     */
	public void onHeroGetPlayerHerosRes(HeroListResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroGetPlayerHerosRes(r);
		}
	}

	/**
     * <p>
     *   英雄重生回调
     * </p>
     *
     * @param r
     *   - 英雄重生的响应消息
     */
	public void onHeroHeroRebirthRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroHeroRebirthRes(r);
		}
	}

	/**
     * <p>
     *   获取命名将领提示回调
     * </p>
     *
     * @param r
     *   - 获取命名将领提示的响应消息
     */
	public void onHeroHeroTipsRes(NamedHeroTipsResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroHeroTipsRes(r);
		}
	}

	/**
     * <p>
     *   增加招募次数回调
     * </p>
     *
     * @param r
     *   - 增加招募次数的响应消息
     */
	public void onHeroHeroWineRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroHeroWineRes(r);
		}
	}

	/**
     * <p>
     *   招募英雄回调
     * </p>
     *
     * @param r
     *   - 招募英雄的响应消息
     */
	public void onHeroHireHeroRes(HireHerosResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroHireHeroRes(r);
		}
	}

	/**
     * <p>
     *   踢人回调
     * </p>
     *
     * @param r
     *   - 踢人的响应消息
     */
	public void onHeroKickRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroKickRes(r);
		}
	}

	/**
     * <p>
     *   获取配置的命名将领回调
     * </p>
     *
     * @param r
     *   - 获取配置的命名将领的响应消息
     */
	public void onHeroNamedHeroInfosRes(NamedHerosResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroNamedHeroInfosRes(r);
		}
	}

	/**
     * <p>
     *   劝降回调
     * </p>
     *
     * @param r
     *   - 劝降的响应消息
     */
	public void onHeroPersuadeHeroRes(PersuadeResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroPersuadeHeroRes(r);
		}
	}

	/**
     * <p>
     *   武将位置变更回调
     * </p>
     *
     * @param r
     *   - 武将位置变更的响应消息
     */
	public void onHeroPositionAlterRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroPositionAlterRes(r);
		}
	}

	/**
     * <p>
     *   武将重生回调
     * </p>
     *
     * @param r
     *   - 武将重生的响应消息
     */
	public void onHeroRebirthRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroRebirthRes(r);
		}
	}

	/**
     * <p>
     *   刷新招募英雄回调
     * </p>
     *
     * @param r
     *   - 刷新招募英雄的响应消息
     */
	public void onHeroRefreshHireHerosRes(HireHerosResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroRefreshHireHerosRes(r);
		}
	}

	/**
     * <p>
     *   释放武将回调
     * </p>
     *
     * @param r
     *   - 释放武将的响应消息
     */
	public void onHeroReleaseRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroReleaseRes(r);
		}
	}

	/**
     * <p>
     *   解除兵种回调
     * </p>
     *
     * @param r
     *   - 解除兵种的响应消息
     */
	public void onHeroRelieveTroopRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroRelieveTroopRes(r);
		}
	}

	/**
     * <p>
     *   营救被俘英雄回调
     * </p>
     *
     * @param r
     *   - 营救被俘英雄的响应消息
     */
	public void onHeroRescueRes(RescueResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroRescueRes(r);
		}
	}

	/**
     * <p>
     *   重置点数回调
     * </p>
     *
     * @param r
     *   - 重置点数的响应消息
     */
	public void onHeroResetPointsRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroResetPointsRes(r);
		}
	}

	/**
     * <p>
     *   指定最后分配的经验类型回调
     * </p>
     *
     * @param r
     *   - 指定最后分配的经验类型的响应消息
     */
	public void onHeroSelectAddExpTypeRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroSelectAddExpTypeRes(r);
		}
	}

	/**
     * <p>
     *   派遣武将回调
     * </p>
     *
     * @param r
     *   - 派遣武将的响应消息
     */
	public void onHeroSendRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroSendRes(r);
		}
	}

	/**
     * <p>
     *   英雄设置练兵兵种回调
     * </p>
     *
     * @param r
     *   - 英雄设置练兵兵种的响应消息
     */
	public void onHeroSetTroopRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroSetTroopRes(r);
		}
	}

	/**
     * <p>
     *   加速武将回城行军时间回调
     * </p>
     *
     * @param r
     *   - 加速武将回城行军时间的响应消息
     */
	public void onHeroSpeedUpMarchRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroSpeedUpMarchRes(r);
		}
	}

	/**
     * <p>
     *   从军营存储中取英雄回调
     * </p>
     *
     * @param r
     *   - 从军营存储中取英雄的响应消息
     */
	public void onHeroTakeHeroFromStorageRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroTakeHeroFromStorageRes(r);
		}
	}

	/**
     * <p>
     *   武将训练回调
     * </p>
     *
     * @param r
     *   - 武将训练的响应消息
     */
	public void onHeroTrainRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroTrainRes(r);
		}
	}

	/**
     * <p>
     *   提升武将段位回调
     * </p>
     *
     * @param r
     *   - 提升武将段位的响应消息
     */
	public void onHeroUpgradeSegmentRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroUpgradeSegmentRes(r);
		}
	}

	/**
     * <p>
     *   使用武将经验书回调
     * </p>
     *
     * @param r
     *   - 使用武将经验书的响应消息
     */
	public void onHeroUseExpBookRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onHeroUseExpBookRes(r);
		}
	}

	/**
     * <p>
     *   购买物品回调
     * </p>
     *
     * @param r
     *   - 购买物品的响应消息
     */
	public void onItemBuyItemRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onItemBuyItemRes(r);
		}
	}

	/**
     * <p>
     *   丢弃物品回调
     * </p>
     *
     * @param r
     *   - 丢弃物品的响应消息
     */
	public void onItemDropItemRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onItemDropItemRes(r);
		}
	}

	/**
     * <p>
     *   获取物品列表回调
     * </p>
     *
     * @param r
     *   - 获取物品列表的响应消息
     */
	public void onItemGetItemsRes(ItemsResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onItemGetItemsRes(r);
		}
	}

	/**
     * <p>
     *   获取商店物品列表回调
     * </p>
     *
     * @param r
     *   - 获取商店物品列表的响应消息
     */
	public void onItemGetShopItemsRes(ShopItemsResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onItemGetShopItemsRes(r);
		}
	}

	/**
     * <p>
     *   打开卡牌回调
     * </p>
     *
     * @param r
     *   - 打开卡牌的响应消息
     */
	public void onItemOpenCardRes(OpenChestResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onItemOpenCardRes(r);
		}
	}

	/**
     * <p>
     *   打开宝箱回调
     * </p>
     *
     * @param r
     *   - 打开宝箱的响应消息
     */
	public void onItemOpenChestRes(OpenChestResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onItemOpenChestRes(r);
		}
	}

	/**
     * <p>
     *   使用物品回调
     * </p>
     *
     * @param r
     *   - 使用物品的响应消息
     */
	public void onItemUseItemRes(OpenChestResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onItemUseItemRes(r);
		}
	}

	/**
     * <p>
     *   接受加入军团回调
     * </p>
     *
     * @param r
     *   - 接受加入军团的响应消息
     */
	public void onLegionAcceptApplyRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionAcceptApplyRes(r);
		}
	}

	/**
     * <p>
     *   增加队员上限回调
     * </p>
     *
     * @param r
     *   - 增加队员上限的响应消息
     */
	public void onLegionAddMemeberLimitRes(LegionResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionAddMemeberLimitRes(r);
		}
	}

	/**
     * <p>
     *   申请加入军团回调
     * </p>
     *
     * @param r
     *   - 申请加入军团的响应消息
     */
	public void onLegionApplyRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionApplyRes(r);
		}
	}

	/**
     * <p>
     *   获取申请者战斗回调
     * </p>
     *
     * @param r
     *   - 获取申请者战斗的响应消息
     */
	public void onLegionApplyBattlesRes(LegionBattleResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionApplyBattlesRes(r);
		}
	}

	/**
     * <p>
     *   查看申请列表回调
     * </p>
     *
     * @param r
     *   - 查看申请列表的响应消息
     */
	public void onLegionApplyListRes(LegionApplysResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionApplyListRes(r);
		}
	}

	/**
     * <p>
     *   获取战斗分页回调
     * </p>
     *
     * @param r
     *   - 获取战斗分页的响应消息
     */
	public void onLegionBattlesPageRes(LegionBattleResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionBattlesPageRes(r);
		}
	}

	/**
     * <p>
     *   修改军团宣言回调
     * </p>
     *
     * @param r
     *   - 修改军团宣言的响应消息
     */
	public void onLegionChangeAnnounceRes(LegionResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionChangeAnnounceRes(r);
		}
	}

	/**
     * <p>
     *   修改军团名字回调
     * </p>
     *
     * @param r
     *   - 修改军团名字的响应消息
     */
	public void onLegionChangeNameRes(LegionResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionChangeNameRes(r);
		}
	}

	/**
     * <p>
     *   创建军团回调
     * </p>
     *
     * @param r
     *   - 创建军团的响应消息
     */
	public void onLegionCreateRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionCreateRes(r);
		}
	}

	/**
     * <p>
     *   获取军团事件列表回调
     * </p>
     *
     * @param r
     *   - 获取军团事件列表的响应消息
     */
	public void onLegionEventListRes(LegionEventsResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionEventListRes(r);
		}
	}

	/**
     * <p>
     *   获取军团战信息回调
     * </p>
     *
     * @param r
     *   - 获取军团战信息的响应消息
     */
	public void onLegionGetLegionBattleRes(LegionBattleStationResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionGetLegionBattleRes(r);
		}
	}

	/**
     * <p>
     *   查看军团列表回调
     * </p>
     *
     * @param r
     *   - 查看军团列表的响应消息
     */
	public void onLegionGetListRes(LegionListResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionGetListRes(r);
		}
	}

	/**
     * <p>
     *   军团战历史回调
     * </p>
     *
     * @param r
     *   - 军团战历史的响应消息
     */
	public void onLegionHistroryReportRes(LegionBattleReportsResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionHistroryReportRes(r);
		}
	}

	/**
     * <p>
     *   参加军团战回调
     * </p>
     *
     * @param r
     *   - 参加军团战的响应消息
     */
	public void onLegionJoinLegionBattleRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionJoinLegionBattleRes(r);
		}
	}

	/**
     * <p>
     *   开除队员回调
     * </p>
     *
     * @param r
     *   - 开除队员的响应消息
     */
	public void onLegionKickRes(LegionMembersResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionKickRes(r);
		}
	}

	/**
     * <p>
     *   查看队员回调
     * </p>
     *
     * @param r
     *   - 查看队员的响应消息
     */
	public void onLegionMembersRes(LegionMembersResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionMembersRes(r);
		}
	}

	/**
     * <p>
     *   获取军团兵种列表回调
     * </p>
     *
     * @param r
     *   - 获取军团兵种列表的响应消息
     */
	public void onLegionMilitaryListRes(LegionMilitarysResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionMilitaryListRes(r);
		}
	}

	/**
     * <p>
     *   查看我的军团回调
     * </p>
     *
     * @param r
     *   - 查看我的军团的响应消息
     */
	public void onLegionMyLegionRes(LegionResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionMyLegionRes(r);
		}
	}

	/**
     * <p>
     *   提升/撤销军官回调
     * </p>
     *
     * @param r
     *   - 提升/撤销军官的响应消息
     */
	public void onLegionPromoteRes(LegionMembersResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionPromoteRes(r);
		}
	}

	/**
     * <p>
     *   退出军团回调
     * </p>
     *
     * @param r
     *   - 退出军团的响应消息
     */
	public void onLegionQuitRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionQuitRes(r);
		}
	}

	/**
     * <p>
     *   拒绝申请回调
     * </p>
     *
     * @param r
     *   - 拒绝申请的响应消息
     */
	public void onLegionRefuseApplyRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionRefuseApplyRes(r);
		}
	}

	/**
     * <p>
     *   转让团长回调
     * </p>
     *
     * @param r
     *   - 转让团长的响应消息
     */
	public void onLegionTransferLeaderRes(LegionMembersResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onLegionTransferLeaderRes(r);
		}
	}

	/**
     * <p>
     *   删除所有邮件回调
     * </p>
     *
     * @param r
     *   - 删除所有邮件的响应消息
     */
	public void onMailDeleteAllMailRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMailDeleteAllMailRes(r);
		}
	}

	/**
     * <p>
     *   删除邮件回调
     * </p>
     *
     * @param r
     *   - 删除邮件的响应消息
     */
	public void onMailDeleteMailRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMailDeleteMailRes(r);
		}
	}

	/**
     * <p>
     *   获取邮件分页信息回调
     * </p>
     *
     * @param r
     *   - 获取邮件分页信息的响应消息
     */
	public void onMailGetMailPageRes(MailPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMailGetMailPageRes(r);
		}
	}

	/**
     * <p>
     *   获取未读邮件分页信息回调
     * </p>
     *
     * @param r
     *   - 获取未读邮件分页信息的响应消息
     */
	public void onMailGetUnreadMailPageRes(MailPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMailGetUnreadMailPageRes(r);
		}
	}

	/**
     * <p>
     *   标记邮件为已读回调
     * </p>
     *
     * @param r
     *   - 标记邮件为已读的响应消息
     */
	public void onMailMarkAsReadedRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMailMarkAsReadedRes(r);
		}
	}

	/**
     * <p>
     *   游戏管理邮件返回回调
     * </p>
     *
     * @param r
     *   - 游戏管理邮件返回的响应消息
     */
	public void onMailSendGmMailRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMailSendGmMailRes(r);
		}
	}

	/**
     * <p>
     *   给某人发邮件回调
     * </p>
     *
     * @param r
     *   - 给某人发邮件的响应消息
     */
	public void onMailSendMailRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMailSendMailRes(r);
		}
	}

	/**
     * <p>
     *   兑换商城物品回调
     * </p>
     *
     * @param r
     *   - 兑换商城物品的响应消息
     */
	public void onMallExchangeMallItemRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMallExchangeMallItemRes(r);
		}
	}

	/**
     * <p>
     *   商城交易分页请求回调
     * </p>
     *
     * @param r
     *   - 商城交易分页请求的响应消息
     */
	public void onMallGetMallPageRes(MallPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMallGetMallPageRes(r);
		}
	}

	/**
     * <p>
     *   获取周围的领地点回调
     * </p>
     *
     * @param r
     *   - 获取周围的领地点的响应消息
     */
	public void onMapAroundFieldsRes(FieldsResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapAroundFieldsRes(r);
		}
	}

	/**
     * <p>
     *   检查附近是否有敌方城池回调
     * </p>
     *
     * @param r
     *   - 检查附近是否有敌方城池的响应消息
     */
	public void onMapCheckAroundCityRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapCheckAroundCityRes(r);
		}
	}

	/**
     * <p>
     *   获取周围敌方城市点回调
     * </p>
     *
     * @param r
     *   - 获取周围敌方城市点的响应消息
     */
	public void onMapEnemyAroundCitysRes(CitysResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapEnemyAroundCitysRes(r);
		}
	}

	/**
     * <p>
     *   获取敌方城市点回调
     * </p>
     *
     * @param r
     *   - 获取敌方城市点的响应消息
     */
	public void onMapEnemyCitysRes(CitysResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapEnemyCitysRes(r);
		}
	}

	/**
     * <p>
     *   获取敌方领地点回调
     * </p>
     *
     * @param r
     *   - 获取敌方领地点的响应消息
     */
	public void onMapEnemyFiefsRes(FiefsResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapEnemyFiefsRes(r);
		}
	}

	/**
     * <p>
     *   获取敌方国家点国都回调
     * </p>
     *
     * @param r
     *   - 获取敌方国家点国都的响应消息
     */
	public void onMapEnemyNationsRes(NationsResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapEnemyNationsRes(r);
		}
	}

	/**
     * <p>
     *   获取地图数据回调
     * </p>
     *
     * @param r
     *   - 获取地图数据的响应消息
     */
	public void onMapGetMapDataRes(MapDataResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapGetMapDataRes(r);
		}
	}

	/**
     * <p>
     *   获取二级地图数据回调
     * </p>
     *
     * @param r
     *   - 获取二级地图数据的响应消息
     */
	public void onMapGetSecMapDataRes(MapDataResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapGetSecMapDataRes(r);
		}
	}

	/**
     * <p>
     *   放弃资源点回调
     * </p>
     *
     * @param r
     *   - 放弃资源点的响应消息
     */
	public void onMapGiveUpResourcePointRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapGiveUpResourcePointRes(r);
		}
	}

	/**
     * <p>
     *   搜索城池回调
     * </p>
     *
     * @param r
     *   - 搜索城池的响应消息
     */
	public void onMapSearchCityRes(SearchCityResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapSearchCityRes(r);
		}
	}

	/**
     * <p>
     *   零点奖领取回调
     * </p>
     *
     * @param r
     *   - 零点奖领取的响应消息
     */
	public void onMapClickOneTimeRes(SecAwardResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapClickOneTimeRes(r);
		}
	}

	/**
     * <p>
     *   派兵到额外领地回调
     * </p>
     *
     * @param r
     *   - 派兵到额外领地的响应消息
     */
	public void onMapAddTroopsInExtraFiefRes(AddBattleTroopsResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapAddTroopsInExtraFiefRes(r);
		}
	}

	/**
     * <p>
     *   从额外领地召回英雄回调
     * </p>
     *
     * @param r
     *   - 从额外领地召回英雄的响应消息
     */
	public void onMapCallbackHerosFromExtraFiefRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapCallbackHerosFromExtraFiefRes(r);
		}
	}

	/**
     * <p>
     *   进入二级地图回调
     * </p>
     *
     * @param r
     *   - 进入二级地图的响应消息
     */
	public void onMapJoinSecMapRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapJoinSecMapRes(r);
		}
	}

	/**
     * <p>
     *   退出二级地图回调
     * </p>
     *
     * @param r
     *   - 退出二级地图的响应消息
     */
	public void onMapOutSecMapRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapOutSecMapRes(r);
		}
	}

	/**
     * <p>
     *   派兵到二级地图回调
     * </p>
     *
     * @param r
     *   - 派兵到二级地图的响应消息
     */
	public void onMapSendHerosToSecMapRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onMapSendHerosToSecMapRes(r);
		}
	}

	/**
     * <p>
     *   结盟回调
     * </p>
     *
     * @param r
     *   - 结盟的响应消息
     */
	public void onNationAllyRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationAllyRes(r);
		}
	}

	/**
     * <p>
     *   换国回调
     * </p>
     *
     * @param r
     *   - 换国的响应消息
     */
	public void onNationChangeRes(ChangeNationResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationChangeRes(r);
		}
	}

	/**
     * <p>
     *   修改国家宣言回调
     * </p>
     *
     * @param r
     *   - 修改国家宣言的响应消息
     */
	public void onNationChangeAnnounceRes(NationInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationChangeAnnounceRes(r);
		}
	}

	/**
     * <p>
     *   换国分页请求回调
     * </p>
     *
     * @param r
     *   - 换国分页请求的响应消息
     */
	public void onNationChangePageRes(ChangeNationResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationChangePageRes(r);
		}
	}

	/**
     * <p>
     *   创国回调
     * </p>
     *
     * @param r
     *   - 创国的响应消息
     */
	public void onNationCreateRes(CreateNationResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationCreateRes(r);
		}
	}

	/**
     * <p>
     *   创建国家回调
     * </p>
     *
     * @param r
     *   - 创建国家的响应消息
     */
	public void onNationCreateNationRes(NationInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationCreateNationRes(r);
		}
	}

	/**
     * <p>
     *   创国分页请求回调
     * </p>
     *
     * @param r
     *   - 创国分页请求的响应消息
     */
	public void onNationCreatePageRes(CreateNationResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationCreatePageRes(r);
		}
	}

	/**
     * <p>
     *   国家捐献资源回调
     * </p>
     *
     * @param r
     *   - 国家捐献资源的响应消息
     */
	public void onNationDonateResourcesRes(NationInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationDonateResourcesRes(r);
		}
	}

	/**
     * <p>
     *   捐献所有资源回调
     * </p>
     *
     * @param r
     *   - 捐献所有资源的响应消息
     */
	public void onNationFastDonateResourcesRes(NationInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationFastDonateResourcesRes(r);
		}
	}

	/**
     * <p>
     *   获取结盟分页回调
     * </p>
     *
     * @param r
     *   - 获取结盟分页的响应消息
     */
	public void onNationGetAllyListRes(AllyListResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationGetAllyListRes(r);
		}
	}

	/**
     * <p>
     *   获取申请结盟分页回调
     * </p>
     *
     * @param r
     *   - 获取申请结盟分页的响应消息
     */
	public void onNationGetApplyAllyListRes(NationListResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationGetApplyAllyListRes(r);
		}
	}

	/**
     * <p>
     *   获取可结盟分页回调
     * </p>
     *
     * @param r
     *   - 获取可结盟分页的响应消息
     */
	public void onNationGetCanAllyListRes(NationListResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationGetCanAllyListRes(r);
		}
	}

	/**
     * <p>
     *   获取国家信息回调
     * </p>
     *
     * @param r
     *   - 获取国家信息的响应消息
     */
	public void onNationGetNationInfoResponseRes(NationInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationGetNationInfoResponseRes(r);
		}
	}

	/**
     * <p>
     *   获取国家列表分页回调
     * </p>
     *
     * @param r
     *   - 获取国家列表分页的响应消息
     */
	public void onNationGetNationListRes(NationListResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationGetNationListRes(r);
		}
	}

	/**
     * <p>
     *   获取国家统计信息回调
     * </p>
     *
     * @param r
     *   - 获取国家统计信息的响应消息
     */
	public void onNationGetNationStatRes(NationStatResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationGetNationStatRes(r);
		}
	}

	/**
     * <p>
     *   加入创国回调
     * </p>
     *
     * @param r
     *   - 加入创国的响应消息
     */
	public void onNationJoinCreateRes(CreateNationResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationJoinCreateRes(r);
		}
	}

	/**
     * <p>
     *   国家查看申请回调
     * </p>
     *
     * @param r
     *   - 国家查看申请的响应消息
     */
	public void onNationPastApplyRes(AllyListResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationPastApplyRes(r);
		}
	}

	/**
     * <p>
     *   解除结盟回调
     * </p>
     *
     * @param r
     *   - 解除结盟的响应消息
     */
	public void onNationRelieveAllyRes(AllyListResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onNationRelieveAllyRes(r);
		}
	}

	/**
     * <p>
     *   取消1vs1房间回调
     * </p>
     *
     * @param r
     *   - 取消1vs1房间的响应消息
     */
	public void onPvpCancelPvpRoomRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPvpCancelPvpRoomRes(r);
		}
	}

	/**
     * <p>
     *   创建1vs1房间回调
     * </p>
     *
     * @param r
     *   - 创建1vs1房间的响应消息
     */
	public void onPvpCreatePvpRoomRes(PvpRoomResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPvpCreatePvpRoomRes(r);
		}
	}

	/**
     * <p>
     *   获取PVP战斗战报回调
     * </p>
     *
     * @param r
     *   - 获取PVP战斗战报的响应消息
     */
	public void onPvpGetPvpBattleStationInfoRes(PvpBattleStationResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPvpGetPvpBattleStationInfoRes(r);
		}
	}

	/**
     * <p>
     *   获取排名回调
     * </p>
     *
     * @param r
     *   - 获取排名的响应消息
     */
	public void onPvpGetPvpRankRes(PvpRankResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPvpGetPvpRankRes(r);
		}
	}

	/**
     * <p>
     *   获取PVP房间列表回调
     * </p>
     *
     * @param r
     *   - 获取PVP房间列表的响应消息
     */
	public void onPvpGetPvpRoomInfoListRes(PvpRoomResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPvpGetPvpRoomInfoListRes(r);
		}
	}

	/**
     * <p>
     *   加入PVP战斗回调
     * </p>
     *
     * @param r
     *   - 加入PVP战斗的响应消息
     */
	public void onPvpJoinPvpBattleRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPvpJoinPvpBattleRes(r);
		}
	}

	/**
     * <p>
     *   加入1vs1房间回调
     * </p>
     *
     * @param r
     *   - 加入1vs1房间的响应消息
     */
	public void onPvpJoinPvpRoomRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPvpJoinPvpRoomRes(r);
		}
	}

	/**
     * <p>
     *   拒绝玩家进入1vs1房间回调
     * </p>
     *
     * @param r
     *   - 拒绝玩家进入1vs1房间的响应消息
     */
	public void onPvpRejectPvpJoinerRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPvpRejectPvpJoinerRes(r);
		}
	}

	/**
     * <p>
     *   开始PVP对战回调
     * </p>
     *
     * @param r
     *   - 开始PVP对战的响应消息
     */
	public void onPvpStartPvpBattleRes(PvpBattleResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onPvpStartPvpBattleRes(r);
		}
	}

	/**
     * <p>
     *   获取活动列表回调
     * </p>
     *
     * @param r
     *   - 获取活动列表的响应消息
     */
	public void onQuestActivityListRes(ActivityListResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onQuestActivityListRes(r);
		}
	}

	/**
     * <p>
     *   领取活动奖励回调
     * </p>
     *
     * @param r
     *   - 领取活动奖励的响应消息
     */
	public void onQuestAwardActivityRes(AwardActivityResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onQuestAwardActivityRes(r);
		}
	}

	/**
     * <p>
     *   领取日常任务奖励回调
     * </p>
     *
     * @param r
     *   - 领取日常任务奖励的响应消息
     */
	public void onQuestAwardDailyQuestRes(DailyQuestResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onQuestAwardDailyQuestRes(r);
		}
	}

	/**
     * <p>
     *   领取主线任务奖励回调
     * </p>
     *
     * @param r
     *   - 领取主线任务奖励的响应消息
     */
	public void onQuestAwardMainQuestRes(MainQuestResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onQuestAwardMainQuestRes(r);
		}
	}

	/**
     * <p>
     *   领取随机任务奖励回调
     * </p>
     *
     * @param r
     *   - 领取随机任务奖励的响应消息
     */
	public void onQuestAwardRandomQuestRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onQuestAwardRandomQuestRes(r);
		}
	}

	/**
     * <p>
     *   更换随机任务回调
     * </p>
     *
     * @param r
     *   - 更换随机任务的响应消息
     */
	public void onQuestChangeRandomQuestRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onQuestChangeRandomQuestRes(r);
		}
	}

	/**
     * <p>
     *   获取所有日常回调
     * </p>
     *
     * @param r
     *   - 获取所有日常的响应消息
     */
	public void onQuestGetDailyQuestListRes(DailyQuestResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onQuestGetDailyQuestListRes(r);
		}
	}

	/**
     * <p>
     *   获取所有主线任务回调
     * </p>
     *
     * @param r
     *   - 获取所有主线任务的响应消息
     */
	public void onQuestGetMainQuestListRes(MainQuestResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onQuestGetMainQuestListRes(r);
		}
	}

	/**
     * <p>
     *   获取英雄排名回调
     * </p>
     *
     * @param r
     *   - 获取英雄排名的响应消息
     */
	public void onRankGetHeroRankRes(RankHeroInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRankGetHeroRankRes(r);
		}
	}

	/**
     * <p>
     *   获取军团排名回调
     * </p>
     *
     * @param r
     *   - 获取军团排名的响应消息
     */
	public void onRankGetLegionRankRes(RankLegionInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRankGetLegionRankRes(r);
		}
	}

	/**
     * <p>
     *   获取军团排名分页回调
     * </p>
     *
     * @param r
     *   - 获取军团排名分页的响应消息
     */
	public void onRankGetLegionRankPageRes(RankLegionPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRankGetLegionRankPageRes(r);
		}
	}

	/**
     * <p>
     *   获取国家排名回调
     * </p>
     *
     * @param r
     *   - 获取国家排名的响应消息
     */
	public void onRankGetNationRankRes(RankNationInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRankGetNationRankRes(r);
		}
	}

	/**
     * <p>
     *   获取玩家信息回调
     * </p>
     *
     * @param r
     *   - 获取玩家信息的响应消息
     */
	public void onRankGetPlayerInfoRes(RankPlayerInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRankGetPlayerInfoRes(r);
		}
	}

	/**
     * <p>
     *   获取排行榜排名回调
     * </p>
     *
     * @param r
     *   - 获取排行榜排名的响应消息
     */
	public void onRankGetPlayerRankRes(RankPlayerInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRankGetPlayerRankRes(r);
		}
	}

	/**
     * <p>
     *   HW支付回调回调
     * </p>
     *
     * @param r
     *   - HW支付回调的响应消息
     */
	public void onRechargeHWPayCallRes(HWOrderResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargeHWPayCallRes(r);
		}
	}

	/**
     * <p>
     *   ZingCredits请求计费地址回调
     * </p>
     *
     * @param r
     *   - ZingCredits请求计费地址的响应消息
     */
	public void onRechargeVnZingCreditsRequestBillingUrlRes(RechargeUrlResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargeVnZingCreditsRequestBillingUrlRes(r);
		}
	}

	/**
     * <p>
     *   vn zing me PAYCALL回调回调
     * </p>
     *
     * @param r
     *   - vn zing me PAYCALL回调的响应消息
     */
	public void onRechargeVnZingMePayCallRes(RechargeUrlResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargeVnZingMePayCallRes(r);
		}
	}

	/**
     * <p>
     *   Amazon支付回调回调
     * </p>
     *
     * @param r
     *   - Amazon支付回调的响应消息
     */
	public void onRechargeAmazonPayCallRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargeAmazonPayCallRes(r);
		}
	}

	/**
     * <p>
     *   生成平台交易地址回调
     * </p>
     *
     * @param r
     *   - 生成平台交易地址的响应消息
     */
	public void onRechargeGenUrlRes(RechargeUrlResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargeGenUrlRes(r);
		}
	}

	/**
     * <p>
     *   点击充值订单获取详细信息回调
     * </p>
     *
     * @param r
     *   - 点击充值订单获取详细信息的响应消息
     */
	public void onRechargeGetOrderInfoRes(OrderInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargeGetOrderInfoRes(r);
		}
	}

	/**
     * <p>
     *   googlePAYCALL回调回调
     * </p>
     *
     * @param r
     *   - googlePAYCALL回调的响应消息
     */
	public void onRechargeGooglePayCallRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargeGooglePayCallRes(r);
		}
	}

	/**
     * <p>
     *   金立支付回调回调
     * </p>
     *
     * @param r
     *   - 金立支付回调的响应消息
     */
	public void onRechargeJinliPayCallRes(OrderResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargeJinliPayCallRes(r);
		}
	}

	/**
     * <p>
     *   MM支付回调回调
     * </p>
     *
     * @param r
     *   - MM支付回调的响应消息
     */
	public void onRechargeMmPayCallRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargeMmPayCallRes(r);
		}
	}

	/**
     * <p>
     *   生成充值订单Id并保存回调
     * </p>
     *
     * @param r
     *   - 生成充值订单Id并保存的响应消息
     */
	public void onRechargeOrderIdRes(OrderResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargeOrderIdRes(r);
		}
	}

	/**
     * <p>
     *   PAYCALL回调回调
     * </p>
     *
     * @param r
     *   - PAYCALL回调的响应消息
     */
	public void onRechargePaycallRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargePaycallRes(r);
		}
	}

	/**
     * <p>
     *   充值回调
     * </p>
     *
     * @param r
     *   - 充值的响应消息
     */
	public void onRechargeRechargeRes(RechargeResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargeRechargeRes(r);
		}
	}

	/**
     * <p>
     *   电信空间支付回调回调
     * </p>
     *
     * @param r
     *   - 电信空间支付回调的响应消息
     */
	public void onRechargeTelecomSpacePayCallRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargeTelecomSpacePayCallRes(r);
		}
	}

	/**
     * <p>
     *   生成台湾点卡订单回调
     * </p>
     *
     * @param r
     *   - 生成台湾点卡订单的响应消息
     */
	public void onRechargeTwPointRes(OrderResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargeTwPointRes(r);
		}
	}

	/**
     * <p>
     *   联通沃商店支付回调回调
     * </p>
     *
     * @param r
     *   - 联通沃商店支付回调的响应消息
     */
	public void onRechargeUnicomWoStorePayCallRes(OrderResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRechargeUnicomWoStorePayCallRes(r);
		}
	}

	/**
     * <p>
     *   使用铜币buff回调
     * </p>
     *
     * @param r
     *   - 使用铜币buff的响应消息
     */
	public void onResourceAddCopperBuffRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onResourceAddCopperBuffRes(r);
		}
	}

	/**
     * <p>
     *   使用粮草buff回调
     * </p>
     *
     * @param r
     *   - 使用粮草buff的响应消息
     */
	public void onResourceAddFoodBuffRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onResourceAddFoodBuffRes(r);
		}
	}

	/**
     * <p>
     *   购买铜币回调
     * </p>
     *
     * @param r
     *   - 购买铜币的响应消息
     */
	public void onResourceBuyCopperRes(ResourceInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onResourceBuyCopperRes(r);
		}
	}

	/**
     * <p>
     *   购买粮草回调
     * </p>
     *
     * @param r
     *   - 购买粮草的响应消息
     */
	public void onResourceBuyFoodRes(ResourceInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onResourceBuyFoodRes(r);
		}
	}

	/**
     * <p>
     *   改变铜币回调
     * </p>
     *
     * @param r
     *   - 改变铜币的响应消息
     */
	public void onResourceChangeCopperRes(ResourceInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onResourceChangeCopperRes(r);
		}
	}

	/**
     * <p>
     *   改变粮草回调
     * </p>
     *
     * @param r
     *   - 改变粮草的响应消息
     */
	public void onResourceChangeFoodRes(ResourceInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onResourceChangeFoodRes(r);
		}
	}

	/**
     * <p>
     *   获取玩家资源信息回调
     * </p>
     *
     * @param r
     *   - 获取玩家资源信息的响应消息
     */
	public void onResourceGetResourcInfoRes(ResourceInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onResourceGetResourcInfoRes(r);
		}
	}

	/**
     * <p>
     *   获取命星免费抽奖列表回调
     * </p>
     *
     * @param r
     *   - 获取命星免费抽奖列表的响应消息
     */
	public void onRouletteGetRouletteFreeItemsRes(RouletteResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRouletteGetRouletteFreeItemsRes(r);
		}
	}

	/**
     * <p>
     *   获取命星选项回调
     * </p>
     *
     * @param r
     *   - 获取命星选项的响应消息
     */
	public void onRouletteGetRouletteItemsRes(RouletteResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRouletteGetRouletteItemsRes(r);
		}
	}

	/**
     * <p>
     *   重置命星回调
     * </p>
     *
     * @param r
     *   - 重置命星的响应消息
     */
	public void onRouletteRefreshRouletteRes(RouletteItemResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRouletteRefreshRouletteRes(r);
		}
	}

	/**
     * <p>
     *   命星发动一次回调
     * </p>
     *
     * @param r
     *   - 命星发动一次的响应消息
     */
	public void onRouletteTurnOneTimeRes(TurnOneInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRouletteTurnOneTimeRes(r);
		}
	}

	/**
     * <p>
     *   命星免费发动一次回调
     * </p>
     *
     * @param r
     *   - 命星免费发动一次的响应消息
     */
	public void onRouletteTurnOneTimeByFreeRes(TurnOneInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onRouletteTurnOneTimeByFreeRes(r);
		}
	}

	/**
     * <p>
     *   从英雄身上脱心法回调
     * </p>
     *
     * @param r
     *   - 从英雄身上脱心法的响应消息
     */
	public void onSkillDownHeroRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onSkillDownHeroRes(r);
		}
	}

	/**
     * <p>
     *   穿心法回调
     * </p>
     *
     * @param r
     *   - 穿心法的响应消息
     */
	public void onSkillOnHeroRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onSkillOnHeroRes(r);
		}
	}

	/**
     * <p>
     *   普通扫荡回调
     * </p>
     *
     * @param r
     *   - 普通扫荡的响应消息
     */
	public void onSweepAttackRes(BattleReportResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onSweepAttackRes(r);
		}
	}

	/**
     * <p>
     *   刷新扫荡回调
     * </p>
     *
     * @param r
     *   - 刷新扫荡的响应消息
     */
	public void onSweepRefreshRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onSweepRefreshRes(r);
		}
	}

	/**
     * <p>
     *   查看扫荡阵容回调
     * </p>
     *
     * @param r
     *   - 查看扫荡阵容的响应消息
     */
	public void onSweepViewNpcRes(ViewExerResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onSweepViewNpcRes(r);
		}
	}

	/**
     * <p>
     *   取消升级科技回调
     * </p>
     *
     * @param r
     *   - 取消升级科技的响应消息
     */
	public void onTechCancleUpTechRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTechCancleUpTechRes(r);
		}
	}

	/**
     * <p>
     *   加速科技升级回调
     * </p>
     *
     * @param r
     *   - 加速科技升级的响应消息
     */
	public void onTechSpeedUpTechRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTechSpeedUpTechRes(r);
		}
	}

	/**
     * <p>
     *   科技升级回调
     * </p>
     *
     * @param r
     *   - 科技升级的响应消息
     */
	public void onTechUpgradeTechRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTechUpgradeTechRes(r);
		}
	}

	/**
     * <p>
     *   获取官衔俸禄回调
     * </p>
     *
     * @param r
     *   - 获取官衔俸禄的响应消息
     */
	public void onTitleGetSalaryRes(TitleInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTitleGetSalaryRes(r);
		}
	}

	/**
     * <p>
     *   官衔信息请求回调
     * </p>
     *
     * @param r
     *   - 官衔信息请求的响应消息
     */
	public void onTitleTitleInfoRes(TitleInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTitleTitleInfoRes(r);
		}
	}

	/**
     * <p>
     *   官衔升级回调
     * </p>
     *
     * @param r
     *   - 官衔升级的响应消息
     */
	public void onTitleUpgradeRes(TitleInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTitleUpgradeRes(r);
		}
	}

	/**
     * <p>
     *   增加重置次数回调
     * </p>
     *
     * @param r
     *   - 增加重置次数的响应消息
     */
	public void onTowerAddResetRes(TowerPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTowerAddResetRes(r);
		}
	}

	/**
     * <p>
     *   玩家镇妖塔攻击回调
     * </p>
     *
     * @param r
     *   - 玩家镇妖塔攻击的响应消息
     */
	public void onTowerAttackRes(TowerPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTowerAttackRes(r);
		}
	}

	/**
     * <p>
     *   一键攻破回调
     * </p>
     *
     * @param r
     *   - 一键攻破的响应消息
     */
	public void onTowerAutoAttackRes(TowerPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTowerAutoAttackRes(r);
		}
	}

	/**
     * <p>
     *   领取镇妖塔宝箱中的物品信息回调
     * </p>
     *
     * @param r
     *   - 领取镇妖塔宝箱中的物品信息的响应消息
     */
	public void onTowerItemsRes(TowerItemsResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTowerItemsRes(r);
		}
	}

	/**
     * <p>
     *   获取镇妖塔页面信息回调
     * </p>
     *
     * @param r
     *   - 获取镇妖塔页面信息的响应消息
     */
	public void onTowerPageInfoRes(TowerPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTowerPageInfoRes(r);
		}
	}

	/**
     * <p>
     *   查看镇妖塔排名回调
     * </p>
     *
     * @param r
     *   - 查看镇妖塔排名的响应消息
     */
	public void onTowerRankRes(RanksResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTowerRankRes(r);
		}
	}

	/**
     * <p>
     *   镇妖塔重置回调
     * </p>
     *
     * @param r
     *   - 镇妖塔重置的响应消息
     */
	public void onTowerResetRes(TowerPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTowerResetRes(r);
		}
	}

	/**
     * <p>
     *   镇妖塔跳过回调
     * </p>
     *
     * @param r
     *   - 镇妖塔跳过的响应消息
     */
	public void onTowerSkipRes(TowerPageResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTowerSkipRes(r);
		}
	}

	/**
     * <p>
     *   设置星运扫荡回调
     * </p>
     *
     * @param r
     *   - 设置星运扫荡的响应消息
     */
	public void onTowerStarAutoRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTowerStarAutoRes(r);
		}
	}

	/**
     * <p>
     *   查看镇妖塔NPC回调
     * </p>
     *
     * @param r
     *   - 查看镇妖塔NPC的响应消息
     */
	public void onTowerViewNpcRes(ViewExerResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTowerViewNpcRes(r);
		}
	}

	/**
     * <p>
     *   添加治疗基金回调
     * </p>
     *
     * @param r
     *   - 添加治疗基金的响应消息
     */
	public void onTroopAddCureFundRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTroopAddCureFundRes(r);
		}
	}

	/**
     * <p>
     *   取消兵种生产回调
     * </p>
     *
     * @param r
     *   - 取消兵种生产的响应消息
     */
	public void onTroopCancelProduceRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTroopCancelProduceRes(r);
		}
	}

	/**
     * <p>
     *   治疗所有伤兵回调
     * </p>
     *
     * @param r
     *   - 治疗所有伤兵的响应消息
     */
	public void onTroopCureAllInjureTroopsRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTroopCureAllInjureTroopsRes(r);
		}
	}

	/**
     * <p>
     *   治疗伤兵回调
     * </p>
     *
     * @param r
     *   - 治疗伤兵的响应消息
     */
	public void onTroopCureInjureTroopsRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTroopCureInjureTroopsRes(r);
		}
	}

	/**
     * <p>
     *   遣散伤兵回调
     * </p>
     *
     * @param r
     *   - 遣散伤兵的响应消息
     */
	public void onTroopDismissInjureTroopsRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTroopDismissInjureTroopsRes(r);
		}
	}

	/**
     * <p>
     *   遣散兵种回调
     * </p>
     *
     * @param r
     *   - 遣散兵种的响应消息
     */
	public void onTroopDismissTroopsRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTroopDismissTroopsRes(r);
		}
	}

	/**
     * <p>
     *   生产兵种回调
     * </p>
     *
     * @param r
     *   - 生产兵种的响应消息
     */
	public void onTroopProduceTroopRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTroopProduceTroopRes(r);
		}
	}

	/**
     * <p>
     *   加速生产回调
     * </p>
     *
     * @param r
     *   - 加速生产的响应消息
     */
	public void onTroopSpeedProduceRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onTroopSpeedProduceRes(r);
		}
	}

	/**
     * <p>
     *   改变玩家名回调
     * </p>
     *
     * @param r
     *   - 改变玩家名的响应消息
     */
	public void onUserChangePlayerNameRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onUserChangePlayerNameRes(r);
		}
	}

	/**
     * <p>
     *   检查玩家名重复性回调
     * </p>
     *
     * @param r
     *   - 检查玩家名重复性的响应消息
     */
	public void onUserCheckPlayerNameRes(PlayerNameResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onUserCheckPlayerNameRes(r);
		}
	}

	/**
     * <p>
     *   创建玩家回调
     * </p>
     *
     * @param r
     *   - 创建玩家的响应消息
     */
	public void onUserCreatePlayerRes(LoginInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onUserCreatePlayerRes(r);
		}
	}

	/**
     * <p>
     *   获取玩家信息回调
     * </p>
     *
     * @param r
     *   - 获取玩家信息的响应消息
     */
	public void onUserGetPlayerInfoRes(PlayerInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onUserGetPlayerInfoRes(r);
		}
	}

	/**
     * <p>
     *   获取建议名称回调
     * </p>
     *
     * @param r
     *   - 获取建议名称的响应消息
     */
	public void onUserGetRandomPlayerNameRes(PlayerNameResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onUserGetRandomPlayerNameRes(r);
		}
	}

	/**
     * <p>
     *   老用户登录回调
     * </p>
     *
     * @param r
     *   - 老用户登录的响应消息
     */
	public void onUserLoginRes(LoginInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onUserLoginRes(r);
		}
	}

	/**
     * <p>
     *   创建新账号玩家回调
     * </p>
     *
     * @param r
     *   - 创建新账号玩家的响应消息
     */
	public void onUserNewCreatePlayerRes(LoginInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onUserNewCreatePlayerRes(r);
		}
	}

	/**
     * <p>
     *   新插件登录回调
     * </p>
     *
     * @param r
     *   - 新插件登录的响应消息
     */
	public void onUserNewLoginRes(LoginInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onUserNewLoginRes(r);
		}
	}

	/**
     * <p>
     *   保存设备注册id回调
     * </p>
     *
     * @param r
     *   - 保存设备注册id的响应消息
     */
	public void onUserSavePlayerDeviceResigterIdRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onUserSavePlayerDeviceResigterIdRes(r);
		}
	}

	/**
     * <p>
     *   保存玩家注册设备类型回调
     * </p>
     *
     * @param r
     *   - 保存玩家注册设备类型的响应消息
     */
	public void onUserSavePlayerDeviceTypeRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onUserSavePlayerDeviceTypeRes(r);
		}
	}

	/**
     * <p>
     *   服务器时间回调
     * </p>
     *
     * @param r
     *   - 服务器时间的响应消息
     */
	public void onUserServerTimeRes(ServerTimeResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onUserServerTimeRes(r);
		}
	}

	/**
     * <p>
     *   服务器连接测试回调
     * </p>
     *
     * @param r
     *   - 服务器连接测试的响应消息
     */
	public void onUserTestConnectRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onUserTestConnectRes(r);
		}
	}

	/**
     * <p>
     *   版本号返回回调
     * </p>
     *
     * @param r
     *   - 版本号返回的响应消息
     */
	public void onUserVersionRes(VersionResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onUserVersionRes(r);
		}
	}

	/**
     * <p>
     *   获取玩家VIP信息回调
     * </p>
     *
     * @param r
     *   - 获取玩家VIP信息的响应消息
     */
	public void onUserVipInfoRes(VipInfoResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onUserVipInfoRes(r);
		}
	}

	/**
     * <p>
     *   查看玩家回调
     * </p>
     *
     * @param r
     *   - 查看玩家的响应消息
     */
	public void onViewGetPlayerViewRes(CommonResponse r) {

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler)handlers.elementAt(i)).onViewGetPlayerViewRes(r);
		}
	}

}
