/*
 * Gives every callback an empty body, whether it takes a pushed event object or a response object.
 * A concrete handler can extend this class and override only the callbacks it needs, and the rest
 * stay no-ops. The class is concrete and implements IClientEventHandler, so these bodies satisfy
 * each abstract method of that interface. Adding an abstract method there needs a matching body
 * here, or the class no longer compiles. Many response callbacks share one parameter type, such as
 * CommonResponse. An override therefore knows which request it answers only from the method that
 * was called, not from the object it receives.
 */
package com.lorlevo.net;

import com.ixlaRo.IClientEventHandler;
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

// Does nothing on every event; handlers extend it and override only the events they need.
public class ClientEventHandler implements IClientEventHandler {
    /**
     * A handler that doesn't override these two connection callbacks silently ignores them,
     * because the inherited bodies do nothing.
     */
    public void onDisconnectEvent(DisconnectEvent e) {

    }

    public void onConnectLostEvent(ConnectLostEvent e) {

    }

    /**
     * The event object is received and dropped. Nothing is stored, so a subclass that starts
     * overriding later can't see earlier events.
     */
    public void onSystemMsgEvent(SystemMsgEvent e) {

    }

    public void onServerInfoEvent(ServerInfoEvent e) {

    }

    /**
     * Like every method here, these have no return value and no side effects, so calling them any
     * number of times, in any order, changes nothing.
     */
    public void onActivityUpdate(ActivityUpdate e) {

    }

    public void onStatusUpdate(StatusUpdate e) {

    }

    public void onNewAnnounce(NewAnnounce e) {

    }

    /**
     * Player-state events. A screen that shows player data must override the matching callback, or
     * it keeps stale values.
     */
    public void onPlayerInfoUpdate(PlayerInfoUpdate e) {

    }

    public void onPlayerTroopsUpdate(PlayerTroopsUpdate e) {

    }

    public void onPlayerExerUpdate(PlayerExerUpdate e) {

    }

    public void onPlayerItemUpdate(PlayerItemUpdate e) {

    }

    public void onPlayerBuffUpdate(PlayerBuffUpdate e) {

    }

    public void onHeroBuffUpdate(HeroBuffUpdate e) {

    }

    /**
     * Same pattern for hero, timer and tech events: each takes its own event type and ignores it.
     */
    public void onHeroUpdate(HeroUpdate e) {

    }

    public void onTimeOverUpdate(TimeOverUpdate e) {

    }

    public void onTechUpdate(TechUpdate e) {

    }

    public void onCancelBattleCountUpdate(CancelBattleCountUpdate e) {

    }

    /**
     * Troop and cure-fund events, also ignored unless a subclass overrides them.
     */
    public void onInjureTroopsUpdate(InjureTroopsUpdate e) {

    }

    public void onCureFundUpdate(CureFundUpdate e) {

    }

    public void onEquipUpdate(EquipUpdate e) {

    }

    public void onBuildingUpdate(BuildingUpdate e) {

    }

    public void onPlayerVipUpdate(PlayerVipUpdate e) {

    }

    /**
     * The PvP battle and room events; the report event for PvP is declared separately further
     * down.
     */
    public void onPvpBattleUpdate(PvpBattleUpdate e) {

    }

    public void onPvpRoomUpdate(PvpRoomUpdate e) {

    }

    /**
     * March events are dropped here. Any march display needs its own override.
     */
    public void onMarchUpdate(MarchUpdate e) {

    }

    /**
     * Roulette and sweep events. Their request responses have separate callbacks below.
     */
    public void onRouletteUpdate(RouletteUpdate e) {

    }

    public void onSweepInfoUpdate(SweepInfoUpdate e) {

    }

    /**
     * Three battle-station events and a battle-start event, each a distinct type, so overrides
     * cannot be mixed up by parameter.
     */
    public void onAlarmStationUpdate(AlarmStationUpdate e) {

    }

    public void onBattleStationUpdate(BattleStationUpdate e) {

    }

    public void onBattleStationResultUpdate(BattleStationResultUpdate e) {

    }

    public void onBattleStartUpdate(BattleStartUpdate e) {

    }

    /**
     * Fief and resource events. FiefInfoUpdate and FiefDataUpdate are separate callbacks with
     * separate types.
     */
    public void onFiefInfoUpdate(FiefInfoUpdate e) {

    }

    public void onResourceUpdate(ResourceUpdate e) {

    }

    public void onProduceInfoUpdate(ProduceInfoUpdate e) {

    }

    public void onFiefBuffUpdate(FiefBuffUpdate e) {

    }

    /**
     * CityNationUpdate is received here and nowhere else in this class.
     */
    public void onCityNationUpdate(CityNationUpdate e) {

    }

    public void onPlayerSkillUpdate(PlayerSkillUpdate e) {

    }

    public void onFiefResourceUpdate(FiefResourceUpdate e) {

    }

    public void onFiefDataUpdate(FiefDataUpdate e) {

    }

    /**
     * Friend, promotion, mail-count and quest-count events, all no-ops by default.
     */
    public void onFriendRelationUpdate(FriendRelationUpdate e) {

    }

    public void onPromoteUpdate(PromoteUpdate e) {

    }

    public void onMailCountUpdate(MailCountUpdate e) {

    }

    public void onQuestCountUpdate(QuestCountUpdate e) {

    }

    public void onRandomQuestUpdate(RandomQuestUpdate e) {

    }

    public void onQuestViewUpdate(QuestViewUpdate e) {

    }

    /**
     * Chat events pushed to the client. The reply to sending chat is onChatSendMsgRes further
     * down.
     */
    public void onChatMsgEvent(ChatMsgEvent e) {

    }

    /**
     * The list and award callbacks both receive MainQuestResponse, so one override can fill the
     * same view from either.
     */
    public void onQuestGetMainQuestListRes(MainQuestResponse res) {

    }

    public void onQuestAwardMainQuestRes(MainQuestResponse res) {

    }

    /**
     * The same sharing holds for daily quests, where both callbacks take DailyQuestResponse.
     */
    public void onQuestGetDailyQuestListRes(DailyQuestResponse res) {

    }

    public void onQuestAwardDailyQuestRes(DailyQuestResponse res) {

    }

    public void onQuestActivityListRes(ActivityListResponse res) {

    }

    public void onQuestAwardActivityRes(AwardActivityResponse res) {

    }

    /**
     * These two random-quest replies carry only a CommonResponse, unlike the main and daily quest
     * replies.
     */
    public void onQuestAwardRandomQuestRes(CommonResponse e) {

    }

    public void onQuestChangeRandomQuestRes(CommonResponse e) {

    }

    /**
     * Both item-list callbacks take RouletteResponse. Refresh takes RouletteItemResponse, and both
     * single-turn callbacks take TurnOneInfoResponse.
     */
    public void onRouletteGetRouletteItemsRes(RouletteResponse res) {

    }

    public void onRouletteGetRouletteFreeItemsRes(RouletteResponse res) {

    }

    public void onRouletteRefreshRouletteRes(RouletteItemResponse res) {

    }

    public void onRouletteTurnOneTimeRes(TurnOneInfoResponse res) {

    }

    public void onRouletteTurnOneTimeByFreeRes(TurnOneInfoResponse res) {

    }

    /**
     * ViewExerResponse is shared with onTowerViewNpcRes and onExerViewNpcRes, and
     * BattleReportResponse with onExerAttackRes and onBattleGetReportContentRes.
     */
    public void onSweepViewNpcRes(ViewExerResponse res) {

    }

    public void onSweepAttackRes(BattleReportResponse res) {

    }

    public void onSweepRefreshRes(CommonResponse res) {

    }

    /**
     * An event type placed among the response callbacks; it takes the event, not a response.
     */
    public void onNewRelatedBattleField(NewRelatedBattleField res) {

    }

    /**
     * onMapGetMapDataRes and onMapGetSecMapDataRes both take MapDataResponse.
     */
    public void onMapGetMapDataRes(MapDataResponse res) {

    }

    public void onMapOutSecMapRes(CommonResponse res) {

    }

    public void onMapCheckAroundCityRes(CommonResponse res) {

    }

    public void onMapAroundFieldsRes(FieldsResponse res) {

    }

    public void onMapGetSecMapDataRes(MapDataResponse res) {

    }

    public void onMapGiveUpResourcePointRes(CommonResponse res) {

    }

    /**
     * AddBattleTroopsResponse is also the parameter of onBattleAddBattleTroopsRes near the end of
     * the class.
     */
    public void onMapAddTroopsInExtraFiefRes(AddBattleTroopsResponse res) {

    }

    public void onMapSendHerosToSecMapRes(CommonResponse res) {

    }

    public void onMapSearchCityRes(SearchCityResponse res) {

    }

    /**
     * Enemy nation, city, around-city and fief lists each use a list type from the map package.
     * Both city callbacks take CitysResponse.
     */
    public void onMapEnemyNationsRes(NationsResponse res) {

    }

    public void onMapEnemyCitysRes(CitysResponse res) {

    }

    public void onMapEnemyAroundCitysRes(CitysResponse res) {

    }

    /**
     * SecAwardResponse appears only in this callback.
     */
    public void onMapClickOneTimeRes(SecAwardResponse res) {

    }

    public void onMapJoinSecMapRes(CommonResponse res) {

    }

    public void onMapEnemyFiefsRes(FiefsResponse res) {

    }

    public void onMapCallbackHerosFromExtraFiefRes(CommonResponse res) {

    }

    /**
     * Both page callbacks take MailPageResponse. The remaining mail callbacks take CommonResponse.
     */
    public void onMailGetMailPageRes(MailPageResponse res) {

    }

    public void onMailGetUnreadMailPageRes(MailPageResponse res) {

    }

    public void onMailSendMailRes(CommonResponse res) {

    }

    public void onMailDeleteMailRes(CommonResponse res) {

    }

    public void onMailDeleteAllMailRes(CommonResponse res) {

    }

    public void onMailMarkAsReadedRes(CommonResponse res) {

    }

    public void onMailSendGmMailRes(CommonResponse res) {

    }

    /**
     * The mall page has its own response type; exchanging an item returns CommonResponse.
     */
    public void onMallGetMallPageRes(MallPageResponse res) {

    }

    public void onMallExchangeMallItemRes(CommonResponse res) {

    }

    /**
     * All three title callbacks take TitleInfoResponse.
     */
    public void onTitleTitleInfoRes(TitleInfoResponse res) {

    }

    public void onTitleUpgradeRes(TitleInfoResponse res) {

    }

    public void onTitleGetSalaryRes(TitleInfoResponse res) {

    }

    /**
     * Most tower callbacks take TowerPageResponse, while rank, view, auto-start and items each use
     * a different type.
     */
    public void onTowerPageInfoRes(TowerPageResponse res) {

    }

    public void onTowerAttackRes(TowerPageResponse res) {

    }

    public void onTowerResetRes(TowerPageResponse res) {

    }

    public void onTowerRankRes(RanksResponse res) {

    }

    public void onTowerViewNpcRes(ViewExerResponse e) {

    }

    public void onTowerSkipRes(TowerPageResponse e) {

    }

    public void onTowerStarAutoRes(CommonResponse e) {

    }

    public void onTowerAutoAttackRes(TowerPageResponse e) {

    }

    public void onTowerAddResetRes(TowerPageResponse e) {

    }

    public void onTowerItemsRes(TowerItemsResponse e) {

    }

    /**
     * Three creation callbacks share CreateNationResponse.
     */
    public void onNationCreatePageRes(CreateNationResponse res) {

    }

    public void onNationCreateRes(CreateNationResponse res) {

    }

    public void onNationJoinCreateRes(CreateNationResponse res) {

    }

    /**
     * Both change callbacks take ChangeNationResponse.
     */
    public void onNationChangePageRes(ChangeNationResponse res) {

    }

    public void onNationChangeRes(ChangeNationResponse res) {

    }

    /**
     * Five callbacks from here share NationInfoResponse.
     */
    public void onNationCreateNationRes(NationInfoResponse res) {

    }

    public void onNationGetNationInfoResponseRes(NationInfoResponse res) {

    }

    public void onNationDonateResourcesRes(NationInfoResponse res) {

    }

    public void onNationChangeAnnounceRes(NationInfoResponse res) {

    }

    public void onNationFastDonateResourcesRes(NationInfoResponse res) {

    }

    /**
     * The nation, can-ally and apply-ally lists all take NationListResponse.
     */
    public void onNationGetNationListRes(NationListResponse res) {

    }

    public void onNationGetCanAllyListRes(NationListResponse res) {

    }

    public void onNationGetApplyAllyListRes(NationListResponse res) {

    }

    public void onNationGetNationStatRes(NationStatResponse res) {

    }

    /**
     * onNationAllyRes takes CommonResponse, while the next three take AllyListResponse.
     */
    public void onNationAllyRes(CommonResponse res) {

    }

    public void onNationPastApplyRes(AllyListResponse res) {

    }

    public void onNationRelieveAllyRes(AllyListResponse res) {

    }

    public void onNationGetAllyListRes(AllyListResponse res) {

    }

    /**
     * Create, apply, quit, accept and refuse replies take CommonResponse. Most others take
     * LegionResponse or a list type.
     */
    public void onLegionCreateRes(CommonResponse res) {

    }

    public void onLegionChangeNameRes(LegionResponse res) {

    }

    public void onLegionAddMemeberLimitRes(LegionResponse res) {

    }

    public void onLegionChangeAnnounceRes(LegionResponse res) {

    }

    public void onLegionGetListRes(LegionListResponse res) {

    }

    public void onLegionApplyRes(CommonResponse res) {

    }

    public void onLegionMyLegionRes(LegionResponse res) {

    }

    public void onLegionQuitRes(CommonResponse res) {

    }

    /**
     * Four member-changing callbacks share LegionMembersResponse.
     */
    public void onLegionMembersRes(LegionMembersResponse res) {

    }

    public void onLegionPromoteRes(LegionMembersResponse res) {

    }

    public void onLegionKickRes(LegionMembersResponse res) {

    }

    public void onLegionTransferLeaderRes(LegionMembersResponse res) {

    }

    public void onLegionApplyListRes(LegionApplysResponse res) {

    }

    public void onLegionAcceptApplyRes(CommonResponse res) {

    }

    public void onLegionRefuseApplyRes(CommonResponse res) {

    }

    public void onLegionEventListRes(LegionEventsResponse res) {

    }

    /**
     * Both battle callbacks take LegionBattleResponse, and the single-battle view takes
     * LegionBattleStationResponse.
     */
    public void onLegionApplyBattlesRes(LegionBattleResponse res) {

    }

    public void onLegionBattlesPageRes(LegionBattleResponse res) {

    }

    public void onLegionGetLegionBattleRes(LegionBattleStationResponse res) {

    }

    public void onLegionJoinLegionBattleRes(CommonResponse res) {

    }

    public void onLegionMilitaryListRes(LegionMilitarysResponse res) {

    }

    public void onLegionHistroryReportRes(LegionBattleReportsResponse res) {

    }

    /**
     * Both player callbacks take RankPlayerInfoResponse. Nation, legion, legion-page and hero
     * ranks each have their own type.
     */
    public void onRankGetPlayerRankRes(RankPlayerInfoResponse res) {

    }

    public void onRankGetPlayerInfoRes(RankPlayerInfoResponse res) {

    }

    public void onRankGetNationRankRes(RankNationInfoResponse res) {

    }

    public void onRankGetLegionRankRes(RankLegionInfoResponse res) {

    }

    public void onRankGetLegionRankPageRes(RankLegionPageResponse res) {

    }

    public void onRankGetHeroRankRes(RankHeroInfoResponse res) {

    }

    /**
     * PvP request replies. Cancel, reject, join-room and join-battle callbacks all take
     * CommonResponse.
     */
    public void onPvpGetPvpRankRes(PvpRankResponse res) {

    }

    public void onPvpCancelPvpRoomRes(CommonResponse res) {

    }

    public void onPvpCreatePvpRoomRes(PvpRoomResponse res) {

    }

    public void onPvpGetPvpRoomInfoListRes(PvpRoomResponse res) {

    }

    public void onPvpRejectPvpJoinerRes(CommonResponse res) {

    }

    public void onPvpJoinPvpRoomRes(CommonResponse res) {

    }

    public void onPvpJoinPvpBattleRes(CommonResponse res) {

    }

    public void onPvpGetPvpBattleStationInfoRes(PvpBattleStationResponse res) {

    }

    public void onPvpStartPvpBattleRes(PvpBattleResponse res) {

    }

    /**
     * The payment callbacks use four response types: RechargeResponse, CommonResponse,
     * OrderResponse and RechargeUrlResponse.
     */
    public void onRechargeRechargeRes(RechargeResponse res) {

    }

    public void onRechargePaycallRes(CommonResponse res) {

    }

    public void onRechargeGetOrderInfoRes(OrderInfoResponse res) {

    }

    public void onRechargeOrderIdRes(OrderResponse res) {

    }

    public void onRechargeJinliPayCallRes(OrderResponse res) {

    }

    public void onRechargeGooglePayCallRes(CommonResponse res) {

    }

    public void onRechargeMmPayCallRes(CommonResponse res) {

    }

    public void onRechargeUnicomWoStorePayCallRes(OrderResponse res) {

    }

    public void onRechargeTelecomSpacePayCallRes(CommonResponse res) {

    }

    /**
     * Three URL callbacks take RechargeUrlResponse.
     */
    public void onRechargeGenUrlRes(RechargeUrlResponse res) {

    }

    public void onRechargeVnZingCreditsRequestBillingUrlRes(RechargeUrlResponse res) {

    }

    public void onRechargeVnZingMePayCallRes(RechargeUrlResponse res) {

    }

    public void onRechargeAmazonPayCallRes(CommonResponse res) {

    }

    /**
     * HWOrderResponse appears only in this callback.
     */
    public void onRechargeHWPayCallRes(HWOrderResponse res) {

    }

    public void onRechargeTwPointRes(OrderResponse res) {

    }

    /**
     * Buying and dropping items return CommonResponse. The list callbacks use ShopItemsResponse
     * and ItemsResponse.
     */
    public void onItemGetShopItemsRes(ShopItemsResponse res) {

    }

    public void onItemBuyItemRes(CommonResponse res) {

    }

    public void onItemGetItemsRes(ItemsResponse res) {

    }

    public void onItemDropItemRes(CommonResponse res) {

    }

    /**
     * The use-item reply takes OpenChestResponse, the same type as the chest, card and
     * equip-depart callbacks.
     */
    public void onItemUseItemRes(OpenChestResponse res) {

    }

    /**
     * Hire-list, refresh and hire callbacks all take HireHerosResponse.
     */
    public void onHeroGetHireHerosRes(HireHerosResponse res) {

    }

    public void onHeroGetPlayerHerosRes(HeroListResponse res) {

    }

    public void onHeroRefreshHireHerosRes(HireHerosResponse res) {

    }

    public void onHeroHireHeroRes(HireHerosResponse res) {

    }

    /**
     * Rescue, persuade, named-hero info and tips each use a distinct type.
     */
    public void onHeroRescueRes(RescueResponse res) {

    }

    public void onHeroPersuadeHeroRes(PersuadeResponse res) {

    }

    public void onHeroNamedHeroInfosRes(NamedHerosResponse res) {

    }

    public void onHeroHeroTipsRes(NamedHeroTipsResponse res) {

    }

    /**
     * On, down and single upgrade take CommonResponse. The ten-times upgrade takes
     * EquipUpgradeInfoResponse.
     */
    public void onEquipOnHeroRes(CommonResponse res) {

    }

    public void onEquipDownHeroRes(CommonResponse res) {

    }

    public void onEquipUpgradeRes(CommonResponse res) {

    }

    public void onEquipUpgradeTenTimesRes(EquipUpgradeInfoResponse res) {

    }

    /**
     * All three depart callbacks take OpenChestResponse.
     */
    public void onEquipDepartRes(OpenChestResponse res) {

    }

    public void onEquipDepartAllRes(OpenChestResponse res) {

    }

    public void onEquipDepartSameEquipRes(OpenChestResponse res) {

    }

    /**
     * EquipChangeResponse is used only here.
     */
    public void onEquipChangeRes(EquipChangeResponse res) {

    }

    /**
     * Skill and resource-buff replies, all CommonResponse.
     */
    public void onSkillOnHeroRes(CommonResponse res) {

    }

    public void onSkillDownHeroRes(CommonResponse res) {

    }

    public void onResourceAddCopperBuffRes(CommonResponse res) {

    }

    public void onResourceAddFoodBuffRes(CommonResponse res) {

    }

    /**
     * Each hero stat and training option reply is a CommonResponse with no stat-specific type.
     */
    public void onHeroAddLoyaltyRes(CommonResponse res) {

    }

    public void onHeroAddStrengthRes(CommonResponse res) {

    }

    public void onHeroAddTroopRes(CommonResponse res) {

    }

    public void onHeroAddPointsRes(CommonResponse res) {

    }

    public void onHeroAddTrainPlaceRes(CommonResponse res) {

    }

    public void onHeroSelectAddExpTypeRes(CommonResponse res) {

    }

    /**
     * Fief info and move-city lists have their own types, and the move itself returns
     * CommonResponse.
     */
    public void onFiefGetFiefInfosRes(FiefInfoResponse res) {

    }

    public void onFiefGetAdvMoveCitysRes(MoveCitysResponse res) {

    }

    public void onFiefAdvMoveFiefRes(CommonResponse commonResponse) {

    }

    /**
     * Every troop callback takes CommonResponse.
     */
    public void onTroopSpeedProduceRes(CommonResponse res) {

    }

    public void onTroopProduceTroopRes(CommonResponse res) {

    }

    public void onTroopCureInjureTroopsRes(CommonResponse res) {

    }

    public void onTroopCureAllInjureTroopsRes(CommonResponse res) {

    }

    public void onTroopDismissInjureTroopsRes(CommonResponse res) {

    }

    public void onTroopAddCureFundRes(CommonResponse res) {

    }

    public void onTroopDismissTroopsRes(CommonResponse res) {

    }

    public void onTroopCancelProduceRes(CommonResponse res) {

    }

    /**
     * Five callbacks share ResourceInfoResponse.
     */
    public void onResourceGetResourcInfoRes(ResourceInfoResponse res) {

    }

    public void onResourceBuyFoodRes(ResourceInfoResponse res) {

    }

    public void onResourceBuyCopperRes(ResourceInfoResponse res) {

    }

    public void onResourceChangeFoodRes(ResourceInfoResponse res) {

    }

    public void onResourceChangeCopperRes(ResourceInfoResponse res) {

    }

    /**
     * Four config replies take CommonResponse. onConfigUpdate below is an event, not a reply.
     */
    public void onConfigBackgroundMusicRes(CommonResponse res) {

    }

    public void onConfigOperateSoundRes(CommonResponse res) {

    }

    public void onConfigVolumeRes(CommonResponse res) {

    }

    public void onConfigBattleEffectRes(CommonResponse res) {

    }

    public void onConfigUpdate(ConfigUpdate e) {

    }

    /**
     * All three friend callbacks take FriendRelationResponse.
     */
    public void onFriendGetRelationListRes(FriendRelationResponse res) {

    }

    public void onFriendAddOrUpdatePlayerRelationRes(FriendRelationResponse res) {

    }

    public void onFriendDeletePlayerRelationRes(FriendRelationResponse res) {

    }

    /**
     * Each fief create, rename, move, delete and enter reply is a CommonResponse.
     */
    public void onFiefCreateFiefRes(CommonResponse res) {

    }

    public void onFiefChangeFiefNameRes(CommonResponse res) {

    }

    public void onFiefMoveFiefRes(CommonResponse res) {

    }

    public void onFiefDeleteFiefRes(CommonResponse res) {

    }

    public void onFiefEnterFiefRes(CommonResponse res) {

    }

    /**
     * The fief and city page callbacks use separate page types.
     */
    public void onCityGetFiefsPagesRes(FiefsPageResponse res) {

    }

    public void onCityGetCitysPagesRes(CitysPageResponse res) {

    }

    /**
     * Expel and the four wall and road construction replies take CommonResponse.
     */
    public void onCityExpelFiefRes(CommonResponse res) {

    }

    public void onCityConstructWallsRes(CommonResponse res) {

    }

    public void onCityConstructWallsByGoldRes(CommonResponse res) {

    }

    public void onCityConstructRoadsRes(CommonResponse res) {

    }

    public void onCityConstructRoadsByGoldRes(CommonResponse res) {

    }

    /**
     * Both levy callbacks take LevyResponse.
     */
    public void onCityDukeLevyRes(LevyResponse res) {

    }

    public void onCityNationLevyRes(LevyResponse res) {

    }

    /**
     * Both chat-send replies take CommonResponse.
     */
    public void onChatSendPrivateMsgRes(CommonResponse res) {

    }

    public void onChatSendMsgRes(CommonResponse response) {

    }

    /**
     * The march-callback and release replies take CommonResponse.
     */
    public void onHeroCallBackMarchRes(CommonResponse res) {

    }

    public void onHeroReleaseRes(CommonResponse commonResponse) {

    }

    /**
     * BattleReportResponse is shared with onSweepAttackRes and onBattleGetReportContentRes.
     */
    public void onExerAttackRes(BattleReportResponse res) {

    }

    public void onExerViewNpcRes(ViewExerResponse res) {

    }

    /**
     * Tech upgrade, speed-up and cancel replies take CommonResponse.
     */
    public void onTechUpgradeTechRes(CommonResponse res) {

    }

    public void onTechSpeedUpTechRes(CommonResponse res) {

    }

    public void onTechCancleUpTechRes(CommonResponse res) {

    }

    /**
     * All seven building callbacks take CommonResponse.
     */
    public void onBuildingNewBuildingRes(CommonResponse res) {

    }

    public void onBuildingCancleBuildingRes(CommonResponse res) {

    }

    public void onBuildingDestructBuildingRes(CommonResponse res) {

    }

    public void onBuildingDestroyBuildingRes(CommonResponse res) {

    }

    public void onBuildingAddBuildingLimitRes(CommonResponse res) {

    }

    public void onBuildingSpeedUpBuildingRes(CommonResponse res) {

    }

    public void onBuildingUpgradeBuildingRes(CommonResponse res) {

    }

    /**
     * Login, create, new-login and new-create callbacks all take LoginInfoResponse.
     */
    public void onUserLoginRes(LoginInfoResponse res) {

    }

    public void onUserServerTimeRes(ServerTimeResponse res) {

    }

    public void onUserGetPlayerInfoRes(PlayerInfoResponse res) {

    }

    /**
     * Name check and random name both take PlayerNameResponse.
     */
    public void onUserCheckPlayerNameRes(PlayerNameResponse res) {

    }

    public void onUserCreatePlayerRes(LoginInfoResponse res) {

    }

    public void onUserChangePlayerNameRes(CommonResponse res) {

    }

    public void onUserGetRandomPlayerNameRes(PlayerNameResponse res) {

    }

    /**
     * Both device-saving replies take CommonResponse.
     */
    public void onUserSavePlayerDeviceTypeRes(CommonResponse res) {

    }

    public void onUserSavePlayerDeviceResigterIdRes(CommonResponse res) {

    }

    public void onUserNewLoginRes(LoginInfoResponse res) {

    }

    public void onUserNewCreatePlayerRes(LoginInfoResponse res) {

    }

    /**
     * VIP info and version use their own types, and test-connect uses CommonResponse.
     */
    public void onUserVipInfoRes(VipInfoResponse res) {

    }

    public void onUserVersionRes(VersionResponse res) {

    }

    public void onUserTestConnectRes(CommonResponse res) {

    }

    /**
     * onViewGetPlayerViewRes takes a CommonResponse, not a view-specific type.
     */
    public void onViewGetPlayerViewRes(CommonResponse res) {

    }

    /**
     * Every hero callback from here through onHeroKickRes takes CommonResponse.
     */
    public void onHeroAddHeroToStorageRes(CommonResponse res) {

    }

    public void onHeroTakeHeroFromStorageRes(CommonResponse res) {

    }

    public void onHeroDefendFiefRes(CommonResponse res) {

    }

    public void onHeroDefendCityRes(CommonResponse res) {

    }

    public void onHeroDefendResRes(CommonResponse res) {

    }

    public void onHeroSetTroopRes(CommonResponse res) {

    }

    public void onHeroRelieveTroopRes(CommonResponse res) {

    }

    public void onHeroPositionAlterRes(CommonResponse res) {

    }

    public void onHeroHeroWineRes(CommonResponse res) {

    }

    public void onHeroAlterNameRes(CommonResponse res) {

    }

    public void onHeroResetPointsRes(CommonResponse res) {

    }

    public void onHeroRebirthRes(CommonResponse res) {

    }

    public void onHeroSendRes(CommonResponse res) {

    }

    public void onHeroSpeedUpMarchRes(CommonResponse res) {

    }

    public void onHeroUseExpBookRes(CommonResponse res) {

    }

    public void onHeroEndTrainRes(CommonResponse res) {

    }

    public void onHeroTrainRes(CommonResponse res) {

    }

    public void onHeroHeroRebirthRes(CommonResponse res) {

    }

    public void onHeroUpgradeSegmentRes(CommonResponse res) {

    }

    public void onHeroKickRes(CommonResponse res) {

    }

    /**
     * Both open callbacks take OpenChestResponse. The parameter name is used as it stands.
     */
    public void onItemOpenChestRes(OpenChestResponse repsonse) {

    }

    public void onItemOpenCardRes(OpenChestResponse repsonse) {

    }

    /**
     * A PvP event placed after the responses.
     */
    public void onPvpBattleReportUpdate(PvpBattleReportUpdate event) {

    }

    /**
     * Six athletics callbacks share AthleticsPageResponse. Rank and report each have their own
     * type.
     */
    public void onAthleticsPageInfoRes(AthleticsPageResponse res) {

    }

    public void onAthleticsRankInfoRes(AthleticRanksResponse res) {

    }

    public void onAthleticsHistroryReportRes(AthleticReportsResponse res) {

    }

    public void onAthleticsChooseBattleHerosRes(AthleticsPageResponse res) {

    }

    public void onAthleticsAddMaxTimesRes(AthleticsPageResponse res) {

    }

    public void onAthleticsAwardRes(AthleticsPageResponse res) {

    }

    public void onAthleticsSpeedCdRes(AthleticsPageResponse res) {

    }

    public void onAthleticsAttackRes(AthleticsPageResponse res) {

    }

    /**
     * IntValueResponse is used only in this callback.
     */
    public void onBattlePreviewRes(IntValueResponse res) {

    }

    /**
     * SimpleHerosResponse is shared with the three battle view-defends callbacks below.
     */
    public void onAthleticsViewopponentRes(SimpleHerosResponse res) {

    }

    /**
     * Battle callbacks use CommonResponse for actions and list or detail types for queries.
     */
    public void onBattleAttackFiefRes(CommonResponse res) {

    }

    public void onBattleGetFiefBattlesRes(BattleStationsResponse res) {

    }

    public void onBattleRefreshBattleRes(OneBattleStationResponse res) {

    }

    public void onBattleGetReportContentRes(BattleReportResponse res) {

    }

    public void onBattleJoinBattleRes(CommonResponse res) {

    }

    public void onBattleCancelBattleRes(CommonResponse res) {

    }

    public void onBattleViewFiefDefendsRes(SimpleHerosResponse res) {

    }

    /**
     * MarchesResponse and NeedTimeResponse each appear once.
     */
    public void onBattleGetCityDefendMarchesRes(MarchesResponse res) {

    }

    public void onBattleAttackMapPointRes(CommonResponse res) {

    }

    public void onBattleGetMarchTimeRes(NeedTimeResponse res) {

    }

    /**
     * Shares AddBattleTroopsResponse with onMapAddTroopsInExtraFiefRes.
     */
    public void onBattleAddBattleTroopsRes(AddBattleTroopsResponse res) {

    }

    public void onBattleGetMapPointBattlesRes(BattleStationsResponse res) {

    }

    public void onBattleViewMapPointDefendsRes(SimpleHerosResponse res) {

    }

    public void onBattleAttackListNpcRes(CommonResponse res) {

    }

    public void onBattleViewListNpcDefendsRes(SimpleHerosResponse res) {

    }

    /**
     * The last callback in the class, and like every other here it ignores its argument.
     */
    public void onBattleAttackSecMapPointRes(CommonResponse res) {

    }
}
