/*
 * Declares the callbacks a client object implements to receive two kinds of input: state changes
 * typed with classes from com.common.events, and replies typed with response classes from the
 * com.common.controller packages. Each method takes exactly one argument and returns void, so a
 * callback can only act on the object it is given and cannot pass a value back through the call.
 * Many reply callbacks share one response class, CommonResponse most of all, so the method
 * invoked, not the argument's class, is what tells which operation a reply belongs to. No method
 * has a default body, so a concrete implementer must define every callback here, including ones it
 * ignores.
 */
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

public interface IClientEventHandler {

	//common
	void onDisconnectEvent(DisconnectEvent e);
	/**
	 * Separate from onDisconnectEvent, which takes a DisconnectEvent instead; the two event
	 * classes differ, so an implementation can react to a lost connection and to a disconnect in
	 * different ways.
	 */
	void onConnectLostEvent(ConnectLostEvent e);
	void onSystemMsgEvent(SystemMsgEvent e);
	void onServerInfoEvent(ServerInfoEvent e);
	void onActivityUpdate(ActivityUpdate e);
	void onStatusUpdate(StatusUpdate e);
	void onNewAnnounce(NewAnnounce e);
	/**
	 * From here through onPlayerVipUpdate, player state changes are split across separate update
	 * classes, one per callback, so each call carries only the kind of change its class covers.
	 */
	void onPlayerInfoUpdate(PlayerInfoUpdate e);
	void onPlayerTroopsUpdate(PlayerTroopsUpdate e);
	void onPlayerExerUpdate(PlayerExerUpdate e);
	void onPlayerItemUpdate(PlayerItemUpdate e);
	void onPlayerBuffUpdate(PlayerBuffUpdate e);
	void onHeroBuffUpdate(HeroBuffUpdate e);
	void onHeroUpdate(HeroUpdate e) ;
	void onTimeOverUpdate(TimeOverUpdate e);
	void onTechUpdate(TechUpdate e);
	void onCancelBattleCountUpdate(CancelBattleCountUpdate e);
	/**
	 * Pairs with onCureFundUpdate below and with the troop replies further down (cure, cure all,
	 * dismiss injured, add cure fund), which only return CommonResponse, so changes to injured
	 * troops and the cure fund reach an implementation through these update classes.
	 */
	void onInjureTroopsUpdate(InjureTroopsUpdate e);
	void onCureFundUpdate(CureFundUpdate e);
	void onEquipUpdate(EquipUpdate e);
	void onBuildingUpdate(BuildingUpdate e);
	void onPlayerVipUpdate(PlayerVipUpdate e);
	
	/**
	 * These PvP state updates sit in the common group. PvP replies are declared in the PvP
	 * response group further down, and onPvpBattleReportUpdate sits near the end, so PvP handling
	 * is spread over three places in this interface.
	 */
	void onPvpBattleUpdate(PvpBattleUpdate e);
	void onPvpRoomUpdate(PvpRoomUpdate e);
	
	//world map
	void onMarchUpdate(MarchUpdate e);
	/**
	 * The roulette update is listed under the world map heading; the roulette replies it relates
	 * to are declared in the roulette response group below.
	 */
	void onRouletteUpdate(RouletteUpdate e);
	void onSweepInfoUpdate(SweepInfoUpdate e);
	void onAlarmStationUpdate(AlarmStationUpdate e);
	/**
	 * Battle station updates, their results and battle starts come in through these three separate
	 * event classes, apart from the battle replies near the end of the interface.
	 */
	void onBattleStationUpdate(BattleStationUpdate e);
	void onBattleStationResultUpdate(BattleStationResultUpdate e);
	void onBattleStartUpdate(BattleStartUpdate e);
	
	//fief buff
	void onFiefInfoUpdate(FiefInfoUpdate e);
	/**
	 * ResourceUpdate is a different class from FiefResourceUpdate a few lines below, and each has
	 * its own callback. An implementation that tracks both kinds of resource data has to handle
	 * both methods.
	 */
	void onResourceUpdate(ResourceUpdate e);
	void onProduceInfoUpdate(ProduceInfoUpdate e);
	void onFiefBuffUpdate(FiefBuffUpdate e);
	void onCityNationUpdate(CityNationUpdate e);
	void onPlayerSkillUpdate(PlayerSkillUpdate e);
	void onFiefResourceUpdate(FiefResourceUpdate e);
	void onFiefDataUpdate(FiefDataUpdate e);
	/**
	 * The same relation data also comes back as FriendRelationResponse from the three friend
	 * replies further down, so friend relations can reach an implementation by either path.
	 */
	void onFriendRelationUpdate(FriendRelationUpdate e);
	void onPromoteUpdate(PromoteUpdate e);
	/**
	 * Only a count arrives through this update class; the mail pages themselves come back through
	 * the mail replies below.
	 */
	void onMailCountUpdate(MailCountUpdate e);

	/**
	 * The random quest award and change replies below return only CommonResponse, so a change to
	 * random quests reaches an implementation through onRandomQuestUpdate and the other quest
	 * updates here.
	 */
	void onQuestCountUpdate(QuestCountUpdate e);
	void onRandomQuestUpdate(RandomQuestUpdate e);
	void onQuestViewUpdate(QuestViewUpdate e);
	
	// chat
	void onChatMsgEvent(ChatMsgEvent e);
	
	// QuestResponse
	void onQuestGetMainQuestListRes(MainQuestResponse res);
	/**
	 * The award reply carries the same MainQuestResponse as the list reply above it, and the daily
	 * quest pair below works the same way with DailyQuestResponse, so award and list results can
	 * be handled by shared code.
	 */
	void onQuestAwardMainQuestRes(MainQuestResponse res);
	void onQuestGetDailyQuestListRes(DailyQuestResponse res);
	void onQuestAwardDailyQuestRes(DailyQuestResponse res);
	
	void onQuestActivityListRes(ActivityListResponse res);
	void onQuestAwardActivityRes(AwardActivityResponse res);
	
	/**
	 * The parameter is named e like the event callbacks, but it receives a CommonResponse reply.
	 */
	void onQuestAwardRandomQuestRes(CommonResponse e);
	void onQuestChangeRandomQuestRes(CommonResponse e);
	
	// RouletteResponse
	void onRouletteGetRouletteItemsRes(RouletteResponse res);
	/**
	 * Free and paid item queries both return RouletteResponse, and both turn replies below return
	 * TurnOneInfoResponse, so only the method called separates the free path from the paid one.
	 */
	void onRouletteGetRouletteFreeItemsRes(RouletteResponse res);
	void onRouletteRefreshRouletteRes(RouletteItemResponse res);
	void onRouletteTurnOneTimeRes(TurnOneInfoResponse res);
	void onRouletteTurnOneTimeByFreeRes(TurnOneInfoResponse res);
	
	// SweepResponse
	void onSweepViewNpcRes(ViewExerResponse res);
	/**
	 * BattleReportResponse is also the argument of onExerAttackRes and
	 * onBattleGetReportContentRes, so battle report handling can be shared across sweep, exer and
	 * battle replies.
	 */
	void onSweepAttackRes(BattleReportResponse res);
	void onSweepRefreshRes(CommonResponse res);
	
	// MapMessage
	void onNewRelatedBattleField(NewRelatedBattleField res);
	// MapResponse
	void onMapGetMapDataRes(MapDataResponse res);
	/**
	 * Several map replies return only CommonResponse, so any data they change has to reach an
	 * implementation through other callbacks.
	 */
	void onMapOutSecMapRes(CommonResponse res);
	void onMapCheckAroundCityRes(CommonResponse res);
	void onMapAroundFieldsRes(FieldsResponse res);
	/**
	 * Receives the same MapDataResponse as onMapGetMapDataRes, so which of the two methods is
	 * called is the only thing that tells sec map data apart from the other map data.
	 */
	void onMapGetSecMapDataRes(MapDataResponse res);
	void onMapGiveUpResourcePointRes(CommonResponse res);
	/**
	 * AddBattleTroopsResponse is also passed to onBattleAddBattleTroopsRes near the end of the
	 * interface, so both ways of adding troops produce the same reply class.
	 */
	void onMapAddTroopsInExtraFiefRes(AddBattleTroopsResponse res);
	void onMapSendHerosToSecMapRes(CommonResponse res);
	void onMapSearchCityRes(SearchCityResponse res);
	void onMapEnemyNationsRes(NationsResponse res);
	void onMapEnemyCitysRes(CitysResponse res);
	/**
	 * Shares CitysResponse with onMapEnemyCitysRes just above; the two replies are told apart only
	 * by which method receives them.
	 */
	void onMapEnemyAroundCitysRes(CitysResponse res);
	void onMapClickOneTimeRes(SecAwardResponse res);
	void onMapJoinSecMapRes(CommonResponse res);
	void onMapEnemyFiefsRes(FiefsResponse res);
	void onMapCallbackHerosFromExtraFiefRes(CommonResponse res);
	
	// MailResponse
	void onMailGetMailPageRes(MailPageResponse res);
	/**
	 * Unread pages and full pages both arrive as MailPageResponse. The send, delete, mark and GM
	 * mail replies that follow all return CommonResponse.
	 */
	void onMailGetUnreadMailPageRes(MailPageResponse res);
	void onMailSendMailRes(CommonResponse res);
	void onMailDeleteMailRes(CommonResponse res);
	void onMailDeleteAllMailRes(CommonResponse res);
	void onMailMarkAsReadedRes(CommonResponse res);
	void onMailSendGmMailRes(CommonResponse res);
	
	// MallResponse
	void onMallGetMallPageRes(MallPageResponse res);
	void onMallExchangeMallItemRes(CommonResponse res);
	
	// TitleResponse
	void onTitleTitleInfoRes(TitleInfoResponse res);
	/**
	 * All three title replies (info, upgrade, salary) carry TitleInfoResponse, so upgrade and
	 * salary results arrive in the same class as a plain info query.
	 */
	void onTitleUpgradeRes(TitleInfoResponse res);
	void onTitleGetSalaryRes(TitleInfoResponse res);
	
	/**
	 * Declared above the tower heading but part of the tower group. TowerPageResponse is the
	 * argument for six tower callbacks (page info, attack, reset, skip, auto attack, add reset),
	 * while onTowerStarAutoRes takes only CommonResponse.
	 */
	void onTowerPageInfoRes(TowerPageResponse res);
	
	// TowerResponse
	void onTowerAttackRes(TowerPageResponse res);
	void onTowerResetRes(TowerPageResponse res);
	void onTowerRankRes(RanksResponse res);
	/**
	 * ViewExerResponse is shared with onSweepViewNpcRes and onExerViewNpcRes, so one
	 * implementation can serve all three NPC views.
	 */
	void onTowerViewNpcRes(ViewExerResponse e);
	void onTowerSkipRes(TowerPageResponse e);
	void onTowerStarAutoRes(CommonResponse e);
	void onTowerAutoAttackRes(TowerPageResponse e);
	void onTowerAddResetRes(TowerPageResponse e);
	void onTowerItemsRes(TowerItemsResponse e);
	
	// NationResponse
	void onNationCreatePageRes(CreateNationResponse res);
	/**
	 * The create page, create and join create replies share CreateNationResponse, but
	 * onNationCreateNationRes below takes NationInfoResponse, so two create callbacks take
	 * different reply classes.
	 */
	void onNationCreateRes(CreateNationResponse res);
	void onNationJoinCreateRes(CreateNationResponse res);
	void onNationChangePageRes(ChangeNationResponse res);
	void onNationChangeRes(ChangeNationResponse res);
	void onNationCreateNationRes(NationInfoResponse res);
	void onNationGetNationInfoResponseRes(NationInfoResponse res);
	void onNationDonateResourcesRes(NationInfoResponse res);
	void onNationChangeAnnounceRes(NationInfoResponse res);
	void onNationFastDonateResourcesRes(NationInfoResponse res);
	
	/**
	 * The nation list, can ally list and apply ally list replies all arrive as NationListResponse.
	 */
	void onNationGetNationListRes(NationListResponse res);
	void onNationGetCanAllyListRes(NationListResponse res);
	void onNationGetApplyAllyListRes(NationListResponse res);
	void onNationGetNationStatRes(NationStatResponse res);
	
	/**
	 * The ally request reply is only a CommonResponse, while the past apply, relieve and ally list
	 * replies below each return a full AllyListResponse.
	 */
	void onNationAllyRes(CommonResponse res);
	void onNationPastApplyRes(AllyListResponse res);
	void onNationRelieveAllyRes(AllyListResponse res);
	void onNationGetAllyListRes(AllyListResponse res);
	
	// LegionResponse
	void onLegionCreateRes(CommonResponse res);
	/**
	 * LegionResponse is the argument for rename, member limit, announcement and my legion replies,
	 * while create, apply and quit return only CommonResponse.
	 */
	void onLegionChangeNameRes(LegionResponse res);
	void onLegionAddMemeberLimitRes(LegionResponse res);
	void onLegionChangeAnnounceRes(LegionResponse res);
	void onLegionGetListRes(LegionListResponse res);
	void onLegionApplyRes(CommonResponse res);
	void onLegionMyLegionRes(LegionResponse res);
	void onLegionQuitRes(CommonResponse res);
	
	void onLegionMembersRes(LegionMembersResponse res);
	/**
	 * Promote, kick and transfer leader all return the same LegionMembersResponse as the member
	 * list, so one handler can refresh the member view from any of them.
	 */
	void onLegionPromoteRes(LegionMembersResponse res);
	void onLegionKickRes(LegionMembersResponse res);
	void onLegionTransferLeaderRes(LegionMembersResponse res);
	
	void onLegionApplyListRes(LegionApplysResponse res);
	void onLegionAcceptApplyRes(CommonResponse res);
	void onLegionRefuseApplyRes(CommonResponse res);
	
	void onLegionEventListRes(LegionEventsResponse res);
	
	/**
	 * Applying for legion battles and paging them share LegionBattleResponse; the single legion
	 * battle reply below uses LegionBattleStationResponse instead.
	 */
	void onLegionApplyBattlesRes(LegionBattleResponse res);
	void onLegionBattlesPageRes(LegionBattleResponse res);
	
	void onLegionGetLegionBattleRes(LegionBattleStationResponse res);
	void onLegionJoinLegionBattleRes(CommonResponse res);
	void onLegionMilitaryListRes(LegionMilitarysResponse res);
	void onLegionHistroryReportRes(LegionBattleReportsResponse res);
	
	// RankResponse
	void onRankGetPlayerRankRes(RankPlayerInfoResponse res);
	/**
	 * The player rank list and a single player's rank info both arrive as RankPlayerInfoResponse.
	 */
	void onRankGetPlayerInfoRes(RankPlayerInfoResponse res);
	
	void onRankGetNationRankRes(RankNationInfoResponse res);
	
	void onRankGetLegionRankRes(RankLegionInfoResponse res);
	/**
	 * Legion ranks use two classes: RankLegionInfoResponse for the rank reply and
	 * RankLegionPageResponse for the paged reply.
	 */
	void onRankGetLegionRankPageRes(RankLegionPageResponse res);
	
	void onRankGetHeroRankRes(RankHeroInfoResponse res);
	
	// PvpResponse
	void onPvpGetPvpRankRes(PvpRankResponse res);
	
	/**
	 * Cancel, reject and join room replies return only CommonResponse, while create room and room
	 * list replies share PvpRoomResponse.
	 */
	void onPvpCancelPvpRoomRes(CommonResponse res);
	void onPvpCreatePvpRoomRes(PvpRoomResponse res);
	void onPvpGetPvpRoomInfoListRes(PvpRoomResponse res);
	void onPvpRejectPvpJoinerRes(CommonResponse res);
	void onPvpJoinPvpRoomRes(CommonResponse res);
	
	/**
	 * Joining a PvP battle returns CommonResponse; the station info and start replies that follow
	 * each have their own reply class.
	 */
	void onPvpJoinPvpBattleRes(CommonResponse res);
	void onPvpGetPvpBattleStationInfoRes(PvpBattleStationResponse res);
	void onPvpStartPvpBattleRes(PvpBattleResponse res);
	
	// RechargeResponse
	void onRechargeRechargeRes(RechargeResponse res);// 取得充值选择界面
	void onRechargePaycallRes(CommonResponse res);	// 充值回调
	void onRechargeGetOrderInfoRes(OrderInfoResponse res); // 根据orderId取得paycode
	/**
	 * The order id reply and several pay callback replies below share OrderResponse, while other
	 * pay callbacks take CommonResponse, RechargeUrlResponse or HWOrderResponse, so each pay
	 * path's callback has to read the class it actually receives.
	 */
	void onRechargeOrderIdRes(OrderResponse res);	// 获取订单号
	void onRechargeJinliPayCallRes(OrderResponse res);	// jinli充值完成回调
	void onRechargeGooglePayCallRes(CommonResponse res);	// google充值完成回调
	void onRechargeMmPayCallRes(CommonResponse res);	// mm充值完成回调
	void onRechargeUnicomWoStorePayCallRes(OrderResponse res);
	void onRechargeTelecomSpacePayCallRes(CommonResponse res);
	/**
	 * RechargeUrlResponse is the argument here and for the two callbacks after it.
	 */
	void onRechargeGenUrlRes(RechargeUrlResponse res);
	void onRechargeVnZingCreditsRequestBillingUrlRes(RechargeUrlResponse res);
	void onRechargeVnZingMePayCallRes(RechargeUrlResponse res);
	void onRechargeAmazonPayCallRes(CommonResponse res);	// amazon充值完成回调
	void onRechargeHWPayCallRes(HWOrderResponse res);
	void onRechargeTwPointRes(OrderResponse res);
	
	// ItemResponse 
	void onItemGetShopItemsRes(ShopItemsResponse res);
	/**
	 * Buy and drop replies return CommonResponse, while using an item returns OpenChestResponse,
	 * the same class as the chest and card replies and the equip depart replies.
	 */
	void onItemBuyItemRes(CommonResponse res);
	void onItemGetItemsRes(ItemsResponse res);
	void onItemDropItemRes(CommonResponse res);
	void onItemUseItemRes(OpenChestResponse res);
	
	// HireResponse
	void onHeroGetHireHerosRes(HireHerosResponse res);
	/**
	 * Player hero lists arrive as HeroListResponse, while the get, refresh and hire replies around
	 * it all take HireHerosResponse.
	 */
	void onHeroGetPlayerHerosRes(HeroListResponse res);
	void onHeroRefreshHireHerosRes(HireHerosResponse res);
	void onHeroHireHeroRes(HireHerosResponse res);
	void onHeroRescueRes(RescueResponse res);
	void onHeroPersuadeHeroRes(PersuadeResponse res);
	void onHeroNamedHeroInfosRes(NamedHerosResponse res);
	void onHeroHeroTipsRes(NamedHeroTipsResponse res);
	
	// EquipResponse
	void onEquipOnHeroRes(CommonResponse res);
	void onEquipDownHeroRes(CommonResponse res);
	void onEquipUpgradeRes(CommonResponse res);
	/**
	 * The ten-times upgrade returns EquipUpgradeInfoResponse, while the single upgrade above
	 * returns only CommonResponse.
	 */
	void onEquipUpgradeTenTimesRes(EquipUpgradeInfoResponse res);
	void onEquipDepartRes(OpenChestResponse res);	// 分解装备
	/**
	 * Departing all equipment and departing equal equipment return the same OpenChestResponse as
	 * departing a single item.
	 */
	void onEquipDepartAllRes(OpenChestResponse res);
	void onEquipDepartSameEquipRes(OpenChestResponse res);
	void onEquipChangeRes(EquipChangeResponse res);
	
	// SkillResponse
	void onSkillOnHeroRes(CommonResponse res);
	/**
	 * Both skill replies carry only CommonResponse.
	 */
	void onSkillDownHeroRes(CommonResponse res);
	
	// BufferResponse
	void onResourceAddCopperBuffRes(CommonResponse res);
	/**
	 * Listed under the buffer heading with the copper buff reply, though the hero callbacks after
	 * it also belong here; every callback in this group takes CommonResponse.
	 */
	void onResourceAddFoodBuffRes(CommonResponse res);
	void onHeroAddLoyaltyRes(CommonResponse res);
	void onHeroAddStrengthRes(CommonResponse res);
	void onHeroAddTroopRes(CommonResponse res);	//add basic troops
	void onHeroAddPointsRes(CommonResponse res);
	void onHeroAddTrainPlaceRes(CommonResponse res);
	void onHeroSelectAddExpTypeRes(CommonResponse res);
	
	// WalkResponse
	void onFiefGetFiefInfosRes(FiefInfoResponse res);
	/**
	 * Advanced move targets arrive as MoveCitysResponse, but the move itself returns only
	 * CommonResponse, with its parameter named commonResponse.
	 */
	void onFiefGetAdvMoveCitysRes(MoveCitysResponse res);
	void onFiefAdvMoveFiefRes(CommonResponse commonResponse);
	
	// TroopResponse
	void onTroopSpeedProduceRes(CommonResponse res);
	/**
	 * Every troop reply in this group takes CommonResponse.
	 */
	void onTroopProduceTroopRes(CommonResponse res);
	void onTroopCureInjureTroopsRes(CommonResponse res);
	void onTroopCureAllInjureTroopsRes(CommonResponse res);
	void onTroopDismissInjureTroopsRes(CommonResponse res);
	void onTroopAddCureFundRes(CommonResponse res);
	void onTroopDismissTroopsRes(CommonResponse res);
	void onTroopCancelProduceRes(CommonResponse res);
	
	// ResourceResponse
	void onResourceGetResourcInfoRes(ResourceInfoResponse res);
	/**
	 * All five resource replies (info, buy food, buy copper, change food, change copper) carry
	 * ResourceInfoResponse, so buy and change results come in the same class as the info query.
	 */
	void onResourceBuyFoodRes(ResourceInfoResponse res);
	void onResourceBuyCopperRes(ResourceInfoResponse res);
	void onResourceChangeFoodRes(ResourceInfoResponse res);
	void onResourceChangeCopperRes(ResourceInfoResponse res);
	
	// ConfigResponse
	void onConfigBackgroundMusicRes(CommonResponse res);
	void onConfigOperateSoundRes(CommonResponse res);
	void onConfigVolumeRes(CommonResponse res);
	void onConfigBattleEffectRes(CommonResponse res);
	/**
	 * An update callback placed among the config replies; the four config setters above only
	 * return CommonResponse.
	 */
	void onConfigUpdate(ConfigUpdate e);
	
	// FriendResponse
	void onFriendGetRelationListRes(FriendRelationResponse res);
	/**
	 * Adding, updating and deleting a relation each return the same FriendRelationResponse as the
	 * relation list.
	 */
	void onFriendAddOrUpdatePlayerRelationRes(FriendRelationResponse res);
	void onFriendDeletePlayerRelationRes(FriendRelationResponse res);
	
	// FiefResponse 
	void onFiefCreateFiefRes(CommonResponse res);
	/**
	 * Every fief reply in this group, from create through enter, takes CommonResponse.
	 */
	void onFiefChangeFiefNameRes(CommonResponse res);
	void onFiefMoveFiefRes(CommonResponse res);
	void onFiefDeleteFiefRes(CommonResponse res);
	void onFiefEnterFiefRes(CommonResponse res);
	
	// CityResponse
	void onCityGetFiefsPagesRes(FiefsPageResponse res);
	/**
	 * Fief pages and city pages use separate classes, FiefsPageResponse and CitysPageResponse, and
	 * the two levy replies below share LevyResponse.
	 */
	void onCityGetCitysPagesRes(CitysPageResponse res);
	void onCityExpelFiefRes(CommonResponse res);
	void onCityConstructWallsRes(CommonResponse res);
	void onCityConstructWallsByGoldRes(CommonResponse res);
	void onCityConstructRoadsRes(CommonResponse res);
	void onCityConstructRoadsByGoldRes(CommonResponse res);
	void onCityDukeLevyRes(LevyResponse res);
	void onCityNationLevyRes(LevyResponse res);
	
	// ChatResponse
	void onChatSendPrivateMsgRes(CommonResponse res);
	/**
	 * The send reply is only a CommonResponse; incoming chat messages arrive through
	 * onChatMsgEvent instead.
	 */
	void onChatSendMsgRes(CommonResponse response);

	void onHeroCallBackMarchRes(CommonResponse res);
	/**
	 * The parameter is named commonResponse rather than res, but the type matches the other
	 * CommonResponse replies.
	 */
	void onHeroReleaseRes(CommonResponse commonResponse);
	
	void onExerAttackRes(BattleReportResponse res); // 野外练兵
	/**
	 * Takes the same ViewExerResponse as the sweep and tower NPC views.
	 */
	void onExerViewNpcRes(ViewExerResponse res);
	
	void onTechUpgradeTechRes(CommonResponse res);
	void onTechSpeedUpTechRes(CommonResponse res);		//科技加速
	/**
	 * Upgrade, speed up and cancel replies for tech all take CommonResponse; tech state arrives
	 * through onTechUpdate.
	 */
	void onTechCancleUpTechRes(CommonResponse res);
	
	/**
	 * Every building reply in this group takes CommonResponse, and building state arrives through
	 * onBuildingUpdate.
	 */
	void onBuildingNewBuildingRes(CommonResponse res);
	void onBuildingCancleBuildingRes(CommonResponse res);
	void onBuildingDestructBuildingRes(CommonResponse res);
	void onBuildingDestroyBuildingRes(CommonResponse res);
	void onBuildingAddBuildingLimitRes(CommonResponse res);
	void onBuildingSpeedUpBuildingRes(CommonResponse res);
	void onBuildingUpgradeBuildingRes(CommonResponse res);

	/**
	 * LoginInfoResponse is the argument for login, create player, new login and new create player,
	 * so the four callbacks can share one handler.
	 */
	void onUserLoginRes(LoginInfoResponse res);
	void onUserServerTimeRes(ServerTimeResponse res);
	void onUserGetPlayerInfoRes(PlayerInfoResponse res);
	/**
	 * Name checks and random name replies share PlayerNameResponse.
	 */
	void onUserCheckPlayerNameRes(PlayerNameResponse res);
	void onUserCreatePlayerRes(LoginInfoResponse res);
	void onUserChangePlayerNameRes(CommonResponse res);
	void onUserGetRandomPlayerNameRes(PlayerNameResponse res);
	void onUserSavePlayerDeviceTypeRes(CommonResponse res);
	void onUserSavePlayerDeviceResigterIdRes(CommonResponse res);
	
	void onUserNewLoginRes(LoginInfoResponse res);
	void onUserNewCreatePlayerRes(LoginInfoResponse res);
	void onUserVipInfoRes(VipInfoResponse res);
	void onUserVersionRes(VersionResponse res);
	/**
	 * The connection test reply carries only a CommonResponse.
	 */
	void onUserTestConnectRes(CommonResponse res);
	
	void onViewGetPlayerViewRes(CommonResponse res);
	
	// HeroResponse
	void onHeroAddHeroToStorageRes(CommonResponse res);
	/**
	 * Every hero callback in this group takes CommonResponse.
	 */
	void onHeroTakeHeroFromStorageRes(CommonResponse res);
	void onHeroDefendFiefRes(CommonResponse res);
	void onHeroDefendCityRes(CommonResponse res);
	void onHeroDefendResRes(CommonResponse res);
	void onHeroSetTroopRes(CommonResponse res);
	void onHeroRelieveTroopRes(CommonResponse res);
	void onHeroPositionAlterRes(CommonResponse res);
	void onHeroHeroWineRes(CommonResponse res);
	void onHeroAlterNameRes(CommonResponse res);
	void onHeroResetPointsRes(CommonResponse res);
	void onHeroRebirthRes(CommonResponse res);
	
	void onHeroSendRes(CommonResponse res);
	void onHeroSpeedUpMarchRes(CommonResponse res);
	void onHeroUseExpBookRes(CommonResponse res);
	void onHeroEndTrainRes(CommonResponse res);
	
	void onHeroTrainRes(CommonResponse res);
	/**
	 * Separate from onHeroRebirthRes above, and both take CommonResponse, so each needs its own
	 * implementation.
	 */
	void onHeroHeroRebirthRes(CommonResponse res);
	void onHeroUpgradeSegmentRes(CommonResponse res);
	void onHeroKickRes(CommonResponse res);

	// Open Chest Response
	void onItemOpenChestRes(OpenChestResponse repsonse);
	/**
	 * Card and chest replies share OpenChestResponse with item use and equip depart.
	 */
	void onItemOpenCardRes(OpenChestResponse repsonse);

	// Pvp Response
	void onPvpBattleReportUpdate(PvpBattleReportUpdate event);
	
	
	/**
	 * AthleticsPageResponse is the argument for page info, hero choice, adding max times, award,
	 * speed cd and attack, so most athletics replies come back in one class.
	 */
	void onAthleticsPageInfoRes(AthleticsPageResponse res);
	
	//竞技场
	void onAthleticsRankInfoRes(AthleticRanksResponse res);
	
	//竞技场 历史战报
	void onAthleticsHistroryReportRes(AthleticReportsResponse res);
	
	//竞技场选择出战武将、策略
	void onAthleticsChooseBattleHerosRes(AthleticsPageResponse res);
	
	//购买挑战次数
	void onAthleticsAddMaxTimesRes(AthleticsPageResponse res);
	
	//领取积分宝箱
	void onAthleticsAwardRes(AthleticsPageResponse res);
	
	//间隔CD减免一半
	void onAthleticsSpeedCdRes(AthleticsPageResponse res);
	
	//竞技场 攻击
	void onAthleticsAttackRes(AthleticsPageResponse res);
	
	// 技能连招
	void onBattlePreviewRes(IntValueResponse res);
	
	//查看对手的所有战法
	void onAthleticsViewopponentRes(SimpleHerosResponse res);

	void onBattleAttackFiefRes(CommonResponse res);
	
	/**
	 * BattleStationsResponse is also the argument of onBattleGetMapPointBattlesRes, so fief
	 * battles and map point battles arrive in the same class.
	 */
	void onBattleGetFiefBattlesRes(BattleStationsResponse res);

	/**
	 * A single refreshed battle arrives as OneBattleStationResponse, not as one entry of a
	 * BattleStationsResponse.
	 */
	void onBattleRefreshBattleRes(OneBattleStationResponse res);

	void onBattleGetReportContentRes(BattleReportResponse res);
	void onBattleJoinBattleRes(CommonResponse res);
	void onBattleCancelBattleRes(CommonResponse res);
	/**
	 * SimpleHerosResponse is shared by the fief, map point and list NPC defender views and by
	 * onAthleticsViewopponentRes.
	 */
	void onBattleViewFiefDefendsRes(SimpleHerosResponse res);
	void onBattleGetCityDefendMarchesRes(MarchesResponse res);
	
	void onBattleAttackMapPointRes(CommonResponse res);
	/**
	 * The march time query has its own NeedTimeResponse, unlike the attack callbacks around it,
	 * which return only CommonResponse.
	 */
	void onBattleGetMarchTimeRes(NeedTimeResponse res);
	void onBattleAddBattleTroopsRes(AddBattleTroopsResponse res);
	void onBattleGetMapPointBattlesRes(BattleStationsResponse res);
	void onBattleViewMapPointDefendsRes(SimpleHerosResponse res);

	void onBattleAttackListNpcRes(CommonResponse res);

	/**
	 * Uses SimpleHerosResponse like the other defender views, while the list NPC attack reply
	 * above returns only CommonResponse.
	 */
	void onBattleViewListNpcDefendsRes(SimpleHerosResponse res);

	/**
	 * Like the other attack callbacks here, the sec map point attack reply carries only a
	 * CommonResponse.
	 */
	void onBattleAttackSecMapPointRes(CommonResponse res);
}
