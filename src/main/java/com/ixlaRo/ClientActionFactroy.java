package com.ixlaRo;
import com.ixlaRo.bean.reader.AthleticPlayerReader;
import com.ixlaRo.bean.reader.AthleticReportReader;
import com.ixlaRo.bean.reader.BattleStationBeanReader;
import com.ixlaRo.bean.reader.SimpleHeroBeanReader;
import com.common.controller.athletics.AthleticRanksResponse;
import com.common.controller.athletics.AthleticReportsResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.map.SimpleHerosResponse;
import com.common.events.ActivityUpdate;
import com.common.events.AlarmStationUpdate;
import com.common.events.BattleStartUpdate;
import com.common.events.BattleStationResultUpdate;
import com.common.valueObject.AthleticPlayer;
import com.common.valueObject.AthleticReport;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.SimpleHeroBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IMessageSender;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import com.common.controller.athletics.AthleticsPageResponse;
import framework.server.game.BitUtils;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.util.Random;
import com.ixlaRo.bean.reader.BuildingBeanReader;
import com.ixlaRo.bean.reader.CityNationBeanReader;
import com.ixlaRo.bean.reader.MarchHeroesBeanReader;
import com.ixlaRo.bean.reader.TroopAddBeanReader;
import com.common.controller.battle.AddBattleTroopsResponse;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.battle.BattleStationsResponse;
import com.common.controller.battle.MarchesResponse;
import com.common.controller.battle.NeedTimeResponse;
import com.common.controller.battle.OneBattleStationResponse;
import com.common.controller.city.LevyResponse;
import com.common.controller.common.IntValueResponse;
import com.common.events.BattleStationUpdate;
import com.common.events.BuildingUpdate;
import com.common.events.CancelBattleCountUpdate;
import com.common.events.ChatMsgEvent;
import com.common.events.CityNationUpdate;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.CityNationBean;
import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.TroopAddBean;
import java.util.ArrayList;
import java.util.List;
import com.ixlaRo.bean.reader.BakFiefResourceBeanReader;
import com.ixlaRo.bean.reader.BufferBeanReader;
import com.ixlaRo.bean.reader.ConfigBeanReader;
import com.ixlaRo.bean.reader.FiefDataBeanReader;
import com.ixlaRo.bean.reader.FiefInfoBeanReader;
import com.ixlaRo.bean.reader.HeroBeanReader;
import com.ixlaRo.bean.reader.KeyValueBeanReader;
import com.ixlaRo.bean.reader.MapCityBeanReader;
import com.ixlaRo.bean.reader.PlayerEquipBeanReader;
import com.ixlaRo.bean.reader.PlayerItemReader;
import com.ixlaRo.bean.reader.PlayerReportBeanReader;
import com.ixlaRo.bean.reader.SimpleCityBeanReader;
import com.common.controller.city.CitysPageResponse;
import com.common.controller.city.FiefsPageResponse;
import com.common.controller.common.EquipUpgradeInfoResponse;
import com.common.controller.equip.EquipChangeResponse;
import com.common.controller.exer.ViewExerResponse;
import com.common.controller.fief.MoveCitysResponse;
import com.common.controller.item.OpenChestResponse;
import com.common.events.ConfigUpdate;
import com.common.events.ConnectLostEvent;
import com.common.events.CureFundUpdate;
import com.common.events.DisconnectEvent;
import com.common.events.EquipUpdate;
import com.common.events.FiefBuffUpdate;
import com.common.events.FiefDataUpdate;
import com.common.events.FiefInfoUpdate;
import com.common.events.FiefResourceUpdate;
import com.common.valueObject.BakFiefResourceBean;
import com.common.valueObject.BufferBean;
import com.common.valueObject.ConfigBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerReportBean;
import com.common.valueObject.SimpleCityBean;
import com.common.controller.fief.FiefInfoResponse;
import com.common.controller.friend.FriendRelationResponse;
import com.common.controller.hero.HeroListResponse;
import com.common.controller.hero.HireHerosResponse;
import com.common.controller.hero.NamedHeroTipsResponse;
import com.common.controller.hero.NamedHerosResponse;
import com.common.controller.hero.PersuadeResponse;
import com.common.controller.hero.RescueResponse;
import com.common.events.FriendRelationUpdate;
import com.common.events.HeroBuffUpdate;
import com.common.events.HeroUpdate;
import com.common.valueObject.FriendRelationBean;
import com.ixlaRo.bean.reader.ItemBeanReader;
import com.ixlaRo.bean.reader.LegionBattleBeanReader;
import com.ixlaRo.bean.reader.LegionBattleReportReader;
import com.ixlaRo.bean.reader.LegionBattleStationBeanReader;
import com.ixlaRo.bean.reader.LegionBeanReader;
import com.ixlaRo.bean.reader.LegionEventBeanReader;
import com.ixlaRo.bean.reader.MemberTitleBeanReader;
import com.ixlaRo.bean.reader.PlayerInfoBeanReader;
import com.ixlaRo.bean.reader.PlayerTroopReader;
import com.ixlaRo.bean.reader.ShopItemReader;
import com.common.controller.item.ItemsResponse;
import com.common.controller.item.ShopItemsResponse;
import com.common.controller.legion.LegionApplysResponse;
import com.common.controller.legion.LegionBattleReportsResponse;
import com.common.controller.legion.LegionBattleResponse;
import com.common.controller.legion.LegionBattleStationResponse;
import com.common.controller.legion.LegionEventsResponse;
import com.common.controller.legion.LegionListResponse;
import com.common.controller.legion.LegionMembersResponse;
import com.common.controller.legion.LegionResponse;
import com.common.events.InjureTroopsUpdate;
import com.common.valueObject.ItemBean;
import com.common.valueObject.LegionBattleBean;
import com.common.valueObject.LegionBattleReport;
import com.common.valueObject.LegionBattleStationBean;
import com.common.valueObject.LegionBean;
import com.common.valueObject.LegionEventBean;
import com.common.valueObject.MemberTitleBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.PlayerTroop;
import com.common.valueObject.ShopItem;
import com.ixlaRo.bean.reader.LegionMilitaryBeanReader;
import com.ixlaRo.bean.reader.MailBeanReader;
import com.ixlaRo.bean.reader.MallItemBeanReader;
import com.ixlaRo.bean.reader.MapMarchBeanReader;
import com.ixlaRo.bean.reader.NationBeanReader;
import com.ixlaRo.bean.reader.PointBeanReader;
import com.ixlaRo.bean.reader.SecAwardBeanReader;
import com.ixlaRo.bean.reader.SimpleFieldBeanReader;
import com.ixlaRo.bean.reader.SweepBeanReader;
import com.common.controller.legion.LegionMilitarysResponse;
import com.common.controller.mail.MailPageResponse;
import com.common.controller.mall.MallPageResponse;
import com.common.controller.map.CitysResponse;
import com.common.controller.map.FiefsResponse;
import com.common.controller.map.FieldsResponse;
import com.common.controller.map.MapDataResponse;
import com.common.controller.map.NationsResponse;
import com.common.controller.map.SecAwardResponse;
import com.common.events.MailCountUpdate;
import com.common.valueObject.LegionMilitaryBean;
import com.common.valueObject.MailBean;
import com.common.valueObject.MallItemBean;
import com.common.valueObject.MapMarchBean;
import com.common.valueObject.NationBean;
import com.common.valueObject.PointBean;
import com.common.valueObject.SecAwardBean;
import com.common.valueObject.SimpleFieldBean;
import com.common.valueObject.SweepBean;
import com.ixlaRo.bean.reader.CreateNationBeanReader;
import com.ixlaRo.bean.reader.MarchBeanReader;
import com.ixlaRo.bean.reader.NationStatBeanReader;
import com.common.controller.map.SearchCityResponse;
import com.common.controller.nation.AllyListResponse;
import com.common.controller.nation.ChangeNationResponse;
import com.common.controller.nation.CreateNationResponse;
import com.common.controller.nation.NationInfoResponse;
import com.common.controller.nation.NationListResponse;
import com.common.controller.nation.NationStatResponse;
import com.common.events.MarchUpdate;
import com.common.valueObject.CreateNationBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.NationStatBean;
import com.ixlaRo.bean.reader.ActivityBeanReader;
import com.ixlaRo.bean.reader.DailyQuestBeanReader;
import com.ixlaRo.bean.reader.MainQuestBeanReader;
import com.ixlaRo.bean.reader.PlayerExerBeanReader;
import com.ixlaRo.bean.reader.PlayerSkillBeanReader;
import com.ixlaRo.bean.reader.PlayerVipInfoReader;
import com.ixlaRo.bean.reader.ProduceInfoBeanReader;
import com.ixlaRo.bean.reader.PvpBattleStationBeanReader;
import com.ixlaRo.bean.reader.PvpRankInfoReader;
import com.ixlaRo.bean.reader.PvpRoomBeanReader;
import com.ixlaRo.bean.reader.ViewDialogueReader;
import com.common.controller.pvp.PvpBattleResponse;
import com.common.controller.pvp.PvpBattleStationResponse;
import com.common.controller.pvp.PvpRankResponse;
import com.common.controller.pvp.PvpRoomResponse;
import com.common.controller.quest.ActivityListResponse;
import com.common.controller.quest.AwardActivityResponse;
import com.common.controller.quest.DailyQuestResponse;
import com.common.controller.quest.MainQuestResponse;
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
import com.common.valueObject.ActivityBean;
import com.common.valueObject.DailyQuestBean;
import com.common.valueObject.MainQuestBean;
import com.common.valueObject.PlayerExerBean;
import com.common.valueObject.PlayerSkillBean;
import com.common.valueObject.PlayerVipInfo;
import com.common.valueObject.ProduceInfoBean;
import com.common.valueObject.PvpBattleStationBean;
import com.common.valueObject.PvpRankInfo;
import com.common.valueObject.PvpRoomBean;
import com.common.valueObject.ViewDialogue;
import com.ixlaRo.bean.reader.RandomQuestBeanReader;
import com.ixlaRo.bean.reader.RankHeroBeanReader;
import com.ixlaRo.bean.reader.RankLegionBeanReader;
import com.ixlaRo.bean.reader.RankNationBeanReader;
import com.ixlaRo.bean.reader.ResourceBeanReader;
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
import com.common.events.RandomQuestUpdate;
import com.common.events.ResourceUpdate;
import com.common.valueObject.RandomQuestBean;
import com.common.valueObject.RankHeroBean;
import com.common.valueObject.RankLegionBean;
import com.common.valueObject.RankNationBean;
import com.common.valueObject.ResourceBean;
import com.ixlaRo.bean.reader.RouletteItemBeanReader;
import com.ixlaRo.bean.reader.SweepInfoBeanReader;
import com.ixlaRo.bean.reader.TechBeanReader;
import com.ixlaRo.bean.reader.TitleBeanReader;
import com.ixlaRo.bean.reader.TitleHonorRankBeanReader;
import com.ixlaRo.bean.reader.TitlePrestigeRankBeanReader;
import com.common.controller.roulette.RouletteItemResponse;
import com.common.controller.roulette.RouletteResponse;
import com.common.controller.roulette.TurnOneInfoResponse;
import com.common.controller.title.TitleInfoResponse;
import com.common.events.RouletteUpdate;
import com.common.events.ServerInfoEvent;
import com.common.events.StatusUpdate;
import com.common.events.SweepInfoUpdate;
import com.common.events.SystemMsgEvent;
import com.common.events.TechUpdate;
import com.common.events.TimeOverUpdate;
import com.common.valueObject.RouletteItemBean;
import com.common.valueObject.SweepInfoBean;
import com.common.valueObject.TechBean;
import com.common.valueObject.TitleBean;
import com.common.valueObject.TitleHonorRankBean;
import com.common.valueObject.TitlePrestigeRankBean;
import com.ixlaRo.bean.reader.PlayerRankReader;
import com.ixlaRo.bean.reader.TowerItemReader;
import com.ixlaRo.bean.reader.TowerNpcReader;
import com.common.controller.tower.RanksResponse;
import com.common.controller.tower.TowerItemsResponse;
import com.common.controller.tower.TowerPageResponse;
import com.common.controller.user.PlayerNameResponse;
import com.common.valueObject.PlayerRank;
import com.common.valueObject.TowerItem;
import com.common.valueObject.TowerNpc;
import com.common.controller.user.LoginInfoResponse;
import com.common.controller.user.PlayerInfoResponse;
import com.ixlaRo.bean.reader.ActivityPageBeanReader;
import com.ixlaRo.bean.reader.BuildingDataBeanReader;
import com.ixlaRo.bean.reader.CancelBattleDataBeanReader;
import com.ixlaRo.bean.reader.CityDropReader;
import com.ixlaRo.bean.reader.EquipBaseRuleBeanReader;
import com.ixlaRo.bean.reader.EquipBeanReader;
import com.ixlaRo.bean.reader.EquipStrenthBeanReader;
import com.ixlaRo.bean.reader.ExerDataBeanReader;
import com.ixlaRo.bean.reader.ExpBookDataBeanReader;
import com.ixlaRo.bean.reader.FriendRelationBeanReader;
import com.ixlaRo.bean.reader.GameParamsBeanReader;
import com.ixlaRo.bean.reader.HeroRebirthDataBeanReader;
import com.ixlaRo.bean.reader.HeroWineDataBeanReader;
import com.ixlaRo.bean.reader.RebirthExpendHeroBeanReader;
import com.ixlaRo.bean.reader.RechargeAwardBeanReader;
import com.ixlaRo.bean.reader.RechargeCardBeanReader;
import com.ixlaRo.bean.reader.ResourceDropReader;
import com.ixlaRo.bean.reader.TechDataBeanReader;
import com.ixlaRo.bean.reader.TrainDataBeanReader;
import com.ixlaRo.bean.reader.TrainMultipleDataBeanReader;
import com.ixlaRo.bean.reader.TrainPlaceDataBeanReader;
import com.ixlaRo.bean.reader.TrainTimeDataBeanReader;
import com.ixlaRo.bean.reader.TroopDataBeanReader;
import com.ixlaRo.bean.reader.UpgradeExpendHeroBeanReader;
import com.ixlaRo.bean.reader.UpgradeRuleBeanReader;
import com.common.valueObject.ActivityPageBean;
import com.common.valueObject.BuildingDataBean;
import com.common.valueObject.CancelBattleDataBean;
import com.common.valueObject.CityDrop;
import com.common.valueObject.EquipBaseRuleBean;
import com.common.valueObject.EquipBean;
import com.common.valueObject.EquipStrenthBean;
import com.common.valueObject.ExerDataBean;
import com.common.valueObject.ExpBookDataBean;
import com.common.valueObject.GameParamsBean;
import com.common.valueObject.HeroRebirthDataBean;
import com.common.valueObject.HeroWineDataBean;
import com.common.valueObject.RebirthExpendHeroBean;
import com.common.valueObject.RechargeAwardBean;
import com.common.valueObject.RechargeCardBean;
import com.common.valueObject.ResourceDrop;
import com.common.valueObject.TechDataBean;
import com.common.valueObject.TrainDataBean;
import com.common.valueObject.TrainMultipleDataBean;
import com.common.valueObject.TrainPlaceDataBean;
import com.common.valueObject.TrainTimeDataBean;
import com.common.valueObject.TroopDataBean;
import com.common.valueObject.UpgradeExpendHeroBean;
import com.common.valueObject.UpgradeRuleBean;
import java.util.Arrays;
import com.common.controller.user.ServerTimeResponse;
import com.common.controller.user.VersionResponse;
import com.common.controller.user.VipInfoResponse;

/**
 * Turns incoming server messages into response and event objects and hands each one to the client
 * event handler. There is one reader per message type id, and each reader must consume exactly the
 * bytes the server wrote for that type, in the same order. Leftover or missing bytes would shift
 * every later read on the stream.
 */
public class ClientActionFactroy {
	
	// Readers indexed by message type id.
	private IReader[] readerArray = new IReader[358];
	/**
	 * The reader classes are non-static inner classes so they can reach this handler. They can
	 * only be created from an instance of this factory.
	 */
	private final IClientEventHandler clientEventHandler;
	private final IMessageSender sender;
	
	
	/**
	 * Payload is a single boolean, so exactly one byte is consumed.
	 */
	public class ActivityUpdateReader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			ActivityUpdate event = new ActivityUpdate();
			event.setHasFinished(input.readBoolean());
			clientEventHandler.onActivityUpdate(event);
		}
	}
	
	
	/**
	 * The alarm station is optional and is preceded by a presence flag. The update type int is
	 * always read afterwards, even when no station was sent, so the flag must be read first.
	 */
	public class AlarmStationUpdateReader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			AlarmStationUpdate event = new AlarmStationUpdate();
			// If the flag is false, no bean bytes follow and the event keeps no alarm station.
			if(input.readBoolean()) {
				BattleStationBean alarmStation = new BattleStationBean();
				BattleStationBeanReader.read(alarmStation, input);
				event.setAlarmStation(alarmStation);
			}
			// Read after the optional bean because that is its position on the wire. Moving it
			// before the bean would misread both values.
			event.setUpdateType(input.readInt());
			clientEventHandler.onAlarmStationUpdate(event);
		}
	}
	
	
	/**
	 * Layout: the common controller response header, then an optional array of optional history
	 * reports.
	 */
	public class Athletics_histroryReport_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticReportsResponse res = new AthleticReportsResponse();
			// The shared response header is read before any payload fields. Every response reader
			// in this class follows that order.
			ControllerResponse.read(res, input);
			// A false flag means the whole array is absent. In that case the response keeps no
			// history reports, which is different from an empty array.
			if(input.readBoolean()) {
				// The count comes straight from the stream. A count of zero yields an empty array,
				// and a negative count makes Java throw NegativeArraySizeException.
				AthleticReport[] historyReports = new AthleticReport[input.readInt()];
				for (int i = 0; i < historyReports.length; i++) {
					// Each element has its own presence flag. Elements sent as absent stay null in
					// the array, so consumers of the array must allow null entries. For example,
					// count 3 with flags true, false, true gives [report, null, report].
					if(input.readBoolean()) {
						historyReports[i] = new AthleticReport();
						AthleticReportReader.read(historyReports[i], input);
					}
				}
				res.setHistoryReports(historyReports);
			}
			clientEventHandler.onAthleticsHistroryReportRes(res);
		}
	}
	
	
	/**
	 * Same layout as the history report reader: header, optional array flag, int count, then a
	 * presence flag before each player.
	 */
	public class Athletics_rankInfo_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticRanksResponse res = new AthleticRanksResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()) {
				// A zero count gives an empty array. Elements whose flag is false remain null.
				AthleticPlayer[] rankPlayers = new AthleticPlayer[input.readInt()];
				for (int i = 0; i < rankPlayers.length; i++) {
					if(input.readBoolean()) {
						rankPlayers[i] = new AthleticPlayer();
						AthleticPlayerReader.read(rankPlayers[i], input);
					}
				}
				res.setRankPlayers(rankPlayers);
			}
			clientEventHandler.onAthleticsRankInfoRes(res);
		}
	}
	
	
	/**
	 * Same layout again, with SimpleHeroBean elements: header, optional array flag, int count,
	 * then a per-element presence flag.
	 */
	public class Athletics_viewopponent_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			SimpleHerosResponse res = new SimpleHerosResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()) {
				// The length is taken from the stream. Null entries are kept where an element's
				// flag is false.
				SimpleHeroBean[] heros = new SimpleHeroBean[input.readInt()];
				for (int i = 0; i < heros.length; i++) {
					if(input.readBoolean()) {
						heros[i] = new SimpleHeroBean();
						SimpleHeroBeanReader.read(heros[i], input);
					}
				}
				res.setHeros(heros);
			}
			clientEventHandler.onAthleticsViewopponentRes(res);
		}
	}
	
	
	/**
	 * The report string is optional. When the flag is false, no string bytes follow and the
	 * event's report is left unset.
	 */
	public class BattleStartUpdateReader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			BattleStartUpdate event = new BattleStartUpdate();
			if(input.readBoolean()) {
				// readUTF expects a two-byte length followed by modified UTF-8 bytes, so the
				// writer must use the matching DataOutput format.
				event.setReport(input.readUTF());
			}
			clientEventHandler.onBattleStartUpdate(event);
		}
	}
	
	
	/**
	 * Fixed layout of int, boolean, boolean, which is 4 + 1 + 1 = 6 bytes. The order of these
	 * reads must match the writer's field order.
	 */
	public class BattleStationResultUpdateReader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			BattleStationResultUpdate event = new BattleStationResultUpdate();
			event.setCityType(input.readInt());
			event.setAttackWin(input.readBoolean());
			event.setSecBattle(input.readBoolean());
			clientEventHandler.onBattleStationResultUpdate(event);
		}
	}
	
	
	/**
	 * This message carries only the common response header and no extra payload.
	 */
	public class Battle_attackFief_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onBattleAttackFiefRes(res);
		}
	}
	
	
	/**
	 * Readers are created once here and reused for every message of their type. Each id must
	 * appear only once, since a later assignment to the same index would silently replace the
	 * earlier reader. Ids must also agree with the type ids the server sends, or payloads would be
	 * parsed by the wrong reader.
	 */
	public ClientActionFactroy(IClientEventHandler handler, IMessageSender sender) {
		clientEventHandler = handler;
		this.sender = sender;
		// Ids are not contiguous and not grouped by feature. For example, Athletics uses 247
		// through 254 plus 306, so the next free slot cannot be inferred from neighbouring lines.
		readerArray[306] = new Athletics_addMaxTimes_Reader();
		readerArray[247] = new Athletics_attack_Reader();
		readerArray[254] = new Athletics_award_Reader();
		readerArray[248] = new Athletics_chooseBattleHeros_Reader();
		readerArray[249] = new Athletics_histroryReport_Reader();
		readerArray[250] = new Athletics_pageInfo_Reader();
		readerArray[251] = new Athletics_rankInfo_Reader();
		readerArray[253] = new Athletics_speedCd_Reader();
		readerArray[252] = new Athletics_viewopponent_Reader();
		readerArray[194] = new Battle_addBattleTroops_Reader();
		readerArray[122] = new Battle_attackFief_Reader();
		readerArray[123] = new Battle_attackListNpc_Reader();
		readerArray[124] = new Battle_attackMapPoint_Reader();
		readerArray[347] = new Battle_attackSecMapPoint_Reader();
		readerArray[296] = new Battle_cancelBattle_Reader();
		readerArray[169] = new Battle_getCityDefendMarches_Reader();
		readerArray[147] = new Battle_getFiefBattles_Reader();
		readerArray[148] = new Battle_getMapPointBattles_Reader();
		readerArray[166] = new Battle_getMarchTime_Reader();
		readerArray[160] = new Battle_getReportContent_Reader();
		readerArray[151] = new Battle_joinBattle_Reader();
		readerArray[197] = new Battle_preview_Reader();
		readerArray[224] = new Battle_refreshBattle_Reader();
		readerArray[130] = new Battle_viewFiefDefends_Reader();
		readerArray[131] = new Battle_viewListNpcDefends_Reader();
		readerArray[132] = new Battle_viewMapPointDefends_Reader();
		readerArray[0] = new Building_addBuildingLimit_Reader();
		readerArray[1] = new Building_cancleBuilding_Reader();
		readerArray[2] = new Building_destroyBuilding_Reader();
		readerArray[3] = new Building_destructBuilding_Reader();
		readerArray[4] = new Building_newBuilding_Reader();
		readerArray[5] = new Building_speedUpBuilding_Reader();
		readerArray[6] = new Building_upgradeBuilding_Reader();
		readerArray[110] = new Chat_sendMsg_Reader();
		readerArray[111] = new Chat_sendPrivateMsg_Reader();
		readerArray[8] = new City_constructRoads_Reader();
		readerArray[9] = new City_constructRoadsByGold_Reader();
		readerArray[10] = new City_constructWalls_Reader();
		readerArray[11] = new City_constructWallsByGold_Reader();
		readerArray[12] = new City_dukeLevy_Reader();
		readerArray[13] = new City_expelFief_Reader();
		readerArray[212] = new City_getCitysPages_Reader();
		readerArray[14] = new City_getFiefsPages_Reader();
		readerArray[15] = new City_nationLevy_Reader();
		readerArray[134] = new Config_backgroundMusic_Reader();
		readerArray[135] = new Config_battleEffect_Reader();
		readerArray[136] = new Config_operateSound_Reader();
		readerArray[137] = new Config_volume_Reader();
		readerArray[281] = new Equip_change_Reader();
		readerArray[234] = new Equip_depart_Reader();
		readerArray[235] = new Equip_departAll_Reader();
		readerArray[312] = new Equip_departSameEquip_Reader();
		readerArray[181] = new Equip_downHero_Reader();
		readerArray[182] = new Equip_onHero_Reader();
		readerArray[183] = new Equip_upgrade_Reader();
		readerArray[346] = new Equip_upgradeTenTimes_Reader();
		readerArray[190] = new Exer_attack_Reader();
		readerArray[217] = new Exer_viewNpc_Reader();
		readerArray[16] = new Fief_advMoveFief_Reader();
		readerArray[150] = new Fief_changeFiefName_Reader();
		readerArray[17] = new Fief_createFief_Reader();
		readerArray[239] = new Fief_deleteFief_Reader();
		readerArray[18] = new Fief_enterFief_Reader();
		readerArray[19] = new Fief_getAdvMoveCitys_Reader();
		readerArray[211] = new Fief_getFiefInfos_Reader();
		readerArray[20] = new Fief_moveFief_Reader();
		readerArray[222] = new Friend_addOrUpdatePlayerRelation_Reader();
		readerArray[223] = new Friend_deletePlayerRelation_Reader();
		readerArray[221] = new Friend_getRelationList_Reader();
		readerArray[340] = new Hero_addHeroToStorage_Reader();
		readerArray[21] = new Hero_addLoyalty_Reader();
		readerArray[22] = new Hero_addPoints_Reader();
		readerArray[23] = new Hero_addStrength_Reader();
		readerArray[261] = new Hero_addTrainPlace_Reader();
		readerArray[24] = new Hero_addTroop_Reader();
		readerArray[25] = new Hero_alterName_Reader();
		readerArray[167] = new Hero_callBackMarch_Reader();
		readerArray[26] = new Hero_defendCity_Reader();
		readerArray[27] = new Hero_defendFief_Reader();
		readerArray[28] = new Hero_defendRes_Reader();
		readerArray[29] = new Hero_endTrain_Reader();
		readerArray[30] = new Hero_getHireHeros_Reader();
		readerArray[31] = new Hero_getPlayerHeros_Reader();
		readerArray[307] = new Hero_heroRebirth_Reader();
		readerArray[264] = new Hero_heroTips_Reader();
		readerArray[334] = new Hero_heroWine_Reader();
		readerArray[32] = new Hero_hireHero_Reader();
		readerArray[33] = new Hero_kick_Reader();
		readerArray[209] = new Hero_namedHeroInfos_Reader();
		readerArray[34] = new Hero_persuadeHero_Reader();
		readerArray[311] = new Hero_positionAlter_Reader();
		readerArray[304] = new Hero_rebirth_Reader();
		readerArray[35] = new Hero_refreshHireHeros_Reader();
		readerArray[36] = new Hero_release_Reader();
		readerArray[37] = new Hero_relieveTroop_Reader();
		readerArray[38] = new Hero_rescue_Reader();
		readerArray[39] = new Hero_resetPoints_Reader();
		readerArray[262] = new Hero_selectAddExpType_Reader();
		readerArray[40] = new Hero_send_Reader();
		readerArray[41] = new Hero_setTroop_Reader();
		readerArray[168] = new Hero_speedUpMarch_Reader();
		readerArray[341] = new Hero_takeHeroFromStorage_Reader();
		readerArray[42] = new Hero_train_Reader();
		readerArray[342] = new Hero_upgradeSegment_Reader();
		readerArray[263] = new Hero_useExpBook_Reader();
		readerArray[43] = new Item_buyItem_Reader();
		readerArray[44] = new Item_dropItem_Reader();
		readerArray[173] = new Item_getItems_Reader();
		readerArray[45] = new Item_getShopItems_Reader();
		readerArray[230] = new Item_openCard_Reader();
		readerArray[46] = new Item_openChest_Reader();
		readerArray[165] = new Item_useItem_Reader();
		readerArray[47] = new Legion_acceptApply_Reader();
		readerArray[48] = new Legion_addMemeberLimit_Reader();
		readerArray[49] = new Legion_apply_Reader();
		readerArray[297] = new Legion_applyBattles_Reader();
		readerArray[50] = new Legion_applyList_Reader();
		readerArray[298] = new Legion_battlesPage_Reader();
		readerArray[51] = new Legion_changeAnnounce_Reader();
		readerArray[284] = new Legion_changeName_Reader();
		readerArray[52] = new Legion_create_Reader();
		readerArray[53] = new Legion_eventList_Reader();
		readerArray[299] = new Legion_getLegionBattle_Reader();
		readerArray[54] = new Legion_getList_Reader();
		readerArray[300] = new Legion_histroryReport_Reader();
		readerArray[301] = new Legion_joinLegionBattle_Reader();
		readerArray[55] = new Legion_kick_Reader();
		readerArray[56] = new Legion_members_Reader();
		readerArray[57] = new Legion_militaryList_Reader();
		readerArray[58] = new Legion_myLegion_Reader();
		readerArray[59] = new Legion_promote_Reader();
		readerArray[60] = new Legion_quit_Reader();
		readerArray[61] = new Legion_refuseApply_Reader();
		readerArray[62] = new Legion_transferLeader_Reader();
		readerArray[184] = new Mail_deleteAllMail_Reader();
		readerArray[153] = new Mail_deleteMail_Reader();
		readerArray[154] = new Mail_getMailPage_Reader();
		readerArray[155] = new Mail_getUnreadMailPage_Reader();
		readerArray[156] = new Mail_markAsReaded_Reader();
		readerArray[159] = new Mail_sendGmMail_Reader();
		readerArray[157] = new Mail_sendMail_Reader();
		readerArray[175] = new Mall_exchangeMallItem_Reader();
		readerArray[176] = new Mall_getMallPage_Reader();
		readerArray[185] = new Map_aroundFields_Reader();
		readerArray[199] = new Map_checkAroundCity_Reader();
		readerArray[189] = new Map_enemyAroundCitys_Reader();
		readerArray[186] = new Map_enemyCitys_Reader();
		readerArray[187] = new Map_enemyFiefs_Reader();
		readerArray[188] = new Map_enemyNations_Reader();
		readerArray[63] = new Map_getMapData_Reader();
		readerArray[348] = new Map_getSecMapData_Reader();
		readerArray[139] = new Map_giveUpResourcePoint_Reader();
		readerArray[256] = new Map_searchCity_Reader();
		readerArray[355] = new Map_ClickOneTime_Reader();
		readerArray[354] = new Map_addTroopsInExtraFief_Reader();
		readerArray[353] = new Map_callbackHerosFromExtraFief_Reader();
		readerArray[349] = new Map_joinSecMap_Reader();
		readerArray[350] = new Map_outSecMap_Reader();
		readerArray[352] = new Map_sendHerosToSecMap_Reader();
		readerArray[64] = new Nation_ally_Reader();
		readerArray[309] = new Nation_change_Reader();
		readerArray[241] = new Nation_changeAnnounce_Reader();
		readerArray[310] = new Nation_changePage_Reader();
		readerArray[290] = new Nation_create_Reader();
		readerArray[65] = new Nation_createNation_Reader();
		readerArray[291] = new Nation_createPage_Reader();
		readerArray[66] = new Nation_donateResources_Reader();
		readerArray[67] = new Nation_fastDonateResources_Reader();
		readerArray[68] = new Nation_getAllyList_Reader();
		readerArray[69] = new Nation_getApplyAllyList_Reader();
		readerArray[70] = new Nation_getCanAllyList_Reader();
		readerArray[71] = new Nation_getNationInfoResponse_Reader();
		readerArray[72] = new Nation_getNationList_Reader();
		readerArray[218] = new Nation_getNationStat_Reader();
		readerArray[292] = new Nation_joinCreate_Reader();
		readerArray[74] = new Nation_pastApply_Reader();
		readerArray[75] = new Nation_relieveAlly_Reader();
		readerArray[313] = new Pvp_cancelPvpRoom_Reader();
		readerArray[314] = new Pvp_createPvpRoom_Reader();
		readerArray[324] = new Pvp_getPvpBattleStationInfo_Reader();
		readerArray[315] = new Pvp_getPvpRank_Reader();
		readerArray[316] = new Pvp_getPvpRoomInfoList_Reader();
		readerArray[317] = new Pvp_joinPvpBattle_Reader();
		readerArray[318] = new Pvp_joinPvpRoom_Reader();
		readerArray[319] = new Pvp_rejectPvpJoiner_Reader();
		readerArray[320] = new Pvp_startPvpBattle_Reader();
		readerArray[259] = new Quest_activityList_Reader();
		readerArray[260] = new Quest_awardActivity_Reader();
		readerArray[115] = new Quest_awardDailyQuest_Reader();
		readerArray[116] = new Quest_awardMainQuest_Reader();
		readerArray[244] = new Quest_awardRandomQuest_Reader();
		readerArray[245] = new Quest_changeRandomQuest_Reader();
		readerArray[117] = new Quest_getDailyQuestList_Reader();
		readerArray[118] = new Quest_getMainQuestList_Reader();
		readerArray[170] = new Rank_getHeroRank_Reader();
		readerArray[226] = new Rank_getLegionRank_Reader();
		readerArray[295] = new Rank_getLegionRankPage_Reader();
		readerArray[174] = new Rank_getNationRank_Reader();
		readerArray[171] = new Rank_getPlayerInfo_Reader();
		readerArray[172] = new Rank_getPlayerRank_Reader();
		readerArray[357] = new Recharge_HWPayCall_Reader();
		readerArray[329] = new Recharge_VnZingCreditsRequestBillingUrl_Reader();
		readerArray[343] = new Recharge_VnZingMePayCall_Reader();
		readerArray[302] = new Recharge_amazonPayCall_Reader();
		readerArray[243] = new Recharge_genUrl_Reader();
		readerArray[266] = new Recharge_getOrderInfo_Reader();
		readerArray[283] = new Recharge_googlePayCall_Reader();
		readerArray[339] = new Recharge_jinliPayCall_Reader();
		readerArray[294] = new Recharge_mmPayCall_Reader();
		readerArray[242] = new Recharge_orderId_Reader();
		readerArray[308] = new Recharge_paycall_Reader();
		readerArray[228] = new Recharge_recharge_Reader();
		readerArray[305] = new Recharge_telecomSpacePayCall_Reader();
		readerArray[344] = new Recharge_twPoint_Reader();
		readerArray[332] = new Recharge_unicomWoStorePayCall_Reader();
		readerArray[76] = new Resource_addCopperBuff_Reader();
		readerArray[77] = new Resource_addFoodBuff_Reader();
		readerArray[78] = new Resource_buyCopper_Reader();
		readerArray[79] = new Resource_buyFood_Reader();
		readerArray[80] = new Resource_changeCopper_Reader();
		readerArray[81] = new Resource_changeFood_Reader();
		readerArray[82] = new Resource_getResourcInfo_Reader();
		readerArray[337] = new Roulette_getRouletteFreeItems_Reader();
		readerArray[325] = new Roulette_getRouletteItems_Reader();
		readerArray[326] = new Roulette_refreshRoulette_Reader();
		readerArray[327] = new Roulette_turnOneTime_Reader();
		readerArray[338] = new Roulette_turnOneTimeByFree_Reader();
		readerArray[213] = new Skill_downHero_Reader();
		readerArray[214] = new Skill_onHero_Reader();
		readerArray[207] = new Sweep_attack_Reader();
		readerArray[208] = new Sweep_refresh_Reader();
		readerArray[240] = new Sweep_viewNpc_Reader();
		readerArray[83] = new Tech_cancleUpTech_Reader();
		readerArray[84] = new Tech_speedUpTech_Reader();
		readerArray[85] = new Tech_upgradeTech_Reader();
		readerArray[231] = new Title_getSalary_Reader();
		readerArray[232] = new Title_titleInfo_Reader();
		readerArray[233] = new Title_upgrade_Reader();
		readerArray[279] = new Tower_addReset_Reader();
		readerArray[270] = new Tower_attack_Reader();
		readerArray[271] = new Tower_autoAttack_Reader();
		readerArray[276] = new Tower_items_Reader();
		readerArray[272] = new Tower_pageInfo_Reader();
		readerArray[273] = new Tower_rank_Reader();
		readerArray[274] = new Tower_reset_Reader();
		readerArray[277] = new Tower_skip_Reader();
		readerArray[275] = new Tower_starAuto_Reader();
		readerArray[278] = new Tower_viewNpc_Reader();
		readerArray[267] = new Troop_addCureFund_Reader();
		readerArray[86] = new Troop_cancelProduce_Reader();
		readerArray[219] = new Troop_cureAllInjureTroops_Reader();
		readerArray[87] = new Troop_cureInjureTroops_Reader();
		readerArray[88] = new Troop_dismissInjureTroops_Reader();
		readerArray[89] = new Troop_dismissTroops_Reader();
		readerArray[90] = new Troop_produceTroop_Reader();
		readerArray[91] = new Troop_speedProduce_Reader();
		readerArray[285] = new User_changePlayerName_Reader();
		readerArray[120] = new User_checkPlayerName_Reader();
		readerArray[119] = new User_createPlayer_Reader();
		readerArray[210] = new User_getPlayerInfo_Reader();
		readerArray[121] = new User_getRandomPlayerName_Reader();
		readerArray[92] = new User_login_Reader();
		readerArray[286] = new User_newCreatePlayer_Reader();
		readerArray[287] = new User_newLogin_Reader();
		readerArray[330] = new User_savePlayerDeviceResigterId_Reader();
		readerArray[331] = new User_savePlayerDeviceType_Reader();
		readerArray[257] = new User_serverTime_Reader();
		readerArray[200] = new User_testConnect_Reader();
		readerArray[114] = new User_version_Reader();
		readerArray[265] = new User_vipInfo_Reader();
		readerArray[289] = new View_getPlayerView_Reader();
		// Push events share the same id space as request responses. An event id must not collide
		// with any response id above.
		readerArray[258] = new ActivityUpdateReader();
		readerArray[161] = new AlarmStationUpdateReader();
		readerArray[140] = new BattleStartUpdateReader();
		readerArray[356] = new BattleStationResultUpdateReader();
		readerArray[145] = new BattleStationUpdateReader();
		readerArray[93] = new BuildingUpdateReader();
		readerArray[303] = new CancelBattleCountUpdateReader();
		readerArray[112] = new ChatMsgEventReader();
		readerArray[162] = new CityNationUpdateReader();
		readerArray[227] = new ConfigUpdateReader();
		readerArray[94] = new ConnectLostEventReader();
		readerArray[268] = new CureFundUpdateReader();
		readerArray[220] = new DisconnectEventReader();
		readerArray[180] = new EquipUpdateReader();
		readerArray[95] = new FiefBuffUpdateReader();
		readerArray[163] = new FiefDataUpdateReader();
		readerArray[164] = new FiefInfoUpdateReader();
		readerArray[152] = new FiefResourceUpdateReader();
		readerArray[225] = new FriendRelationUpdateReader();
		readerArray[97] = new HeroBuffUpdateReader();
		readerArray[98] = new HeroUpdateReader();
		readerArray[99] = new InjureTroopsUpdateReader();
		readerArray[158] = new MailCountUpdateReader();
		readerArray[146] = new MarchUpdateReader();
		readerArray[100] = new NewAnnounceReader();
		readerArray[138] = new NewRelatedBattleFieldReader();
		readerArray[101] = new PlayerBuffUpdateReader();
		readerArray[192] = new PlayerExerUpdateReader();
		readerArray[102] = new PlayerInfoUpdateReader();
		readerArray[103] = new PlayerItemUpdateReader();
		readerArray[216] = new PlayerSkillUpdateReader();
		readerArray[104] = new PlayerTroopsUpdateReader();
		readerArray[269] = new PlayerVipUpdateReader();
		readerArray[109] = new ProduceInfoUpdateReader();
		readerArray[288] = new PromoteUpdateReader();
		readerArray[322] = new PvpBattleReportUpdateReader();
		readerArray[323] = new PvpBattleUpdateReader();
		readerArray[321] = new PvpRoomUpdateReader();
		readerArray[144] = new QuestCountUpdateReader();
		readerArray[293] = new QuestViewUpdateReader();
		readerArray[246] = new RandomQuestUpdateReader();
		readerArray[105] = new ResourceUpdateReader();
		readerArray[328] = new RouletteUpdateReader();
		readerArray[106] = new ServerInfoEventReader();
		readerArray[107] = new StatusUpdateReader();
		readerArray[206] = new SweepInfoUpdateReader();
		readerArray[113] = new SystemMsgEventReader();
		readerArray[108] = new TechUpdateReader();
		readerArray[351] = new TimeOverUpdateReader();
	}

/**
 * Builds binary request messages for client actions (athletics, battle,
 * building, chat and city) and sends them, encoded, through the sender.
 */

	/**
	 * Returns a fixed value, 0x357 (855 decimal), that is not written into any message built here.
	 */
	public static int getProtocol() {
		return 0x357;
	}

	
	/**
	 * Worked example: value 5 gives 8 bytes before encoding, 00 00 01 32 (306) followed by 00 00
	 * 00 05.
	 */
	public void athletics_addMaxTimes(int value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(306);

			dataOutStream.writeInt(value);
			// The bytes are taken here, so any write placed after this line is left out of the
			// sent message. DataOutputStream writes straight through to the ByteArrayOutputStream,
			// so nothing is held back at this point.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			// Any exception raised while building or sending, including from encode or
			// sendMessage, is caught and discarded. The caller gets no signal, and in that case
			// nothing is sent.
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: action code, playerId, then the optional heroIds string.
	 */
	public void athletics_attack(int playerId, String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(247);

			dataOutStream.writeInt(playerId);
			// Optional strings use a presence flag. Null writes a single false byte and no string.
			// Otherwise a true byte is followed by writeUTF output: a 2-byte length and then
			// modified UTF-8 bytes. An empty string still counts as present, so "" and null are
			// sent differently.
			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// writeUTF throws when the encoded string is longer than 65535 bytes. The catch
				// below then swallows that, and no message is sent.
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * This action has no arguments, so the message is only the 4-byte code.
	 */
	public void athletics_award() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(254);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Worked example: "1,2" gives 4 (code) + 1 (flag) + 2 (length) + 3 (characters) = 10 bytes.
	 * Null gives 5 bytes.
	 */
	public void athletics_chooseBattleHeros(String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(248);

			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void athletics_histroryReport() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(249);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void athletics_pageInfo() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(250);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void athletics_rankInfo() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(251);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void athletics_speedCd() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(253);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void athletics_viewopponent(int playerId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(252);

			dataOutStream.writeInt(playerId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: action code, fiefId, then the optional heroIds.
	 */
	public void battle_addBattleTroops(int fiefId, String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(194);

			dataOutStream.writeInt(fiefId);
			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * The target comes before the sending fief. Swapping the two ints still produces a
	 * valid-looking message with the roles reversed.
	 */
	public void battle_attackFief(int targetFief, int fiefId, String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(122);

			dataOutStream.writeInt(targetFief);
			dataOutStream.writeInt(fiefId);
			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: action code, id, fiefId, then the optional heroIds.
	 */
	public void battle_attackListNpc(int id, int fiefId, String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(123);

			dataOutStream.writeInt(id);
			dataOutStream.writeInt(fiefId);
			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Coordinates are written x before y, then fiefId, then the optional heroIds.
	 */
	public void battle_attackMapPoint(int x, int y, int fiefId, String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(124);

			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);
			dataOutStream.writeInt(fiefId);
			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Same field layout as battle_attackMapPoint. Only the action code differs (347 instead of
	 * 124).
	 */
	public void battle_attackSecMapPoint(int x, int y, int fiefId, String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(347);

			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);
			dataOutStream.writeInt(fiefId);
			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: action code, then battleId.
	 */
	public void battle_cancelBattle(int battleId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(296);

			dataOutStream.writeInt(battleId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void battle_getCityDefendMarches(int cityId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(169);

			dataOutStream.writeInt(cityId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void battle_getFiefBattles(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(147);

			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * x is written before y.
	 */
	public void battle_getMapPointBattles(int x, int y) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(148);

			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: five fields after the code, in the order x, y, fiefId, listNpcId, then the optional
	 * heroIds. All four ints are always written.
	 */
	public void battle_getMarchTime(int x, int y, int fiefId, int listNpcId,
			String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(166);

			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(listNpcId);
			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * The content string uses the same null flag as the others. A long report string is limited by
	 * the writeUTF 65535-byte cap.
	 */
	public void battle_getReportContent(String content) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(160);

			if (content == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(content);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * attack is a single byte, 1 for true and 0 for false, placed between battleId and fiefId. The
	 * message is therefore not 4-byte aligned after that field.
	 */
	public void battle_joinBattle(int battleId, boolean attack, int fiefId,
			String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(151);

			dataOutStream.writeInt(battleId);
			dataOutStream.writeBoolean(attack);
			dataOutStream.writeInt(fiefId);
			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * exer is a one-byte boolean written after fiefId and before the heroIds presence flag.
	 */
	public void battle_preview(int x, int y, int fiefId, boolean exer,
			String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(197);

			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeBoolean(exer);
			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: action code, then battleStationId.
	 */
	public void battle_refreshBattle(int battleStationId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(224);

			dataOutStream.writeInt(battleStationId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void battle_viewFiefDefends(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(130);

			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void battle_viewListNpcDefends(int id) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(131);

			dataOutStream.writeInt(id);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * x is written before y.
	 */
	public void battle_viewMapPointDefends(int x, int y) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(132);

			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Building and city actions use small hexadecimal codes starting at 0x00. The value 0 is a
	 * real action code here.
	 */
	public void building_addBuildingLimit(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x00);

			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void building_cancleBuilding(int fiefId, int position) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x01);

			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void building_destroyBuilding(int fiefId, int position) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x02);

			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void building_destructBuilding(int fiefId, int position) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x03);

			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: action code, fiefId, position, then type.
	 */
	public void building_newBuilding(int fiefId, int position, int type) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x04);

			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			dataOutStream.writeInt(type);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Two separate booleans follow position. The first is useGold. The second is the presence flag
	 * for itemId, which is followed by the string only when itemId is not null.
	 */
	public void building_speedUpBuilding(int fiefId, int position,
			boolean useGold, String itemId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x05);

			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			dataOutStream.writeBoolean(useGold);
			if (itemId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void building_upgradeBuilding(int fiefId, int position) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x06);

			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * The channel int comes before the optional message text.
	 */
	public void chat_sendMsg(int channel, String msg) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(110);

			dataOutStream.writeInt(channel);
			if (msg == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(msg);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Each of the two strings carries its own presence flag, so either one can be null on its own.
	 * Worked example: both null gives 4 + 1 + 1 = 6 bytes.
	 */
	public void chat_sendPrivateMsg(String targeName, String msg) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(111);

			if (targeName == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(targeName);
			}
			if (msg == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(msg);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: action code, cityId, then points.
	 */
	public void city_constructRoads(int cityId, int points) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x08);

			dataOutStream.writeInt(cityId);
			dataOutStream.writeInt(points);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}



/**
 * Builds client action messages and sends them through the sender.
 */
	
	/**
	 * Each method writes a big-endian int action code first, then its arguments in parameter
	 * order. The receiver reads fields by position, so the order and types of the writes must
	 * match its reader exactly. Here the payload is 12 bytes: code 9, then areaId, then cityId, 4
	 * bytes each.
	 */
	public void city_constructRoadsByGold(int areaId, int cityId) {
		// Every exception is caught and dropped, so a failed build or send leaves the caller with
		// no sign that nothing went out.
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(9);
			dataOutStream.writeInt(areaId);
			dataOutStream.writeInt(cityId);
			// The array is taken before flush. DataOutputStream writes straight through to the
			// ByteArrayOutputStream, so by this point all the bytes are already in the array.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void city_constructWalls(int areaId, int cityId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(10);
			dataOutStream.writeInt(areaId);
			dataOutStream.writeInt(cityId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void city_constructWallsByGold(int areaId, int cityId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(11);
			dataOutStream.writeInt(areaId);
			dataOutStream.writeInt(cityId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * A single-argument action makes an 8-byte payload: code 12, then areaId.
	 */
	public void city_dukeLevy(int areaId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(12);
			dataOutStream.writeInt(areaId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void city_expelFief(int fiefId, int doorId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(13);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(doorId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * A String field is written as a one-byte presence flag. A null name becomes just the byte
	 * false; anything else becomes true followed by writeUTF data.
	 */
	public void city_getCitysPages(String name, int pageNum) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(212);
			// The null check is needed because writeUTF throws on null, and that would drop the
			// whole message without a trace.
			if (name == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// writeUTF writes a 2-byte length and then modified UTF-8. A string that encodes
				// to more than 65535 bytes throws here, and nothing is sent. For example, the name
				// "ab" adds 1 + 2 + 2 = 5 bytes before pageNum.
				dataOutStream.writeUTF(name);
			}
			// pageNum comes after the optional string, so its offset depends on whether the name
			// was present.
			dataOutStream.writeInt(pageNum);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void city_getFiefsPages(int doorId, int pageNum) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(14);
			dataOutStream.writeInt(doorId);
			dataOutStream.writeInt(pageNum);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void city_nationLevy(int areaId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(15);
			dataOutStream.writeInt(areaId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * A boolean setting is one byte, so this payload is 5 bytes: code 134, then 1 or 0.
	 */
	public void config_backgroundMusic(boolean open) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(134);
			dataOutStream.writeBoolean(open);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void config_battleEffect(boolean open) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(135);
			dataOutStream.writeBoolean(open);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void config_operateSound(boolean open) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(136);
			dataOutStream.writeBoolean(open);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void config_volume(int volume) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(137);
			dataOutStream.writeInt(volume);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void equip_change(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(281);
			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void equip_depart(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(234);
			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * A payload with no arguments is just the 4-byte code 235.
	 */
	public void equip_departAll() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(235);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * This field is typed as a String even though its name reads like an id. It follows the same
	 * presence-flag encoding, so the wire form differs from the int-based fief calls.
	 */
	public void equip_departSameEquip(String fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(312);
			if (fiefId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(fiefId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void equip_downHero(int areaId, int heroId, int propId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(181);
			dataOutStream.writeInt(areaId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeInt(propId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void equip_onHero(int areaId, int heroId, int propId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(182);
			dataOutStream.writeInt(areaId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeInt(propId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void equip_upgrade(int propId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(183);
			dataOutStream.writeInt(propId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void equip_upgradeTenTimes(int propId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(346);
			dataOutStream.writeInt(propId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * The string is written in the middle here, between the two ints, and the receiver must read
	 * the flag before exp_id.
	 */
	public void exer_attack(int fief_id, String value, int exp_id) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(190);
			dataOutStream.writeInt(fief_id);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			dataOutStream.writeInt(exp_id);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void exer_viewNpc(int expId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(217);
			dataOutStream.writeInt(expId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void fief_advMoveFief(int fiefId, int areaId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(16);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(areaId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * A null value sends only the false flag after fiefId. A present value sends the flag plus UTF
	 * data.
	 */
	public void fief_changeFiefName(int fiefId, String value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(150);
			dataOutStream.writeInt(fiefId);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void fief_createFief(int areaId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(17);
			dataOutStream.writeInt(areaId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void fief_deleteFief(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(239);
			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void fief_enterFief(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(18);
			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void fief_getAdvMoveCitys(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(19);
			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void fief_getFiefInfos(String fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(211);
			if (fiefId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(fiefId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void fief_moveFief(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(20);
			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void friends_addOrUpdatePlayerRelation(String name, int intType) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(222);
			if (name == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(name);
			}
			dataOutStream.writeInt(intType);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void friends_deletePlayerRelation(int playerId, int intType) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(223);
			dataOutStream.writeInt(playerId);
			dataOutStream.writeInt(intType);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void friends_getRelationList(int intType) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(221);
			dataOutStream.writeInt(intType);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void hero_addHeroToStorage(int fiefId, String value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(340);
			dataOutStream.writeInt(fiefId);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * The layout is four ints and then a trailing boolean: 4 * 4 + 1 = 17 bytes.
	 */
	public void hero_addLoyalty(int fiefId, int heroId, int loyalty, boolean isUseGold) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(21);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeInt(loyalty);
			dataOutStream.writeBoolean(isUseGold);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * The three point values are sent in the order force, skill, intequ. Swapping the arguments
	 * changes their meaning on the receiving side, because nothing in the payload names them. The
	 * total is 6 * 4 = 24 bytes.
	 */
	public void hero_addPoints(int fiefId, int heroId, int force, int skill, int intequ) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(22);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeInt(force);
			dataOutStream.writeInt(skill);
			dataOutStream.writeInt(intequ);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * The optional string comes last, after fiefId and heroId.
	 */
	public void hero_addStrength(int fiefId, int heroId, String value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(23);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * Only code 261 is sent. The action takes no arguments.
	 */
	public void hero_addTrainPlace() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(261);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void hero_addTroop(int fiefId, int heroId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(24);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}

/**
 * Builds binary request messages for hero and item actions and sends them
 * through the sender.
 */

	/**
	 * Layout is int action, int fiefId, int heroId, then an optional string. For heroName "Ab"
	 * that is 4 + 4 + 4 + 1 flag + 2 length + 2 chars = 17 bytes before encode.
	 */
	public void hero_alterName(int fiefId,int heroId,String heroName){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(25);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			// A null string is written as a single false byte with no body. A non-null string is a
			// true byte followed by writeUTF. An empty string still sends true plus a zero length,
			// so the receiver can tell it apart from null.
			if(heroName == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				// writeUTF prefixes a two-byte length and uses modified UTF-8. If the encoded form
				// exceeds 65535 bytes it throws UTFDataFormatException, the catch below absorbs
				// it, and no message is sent.
				dataOutStream.writeUTF(heroName);
			}
			// The bytes are taken before flush and close. DataOutputStream adds no buffer of its
			// own over a ByteArrayOutputStream, so every write above is already in the array.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			// Any exception from building or sending ends up in the empty catch. The caller gets
			// no signal that the request failed.
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Fixed 12-byte body: action, fiefId, marchId.
	 */
	public void hero_callBackMarch(int fiefId,int marchId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(167);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(marchId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * The optional heroes string sits between two ints. The receiver can only locate cityId after
	 * reading the flag and, when it is true, the string.
	 */
	public void hero_defendCity(int fiefId,String heroes,int cityId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(26);
			dataOutStream.writeInt(fiefId);
			if(heroes == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroes);
			}
			dataOutStream.writeInt(cityId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Same layout as hero_defendCity with a different action value. Only the leading int
	 * distinguishes the two.
	 */
	public void hero_defendFief(int fiefId,String heroes,int DefendFiefId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(27);
			dataOutStream.writeInt(fiefId);
			if(heroes == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroes);
			}
			dataOutStream.writeInt(DefendFiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Three trailing ints follow the optional heroes string. With heroes null the body is 4 + 4 +
	 * 1 + 12 = 21 bytes.
	 */
	public void hero_defendRes(int fiefId,String heroes,int x,int y,int index){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(28);
			dataOutStream.writeInt(fiefId);
			if(heroes == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroes);
			}
			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);
			dataOutStream.writeInt(index);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Fixed 12-byte body: action, fiefId, heroId.
	 */
	public void hero_endTrain(int fiefId,int heroId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(29);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * The action int is the whole body, 4 bytes.
	 */
	public void hero_getHireHeros(){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(30);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * 8-byte body: action, fiefId.
	 */
	public void hero_getPlayerHeros(int fiefId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(31);
			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Ends with an optional string, so the message length varies with heroIds.
	 */
	public void hero_heroRebirth(int fiefId,int heroId,String heroIds){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(307);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			if(heroIds == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * The action int is the whole body, 4 bytes.
	 */
	public void hero_heroTips(){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(264);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Same field layout as hero_heroRebirth; only the action value differs.
	 */
	public void hero_heroWine(int fiefId,int heroId,String heroIds){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(334);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			if(heroIds == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_hireHero(int fiefId,int heroId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(32);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_kick(int fiefId,int heroId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(33);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * page is sent as given; no range is checked here.
	 */
	public void hero_namedHeroInfos(int page){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(209);
			dataOutStream.writeInt(page);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * DataOutputStream writes the boolean as one byte, 1 for true and 0 for false. That gives a
	 * 13-byte body.
	 */
	public void hero_persuadeHero(int fiefId,int heroId,boolean useGold){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(34);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeBoolean(useGold);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * The only payload after fiefId is the optional heroIds string.
	 */
	public void hero_positionAlter(int fiefId,String heroIds){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(311);
			dataOutStream.writeInt(fiefId);
			if(heroIds == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_rebirth(int fiefId,int heroId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(304);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * No fiefId is sent; the optional itemId follows the action directly.
	 */
	public void hero_refreshHireHeros(String itemId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(35);
			if(itemId == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_release(int fiefId,int heroId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(36);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_relieveTroop(int fiefId,int heroId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(37);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Same shape as hero_persuadeHero: two ints and a one-byte useGold, 13 bytes in all.
	 */
	public void hero_rescue(int fiefId,int heroId,boolean useGold){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(38);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeBoolean(useGold);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_resetPoints(int fiefId,int heroId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(39);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * type is written unchecked as a full int.
	 */
	public void hero_selectAddExpType(int fiefId,int heroId,int type){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(262);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeInt(type);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Layout matches hero_defendFief: optional string between fiefId and targetFiefId.
	 */
	public void hero_send(int fiefId,String heroes,int targetFiefId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(40);
			dataOutStream.writeInt(fiefId);
			if(heroes == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroes);
			}
			dataOutStream.writeInt(targetFiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Four ints after the action, 20 bytes total. troopCount is sent as given, including zero or
	 * negative values.
	 */
	public void hero_setTroop(int fiefId,int heroId,int troopType,int troopCount){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(41);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeInt(troopType);
			dataOutStream.writeInt(troopCount);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * The optional itemId comes last, after marchId. A null itemId adds just one false byte.
	 */
	public void hero_speedUpMarch(int fiefId,int marchId,String itemId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(168);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(marchId);
			if(itemId == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_takeHeroFromStorage(int fiefId,String heroIds){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(341);
			dataOutStream.writeInt(fiefId);
			if(heroIds == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * hours is an int and useGold a trailing byte: 4 + 4 + 4 + 4 + 1 = 17 bytes.
	 */
	public void hero_train(int fiefId,int heroId,int hours,boolean useGold){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(42);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeInt(hours);
			dataOutStream.writeBoolean(useGold);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Three optional strings, each with its own presence flag, with itemCount between the second
	 * and third. When all three are null the body is 4 + 4 + 4 + 1 + 1 + 4 + 1 = 19 bytes.
	 */
	public void hero_upgradeSegment(int fiefId,int heroId,String heroIds,String itemId,int itemCount,String failNotDownItemId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(342);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			if(heroIds == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			if(itemId == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}
			// itemCount is written even when itemId is null, so the receiver always reads this int
			// at this point.
			dataOutStream.writeInt(itemCount);
			if(failNotDownItemId == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(failNotDownItemId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_useExpBook(int fiefId,int heroId,String itemId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(263);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			if(itemId == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Fixed 12-byte body; id and count are not validated here.
	 */
	public void item_buyItem(int id,int count){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(43);
			dataOutStream.writeInt(id);
			dataOutStream.writeInt(count);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Only the optional itemId follows the action.
	 */
	public void item_dropItem(String itemId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(44);
			if(itemId == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * The action int is the whole body, 4 bytes.
	 */
	public void item_getItems(){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(173);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void item_getShopItems(){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(45);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * The optional card string is the only payload.
	 */
	public void item_openCard(String card){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(230);
			if(card == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(card);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}


// Builds request messages and hands them, encoded, to the message sender.

	/**
	 * Layout: code 0x2e, then the optional item id.
	 */
	public void item_openChest(final String itemId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			// Every message starts with a four-byte big-endian request code. The receiver reads
			// this to pick a handler, so each method's code has to stay unique and match the other
			// side.
			dataOutStream.writeInt(0x2e);
			// A null id is written as a single false byte with no string after it, so the receiver
			// can tell null apart from "". An empty string writes true and then a zero length.
			if (itemId == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// writeUTF puts a two-byte unsigned length before modified UTF-8 bytes. "ab" gives
				// 00 02 61 62, so the whole message is 4 + 1 + 2 + 2 = 9 bytes. A string that
				// encodes to more than 65535 bytes throws, and no request is sent.
				dataOutStream.writeUTF(itemId);
			}

			// DataOutputStream keeps no buffer of its own, so every byte written so far is already
			// in outStream. That is why the snapshot can be taken before the flush and close
			// below.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			// Only the encoded copy of the array is handed on. The raw bytes are never sent as
			// they are.
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0xa5, then the optional item id. It has the same shape as item_openChest, and
	 * only the code tells the two apart.
	 */
	public void item_useItem(final String itemId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xa5);
			if (itemId == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x2f, then the player id as a four-byte int.
	 */
	public void legion_acceptApply(final int playerId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x2f);
			dataOutStream.writeInt(playerId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: the code 0x30 alone, with no body.
	 */
	public void legion_addMemeberLimit() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x30);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_apply(final int id) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x31);
			dataOutStream.writeInt(id);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: the code 0x129 alone. Codes above 0xff still take the full four bytes, as 00 00 01
	 * 29.
	 */
	public void legion_applyBattles() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x129);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_applyList() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x32);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_battlesPage() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x12a);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x33, then the optional announcement text.
	 */
	public void legion_changeAnnounce(final String announce) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x33);
			if (announce == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(announce);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x11c, then the optional new name.
	 */
	public void legion_changeName(final String newName) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x11c);
			if (newName == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(newName);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x34, then the optional name.
	 */
	public void legion_create(final String name) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x34);
			if (name == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(name);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_eventList(final int page) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x35);
			dataOutStream.writeInt(page);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_getLegionBattle() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x12b);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Field order is fixed: code 0x36, the selfNation byte, the optional key, then page.
	 * Reordering these would shift every field the receiver reads after them.
	 */
	public void legion_getList(final boolean selfNation, final String key, final int page) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x36);
			dataOutStream.writeBoolean(selfNation);
			if (key == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(key);
			}

			// Page is written after the key. Its position depends on whether the key was null: it
			// starts at byte 9 for a null key, and for "x" it starts at 9 + 3 = 12.
			dataOutStream.writeInt(page);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x12c, then type as a four-byte int.
	 */
	public void legion_histroryReport(final int type) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x12c);
			dataOutStream.writeInt(type);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Field order is code 0x12d, battleId, fiefId, then the optional heroIds string. heroIds is
	 * sent as one string, so any list inside it has to fit in 65535 encoded bytes.
	 */
	public void legion_joinLegionBattle(final int battleId, final int fiefId, final String heroIds) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x12d);
			dataOutStream.writeInt(battleId);
			dataOutStream.writeInt(fiefId);
			if (heroIds == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x37, playerId, then page. Both are four-byte ints.
	 */
	public void legion_kick(final int playerId, final int page) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x37);
			dataOutStream.writeInt(playerId);
			dataOutStream.writeInt(page);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_members(final int page) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x38);
			dataOutStream.writeInt(page);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_militaryList() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x39);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_myLegion() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x3a);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x3b, playerId, newTitle, then pageNo. That gives a fixed 16-byte message.
	 */
	public void legion_promote(final int playerId, final int newTitle, final int pageNo) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x3b);
			dataOutStream.writeInt(playerId);
			dataOutStream.writeInt(newTitle);
			dataOutStream.writeInt(pageNo);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_quit() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x3c);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_refuseApply(final int playerId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x3d);
			dataOutStream.writeInt(playerId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x3e, playerId, then page.
	 */
	public void legion_transferLeader(final int playerId, final int page) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x3e);
			dataOutStream.writeInt(playerId);
			dataOutStream.writeInt(page);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x2b8 is not used here. The code is 0xb8, then mailType as an int and isReaded
	 * as one byte (1 or 0), for 9 bytes in all.
	 */
	public void mail_deleteAllMail(final int mailType, final boolean isReaded) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xb8);
			dataOutStream.writeInt(mailType);
			dataOutStream.writeBoolean(isReaded);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x99, then the optional mailIds, sent as one string.
	 */
	public void mail_deleteMail(final String mailIds) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x99);
			if (mailIds == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(mailIds);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x9a, mailType, then pageNo.
	 */
	public void mail_getMailPage(final int mailType, final int pageNo) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x9a);
			dataOutStream.writeInt(mailType);
			dataOutStream.writeInt(pageNo);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x9b, mailType, then pageNo. It has the same shape as mail_getMailPage, and
	 * only the code differs.
	 */
	public void mail_getUnreadMailPage(final int mailType, final int pageNo) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x9b);
			dataOutStream.writeInt(mailType);
			dataOutStream.writeInt(pageNo);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void mail_markAsReaded(final String mailId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x9c);
			if (mailId == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(mailId);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Each string gets its own presence flag. A null title still lets content follow: the message
	 * is code, false, then true plus content.
	 */
	public void mail_sendGmMail(final String title, final String content) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x9f);
			if (title == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(title);
			}

			// This check is independent of the title check above. Each null changes how much
			// follows, so the offset of content varies with title.
			if (content == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(content);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Field order is playerName, title, then content, each one optional. A failure on any string,
	 * for example one that is too long, drops the whole mail.
	 */
	public void mail_sendMail(final String playerName, final String title, final String content) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x9d);
			if (playerName == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(playerName);
			}

			if (title == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(title);
			}

			if (content == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(content);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0xaf, id, then count. Count is sent as given, with no range check on this side.
	 */
	public void mall_exchangeMallItem(final int id, final int count) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xaf);
			dataOutStream.writeInt(id);
			dataOutStream.writeInt(count);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: the code 0xb0 alone.
	 */
	public void mall_getMallPage() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xb0);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0xb9, fiefId, then type.
	 */
	public void map_aroundFields(final int fiefId, final int type) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xb9);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(type);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0xc7, fiefId, then targetCity.
	 */
	public void map_checkAroundCity(final int fiefId, final int targetCity) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xc7);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(targetCity);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void map_enemyAroundCitys(final int fiefId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xbd);
			dataOutStream.writeInt(fiefId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0xba, fiefId, nationId, then page.
	 */
	public void map_enemyCitys(final int fiefId, final int nationId, final int page) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xba);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(nationId);
			dataOutStream.writeInt(page);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0xbb, fiefId, then cityId.
	 */
	public void map_enemyFiefs(final int fiefId, final int cityId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xbb);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(cityId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void map_enemyNations(final int fiefId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xbc);
			dataOutStream.writeInt(fiefId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x3f, fiefId, x, then y. This is always 16 bytes before encoding, and negative
	 * coordinates are sent in two's complement.
	 */
	public void map_getMapData(final int fiefId, final int x, final int y) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x3f);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}


	public void map_searchCity(String cityName){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(256);
			if(cityName==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(cityName);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_ally(int nationId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(64);
			dataOutStream.writeInt(nationId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_change(int nationId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(309);
			dataOutStream.writeInt(nationId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_changeAnnounce(String announce){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(241);
			if(announce==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(announce);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_changePage(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(310);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_create(int cityId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(290);
			dataOutStream.writeInt(cityId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_createPage(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(291);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_donateResources(long copper,long food){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(66);
			dataOutStream.writeLong(copper);
			dataOutStream.writeLong(food);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_fastDonateResources(int num){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(67);
			dataOutStream.writeInt(num);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_getAllyList(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(68);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_getApplyAllyList(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(69);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_getCanAllyList(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(70);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_getNationInfoResponse(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(71);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_getNationList(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(72);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_getNationStat(int pageNo){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(218);
			dataOutStream.writeInt(pageNo);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_joinCreate(int nationId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(292);
			dataOutStream.writeInt(nationId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_pastApply(int nationId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(74);
			dataOutStream.writeInt(nationId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void nation_relieveAlly(int nationId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(75);
			dataOutStream.writeInt(nationId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void pvpBattle_cancelPvpRoom(int roomId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(313);
			dataOutStream.writeInt(roomId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void pvpBattle_createPvpRoom(String roomName,int pvpMode,String roomPwd){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(314);
			if(roomName==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(roomName);
			}
			dataOutStream.writeInt(pvpMode);
			if(roomPwd==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(roomPwd);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void pvpBattle_getPvpBattleStationInfo(int pvpBattleId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(324);
			dataOutStream.writeInt(pvpBattleId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void pvpBattle_getPvpRank(boolean history){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(315);
			dataOutStream.writeBoolean(history);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void pvpBattle_getPvpRoomInfoList(int pageNo,int pageSize){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(316);
			dataOutStream.writeInt(pageNo);
			dataOutStream.writeInt(pageSize);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void pvpBattle_joinPvpBattle(int pvpBattleId,boolean isAttack,int fiefId,String heroIds){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(317);
			dataOutStream.writeInt(pvpBattleId);
			dataOutStream.writeBoolean(isAttack);
			dataOutStream.writeInt(fiefId);
			if(heroIds==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void pvpBattle_joinPvpRoom(int roomId,boolean isAttack,String roomPwd){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(318);
			dataOutStream.writeInt(roomId);
			dataOutStream.writeBoolean(isAttack);
			if(roomPwd==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(roomPwd);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void pvpBattle_rejectPvpJoiner(int roomId,int playerId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(319);
			dataOutStream.writeInt(roomId);
			dataOutStream.writeInt(playerId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void pvpBattle_startPvpBattle(int value){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(320);
			dataOutStream.writeInt(value);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void quest_activityList(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(259);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void quest_awardActivity(int activityId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(260);
			dataOutStream.writeInt(activityId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void quest_awardDailyQuest(int questId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(115);
			dataOutStream.writeInt(questId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void quest_awardMainQuest(int questId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(116);
			dataOutStream.writeInt(questId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void quest_awardRandomQuest(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(244);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void quest_changeRandomQuest(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(245);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void quest_getDailyQuestList(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(117);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void quest_getMainQuestList(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(118);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void rank_getHeroRank(String name,int pageNo,int pageSize,int type,boolean self){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(170);
			if(name==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(name);
			}
			dataOutStream.writeInt(pageNo);
			dataOutStream.writeInt(pageSize);
			dataOutStream.writeInt(type);
			dataOutStream.writeBoolean(self);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void rank_getLegionRankPage(int type,int pageNo,int pageSize){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(295);
			dataOutStream.writeInt(type);
			dataOutStream.writeInt(pageNo);
			dataOutStream.writeInt(pageSize);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void rank_getNationRank(String name,int pageNo,int pageSize,int type){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(174);
			if(name==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(name);
			}
			dataOutStream.writeInt(pageNo);
			dataOutStream.writeInt(pageSize);
			dataOutStream.writeInt(type);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void rank_getPlayerRank(String name,int pageNo,int pageSize,int type){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(172);
			if(name==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(name);
			}
			dataOutStream.writeInt(pageNo);
			dataOutStream.writeInt(pageSize);
			dataOutStream.writeInt(type);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void recharge_HWPayCall(int payNum,int channel){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(357);
			dataOutStream.writeInt(payNum);
			dataOutStream.writeInt(channel);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void recharge_VnZingCreditsRequestBillingUrl(int channel,String accessToken,String consumeCode,String name,String payNum,String count){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(329);
			dataOutStream.writeInt(channel);
			if(accessToken==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(accessToken);
			}
			if(consumeCode==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(consumeCode);
			}
			if(name==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(name);
			}
			if(payNum==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(payNum);
			}
			if(count==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(count);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void recharge_VnZingMePayCall(int channel,String consumeCode,String name,String payNum,String count){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(343);
			dataOutStream.writeInt(channel);
			if(consumeCode==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(consumeCode);
			}
			if(name==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(name);
			}
			if(payNum==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(payNum);
			}
			if(count==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(count);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void recharge_amazonPayCall(String data,String sign){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(302);
			if(data==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(data);
			}
			if(sign==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(sign);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void recharge_genUrl(int channel,int payNum){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(243);
			dataOutStream.writeInt(channel);
			dataOutStream.writeInt(payNum);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void recharge_googlePayCall(String data,String sign){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(283);
			if(data==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(data);
			}
			if(sign==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(sign);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void recharge_jinliPayCall(int channel,String info){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(339);
			dataOutStream.writeInt(channel);
			if(info==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(info);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void recharge_orderId(int channel){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(242);
			dataOutStream.writeInt(channel);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void recharge_paycall(int channel,String orderId,String info){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(308);
			dataOutStream.writeInt(channel);
			if(orderId==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(orderId);
			}
			if(info==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(info);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void recharge_recharge(String cardNum,String password,int channel,int payNum){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(228);
			if(cardNum==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(cardNum);
			}
			if(password==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(password);
			}
			dataOutStream.writeInt(channel);
			dataOutStream.writeInt(payNum);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void recharge_unicomWoStorePayCall(int channel,String info){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(332);
			dataOutStream.writeInt(channel);
			if(info==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(info);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void resource_addCopperBuff(int fiefId,String itemId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(76);
			dataOutStream.writeInt(fiefId);
			if(itemId==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void resource_addFoodBuff(int fiefId,String itemId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(77);
			dataOutStream.writeInt(fiefId);
			if(itemId==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void resource_buyCopper(long value,boolean isUseGold){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(78);
			dataOutStream.writeLong(value);
			dataOutStream.writeBoolean(isUseGold);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void resource_buyFood(long value,boolean isUseGold){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(79);
			dataOutStream.writeLong(value);
			dataOutStream.writeBoolean(isUseGold);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void resource_changeCopper(long num){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(80);
			dataOutStream.writeLong(num);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void resource_changeFood(long num){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(81);
			dataOutStream.writeLong(num);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void roulette_getRouletteFreeItems(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(337);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void roulette_getRouletteItems(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(325);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}

// Builds and sends client action messages for roulette, skills, sweeping, techs, titles, towers, troops and users.

	public void roulette_refreshRoulette() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			// The first four bytes of every message are the action code as a big-endian int, so
			// 326 goes out as 00 00 01 46. The receiver picks the handler from this code, so codes
			// must stay unique across the class. Changing one breaks the pairing with that
			// handler.
			dataOutStream.writeInt(326);

			// The snapshot is taken before flush, but DataOutputStream does no buffering of its
			// own and writes each value straight into outStream, so the array already holds every
			// field written above.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			// Closing a ByteArrayOutputStream has no effect, so this line only keeps the pattern
			// uniform; the array taken earlier stays valid either way.
			outStream.close();
			// If any write above throws, this line is never reached and no message goes out. The
			// empty catch below means the caller gets no sign of it.
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void roulette_turnOneTime() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(327);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void roulette_turnOneTimeByFree() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(338);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void skill_downHero(int heroId) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(213);
			// Worked example: skill_downHero(7) writes eight bytes, 00 00 00 D5 00 00 00 07,
			// because 213 is D5 in hex.
			dataOutStream.writeInt(heroId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void skill_onHero(int fiefId, int heroId, int skillId) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(214);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			// The three ids follow the code in the order fief, hero, skill. Swapping the arguments
			// at a call site gives a well-formed message that the receiver will misread.
			dataOutStream.writeInt(skillId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void sweep_attack(int fiefId, String heroIds, int index) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(207);
			dataOutStream.writeInt(fiefId);

			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// A null string is sent as a single false byte with no string after it. A non-null
				// string is sent as a true byte, then a two-byte length, then the modified UTF-8
				// bytes. An empty string therefore still differs from null on the wire: "" gives
				// 01 00 00, null gives 00. If the encoded text runs over 65535 bytes, writeUTF
				// throws, the catch swallows it, and nothing is sent.
				dataOutStream.writeUTF(heroIds);
			}

			// index is written after the optional heroIds block, so the reader must check the
			// presence flag before it knows where index starts. Field order here must match the
			// reader exactly.
			dataOutStream.writeInt(index);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void sweep_refresh() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(208);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void sweep_viewNpc(int index) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(240);
			dataOutStream.writeInt(index);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tech_cancleUpTech(int fiefId, int techId) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(83);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(techId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tech_speedUpTech(int techId, boolean useGold, String itemId) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(84);
			dataOutStream.writeInt(techId);
			// useGold comes before the itemId presence flag, so both booleans are written back to
			// back. Example: techId 5, useGold true, itemId "ab" gives 00 00 00 54, 00 00 00 05,
			// 01, 01, 00 02 61 62.
			dataOutStream.writeBoolean(useGold);

			if (itemId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// Same null convention as every other string field: a false flag alone for null,
				// otherwise a true flag followed by writeUTF.
				dataOutStream.writeUTF(itemId);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tech_upgradeTech(int fiefId, int techId, boolean useGold) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(85);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(techId);
			// The trailing boolean takes one byte, so this message is 4 + 4 + 4 + 1 = 13 bytes
			// before encoding.
			dataOutStream.writeBoolean(useGold);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void title_getSalary() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(231);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void title_titleInfo() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(232);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void title_upgrade() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(233);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_addReset() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(279);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_attack(int fiefId, String heroIds) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(270);
			dataOutStream.writeInt(fiefId);

			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// tower_attack and tower_autoAttack have the same layout and differ only in action
				// code, 270 against 271.
				dataOutStream.writeUTF(heroIds);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_autoAttack(int fiefId, String heroIds) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(271);
			dataOutStream.writeInt(fiefId);

			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_items() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(276);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_pageInfo() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(272);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_rank() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(273);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_reset() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(274);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_skip(int skipType) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(277);
			dataOutStream.writeInt(skipType);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_starAuto() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(275);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_viewNpc() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(278);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_addCureFund(String itemId) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(267);

			if (itemId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// When itemId is null the message is only the code plus a single false byte, five
				// bytes in all.
				dataOutStream.writeUTF(itemId);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_cancelProduce(int fiefId, int position, int index) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			// Codes for the same feature need not be contiguous. Troop actions use 86 to 91 and
			// also 219 and 267, so do not infer a code from its neighbours.
			dataOutStream.writeInt(86);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			dataOutStream.writeInt(index);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_cureAllInjureTroops(int fiefId, boolean useGold) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(219);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeBoolean(useGold);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_cureInjureTroops(int fiefId, int troopType, int count, boolean useGold) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(87);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(troopType);
			dataOutStream.writeInt(count);
			// The count is written as a signed int, and zero or negative values are sent as they
			// are. Any range check belongs to the caller or the receiver.
			dataOutStream.writeBoolean(useGold);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_dismissInjureTroops(int fiefId, int troopId, int troopCount) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(88);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(troopId);
			dataOutStream.writeInt(troopCount);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_dismissTroops(int fiefId, int troopId, int troopCount) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(89);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(troopId);
			dataOutStream.writeInt(troopCount);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_produceTroop(int fiefId, int position, int type, int count, int produceType, boolean isFast) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(90);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			dataOutStream.writeInt(type);
			dataOutStream.writeInt(count);
			dataOutStream.writeInt(produceType);
			// Six fields follow the code: five ints and one trailing boolean, 4 + 20 + 1 = 25
			// bytes in all.
			dataOutStream.writeBoolean(isFast);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_speedProduce(int fiefId, int position, boolean useGold, String itemId) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(91);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			dataOutStream.writeBoolean(useGold);

			if (itemId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// The itemId block comes last here, after useGold, so for a null itemId the
				// message ends with the two booleans.
				dataOutStream.writeUTF(itemId);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void user_changePlayerName(String newName) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(285);

			if (newName == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// A null newName is still sent, as a false flag, rather than being rejected here.
				dataOutStream.writeUTF(newName);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void user_checkPlayerName(String playerName) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(120);

			if (playerName == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(playerName);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void user_createPlayer(String playerName, int iconId, int nationId, boolean sex) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(119);

			if (playerName == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// The name block comes first, so the offsets of iconId, nationId and sex depend on
				// whether a name was present and how long it is.
				dataOutStream.writeUTF(playerName);
			}

			dataOutStream.writeInt(iconId);
			dataOutStream.writeInt(nationId);
			// sex is sent as a single byte, 01 for true and 00 for false.
			dataOutStream.writeBoolean(sex);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void user_getPlayerInfo(String playerName) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(210);

			if (playerName == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(playerName);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void user_getRandomPlayerName(boolean male) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(121);
			// The only payload is one boolean byte, so this message is always five bytes before
			// encoding.
			dataOutStream.writeBoolean(male);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void user_login(String accoutname, String playerName, String passToken, int plat) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(92);

			if (accoutname == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// The three strings each carry their own presence flag, in the order account name,
				// player name, pass token. Each may be null on its own, and the receiver reads the
				// flags in turn.
				dataOutStream.writeUTF(accoutname);
			}

			if (playerName == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(playerName);
			}

			if (passToken == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(passToken);
			}

			// plat is written last, after all three variable-length string blocks, so its offset
			// changes with their lengths.
			dataOutStream.writeInt(plat);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	private final Random ran = new Random();

	public void user_newCreatePlayer(String playerName,int iconId,int nationId,boolean sex,int serverId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(286);
			if(playerName==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(playerName);
			}
			dataOutStream.writeInt(iconId);
			dataOutStream.writeInt(nationId);
			dataOutStream.writeBoolean(sex);
			dataOutStream.writeInt(serverId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void user_newLogin(String accoutname,String playerName,String passToken,int plat,int serverId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(287);
			if(accoutname==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(accoutname);
			}
			if(playerName==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(playerName);
			}
			if(passToken==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(passToken);
			}
			dataOutStream.writeInt(plat);
			dataOutStream.writeInt(serverId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void user_savePlayerDeviceResigterId(String accountName,String resigterId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(330);
			if(accountName==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(accountName);
			}
			if(resigterId==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(resigterId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void user_savePlayerDeviceType(String deviceType){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(331);
			if(deviceType==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(deviceType);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void user_serverTime(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(257);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void user_testConnect(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(200);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void user_version(String clientVersion){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(114);
			if(clientVersion==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(clientVersion);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void user_vipInfo(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(265);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void view_getPlayerView(String id){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(289);
			if(id==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(id);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	// Scrambles the payload with a random bit-shift key and frames it as length, key, payload.
	private byte[] encode(byte[] ba){
		int key = (ran.nextInt()>>>1)% 1000000;
		if(key % 8 == 0){
			key++;
		}
		BitUtils.shiftLeft(ba, key);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		byte[] bs = null;
		try {
			dos.writeInt(ba.length);
			dos.writeInt(key);
			dos.write(ba);
			dos.flush();
			bs = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bs;
	}
	public class Athletics_pageInfo_Reader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticsPageResponse res = new AthleticsPageResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()){
				res.setAwardStr(input.readUTF());
			}
			res.setAwardTime(input.readLong());
			res.setCdTime(input.readLong());
			res.setCurrRank(input.readInt());
			res.setCurrTimes(input.readInt());
			if(input.readBoolean()){
				AthleticPlayer  firstPlayer_res = new AthleticPlayer();
				AthleticPlayerReader.read(firstPlayer_res, input);
				res.setFirstPlayer(firstPlayer_res);
			}
			res.setMaxTimes(input.readInt());
			if(input.readBoolean()){
				int athleticHeros_length = readLength(input);
				int[] athleticHeros_res = new int[athleticHeros_length];
				for (int i = 0; i < athleticHeros_res.length; i++) {
					athleticHeros_res[i] = input.readInt();
				}
				res.setAthleticHeros(athleticHeros_res);
			}
			if(input.readBoolean()){
				int battleReportContent_length = readLength(input);
				String[] battleReportContent_res = new String[battleReportContent_length];
				for (int i = 0; i < battleReportContent_res.length; i++) {
					if(input.readBoolean()){
						battleReportContent_res[i] = input.readUTF();
					}
				}
				res.setBattleReportContent(battleReportContent_res);
			}
			if(input.readBoolean()){
				int opponent_length = readLength(input);
				AthleticPlayer[] opponent_res = new AthleticPlayer[opponent_length];
				for (int i = 0; i < opponent_res.length; i++) {
					if(input.readBoolean()){
						opponent_res[i] = new AthleticPlayer();
						AthleticPlayerReader.read(opponent_res[i], input);
					}
				}
				res.setOpponent(opponent_res);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsPageInfoRes(res);
		}

	}
	public class Athletics_award_Reader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticsPageResponse res = new AthleticsPageResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()){
				res.setAwardStr(input.readUTF());
			}
			res.setAwardTime(input.readLong());
			res.setCdTime(input.readLong());
			res.setCurrRank(input.readInt());
			res.setCurrTimes(input.readInt());
			if(input.readBoolean()){
				AthleticPlayer  firstPlayer_res = new AthleticPlayer();
				AthleticPlayerReader.read(firstPlayer_res, input);
				res.setFirstPlayer(firstPlayer_res);
			}
			res.setMaxTimes(input.readInt());
			if(input.readBoolean()){
				int athleticHeros_length = readLength(input);
				int[] athleticHeros_res = new int[athleticHeros_length];
				for (int i = 0; i < athleticHeros_res.length; i++) {
					athleticHeros_res[i] = input.readInt();
				}
				res.setAthleticHeros(athleticHeros_res);
			}
			if(input.readBoolean()){
				int battleReportContent_length = readLength(input);
				String[] battleReportContent_res = new String[battleReportContent_length];
				for (int i = 0; i < battleReportContent_res.length; i++) {
					if(input.readBoolean()){
						battleReportContent_res[i] = input.readUTF();
					}
				}
				res.setBattleReportContent(battleReportContent_res);
			}
			if(input.readBoolean()){
				int opponent_length = readLength(input);
				AthleticPlayer[] opponent_res = new AthleticPlayer[opponent_length];
				for (int i = 0; i < opponent_res.length; i++) {
					if(input.readBoolean()){
						opponent_res[i] = new AthleticPlayer();
						AthleticPlayerReader.read(opponent_res[i], input);
					}
				}
				res.setOpponent(opponent_res);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsAwardRes(res);
		}

	}
	public class Athletics_speedCd_Reader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticsPageResponse res = new AthleticsPageResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()){
				res.setAwardStr(input.readUTF());
			}
			res.setAwardTime(input.readLong());
			res.setCdTime(input.readLong());
			res.setCurrRank(input.readInt());
			res.setCurrTimes(input.readInt());
			if(input.readBoolean()){
				AthleticPlayer  firstPlayer_res = new AthleticPlayer();
				AthleticPlayerReader.read(firstPlayer_res, input);
				res.setFirstPlayer(firstPlayer_res);
			}
			res.setMaxTimes(input.readInt());
			if(input.readBoolean()){
				int athleticHeros_length = readLength(input);
				int[] athleticHeros_res = new int[athleticHeros_length];
				for (int i = 0; i < athleticHeros_res.length; i++) {
					athleticHeros_res[i] = input.readInt();
				}
				res.setAthleticHeros(athleticHeros_res);
			}
			if(input.readBoolean()){
				int battleReportContent_length = readLength(input);
				String[] battleReportContent_res = new String[battleReportContent_length];
				for (int i = 0; i < battleReportContent_res.length; i++) {
					if(input.readBoolean()){
						battleReportContent_res[i] = input.readUTF();
					}
				}
				res.setBattleReportContent(battleReportContent_res);
			}
			if(input.readBoolean()){
				int opponent_length = readLength(input);
				AthleticPlayer[] opponent_res = new AthleticPlayer[opponent_length];
				for (int i = 0; i < opponent_res.length; i++) {
					if(input.readBoolean()){
						opponent_res[i] = new AthleticPlayer();
						AthleticPlayerReader.read(opponent_res[i], input);
					}
				}
				res.setOpponent(opponent_res);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsSpeedCdRes(res);
		}

	}
	public class Athletics_addMaxTimes_Reader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticsPageResponse res = new AthleticsPageResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()){
				res.setAwardStr(input.readUTF());
			}
			res.setAwardTime(input.readLong());
			res.setCdTime(input.readLong());
			res.setCurrRank(input.readInt());
			res.setCurrTimes(input.readInt());
			if(input.readBoolean()){
				AthleticPlayer  firstPlayer_res = new AthleticPlayer();
				AthleticPlayerReader.read(firstPlayer_res, input);
				res.setFirstPlayer(firstPlayer_res);
			}
			res.setMaxTimes(input.readInt());
			if(input.readBoolean()){
				int athleticHeros_length = readLength(input);
				int[] athleticHeros_res = new int[athleticHeros_length];
				for (int i = 0; i < athleticHeros_res.length; i++) {
					athleticHeros_res[i] = input.readInt();
				}
				res.setAthleticHeros(athleticHeros_res);
			}
			if(input.readBoolean()){
				int battleReportContent_length = readLength(input);
				String[] battleReportContent_res = new String[battleReportContent_length];
				for (int i = 0; i < battleReportContent_res.length; i++) {
					if(input.readBoolean()){
						battleReportContent_res[i] = input.readUTF();
					}
				}
				res.setBattleReportContent(battleReportContent_res);
			}
			if(input.readBoolean()){
				int opponent_length = readLength(input);
				AthleticPlayer[] opponent_res = new AthleticPlayer[opponent_length];
				for (int i = 0; i < opponent_res.length; i++) {
					if(input.readBoolean()){
						opponent_res[i] = new AthleticPlayer();
						AthleticPlayerReader.read(opponent_res[i], input);
					}
				}
				res.setOpponent(opponent_res);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsAddMaxTimesRes(res);
		}

	}
	public class Athletics_attack_Reader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticsPageResponse res = new AthleticsPageResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()){
				res.setAwardStr(input.readUTF());
			}
			res.setAwardTime(input.readLong());
			res.setCdTime(input.readLong());
			res.setCurrRank(input.readInt());
			res.setCurrTimes(input.readInt());
			if(input.readBoolean()){
				AthleticPlayer  firstPlayer_res = new AthleticPlayer();
				AthleticPlayerReader.read(firstPlayer_res, input);
				res.setFirstPlayer(firstPlayer_res);
			}
			res.setMaxTimes(input.readInt());
			if(input.readBoolean()){
				int athleticHeros_length = readLength(input);
				int[] athleticHeros_res = new int[athleticHeros_length];
				for (int i = 0; i < athleticHeros_res.length; i++) {
					athleticHeros_res[i] = input.readInt();
				}
				res.setAthleticHeros(athleticHeros_res);
			}
			if(input.readBoolean()){
				int battleReportContent_length = readLength(input);
				String[] battleReportContent_res = new String[battleReportContent_length];
				for (int i = 0; i < battleReportContent_res.length; i++) {
					if(input.readBoolean()){
						battleReportContent_res[i] = input.readUTF();
					}
				}
				res.setBattleReportContent(battleReportContent_res);
			}
			if(input.readBoolean()){
				int opponent_length = readLength(input);
				AthleticPlayer[] opponent_res = new AthleticPlayer[opponent_length];
				for (int i = 0; i < opponent_res.length; i++) {
					if(input.readBoolean()){
						opponent_res[i] = new AthleticPlayer();
						AthleticPlayerReader.read(opponent_res[i], input);
					}
				}
				res.setOpponent(opponent_res);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsAttackRes(res);
		}

	}
	public class Athletics_chooseBattleHeros_Reader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticsPageResponse res = new AthleticsPageResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()){
				res.setAwardStr(input.readUTF());
			}
			res.setAwardTime(input.readLong());
			res.setCdTime(input.readLong());
			res.setCurrRank(input.readInt());
			res.setCurrTimes(input.readInt());
			if(input.readBoolean()){
				AthleticPlayer  firstPlayer_res = new AthleticPlayer();
				AthleticPlayerReader.read(firstPlayer_res, input);
				res.setFirstPlayer(firstPlayer_res);
			}
			res.setMaxTimes(input.readInt());
			if(input.readBoolean()){
				int athleticHeros_length = readLength(input);
				int[] athleticHeros_res = new int[athleticHeros_length];
				for (int i = 0; i < athleticHeros_res.length; i++) {
					athleticHeros_res[i] = input.readInt();
				}
				res.setAthleticHeros(athleticHeros_res);
			}
			if(input.readBoolean()){
				int battleReportContent_length = readLength(input);
				String[] battleReportContent_res = new String[battleReportContent_length];
				for (int i = 0; i < battleReportContent_res.length; i++) {
					if(input.readBoolean()){
						battleReportContent_res[i] = input.readUTF();
					}
				}
				res.setBattleReportContent(battleReportContent_res);
			}
			if(input.readBoolean()){
				int opponent_length = readLength(input);
				AthleticPlayer[] opponent_res = new AthleticPlayer[opponent_length];
				for (int i = 0; i < opponent_res.length; i++) {
					if(input.readBoolean()){
						opponent_res[i] = new AthleticPlayer();
						AthleticPlayerReader.read(opponent_res[i], input);
					}
				}
				res.setOpponent(opponent_res);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsChooseBattleHerosRes(res);
		}

	}
	private static int readLength(DataInputStream input) throws IOException {
		int length = input.readInt();
		if(length < 0 || length > input.available()){
			throw new IOException("invalid array length: " + length);
		}
		return length;
	}
	private static byte[] readFrame(DataInputStream input, int length) throws IOException {
		if(length < 0){
			throw new IOException("invalid frame length: " + length);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] buf = new byte[Math.min(length, 8192)];
		int remaining = length;
		while(remaining > 0){
			int n = input.read(buf, 0, Math.min(buf.length, remaining));
			if(n < 0){
				throw new EOFException();
			}
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}
	// Unscrambles an incoming frame and hands the payload to the reader registered for its command id.
	public void eventDispath(DataInputStream input) throws IOException{
		int length = input.readInt();
		int key = input.readInt();
		byte[] by = readFrame(input, length);
		BitUtils.shiftRight(by, key);
		ByteArrayInputStream bais = new ByteArrayInputStream(by);
		DataInputStream input1 = new DataInputStream(bais);
		try {
			int cmd = input1.readInt();
			if(cmd<0 || cmd>=this.readerArray.length){
				return;
			}
			IReader reader = this.readerArray[cmd];
			if(reader!=null){
				try {
					reader.read(input1);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} finally{
			input1.close();
			bais.close();
		}
	}

/**
 * Each inner reader decodes one message type from the stream in a fixed field order and passes the
 * result to the object returned by _access$0. The order of the reads is the wire format, so
 * reordering, adding or dropping a read shifts every later field and corrupts the rest of the
 * stream.
 */

	/**
	 * Every array read passes its element count through here, so a negative count from a corrupt
	 * or misaligned stream fails with an IOException instead of reaching the read loop.
	 */
	private static int readArrayLength(DataInputStream is) throws IOException {
		int length = is.readInt();
		// Zero is accepted and yields an empty array, which differs from the absent case where the
		// presence flag is false and the setter is never called.
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

	public class CancelBattleCountUpdateReader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			// The count is a single int with no presence flag and is forwarded as received.
			CancelBattleCountUpdate update = new CancelBattleCountUpdate();
			update.setCount(is.readInt());
			// The decoded update goes to the listener only after every field has been read, so a
			// stream failure midway throws before any partial object reaches the listener.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCancelBattleCountUpdate(update);
		}
	}

	public class BattleStationUpdateReader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			BattleStationUpdate update = new BattleStationUpdate();
			// This optional bean precedes updateType on the wire, so updateType must be read after
			// the bean, whether or not the bean is present.
			if (is.readBoolean()) {
				BattleStationBean battleStation___Bean = new BattleStationBean();
				BattleStationBeanReader.read(battleStation___Bean, is);
				update.setBattleStation(battleStation___Bean);
			}
			update.setUpdateType(is.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleStationUpdate(update);
		}
	}

	public class BuildingUpdateReader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			BuildingUpdate update = new BuildingUpdate();
			// fiefId follows the optional building bean, so the bean must be consumed first even
			// though fiefId is the simpler field.
			if (is.readBoolean()) {
				BuildingBean building___Bean = new BuildingBean();
				BuildingBeanReader.read(building___Bean, is);
				update.setBuilding(building___Bean);
			}
			update.setFiefId(is.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingUpdate(update);
		}
	}

	public class ChatMsgEventReader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			// The chat layout mixes plain fields with flag-prefixed strings. A null string is sent
			// as a false flag with no UTF payload, and for example a missing msg costs one byte,
			// not the two-byte length of an empty string.
			ChatMsgEvent event = new ChatMsgEvent();
			event.setChannel(is.readInt());
			if (is.readBoolean()) {
				event.setFromPlayer(is.readUTF());
			}
			if (is.readBoolean()) {
				event.setMsg(is.readUTF());
			}
			if (is.readBoolean()) {
				event.setToPlayer(is.readUTF());
			}
			// gm and selfWords are plain booleans with no presence flag, unlike the optional
			// strings around them.
			event.setGm(is.readBoolean());
			event.setSelfWords(is.readBoolean());
			if (is.readBoolean()) {
				event.setFromPlayerTitle(is.readUTF());
			}
			event.setFromPlayerVipLv(is.readInt());
			if (is.readBoolean()) {
				event.setNationFlag(is.readUTF());
			}
			event.setLeader(is.readBoolean());
			event.setFromPlayerType(is.readInt());
			if (is.readBoolean()) {
				event.setSpecialTitle(is.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onChatMsgEvent(event);
		}
	}

	public class CityNationUpdateReader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CityNationUpdate update = new CityNationUpdate();
			// With a false flag the listener receives an update whose cityNation is unset.
			if (is.readBoolean()) {
				CityNationBean cityNation___Bean = new CityNationBean();
				CityNationBeanReader.read(cityNation___Bean, is);
				update.setCityNation(cityNation___Bean);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityNationUpdate(update);
		}
	}

	public class Battle_addBattleTroops_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			AddBattleTroopsResponse response = new AddBattleTroopsResponse();
			ControllerResponse.read(response, is);
			if (is.readBoolean()) {
				// The troop adds use the same array encoding as the hero lists: a presence flag, a
				// non-negative count, then a flag before each element.
				int count = readArrayLength(is);
				List<TroopAddBean> troopAdds = new ArrayList<TroopAddBean>();
				for (int i = 0; i < count; i++) {
					TroopAddBean troopAdd = null;
					if (is.readBoolean()) {
						troopAdd = new TroopAddBean();
						TroopAddBeanReader.read(troopAdd, is);
					}
					troopAdds.add(troopAdd);
				}
				response.setTroopAdds(troopAdds.toArray(new TroopAddBean[troopAdds.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleAddBattleTroopsRes(response);
		}
	}

	public class Battle_attackListNpc_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleAttackListNpcRes(response);
		}
	}

	public class Battle_attackMapPoint_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleAttackMapPointRes(response);
		}
	}

	public class Battle_attackSecMapPoint_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleAttackSecMapPointRes(response);
		}
	}

	public class Battle_cancelBattle_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleCancelBattleRes(response);
		}
	}

	public class Battle_getCityDefendMarches_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			MarchesResponse response = new MarchesResponse();
			ControllerResponse.read(response, is);
			if (is.readBoolean()) {
				// Null marches are kept at their positions rather than skipped, so indices match
				// the sender's array.
				int count = readArrayLength(is);
				List<MarchHeroesBean> marches = new ArrayList<MarchHeroesBean>();
				for (int i = 0; i < count; i++) {
					MarchHeroesBean march = null;
					if (is.readBoolean()) {
						march = new MarchHeroesBean();
						MarchHeroesBeanReader.read(march, is);
					}
					marches.add(march);
				}
				response.setMarches(marches.toArray(new MarchHeroesBean[marches.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleGetCityDefendMarchesRes(response);
		}
	}

	public class Battle_getFiefBattles_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			BattleStationsResponse response = new BattleStationsResponse();
			ControllerResponse.read(response, is);
			if (is.readBoolean()) {
				// Fief battles and map point battles share this identical layout and differ only
				// in the callback they invoke.
				int count = readArrayLength(is);
				List<BattleStationBean> battleStations = new ArrayList<BattleStationBean>();
				for (int i = 0; i < count; i++) {
					BattleStationBean battleStation = null;
					if (is.readBoolean()) {
						battleStation = new BattleStationBean();
						BattleStationBeanReader.read(battleStation, is);
					}
					battleStations.add(battleStation);
				}
				response.setBattleStations(battleStations.toArray(new BattleStationBean[battleStations.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleGetFiefBattlesRes(response);
		}
	}

	public class Battle_getMapPointBattles_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			BattleStationsResponse response = new BattleStationsResponse();
			ControllerResponse.read(response, is);
			if (is.readBoolean()) {
				int count = readArrayLength(is);
				List<BattleStationBean> battleStations = new ArrayList<BattleStationBean>();
				for (int i = 0; i < count; i++) {
					BattleStationBean battleStation = null;
					if (is.readBoolean()) {
						battleStation = new BattleStationBean();
						BattleStationBeanReader.read(battleStation, is);
					}
					battleStations.add(battleStation);
				}
				response.setBattleStations(battleStations.toArray(new BattleStationBean[battleStations.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleGetMapPointBattlesRes(response);
		}
	}

	public class Battle_getMarchTime_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			NeedTimeResponse response = new NeedTimeResponse();
			ControllerResponse.read(response, is);
			// The seconds value is a bare int that follows the header with no presence flag.
			response.setSeconds(is.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleGetMarchTimeRes(response);
		}
	}

	public class Battle_getReportContent_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			BattleReportResponse response = new BattleReportResponse();
			ControllerResponse.read(response, is);
			// result and showPlayback are always present and precede the optional contents array.
			response.setResult(is.readInt());
			response.setShowPlayback(is.readBoolean());
			if (is.readBoolean()) {
				int count = readArrayLength(is);
				List<String> contents = new ArrayList<String>();
				for (int i = 0; i < count; i++) {
					// A false per-element flag keeps that content entry null rather than an empty
					// string.
					String content = null;
					if (is.readBoolean()) {
						content = is.readUTF();
					}
					contents.add(content);
				}
				response.setContents(contents.toArray(new String[contents.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleGetReportContentRes(response);
		}
	}

	public class Battle_joinBattle_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleJoinBattleRes(response);
		}
	}

	public class Battle_preview_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			IntValueResponse response = new IntValueResponse();
			ControllerResponse.read(response, is);
			// The int value is always present after the header.
			response.setIntValue(is.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattlePreviewRes(response);
		}
	}

	public class Battle_refreshBattle_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			OneBattleStationResponse response = new OneBattleStationResponse();
			ControllerResponse.read(response, is);
			// This is a single optional bean, not an array, so no count is read.
			if (is.readBoolean()) {
				BattleStationBean battleStation = new BattleStationBean();
				BattleStationBeanReader.read(battleStation, is);
				response.setBattleStation(battleStation);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleRefreshBattleRes(response);
		}
	}

	public class Battle_viewFiefDefends_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			// The defend lists for fiefs, list NPCs and map points all decode a
			// SimpleHerosResponse the same way. A change to the hero array encoding must be
			// applied to each of these readers.
			SimpleHerosResponse response = new SimpleHerosResponse();
			ControllerResponse.read(response, is);
			if (is.readBoolean()) {
				int count = readArrayLength(is);
				List<SimpleHeroBean> heros = new ArrayList<SimpleHeroBean>();
				for (int i = 0; i < count; i++) {
					SimpleHeroBean hero = null;
					if (is.readBoolean()) {
						hero = new SimpleHeroBean();
						SimpleHeroBeanReader.read(hero, is);
					}
					heros.add(hero);
				}
				response.setHeros(heros.toArray(new SimpleHeroBean[heros.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleViewFiefDefendsRes(response);
		}
	}

	public class Battle_viewListNpcDefends_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			SimpleHerosResponse response = new SimpleHerosResponse();
			ControllerResponse.read(response, is);
			if (is.readBoolean()) {
				int count = readArrayLength(is);
				List<SimpleHeroBean> heros = new ArrayList<SimpleHeroBean>();
				for (int i = 0; i < count; i++) {
					SimpleHeroBean hero = null;
					if (is.readBoolean()) {
						hero = new SimpleHeroBean();
						SimpleHeroBeanReader.read(hero, is);
					}
					heros.add(hero);
				}
				response.setHeros(heros.toArray(new SimpleHeroBean[heros.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleViewListNpcDefendsRes(response);
		}
	}

	public class Battle_viewMapPointDefends_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			SimpleHerosResponse response = new SimpleHerosResponse();
			ControllerResponse.read(response, is);
			if (is.readBoolean()) {
				int count = readArrayLength(is);
				List<SimpleHeroBean> heros = new ArrayList<SimpleHeroBean>();
				for (int i = 0; i < count; i++) {
					SimpleHeroBean hero = null;
					if (is.readBoolean()) {
						hero = new SimpleHeroBean();
						SimpleHeroBeanReader.read(hero, is);
					}
					heros.add(hero);
				}
				response.setHeros(heros.toArray(new SimpleHeroBean[heros.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleViewMapPointDefendsRes(response);
		}
	}

	public class Building_addBuildingLimit_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingAddBuildingLimitRes(response);
		}
	}

	public class Building_cancleBuilding_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingCancleBuildingRes(response);
		}
	}

	public class Building_destroyBuilding_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingDestroyBuildingRes(response);
		}
	}

	public class Building_destructBuilding_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingDestructBuildingRes(response);
		}
	}

	public class Building_newBuilding_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingNewBuildingRes(response);
		}
	}

	public class Building_speedUpBuilding_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingSpeedUpBuildingRes(response);
		}
	}

	public class Building_upgradeBuilding_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingUpgradeBuildingRes(response);
		}
	}

	public class Chat_sendMsg_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onChatSendMsgRes(response);
		}
	}

	public class Chat_sendPrivateMsg_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onChatSendPrivateMsgRes(response);
		}
	}

	public class City_constructRoadsByGold_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityConstructRoadsByGoldRes(response);
		}
	}

	public class City_constructRoads_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityConstructRoadsRes(response);
		}
	}

	public class City_constructWallsByGold_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityConstructWallsByGoldRes(response);
		}
	}

	public class City_constructWalls_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityConstructWallsRes(response);
		}
	}

	public class City_dukeLevy_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			LevyResponse response = new LevyResponse();
			ControllerResponse.read(response, is);
			// The five levy fields are fixed and unflagged. The copper, food and playerAdd amounts
			// are 8-byte longs, while count is a 4-byte int, so the order and widths must match
			// exactly. Reading count as a long would misalign the food field.
			response.setCopper(is.readLong());
			response.setCount(is.readInt());
			response.setFood(is.readLong());
			response.setPlayerAddCopper(is.readLong());
			response.setPlayerAddFood(is.readLong());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityDukeLevyRes(response);
		}
	}

	public class City_expelFief_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityExpelFiefRes(response);
		}
	}

/**
 * Each nested reader decodes one message from a DataInputStream and passes the finished object to
 * the handler returned by _access$0. Fields must be read in exactly the order and width the sender
 * writes them, since the stream carries no field names or tags. One misplaced read shifts every
 * later value. The classes are non-static inner classes, so each instance needs an enclosing
 * ClientActionFactroy. If the stream ends early, DataInputStream throws EOFException, and the
 * handler is not called for that message.
 */
	
	//<editor-fold defaultstate="collapsed" desc="Reader">
	public class FiefDataUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			FiefDataUpdate event=new FiefDataUpdate();
			// A leading boolean marks whether the bean is present. When it is false, no bean bytes
			// follow and fiefData stays unset on the event. The update type is still read
			// afterwards.
			if(input.readBoolean()){
				FiefDataBean fiefData=new FiefDataBean();
				FiefDataBeanReader.read(fiefData,input);;
				event.setFiefData(fiefData);
			}
			// The update type comes after the optional bean on the wire, so it must be read only
			// after the bean's bytes are consumed.
			event.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefDataUpdate(event);
		}
	}
		
	public class FiefBuffUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			FiefBuffUpdate event=new FiefBuffUpdate();
			if(input.readBoolean()){
				BufferBean buff=new BufferBean();
				BufferBeanReader.read(buff,input);;
				event.setBuff(buff);
			}
			// Unlike the fief data message, the fief id and update type follow the optional buff.
			// Reading them first would misread the buff's flag.
			event.setFiefId(input.readInt());
			event.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefBuffUpdate(event);
		}
	}
		
	public class FiefResourceUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			FiefResourceUpdate event=new FiefResourceUpdate();
			// This message puts the fief id before the optional resource bean, which is the
			// reverse of the buff update order.
			event.setFiefId(input.readInt());
			if(input.readBoolean()){
				BakFiefResourceBean fiefResource=new BakFiefResourceBean();
				BakFiefResourceBeanReader.read(fiefResource,input);;
				event.setFiefResource(fiefResource);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefResourceUpdate(event);
		}
	}
		
	public class CureFundUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CureFundUpdate event=new CureFundUpdate();
			// Two big-endian 4-byte ints, cure fund first and max fund second.
			event.setCureFund(input.readInt());
			event.setMaxFund(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCureFundUpdate(event);
		}
	}
		
	public class FiefInfoUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			FiefInfoUpdate event=new FiefInfoUpdate();
			if(input.readBoolean()){
				FiefInfoBean fief=new FiefInfoBean();
				FiefInfoBeanReader.read(fief,input);;
				event.setFief(fief);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefInfoUpdate(event);
		}
	}
		
	public class EquipUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			EquipUpdate event=new EquipUpdate();
			if(input.readBoolean()){
				PlayerEquipBean playerEquip=new PlayerEquipBean();
				PlayerEquipBeanReader.read(playerEquip,input);;
				event.setPlayerEquip(playerEquip);
			}
			event.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipUpdate(event);
		}
	}
		
	public class ConfigUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ConfigUpdate event=new ConfigUpdate();
			if(input.readBoolean()){
				ConfigBean config=new ConfigBean();
				ConfigBeanReader.read(config,input);;
				event.setConfig(config);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigUpdate(event);
		}
	}
		
	public class ConnectLostEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ConnectLostEvent event=new ConnectLostEvent();
			// A single int code is the whole body, and it is read after no presence flag.
			event.setCode(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConnectLostEvent(event);
		}
	}
		
	public class DisconnectEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DisconnectEvent event=new DisconnectEvent();
			event.setReason(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onDisconnectEvent(event);
		}
	}
		
	public class Equip_upgradeTenTimes_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			EquipUpgradeInfoResponse res=new EquipUpgradeInfoResponse();
			// The shared ControllerResponse header is always read before the fields specific to
			// this response, so every controller reply starts with the same prefix.
			ControllerResponse.read(res,input);
 			// The array has two levels of optionality. An outer flag can leave the whole array
 			// null. Otherwise an int length follows, then one presence flag per slot, so a slot
 			// can stay null. For example, a flag of true, a length of 2 and element flags of false
 			// then true give {null, "..."}. A negative length makes the allocation throw
 			// NegativeArraySizeException.
 			if(input.readBoolean()){
				String[]equipUpgradeRecords=new String[input.readInt()];
				for(int i=0;i<equipUpgradeRecords.length;i++){
					if(input.readBoolean()){
						// readUTF expects a 2-byte length prefix followed by modified UTF-8 bytes.
						equipUpgradeRecords[i]=input.readUTF();;
					}
				}
				res.setEquipUpgradeRecords(equipUpgradeRecords);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipUpgradeTenTimesRes(res);
		}
	}
		
	public class Equip_depart_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			OpenChestResponse res=new OpenChestResponse();
			ControllerResponse.read(res,input);
 			// The six resource amounts are 4-byte ints in this fixed order: copper, food, gold,
 			// honor, prestige, silver. The sender must use the same order.
 			res.setCopper(input.readInt());
 			res.setFood(input.readInt());
 			res.setGold(input.readInt());
 			res.setHonor(input.readInt());
 			res.setPrestige(input.readInt());
 			res.setSilver(input.readInt());
 			if(input.readBoolean()){
				HeroBean hero=new HeroBean();
				HeroBeanReader.read(hero,input);;
				res.setHero(hero);
			}
 			if(input.readBoolean()){
				// Slots whose flag is false stay null in the equips array. Handlers iterating it
				// must allow for null entries.
				KeyValueBean[]equips=new KeyValueBean[input.readInt()];
				for(int i=0;i<equips.length;i++){
					if(input.readBoolean()){
						equips[i]=new KeyValueBean();
						KeyValueBeanReader.read(equips[i],input);;
					}
				}
				res.setEquips(equips);;
			}
 			if(input.readBoolean()){
				// This follows the same flag, length and per-slot flag layout as equips. Items
				// always come after equips.
				PlayerItem[]items=new PlayerItem[input.readInt()];
				for(int i=0;i<items.length;i++){
					if(input.readBoolean()){
						items[i]=new PlayerItem();
						PlayerItemReader.read(items[i],input);;
					}
				}
				res.setItems(items);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipDepartRes(res);
		}
	}
		
	public class Equip_change_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			EquipChangeResponse res=new EquipChangeResponse();
			ControllerResponse.read(res,input);
 			// The body after the header is one boolean success flag.
 			res.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipChangeRes(res);
		}
	}
		
	public class Equip_departSameEquip_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			// The wire layout is identical to the depart reader and also decodes into
			// OpenChestResponse. Only the handler method differs, so a layout change must be
			// mirrored in all three depart readers.
			OpenChestResponse res=new OpenChestResponse();
			ControllerResponse.read(res,input);
 			res.setCopper(input.readInt());
 			res.setFood(input.readInt());
 			res.setGold(input.readInt());
 			res.setHonor(input.readInt());
 			res.setPrestige(input.readInt());
 			res.setSilver(input.readInt());
 			if(input.readBoolean()){
				HeroBean hero=new HeroBean();
				HeroBeanReader.read(hero,input);;
				res.setHero(hero);
			}
 			if(input.readBoolean()){
				KeyValueBean[]equips=new KeyValueBean[input.readInt()];
				for(int i=0;i<equips.length;i++){
					if(input.readBoolean()){
						equips[i]=new KeyValueBean();
						KeyValueBeanReader.read(equips[i],input);;
					}
				}
				res.setEquips(equips);;
			}
 			if(input.readBoolean()){
				PlayerItem[]items=new PlayerItem[input.readInt()];
				for(int i=0;i<items.length;i++){
					if(input.readBoolean()){
						items[i]=new PlayerItem();
						PlayerItemReader.read(items[i],input);;
					}
				}
				res.setItems(items);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipDepartSameEquipRes(res);
		}
	}
		
	public class Equip_departAll_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			// This is the same layout as the depart and departSameEquip readers. Keep the three in
			// step.
			OpenChestResponse res=new OpenChestResponse();
			ControllerResponse.read(res,input);
 			res.setCopper(input.readInt());
 			res.setFood(input.readInt());
 			res.setGold(input.readInt());
 			res.setHonor(input.readInt());
 			res.setPrestige(input.readInt());
 			res.setSilver(input.readInt());
 			if(input.readBoolean()){
				HeroBean hero=new HeroBean();
				HeroBeanReader.read(hero,input);;
				res.setHero(hero);
			}
 			if(input.readBoolean()){
				KeyValueBean[]equips=new KeyValueBean[input.readInt()];
				for(int i=0;i<equips.length;i++){
					if(input.readBoolean()){
						equips[i]=new KeyValueBean();
						KeyValueBeanReader.read(equips[i],input);;
					}
				}
				res.setEquips(equips);;
			}
 			if(input.readBoolean()){
				PlayerItem[]items=new PlayerItem[input.readInt()];
				for(int i=0;i<items.length;i++){
					if(input.readBoolean()){
						items[i]=new PlayerItem();
						PlayerItemReader.read(items[i],input);;
					}
				}
				res.setItems(items);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipDepartAllRes(res);
		}
	}
		
	public class Equip_onHero_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			// The body is only the common ControllerResponse header, and no extra fields follow.
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipOnHeroRes(res);
		}
	}
		
	public class Equip_downHero_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipDownHeroRes(res);
		}
	}
		
	public class Equip_upgrade_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipUpgradeRes(res);
		}
	}
		
	public class Exer_viewNpc_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ViewExerResponse res=new ViewExerResponse();
			ControllerResponse.read(res,input);
 			if(input.readBoolean()){
				// Heroes are read fully, including their null slots, before the reports array
				// starts.
				SimpleHeroBean[]heroes=new SimpleHeroBean[input.readInt()];
				for(int i=0;i<heroes.length;i++){
					if(input.readBoolean()){
						heroes[i]=new SimpleHeroBean();
						SimpleHeroBeanReader.read(heroes[i],input);;
					}
				}
				res.setHeroes(heroes);;
			}
 			if(input.readBoolean()){
				PlayerReportBean[]reports=new PlayerReportBean[input.readInt()];
				for(int i=0;i<reports.length;i++){
					if(input.readBoolean()){
						reports[i]=new PlayerReportBean();
						PlayerReportBeanReader.read(reports[i],input);;
					}
				}
				res.setReports(reports);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onExerViewNpcRes(res);
		}
	}
		
	public class Exer_attack_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			BattleReportResponse res=new BattleReportResponse();
			ControllerResponse.read(res,input);
 			// The result int precedes the playback flag. The optional contents array comes last.
 			res.setResult(input.readInt());
 			res.setShowPlayback(input.readBoolean());
 			if(input.readBoolean()){
				String[]contents=new String[input.readInt()];
				for(int i=0;i<contents.length;i++){
					if(input.readBoolean()){
						contents[i]=input.readUTF();;
					}
				}
				res.setContents(contents);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onExerAttackRes(res);
		}
	}
		
	public class Fief_enterFief_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefEnterFiefRes(res);
		}
	}
		
	public class Fief_createFief_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefCreateFiefRes(res);
		}
	}
		
	public class Fief_deleteFief_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefDeleteFiefRes(res);
		}
	}
		
	public class Fief_advMoveFief_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefAdvMoveFiefRes(res);
		}
	}
		
	public class Fief_getAdvMoveCitys_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			MoveCitysResponse res=new MoveCitysResponse();
			ControllerResponse.read(res,input);
 			if(input.readBoolean()){
				// Null slots are kept at their index rather than compacted, so the array length
				// matches the count sent.
				SimpleCityBean[]citys=new SimpleCityBean[input.readInt()];
				for(int i=0;i<citys.length;i++){
					if(input.readBoolean()){
						citys[i]=new SimpleCityBean();
						SimpleCityBeanReader.read(citys[i],input);;
					}
				}
				res.setCitys(citys);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefGetAdvMoveCitysRes(res);
		}
	}
		
	public class Fief_changeFiefName_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefChangeFiefNameRes(res);
		}
	}
		
	public class City_nationLevy_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			LevyResponse res=new LevyResponse();
			ControllerResponse.read(res,input);
 			// Copper, food and the two player additions are 8-byte longs, while count is a 4-byte
 			// int placed between copper and food. Reading count as a long, or the amounts as ints,
 			// would misalign the rest of the message.
 			res.setCopper(input.readLong());
 			res.setCount(input.readInt());
 			res.setFood(input.readLong());
 			res.setPlayerAddCopper(input.readLong());
 			res.setPlayerAddFood(input.readLong());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityNationLevyRes(res);
		}
	}
		
	public class City_getCitysPages_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CitysPageResponse res=new CitysPageResponse();
			ControllerResponse.read(res,input);
 			// Both page numbers are read before the optional city array, whether or not the array
 			// is present.
 			res.setCurrPage(input.readInt());
 			res.setMaxPage(input.readInt());
 			if(input.readBoolean()){
				MapCityBean[]beans=new MapCityBean[input.readInt()];
				for(int i=0;i<beans.length;i++){
					if(input.readBoolean()){
						beans[i]=new MapCityBean();
						MapCityBeanReader.read(beans[i],input);;
					}
				}
				res.setBeans(beans);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityGetCitysPagesRes(res);
		}
	}
		
	public class City_getFiefsPages_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			FiefsPageResponse res=new FiefsPageResponse();
			ControllerResponse.read(res,input);
 			// This has the same page header layout as the city pages reader, followed by optional
 			// fief beans.
 			res.setCurrPage(input.readInt());
 			res.setMaxPage(input.readInt());
 			if(input.readBoolean()){
				FiefInfoBean[]fiefs=new FiefInfoBean[input.readInt()];
				for(int i=0;i<fiefs.length;i++){
					if(input.readBoolean()){
						fiefs[i]=new FiefInfoBean();
						FiefInfoBeanReader.read(fiefs[i],input);;
					}
				}
				res.setFiefs(fiefs);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityGetFiefsPagesRes(res);
		}
	}
		
	public class Config_operateSound_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			// The config readers carry only the common header, and each routes to its own handler
			// method.
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigOperateSoundRes(res);
		}
	}
		
	public class Config_backgroundMusic_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigBackgroundMusicRes(res);
		}
	}
		
	public class Config_volume_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigVolumeRes(res);
		}
	}
		
	public class Config_battleEffect_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigBattleEffectRes(res);
		}
	}
//</editor-fold>	

	/**
	 * Reads a fief info response: the common response header, then an optional array of nullable
	 * FiefInfoBean entries. This is a non-static inner class because it reaches the enclosing
	 * instance through ClientActionFactroy.this, so it can only be created from an existing
	 * factory.
	 */
	public class Fief_getFiefInfos_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			FiefInfoResponse res = new com.common.controller.fief.FiefInfoResponse();
			// The shared ControllerResponse fields always come first in the stream. Every reader
			// calls this before its own fields, and the order must match the writer byte for byte.
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				// The outer boolean is a presence flag. When it is false, no length follows and
				// setBeans is never called, so the response keeps whatever default it has instead
				// of an empty array. A consumer must treat "absent" and "zero elements" as
				// different cases.
				int length = readLength(input);
				java.util.List<com.common.valueObject.FiefInfoBean> list = new java.util.ArrayList<com.common.valueObject.FiefInfoBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.FiefInfoBean bean = null;
					// Each element has its own presence flag. A false flag adds a null to the list
					// rather than skipping the element, so the array keeps the same length and
					// positions as the sender's array. For example, flags true, false, true give
					// an array of three with a null in the middle.
					if (input.readBoolean()) {
						bean = new com.common.valueObject.FiefInfoBean();
						com.ixlaRo.bean.reader.FiefInfoBeanReader.read(bean, input);
					}
					// A null is added on purpose. Dropping it would shift every later element down
					// one index.
					list.add(bean);
				}
				com.common.valueObject.FiefInfoBean[] beans = list.toArray(new com.common.valueObject.FiefInfoBean[list.size()]);
				res.setBeans(beans);
			}
			// The callback runs only after the whole message has been read. If any read throws
			// partway through, the exception propagates and no handler is called, so a half-filled
			// response is never delivered.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefGetFiefInfosRes(res);
		}
	}

	public class Fief_moveFief_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			// A move response carries only the common header. No extra bytes are read, so any
			// trailing data the server might add would be left in the stream for whatever reads
			// next.
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefMoveFiefRes(res);
		}
	}

	public class FriendRelationUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			FriendRelationUpdate event = new com.common.events.FriendRelationUpdate();
			// The optional relation bean is read before the two ints. The relation type precedes
			// the update type, and swapping them would silently exchange their values, since both
			// are ints.
			if (input.readBoolean()) {
				FriendRelationBean bean = new com.common.valueObject.FriendRelationBean();
				com.ixlaRo.bean.reader.FriendRelationBeanReader.read(bean, input);
				event.setBean(bean);
			}
			event.setRelationType(input.readInt());
			event.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendRelationUpdate(event);
		}
	}

	public class Friend_addOrUpdatePlayerRelation_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			// The add, delete and list relation readers share one layout: the header, then an
			// optional array of nullable FriendRelationBean entries. They differ only in the
			// callback.
			FriendRelationResponse res = new com.common.controller.friend.FriendRelationResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.FriendRelationBean> list = new java.util.ArrayList<com.common.valueObject.FriendRelationBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.FriendRelationBean bean = null;
					if (input.readBoolean()) {
						bean = new com.common.valueObject.FriendRelationBean();
						com.ixlaRo.bean.reader.FriendRelationBeanReader.read(bean, input);
					}
					list.add(bean);
				}
				com.common.valueObject.FriendRelationBean[] beans = list.toArray(new com.common.valueObject.FriendRelationBean[list.size()]);
				res.setBeans(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendAddOrUpdatePlayerRelationRes(res);
		}
	}

	public class Friend_deletePlayerRelation_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			FriendRelationResponse res = new com.common.controller.friend.FriendRelationResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.FriendRelationBean> list = new java.util.ArrayList<com.common.valueObject.FriendRelationBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.FriendRelationBean bean = null;
					if (input.readBoolean()) {
						bean = new com.common.valueObject.FriendRelationBean();
						com.ixlaRo.bean.reader.FriendRelationBeanReader.read(bean, input);
					}
					list.add(bean);
				}
				com.common.valueObject.FriendRelationBean[] beans = list.toArray(new com.common.valueObject.FriendRelationBean[list.size()]);
				res.setBeans(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendDeletePlayerRelationRes(res);
		}
	}

	public class Friend_getRelationList_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			FriendRelationResponse res = new com.common.controller.friend.FriendRelationResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.FriendRelationBean> list = new java.util.ArrayList<com.common.valueObject.FriendRelationBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.FriendRelationBean bean = null;
					if (input.readBoolean()) {
						bean = new com.common.valueObject.FriendRelationBean();
						com.ixlaRo.bean.reader.FriendRelationBeanReader.read(bean, input);
					}
					list.add(bean);
				}
				com.common.valueObject.FriendRelationBean[] beans = list.toArray(new com.common.valueObject.FriendRelationBean[list.size()]);
				res.setBeans(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendGetRelationListRes(res);
		}
	}

	public class HeroBuffUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HeroBuffUpdate event = new com.common.events.HeroBuffUpdate();
			// The optional buff comes first, followed by three ints: fief id, hero id and update
			// type, in that order. If the flag is false, no buff bytes are consumed and the buff
			// stays unset.
			if (input.readBoolean()) {
				BufferBean buff = new com.common.valueObject.BufferBean();
				com.ixlaRo.bean.reader.BufferBeanReader.read(buff, input);
				event.setBuff(buff);
			}
			event.setFiefId(input.readInt());
			event.setHeroId(input.readInt());
			event.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroBuffUpdate(event);
		}
	}

	public class HeroUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HeroUpdate event = new com.common.events.HeroUpdate();
			// Unlike HeroBuffUpdate, the fief id is read here before the bean's presence flag. The
			// field order differs per message and is not interchangeable; reordering these reads
			// would misalign every later field.
			event.setFiefId(input.readInt());
			if (input.readBoolean()) {
				HeroBean herBean = new com.common.valueObject.HeroBean();
				com.ixlaRo.bean.reader.HeroBeanReader.read(herBean, input);
				event.setHerBean(herBean);
			}
			event.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroUpdate(event);
		}
	}

	public class Hero_addHeroToStorage_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			// This and the following header-only hero readers consume exactly the common response
			// fields and forward them. Adding a field on the server side requires a matching read
			// here, or the stream will be misaligned.
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddHeroToStorageRes(res);
		}
	}

	public class Hero_addLoyalty_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddLoyaltyRes(res);
		}
	}

	public class Hero_addPoints_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddPointsRes(res);
		}
	}

	public class Hero_addStrength_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddStrengthRes(res);
		}
	}

	public class Hero_addTrainPlace_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddTrainPlaceRes(res);
		}
	}

	public class Hero_addTroop_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddTroopRes(res);
		}
	}

	public class Hero_alterName_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAlterNameRes(res);
		}
	}

	public class Hero_callBackMarch_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroCallBackMarchRes(res);
		}
	}

	public class Hero_defendCity_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroDefendCityRes(res);
		}
	}

	public class Hero_defendFief_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroDefendFiefRes(res);
		}
	}

	public class Hero_defendRes_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroDefendResRes(res);
		}
	}

	public class Hero_endTrain_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroEndTrainRes(res);
		}
	}

	public class Hero_getHireHeros_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HireHerosResponse res = new com.common.controller.hero.HireHerosResponse();
			ControllerResponse.read(res, input);
			// The seconds int sits between the header and the hero array. It is read
			// unconditionally, even when the array flag is false.
			res.setSeconds(input.readInt());
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.HeroBean> list = new java.util.ArrayList<com.common.valueObject.HeroBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.HeroBean hero = null;
					if (input.readBoolean()) {
						hero = new com.common.valueObject.HeroBean();
						com.ixlaRo.bean.reader.HeroBeanReader.read(hero, input);
					}
					list.add(hero);
				}
				com.common.valueObject.HeroBean[] heros = list.toArray(new com.common.valueObject.HeroBean[list.size()]);
				res.setHeros(heros);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroGetHireHerosRes(res);
		}
	}

	public class Hero_getPlayerHeros_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			// The player heros list has no seconds field, unlike the hire-heros responses. It goes
			// straight from the header to the optional array.
			HeroListResponse res = new com.common.controller.hero.HeroListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.HeroBean> list = new java.util.ArrayList<com.common.valueObject.HeroBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.HeroBean hero = null;
					if (input.readBoolean()) {
						hero = new com.common.valueObject.HeroBean();
						com.ixlaRo.bean.reader.HeroBeanReader.read(hero, input);
					}
					list.add(hero);
				}
				com.common.valueObject.HeroBean[] heros = list.toArray(new com.common.valueObject.HeroBean[list.size()]);
				res.setHeros(heros);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroGetPlayerHerosRes(res);
		}
	}

	/**
	 * heroRebirth and rebirth are separate readers that call separate callbacks. Both read only
	 * the common header.
	 */
	public class Hero_heroRebirth_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHeroRebirthRes(res);
		}
	}

	public class Hero_heroTips_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			// Tips follow the same optional, nullable array pattern, using NamedHeroTipBeanReader
			// for each present element.
			NamedHeroTipsResponse res = new com.common.controller.hero.NamedHeroTipsResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.NamedHeroTipBean> list = new java.util.ArrayList<com.common.valueObject.NamedHeroTipBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.NamedHeroTipBean tip = null;
					if (input.readBoolean()) {
						tip = new com.common.valueObject.NamedHeroTipBean();
						com.ixlaRo.bean.reader.NamedHeroTipBeanReader.read(tip, input);
					}
					list.add(tip);
				}
				com.common.valueObject.NamedHeroTipBean[] tips = list.toArray(new com.common.valueObject.NamedHeroTipBean[list.size()]);
				res.setTips(tips);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHeroTipsRes(res);
		}
	}

	public class Hero_heroWine_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHeroWineRes(res);
		}
	}

	public class Hero_hireHero_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HireHerosResponse res = new com.common.controller.hero.HireHerosResponse();
			ControllerResponse.read(res, input);
			// Same layout as the other hire-heros readers: the header, the seconds int, then an
			// optional array of nullable HeroBean entries. Only the handler invoked differs.
			res.setSeconds(input.readInt());
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.HeroBean> list = new java.util.ArrayList<com.common.valueObject.HeroBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.HeroBean hero = null;
					if (input.readBoolean()) {
						hero = new com.common.valueObject.HeroBean();
						com.ixlaRo.bean.reader.HeroBeanReader.read(hero, input);
					}
					list.add(hero);
				}
				com.common.valueObject.HeroBean[] heros = list.toArray(new com.common.valueObject.HeroBean[list.size()]);
				res.setHeros(heros);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHireHeroRes(res);
		}
	}

	public class Hero_kick_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroKickRes(res);
		}
	}

	public class Hero_namedHeroInfos_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			NamedHerosResponse res = new com.common.controller.hero.NamedHerosResponse();
			ControllerResponse.read(res, input);
			// The current page and the max page are two plain ints, read before the optional info
			// array and in that order. Nothing here checks that the current page does not exceed
			// the max page.
			res.setCurrPage(input.readInt());
			res.setMaxPage(input.readInt());
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.NamedHeroInfoBean> list = new java.util.ArrayList<com.common.valueObject.NamedHeroInfoBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.NamedHeroInfoBean info = null;
					if (input.readBoolean()) {
						info = new com.common.valueObject.NamedHeroInfoBean();
						com.ixlaRo.bean.reader.NamedHeroInfoBeanReader.read(info, input);
					}
					list.add(info);
				}
				com.common.valueObject.NamedHeroInfoBean[] namedHeroInfos = list.toArray(new com.common.valueObject.NamedHeroInfoBean[list.size()]);
				res.setNamedHeroInfos(namedHeroInfos);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroNamedHeroInfosRes(res);
		}
	}

	public class Hero_persuadeHero_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			PersuadeResponse res = new com.common.controller.hero.PersuadeResponse();
			ControllerResponse.read(res, input);
			// Two booleans follow the header: flee first, then result. Both are always present,
			// with no presence flag of their own.
			res.setFlee(input.readBoolean());
			res.setResult(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroPersuadeHeroRes(res);
		}
	}

	public class Hero_positionAlter_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroPositionAlterRes(res);
		}
	}

	public class Hero_rebirth_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRebirthRes(res);
		}
	}

	public class Hero_refreshHireHeros_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HireHerosResponse res = new com.common.controller.hero.HireHerosResponse();
			ControllerResponse.read(res, input);
			// Identical wire layout to getHireHeros and hireHero. A change to one of the three
			// should be matched in the others if the server writes the same response type.
			res.setSeconds(input.readInt());
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.HeroBean> list = new java.util.ArrayList<com.common.valueObject.HeroBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.HeroBean hero = null;
					if (input.readBoolean()) {
						hero = new com.common.valueObject.HeroBean();
						com.ixlaRo.bean.reader.HeroBeanReader.read(hero, input);
					}
					list.add(hero);
				}
				com.common.valueObject.HeroBean[] heros = list.toArray(new com.common.valueObject.HeroBean[list.size()]);
				res.setHeros(heros);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRefreshHireHerosRes(res);
		}
	}

	public class Hero_release_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroReleaseRes(res);
		}
	}

	public class Hero_relieveTroop_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRelieveTroopRes(res);
		}
	}

	public class Hero_rescue_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			RescueResponse res = new com.common.controller.hero.RescueResponse();
			ControllerResponse.read(res, input);
			// A single result boolean follows the header. There is no optional payload.
			res.setResult(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRescueRes(res);
		}
	}

	public class Hero_resetPoints_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroResetPointsRes(res);
		}
	}

	public class Hero_selectAddExpType_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSelectAddExpTypeRes(res);
		}
	}

	public class Hero_send_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSendRes(res);
		}
	}

	public class Hero_setTroop_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSetTroopRes(res);
		}
	}

	public class Hero_speedUpMarch_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSpeedUpMarchRes(res);
		}
	}

	public class Hero_takeHeroFromStorage_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroTakeHeroFromStorageRes(res);
		}
	}

	public class Hero_train_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroTrainRes(res);
		}
	}


/**
 * Each nested reader decodes one server reply from a DataInputStream and passes the filled object
 * to the handler returned by _access$0. Reads must keep the exact field order the sender writes,
 * because the stream has no field tags and one misplaced read shifts every later value.
 */
	
	public class Item_buyItem_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onItemBuyItemRes(commonResponse);
		}
	}
	public class Item_dropItem_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onItemDropItemRes(commonResponse);
		}
	}
	public class Item_getItems_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			ItemsResponse itemsResponse = new ItemsResponse();
			ControllerResponse.read(itemsResponse,packet);
			// A leading boolean says whether the array is present. When it is false, nothing else
			// follows for the array, and setItems is never called, so the response keeps whatever
			// default it already holds.
			if (packet.readBoolean()) {
				// The int after the presence flag is the element count, and the array is sized
				// straight from it. A count of 0 gives an empty array with no element reads. A
				// negative count throws NegativeArraySizeException before any element is read.
				ItemBean[] items = new ItemBean[packet.readInt()];
				for (int i=0; i<items.length; i++) {
					// Each element carries its own presence flag. A false flag leaves that slot
					// null and consumes no further bytes, so the array handed on can contain
					// nulls. For example, flags true, false, true with a count of 3 give [bean,
					// null, bean].
					if (packet.readBoolean()) {
						items[i] = new ItemBean();
						ItemBeanReader.read(items[i], packet);
					}
				}
				itemsResponse.setItems(items);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onItemGetItemsRes(itemsResponse);
		}
	}
	public class Item_getShopItems_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			ShopItemsResponse shopItemsResponse = new ShopItemsResponse();
			ControllerResponse.read(shopItemsResponse,packet);
			if (packet.readBoolean()) {
				ShopItem[] shopItems = new ShopItem[packet.readInt()];
				for (int i=0; i<shopItems.length; i++) {
					if (packet.readBoolean()) {
						shopItems[i] = new ShopItem();
						ShopItemReader.read(shopItems[i], packet);
					}
				}
				shopItemsResponse.setShopItems(shopItems);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onItemGetShopItemsRes(shopItemsResponse);
		}
	}
	public class Item_openCard_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			OpenChestResponse openChestResponse = new OpenChestResponse();
			ControllerResponse.read(openChestResponse,packet);
			// The six resource amounts are always present as plain ints, with no presence flag.
			// They must stay in this order, copper, food, gold, honor, prestige, silver, to match
			// the sender.
			openChestResponse.setCopper(packet.readInt());
			openChestResponse.setFood(packet.readInt());
			openChestResponse.setGold(packet.readInt());
			openChestResponse.setHonor(packet.readInt());
			openChestResponse.setPrestige(packet.readInt());
			openChestResponse.setSilver(packet.readInt());
			// The hero is optional. A false flag leaves the hero unset and moves straight on to
			// the equips flag.
			if (packet.readBoolean()) {
				HeroBean hero = new HeroBean();
				HeroBeanReader.read(hero, packet);
				openChestResponse.setHero(hero);
			}
			// The equips array comes before the items array. Both use the same pattern of an array
			// flag, then a count, then a flag for each element.
			if (packet.readBoolean()) {
				KeyValueBean[] equips = new KeyValueBean[packet.readInt()];
				for (int i=0; i<equips.length; i++) {
					if (packet.readBoolean()) {
						equips[i] = new KeyValueBean();
						KeyValueBeanReader.read(equips[i], packet);
					}
				}
				openChestResponse.setEquips(equips);
			}
			if (packet.readBoolean()) {
				PlayerItem[] items = new PlayerItem[packet.readInt()];
				for (int i=0; i<items.length; i++) {
					if (packet.readBoolean()) {
						items[i] = new PlayerItem();
						PlayerItemReader.read(items[i], packet);
					}
				}
				openChestResponse.setItems(items);
			}
			// Item_openCard, Item_openChest and Item_useItem read an identical layout into
			// OpenChestResponse and differ only in which handler method receives it. A change to
			// the layout of one must be made in all three, or the others will misread their
			// replies.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onItemOpenCardRes(openChestResponse);
		}
	}
	public class Item_openChest_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			OpenChestResponse openChestResponse = new OpenChestResponse();
			ControllerResponse.read(openChestResponse,packet);
			openChestResponse.setCopper(packet.readInt());
			openChestResponse.setFood(packet.readInt());
			openChestResponse.setGold(packet.readInt());
			openChestResponse.setHonor(packet.readInt());
			openChestResponse.setPrestige(packet.readInt());
			openChestResponse.setSilver(packet.readInt());
			if (packet.readBoolean()) {
				HeroBean hero = new HeroBean();
				HeroBeanReader.read(hero, packet);
				openChestResponse.setHero(hero);
			}
			if (packet.readBoolean()) {
				KeyValueBean[] equips = new KeyValueBean[packet.readInt()];
				for (int i=0; i<equips.length; i++) {
					if (packet.readBoolean()) {
						equips[i] = new KeyValueBean();
						KeyValueBeanReader.read(equips[i], packet);
					}
				}
				openChestResponse.setEquips(equips);
			}
			if (packet.readBoolean()) {
				PlayerItem[] items = new PlayerItem[packet.readInt()];
				for (int i=0; i<items.length; i++) {
					if (packet.readBoolean()) {
						items[i] = new PlayerItem();
						PlayerItemReader.read(items[i], packet);
					}
				}
				openChestResponse.setItems(items);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onItemOpenChestRes(openChestResponse);
		}
	}
	public class Item_useItem_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			OpenChestResponse openChestResponse = new OpenChestResponse();
			ControllerResponse.read(openChestResponse,packet);
			openChestResponse.setCopper(packet.readInt());
			openChestResponse.setFood(packet.readInt());
			openChestResponse.setGold(packet.readInt());
			openChestResponse.setHonor(packet.readInt());
			openChestResponse.setPrestige(packet.readInt());
			openChestResponse.setSilver(packet.readInt());
			if (packet.readBoolean()) {
				HeroBean hero = new HeroBean();
				HeroBeanReader.read(hero, packet);
				openChestResponse.setHero(hero);
			}
			if (packet.readBoolean()) {
				KeyValueBean[] equips = new KeyValueBean[packet.readInt()];
				for (int i=0; i<equips.length; i++) {
					if (packet.readBoolean()) {
						equips[i] = new KeyValueBean();
						KeyValueBeanReader.read(equips[i], packet);
					}
				}
				openChestResponse.setEquips(equips);
			}
			if (packet.readBoolean()) {
				PlayerItem[] items = new PlayerItem[packet.readInt()];
				for (int i=0; i<items.length; i++) {
					if (packet.readBoolean()) {
						items[i] = new PlayerItem();
						PlayerItemReader.read(items[i], packet);
					}
				}
				openChestResponse.setItems(items);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onItemUseItemRes(openChestResponse);
		}
	}
	public class Legion_acceptApply_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionAcceptApplyRes(commonResponse);
		}
	}
	public class Legion_addMemeberLimit_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionResponse legionResponse = new LegionResponse();
			ControllerResponse.read(legionResponse,packet);
			if (packet.readBoolean()) {
				LegionBean legion = new LegionBean();
				LegionBeanReader.read(legion, packet);
				legionResponse.setLegion(legion);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionAddMemeberLimitRes(legionResponse);
		}
	}
	public class Legion_applyBattles_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionBattleResponse legionBattleResponse = new LegionBattleResponse();
			ControllerResponse.read(legionBattleResponse,packet);
			// The copper requirement is read as a long (8 bytes), but the gold requirement is read
			// as an int (4 bytes). Swapping these widths would misalign every field that follows.
			legionBattleResponse.setApplyNeedCopper(packet.readLong());
			legionBattleResponse.setApplyNeedGold(packet.readInt());
			legionBattleResponse.setBattleId(packet.readInt());
			// The end time is an 8-byte long read between the battle id and the optional legion
			// name.
			legionBattleResponse.setEndTime(packet.readLong());
			// Strings are optional. A true flag is followed by a readUTF value, which is a 2-byte
			// length and then modified UTF-8 bytes. A false flag means the setter is skipped and
			// no string bytes follow.
			if (packet.readBoolean()) {
				String legionName = packet.readUTF();
				legionBattleResponse.setLegionName(legionName);
			}
			// This apply value is a real field, not a presence flag. It sits between the two
			// optional strings, so moving it would make the desc flag read the wrong byte.
			legionBattleResponse.setApply(packet.readBoolean());
			if (packet.readBoolean()) {
				String desc = packet.readUTF();
				legionBattleResponse.setDesc(desc);
			}
			// The required items array is read before the battle beans array. The order must match
			// the sender.
			if (packet.readBoolean()) {
				PlayerItem[] applyNeedItems = new PlayerItem[packet.readInt()];
				for (int i=0; i<applyNeedItems.length; i++) {
					if (packet.readBoolean()) {
						applyNeedItems[i] = new PlayerItem();
						PlayerItemReader.read(applyNeedItems[i], packet);
					}
				}
				legionBattleResponse.setApplyNeedItems(applyNeedItems);
			}
			if (packet.readBoolean()) {
				LegionBattleBean[] beans = new LegionBattleBean[packet.readInt()];
				for (int i=0; i<beans.length; i++) {
					if (packet.readBoolean()) {
						beans[i] = new LegionBattleBean();
						LegionBattleBeanReader.read(beans[i], packet);
					}
				}
				legionBattleResponse.setBeans(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionApplyBattlesRes(legionBattleResponse);
		}
	}
	public class Legion_applyList_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionApplysResponse legionApplysResponse = new LegionApplysResponse();
			ControllerResponse.read(legionApplysResponse,packet);
			if (packet.readBoolean()) {
				PlayerInfoBean[] applyers = new PlayerInfoBean[packet.readInt()];
				for (int i=0; i<applyers.length; i++) {
					if (packet.readBoolean()) {
						applyers[i] = new PlayerInfoBean();
						PlayerInfoBeanReader.read(applyers[i], packet);
					}
				}
				legionApplysResponse.setApplyers(applyers);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionApplyListRes(legionApplysResponse);
		}
	}
	public class Legion_apply_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionApplyRes(commonResponse);
		}
	}
	public class Legion_battlesPage_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			// Legion_battlesPage uses the same layout as Legion_applyBattles and only routes the
			// result to a different handler. Keep the two readers in step.
			LegionBattleResponse legionBattleResponse = new LegionBattleResponse();
			ControllerResponse.read(legionBattleResponse,packet);
			legionBattleResponse.setApplyNeedCopper(packet.readLong());
			legionBattleResponse.setApplyNeedGold(packet.readInt());
			legionBattleResponse.setBattleId(packet.readInt());
			legionBattleResponse.setEndTime(packet.readLong());
			if (packet.readBoolean()) {
				String legionName = packet.readUTF();
				legionBattleResponse.setLegionName(legionName);
			}
			legionBattleResponse.setApply(packet.readBoolean());
			if (packet.readBoolean()) {
				String desc = packet.readUTF();
				legionBattleResponse.setDesc(desc);
			}
			if (packet.readBoolean()) {
				PlayerItem[] applyNeedItems = new PlayerItem[packet.readInt()];
				for (int i=0; i<applyNeedItems.length; i++) {
					if (packet.readBoolean()) {
						applyNeedItems[i] = new PlayerItem();
						PlayerItemReader.read(applyNeedItems[i], packet);
					}
				}
				legionBattleResponse.setApplyNeedItems(applyNeedItems);
			}
			if (packet.readBoolean()) {
				LegionBattleBean[] beans = new LegionBattleBean[packet.readInt()];
				for (int i=0; i<beans.length; i++) {
					if (packet.readBoolean()) {
						beans[i] = new LegionBattleBean();
						LegionBattleBeanReader.read(beans[i], packet);
					}
				}
				legionBattleResponse.setBeans(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionBattlesPageRes(legionBattleResponse);
		}
	}
	public class Legion_changeAnnounce_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionResponse legionResponse = new LegionResponse();
			ControllerResponse.read(legionResponse,packet);
			// The legion body is optional. When the flag is false, the handler receives a response
			// with only the common fields read by ControllerResponse.read.
			if (packet.readBoolean()) {
				LegionBean legion = new LegionBean();
				LegionBeanReader.read(legion, packet);
				// Legion_addMemeberLimit, Legion_changeAnnounce and Legion_changeName share this
				// layout: the common header followed by one optional LegionBean.
				legionResponse.setLegion(legion);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionChangeAnnounceRes(legionResponse);
		}
	}
	public class Legion_changeName_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionResponse legionResponse = new LegionResponse();
			ControllerResponse.read(legionResponse,packet);
			if (packet.readBoolean()) {
				LegionBean legion = new LegionBean();
				LegionBeanReader.read(legion, packet);
				legionResponse.setLegion(legion);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionChangeNameRes(legionResponse);
		}
	}
	public class Legion_create_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionCreateRes(commonResponse);
		}
	}
	public class Legion_eventList_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionEventsResponse legionEventsResponse = new LegionEventsResponse();
			ControllerResponse.read(legionEventsResponse,packet);
			// The current page and max page are plain ints read before the optional events array.
			// They are present even when the array is absent.
			legionEventsResponse.setCurrPage(packet.readInt());
			legionEventsResponse.setMaxPage(packet.readInt());
			if (packet.readBoolean()) {
				LegionEventBean[] events = new LegionEventBean[packet.readInt()];
				for (int i=0; i<events.length; i++) {
					if (packet.readBoolean()) {
						events[i] = new LegionEventBean();
						LegionEventBeanReader.read(events[i], packet);
					}
				}
				legionEventsResponse.setEvents(events);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionEventListRes(legionEventsResponse);
		}
	}
	public class Legion_getLegionBattle_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionBattleStationResponse legionBattleStationResponse = new LegionBattleStationResponse();
			ControllerResponse.read(legionBattleStationResponse,packet);
			if (packet.readBoolean()) {
				LegionBattleStationBean battleStation = new LegionBattleStationBean();
				LegionBattleStationBeanReader.read(battleStation, packet);
				legionBattleStationResponse.setBattleStation(battleStation);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionGetLegionBattleRes(legionBattleStationResponse);
		}
	}
	public class Legion_getList_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionListResponse legionListResponse = new LegionListResponse();
			ControllerResponse.read(legionListResponse,packet);
			// As with the event list, the paging ints come first and are always present, followed
			// by the optional legions array.
			legionListResponse.setCurrPage(packet.readInt());
			legionListResponse.setMaxPage(packet.readInt());
			if (packet.readBoolean()) {
				LegionBean[] legions = new LegionBean[packet.readInt()];
				for (int i=0; i<legions.length; i++) {
					if (packet.readBoolean()) {
						legions[i] = new LegionBean();
						LegionBeanReader.read(legions[i], packet);
					}
				}
				legionListResponse.setLegions(legions);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionGetListRes(legionListResponse);
		}
	}
	public class Legion_histroryReport_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionBattleReportsResponse legionBattleReportsResponse = new LegionBattleReportsResponse();
			ControllerResponse.read(legionBattleReportsResponse,packet);
			// With a false flag, setReports is not called and the reports stay at the response's
			// default.
			if (packet.readBoolean()) {
				LegionBattleReport[] reports = new LegionBattleReport[packet.readInt()];
				for (int i=0; i<reports.length; i++) {
					if (packet.readBoolean()) {
						reports[i] = new LegionBattleReport();
						LegionBattleReportReader.read(reports[i], packet);
					}
				}
				legionBattleReportsResponse.setReports(reports);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionHistroryReportRes(legionBattleReportsResponse);
		}
	}
	public class Legion_joinLegionBattle_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionJoinLegionBattleRes(commonResponse);
		}
	}
	public class Legion_kick_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionMembersResponse legionMembersResponse = new LegionMembersResponse();
			ControllerResponse.read(legionMembersResponse,packet);
			// The kick reply starts with an optional single PlayerInfoBean, then the paging ints,
			// then the title array, then the members array. The single bean's flag comes before
			// the paging ints, so it must be read first.
			if (packet.readBoolean()) {
				PlayerInfoBean bean = new PlayerInfoBean();
				PlayerInfoBeanReader.read(bean, packet);
				legionMembersResponse.setBean(bean);
			}
			legionMembersResponse.setCurrPage(packet.readInt());
			legionMembersResponse.setMaxPage(packet.readInt());
			// Title beans are read before members. Both arrays are optional, and either one can
			// contain null slots.
			if (packet.readBoolean()) {
				MemberTitleBean[] legionTitleBeans = new MemberTitleBean[packet.readInt()];
				for (int i=0; i<legionTitleBeans.length; i++) {
					if (packet.readBoolean()) {
						legionTitleBeans[i] = new MemberTitleBean();
						MemberTitleBeanReader.read(legionTitleBeans[i], packet);
					}
				}
				legionMembersResponse.setLegionTitleBeans(legionTitleBeans);
			}
			if (packet.readBoolean()) {
				PlayerInfoBean[] members = new PlayerInfoBean[packet.readInt()];
				for (int i=0; i<members.length; i++) {
					if (packet.readBoolean()) {
						members[i] = new PlayerInfoBean();
						PlayerInfoBeanReader.read(members[i], packet);
					}
				}
				legionMembersResponse.setMembers(members);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionKickRes(legionMembersResponse);
		}
	}
	public class Hero_upgradeSegment_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroUpgradeSegmentRes(commonResponse);
		}
	}
	public class Hero_useExpBook_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroUseExpBookRes(commonResponse);
		}
	}

	/**
	 * Unlike the readers above, this one does not call ControllerResponse.read. The stream starts
	 * directly with the fief id, so there is no common response header to consume.
	 */
	public class InjureTroopsUpdateReader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			InjureTroopsUpdate res = new InjureTroopsUpdate();
			// The fief id is always present and is read before the optional troops array.
			res.setFiefId(packet.readInt());
			if (packet.readBoolean()) {
				// As in the other readers, the count sizes the array. A count of 0 gives an empty
				// array, and individual slots stay null when their flag is false.
				PlayerTroop[] playerTroops = new PlayerTroop[packet.readInt()];
				for (int i=0; i<playerTroops.length; i++) {
					if (packet.readBoolean()) {
						playerTroops[i] = new PlayerTroop();
						PlayerTroopReader.read(playerTroops[i], packet);
					}
				}
				res.setPlayerTroops(playerTroops);
			}
			// The update goes to the same handler object as the replies, through
			// onInjureTroopsUpdate rather than a method named after a request.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onInjureTroopsUpdate(res);
		}
	}

/**
 * Each nested reader decodes one server message from a DataInputStream and hands the result to the
 * listener that _access$0 returns for the enclosing factory. Fields are read in a fixed order that
 * must match the sender byte for byte. Reordering, adding or dropping a single read shifts every
 * later field, and the readers that follow will misparse the stream.
 */
	
	/**
	 * Decodes a legion member page. Legion_promote_Reader and Legion_transferLeader_Reader read
	 * the same layout, so a wire change here has to be made in all three.
	 */
	public class Legion_members_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LegionMembersResponse res = new LegionMembersResponse();
			
			// The common response header always comes first, before any payload field.
			ControllerResponse.read(res, in);
			// A leading boolean marks whether an optional object follows. When it is false,
			// nothing more is read for that object and the setter is never called, so the field
			// keeps whatever the new response starts with.
			if(in.readBoolean()) {
			PlayerInfoBean bean = new PlayerInfoBean();
			PlayerInfoBeanReader.read(bean, in);
			res.setBean(bean);
			}
			// The page numbers are plain ints with no presence flag, so they are always on the
			// wire, even when the bean above was absent.
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			// An array is sent as a presence flag, then an int length, then one flag per element.
			// An absent array leaves the setter uncalled. A length of 0 gives an empty array,
			// which is distinct from an absent one.
			if(in.readBoolean()) {
			// The length is taken as sent. A negative value makes the array allocation throw
			// NegativeArraySizeException, and a very large value allocates that many slots before
			// any element is read.
			MemberTitleBean[] titles = new MemberTitleBean[in.readInt()];
			for(int i=0; i<titles.length; ++i) {
				// Each element carries its own flag. A false flag leaves that slot null, so
				// consumers of the array can see null entries inside it.
				if(in.readBoolean()) {
				titles[i] = new MemberTitleBean();
				MemberTitleBeanReader.read(titles[i], in);
				}
			}
			res.setLegionTitleBeans(titles);
			}
			if(in.readBoolean()) {
			PlayerInfoBean[] members = new PlayerInfoBean[in.readInt()];
			for(int i=0; i<members.length; ++i) {
				if(in.readBoolean()) {
				members[i] = new PlayerInfoBean();
				PlayerInfoBeanReader.read(members[i], in);
				}
			}
			res.setMembers(members);
			}
			
			// The listener is called only after the whole message has been consumed. An
			// IOException partway through the read means no callback is made for this message.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionMembersRes(res);
		}
	}
	
	/**
	 * The payload is a single optional LegionMilitaryBean, even though the response type and
	 * setter name are plural.
	 */
	public class Legion_militaryList_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LegionMilitarysResponse res = new LegionMilitarysResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			LegionMilitaryBean bean = new LegionMilitaryBean();
			LegionMilitaryBeanReader.read(bean, in);
			res.setMilitaries(bean);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionMilitaryListRes(res);
		}
	}
	
	public class Legion_myLegion_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LegionResponse res = new LegionResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			LegionBean bean = new LegionBean();
			LegionBeanReader.read(bean, in);
			res.setLegion(bean);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionMyLegionRes(res);
		}
	}
	
	/**
	 * The wire layout is identical to Legion_members_Reader. Only the listener callback differs.
	 */
	public class Legion_promote_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LegionMembersResponse res = new LegionMembersResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			PlayerInfoBean bean = new PlayerInfoBean();
			PlayerInfoBeanReader.read(bean, in);
			res.setBean(bean);
			}
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
			MemberTitleBean[] titles = new MemberTitleBean[in.readInt()];
			for(int i=0; i<titles.length; ++i) {
				if(in.readBoolean()) {
				titles[i] = new MemberTitleBean();
				MemberTitleBeanReader.read(titles[i], in);
				}
			}
			res.setLegionTitleBeans(titles);
			}
			if(in.readBoolean()) {
			PlayerInfoBean[] members = new PlayerInfoBean[in.readInt()];
			for(int i=0; i<members.length; ++i) {
				if(in.readBoolean()) {
				members[i] = new PlayerInfoBean();
				PlayerInfoBeanReader.read(members[i], in);
				}
			}
			res.setMembers(members);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionPromoteRes(res);
		}
	}
	
	/**
	 * Commands with no payload read only the common header. Any extra bytes sent by the server
	 * would be left unread on the stream.
	 */
	public class Legion_quit_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionQuitRes(res);
		}
	}
	
	public class Legion_refuseApply_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionRefuseApplyRes(res);
		}
	}
	
	/**
	 * The wire layout is identical to Legion_members_Reader. Only the listener callback differs.
	 */
	public class Legion_transferLeader_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LegionMembersResponse res = new LegionMembersResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			PlayerInfoBean bean = new PlayerInfoBean();
			PlayerInfoBeanReader.read(bean, in);
			res.setBean(bean);
			}
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
			MemberTitleBean[] titles = new MemberTitleBean[in.readInt()];
			for(int i=0; i<titles.length; ++i) {
				if(in.readBoolean()) {
				titles[i] = new MemberTitleBean();
				MemberTitleBeanReader.read(titles[i], in);
				}
			}
			res.setLegionTitleBeans(titles);
			}
			if(in.readBoolean()) {
			PlayerInfoBean[] members = new PlayerInfoBean[in.readInt()];
			for(int i=0; i<members.length; ++i) {
				if(in.readBoolean()) {
				members[i] = new PlayerInfoBean();
				PlayerInfoBeanReader.read(members[i], in);
				}
			}
			res.setMembers(members);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionTransferLeaderRes(res);
		}
	}
	
	/**
	 * This is a pushed event rather than a response, so it has no common header and no presence
	 * flag. The body is exactly one int.
	 */
	public class MailCountUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			MailCountUpdate event = new MailCountUpdate();
			
			event.setNewMailCount(in.readInt());
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailCountUpdate(event);
		}
	}
	
	public class Mail_deleteAllMail_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailDeleteAllMailRes(res);
		}
	}
	
	public class Mail_deleteMail_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailDeleteMailRes(res);
		}
	}
	
	/**
	 * After the header come pageNo (int), serverTime (long, 8 bytes), totalCount, totalPage and
	 * unReadCount (ints), in that order. For example, the fixed part after the header is 4 + 8 + 4
	 * + 4 + 4 = 24 bytes before the mail array flag. Mail_getUnreadMailPage_Reader uses the same
	 * layout.
	 */
	public class Mail_getMailPage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			MailPageResponse res = new MailPageResponse();
			
			ControllerResponse.read(res, in);
			res.setPageNo(in.readInt());
			// The server time is read as a long. Reading it as an int would desynchronise every
			// field after it.
			res.setServerTime(in.readLong());
			res.setTotalCount(in.readInt());
			res.setTotalPage(in.readInt());
			res.setUnReadCount(in.readInt());
			if(in.readBoolean()) {
			MailBean[] mails = new MailBean[in.readInt()];
			for(int i=0; i<mails.length; ++i) {
				if(in.readBoolean()) {
				mails[i] = new MailBean();
				MailBeanReader.read(mails[i], in);
				}
			}
			res.setMails(mails);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailGetMailPageRes(res);
		}
	}
	
	/**
	 * Same layout as Mail_getMailPage_Reader. Only the callback differs.
	 */
	public class Mail_getUnreadMailPage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			MailPageResponse res = new MailPageResponse();
			
			ControllerResponse.read(res, in);
			res.setPageNo(in.readInt());
			res.setServerTime(in.readLong());
			res.setTotalCount(in.readInt());
			res.setTotalPage(in.readInt());
			res.setUnReadCount(in.readInt());
			if(in.readBoolean()) {
			MailBean[] mails = new MailBean[in.readInt()];
			for(int i=0; i<mails.length; ++i) {
				if(in.readBoolean()) {
				mails[i] = new MailBean();
				MailBeanReader.read(mails[i], in);
				}
			}
			res.setMails(mails);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailGetUnreadMailPageRes(res);
		}
	}
	
	public class Mail_markAsReaded_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailMarkAsReadedRes(res);
		}
	}
	
	public class Mail_sendGmMail_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailSendGmMailRes(res);
		}
	}
	
	public class Mail_sendMail_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailSendMailRes(res);
		}
	}
	
	public class Mall_exchangeMallItem_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMallExchangeMallItemRes(res);
		}
	}
	
	public class Mall_getMallPage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			MallPageResponse res = new MallPageResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			MallItemBean[] items = new MallItemBean[in.readInt()];
			for(int i=0; i<items.length; ++i) {
				if(in.readBoolean()) {
				items[i] = new MallItemBean();
				MallItemBeanReader.read(items[i], in);
				}
			}
			res.setMallItems(items);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMallGetMallPageRes(res);
		}
	}
	
	/**
	 * Award entries follow the shared array encoding, so an absent array and null slots both have
	 * to be handled by the listener.
	 */
	public class Map_ClickOneTime_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			SecAwardResponse res = new SecAwardResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			SecAwardBean[] awards = new SecAwardBean[in.readInt()];
			for(int i=0; i<awards.length; ++i) {
				if(in.readBoolean()) {
				awards[i] = new SecAwardBean();
				SecAwardBeanReader.read(awards[i], in);
				}
			}
			res.setSecAwardBean(awards);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapClickOneTimeRes(res);
		}
	}
	
	public class Map_addTroopsInExtraFief_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			AddBattleTroopsResponse res = new AddBattleTroopsResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			TroopAddBean[] troops = new TroopAddBean[in.readInt()];
			for(int i=0; i<troops.length; ++i) {
				if(in.readBoolean()) {
				troops[i] = new TroopAddBean();
				TroopAddBeanReader.read(troops[i], in);
				}
			}
			res.setTroopAdds(troops);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapAddTroopsInExtraFiefRes(res);
		}
	}
	
	public class Map_aroundFields_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			FieldsResponse res = new FieldsResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			SimpleFieldBean[] fields = new SimpleFieldBean[in.readInt()];
			for(int i=0; i<fields.length; ++i) {
				if(in.readBoolean()) {
				fields[i] = new SimpleFieldBean();
				SimpleFieldBeanReader.read(fields[i], in);
				}
			}
			res.setFields(fields);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapAroundFieldsRes(res);
		}
	}
	
	public class Map_callbackHerosFromExtraFief_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapCallbackHerosFromExtraFiefRes(res);
		}
	}
	
	public class Map_checkAroundCity_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapCheckAroundCityRes(res);
		}
	}
	
	/**
	 * Paging ints come before the city array. Map_enemyCitys_Reader reads the identical layout.
	 */
	public class Map_enemyAroundCitys_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CitysResponse res = new CitysResponse();
			
			ControllerResponse.read(res, in);
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
			SimpleCityBean[] citys = new SimpleCityBean[in.readInt()];
			for(int i=0; i<citys.length; ++i) {
				if(in.readBoolean()) {
				citys[i] = new SimpleCityBean();
				SimpleCityBeanReader.read(citys[i], in);
				}
			}
			res.setCitys(citys);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyAroundCitysRes(res);
		}
	}
	
	public class Map_enemyCitys_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CitysResponse res = new CitysResponse();
			
			ControllerResponse.read(res, in);
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
			SimpleCityBean[] citys = new SimpleCityBean[in.readInt()];
			for(int i=0; i<citys.length; ++i) {
				if(in.readBoolean()) {
				citys[i] = new SimpleCityBean();
				SimpleCityBeanReader.read(citys[i], in);
				}
			}
			res.setCitys(citys);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyCitysRes(res);
		}
	}
	
	public class Map_enemyFiefs_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			FiefsResponse res = new FiefsResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			FiefInfoBean[] fiefs = new FiefInfoBean[in.readInt()];
			for(int i=0; i<fiefs.length; ++i) {
				if(in.readBoolean()) {
				fiefs[i] = new FiefInfoBean();
				FiefInfoBeanReader.read(fiefs[i], in);
				}
			}
			res.setFiefs(fiefs);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyFiefsRes(res);
		}
	}
	
	public class Map_enemyNations_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			NationsResponse res = new NationsResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			NationBean[] nations = new NationBean[in.readInt()];
			for(int i=0; i<nations.length; ++i) {
				if(in.readBoolean()) {
				nations[i] = new NationBean();
				NationBeanReader.read(nations[i], in);
				}
			}
			res.setNations(nations);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyNationsRes(res);
		}
	}
	
	/**
	 * Two ints (x, y) follow the header. After them come four optional arrays in a fixed order:
	 * battle points, cities, marches, then sweeps. Each array uses the shared flag, length and
	 * per-element flag encoding. An absent array consumes only its single flag byte, so the arrays
	 * that follow still line up.
	 */
	public class Map_getMapData_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			MapDataResponse res = new MapDataResponse();
			
			ControllerResponse.read(res, in);
			res.setX(in.readInt());
			res.setY(in.readInt());
			if(in.readBoolean()) {
			PointBean[] points = new PointBean[in.readInt()];
			for(int i=0; i<points.length; ++i) {
				if(in.readBoolean()) {
				points[i] = new PointBean();
				PointBeanReader.read(points[i], in);
				}
			}
			res.setBattlePoints(points);
			}
			if(in.readBoolean()) {
			MapCityBean[] citys = new MapCityBean[in.readInt()];
			for(int i=0; i<citys.length; ++i) {
				if(in.readBoolean()) {
				citys[i] = new MapCityBean();
				MapCityBeanReader.read(citys[i], in);
				}
			}
			res.setCitys(citys);
			}
			if(in.readBoolean()) {
			MapMarchBean[] marches = new MapMarchBean[in.readInt()];
			for(int i=0; i<marches.length; ++i) {
				if(in.readBoolean()) {
				marches[i] = new MapMarchBean();
				MapMarchBeanReader.read(marches[i], in);
				}
			}
			res.setMapMarches(marches);
			}
			if(in.readBoolean()) {
			SweepBean[] sweeps = new SweepBean[in.readInt()];
			for(int i=0; i<sweeps.length; ++i) {
				if(in.readBoolean()) {
				sweeps[i] = new SweepBean();
				SweepBeanReader.read(sweeps[i], in);
				}
			}
			res.setSweeps(sweeps);
			}
			
			// All four arrays must be fully read before the callback, or the next message would
			// start mid-stream.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapGetMapDataRes(res);
		}
	}
	

/**
 * Nested reader classes that decode server responses and pass them to the client event handler.
 */

	/** @controller->map->joinSecMap need readbuff */
	public class Map_joinSecMap_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, readBuff);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapJoinSecMapRes(res);
		}
	}

	/** @controller->map->getSecMapData need readbuff */
	public class Map_getSecMapData_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			MapDataResponse res = new MapDataResponse();
			ControllerResponse.read(res, readBuff);

			res.setX(readBuff.readInt());
			res.setY(readBuff.readInt());
			if (readBuff.readBoolean()) {
				PointBean[] battlePoints = new PointBean[readBuff.readInt()];
				for(int i=0;i<battlePoints.length;i++){
					if(readBuff.readBoolean()){
						battlePoints[i] = new PointBean();
						PointBeanReader.read(battlePoints[i], readBuff);
					}
				}
				res.setBattlePoints(battlePoints);
			}
			if (readBuff.readBoolean()) {
				MapCityBean[] citys = new MapCityBean[readBuff.readInt()];
				for(int i=0;i<citys.length;i++){
					if(readBuff.readBoolean()){
						citys[i] = new MapCityBean();
						MapCityBeanReader.read(citys[i], readBuff);
					}
				}
				res.setCitys(citys);
			}
			if (readBuff.readBoolean()) {
				MapMarchBean[] mapMarches = new MapMarchBean[readBuff.readInt()];
				for(int i=0;i<mapMarches.length;i++){
					if(readBuff.readBoolean()){
						mapMarches[i] = new MapMarchBean();
						MapMarchBeanReader.read(mapMarches[i], readBuff);
					}
				}
				res.setMapMarches(mapMarches);
			}
			if (readBuff.readBoolean()) {
				SweepBean[] sweeps = new SweepBean[readBuff.readInt()];
				for(int i=0;i<sweeps.length;i++){
					if(readBuff.readBoolean()){
						sweeps[i] = new SweepBean();
						SweepBeanReader.read(sweeps[i], readBuff);
					}
				}
				res.setSweeps(sweeps);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapGetSecMapDataRes(res);
		}
	}

	/** @controller->map->giveUpResourcePoint need readbuff */
	public class Map_giveUpResourcePoint_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, readBuff);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapGiveUpResourcePointRes(res);
		}
	}

	/** @controller->map->outSecMap need readbuff */
	public class Map_outSecMap_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, readBuff);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapOutSecMapRes(res);
		}
	}

	/** @controller->map->searchCity need readbuff */
	public class Map_searchCity_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			SearchCityResponse res = new SearchCityResponse();
			ControllerResponse.read(res, readBuff);

			if (readBuff.readBoolean()) {
				SimpleCityBean city = new SimpleCityBean();
				SimpleCityBeanReader.read(city, readBuff);
				res.setCity(city);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapSearchCityRes(res);
		}
	}

	/** @controller->map->sendHerosToSecMap need readbuff */
	public class Map_sendHerosToSecMap_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, readBuff);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapSendHerosToSecMapRes(res);
		}
	}

	/** @controller->nation->ally need readbuff */
	public class Nation_ally_Reader implements IReader {

		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, readBuff);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationAllyRes(res);
		}

	}

	/** @controller->nation->changeAnnounce need readbuff */
	public class Nation_changeAnnounce_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationInfoResponse res = new NationInfoResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean nation = new NationBean();
				NationBeanReader.read(nation, readBuff);
				res.setNation(nation);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationChangeAnnounceRes(res);
		}

	}

	/** @controller->nation->changePage need readbuff */
	public class Nation_changePage_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			ChangeNationResponse res = new ChangeNationResponse();
			ControllerResponse.read(res, readBuff);
			res.setChangeNeedGold(readBuff.readInt());
			res.setInLegion(readBuff.readBoolean());
			if (readBuff.readBoolean()) {
				res.setChangeNationDesc(readBuff.readUTF());
			}
			if (readBuff.readBoolean()) {
				PlayerItem[] changeNeedItems = new PlayerItem[readBuff.readInt()];
				for (int i = 0; i < changeNeedItems.length; i++) {
					if (readBuff.readBoolean()) {
						changeNeedItems[i] = new PlayerItem();
						PlayerItemReader.read(changeNeedItems[i], readBuff);
					}
				}
				res.setChangeNeedItems(changeNeedItems);
			}
			if (readBuff.readBoolean()) {
				NationBean[] nationBeans = new NationBean[readBuff.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					if (readBuff.readBoolean()) {
						nationBeans[i] = new NationBean();
						NationBeanReader.read(nationBeans[i], readBuff);
					}
				}
				res.setNationBeans(nationBeans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationChangePageRes(res);
		}
	}

	/** @controller->nation->change need readbuff */
	public class Nation_change_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			ChangeNationResponse res = new ChangeNationResponse();
			ControllerResponse.read(res, readBuff);
			res.setChangeNeedGold(readBuff.readInt());
			res.setInLegion(readBuff.readBoolean());
			if (readBuff.readBoolean()) {
				res.setChangeNationDesc(readBuff.readUTF());
			}
			if (readBuff.readBoolean()) {
				PlayerItem[] changeNeedItems = new PlayerItem[readBuff.readInt()];
				for (int i = 0; i < changeNeedItems.length; i++) {
					if (readBuff.readBoolean()) {
						changeNeedItems[i] = new PlayerItem();
						PlayerItemReader.read(changeNeedItems[i], readBuff);
					}
				}
				res.setChangeNeedItems(changeNeedItems);
			}
			if (readBuff.readBoolean()) {
				NationBean[] nationBeans = new NationBean[readBuff.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					if (readBuff.readBoolean()) {
						nationBeans[i] = new NationBean();
						NationBeanReader.read(nationBeans[i], readBuff);
					}
				}
				res.setNationBeans(nationBeans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationChangeRes(res);
		}
	}

	/** @controller->nation->createNation need readbuff */
	public class Nation_createNation_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationInfoResponse res = new NationInfoResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean nation = new NationBean();
				NationBeanReader.read(nation, readBuff);
				res.setNation(nation);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationCreateNationRes(res);
		}
	}

	/** @controller->nation->createPage need readbuff */
	public class Nation_createPage_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CreateNationResponse res = new CreateNationResponse();
			ControllerResponse.read(res, readBuff);
			res.setCreateNeedGold(readBuff.readInt());
			if (readBuff.readBoolean()) {
				CreateNationBean myCreateNation = new CreateNationBean();
				CreateNationBeanReader.read(myCreateNation, readBuff);
				res.setMyCreateNation(myCreateNation);
			}
			res.setInLegion(readBuff.readBoolean());
			res.setJoinNeedGold(readBuff.readInt());
			if (readBuff.readBoolean()) {
				res.setDesc(readBuff.readUTF());
			}
			if (readBuff.readBoolean()) {
				CreateNationBean[] createNations = new CreateNationBean[readBuff.readInt()];
				for (int i = 0; i < createNations.length; i++) {
					if (readBuff.readBoolean()) {
						createNations[i] = new CreateNationBean();
						CreateNationBeanReader.read(createNations[i], readBuff);
					}
				}
				res.setCreateNations(createNations);
			}
			if (readBuff.readBoolean()) {
				PlayerItem[] createNeedItems = new PlayerItem[readBuff.readInt()];
				for (int i = 0; i < createNeedItems.length; i++) {
					if (readBuff.readBoolean()) {
						createNeedItems[i] = new PlayerItem();
						PlayerItemReader.read(createNeedItems[i], readBuff);
					}
				}
				res.setCreateNeedItems(createNeedItems);
			}
			if (readBuff.readBoolean()) {
				SimpleCityBean[] myCapitalCitys = new SimpleCityBean[readBuff.readInt()];
				for (int i = 0; i < myCapitalCitys.length; i++) {
					if (readBuff.readBoolean()) {
						myCapitalCitys[i] = new SimpleCityBean();
						SimpleCityBeanReader.read(myCapitalCitys[i], readBuff);
					}
				}
				res.setMyCapitalCitys(myCapitalCitys);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationCreatePageRes(res);
		}
	}

	/** @controller->nation->create need readbuff */
	public class Nation_create_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CreateNationResponse res = new CreateNationResponse();
			ControllerResponse.read(res, readBuff);
			res.setCreateNeedGold(readBuff.readInt());
			if (readBuff.readBoolean()) {
				CreateNationBean myCreateNation = new CreateNationBean();
				CreateNationBeanReader.read(myCreateNation, readBuff);
				res.setMyCreateNation(myCreateNation);
			}
			res.setInLegion(readBuff.readBoolean());
			res.setJoinNeedGold(readBuff.readInt());
			if (readBuff.readBoolean()) {
				res.setDesc(readBuff.readUTF());
			}
			if (readBuff.readBoolean()) {
				CreateNationBean[] createNations = new CreateNationBean[readBuff.readInt()];
				for (int i = 0; i < createNations.length; i++) {
					if (readBuff.readBoolean()) {
						createNations[i] = new CreateNationBean();
						CreateNationBeanReader.read(createNations[i], readBuff);
					}
				}
				res.setCreateNations(createNations);
			}
			if (readBuff.readBoolean()) {
				PlayerItem[] createNeedItems = new PlayerItem[readBuff.readInt()];
				for (int i = 0; i < createNeedItems.length; i++) {
					if (readBuff.readBoolean()) {
						createNeedItems[i] = new PlayerItem();
						PlayerItemReader.read(createNeedItems[i], readBuff);
					}
				}
				res.setCreateNeedItems(createNeedItems);
			}
			if (readBuff.readBoolean()) {
				SimpleCityBean[] myCapitalCitys = new SimpleCityBean[readBuff.readInt()];
				for (int i = 0; i < myCapitalCitys.length; i++) {
					if (readBuff.readBoolean()) {
						myCapitalCitys[i] = new SimpleCityBean();
						SimpleCityBeanReader.read(myCapitalCitys[i], readBuff);
					}
				}
				res.setMyCapitalCitys(myCapitalCitys);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationCreateRes(res);
		}
	}

	/** @controller->nation->donateResources need readbuff */
	public class Nation_donateResources_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationInfoResponse res = new NationInfoResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean nation = new NationBean();
				NationBeanReader.read(nation, readBuff);
				res.setNation(nation);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationDonateResourcesRes(res);
		}
	}

	/** @controller->nation->fastDonateResources need readbuff */
	public class Nation_fastDonateResources_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationInfoResponse res = new NationInfoResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean nation = new NationBean();
				NationBeanReader.read(nation, readBuff);
				res.setNation(nation);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationFastDonateResourcesRes(res);
		}
	}

	/** @controller->nation->getAllyList need readbuff */
	public class Nation_getAllyList_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			AllyListResponse res = new AllyListResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean[] nationBeans = new NationBean[readBuff.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					if (readBuff.readBoolean()) {
						nationBeans[i] = new NationBean();
						NationBeanReader.read(nationBeans[i], readBuff);
					}
				}
				res.setNationBeans(nationBeans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetAllyListRes(res);
		}

	}

	/** @controller->nation->getApplyAllyList need readbuff */
	public class Nation_getApplyAllyList_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationListResponse res = new NationListResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean[] nations = new NationBean[readBuff.readInt()];
				for (int i = 0; i < nations.length; i++) {
					if (readBuff.readBoolean()) {
						nations[i] = new NationBean();
						NationBeanReader.read(nations[i], readBuff);
					}
				}
				res.setNations(nations);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetApplyAllyListRes(res);
		}

	}

	/** @controller->nation->getCanAllyList need readbuff */
	public class Nation_getCanAllyList_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationListResponse res = new NationListResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean[] nations = new NationBean[readBuff.readInt()];
				for (int i = 0; i < nations.length; i++) {
					if (readBuff.readBoolean()) {
						nations[i] = new NationBean();
						NationBeanReader.read(nations[i], readBuff);
					}
				}
				res.setNations(nations);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetCanAllyListRes(res);
		}

	}

	/** @controller->nation->getNationInfoResponse need readbuff */
	public class Nation_getNationInfoResponse_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationInfoResponse res = new NationInfoResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean nation = new NationBean();
				NationBeanReader.read(nation, readBuff);
				res.setNation(nation);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetNationInfoResponseRes(res);
		}

	}

	/** @controller->nation->getNationList need readbuff */
	public class Nation_getNationList_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationListResponse res = new NationListResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean[] nations = new NationBean[readBuff.readInt()];
				for (int i = 0; i < nations.length; i++) {
					if (readBuff.readBoolean()) {
						nations[i] = new NationBean();
						NationBeanReader.read(nations[i], readBuff);
					}
				}
				res.setNations(nations);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetNationListRes(res);
		}

	}

	/** @controller->nation->getNationStat need readbuff */
	public class Nation_getNationStat_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationStatResponse res = new NationStatResponse();
			ControllerResponse.read(res, readBuff);
			res.setCurrPage(readBuff.readInt());
			res.setMaxPage(readBuff.readInt());
			if (readBuff.readBoolean()) {
				NationStatBean[] beans = new NationStatBean[readBuff.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if (readBuff.readBoolean()) {
						beans[i] = new NationStatBean();
						NationStatBeanReader.read(beans[i], readBuff);
					}
				}
				res.setBeans(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetNationStatRes(res);
		}

	}

	/** @controller->nation->joinCreate need readbuff */
	public class Nation_joinCreate_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CreateNationResponse res = new CreateNationResponse();
			ControllerResponse.read(res, readBuff);
			res.setCreateNeedGold(readBuff.readInt());
			if (readBuff.readBoolean()) {
				CreateNationBean myCreateNation = new CreateNationBean();
				CreateNationBeanReader.read(myCreateNation, readBuff);
				res.setMyCreateNation(myCreateNation);
			}
			res.setInLegion(readBuff.readBoolean());
			res.setJoinNeedGold(readBuff.readInt());
			if (readBuff.readBoolean()) {
				res.setDesc(readBuff.readUTF());
			}
			if (readBuff.readBoolean()) {
				CreateNationBean[] createNations = new CreateNationBean[readBuff.readInt()];
				for (int i = 0; i < createNations.length; i++) {
					if (readBuff.readBoolean()) {
						createNations[i] = new CreateNationBean();
						CreateNationBeanReader.read(createNations[i], readBuff);
					}
				}
				res.setCreateNations(createNations);
			}
			if (readBuff.readBoolean()) {
				PlayerItem[] createNeedItems = new PlayerItem[readBuff.readInt()];
				for (int i = 0; i < createNeedItems.length; i++) {
					if (readBuff.readBoolean()) {
						createNeedItems[i] = new PlayerItem();
						PlayerItemReader.read(createNeedItems[i], readBuff);
					}
				}
				res.setCreateNeedItems(createNeedItems);
			}
			if (readBuff.readBoolean()) {
				SimpleCityBean[] myCapitalCitys = new SimpleCityBean[readBuff.readInt()];
				for (int i = 0; i < myCapitalCitys.length; i++) {
					if (readBuff.readBoolean()) {
						myCapitalCitys[i] = new SimpleCityBean();
						SimpleCityBeanReader.read(myCapitalCitys[i], readBuff);
					}
				}
				res.setMyCapitalCitys(myCapitalCitys);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationJoinCreateRes(res);
		}
	}

	/** @controller->nation->pastApply need readbuff */
	public class Nation_pastApply_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			AllyListResponse res = new AllyListResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean[] nationBeans = new NationBean[readBuff.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					if (readBuff.readBoolean()) {
						nationBeans[i] = new NationBean();
						NationBeanReader.read(nationBeans[i], readBuff);
					}
				}
				res.setNationBeans(nationBeans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationPastApplyRes(res);
		}

	}

	public class MarchUpdateReader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			MarchUpdate event = new MarchUpdate();
			if (readBuff.readBoolean()) {
				MarchBean march = new MarchBean();
				MarchBeanReader.read(march, readBuff);
				event.setMarch(march);
			}
			event.setUpdateType(readBuff.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMarchUpdate(event);
		}
	}
	

/*
 * Nested reader classes that decode server messages and pass the results to the
 * client event handler returned by _access$0.
 */
	/**
	 * This decodes the reply to the relieve-ally request into an AllyListResponse and passes it to
	 * onNationRelieveAllyRes.
	 */
	public class Nation_relieveAlly_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			AllyListResponse response = new AllyListResponse();
			// The common response header has to be read before any field of this message. Every
			// later read depends on the stream position it leaves behind.
			ControllerResponse.read(response, in);
			
			// A false flag means no list was sent. setNationBeans is then never called, and the
			// response keeps whatever default it was built with.
			if(in.readBoolean()){
				// The element count is a signed int read straight from the stream. A negative
				// count makes the array allocation throw NegativeArraySizeException. A count of
				// zero gives an empty array that is still set on the response, which is different
				// from the absent case where the setter is never called.
				NationBean[] nationBeans = new NationBean[in.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					// Each element has its own presence flag. When the flag is false the slot
					// stays null and nothing more is read for it, so handlers must allow null
					// entries. For example, flags true,false,true for a count of 3 give [bean,
					// null, bean].
					if(in.readBoolean()){
						NationBean nationBeansIndex = new NationBean();
						NationBeanReader.read(nationBeansIndex, in);
						nationBeans[i] = nationBeansIndex;
					}
				}
				response.setNationBeans(nationBeans);
			}
			 
			// The handler is called only after the whole message has been read. If a read throws
			// IOException, no event reaches the handler.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationRelieveAllyRes(response);
		}
	}
	
	public class NewAnnounceReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			NewAnnounce event = new NewAnnounce();
			
			if(in.readBoolean()){
				// readUTF expects a two-byte length prefix followed by modified UTF-8 bytes. The
				// string is only read when the preceding flag is true, and otherwise stays unset.
				event.setAnnounceStr(in.readUTF());
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNewAnnounce(event);
		}
	}
	
	public class NewRelatedBattleFieldReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			// This message carries no payload, and the reader takes nothing from the stream. The
			// handler receives an empty event.
			NewRelatedBattleField event = new NewRelatedBattleField();
			
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNewRelatedBattleField(event);
		}
	}
	
	/**
	 * This decodes a buff change: an optional buff bean, then the update type.
	 */
	public class PlayerBuffUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerBuffUpdate event = new PlayerBuffUpdate();
			
			if(in.readBoolean()){
				BufferBean bufferBean = new BufferBean();
				BufferBeanReader.read(bufferBean, in);
				event.setBuff(bufferBean);
			}
			
			// The update type comes after the optional buff, whether or not the buff was present.
			// Swapping these reads would misalign every field that follows.
			event.setUpdateType(in.readInt());
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerBuffUpdate(event);
		}
	}
	
	public class PlayerExerUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerExerUpdate event = new PlayerExerUpdate();
			
			if(in.readBoolean()){
				PlayerExerBean playerExerBean = new PlayerExerBean();
				PlayerExerBeanReader.read(playerExerBean, in);
				event.setPlayerExer(playerExerBean);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerExerUpdate(event);
		}
	}
	
	public class PlayerInfoUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerInfoUpdate event = new PlayerInfoUpdate();
			
			if(in.readBoolean()){
				PlayerInfoBean playerInfoBean = new PlayerInfoBean();
				PlayerInfoBeanReader.read(playerInfoBean, in);
				event.setPlayerInfo(playerInfoBean);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerInfoUpdate(event);
		}
	}
	
	/**
	 * This decodes an item change, with the item bean and item id both optional.
	 */
	public class PlayerItemUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerItemUpdate event = new PlayerItemUpdate();
			
			if(in.readBoolean()){
				PlayerItem playerItem = new PlayerItem();
				PlayerItemReader.read(playerItem, in);
				event.setItem(playerItem);
			}
			
			if(in.readBoolean()){
				event.setItemId(in.readUTF());
			}
			
			// The field order is fixed: optional item, then optional item id string, then the int
			// update type. Each optional part costs one boolean even when it is absent.
			event.setUpdateType(in.readInt());
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerItemUpdate(event);
		}
	}
	
	public class PlayerSkillUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerSkillUpdate event = new PlayerSkillUpdate();
			
			if(in.readBoolean()){
				PlayerSkillBean skill = new PlayerSkillBean();
				PlayerSkillBeanReader.read(skill, in);
				event.setSkill(skill);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerSkillUpdate(event);
		}
	}
	
	/**
	 * This decodes the troop list for one fief.
	 */
	public class PlayerTroopsUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerTroopsUpdate event = new PlayerTroopsUpdate();
			
			// The fief id is always present and comes before the troop list's presence flag.
			event.setFiefId(in.readInt());
			
			if(in.readBoolean()){
				PlayerTroop[] playerTroops = new PlayerTroop[in.readInt()];
				for (int i = 0; i < playerTroops.length; i++) {
					if(in.readBoolean()){
						PlayerTroop playerTroopsIndex = new PlayerTroop();
						PlayerTroopReader.read(playerTroopsIndex, in);
						playerTroops[i] = playerTroopsIndex;
					}
				}
				event.setPlayerTroops(playerTroops);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerTroopsUpdate(event);
		}
	}
	
	public class PlayerVipUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerVipUpdate event = new PlayerVipUpdate();
			
			if(in.readBoolean()){
				PlayerVipInfo playerVipInfoBean = new PlayerVipInfo();
				PlayerVipInfoReader.read(playerVipInfoBean, in);
				event.setVipInfo(playerVipInfoBean);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerVipUpdate(event);
		}
	}
	
	public class ProduceInfoUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			ProduceInfoUpdate event = new ProduceInfoUpdate();
			
			// The fief id is read unconditionally, ahead of the optional produce info.
			event.setFiefId(in.readInt());
			
			if(in.readBoolean()){
				ProduceInfoBean produceInfoBean = new ProduceInfoBean();
				ProduceInfoBeanReader.read(produceInfoBean, in);
				event.setProduceInfo(produceInfoBean);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onProduceInfoUpdate(event);
		}
	}
	
	public class PromoteUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			// This is an empty event, with nothing read from the stream.
			PromoteUpdate event = new PromoteUpdate();
			
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPromoteUpdate(event);
		}
	}
	
	public class PvpBattleReportUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpBattleReportUpdate event = new PvpBattleReportUpdate();
			
			if(in.readBoolean()){
				// The battle report comes as a single optional UTF string. The 64 KB
				// encoded-length limit of readUTF applies.
				event.setBattleReport(in.readUTF());
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpBattleReportUpdate(event);
		}
	}
	
	public class PvpBattleUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpBattleUpdate event = new PvpBattleUpdate();
			
			event.setBattleId(in.readInt());
			// battleTime is an 8-byte long. It sits between the 4-byte battle id and the 1-byte
			// boolean, so this message takes 13 bytes after the event marker.
			event.setBattleTime(in.readLong());
			event.setTroopConfigEnd(in.readBoolean());
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpBattleUpdate(event);
		}
	}
	
	/**
	 * This decodes a room change: an optional room bean, the room id, and the update type.
	 */
	public class PvpRoomUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpRoomUpdate event = new PvpRoomUpdate();
			
			if(in.readBoolean()){
				PvpRoomBean pvpRoomBeanBean = new PvpRoomBean();
				PvpRoomBeanReader.read(pvpRoomBeanBean, in);
				event.setBean(pvpRoomBeanBean);
			}
			
			// roomId and updateType are always read, even when no room bean was sent. The bean
			// comes first on the wire.
			event.setRoomId(in.readInt());
			
			event.setUpdateType(in.readInt());
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpRoomUpdate(event);
		}
	}
	
	public class Pvp_cancelPvpRoom_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			// Only the common header is read. Any trailing bytes would be left in the stream for
			// the next reader.
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, in);
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpCancelPvpRoomRes(response);
		}
	}
	
	/**
	 * This decodes the room page returned after creating a room.
	 */
	public class Pvp_createPvpRoom_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpRoomResponse response = new PvpRoomResponse();
			ControllerResponse.read(response, in);
			// The page fields bracket the optional description. The order is currPage, optional
			// desc, maxPage, then the optional room list. This layout must stay the same as in the
			// room-list reader.
			response.setCurrPage(in.readInt());
			
			if(in.readBoolean()){
				response.setDesc(in.readUTF());
			}
			
			response.setMaxPage(in.readInt());
			
			if(in.readBoolean()){
				PvpRoomBean[] rooms = new PvpRoomBean[in.readInt()];
				for (int i = 0; i < rooms.length; i++) {
					if(in.readBoolean()){
						PvpRoomBean roomsIndex = new PvpRoomBean();
						PvpRoomBeanReader.read(roomsIndex, in);
						rooms[i] = roomsIndex;
					}
				}
				response.setRooms(rooms);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpCreatePvpRoomRes(response);
		}
	}
	
	public class Pvp_getPvpBattleStationInfo_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpBattleStationResponse response = new PvpBattleStationResponse();
			ControllerResponse.read(response, in);
			
			if(in.readBoolean()){
				PvpBattleStationBean battleStationBean = new PvpBattleStationBean();
				PvpBattleStationBeanReader.read(battleStationBean, in);
				response.setBattleStationBean(battleStationBean);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpGetPvpBattleStationInfoRes(response);
		}
	}
	
	public class Pvp_getPvpRank_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpRankResponse response = new PvpRankResponse();
			ControllerResponse.read(response, in);
			
			if(in.readBoolean()){
				response.setRankDesc(in.readUTF());
			}
			
			if(in.readBoolean()){
				PvpRankInfo[] rankInfos = new PvpRankInfo[in.readInt()];
				for (int i = 0; i < rankInfos.length; i++) {
					if(in.readBoolean()){
						PvpRankInfo rankInfosIndex = new PvpRankInfo();
						PvpRankInfoReader.read(rankInfosIndex, in);
						rankInfos[i] = rankInfosIndex;
					}
				}
				response.setRankInfos(rankInfos);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpGetPvpRankRes(response);
		}
	}
	
	/**
	 * This decodes one page of the room list. The layout is identical to create-room, but the
	 * result goes to a different handler.
	 */
	public class Pvp_getPvpRoomInfoList_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpRoomResponse response = new PvpRoomResponse();
			ControllerResponse.read(response, in);
			response.setCurrPage(in.readInt());
			
			if(in.readBoolean()){
				response.setDesc(in.readUTF());
			}
			
			response.setMaxPage(in.readInt());
			
			// The list layout is the same as in the create-room reader: a presence flag, a count,
			// and then a presence flag per room.
			if(in.readBoolean()){
				PvpRoomBean[] rooms = new PvpRoomBean[in.readInt()];
				for (int i = 0; i < rooms.length; i++) {
					if(in.readBoolean()){
						PvpRoomBean roomsIndex = new PvpRoomBean();
						PvpRoomBeanReader.read(roomsIndex, in);
						rooms[i] = roomsIndex;
					}
				}
				response.setRooms(rooms);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpGetPvpRoomInfoListRes(response);
		}
	}
	
	public class Pvp_joinPvpBattle_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, in);
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpJoinPvpBattleRes(response);
		}
	}
	
	public class Pvp_joinPvpRoom_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, in);
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpJoinPvpRoomRes(response);
		}
	}
	
	public class Pvp_rejectPvpJoiner_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, in);
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpRejectPvpJoinerRes(response);
		}
	}
	
	public class Pvp_startPvpBattle_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpBattleResponse response = new PvpBattleResponse();
			ControllerResponse.read(response, in);
			// The order is battle id, optional description, then endTime as a long. Both
			// fixed-width fields are read even when the description is absent.
			response.setBattleId(in.readInt());
			
			if(in.readBoolean()){
				response.setDesc(in.readUTF());
			}
			
			response.setEndTime(in.readLong());
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpStartPvpBattleRes(response);
		}
	}
	
	public class QuestCountUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			QuestCountUpdate event = new QuestCountUpdate();
			
			// The finish count always precedes the optional main quest bean.
			event.setFinishCount(in.readInt());
			
			if(in.readBoolean()){
				MainQuestBean mainQuest = new MainQuestBean();
				MainQuestBeanReader.read(mainQuest, in);
				event.setMainBean(mainQuest);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestCountUpdate(event);
		}
	}
	
	public class QuestViewUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			QuestViewUpdate event = new QuestViewUpdate();
			
			if(in.readBoolean()){
				ViewDialogue viewDialogue = new ViewDialogue();
				ViewDialogueReader.read(viewDialogue, in);
				event.setViewDialogue(viewDialogue);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestViewUpdate(event);
		}
	}
	
	public class Quest_activityList_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			ActivityListResponse response = new ActivityListResponse();
			ControllerResponse.read(response, in);
			
			if(in.readBoolean()){
				ActivityBean[] activities = new ActivityBean[in.readInt()];
				for (int i = 0; i < activities.length; i++) {
					if(in.readBoolean()){
						ActivityBean activitiesIndex = new ActivityBean();
						ActivityBeanReader.read(activitiesIndex, in);
						activities[i] = activitiesIndex;
					}
				}
				response.setActivities(activities);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestActivityListRes(response);
		}
	}
	
	/**
	 * This decodes the reward reply for an activity: fixed amounts, then three optional arrays.
	 */
	public class Quest_awardActivity_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			AwardActivityResponse response = new AwardActivityResponse();
			ControllerResponse.read(response, in);
			// These seven reward amounts are read in a fixed order: copper, exp, food, gold,
			// honor, prestige, silver. That adds 28 bytes after the header, and it must match the
			// sender's write order field for field.
			response.setCopper(in.readInt());
			response.setExp(in.readInt());
			response.setFood(in.readInt());
			response.setGold(in.readInt());
			response.setHonor(in.readInt());
			response.setPrestige(in.readInt());
			response.setSilver(in.readInt());
			
			// Three optional arrays follow in this order: activities, equips, items. Each has its
			// own presence flag, so a message with none of them still carries three false flags.
			if(in.readBoolean()){
				ActivityBean[] activities = new ActivityBean[in.readInt()];
				for (int i = 0; i < activities.length; i++) {
					if(in.readBoolean()){
						ActivityBean activitiesIndex = new ActivityBean();
						ActivityBeanReader.read(activitiesIndex, in);
						activities[i] = activitiesIndex;
					}
				}
				response.setActivities(activities);
			}
			
			if(in.readBoolean()){
				KeyValueBean[] equips = new KeyValueBean[in.readInt()];
				for (int i = 0; i < equips.length; i++) {
					if(in.readBoolean()){
						KeyValueBean equipsIndex = new KeyValueBean();
						KeyValueBeanReader.read(equipsIndex, in);
						equips[i] = equipsIndex;
					}
				}
				response.setEquips(equips);
			}
			
			if(in.readBoolean()){
				PlayerItem[] items = new PlayerItem[in.readInt()];
				for (int i = 0; i < items.length; i++) {
					if(in.readBoolean()){
						PlayerItem itemsIndex = new PlayerItem();
						PlayerItemReader.read(itemsIndex, in);
						items[i] = itemsIndex;
					}
				}
				response.setItems(items);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestAwardActivityRes(response);
		}
	}
	
	public class Quest_awardDailyQuest_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			DailyQuestResponse response = new DailyQuestResponse();
			ControllerResponse.read(response, in);
			
			if(in.readBoolean()){
				// Null elements are possible, as in the other list readers.
				DailyQuestBean[] dailyQuest = new DailyQuestBean[in.readInt()];
				for (int i = 0; i < dailyQuest.length; i++) {
					if(in.readBoolean()){
						DailyQuestBean dailyQuestIndex = new DailyQuestBean();
						DailyQuestBeanReader.read(dailyQuestIndex, in);
						dailyQuest[i] = dailyQuestIndex;
					}
				}
				response.setDailyQuest(dailyQuest);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestAwardDailyQuestRes(response);
		}
	}
	
	/**
	 * This decodes the main quest list returned after claiming a main quest reward.
	 */
	public class Quest_awardMainQuest_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			MainQuestResponse response = new MainQuestResponse();
			ControllerResponse.read(response, in);
			
			if(in.readBoolean()){
				MainQuestBean[] mainQuest = new MainQuestBean[in.readInt()];
				for (int i = 0; i < mainQuest.length; i++) {
					if(in.readBoolean()){
						MainQuestBean mainQuestIndex = new MainQuestBean();
						MainQuestBeanReader.read(mainQuestIndex, in);
						mainQuest[i] = mainQuestIndex;
					}
				}
				response.setMainQuest(mainQuest);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestAwardMainQuestRes(response);
		}
	}
	
	
	/**
	 * Every reader below first fills the shared response header through ControllerResponse.read,
	 * then reads its own fields in a fixed order, then hands the result to the listener. The field
	 * order must match the order the server writes them byte for byte. Reordering, adding or
	 * dropping one read misaligns every later read in the stream.
	 */
	public class Quest_awardRandomQuest_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestAwardRandomQuestRes(res);
		}
	}
	public class Quest_changeRandomQuest_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestChangeRandomQuestRes(res);
		}
	}
	public class Quest_getMainQuestList_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			MainQuestResponse res = new MainQuestResponse();
			ControllerResponse.read(res, input);
			// Outer presence flag: false means the list was absent, so setMainQuest is never
			// called and the field keeps whatever the response defaults to. That is different from
			// a present list with count 0, which sets an empty array.
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<MainQuestBean> mainQuest = new ArrayList<MainQuestBean>();
				for (int i = 0; i < count; i++) {
					MainQuestBean bean = null;
					// Each element carries its own presence flag. A false flag still adds a null
					// slot, so the array length always equals count and listeners may see null
					// entries at any index.
					if(input.readBoolean()){
						bean = new MainQuestBean();
						MainQuestBeanReader.read(bean,input);
					}
					mainQuest.add(bean);
				}
				// Sizing the target array to the list size makes toArray fill it in place. For a
				// count of 3 with the middle flag false, the result is [bean, null, bean].
				res.setMainQuest(mainQuest.toArray(new MainQuestBean[mainQuest.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestGetMainQuestListRes(res);
		}
	}
	public class Quest_getDailyQuestList_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			DailyQuestResponse res = new DailyQuestResponse();
			ControllerResponse.read(res, input);
			// Same layout as the main quest list: an outer flag, then a non-negative count, then a
			// per-element flag before each bean. Absent elements stay as null slots.
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<DailyQuestBean> dailyQuest = new ArrayList<DailyQuestBean>();
				for (int i = 0; i < count; i++) {
					DailyQuestBean bean = null;
					if(input.readBoolean()){
						bean = new DailyQuestBean();
						DailyQuestBeanReader.read(bean,input);
					}
					dailyQuest.add(bean);
				}
				res.setDailyQuest(dailyQuest.toArray(new DailyQuestBean[dailyQuest.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestGetDailyQuestListRes(res);
		}
	}
	
	
	public class ResourceUpdateReader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			ResourceUpdate event = new ResourceUpdate();
			// An update event carries no response header, so the stream starts directly with the
			// resource presence flag. When it is false the event reaches the listener with no
			// resource set.
			if(input.readBoolean()){
				ResourceBean resource = new ResourceBean();
				ResourceBeanReader.read(resource,input);
				event.setResource(resource);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceUpdate(event);
		}
	}
	public class Resource_buyCopper_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			ControllerResponse.read(res, input);
			// This fixed block of eight values (long, long, int, long, long, int, int, int) is
			// shared by the buy-copper, buy-food and change-copper replies. Longs take 8 bytes and
			// ints take 4, so the block is 48 bytes after the header. The three copies must change
			// together.
			res.setCopperBuyMax(input.readLong());
			res.setCopperCurrBuy(input.readLong());
			res.setCopperTenFood(input.readInt());
			res.setFoodBuyMax(input.readLong());
			res.setFoodCurrBuy(input.readLong());
			res.setFoodTenCopper(input.readInt());
			res.setPerGoldCopper(input.readInt());
			res.setPerGoldFood(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceBuyCopperRes(res);
		}
	}
	public class Resource_buyFood_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			ControllerResponse.read(res, input);
			// Same 48-byte layout as the buy-copper reply. Keep the type of each read (readLong vs
			// readInt) in step with the server, or every following value shifts.
			res.setCopperBuyMax(input.readLong());
			res.setCopperCurrBuy(input.readLong());
			res.setCopperTenFood(input.readInt());
			res.setFoodBuyMax(input.readLong());
			res.setFoodCurrBuy(input.readLong());
			res.setFoodTenCopper(input.readInt());
			res.setPerGoldCopper(input.readInt());
			res.setPerGoldFood(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceBuyFoodRes(res);
		}
	}
	public class Resource_changeCopper_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			ControllerResponse.read(res, input);
			// Same 48-byte layout as the other resource info replies.
			res.setCopperBuyMax(input.readLong());
			res.setCopperCurrBuy(input.readLong());
			res.setCopperTenFood(input.readInt());
			res.setFoodBuyMax(input.readLong());
			res.setFoodCurrBuy(input.readLong());
			res.setFoodTenCopper(input.readInt());
			res.setPerGoldCopper(input.readInt());
			res.setPerGoldFood(input.readInt());	
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceChangeCopperRes(res);
		}
	}
	public class Resource_addCopperBuff_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceAddCopperBuffRes(res);
		}
	}
	public class Resource_addFoodBuff_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceAddFoodBuffRes(res);
		}
	}
	
	public class Rank_getPlayerRank_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RankPlayerInfoResponse res = new RankPlayerInfoResponse();
			ControllerResponse.read(res, input);
			// Paging ints come before the bean list. The list itself may still be absent or hold
			// null slots, independent of these numbers.
			res.setPageNo(input.readInt());
			res.setPageSize(input.readInt());
			res.setTotalPage(input.readInt());
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<PlayerInfoBean> beans = new ArrayList<PlayerInfoBean>();
				for (int i = 0; i < count; i++) {
					PlayerInfoBean bean = null;
					if(input.readBoolean()){
						bean = new PlayerInfoBean();
						PlayerInfoBeanReader.read(bean,input);
					}
					beans.add(bean);
				}
				res.setBeans(beans.toArray(new PlayerInfoBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetPlayerRankRes(res);
		}
	}
	public class Rank_getNationRank_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RankNationInfoResponse res = new RankNationInfoResponse();
			ControllerResponse.read(res, input);
			// Paging fields first, then the optional list of nation beans with per-element null
			// slots.
			res.setPageNo(input.readInt());
			res.setPageSize(input.readInt());
			res.setTotalPage(input.readInt());
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<RankNationBean> beans = new ArrayList<RankNationBean>();
				for (int i = 0; i < count; i++) {
					RankNationBean bean = null;
					if(input.readBoolean()){
						bean = new RankNationBean();
						RankNationBeanReader.read(bean,input);
					}
					beans.add(bean);
				}
				res.setBeans(beans.toArray(new RankNationBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetNationRankRes(res);
		}
	}
	public class Rank_getLegionRank_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RankLegionInfoResponse res = new RankLegionInfoResponse();
			ControllerResponse.read(res, input);
			// Unlike the paged legion reply below, this one has no pageNo, pageSize or totalPage
			// ints. The list flag follows the header directly, so the two legion readers are not
			// interchangeable.
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<RankLegionBean> beans = new ArrayList<RankLegionBean>();
				for (int i = 0; i < count; i++) {
					RankLegionBean bean = null;
					if(input.readBoolean()){
						bean = new RankLegionBean();
						RankLegionBeanReader.read(bean,input);
					}
					beans.add(bean);
				}
				res.setBeans(beans.toArray(new RankLegionBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetLegionRankRes(res);
		}
	}
	public class Rank_getLegionRankPage_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RankLegionPageResponse res = new RankLegionPageResponse();
			ControllerResponse.read(res, input);
			// The paged variant reads three paging ints before the same legion bean list.
			res.setPageNo(input.readInt());
			res.setPageSize(input.readInt());
			res.setTotalPage(input.readInt());
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<RankLegionBean> beans = new ArrayList<RankLegionBean>();
				for (int i = 0; i < count; i++) {
					RankLegionBean bean = null;
					if(input.readBoolean()){
						bean = new RankLegionBean();
						RankLegionBeanReader.read(bean,input);
					}
					beans.add(bean);
				}
				res.setBeans(beans.toArray(new RankLegionBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetLegionRankPageRes(res);
		}
	}
	public class Rank_getHeroRank_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RankHeroInfoResponse res = new RankHeroInfoResponse();
			ControllerResponse.read(res, input);
			// Paging ints, then the optional hero bean list with per-element null slots.
			res.setPageNo(input.readInt());
			res.setPageSize(input.readInt());
			res.setTotalPage(input.readInt());
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<RankHeroBean> beans = new ArrayList<RankHeroBean>();
				for (int i = 0; i < count; i++) {
					RankHeroBean bean = null;
					if(input.readBoolean()){
						bean = new RankHeroBean();
						RankHeroBeanReader.read(bean,input);
					}
					beans.add(bean);
				}
				res.setBeans(beans.toArray(new RankHeroBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetHeroRankRes(res);
		}
	}
	
	public class Rank_getPlayerInfo_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RankPlayerInfoResponse res = new RankPlayerInfoResponse();
			ControllerResponse.read(res, input);
			// Same wire layout as the player rank reply, including the paging fields, but it is
			// dispatched to a different listener method.
			res.setPageNo(input.readInt());
			res.setPageSize(input.readInt());
			res.setTotalPage(input.readInt());
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<PlayerInfoBean> beans = new ArrayList<PlayerInfoBean>();
				for (int i = 0; i < count; i++) {
					PlayerInfoBean bean = null;
					if(input.readBoolean()){
						bean = new PlayerInfoBean();
						PlayerInfoBeanReader.read(bean,input);
					}
					beans.add(bean);
				}
				res.setBeans(beans.toArray(new PlayerInfoBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetPlayerInfoRes(res);
		}
	}
	
	public class RandomQuestUpdateReader implements IReader
	{

		@Override
		public void read(DataInputStream input) throws IOException
		{
			RandomQuestUpdate event = new RandomQuestUpdate();
			// Like the resource update, this event has no response header. A false flag delivers
			// the event with no random quest set.
			if(input.readBoolean()){
				RandomQuestBean randomQuest = new RandomQuestBean();
				RandomQuestBeanReader.read(randomQuest, input);
				event.setRandomQuest(randomQuest);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRandomQuestUpdate(event);
		}
		
	}

	/**=============充值START ================  **/
	public class Recharge_orderId_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, input);
			// Each optional string is preceded by a presence flag. readUTF expects a 2-byte length
			// followed by modified UTF-8, so a missing flag would make the string length be read
			// from the wrong bytes. In this layout success comes last, after failDesc and orderId.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setOrderId(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeOrderIdRes(res);
		}
	}
	public class Recharge_recharge_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RechargeResponse res = new RechargeResponse();
			ControllerResponse.read(res, input);
			// Here success sits between failDesc and the optional servicenum and token strings.
			// This differs from the order-id layout, so these readers cannot share code with it
			// without changing the wire order.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			if(input.readBoolean()){
				res.setServicenum(input.readUTF());
			}
			if(input.readBoolean()){
				res.setToken(input.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeRechargeRes(res);
		}
	}
	
	/**亚马逊 下订单**/
	public class Recharge_amazonPayCall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeAmazonPayCallRes(res);
		}
	}
	
	/**googleplay 下订单**/
	public class Recharge_googlePayCall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeGooglePayCallRes(res);
		}
	}
	
	/**移动MM支付接口 下订单**/
	public class Recharge_mmPayCall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeMmPayCallRes(res);
		}
	}

	/**电信星空 下订单**/
	public class Recharge_telecomSpacePayCall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeTelecomSpacePayCallRes(res);
		}
	}
	
	/**联通沃商店 下订单**/
	public class Recharge_unicomWoStorePayCall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, input);
			// Same order layout as the order-id reply: optional failDesc, optional orderId, then
			// success.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setOrderId(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeUnicomWoStorePayCallRes(res);
		}
	}	
	
	public class Recharge_paycall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargePaycallRes(res);
		}
	}
	
	/**jinli paycall**/
	public class Recharge_jinliPayCall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, input);
			// Same order layout: optional failDesc, optional orderId, then success.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setOrderId(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeJinliPayCallRes(res);
		}
	}	
	
	/**台湾 下订单**/
	public class Recharge_twPoint_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, input);
			// Same order layout: optional failDesc, optional orderId, then success.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setOrderId(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeTwPointRes(res);
		}
	}
	
	public class Recharge_HWPayCall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			HWOrderResponse res = new HWOrderResponse();
			ControllerResponse.read(res, input);
			// Extends the order layout with an optional sign string before success. The position
			// of success therefore moves one field later than in the plain order replies.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setOrderId(input.readUTF());
			}
			if(input.readBoolean()){
				res.setSign(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeHWPayCallRes(res);
		}
	}
	
	/**gen Vietnam zing me recharge buy中 paycall**/
	public class Recharge_VnZingMePayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			RechargeUrlResponse res = new RechargeUrlResponse();
			ControllerResponse.read(res, input);
			// URL layout: optional failDesc, optional rechargeUrl, success, then optional
			// rechargeData after success. The recharge-URL and billing-URL readers share this
			// exact order.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setRechargeUrl(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			if(input.readBoolean()){
				res.setRechargeData(input.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeVnZingMePayCallRes(res);
		}
	}
	
	public class Recharge_genUrl_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			RechargeUrlResponse res = new RechargeUrlResponse();
			ControllerResponse.read(res, input);
			// Same URL layout as the other recharge URL replies, with rechargeData read after
			// success.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setRechargeUrl(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			if(input.readBoolean()){
				res.setRechargeData(input.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeGenUrlRes(res);
		}
	}
	
	public class Recharge_getOrderInfo_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			OrderInfoResponse res = new OrderInfoResponse();
			ControllerResponse.read(res, input);
			// Optional failDesc and orderInfo strings, then success last.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setOrderInfo(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeGetOrderInfoRes(res);
		}
	}
	
	public class Recharge_VnZingCreditsRequestBillingUrl_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RechargeUrlResponse res = new RechargeUrlResponse();
			ControllerResponse.read(res, input);
			// Same URL layout, with rechargeData after success.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setRechargeUrl(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			if(input.readBoolean()){
				res.setRechargeData(input.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeVnZingCreditsRequestBillingUrlRes(res);
		}
	}

	/**
	 * Every length prefix read as a signed 32-bit int goes through this check, so a negative count
	 * fails the whole read with an IOException instead of silently producing an empty list. Zero
	 * is accepted and yields an empty array.
	 */
	private static int readCount(DataInputStream input) throws IOException {
		int count = input.readInt();
		if (count < 0) {
			throw new IOException("Negative array length: " + count);
		}
		return count;
	}

	public class Resource_changeFood_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			// The common response header must be consumed first. Every field below is read
			// positionally, so reading it later or in a different order would shift all following
			// values.
			ControllerResponse.read(res, input);
			// Field order and widths are fixed by the stream: long, long, int, long, long, int,
			// int, int (44 bytes after the header). Changing any read width desynchronises the
			// rest of the message.
			res.setCopperBuyMax(input.readLong());
			res.setCopperCurrBuy(input.readLong());
			res.setCopperTenFood(input.readInt());
			res.setFoodBuyMax(input.readLong());
			res.setFoodCurrBuy(input.readLong());
			res.setFoodTenCopper(input.readInt());
			res.setPerGoldCopper(input.readInt());
			res.setPerGoldFood(input.readInt());
			
			// The handler runs only after the whole message has been read successfully. Any
			// IOException above propagates and no callback is made.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceChangeFoodRes(res);
		}
	}
	
	public class Resource_getResourcInfo_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			// Same layout as Resource_changeFood_Reader. The two differ only in which handler
			// receives the result, so a layout change must be made in both.
			ControllerResponse.read(res, input);
			res.setCopperBuyMax(input.readLong());
			res.setCopperCurrBuy(input.readLong());
			res.setCopperTenFood(input.readInt());
			res.setFoodBuyMax(input.readLong());
			res.setFoodCurrBuy(input.readLong());
			res.setFoodTenCopper(input.readInt());
			res.setPerGoldCopper(input.readInt());
			res.setPerGoldFood(input.readInt());
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceGetResourcInfoRes(res);
		}
	}
	
	public class RouletteUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			RouletteUpdate event = new RouletteUpdate();
			// A false presence flag leaves rris unset on the event, which is not the same as an
			// empty array. A true flag followed by a count of 0 sets an empty array.
			if(input.readBoolean()){
				int count = readCount(input);
				List<RouletteItemBean> rris = new ArrayList<RouletteItemBean>();
				for(int i=0;i<count;i++){
					RouletteItemBean item = null;
					// Each element carries its own presence flag. A false flag adds a null slot
					// rather than skipping it, so array positions match the sender's positions,
					// e.g. flags true,false,true give [item, null, item].
					if(input.readBoolean()){
						item = new RouletteItemBean();
						RouletteItemBeanReader.read(item,input);
					}
					rris.add(item);
				}
				// The array is built only after every element has been read, so an IOException
				// partway through leaves the event without rris and the handler is never called.
				event.setRris(rris.toArray(new RouletteItemBean[rris.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRouletteUpdate(event);
		}
	}
	
	public class Roulette_getRouletteFreeItems_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			RouletteResponse res = new RouletteResponse();
			ControllerResponse.read(res, input);
			// A boolean prefix precedes each nullable string. A false flag consumes only that one
			// byte and leaves desc or needItem as null.
			res.setDayMaxCount(input.readInt());
			
			if(input.readBoolean()){
				res.setDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setNeedItem(input.readUTF());
			}
			res.setNeedItemCount(input.readInt());
			res.setRefreshGold(input.readInt());
			res.setTurnNeedGold(input.readInt());
			res.setUsedCount(input.readInt());
			
			// When the list flag is false, rris is left unset rather than set to an empty array.
			if(input.readBoolean()){
				int count = readCount(input);
				List<RouletteItemBean> rris = new ArrayList<RouletteItemBean>();
				for(int i=0;i<count;i++){
					RouletteItemBean item = null;
					if(input.readBoolean()){
						item = new RouletteItemBean();
						RouletteItemBeanReader.read(item,input);
					}
					rris.add(item);
				}
				res.setRris(rris.toArray(new RouletteItemBean[rris.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRouletteGetRouletteFreeItemsRes(res);
		}
	}
	
	public class Roulette_getRouletteItems_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			RouletteResponse res = new RouletteResponse();
			// Same byte layout as Roulette_getRouletteFreeItems_Reader. Keep the two in step,
			// because only the callback differs.
			ControllerResponse.read(res, input);
			res.setDayMaxCount(input.readInt());
			
			if(input.readBoolean()){
				res.setDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setNeedItem(input.readUTF());
			}
			res.setNeedItemCount(input.readInt());
			res.setRefreshGold(input.readInt());
			res.setTurnNeedGold(input.readInt());
			res.setUsedCount(input.readInt());
			
			if(input.readBoolean()){
				int count = readCount(input);
				List<RouletteItemBean> rris = new ArrayList<RouletteItemBean>();
				for(int i=0;i<count;i++){
					RouletteItemBean item = null;
					if(input.readBoolean()){
						item = new RouletteItemBean();
						RouletteItemBeanReader.read(item,input);
					}
					rris.add(item);
				}
				res.setRris(rris.toArray(new RouletteItemBean[rris.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRouletteGetRouletteItemsRes(res);
		}
	}
	
	public class Roulette_refreshRoulette_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			RouletteItemResponse res = new RouletteItemResponse();
			ControllerResponse.read(res, input);
			
			// This response carries only the header and an optional item list. There are no count
			// or gold fields before it, unlike the other roulette responses.
			if(input.readBoolean()){
				int count = readCount(input);
				List<RouletteItemBean> rris = new ArrayList<RouletteItemBean>();
				for(int i=0;i<count;i++){
					RouletteItemBean item = null;
					if(input.readBoolean()){
						item = new RouletteItemBean();
						RouletteItemBeanReader.read(item,input);
					}
					rris.add(item);
				}
				res.setRris(rris.toArray(new RouletteItemBean[rris.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRouletteRefreshRouletteRes(res);
		}
	}
	
	public class Roulette_turnOneTimeByFree_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TurnOneInfoResponse res = new TurnOneInfoResponse();
			ControllerResponse.read(res, input);
			// The free turn and the paid turn share this one-int layout and differ only in the
			// callback.
			res.setPosition(input.readInt());
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRouletteTurnOneTimeByFreeRes(res);
		}
	}
	
	public class Roulette_turnOneTime_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TurnOneInfoResponse res = new TurnOneInfoResponse();
			ControllerResponse.read(res, input);
			res.setPosition(input.readInt());
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRouletteTurnOneTimeRes(res);
		}
	}
	
	public class ServerInfoEventReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			ServerInfoEvent event = new ServerInfoEvent();
			// The time is read unconditionally as 8 bytes before the optional server name. The
			// name stays null when its flag is false.
			event.setCurrentTime(input.readLong());
			if(input.readBoolean()){
				event.setServerName(input.readUTF());
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onServerInfoEvent(event);
		}
	}
	
	public class Skill_downHero_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			// This response is header-only. Nothing after the header belongs to it, so any extra
			// bytes would be left for the next read.
			ControllerResponse.read(res, input);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onSkillDownHeroRes(res);
		}
	}
	
	public class Skill_onHero_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onSkillOnHeroRes(res);
		}
	}
	
	public class StatusUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			StatusUpdate event = new StatusUpdate();
			// Nullable strings here each take a flag byte. stautsid is always present between
			// them, so the order is flag, [UTF], int, flag, [UTF].
			if(input.readBoolean()){
				event.setAccountId(input.readUTF());
			}
			event.setStautsid(input.readInt());
			if(input.readBoolean()){
				event.setUserName(input.readUTF());
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onStatusUpdate(event);
		}
	}
	
	public class SweepInfoUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			SweepInfoUpdate event = new SweepInfoUpdate();
			// The nested bean is created only when its flag is true. Otherwise sweepInfo stays
			// null on the event.
			if(input.readBoolean()){
				SweepInfoBean sweepInfo = new SweepInfoBean();
				SweepInfoBeanReader.read(sweepInfo,input);
				event.setSweepInfo(sweepInfo);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onSweepInfoUpdate(event);
		}
	}
	
	public class Sweep_attack_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			BattleReportResponse res = new BattleReportResponse();
			ControllerResponse.read(res, input);
			// result and showPlayback are always present. Only the contents list is optional.
			res.setResult(input.readInt());
			res.setShowPlayback(input.readBoolean());
			
			if(input.readBoolean()){
				int count = readCount(input);
				List<String> contents = new ArrayList<String>();
				for(int i=0;i<count;i++){
					String content = null;
					// Null strings are kept as null entries so the contents array keeps its length
					// and positions.
					if(input.readBoolean()){
						content = input.readUTF();
					}
					contents.add(content);
				}
				res.setContents(contents.toArray(new String[contents.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onSweepAttackRes(res);
		}
	}
	
	public class Sweep_refresh_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onSweepRefreshRes(res);
		}
	}
	
	public class Sweep_viewNpc_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			ViewExerResponse res = new ViewExerResponse();
			ControllerResponse.read(res, input);
			
			// The heroes and reports lists each carry their own presence flag and count. A missing
			// heroes list does not affect how reports is read.
			if(input.readBoolean()){
				int count = readCount(input);
				List<SimpleHeroBean> heroes = new ArrayList<SimpleHeroBean>();
				for(int i=0;i<count;i++){
					SimpleHeroBean hero = null;
					if(input.readBoolean()){
						hero = new SimpleHeroBean();
						SimpleHeroBeanReader.read(hero,input);
					}
					heroes.add(hero);
				}
				res.setHeroes(heroes.toArray(new SimpleHeroBean[heroes.size()]));
			}
			if(input.readBoolean()){
				int count = readCount(input);
				List<PlayerReportBean> reports = new ArrayList<PlayerReportBean>();
				for(int i=0;i<count;i++){
					PlayerReportBean report = null;
					if(input.readBoolean()){
						report = new PlayerReportBean();
						PlayerReportBeanReader.read(report,input);
					}
					reports.add(report);
				}
				res.setReports(reports.toArray(new PlayerReportBean[reports.size()]));
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onSweepViewNpcRes(res);
		}
	}
	
	public class SystemMsgEventReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			SystemMsgEvent event = new SystemMsgEvent();
			// The channel int always precedes the optional message.
			event.setChannel(input.readInt());
			if(input.readBoolean()){
				event.setMsg(input.readUTF());
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onSystemMsgEvent(event);
		}
	}
	
	public class TechUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TechUpdate event = new TechUpdate();
			// When its flag is false, the tech bean stays null on the event.
			if(input.readBoolean()){
				TechBean tech = new TechBean();
				TechBeanReader.read(tech,input);
				event.setTech(tech);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onTechUpdate(event);
		}
	}
	
	public class Tech_cancleUpTech_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTechCancleUpTechRes(res);
		}
	}
	
	public class Tech_speedUpTech_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTechSpeedUpTechRes(res);
		}
	}
	
	public class Tech_upgradeTech_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTechUpgradeTechRes(res);
		}
	}
	
	public class TimeOverUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TimeOverUpdate event = new TimeOverUpdate();
			// Both fields are fixed-width and unconditional: an int then a boolean.
			event.setUpdateType(input.readInt());
			event.setOver(input.readBoolean());
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onTimeOverUpdate(event);
		}
	}
	
	public class Title_getSalary_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TitleInfoResponse res = new TitleInfoResponse();
			// The three title responses share one layout: honor, prestige, optional current title,
			// two optional names, nextTime, todayGotSalary, then three optional lists in the order
			// honor ranks, next titles, prestige ranks.
			ControllerResponse.read(res, input);
			res.setCurrHonor(input.readInt());
			res.setCurrPrestige(input.readInt());
			
			if(input.readBoolean()){
				// The TitleBean layout is defined by TitleBeanReader, so the same reader is used
				// here and for each nextTitles element.
				TitleBean currTitle = new TitleBean();
				TitleBeanReader.read(currTitle,input);
				res.setCurrTitle(currTitle);
			}
			if(input.readBoolean()){
				res.setDaChenXiangName(input.readUTF());
			}
			if(input.readBoolean()){
				res.setDaDuduName(input.readUTF());
			}
			// nextTime is a long, and todayGotSalary follows it as a single boolean byte.
			res.setNextTime(input.readLong());
			res.setTodayGotSalary(input.readBoolean());
			
			if(input.readBoolean()){
				// List elements may be null, and they keep their positions in the resulting array.
				int count = readCount(input);
				List<TitleHonorRankBean> honorRanks = new ArrayList<TitleHonorRankBean>();
				for(int i=0;i<count;i++){
					TitleHonorRankBean rank = null;
					if(input.readBoolean()){
						rank = new TitleHonorRankBean();
						TitleHonorRankBeanReader.read(rank,input);
					}
					honorRanks.add(rank);
				}
				res.setHonorRanks(honorRanks.toArray(new TitleHonorRankBean[honorRanks.size()]));
			}
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitleBean> nextTitles = new ArrayList<TitleBean>();
				for(int i=0;i<count;i++){
					TitleBean title = null;
					if(input.readBoolean()){
						title = new TitleBean();
						TitleBeanReader.read(title,input);
					}
					nextTitles.add(title);
				}
				res.setNextTitles(nextTitles.toArray(new TitleBean[nextTitles.size()]));
			}
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitlePrestigeRankBean> prestigeRanks = new ArrayList<TitlePrestigeRankBean>();
				for(int i=0;i<count;i++){
					TitlePrestigeRankBean rank = null;
					if(input.readBoolean()){
						rank = new TitlePrestigeRankBean();
						TitlePrestigeRankBeanReader.read(rank,input);
					}
					prestigeRanks.add(rank);
				}
				res.setPrestigeRanks(prestigeRanks.toArray(new TitlePrestigeRankBean[prestigeRanks.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onTitleGetSalaryRes(res);
		}
	}
	
	public class Title_titleInfo_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TitleInfoResponse res = new TitleInfoResponse();
			// Identical layout to Title_getSalary_Reader. Any change to the title message must be
			// mirrored in all three title readers.
			ControllerResponse.read(res, input);
			res.setCurrHonor(input.readInt());
			res.setCurrPrestige(input.readInt());
			
			if(input.readBoolean()){
				TitleBean currTitle = new TitleBean();
				TitleBeanReader.read(currTitle,input);
				res.setCurrTitle(currTitle);
			}
			if(input.readBoolean()){
				res.setDaChenXiangName(input.readUTF());
			}
			if(input.readBoolean()){
				res.setDaDuduName(input.readUTF());
			}
			res.setNextTime(input.readLong());
			res.setTodayGotSalary(input.readBoolean());
			
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitleHonorRankBean> honorRanks = new ArrayList<TitleHonorRankBean>();
				for(int i=0;i<count;i++){
					TitleHonorRankBean rank = null;
					if(input.readBoolean()){
						rank = new TitleHonorRankBean();
						TitleHonorRankBeanReader.read(rank,input);
					}
					honorRanks.add(rank);
				}
				res.setHonorRanks(honorRanks.toArray(new TitleHonorRankBean[honorRanks.size()]));
			}
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitleBean> nextTitles = new ArrayList<TitleBean>();
				for(int i=0;i<count;i++){
					TitleBean title = null;
					if(input.readBoolean()){
						title = new TitleBean();
						TitleBeanReader.read(title,input);
					}
					nextTitles.add(title);
				}
				res.setNextTitles(nextTitles.toArray(new TitleBean[nextTitles.size()]));
			}
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitlePrestigeRankBean> prestigeRanks = new ArrayList<TitlePrestigeRankBean>();
				for(int i=0;i<count;i++){
					TitlePrestigeRankBean rank = null;
					if(input.readBoolean()){
						rank = new TitlePrestigeRankBean();
						TitlePrestigeRankBeanReader.read(rank,input);
					}
					prestigeRanks.add(rank);
				}
				res.setPrestigeRanks(prestigeRanks.toArray(new TitlePrestigeRankBean[prestigeRanks.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onTitleTitleInfoRes(res);
		}
	}
	
	public class Title_upgrade_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TitleInfoResponse res = new TitleInfoResponse();
			// Identical layout to the other two title readers; only the callback target differs.
			ControllerResponse.read(res, input);
			res.setCurrHonor(input.readInt());
			res.setCurrPrestige(input.readInt());
			
			if(input.readBoolean()){
				TitleBean currTitle = new TitleBean();
				TitleBeanReader.read(currTitle,input);
				res.setCurrTitle(currTitle);
			}
			if(input.readBoolean()){
				res.setDaChenXiangName(input.readUTF());
			}
			if(input.readBoolean()){
				res.setDaDuduName(input.readUTF());
			}
			res.setNextTime(input.readLong());
			res.setTodayGotSalary(input.readBoolean());
			
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitleHonorRankBean> honorRanks = new ArrayList<TitleHonorRankBean>();
				for(int i=0;i<count;i++){
					TitleHonorRankBean rank = null;
					if(input.readBoolean()){
						rank = new TitleHonorRankBean();
						TitleHonorRankBeanReader.read(rank,input);
					}
					honorRanks.add(rank);
				}
				res.setHonorRanks(honorRanks.toArray(new TitleHonorRankBean[honorRanks.size()]));
			}
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitleBean> nextTitles = new ArrayList<TitleBean>();
				for(int i=0;i<count;i++){
					TitleBean title = null;
					if(input.readBoolean()){
						title = new TitleBean();
						TitleBeanReader.read(title,input);
					}
					nextTitles.add(title);
				}
				res.setNextTitles(nextTitles.toArray(new TitleBean[nextTitles.size()]));
			}
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitlePrestigeRankBean> prestigeRanks = new ArrayList<TitlePrestigeRankBean>();
				for(int i=0;i<count;i++){
					TitlePrestigeRankBean rank = null;
					if(input.readBoolean()){
						rank = new TitlePrestigeRankBean();
						TitlePrestigeRankBeanReader.read(rank,input);
					}
					prestigeRanks.add(rank);
				}
				res.setPrestigeRanks(prestigeRanks.toArray(new TitlePrestigeRankBean[prestigeRanks.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onTitleUpgradeRes(res);
		}
	}
	

// Network readers for tower, troop and user responses; each decodes its payload
// and passes the result to the event handler.
	public class Tower_addReset_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			TowerPageResponse res = new TowerPageResponse();
			ControllerResponse.read(res, in);
			res.setAutoGolds(in.readInt());
			res.setCopper(in.readInt());
			res.setCureInjureCopper(in.readInt());
			res.setCurrId(in.readInt());
			res.setExp(in.readInt());
			res.setFood(in.readInt());
			res.setHistoryMax(in.readInt());
			res.setItem(in.readInt());
			if(in.readBoolean()){
				TowerNpc preNpc = new TowerNpc();
				TowerNpcReader.read(preNpc, in);
				res.setPreNpc(preNpc);
			}
			res.setRelife(in.readInt());
			res.setReset(in.readInt());
			res.setResetGolds(in.readInt());
			res.setAddReset(in.readBoolean());
			res.setCanAuto(in.readBoolean());
			res.setEverAddTroop(in.readBoolean());
			res.setFinish(in.readBoolean());
			res.setPreWin(in.readBoolean());
			res.setPrebattle(in.readBoolean());
			if(in.readBoolean()){
				String []battleReport = new String[in.readInt()];
				for(int i=0;i < battleReport.length;i++){
					if(in.readBoolean()){
						battleReport[i] = in.readUTF();
					}
				}
				res.setBattleReport(battleReport);
			}
			if(in.readBoolean()){
				int []skipIds = new int[in.readInt()];
				for(int i=0;i < skipIds.length;i++){
					skipIds[i] = in.readInt();
				}
				res.setSkipIds(skipIds);
			}
			if(in.readBoolean()){
				TowerNpc []towerNpcs = new TowerNpc[in.readInt()];
				for(int i=0;i < towerNpcs.length;i++){
					if(in.readBoolean()){
						towerNpcs[i] = new TowerNpc();
						TowerNpcReader.read(towerNpcs[i], in);
					}
				}
				res.setTowerNpcs(towerNpcs);
			}
			_access$0(ClientActionFactroy.this).onTowerAddResetRes(res);
		}
		
	}
	public class Tower_attack_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			TowerPageResponse res = new TowerPageResponse();
			ControllerResponse.read(res, in);
			res.setAutoGolds(in.readInt());
			res.setCopper(in.readInt());
			res.setCureInjureCopper(in.readInt());
			res.setCurrId(in.readInt());
			res.setExp(in.readInt());
			res.setFood(in.readInt());
			res.setHistoryMax(in.readInt());
			res.setItem(in.readInt());
			if(in.readBoolean()){
				TowerNpc preNpc = new TowerNpc();
				TowerNpcReader.read(preNpc, in);
				res.setPreNpc(preNpc);
			}
			res.setRelife(in.readInt());
			res.setReset(in.readInt());
			res.setResetGolds(in.readInt());
			res.setAddReset(in.readBoolean());
			res.setCanAuto(in.readBoolean());
			res.setEverAddTroop(in.readBoolean());
			res.setFinish(in.readBoolean());
			res.setPreWin(in.readBoolean());
			res.setPrebattle(in.readBoolean());
			if(in.readBoolean()){
				String []battleReport = new String[in.readInt()];
				for(int i=0;i < battleReport.length;i++){
					if(in.readBoolean()){
						battleReport[i] = in.readUTF();
					}
				}
				res.setBattleReport(battleReport);
			}
			if(in.readBoolean()){
				int []skipIds = new int[in.readInt()];
				for(int i=0;i < skipIds.length;i++){
					skipIds[i] = in.readInt();
				}
				res.setSkipIds(skipIds);
			}
			if(in.readBoolean()){
				TowerNpc []towerNpcs = new TowerNpc[in.readInt()];
				for(int i=0;i < towerNpcs.length;i++){
					if(in.readBoolean()){
						towerNpcs[i] = new TowerNpc();
						TowerNpcReader.read(towerNpcs[i], in);
					}
				}
				res.setTowerNpcs(towerNpcs);
			}
			_access$0(ClientActionFactroy.this).onTowerAttackRes(res);
		}
		
	}
	public class Tower_autoAttack_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			TowerPageResponse res = new TowerPageResponse();
			ControllerResponse.read(res, in);
			res.setAutoGolds(in.readInt());
			res.setCopper(in.readInt());
			res.setCureInjureCopper(in.readInt());
			res.setCurrId(in.readInt());
			res.setExp(in.readInt());
			res.setFood(in.readInt());
			res.setHistoryMax(in.readInt());
			res.setItem(in.readInt());
			if(in.readBoolean()){
				TowerNpc preNpc = new TowerNpc();
				TowerNpcReader.read(preNpc, in);
				res.setPreNpc(preNpc);
			}
			res.setRelife(in.readInt());
			res.setReset(in.readInt());
			res.setResetGolds(in.readInt());
			res.setAddReset(in.readBoolean());
			res.setCanAuto(in.readBoolean());
			res.setEverAddTroop(in.readBoolean());
			res.setFinish(in.readBoolean());
			res.setPreWin(in.readBoolean());
			res.setPrebattle(in.readBoolean());
			if(in.readBoolean()){
				String []battleReport = new String[in.readInt()];
				for(int i=0;i < battleReport.length;i++){
					if(in.readBoolean()){
						battleReport[i] = in.readUTF();
					}
				}
				res.setBattleReport(battleReport);
			}
			if(in.readBoolean()){
				int []skipIds = new int[in.readInt()];
				for(int i=0;i < skipIds.length;i++){
					skipIds[i] = in.readInt();
				}
				res.setSkipIds(skipIds);
			}
			if(in.readBoolean()){
				TowerNpc []towerNpcs = new TowerNpc[in.readInt()];
				for(int i=0;i < towerNpcs.length;i++){
					if(in.readBoolean()){
						towerNpcs[i] = new TowerNpc();
						TowerNpcReader.read(towerNpcs[i], in);
					}
				}
				res.setTowerNpcs(towerNpcs);
			}
			_access$0(ClientActionFactroy.this).onTowerAutoAttackRes(res);
		}
		
	}
	
	public class Tower_items_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			TowerItemsResponse res = new TowerItemsResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()){
				TowerItem []towerItems = new TowerItem[in.readInt()];
				for(int i=0;i < towerItems.length;i++){
					if(in.readBoolean()){
						towerItems[i] = new TowerItem();
						TowerItemReader.read(towerItems[i], in);
					}
				}
				res.setTowerItems(towerItems);
			}
			_access$0(ClientActionFactroy.this).onTowerItemsRes(res);
		}
		
	}
	public class Tower_pageInfo_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			TowerPageResponse res = new TowerPageResponse();
			ControllerResponse.read(res, in);
			res.setAutoGolds(in.readInt());
			res.setCopper(in.readInt());
			res.setCureInjureCopper(in.readInt());
			res.setCurrId(in.readInt());
			res.setExp(in.readInt());
			res.setFood(in.readInt());
			res.setHistoryMax(in.readInt());
			res.setItem(in.readInt());
			if(in.readBoolean()){
				TowerNpc preNpc = new TowerNpc();
				TowerNpcReader.read(preNpc, in);
				res.setPreNpc(preNpc);
			}
			res.setRelife(in.readInt());
			res.setReset(in.readInt());
			res.setResetGolds(in.readInt());
			res.setAddReset(in.readBoolean());
			res.setCanAuto(in.readBoolean());
			res.setEverAddTroop(in.readBoolean());
			res.setFinish(in.readBoolean());
			res.setPreWin(in.readBoolean());
			res.setPrebattle(in.readBoolean());
			if(in.readBoolean()){
				String []battleReport = new String[in.readInt()];
				for(int i=0;i < battleReport.length;i++){
					if(in.readBoolean()){
						battleReport[i] = in.readUTF();
					}
				}
				res.setBattleReport(battleReport);
			}
			if(in.readBoolean()){
				int []skipIds = new int[in.readInt()];
				for(int i=0;i < skipIds.length;i++){
					skipIds[i] = in.readInt();
				}
				res.setSkipIds(skipIds);
			}
			if(in.readBoolean()){
				TowerNpc []towerNpcs = new TowerNpc[in.readInt()];
				for(int i=0;i < towerNpcs.length;i++){
					if(in.readBoolean()){
						towerNpcs[i] = new TowerNpc();
						TowerNpcReader.read(towerNpcs[i], in);
					}
				}
				res.setTowerNpcs(towerNpcs);
			}
			_access$0(ClientActionFactroy.this).onTowerPageInfoRes(res);
		}
		
	}
	public class Tower_rank_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			RanksResponse res = new RanksResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()){
				PlayerRank []ranks = new PlayerRank[in.readInt()];
				for(int i=0;i < ranks.length;i++){
					if(in.readBoolean()){
						ranks[i] = new PlayerRank();
						PlayerRankReader.read(ranks[i], in);
					}
				}
				res.setRanks(ranks);
			}
			_access$0(ClientActionFactroy.this).onTowerRankRes(res);
		}
		
	}
	public class Tower_reset_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			TowerPageResponse res = new TowerPageResponse();
			ControllerResponse.read(res, in);
			res.setAutoGolds(in.readInt());
			res.setCopper(in.readInt());
			res.setCureInjureCopper(in.readInt());
			res.setCurrId(in.readInt());
			res.setExp(in.readInt());
			res.setFood(in.readInt());
			res.setHistoryMax(in.readInt());
			res.setItem(in.readInt());
			if(in.readBoolean()){
				TowerNpc preNpc = new TowerNpc();
				TowerNpcReader.read(preNpc, in);
				res.setPreNpc(preNpc);
			}
			res.setRelife(in.readInt());
			res.setReset(in.readInt());
			res.setResetGolds(in.readInt());
			res.setAddReset(in.readBoolean());
			res.setCanAuto(in.readBoolean());
			res.setEverAddTroop(in.readBoolean());
			res.setFinish(in.readBoolean());
			res.setPreWin(in.readBoolean());
			res.setPrebattle(in.readBoolean());
			if(in.readBoolean()){
				String []battleReport = new String[in.readInt()];
				for(int i=0;i < battleReport.length;i++){
					if(in.readBoolean()){
						battleReport[i] = in.readUTF();
					}
				}
				res.setBattleReport(battleReport);
			}
			if(in.readBoolean()){
				int []skipIds = new int[in.readInt()];
				for(int i=0;i < skipIds.length;i++){
					skipIds[i] = in.readInt();
				}
				res.setSkipIds(skipIds);
			}
			if(in.readBoolean()){
				TowerNpc []towerNpcs = new TowerNpc[in.readInt()];
				for(int i=0;i < towerNpcs.length;i++){
					if(in.readBoolean()){
						towerNpcs[i] = new TowerNpc();
						TowerNpcReader.read(towerNpcs[i], in);
					}
				}
				res.setTowerNpcs(towerNpcs);
			}
			_access$0(ClientActionFactroy.this).onTowerResetRes(res);
		}
		
	}
	public class Tower_skip_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			TowerPageResponse res = new TowerPageResponse();
			ControllerResponse.read(res, in);
			res.setAutoGolds(in.readInt());
			res.setCopper(in.readInt());
			res.setCureInjureCopper(in.readInt());
			res.setCurrId(in.readInt());
			res.setExp(in.readInt());
			res.setFood(in.readInt());
			res.setHistoryMax(in.readInt());
			res.setItem(in.readInt());
			if(in.readBoolean()){
				TowerNpc preNpc = new TowerNpc();
				TowerNpcReader.read(preNpc, in);
				res.setPreNpc(preNpc);
			}
			res.setRelife(in.readInt());
			res.setReset(in.readInt());
			res.setResetGolds(in.readInt());
			res.setAddReset(in.readBoolean());
			res.setCanAuto(in.readBoolean());
			res.setEverAddTroop(in.readBoolean());
			res.setFinish(in.readBoolean());
			res.setPreWin(in.readBoolean());
			res.setPrebattle(in.readBoolean());
			if(in.readBoolean()){
				String []battleReport = new String[in.readInt()];
				for(int i=0;i < battleReport.length;i++){
					if(in.readBoolean()){
						battleReport[i] = in.readUTF();
					}
				}
				res.setBattleReport(battleReport);
			}
			if(in.readBoolean()){
				int []skipIds = new int[in.readInt()];
				for(int i=0;i < skipIds.length;i++){
					skipIds[i] = in.readInt();
				}
				res.setSkipIds(skipIds);
			}
			if(in.readBoolean()){
				TowerNpc []towerNpcs = new TowerNpc[in.readInt()];
				for(int i=0;i < towerNpcs.length;i++){
					if(in.readBoolean()){
						towerNpcs[i] = new TowerNpc();
						TowerNpcReader.read(towerNpcs[i], in);
					}
				}
				res.setTowerNpcs(towerNpcs);
			}
			_access$0(ClientActionFactroy.this).onTowerSkipRes(res);
		}
		
	}
	public class Tower_starAuto_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTowerStarAutoRes(res);
		}
		
	}
	public class Tower_viewNpc_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			ViewExerResponse res = new ViewExerResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()){
				SimpleHeroBean []heroes = new SimpleHeroBean[in.readInt()];
				for(int i=0;i < heroes.length;i++){
					if(in.readBoolean()){
						heroes[i] = new SimpleHeroBean();
						SimpleHeroBeanReader.read(heroes[i], in);
					}
				}
				res.setHeroes(heroes);
			}
			if(in.readBoolean()){
				PlayerReportBean []reports = new PlayerReportBean[in.readInt()];
				for(int i=0;i < reports.length;i++){
					if(in.readBoolean()){
						reports[i] = new PlayerReportBean();
						PlayerReportBeanReader.read(reports[i], in);
					}
				}
				res.setReports(reports);
			}
			_access$0(ClientActionFactroy.this).onTowerViewNpcRes(res);
		}
		
	}
	public class Troop_addCureFund_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopAddCureFundRes(res);
		}
		
	}
	public class Troop_cancelProduce_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopCancelProduceRes(res);
		}
		
	}
	public class Troop_cureAllInjureTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopCureAllInjureTroopsRes(res);
		}
		
	}
	public class Troop_cureInjureTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopCureInjureTroopsRes(res);
		}
		
	}
	public class Troop_dismissInjureTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopDismissInjureTroopsRes(res);
		}
		
	}
	public class Troop_dismissTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopDismissTroopsRes(res);
		}
		
	}
	public class Troop_produceTroop_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopProduceTroopRes(res);
		}
		
	}
	public class Troop_speedProduce_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopSpeedProduceRes(res);
		}
		
	}
	public class User_changePlayerName_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onUserChangePlayerNameRes(res);
		}
		
	}
	public class User_checkPlayerName_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerNameResponse res = new PlayerNameResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()){
				res.setPlayerName(in.readUTF());
			}
			res.setExist(in.readBoolean());
			_access$0(ClientActionFactroy.this).onUserCheckPlayerNameRes(res);
		}
		
	}

/**
 * Decodes the response to a create-player request from a DataInputStream. The wire format is
 * purely positional: no field names or tags are sent, so every read here must stay in exactly the
 * order and width the sender writes. Adding, removing or reordering one read shifts every later
 * field and corrupts the rest of the decode.
 */

	/**
	 * One reader per response type. It builds a LoginInfoResponse from the stream and hands the
	 * finished object on. It is an inner class, so it needs an enclosing ClientActionFactroy
	 * instance, which receives the result.
	 */
	public class User_createPlayer_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			LoginInfoResponse object = new LoginInfoResponse();
			// The shared ControllerResponse fields come first on the wire. They must be read
			// before any LoginInfoResponse-specific field.
			ControllerResponse.read(object, input);
			// Each optional field is preceded by a one-byte presence flag. When the flag is false
			// nothing else is read for that field and its setter is never called, so the field
			// keeps whatever default LoginInfoResponse gives it.
			boolean accountNameFlags_ = input.readBoolean();
			if (accountNameFlags_) {
				// readUTF expects a two-byte unsigned length followed by modified UTF-8 bytes, so
				// a single string is limited to 65535 encoded bytes.
				object.setAccountName(input.readUTF());
			}
			boolean configFlags_ = input.readBoolean();
			if (configFlags_) {
				com.common.valueObject.ConfigBean config = new com.common.valueObject.ConfigBean();
				// Nested beans are decoded by their own reader, which consumes exactly that bean's
				// bytes from the same stream. The next read starts right after them.
				com.ixlaRo.bean.reader.ConfigBeanReader.read(config, input);
				object.setConfig(config);
			}
			// Primitive fields carry no presence flag and are always present: readLong takes 8
			// bytes and readInt takes 4, both big-endian.
			object.setCurrTime(input.readLong());
			boolean exerDataFlags_ = input.readBoolean();
			if (exerDataFlags_) {
				com.common.valueObject.ExerDataBean exerData = new com.common.valueObject.ExerDataBean();
				com.ixlaRo.bean.reader.ExerDataBeanReader.read(exerData, input);
				object.setExerData(exerData);
			}
			// Written unconditionally. This int sits between two flagged beans, so the
			// flag/no-flag pattern cannot be assumed from the field kind alone; follow the
			// sender's order field by field.
			object.setFirstFief(input.readInt());
			boolean gameParamsFlags_ = input.readBoolean();
			if (gameParamsFlags_) {
				com.common.valueObject.GameParamsBean gameParams = new com.common.valueObject.GameParamsBean();
				com.ixlaRo.bean.reader.GameParamsBeanReader.read(gameParams, input);
				object.setGameParams(gameParams);
			}
			object.setLastviewFiefId(input.readInt());
			boolean passTokenFlags_ = input.readBoolean();
			if (passTokenFlags_) {
				object.setPassToken(input.readUTF());
			}
			boolean playerExerFlags_ = input.readBoolean();
			if (playerExerFlags_) {
				com.common.valueObject.PlayerExerBean playerExer = new com.common.valueObject.PlayerExerBean();
				com.ixlaRo.bean.reader.PlayerExerBeanReader.read(playerExer, input);
				object.setPlayerExer(playerExer);
			}
			boolean playerInfoFlags_ = input.readBoolean();
			if (playerInfoFlags_) {
				com.common.valueObject.PlayerInfoBean playerInfo = new com.common.valueObject.PlayerInfoBean();
				com.ixlaRo.bean.reader.PlayerInfoBeanReader.read(playerInfo, input);
				object.setPlayerInfo(playerInfo);
			}
			boolean resourceFlags_ = input.readBoolean();
			if (resourceFlags_) {
				com.common.valueObject.ResourceBean resource = new com.common.valueObject.ResourceBean();
				com.ixlaRo.bean.reader.ResourceBeanReader.read(resource, input);
				object.setResource(resource);
			}
			boolean serverIdFlags_ = input.readBoolean();
			if (serverIdFlags_) {
				object.setServerId(input.readUTF());
			}
			boolean sweepInfoFlags_ = input.readBoolean();
			if (sweepInfoFlags_) {
				com.common.valueObject.SweepInfoBean sweepInfo = new com.common.valueObject.SweepInfoBean();
				com.ixlaRo.bean.reader.SweepInfoBeanReader.read(sweepInfo, input);
				object.setSweepInfo(sweepInfo);
			}
			// Plain booleans like this one are values, not presence flags. Only the flags named
			// ...Flags_ gate a following read.
			object.setNeedCreatePlayer(input.readBoolean());
			boolean randomQuestFlags_ = input.readBoolean();
			if (randomQuestFlags_) {
				com.common.valueObject.RandomQuestBean randomQuest = new com.common.valueObject.RandomQuestBean();
				com.ixlaRo.bean.reader.RandomQuestBeanReader.read(randomQuest, input);
				object.setRandomQuest(randomQuest);
			}
			object.setHasFinishedActivity(input.readBoolean());
			object.setCureFund(input.readInt());
			object.setMaxCureFund(input.readInt());
			boolean vipInfoFlags_ = input.readBoolean();
			if (vipInfoFlags_) {
				com.common.valueObject.PlayerVipInfo vipInfo = new com.common.valueObject.PlayerVipInfo();
				com.ixlaRo.bean.reader.PlayerVipInfoReader.read(vipInfo, input);
				object.setVipInfo(vipInfo);
			}
			object.setChangeName(input.readBoolean());
			object.setCancelBattleCount(input.readInt());
			boolean calcalBattleDataFlags_ = input.readBoolean();
			if (calcalBattleDataFlags_) {
				com.common.valueObject.CancelBattleDataBean calcalBattleData = new com.common.valueObject.CancelBattleDataBean();
				com.ixlaRo.bean.reader.CancelBattleDataBeanReader.read(calcalBattleData, input);
				object.setCalcalBattleData(calcalBattleData);
			}
			object.setAddAthleTimesGold(input.readInt());
			object.setMaxWineTimes(input.readInt());
			boolean wineDescriptFlags_ = input.readBoolean();
			if (wineDescriptFlags_) {
				object.setWineDescript(input.readUTF());
			}
			object.setAppointQuality(input.readInt());
			boolean equipUpgradeTenTimesDescFlags_ = input.readBoolean();
			if (equipUpgradeTenTimesDescFlags_) {
				object.setEquipUpgradeTenTimesDesc(input.readUTF());
			}
			object.setMaxStorageNum(input.readInt());
			object.setMaxUpgradeTimes(input.readInt());
			boolean upgradeSegmentDescFlags_ = input.readBoolean();
			if (upgradeSegmentDescFlags_) {
				object.setUpgradeSegmentDesc(input.readUTF());
			}
			boolean secDescFlags_ = input.readBoolean();
			if (secDescFlags_) {
				object.setSecDesc(input.readUTF());
			}
			boolean secMapBattleItemIdFlags_ = input.readBoolean();
			if (secMapBattleItemIdFlags_) {
				object.setSecMapBattleItemId(input.readUTF());
			}
			object.setSecMapClickOneGold(input.readInt());
			// Arrays use three levels of encoding: a presence flag, then a four-byte element
			// count, then a presence flag before every element. For example, [a, null] arrives as
			// true, 00 00 00 02, true, a's bytes, false.
			boolean alarmStationsFlags_ = input.readBoolean();
			if (alarmStationsFlags_) {
				// The count is trusted as sent. A negative value throws
				// NegativeArraySizeException, and a huge value allocates the full array before any
				// element is read.
				int alarmStationsLength = input.readInt();
				// A count of zero yields an empty array, which differs from an absent array (flag
				// false), where the setter is never called.
				com.common.valueObject.BattleStationBean[] alarmStations = new com.common.valueObject.BattleStationBean[alarmStationsLength];
				for (int i = 0; i < alarmStations.length; i++) {
					boolean valueFlag = input.readBoolean();
					// A false element flag leaves that slot null, so null entries survive the
					// round trip and consumers of these arrays must tolerate null elements.
					if (valueFlag) {
						alarmStations[i] = new com.common.valueObject.BattleStationBean();
						// Each element is filled in place by its bean reader, so a slot holds
						// either a complete bean or null.
						com.ixlaRo.bean.reader.BattleStationBeanReader.read(alarmStations[i], input);
					}
				}
				object.setAlarmStations(alarmStations);
			}
			boolean battleStationsFlags_ = input.readBoolean();
			if (battleStationsFlags_) {
				int battleStationsLength = input.readInt();
				// Same array layout as alarmStations, using the same element type and reader.
				com.common.valueObject.BattleStationBean[] battleStations = new com.common.valueObject.BattleStationBean[battleStationsLength];
				for (int i = 0; i < battleStations.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						battleStations[i] = new com.common.valueObject.BattleStationBean();
						com.ixlaRo.bean.reader.BattleStationBeanReader.read(battleStations[i], input);
					}
				}
				object.setBattleStations(battleStations);
			}
			boolean buffersFlags_ = input.readBoolean();
			if (buffersFlags_) {
				int buffersLength = input.readInt();
				// This loop and the ones that follow repeat the same flag, count, per-element-flag
				// layout. Only the element type and its reader change between them.
				com.common.valueObject.BufferBean[] buffers = new com.common.valueObject.BufferBean[buffersLength];
				for (int i = 0; i < buffers.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						buffers[i] = new com.common.valueObject.BufferBean();
						com.ixlaRo.bean.reader.BufferBeanReader.read(buffers[i], input);
					}
				}
				object.setBuffers(buffers);
			}
			boolean buildingDatasFlags_ = input.readBoolean();
			if (buildingDatasFlags_) {
				int buildingDatasLength = input.readInt();
				com.common.valueObject.BuildingDataBean[] buildingDatas = new com.common.valueObject.BuildingDataBean[buildingDatasLength];
				for (int i = 0; i < buildingDatas.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						buildingDatas[i] = new com.common.valueObject.BuildingDataBean();
						com.ixlaRo.bean.reader.BuildingDataBeanReader.read(buildingDatas[i], input);
					}
				}
				object.setBuildingDatas(buildingDatas);
			}
			boolean cityDropsFlags_ = input.readBoolean();
			if (cityDropsFlags_) {
				int cityDropsLength = input.readInt();
				// Element readers consume the bytes of one element each. A mismatch in any single
				// reader misaligns every later element and field.
				com.common.valueObject.CityDrop[] cityDrops = new com.common.valueObject.CityDrop[cityDropsLength];
				for (int i = 0; i < cityDrops.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						cityDrops[i] = new com.common.valueObject.CityDrop();
						com.ixlaRo.bean.reader.CityDropReader.read(cityDrops[i], input);
					}
				}
				object.setCityDrops(cityDrops);
			}
			boolean cityNationsFlags_ = input.readBoolean();
			if (cityNationsFlags_) {
				int cityNationsLength = input.readInt();
				com.common.valueObject.CityNationBean[] cityNations = new com.common.valueObject.CityNationBean[cityNationsLength];
				for (int i = 0; i < cityNations.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						cityNations[i] = new com.common.valueObject.CityNationBean();
						com.ixlaRo.bean.reader.CityNationBeanReader.read(cityNations[i], input);
					}
				}
				object.setCityNations(cityNations);
			}
			boolean equipDatasFlags_ = input.readBoolean();
			if (equipDatasFlags_) {
				int equipDatasLength = input.readInt();
				com.common.valueObject.EquipBean[] equipDatas = new com.common.valueObject.EquipBean[equipDatasLength];
				for (int i = 0; i < equipDatas.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						equipDatas[i] = new com.common.valueObject.EquipBean();
						com.ixlaRo.bean.reader.EquipBeanReader.read(equipDatas[i], input);
					}
				}
				object.setEquipDatas(equipDatas);
			}
			boolean equipsFlags_ = input.readBoolean();
			if (equipsFlags_) {
				int equipsLength = input.readInt();
				com.common.valueObject.PlayerEquipBean[] equips = new com.common.valueObject.PlayerEquipBean[equipsLength];
				for (int i = 0; i < equips.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						equips[i] = new com.common.valueObject.PlayerEquipBean();
						com.ixlaRo.bean.reader.PlayerEquipBeanReader.read(equips[i], input);
					}
				}
				object.setEquips(equips);
			}
			boolean fiefsFlags_ = input.readBoolean();
			if (fiefsFlags_) {
				int fiefsLength = input.readInt();
				com.common.valueObject.FiefDataBean[] fiefs = new com.common.valueObject.FiefDataBean[fiefsLength];
				for (int i = 0; i < fiefs.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						fiefs[i] = new com.common.valueObject.FiefDataBean();
						com.ixlaRo.bean.reader.FiefDataBeanReader.read(fiefs[i], input);
					}
				}
				object.setFiefs(fiefs);
			}
			boolean itemDatasFlags_ = input.readBoolean();
			if (itemDatasFlags_) {
				int itemDatasLength = input.readInt();
				com.common.valueObject.ItemBean[] itemDatas = new com.common.valueObject.ItemBean[itemDatasLength];
				for (int i = 0; i < itemDatas.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						itemDatas[i] = new com.common.valueObject.ItemBean();
						com.ixlaRo.bean.reader.ItemBeanReader.read(itemDatas[i], input);
					}
				}
				object.setItemDatas(itemDatas);
			}
			boolean mallItemsFlags_ = input.readBoolean();
			if (mallItemsFlags_) {
				int mallItemsLength = input.readInt();
				com.common.valueObject.MallItemBean[] mallItems = new com.common.valueObject.MallItemBean[mallItemsLength];
				for (int i = 0; i < mallItems.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						mallItems[i] = new com.common.valueObject.MallItemBean();
						com.ixlaRo.bean.reader.MallItemBeanReader.read(mallItems[i], input);
					}
				}
				object.setMallItems(mallItems);
			}
			boolean marchesFlags_ = input.readBoolean();
			if (marchesFlags_) {
				int marchesLength = input.readInt();
				com.common.valueObject.MarchBean[] marches = new com.common.valueObject.MarchBean[marchesLength];
				for (int i = 0; i < marches.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						marches[i] = new com.common.valueObject.MarchBean();
						com.ixlaRo.bean.reader.MarchBeanReader.read(marches[i], input);
					}
				}
				object.setMarches(marches);
			}
			boolean nationDatasFlags_ = input.readBoolean();
			if (nationDatasFlags_) {
				int nationDatasLength = input.readInt();
				com.common.valueObject.NationBean[] nationDatas = new com.common.valueObject.NationBean[nationDatasLength];
				for (int i = 0; i < nationDatas.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						nationDatas[i] = new com.common.valueObject.NationBean();
						com.ixlaRo.bean.reader.NationBeanReader.read(nationDatas[i], input);
					}
				}
				object.setNationDatas(nationDatas);
			}
			boolean playerItemsFlags_ = input.readBoolean();
			if (playerItemsFlags_) {
				int playerItemsLength = input.readInt();
				com.common.valueObject.PlayerItem[] playerItems = new com.common.valueObject.PlayerItem[playerItemsLength];
				for (int i = 0; i < playerItems.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						playerItems[i] = new com.common.valueObject.PlayerItem();
						com.ixlaRo.bean.reader.PlayerItemReader.read(playerItems[i], input);
					}
				}
				object.setPlayerItems(playerItems);
			}
			boolean rechargeAwardsFlags_ = input.readBoolean();
			if (rechargeAwardsFlags_) {
				int rechargeAwardsLength = input.readInt();
				com.common.valueObject.RechargeAwardBean[] rechargeAwards = new com.common.valueObject.RechargeAwardBean[rechargeAwardsLength];
				for (int i = 0; i < rechargeAwards.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						rechargeAwards[i] = new com.common.valueObject.RechargeAwardBean();
						com.ixlaRo.bean.reader.RechargeAwardBeanReader.read(rechargeAwards[i], input);
					}
				}
				object.setRechargeAwards(rechargeAwards);
			}
			boolean rechargeCardsFlags_ = input.readBoolean();
			if (rechargeCardsFlags_) {
				int rechargeCardsLength = input.readInt();
				com.common.valueObject.RechargeCardBean[] rechargeCards = new com.common.valueObject.RechargeCardBean[rechargeCardsLength];
				for (int i = 0; i < rechargeCards.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						rechargeCards[i] = new com.common.valueObject.RechargeCardBean();
						com.ixlaRo.bean.reader.RechargeCardBeanReader.read(rechargeCards[i], input);
					}
				}
				object.setRechargeCards(rechargeCards);
			}
			boolean resourceDropsFlags_ = input.readBoolean();
			if (resourceDropsFlags_) {
				int resourceDropsLength = input.readInt();
				com.common.valueObject.ResourceDrop[] resourceDrops = new com.common.valueObject.ResourceDrop[resourceDropsLength];
				for (int i = 0; i < resourceDrops.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						resourceDrops[i] = new com.common.valueObject.ResourceDrop();
						com.ixlaRo.bean.reader.ResourceDropReader.read(resourceDrops[i], input);
					}
				}
				object.setResourceDrops(resourceDrops);
			}
			boolean shopItemsFlags_ = input.readBoolean();
			if (shopItemsFlags_) {
				int shopItemsLength = input.readInt();
				com.common.valueObject.ShopItem[] shopItems = new com.common.valueObject.ShopItem[shopItemsLength];
				for (int i = 0; i < shopItems.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						shopItems[i] = new com.common.valueObject.ShopItem();
						com.ixlaRo.bean.reader.ShopItemReader.read(shopItems[i], input);
					}
				}
				object.setShopItems(shopItems);
			}
			boolean skillsFlags_ = input.readBoolean();
			if (skillsFlags_) {
				int skillsLength = input.readInt();
				com.common.valueObject.PlayerSkillBean[] skills = new com.common.valueObject.PlayerSkillBean[skillsLength];
				for (int i = 0; i < skills.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						skills[i] = new com.common.valueObject.PlayerSkillBean();
						com.ixlaRo.bean.reader.PlayerSkillBeanReader.read(skills[i], input);
					}
				}
				object.setSkills(skills);
			}
			boolean techDatasFlags_ = input.readBoolean();
			if (techDatasFlags_) {
				int techDatasLength = input.readInt();
				com.common.valueObject.TechDataBean[] techDatas = new com.common.valueObject.TechDataBean[techDatasLength];
				for (int i = 0; i < techDatas.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						techDatas[i] = new com.common.valueObject.TechDataBean();
						com.ixlaRo.bean.reader.TechDataBeanReader.read(techDatas[i], input);
					}
				}
				object.setTechDatas(techDatas);
			}
			boolean techsFlags_ = input.readBoolean();
			if (techsFlags_) {
				int techsLength = input.readInt();
				com.common.valueObject.TechBean[] techs = new com.common.valueObject.TechBean[techsLength];
				for (int i = 0; i < techs.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						techs[i] = new com.common.valueObject.TechBean();
						com.ixlaRo.bean.reader.TechBeanReader.read(techs[i], input);
					}
				}
				object.setTechs(techs);
			}
			boolean troopDatasFlags_ = input.readBoolean();
			if (troopDatasFlags_) {
				int troopDatasLength = input.readInt();
				com.common.valueObject.TroopDataBean[] troopDatas = new com.common.valueObject.TroopDataBean[troopDatasLength];
				for (int i = 0; i < troopDatas.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						troopDatas[i] = new com.common.valueObject.TroopDataBean();
						com.ixlaRo.bean.reader.TroopDataBeanReader.read(troopDatas[i], input);
					}
				}
				object.setTroopDatas(troopDatas);
			}
			boolean expBooksFlags_ = input.readBoolean();
			if (expBooksFlags_) {
				int expBooksLength = input.readInt();
				com.common.valueObject.ExpBookDataBean[] expBooks = new com.common.valueObject.ExpBookDataBean[expBooksLength];
				for (int i = 0; i < expBooks.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						expBooks[i] = new com.common.valueObject.ExpBookDataBean();
						com.ixlaRo.bean.reader.ExpBookDataBeanReader.read(expBooks[i], input);
					}
				}
				object.setExpBooks(expBooks);
			}
			boolean trainDatasFlags_ = input.readBoolean();
			if (trainDatasFlags_) {
				int trainDatasLength = input.readInt();
				com.common.valueObject.TrainDataBean[] trainDatas = new com.common.valueObject.TrainDataBean[trainDatasLength];
				for (int i = 0; i < trainDatas.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						trainDatas[i] = new com.common.valueObject.TrainDataBean();
						com.ixlaRo.bean.reader.TrainDataBeanReader.read(trainDatas[i], input);
					}
				}
				object.setTrainDatas(trainDatas);
			}
			boolean trainMultiplesFlags_ = input.readBoolean();
			if (trainMultiplesFlags_) {
				int trainMultiplesLength = input.readInt();
				com.common.valueObject.TrainMultipleDataBean[] trainMultiples = new com.common.valueObject.TrainMultipleDataBean[trainMultiplesLength];
				for (int i = 0; i < trainMultiples.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						trainMultiples[i] = new com.common.valueObject.TrainMultipleDataBean();
						com.ixlaRo.bean.reader.TrainMultipleDataBeanReader.read(trainMultiples[i], input);
					}
				}
				object.setTrainMultiples(trainMultiples);
			}
			boolean trainPlacesFlags_ = input.readBoolean();
			if (trainPlacesFlags_) {
				int trainPlacesLength = input.readInt();
				com.common.valueObject.TrainPlaceDataBean[] trainPlaces = new com.common.valueObject.TrainPlaceDataBean[trainPlacesLength];
				for (int i = 0; i < trainPlaces.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						trainPlaces[i] = new com.common.valueObject.TrainPlaceDataBean();
						com.ixlaRo.bean.reader.TrainPlaceDataBeanReader.read(trainPlaces[i], input);
					}
				}
				object.setTrainPlaces(trainPlaces);
			}
			boolean trainTimesFlags_ = input.readBoolean();
			if (trainTimesFlags_) {
				int trainTimesLength = input.readInt();
				com.common.valueObject.TrainTimeDataBean[] trainTimes = new com.common.valueObject.TrainTimeDataBean[trainTimesLength];
				for (int i = 0; i < trainTimes.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						trainTimes[i] = new com.common.valueObject.TrainTimeDataBean();
						com.ixlaRo.bean.reader.TrainTimeDataBeanReader.read(trainTimes[i], input);
					}
				}
				object.setTrainTimes(trainTimes);
			}
			boolean blackListFlags_ = input.readBoolean();
			if (blackListFlags_) {
				int blackListLength = input.readInt();
				com.common.valueObject.FriendRelationBean[] blackList = new com.common.valueObject.FriendRelationBean[blackListLength];
				for (int i = 0; i < blackList.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						blackList[i] = new com.common.valueObject.FriendRelationBean();
						com.ixlaRo.bean.reader.FriendRelationBeanReader.read(blackList[i], input);
					}
				}
				object.setBlackList(blackList);
			}
			boolean viewDialogueFlags_ = input.readBoolean();
			if (viewDialogueFlags_) {
				int viewDialogueLength = input.readInt();
				com.common.valueObject.ViewDialogue[] viewDialogue = new com.common.valueObject.ViewDialogue[viewDialogueLength];
				for (int i = 0; i < viewDialogue.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						viewDialogue[i] = new com.common.valueObject.ViewDialogue();
						com.ixlaRo.bean.reader.ViewDialogueReader.read(viewDialogue[i], input);
					}
				}
				object.setViewDialogue(viewDialogue);
			}
			boolean activityPagesFlags_ = input.readBoolean();
			if (activityPagesFlags_) {
				int activityPagesLength = input.readInt();
				com.common.valueObject.ActivityPageBean[] activityPages = new com.common.valueObject.ActivityPageBean[activityPagesLength];
				for (int i = 0; i < activityPages.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						activityPages[i] = new com.common.valueObject.ActivityPageBean();
						com.ixlaRo.bean.reader.ActivityPageBeanReader.read(activityPages[i], input);
					}
				}
				object.setActivityPages(activityPages);
			}
			boolean rebirthDatasFlags_ = input.readBoolean();
			if (rebirthDatasFlags_) {
				int rebirthDatasLength = input.readInt();
				com.common.valueObject.HeroRebirthDataBean[] rebirthDatas = new com.common.valueObject.HeroRebirthDataBean[rebirthDatasLength];
				for (int i = 0; i < rebirthDatas.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						rebirthDatas[i] = new com.common.valueObject.HeroRebirthDataBean();
						com.ixlaRo.bean.reader.HeroRebirthDataBeanReader.read(rebirthDatas[i], input);
					}
				}
				object.setRebirthDatas(rebirthDatas);
			}
			boolean expendHeroDatasFlags_ = input.readBoolean();
			if (expendHeroDatasFlags_) {
				int expendHeroDatasLength = input.readInt();
				com.common.valueObject.RebirthExpendHeroBean[] expendHeroDatas = new com.common.valueObject.RebirthExpendHeroBean[expendHeroDatasLength];
				for (int i = 0; i < expendHeroDatas.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						expendHeroDatas[i] = new com.common.valueObject.RebirthExpendHeroBean();
						com.ixlaRo.bean.reader.RebirthExpendHeroBeanReader.read(expendHeroDatas[i], input);
					}
				}
				object.setExpendHeroDatas(expendHeroDatas);
			}
			boolean heroWineDataBeansFlags_ = input.readBoolean();
			if (heroWineDataBeansFlags_) {
				int heroWineDataBeansLength = input.readInt();
				com.common.valueObject.HeroWineDataBean[] heroWineDataBeans = new com.common.valueObject.HeroWineDataBean[heroWineDataBeansLength];
				for (int i = 0; i < heroWineDataBeans.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						heroWineDataBeans[i] = new com.common.valueObject.HeroWineDataBean();
						com.ixlaRo.bean.reader.HeroWineDataBeanReader.read(heroWineDataBeans[i], input);
					}
				}
				object.setHeroWineDataBeans(heroWineDataBeans);
			}
			boolean equipBaseRuleBeansFlags_ = input.readBoolean();
			if (equipBaseRuleBeansFlags_) {
				int equipBaseRuleBeansLength = input.readInt();
				com.common.valueObject.EquipBaseRuleBean[] equipBaseRuleBeans = new com.common.valueObject.EquipBaseRuleBean[equipBaseRuleBeansLength];
				for (int i = 0; i < equipBaseRuleBeans.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						equipBaseRuleBeans[i] = new com.common.valueObject.EquipBaseRuleBean();
						com.ixlaRo.bean.reader.EquipBaseRuleBeanReader.read(equipBaseRuleBeans[i], input);
					}
				}
				object.setEquipBaseRuleBeans(equipBaseRuleBeans);
			}
			boolean equipStrenthBeansFlags_ = input.readBoolean();
			if (equipStrenthBeansFlags_) {
				int equipStrenthBeansLength = input.readInt();
				com.common.valueObject.EquipStrenthBean[] equipStrenthBeans = new com.common.valueObject.EquipStrenthBean[equipStrenthBeansLength];
				for (int i = 0; i < equipStrenthBeans.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						equipStrenthBeans[i] = new com.common.valueObject.EquipStrenthBean();
						com.ixlaRo.bean.reader.EquipStrenthBeanReader.read(equipStrenthBeans[i], input);
					}
				}
				object.setEquipStrenthBeans(equipStrenthBeans);
			}
			boolean qualityToStrengthItemFlags_ = input.readBoolean();
			if (qualityToStrengthItemFlags_) {
				int qualityToStrengthItemLength = input.readInt();
				// String arrays follow the same layout, but each present element is read directly
				// with readUTF instead of a bean reader. Absent elements stay null.
				String[] qualityToStrengthItem = new String[qualityToStrengthItemLength];
				for (int i = 0; i < qualityToStrengthItem.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						qualityToStrengthItem[i] = input.readUTF();
					}
				}
				object.setQualityToStrengthItem(qualityToStrengthItem);
			}
			boolean upgradeExpendHeroBeansFlags_ = input.readBoolean();
			if (upgradeExpendHeroBeansFlags_) {
				int upgradeExpendHeroBeansLength = input.readInt();
				com.common.valueObject.UpgradeExpendHeroBean[] upgradeExpendHeroBeans = new com.common.valueObject.UpgradeExpendHeroBean[upgradeExpendHeroBeansLength];
				for (int i = 0; i < upgradeExpendHeroBeans.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						upgradeExpendHeroBeans[i] = new com.common.valueObject.UpgradeExpendHeroBean();
						com.ixlaRo.bean.reader.UpgradeExpendHeroBeanReader.read(upgradeExpendHeroBeans[i], input);
					}
				}
				object.setUpgradeExpendHeroBeans(upgradeExpendHeroBeans);
			}
			boolean upgradeRuleBeansFlags_ = input.readBoolean();
			if (upgradeRuleBeansFlags_) {
				int upgradeRuleBeansLength = input.readInt();
				com.common.valueObject.UpgradeRuleBean[] upgradeRuleBeans = new com.common.valueObject.UpgradeRuleBean[upgradeRuleBeansLength];
				for (int i = 0; i < upgradeRuleBeans.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						upgradeRuleBeans[i] = new com.common.valueObject.UpgradeRuleBean();
						com.ixlaRo.bean.reader.UpgradeRuleBeanReader.read(upgradeRuleBeans[i], input);
					}
				}
				object.setUpgradeRuleBeans(upgradeRuleBeans);
			}
			boolean secCityNationsFlags_ = input.readBoolean();
			if (secCityNationsFlags_) {
				int secCityNationsLength = input.readInt();
				// secCityNations reuses CityNationBean and its reader, so any change to that
				// bean's wire layout affects both this array and cityNations.
				com.common.valueObject.CityNationBean[] secCityNations = new com.common.valueObject.CityNationBean[secCityNationsLength];
				for (int i = 0; i < secCityNations.length; i++) {
					boolean valueFlag = input.readBoolean();
					if (valueFlag) {
						secCityNations[i] = new com.common.valueObject.CityNationBean();
						com.ixlaRo.bean.reader.CityNationBeanReader.read(secCityNations[i], input);
					}
				}
				object.setSecCityNations(secCityNations);
			}
			// Called only after the last field has been read successfully, so the listener
			// receives a complete object and the stream sits right after this message.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserCreatePlayerRes(object);
		}

	}


/**
 * Readers that decode user-related responses and pass them on to the
 * client event handler.
 */
	
	public class User_getRandomPlayerName_Reader implements IReader{
		public void read(DataInputStream in) throws IOException {
			PlayerNameResponse response = new PlayerNameResponse();
			ControllerResponse.read(response, in);
			// A leading boolean flags whether the name string follows; when false no UTF string is
			// present, so skipping this check would misalign every later read.
			if (in.readBoolean()) {
				response.setPlayerName(in.readUTF());
			}
			// The exist flag is always read, after the optional name, so field order must match
			// the sender exactly.
			response.setExist(in.readBoolean());
			// The decoded response is handed to the handler only after all fields have been read.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserGetRandomPlayerNameRes(response);
		}
	}
	
	public class User_getPlayerInfo_Reader implements IReader {
		public void read(DataInputStream in) throws IOException {
			PlayerInfoResponse response = new PlayerInfoResponse();
			ControllerResponse.read(response, in);
			// The bean is present only when this flag is true; otherwise the response is delivered
			// with no bean set.
			if (in.readBoolean()) {
				PlayerInfoBean bean = new PlayerInfoBean();
				PlayerInfoBeanReader.read(bean, in);
				response.setBean(bean);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserGetPlayerInfoRes(response);
		}
	}

/**
 * Client-side decoders for server responses; each nested reader turns one response body from a
 * DataInputStream into its value object.
 */
	
	/**
	 * Decodes the login response. The server must write every field in exactly this order and with
	 * the same encoding, because nothing on the wire names a field; adding, removing or reordering
	 * one read shifts every later field and corrupts the rest of the parse.
	 */
	public class User_login_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream inputStream) throws IOException
		{
			// Each optional field is preceded by a presence flag
			LoginInfoResponse ret = new LoginInfoResponse();
	        // The common response header is read first, before any login-specific field, so the
	        // shared part of every response keeps its place at the front of the stream.
	        ControllerResponse.read(ret, inputStream);
			// A false flag means the value is absent and nothing follows it, so the setter is
			// skipped and the field keeps whatever default LoginInfoResponse gives it.
			if (inputStream.readBoolean())
				ret.setAccountName(inputStream.readUTF());
			/** 游戏参数 */
			if (inputStream.readBoolean()) {
				// Nested objects carry a presence flag just like strings do; the bean's own reader
				// consumes exactly its bytes and leaves the stream at the next flag.
				ConfigBean config = new ConfigBean();
				ConfigBeanReader.read(config, inputStream);
				ret.setConfig(config);
			}
			/** 当前服务器时间 */
			ret.setCurrTime(inputStream.readLong());
			if (inputStream.readBoolean()) {
				ExerDataBean exerData = new ExerDataBean();
				ExerDataBeanReader.read(exerData, inputStream);
				ret.setExerData(exerData);
			}
			/** 最后进入过的领地id */
			ret.setFirstFief(inputStream.readInt());
			if (inputStream.readBoolean()) {
				GameParamsBean gameParams = new GameParamsBean();
				GameParamsBeanReader.read(gameParams, inputStream);
				ret.setGameParams(gameParams);
			}
			/** 最后观看的领地Id */
			ret.setLastviewFiefId(inputStream.readInt());
			/** pass版token */
			if (inputStream.readBoolean())
				ret.setPassToken(inputStream.readUTF());
			if (inputStream.readBoolean()) {
				PlayerExerBean playerExer = new PlayerExerBean();
				PlayerExerBeanReader.read(playerExer, inputStream);
				ret.setPlayerExer(playerExer);
			}
			if (inputStream.readBoolean()) {
				PlayerInfoBean playerInfo = new PlayerInfoBean();
				PlayerInfoBeanReader.read(playerInfo, inputStream);
				ret.setPlayerInfo(playerInfo);
			}
			/** 用户资源 */
			if (inputStream.readBoolean()) {
				ResourceBean resource = new ResourceBean();
				ResourceBeanReader.read(resource, inputStream);
				ret.setResource(resource);
			}
			/** 当前服id */
			if (inputStream.readBoolean())
				ret.setServerId(inputStream.readUTF());
			if (inputStream.readBoolean()) {
				SweepInfoBean sweepInfo = new SweepInfoBean();
				SweepInfoBeanReader.read(sweepInfo, inputStream);
				ret.setSweepInfo(sweepInfo);
			}
			// Plain booleans and ints have no presence flag and are always read, so they can never
			// be absent on the wire.
			ret.setNeedCreatePlayer(inputStream.readBoolean());
			if (inputStream.readBoolean()) {
				RandomQuestBean randomQuest = new RandomQuestBean();
				RandomQuestBeanReader.read(randomQuest, inputStream);
				ret.setRandomQuest(randomQuest);
			}
			/** 是否获得过庆典活动或登录有礼的奖励 */
			ret.setHasFinishedActivity(inputStream.readBoolean());
			// The two fund values are consecutive fixed four-byte ints with nothing between them,
			// so their order must match the server's.
			ret.setCureFund(inputStream.readInt());
			ret.setMaxCureFund(inputStream.readInt());
			if (inputStream.readBoolean()) {
				PlayerVipInfo vipInfo = new PlayerVipInfo();
				PlayerVipInfoReader.read(vipInfo, inputStream);
				ret.setVipInfo(vipInfo);
			}
			ret.setChangeName(inputStream.readBoolean());
			/** 今日还可领取的个数 */
			ret.setCancelBattleCount(inputStream.readInt());
			if (inputStream.readBoolean()) {
				CancelBattleDataBean calcalBattleData = new CancelBattleDataBean();
				CancelBattleDataBeanReader.read(calcalBattleData, inputStream);
				ret.setCalcalBattleData(calcalBattleData);
			}
			/** 增加竞技次数的钻石数 */
			ret.setAddAthleTimesGold(inputStream.readInt());
			/** 最大喝酒次数 */
			ret.setMaxWineTimes(inputStream.readInt());
			/** 喝酒加属性百分比的描述 */
			if (inputStream.readBoolean())
				ret.setWineDescript(inputStream.readUTF());
			// This int has no flag before it; the next read is the flag of the string that
			// follows.
			ret.setAppointQuality(inputStream.readInt());
			/** 装备强化十连次数描述 */
			if (inputStream.readBoolean())
				ret.setEquipUpgradeTenTimesDesc(inputStream.readUTF());
			/** 最大仓库容量 */
			ret.setMaxStorageNum(inputStream.readInt());
			/** 最大强化次数 */
			ret.setMaxUpgradeTimes(inputStream.readInt());
			/** 强化每个区域加成百分比描述 */
			if (inputStream.readBoolean())
				ret.setUpgradeSegmentDesc(inputStream.readUTF());
			/** 据点信息描述 */
			if (inputStream.readBoolean())
				ret.setSecDesc(inputStream.readUTF());
			/** 据点地图中，战斗过程中自动使用的道具 */
			if (inputStream.readBoolean())
				ret.setSecMapBattleItemId(inputStream.readUTF());
			/** 据点战斗中，鼠标点击一次，增加的金钱数量 */
			ret.setSecMapClickOneGold(inputStream.readInt());
			/** 领地内所有的军情，精确该领地内 */
			if (inputStream.readBoolean()) {
				// Array layout is: a presence flag, an int count, then for each slot its own
				// presence flag and, if true, the element. For example, flag true, count 3, then
				// true+bean, false, true+bean gives a three-slot array whose middle slot is null.
				// A false outer flag leaves the field unset, while a count of 0 gives an empty
				// array, so callers must tell null apart from empty. A negative count makes the
				// array allocation throw NegativeArraySizeException, and a stream that ends early
				// makes the reads throw EOFException.
				BattleStationBean alarmStations[] = new BattleStationBean[inputStream.readInt()];
				// The loop body is the inner flag check, so a slot with a false flag stays null
				// and nothing is consumed for it.
				for (int i=0; i<alarmStations.length; i++){
				if (inputStream.readBoolean()) {
					alarmStations[i] = new BattleStationBean();
					BattleStationBeanReader.read(alarmStations[i], inputStream);
				}}
				ret.setAlarmStations(alarmStations);
			}
			/** 据点列表，精确该领地内 */
			if (inputStream.readBoolean()) {
				// Same flag, count and per-slot-flag layout as alarmStations, read with the same
				// bean reader.
				BattleStationBean battleStations[] = new BattleStationBean[inputStream.readInt()];
				for (int i=0; i<battleStations.length; i++){
				if (inputStream.readBoolean()) {
					battleStations[i] = new BattleStationBean();
					BattleStationBeanReader.read(battleStations[i], inputStream);
				}}
				ret.setBattleStations(battleStations);
			}
			/** 各类型的定时buffer */
			if (inputStream.readBoolean()) {
				BufferBean buffers[] = new BufferBean[inputStream.readInt()];
				for (int i=0; i<buffers.length; i++){
				if (inputStream.readBoolean()) {
					buffers[i] = new BufferBean();
					BufferBeanReader.read(buffers[i], inputStream);
				}}
				ret.setBuffers(buffers);
			}
			/** 领地内所有的建筑信息 */
			if (inputStream.readBoolean()) {
				// Every array below follows the same layout as alarmStations; only the element
				// type and reader change, so a new array field must copy that layout exactly.
				BuildingDataBean buildingDatas[] = new BuildingDataBean[inputStream.readInt()];
				for (int i=0; i<buildingDatas.length; i++){
				if (inputStream.readBoolean()) {
					buildingDatas[i] = new BuildingDataBean();
					BuildingDataBeanReader.read(buildingDatas[i], inputStream);
				}}
				ret.setBuildingDatas(buildingDatas);
			}
			/** 据点的掉落信息 */
			if (inputStream.readBoolean()) {
				CityDrop cityDrops[] = new CityDrop[inputStream.readInt()];
				for (int i=0; i<cityDrops.length; i++){
				if (inputStream.readBoolean()) {
					cityDrops[i] = new CityDrop();
					CityDropReader.read(cityDrops[i], inputStream);
				}}
				ret.setCityDrops(cityDrops);
			}
			if (inputStream.readBoolean()) {
				// CityNationBean is read here and again in secCityNations near the end; the two
				// blocks are separate fields at different places in the stream and must not be
				// merged.
				CityNationBean cityNations[] = new CityNationBean[inputStream.readInt()];
				for (int i=0; i<cityNations.length; i++){
				if (inputStream.readBoolean()) {
					cityNations[i] = new CityNationBean();
					CityNationBeanReader.read(cityNations[i], inputStream);
				}}
				ret.setCityNations(cityNations);
			}
			/** 该领地内所有的装备信息（未装备） */
			if (inputStream.readBoolean()) {
				EquipBean equipDatas[] = new EquipBean[inputStream.readInt()];
				for (int i=0; i<equipDatas.length; i++){
				if (inputStream.readBoolean()) {
					equipDatas[i] = new EquipBean();
					EquipBeanReader.read(equipDatas[i], inputStream);
				}}
				ret.setEquipDatas(equipDatas);
			}
			/** 该领地内所有的装备信息（包括装备过的） */
			if (inputStream.readBoolean()) {
				// This array and equipDatas above use different element types and readers even
				// though both hold equipment data; keep each one paired with its own reader.
				PlayerEquipBean equips[] = new PlayerEquipBean[inputStream.readInt()];
				for (int i=0; i<equips.length; i++){
				if (inputStream.readBoolean()) {
					equips[i] = new PlayerEquipBean();
					PlayerEquipBeanReader.read(equips[i], inputStream);
				}}
				ret.setEquips(equips);
			}
			/** 该领地信息 */
			if (inputStream.readBoolean()) {
				FiefDataBean fiefs[] = new FiefDataBean[inputStream.readInt()];
				for (int i=0; i<fiefs.length; i++){
				if (inputStream.readBoolean()) {
					fiefs[i] = new FiefDataBean();
					FiefDataBeanReader.read(fiefs[i], inputStream);
				}}
				ret.setFiefs(fiefs);
			}
			/** 该领地内所有的道具信息 */
			if (inputStream.readBoolean()) {
				ItemBean itemDatas[] = new ItemBean[inputStream.readInt()];
				for (int i=0; i<itemDatas.length; i++){
				if (inputStream.readBoolean()) {
					itemDatas[i] = new ItemBean();
					ItemBeanReader.read(itemDatas[i], inputStream);
				}}
				ret.setItemDatas(itemDatas);
			}
			if (inputStream.readBoolean()) {
				MallItemBean mallItems[] = new MallItemBean[inputStream.readInt()];
				for (int i=0; i<mallItems.length; i++){
				if (inputStream.readBoolean()) {
					mallItems[i] = new MallItemBean();
					MallItemBeanReader.read(mallItems[i], inputStream);
				}}
				ret.setMallItems(mallItems);
			}
			if (inputStream.readBoolean()) {
				MarchBean marches[] = new MarchBean[inputStream.readInt()];
				for (int i=0; i<marches.length; i++){
				if (inputStream.readBoolean()) {
					marches[i] = new MarchBean();
					MarchBeanReader.read(marches[i], inputStream);
				}}
				ret.setMarches(marches);
			}
			if (inputStream.readBoolean()) {
				NationBean nationDatas[] = new NationBean[inputStream.readInt()];
				for (int i=0; i<nationDatas.length; i++){
				if (inputStream.readBoolean()) {
					nationDatas[i] = new NationBean();
					NationBeanReader.read(nationDatas[i], inputStream);
				}}
				ret.setNationDatas(nationDatas);
			}
			/** 用户道具背包信息 */
			if (inputStream.readBoolean()) {
				PlayerItem playerItems[] = new PlayerItem[inputStream.readInt()];
				for (int i=0; i<playerItems.length; i++){
				if (inputStream.readBoolean()) {
					playerItems[i] = new PlayerItem();
					PlayerItemReader.read(playerItems[i], inputStream);
				}}
				ret.setPlayerItems(playerItems);
			}
			/** 充值返利信息 */
			if (inputStream.readBoolean()) {
				RechargeAwardBean rechargeAwards[] = new RechargeAwardBean[inputStream.readInt()];
				for (int i=0; i<rechargeAwards.length; i++){
				if (inputStream.readBoolean()) {
					rechargeAwards[i] = new RechargeAwardBean();
					RechargeAwardBeanReader.read(rechargeAwards[i], inputStream);
				}}
				ret.setRechargeAwards(rechargeAwards);
			}
			/** 储值卡信息 */
			if (inputStream.readBoolean()) {
				RechargeCardBean rechargeCards[] = new RechargeCardBean[inputStream.readInt()];
				for (int i=0; i<rechargeCards.length; i++){
				if (inputStream.readBoolean()) {
					rechargeCards[i] = new RechargeCardBean();
					RechargeCardBeanReader.read(rechargeCards[i], inputStream);
				}}
				ret.setRechargeCards(rechargeCards);
			}
			if (inputStream.readBoolean()) {
				ResourceDrop resourceDrops[] = new ResourceDrop[inputStream.readInt()];
				for (int i=0; i<resourceDrops.length; i++){
				if (inputStream.readBoolean()) {
					resourceDrops[i] = new ResourceDrop();
					ResourceDropReader.read(resourceDrops[i], inputStream);
				}}
				ret.setResourceDrops(resourceDrops);
			}
			if (inputStream.readBoolean()) {
				ShopItem shopItems[] = new ShopItem[inputStream.readInt()];
				for (int i=0; i<shopItems.length; i++){
				if (inputStream.readBoolean()) {
					shopItems[i] = new ShopItem();
					ShopItemReader.read(shopItems[i], inputStream);
				}}
				ret.setShopItems(shopItems);
			}
			/** 自己目前所有兵法的信息 */
			if (inputStream.readBoolean()) {
				PlayerSkillBean skills[] = new PlayerSkillBean[inputStream.readInt()];
				for (int i=0; i<skills.length; i++){
				if (inputStream.readBoolean()) {
					skills[i] = new PlayerSkillBean();
					PlayerSkillBeanReader.read(skills[i], inputStream);
				}}
				ret.setSkills(skills);
			}
			if (inputStream.readBoolean()) {
				TechDataBean techDatas[] = new TechDataBean[inputStream.readInt()];
				for (int i=0; i<techDatas.length; i++){
				if (inputStream.readBoolean()) {
					techDatas[i] = new TechDataBean();
					TechDataBeanReader.read(techDatas[i], inputStream);
				}}
				ret.setTechDatas(techDatas);
			}
			if (inputStream.readBoolean()) {
				TechBean techs[] = new TechBean[inputStream.readInt()];
				for (int i=0; i<techs.length; i++){
				if (inputStream.readBoolean()) {
					techs[i] = new TechBean();
					TechBeanReader.read(techs[i], inputStream);
				}}
				ret.setTechs(techs);
			}
			if (inputStream.readBoolean()) {
				TroopDataBean troopDatas[] = new TroopDataBean[inputStream.readInt()];
				for (int i=0; i<troopDatas.length; i++){
				if (inputStream.readBoolean()) {
					troopDatas[i] = new TroopDataBean();
					TroopDataBeanReader.read(troopDatas[i], inputStream);
				}}
				ret.setTroopDatas(troopDatas);
			}
			/** 经验书table */
			if (inputStream.readBoolean()) {
				ExpBookDataBean expBooks[] = new ExpBookDataBean[inputStream.readInt()];
				for (int i=0; i<expBooks.length; i++){
				if (inputStream.readBoolean()) {
					expBooks[i] = new ExpBookDataBean();
					ExpBookDataBeanReader.read(expBooks[i], inputStream);
				}}
				ret.setExpBooks(expBooks);
			}
			/** 始皇占星，没过一点消耗的金币table */
			if (inputStream.readBoolean()) {
				TrainDataBean trainDatas[] = new TrainDataBean[inputStream.readInt()];
				for (int i=0; i<trainDatas.length; i++){
				if (inputStream.readBoolean()) {
					trainDatas[i] = new TrainDataBean();
					TrainDataBeanReader.read(trainDatas[i], inputStream);
				}}
				ret.setTrainDatas(trainDatas);
			}
			/** 占星初始倍率 */
			if (inputStream.readBoolean()) {
				TrainMultipleDataBean trainMultiples[] = new TrainMultipleDataBean[inputStream.readInt()];
				for (int i=0; i<trainMultiples.length; i++){
				if (inputStream.readBoolean()) {
					trainMultiples[i] = new TrainMultipleDataBean();
					TrainMultipleDataBeanReader.read(trainMultiples[i], inputStream);
				}}
				ret.setTrainMultiples(trainMultiples);
			}
			/** 占星得分table */
			if (inputStream.readBoolean()) {
				TrainPlaceDataBean trainPlaces[] = new TrainPlaceDataBean[inputStream.readInt()];
				for (int i=0; i<trainPlaces.length; i++){
				if (inputStream.readBoolean()) {
					trainPlaces[i] = new TrainPlaceDataBean();
					TrainPlaceDataBeanReader.read(trainPlaces[i], inputStream);
				}}
				ret.setTrainPlaces(trainPlaces);
			}
			/** 占星不同状态对应时间 */
			if (inputStream.readBoolean()) {
				TrainTimeDataBean trainTimes[] = new TrainTimeDataBean[inputStream.readInt()];
				for (int i=0; i<trainTimes.length; i++){
				if (inputStream.readBoolean()) {
					trainTimes[i] = new TrainTimeDataBean();
					TrainTimeDataBeanReader.read(trainTimes[i], inputStream);
				}}
				ret.setTrainTimes(trainTimes);
			}
			/** 黑名单列表 */
			if (inputStream.readBoolean()) {
				FriendRelationBean blackList[] = new FriendRelationBean[inputStream.readInt()];
				for (int i=0; i<blackList.length; i++){
				if (inputStream.readBoolean()) {
					blackList[i] = new FriendRelationBean();
					FriendRelationBeanReader.read(blackList[i], inputStream);
				}}
				ret.setBlackList(blackList);
			}
			/** 剧情对话表 */
			if (inputStream.readBoolean()) {
				ViewDialogue viewDialogue[] = new ViewDialogue[inputStream.readInt()];
				for (int i=0; i<viewDialogue.length; i++){
				if (inputStream.readBoolean()) {
					viewDialogue[i] = new ViewDialogue();
					ViewDialogueReader.read(viewDialogue[i], inputStream);
				}}
				ret.setViewDialogue(viewDialogue);
			}
			/** 活动 */
			if (inputStream.readBoolean()) {
				ActivityPageBean activityPages[] = new ActivityPageBean[inputStream.readInt()];
				for (int i=0; i<activityPages.length; i++){
				if (inputStream.readBoolean()) {
					activityPages[i] = new ActivityPageBean();
					ActivityPageBeanReader.read(activityPages[i], inputStream);
				}}
				ret.setActivityPages(activityPages);
			}
			if (inputStream.readBoolean()) {
				HeroRebirthDataBean rebirthDatas[] = new HeroRebirthDataBean[inputStream.readInt()];
				for (int i=0; i<rebirthDatas.length; i++){
				if (inputStream.readBoolean()) {
					rebirthDatas[i] = new HeroRebirthDataBean();
					HeroRebirthDataBeanReader.read(rebirthDatas[i], inputStream);
				}}
				ret.setRebirthDatas(rebirthDatas);
			}
			if (inputStream.readBoolean()) {
				RebirthExpendHeroBean expendHeroDatas[] = new RebirthExpendHeroBean[inputStream.readInt()];
				for (int i=0; i<expendHeroDatas.length; i++){
				if (inputStream.readBoolean()) {
					expendHeroDatas[i] = new RebirthExpendHeroBean();
					RebirthExpendHeroBeanReader.read(expendHeroDatas[i], inputStream);
				}}
				ret.setExpendHeroDatas(expendHeroDatas);
			}
			if (inputStream.readBoolean()) {
				HeroWineDataBean heroWineDataBeans[] = new HeroWineDataBean[inputStream.readInt()];
				for (int i=0; i<heroWineDataBeans.length; i++){
				if (inputStream.readBoolean()) {
					heroWineDataBeans[i] = new HeroWineDataBean();
					HeroWineDataBeanReader.read(heroWineDataBeans[i], inputStream);
				}}
				ret.setHeroWineDataBeans(heroWineDataBeans);
			}
			if (inputStream.readBoolean()) {
				EquipBaseRuleBean equipBaseRuleBeans[] = new EquipBaseRuleBean[inputStream.readInt()];
				for (int i=0; i<equipBaseRuleBeans.length; i++){
				if (inputStream.readBoolean()) {
					equipBaseRuleBeans[i] = new EquipBaseRuleBean();
					EquipBaseRuleBeanReader.read(equipBaseRuleBeans[i], inputStream);
				}}
				ret.setEquipBaseRuleBeans(equipBaseRuleBeans);
			}
			if (inputStream.readBoolean()) {
				EquipStrenthBean equipStrenthBeans[] = new EquipStrenthBean[inputStream.readInt()];
				for (int i=0; i<equipStrenthBeans.length; i++){
				if (inputStream.readBoolean()) {
					equipStrenthBeans[i] = new EquipStrenthBean();
					EquipStrenthBeanReader.read(equipStrenthBeans[i], inputStream);
				}}
				ret.setEquipStrenthBeans(equipStrenthBeans);
			}
			if (inputStream.readBoolean()) {
				// A string array follows the same count and per-slot flag layout, but each present
				// element is one readUTF value instead of a bean. The loop has no braces, so the
				// inner flag check and the read are its whole body.
				java.lang.String qualityToStrengthItem[] = new java.lang.String[inputStream.readInt()];
				for (int i=0; i<qualityToStrengthItem.length; i++)
				if (inputStream.readBoolean())
				qualityToStrengthItem[i] = inputStream.readUTF();
				ret.setQualityToStrengthItem(qualityToStrengthItem);
			}
			if (inputStream.readBoolean()) {
				UpgradeExpendHeroBean upgradeExpendHeroBeans[] = new UpgradeExpendHeroBean[inputStream.readInt()];
				for (int i=0; i<upgradeExpendHeroBeans.length; i++){
				if (inputStream.readBoolean()) {
					upgradeExpendHeroBeans[i] = new UpgradeExpendHeroBean();
					UpgradeExpendHeroBeanReader.read(upgradeExpendHeroBeans[i], inputStream);
				}}
				ret.setUpgradeExpendHeroBeans(upgradeExpendHeroBeans);
			}
			if (inputStream.readBoolean()) {
				UpgradeRuleBean upgradeRuleBeans[] = new UpgradeRuleBean[inputStream.readInt()];
				for (int i=0; i<upgradeRuleBeans.length; i++){
				if (inputStream.readBoolean()) {
					upgradeRuleBeans[i] = new UpgradeRuleBean();
					UpgradeRuleBeanReader.read(upgradeRuleBeans[i], inputStream);
				}}
				ret.setUpgradeRuleBeans(upgradeRuleBeans);
			}
			if (inputStream.readBoolean()) {
				// This is the last field of the response. Anything the server appends after it is
				// not consumed here.
				CityNationBean secCityNations[] = new CityNationBean[inputStream.readInt()];
				for (int i=0; i<secCityNations.length; i++){
				if (inputStream.readBoolean()) {
					secCityNations[i] = new CityNationBean();
					CityNationBeanReader.read(secCityNations[i], inputStream);
				}}
				ret.setSecCityNations(secCityNations);
			}
			// Hand the parsed response to the client event handler
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserLoginRes(ret);
		}
	}



    /**
     * Decodes the player-creation response from the input stream, field by
     * field, and passes the result to the client event handler.
     */
    public class User_newCreatePlayer_Reader implements IReader {
        final ClientActionFactroy factory = ClientActionFactroy.this;

        @Override
        public void read(DataInputStream input) throws IOException {
            LoginInfoResponse res = new LoginInfoResponse();
            ControllerResponse.read(res, input);

            if (input.readBoolean()) {
                res.setAccountName(input.readUTF());
            }

            if (input.readBoolean()) {
                ConfigBean configtmp = new ConfigBean();
                ConfigBeanReader.read(configtmp, input);
                res.setConfig(configtmp);
            }

            res.setCurrTime(input.readLong());

            if (input.readBoolean()) {
                ExerDataBean exerDatatmp = new ExerDataBean();
                ExerDataBeanReader.read(exerDatatmp, input);
                res.setExerData(exerDatatmp);
            }

            res.setFirstFief(input.readInt());

            if (input.readBoolean()) {
                GameParamsBean gameParamstmp = new GameParamsBean();
                GameParamsBeanReader.read(gameParamstmp, input);
                res.setGameParams(gameParamstmp);
            }

            res.setLastviewFiefId(input.readInt());

            if (input.readBoolean()) {
                res.setPassToken(input.readUTF());
            }

            if (input.readBoolean()) {
                PlayerExerBean playerExertmp = new PlayerExerBean();
                PlayerExerBeanReader.read(playerExertmp, input);
                res.setPlayerExer(playerExertmp);
            }

            if (input.readBoolean()) {
                PlayerInfoBean playerInfotmp = new PlayerInfoBean();
                PlayerInfoBeanReader.read(playerInfotmp, input);
                res.setPlayerInfo(playerInfotmp);
            }

            if (input.readBoolean()) {
                ResourceBean resourcetmp = new ResourceBean();
                ResourceBeanReader.read(resourcetmp, input);
                res.setResource(resourcetmp);
            }

            if (input.readBoolean()) {
                res.setServerId(input.readUTF());
            }

            if (input.readBoolean()) {
                SweepInfoBean sweepInfotmp = new SweepInfoBean();
                SweepInfoBeanReader.read(sweepInfotmp, input);
                res.setSweepInfo(sweepInfotmp);
            }

            res.setNeedCreatePlayer(input.readBoolean());

            if (input.readBoolean()) {
                RandomQuestBean RandomQuestBeantmp = new RandomQuestBean();
                RandomQuestBeanReader.read(RandomQuestBeantmp, input);
                res.setRandomQuest(RandomQuestBeantmp);
            }

            res.setHasFinishedActivity(input.readBoolean());

            res.setCureFund(input.readInt());

            res.setMaxCureFund(input.readInt());

            if (input.readBoolean()) {
                PlayerVipInfo PlayerVipInfotmp = new PlayerVipInfo();
                PlayerVipInfoReader.read(PlayerVipInfotmp, input);
                res.setVipInfo(PlayerVipInfotmp);
            }

            res.setChangeName(input.readBoolean());

            res.setCancelBattleCount(input.readInt());

            if (input.readBoolean()) {
                CancelBattleDataBean calcalBattleDatatmp = new CancelBattleDataBean();
                CancelBattleDataBeanReader.read(calcalBattleDatatmp, input);
                res.setCalcalBattleData(calcalBattleDatatmp);
            }

            res.setAddAthleTimesGold(input.readInt());

            res.setMaxWineTimes(input.readInt());

            if (input.readBoolean()) {
                res.setWineDescript(input.readUTF());
            }

            res.setAppointQuality(input.readInt());

            if (input.readBoolean()) {
                res.setEquipUpgradeTenTimesDesc(input.readUTF());
            }

            res.setMaxStorageNum(input.readInt());

            res.setMaxUpgradeTimes(input.readInt());

            if (input.readBoolean()) {
                res.setUpgradeSegmentDesc(input.readUTF());
            }

            if (input.readBoolean()) {
                res.setSecDesc(input.readUTF());
            }

            if (input.readBoolean()) {
                res.setSecMapBattleItemId(input.readUTF());
            }

            res.setSecMapClickOneGold(input.readInt());

            {
                BattleStationBean[] alarmStationsTmp;
                if (input.readBoolean()) {
                    alarmStationsTmp = new BattleStationBean[input.readInt()];
                    for (int index0 = 0; index0 < alarmStationsTmp.length; index0++) {
                        if (input.readBoolean()) {
                            alarmStationsTmp[index0] = new BattleStationBean();
                            BattleStationBeanReader.read(alarmStationsTmp[index0], input);
                        }
                    }
                    res.setAlarmStations(alarmStationsTmp);
                }
            }

            {
                BattleStationBean[] battleStationsTmp;
                if (input.readBoolean()) {
                    battleStationsTmp = new BattleStationBean[input.readInt()];
                    for (int index1 = 0; index1 < battleStationsTmp.length; index1++) {
                        if (input.readBoolean()) {
                            battleStationsTmp[index1] = new BattleStationBean();
                            BattleStationBeanReader.read(battleStationsTmp[index1], input);
                        }
                    }
                    res.setBattleStations(battleStationsTmp);
                }
            }

            {
                BufferBean[] buffersTmp;
                if (input.readBoolean()) {
                    buffersTmp = new BufferBean[input.readInt()];
                    for (int index2 = 0; index2 < buffersTmp.length; index2++) {
                        if (input.readBoolean()) {
                            buffersTmp[index2] = new BufferBean();
                            BufferBeanReader.read(buffersTmp[index2], input);
                        }
                    }
                    res.setBuffers(buffersTmp);
                }
            }

            {
                BuildingDataBean[] buildingDatasTmp;
                if (input.readBoolean()) {
                    buildingDatasTmp = new BuildingDataBean[input.readInt()];
                    for (int index3 = 0; index3 < buildingDatasTmp.length; index3++) {
                        if (input.readBoolean()) {
                            buildingDatasTmp[index3] = new BuildingDataBean();
                            BuildingDataBeanReader.read(buildingDatasTmp[index3], input);
                        }
                    }
                    res.setBuildingDatas(buildingDatasTmp);
                }
            }

            {
                CityDrop[] cityDropsTmp;
                if (input.readBoolean()) {
                    cityDropsTmp = new CityDrop[input.readInt()];
                    for (int index4 = 0; index4 < cityDropsTmp.length; index4++) {
                        if (input.readBoolean()) {
                            cityDropsTmp[index4] = new CityDrop();
                            CityDropReader.read(cityDropsTmp[index4], input);
                        }
                    }
                    res.setCityDrops(cityDropsTmp);
                }
            }

            {
                CityNationBean[] CityNationsTmp;
                if (input.readBoolean()) {
                    CityNationsTmp = new CityNationBean[input.readInt()];
                    for (int index5 = 0; index5 < CityNationsTmp.length; index5++) {
                        if (input.readBoolean()) {
                            CityNationsTmp[index5] = new CityNationBean();
                            CityNationBeanReader.read(CityNationsTmp[index5], input);
                        }
                    }
                    res.setCityNations(CityNationsTmp);
                }
            }

            {
                EquipBean[] equipDatasTmp;
                if (input.readBoolean()) {
                    equipDatasTmp = new EquipBean[input.readInt()];
                    for (int index6 = 0; index6 < equipDatasTmp.length; index6++) {
                        if (input.readBoolean()) {
                            equipDatasTmp[index6] = new EquipBean();
                            EquipBeanReader.read(equipDatasTmp[index6], input);
                        }
                    }
                    res.setEquipDatas(equipDatasTmp);
                }
            }

            {
                PlayerEquipBean[] equipsTmp;
                if (input.readBoolean()) {
                    equipsTmp = new PlayerEquipBean[input.readInt()];
                    for (int index7 = 0; index7 < equipsTmp.length; index7++) {
                        if (input.readBoolean()) {
                            equipsTmp[index7] = new PlayerEquipBean();
                            PlayerEquipBeanReader.read(equipsTmp[index7], input);
                        }
                    }
                    res.setEquips(equipsTmp);
                }
            }

            {
                FiefDataBean[] fiefsTmp;
                if (input.readBoolean()) {
                    fiefsTmp = new FiefDataBean[input.readInt()];
                    for (int index8 = 0; index8 < fiefsTmp.length; index8++) {
                        if (input.readBoolean()) {
                            fiefsTmp[index8] = new FiefDataBean();
                            FiefDataBeanReader.read(fiefsTmp[index8], input);
                        }
                    }
                    res.setFiefs(fiefsTmp);
                }
            }

            {
                ItemBean[] itemDatasTmp;
                if (input.readBoolean()) {
                    itemDatasTmp = new ItemBean[input.readInt()];
                    for (int index9 = 0; index9 < itemDatasTmp.length; index9++) {
                        if (input.readBoolean()) {
                            itemDatasTmp[index9] = new ItemBean();
                            ItemBeanReader.read(itemDatasTmp[index9], input);
                        }
                    }
                    res.setItemDatas(itemDatasTmp);
                }
            }

            {
                MallItemBean[] mallItemsTmp;
                if (input.readBoolean()) {
                    mallItemsTmp = new MallItemBean[input.readInt()];
                    for (int index10 = 0; index10 < mallItemsTmp.length; index10++) {
                        if (input.readBoolean()) {
                            mallItemsTmp[index10] = new MallItemBean();
                            MallItemBeanReader.read(mallItemsTmp[index10], input);
                        }
                    }
                    res.setMallItems(mallItemsTmp);
                }
            }

            {
                MarchBean[] marchesTmp;
                if (input.readBoolean()) {
                    marchesTmp = new MarchBean[input.readInt()];
                    for (int index11 = 0; index11 < marchesTmp.length; index11++) {
                        if (input.readBoolean()) {
                            marchesTmp[index11] = new MarchBean();
                            MarchBeanReader.read(marchesTmp[index11], input);
                        }
                    }
                    res.setMarches(marchesTmp);
                }
            }

            {
                NationBean[] nationDatasTmp;
                if (input.readBoolean()) {
                    nationDatasTmp = new NationBean[input.readInt()];
                    for (int index12 = 0; index12 < nationDatasTmp.length; index12++) {
                        if (input.readBoolean()) {
                            nationDatasTmp[index12] = new NationBean();
                            NationBeanReader.read(nationDatasTmp[index12], input);
                        }
                    }
                    res.setNationDatas(nationDatasTmp);
                }
            }

            {
                PlayerItem[] playerItemsTmp;
                if (input.readBoolean()) {
                    playerItemsTmp = new PlayerItem[input.readInt()];
                    for (int index13 = 0; index13 < playerItemsTmp.length; index13++) {
                        if (input.readBoolean()) {
                            playerItemsTmp[index13] = new PlayerItem();
                            PlayerItemReader.read(playerItemsTmp[index13], input);
                        }
                    }
                    res.setPlayerItems(playerItemsTmp);
                }
            }

            {
                RechargeAwardBean[] RechargeAwardsTmp;
                if (input.readBoolean()) {
                    RechargeAwardsTmp = new RechargeAwardBean[input.readInt()];
                    for (int index14 = 0; index14 < RechargeAwardsTmp.length; index14++) {
                        if (input.readBoolean()) {
                            RechargeAwardsTmp[index14] = new RechargeAwardBean();
                            RechargeAwardBeanReader.read(RechargeAwardsTmp[index14], input);
                        }
                    }
                    res.setRechargeAwards(RechargeAwardsTmp);
                }
            }

            {
                RechargeCardBean[] RechargeCardsTmp;
                if (input.readBoolean()) {
                    RechargeCardsTmp = new RechargeCardBean[input.readInt()];
                    for (int index15 = 0; index15 < RechargeCardsTmp.length; index15++) {
                        if (input.readBoolean()) {
                            RechargeCardsTmp[index15] = new RechargeCardBean();
                            RechargeCardBeanReader.read(RechargeCardsTmp[index15], input);
                        }
                    }
                    res.setRechargeCards(RechargeCardsTmp);
                }
            }

            {
                ResourceDrop[] resourceDropsTmp;
                if (input.readBoolean()) {
                    resourceDropsTmp = new ResourceDrop[input.readInt()];
                    for (int index16 = 0; index16 < resourceDropsTmp.length; index16++) {
                        if (input.readBoolean()) {
                            resourceDropsTmp[index16] = new ResourceDrop();
                            ResourceDropReader.read(resourceDropsTmp[index16], input);
                        }
                    }
                    res.setResourceDrops(resourceDropsTmp);
                }
            }

            {
                ShopItem[] shopItemsTmp;
                if (input.readBoolean()) {
                    shopItemsTmp = new ShopItem[input.readInt()];
                    for (int index17 = 0; index17 < shopItemsTmp.length; index17++) {
                        if (input.readBoolean()) {
                            shopItemsTmp[index17] = new ShopItem();
                            ShopItemReader.read(shopItemsTmp[index17], input);
                        }
                    }
                    res.setShopItems(shopItemsTmp);
                }
            }

            {
                PlayerSkillBean[] skillsTmp;
                if (input.readBoolean()) {
                    skillsTmp = new PlayerSkillBean[input.readInt()];
                    for (int index18 = 0; index18 < skillsTmp.length; index18++) {
                        if (input.readBoolean()) {
                            skillsTmp[index18] = new PlayerSkillBean();
                            PlayerSkillBeanReader.read(skillsTmp[index18], input);
                        }
                    }
                    res.setSkills(skillsTmp);
                }
            }

            {
                TechDataBean[] techDatasTmp;
                if (input.readBoolean()) {
                    techDatasTmp = new TechDataBean[input.readInt()];
                    for (int index19 = 0; index19 < techDatasTmp.length; index19++) {
                        if (input.readBoolean()) {
                            techDatasTmp[index19] = new TechDataBean();
                            TechDataBeanReader.read(techDatasTmp[index19], input);
                        }
                    }
                    res.setTechDatas(techDatasTmp);
                }
            }

            {
                TechBean[] techsTmp;
                if (input.readBoolean()) {
                    techsTmp = new TechBean[input.readInt()];
                    for (int index20 = 0; index20 < techsTmp.length; index20++) {
                        if (input.readBoolean()) {
                            techsTmp[index20] = new TechBean();
                            TechBeanReader.read(techsTmp[index20], input);
                        }
                    }
                    res.setTechs(techsTmp);
                }
            }

            {
                TroopDataBean[] troopDatasTmp;
                if (input.readBoolean()) {
                    troopDatasTmp = new TroopDataBean[input.readInt()];
                    for (int index21 = 0; index21 < troopDatasTmp.length; index21++) {
                        if (input.readBoolean()) {
                            troopDatasTmp[index21] = new TroopDataBean();
                            TroopDataBeanReader.read(troopDatasTmp[index21], input);
                        }
                    }
                    res.setTroopDatas(troopDatasTmp);
                }
            }

            {
                ExpBookDataBean[] expBooksTmp;
                if (input.readBoolean()) {
                    expBooksTmp = new ExpBookDataBean[input.readInt()];
                    for (int index22 = 0; index22 < expBooksTmp.length; index22++) {
                        if (input.readBoolean()) {
                            expBooksTmp[index22] = new ExpBookDataBean();
                            ExpBookDataBeanReader.read(expBooksTmp[index22], input);
                        }
                    }
                    res.setExpBooks(expBooksTmp);
                }
            }

            {
                TrainDataBean[] trainDatasTmp;
                if (input.readBoolean()) {
                    trainDatasTmp = new TrainDataBean[input.readInt()];
                    for (int index23 = 0; index23 < trainDatasTmp.length; index23++) {
                        if (input.readBoolean()) {
                            trainDatasTmp[index23] = new TrainDataBean();
                            TrainDataBeanReader.read(trainDatasTmp[index23], input);
                        }
                    }
                    res.setTrainDatas(trainDatasTmp);
                }
            }

            {
                TrainMultipleDataBean[] trainMultiplesTmp;
                if (input.readBoolean()) {
                    trainMultiplesTmp = new TrainMultipleDataBean[input.readInt()];
                    for (int index24 = 0; index24 < trainMultiplesTmp.length; index24++) {
                        if (input.readBoolean()) {
                            trainMultiplesTmp[index24] = new TrainMultipleDataBean();
                            TrainMultipleDataBeanReader.read(trainMultiplesTmp[index24], input);
                        }
                    }
                    res.setTrainMultiples(trainMultiplesTmp);
                }
            }

            {
                TrainPlaceDataBean[] trainPlacesTmp;
                if (input.readBoolean()) {
                    trainPlacesTmp = new TrainPlaceDataBean[input.readInt()];
                    for (int index25 = 0; index25 < trainPlacesTmp.length; index25++) {
                        if (input.readBoolean()) {
                            trainPlacesTmp[index25] = new TrainPlaceDataBean();
                            TrainPlaceDataBeanReader.read(trainPlacesTmp[index25], input);
                        }
                    }
                    res.setTrainPlaces(trainPlacesTmp);
                }
            }

            {
                TrainTimeDataBean[] trainTimesTmp;
                if (input.readBoolean()) {
                    trainTimesTmp = new TrainTimeDataBean[input.readInt()];
                    for (int index26 = 0; index26 < trainTimesTmp.length; index26++) {
                        if (input.readBoolean()) {
                            trainTimesTmp[index26] = new TrainTimeDataBean();
                            TrainTimeDataBeanReader.read(trainTimesTmp[index26], input);
                        }
                    }
                    res.setTrainTimes(trainTimesTmp);
                }
            }

            {
                FriendRelationBean[] blackListTmp;
                if (input.readBoolean()) {
                    blackListTmp = new FriendRelationBean[input.readInt()];
                    for (int index27 = 0; index27 < blackListTmp.length; index27++) {
                        if (input.readBoolean()) {
                            blackListTmp[index27] = new FriendRelationBean();
                            FriendRelationBeanReader.read(blackListTmp[index27], input);
                        }
                    }
                    res.setBlackList(blackListTmp);
                }
            }

            {
                ViewDialogue[] viewDialoguesTmp;
                if (input.readBoolean()) {
                    viewDialoguesTmp = new ViewDialogue[input.readInt()];
                    for (int index28 = 0; index28 < viewDialoguesTmp.length; index28++) {
                        if (input.readBoolean()) {
                            viewDialoguesTmp[index28] = new ViewDialogue();
                            ViewDialogueReader.read(viewDialoguesTmp[index28], input);
                        }
                    }
                    res.setViewDialogue(viewDialoguesTmp);
                }
            }

            {
                ActivityPageBean[] activityPagesTmp;
                if (input.readBoolean()) {
                    activityPagesTmp = new ActivityPageBean[input.readInt()];
                    for (int index29 = 0; index29 < activityPagesTmp.length; index29++) {
                        if (input.readBoolean()) {
                            activityPagesTmp[index29] = new ActivityPageBean();
                            ActivityPageBeanReader.read(activityPagesTmp[index29], input);
                        }
                    }
                    res.setActivityPages(activityPagesTmp);
                }
            }

            {
                HeroRebirthDataBean[] rebirthDatasTmp;
                if (input.readBoolean()) {
                    rebirthDatasTmp = new HeroRebirthDataBean[input.readInt()];
                    for (int index30 = 0; index30 < rebirthDatasTmp.length; index30++) {
                        if (input.readBoolean()) {
                            rebirthDatasTmp[index30] = new HeroRebirthDataBean();
                            HeroRebirthDataBeanReader.read(rebirthDatasTmp[index30], input);
                        }
                    }
                    res.setRebirthDatas(rebirthDatasTmp);
                }
            }

            {
                RebirthExpendHeroBean[] expendHeroDatasTmp;
                if (input.readBoolean()) {
                    expendHeroDatasTmp = new RebirthExpendHeroBean[input.readInt()];
                    for (int index31 = 0; index31 < expendHeroDatasTmp.length; index31++) {
                        if (input.readBoolean()) {
                            expendHeroDatasTmp[index31] = new RebirthExpendHeroBean();
                            RebirthExpendHeroBeanReader.read(expendHeroDatasTmp[index31], input);
                        }
                    }
                    res.setExpendHeroDatas(expendHeroDatasTmp);
                }
            }

            {
                HeroWineDataBean[] heroWineDataBeansTmp;
                if (input.readBoolean()) {
                    heroWineDataBeansTmp = new HeroWineDataBean[input.readInt()];
                    for (int index32 = 0; index32 < heroWineDataBeansTmp.length; index32++) {
                        if (input.readBoolean()) {
                            heroWineDataBeansTmp[index32] = new HeroWineDataBean();
                            HeroWineDataBeanReader.read(heroWineDataBeansTmp[index32], input);
                        }
                    }
                    res.setHeroWineDataBeans(heroWineDataBeansTmp);
                }
            }

            {
                EquipBaseRuleBean[] equipBaseRuleBeansTmp;
                if (input.readBoolean()) {
                    equipBaseRuleBeansTmp = new EquipBaseRuleBean[input.readInt()];
                    for (int index33 = 0; index33 < equipBaseRuleBeansTmp.length; index33++) {
                        if (input.readBoolean()) {
                            equipBaseRuleBeansTmp[index33] = new EquipBaseRuleBean();
                            EquipBaseRuleBeanReader.read(equipBaseRuleBeansTmp[index33], input);
                        }
                    }
                    res.setEquipBaseRuleBeans(equipBaseRuleBeansTmp);
                }
            }

            {
                EquipStrenthBean[] equipStrenthBeansTmp;
                if (input.readBoolean()) {
                    equipStrenthBeansTmp = new EquipStrenthBean[input.readInt()];
                    for (int index34 = 0; index34 < equipStrenthBeansTmp.length; index34++) {
                        if (input.readBoolean()) {
                            equipStrenthBeansTmp[index34] = new EquipStrenthBean();
                            EquipStrenthBeanReader.read(equipStrenthBeansTmp[index34], input);
                        }
                    }
                    res.setEquipStrenthBeans(equipStrenthBeansTmp);
                }
            }

            {
                String[] qualityToStrengthItemTmp;
                if (input.readBoolean()) {
                    qualityToStrengthItemTmp = new String[input.readInt()];
                    for (int index35 = 0; index35 < qualityToStrengthItemTmp.length; index35++) {
                        if (input.readBoolean()) {
                            qualityToStrengthItemTmp[index35] = input.readUTF();
                        }
                    }
                    res.setQualityToStrengthItem(qualityToStrengthItemTmp);
                }
            }

            {
                UpgradeExpendHeroBean[] upgradeExpendHeroBeansTmp;
                if (input.readBoolean()) {
                    upgradeExpendHeroBeansTmp = new UpgradeExpendHeroBean[input.readInt()];
                    for (int index36 = 0; index36 < upgradeExpendHeroBeansTmp.length; index36++) {
                        if (input.readBoolean()) {
                            upgradeExpendHeroBeansTmp[index36] = new UpgradeExpendHeroBean();
                            UpgradeExpendHeroBeanReader.read(upgradeExpendHeroBeansTmp[index36], input);
                        }
                    }
                    res.setUpgradeExpendHeroBeans(upgradeExpendHeroBeansTmp);
                }
            }

            {
                UpgradeRuleBean[] upgradeRuleBeansTmp;
                if (input.readBoolean()) {
                    upgradeRuleBeansTmp = new UpgradeRuleBean[input.readInt()];
                    for (int index37 = 0; index37 < upgradeRuleBeansTmp.length; index37++) {
                        if (input.readBoolean()) {
                            upgradeRuleBeansTmp[index37] = new UpgradeRuleBean();
                            UpgradeRuleBeanReader.read(upgradeRuleBeansTmp[index37], input);
                        }
                    }
                    res.setUpgradeRuleBeans(upgradeRuleBeansTmp);
                }
            }

            {
                CityNationBean[] secCityNationsTmp;
                if (input.readBoolean()) {
                    secCityNationsTmp = new CityNationBean[input.readInt()];
                    for (int index38 = 0; index38 < secCityNationsTmp.length; index38++) {
                        if (input.readBoolean()) {
                            secCityNationsTmp[index38] = new CityNationBean();
                            CityNationBeanReader.read(secCityNationsTmp[index38], input);
                        }
                    }
                    res.setSecCityNations(secCityNationsTmp);
                }
            }

            ClientActionFactroy._access$0(factory).onUserNewCreatePlayerRes(res);
        }
    }
    /**
     * Decodes the new-login response from the stream and hands the finished object to the login
     * callback. The wire layout is fixed by position: scalar ints, longs and booleans are read
     * bare, while every String, bean and array is preceded by a boolean presence flag. Reads must
     * stay in exactly this order and count. Adding, removing or reordering any block shifts every
     * later field and corrupts the rest of the decode.
     */
    public class User_newLogin_Reader implements IReader {
        // Decodes the new-login response; optional fields and array elements are each preceded by a presence flag.
        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            LoginInfoResponse paramSomeController = new LoginInfoResponse();
            // The common response header comes first in the stream, before any login-specific
            // field.
            ControllerResponse.read(paramSomeController,dataInputStream);
                {
                    // When the flag is false no further bytes belong to this field. The setter is
                    // not called, so the field keeps whatever the new object was constructed with.
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setAccountName(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    ConfigBean value;
                    if (present){
                        value = new ConfigBean();
                        ConfigBeanReader.read(value, dataInputStream);
                        paramSomeController.setConfig(value);
                    }
                }
                {
                    // Primitive fields carry no presence flag; the value is always on the wire.
                    long value = dataInputStream.readLong();
                    paramSomeController.setCurrTime(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    ExerDataBean value;
                    if (present){
                        value = new ExerDataBean();
                        ExerDataBeanReader.read(value, dataInputStream);
                        paramSomeController.setExerData(value);
                    }
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setFirstFief(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    GameParamsBean value;
                    if (present){
                        value = new GameParamsBean();
                        GameParamsBeanReader.read(value, dataInputStream);
                        paramSomeController.setGameParams(value);
                    }
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setLastviewFiefId(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setPassToken(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    PlayerExerBean value;
                    if (present){
                        value = new PlayerExerBean();
                        PlayerExerBeanReader.read(value, dataInputStream);
                        paramSomeController.setPlayerExer(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    PlayerInfoBean value;
                    if (present){
                        value = new PlayerInfoBean();
                        PlayerInfoBeanReader.read(value, dataInputStream);
                        paramSomeController.setPlayerInfo(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    ResourceBean value;
                    if (present){
                        value = new ResourceBean();
                        ResourceBeanReader.read(value, dataInputStream);
                        paramSomeController.setResource(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setServerId(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    SweepInfoBean value;
                    if (present){
                        value = new SweepInfoBean();
                        SweepInfoBeanReader.read(value, dataInputStream);
                        paramSomeController.setSweepInfo(value);
                    }
                }
                {
                    // This boolean is the value itself, not a presence flag, so nothing follows it
                    // for this field.
                    boolean value = dataInputStream.readBoolean();
                    paramSomeController.setNeedCreatePlayer(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    RandomQuestBean value;
                    if (present){
                        value = new RandomQuestBean();
                        RandomQuestBeanReader.read(value, dataInputStream);
                        paramSomeController.setRandomQuest(value);
                    }
                }
                {
                    // This is a value boolean, like the one for needCreatePlayer, not a presence
                    // flag.
                    boolean value = dataInputStream.readBoolean();
                    paramSomeController.setHasFinishedActivity(value);
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setCureFund(value);
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setMaxCureFund(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    PlayerVipInfo value;
                    if (present){
                        value = new PlayerVipInfo();
                        PlayerVipInfoReader.read(value, dataInputStream);
                        paramSomeController.setVipInfo(value);
                    }
                }
                {
                    // This is a value boolean with no trailing payload.
                    boolean value = dataInputStream.readBoolean();
                    paramSomeController.setChangeName(value);
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setCancelBattleCount(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    CancelBattleDataBean value;
                    if (present){
                        value = new CancelBattleDataBean();
                        CancelBattleDataBeanReader.read(value, dataInputStream);
                        // The setter name is kept as declared on LoginInfoResponse. It receives
                        // the CancelBattleDataBean read just above.
                        paramSomeController.setCalcalBattleData(value);
                    }
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setAddAthleTimesGold(value);
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setMaxWineTimes(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setWineDescript(value);
                    }
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setAppointQuality(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setEquipUpgradeTenTimesDesc(value);
                    }
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setMaxStorageNum(value);
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setMaxUpgradeTimes(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setUpgradeSegmentDesc(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setSecDesc(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setSecMapBattleItemId(value);
                    }
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setSecMapClickOneGold(value);
                }
            {
                boolean present = dataInputStream.readBoolean();
                BattleStationBean[] values;
                if (present){
                    // A negative count throws here rather than being treated as empty.
                    int length = readLength(dataInputStream);
                    // Starts empty and is resized by grow as elements arrive, rather than
                    // allocating the declared count up front.
                    values = new BattleStationBean[0];
                    for (int i=0;i<length;i++)
                    {
                        // This must run before any read for slot i, so that `values[i]` is in
                        // range even when the element turns out to be absent.
                        values = grow(values, i, length);
                        // An absent element consumes only this flag and leaves `values[i]` null.
                        // Consumers of the array must therefore allow null entries.
                        boolean elementPresent = dataInputStream.readBoolean();
                        BattleStationBean element;
                        if (elementPresent){
                            element = new BattleStationBean();
                            BattleStationBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    // The setter is reached only when the array flag was true. An absent array
                    // leaves the field untouched, while a present zero-length array sets an empty
                    // one; callers can tell the two apart.
                    paramSomeController.setAlarmStations(values);
                }
            }
            {
                // The same BattleStationBean layout is used a second time, for battle stations
                // instead of alarm stations. Position alone decides which setter receives it.
                boolean present = dataInputStream.readBoolean();
                BattleStationBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new BattleStationBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        BattleStationBean element;
                        if (elementPresent){
                            element = new BattleStationBean();
                            BattleStationBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setBattleStations(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                BufferBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new BufferBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        BufferBean element;
                        if (elementPresent){
                            element = new BufferBean();
                            BufferBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setBuffers(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                BuildingDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new BuildingDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        BuildingDataBean element;
                        if (elementPresent){
                            element = new BuildingDataBean();
                            BuildingDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setBuildingDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                CityDrop[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new CityDrop[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        CityDrop element;
                        if (elementPresent){
                            element = new CityDrop();
                            CityDropReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setCityDrops(values);
                }
            }
            {
                // The first of two CityNationBean arrays; this one goes to setCityNations.
                boolean present = dataInputStream.readBoolean();
                CityNationBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new CityNationBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        CityNationBean element;
                        if (elementPresent){
                            element = new CityNationBean();
                            CityNationBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setCityNations(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                EquipBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new EquipBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        EquipBean element;
                        if (elementPresent){
                            element = new EquipBean();
                            EquipBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setEquipDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                PlayerEquipBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new PlayerEquipBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        PlayerEquipBean element;
                        if (elementPresent){
                            element = new PlayerEquipBean();
                            PlayerEquipBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setEquips(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                FiefDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new FiefDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        FiefDataBean element;
                        if (elementPresent){
                            element = new FiefDataBean();
                            FiefDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setFiefs(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                ItemBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new ItemBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        ItemBean element;
                        if (elementPresent){
                            element = new ItemBean();
                            ItemBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setItemDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                MallItemBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new MallItemBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        MallItemBean element;
                        if (elementPresent){
                            element = new MallItemBean();
                            MallItemBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setMallItems(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                MarchBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new MarchBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        MarchBean element;
                        if (elementPresent){
                            element = new MarchBean();
                            MarchBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setMarches(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                NationBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new NationBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        NationBean element;
                        if (elementPresent){
                            element = new NationBean();
                            NationBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setNationDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                PlayerItem[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new PlayerItem[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        PlayerItem element;
                        if (elementPresent){
                            element = new PlayerItem();
                            PlayerItemReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setPlayerItems(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                RechargeAwardBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new RechargeAwardBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        RechargeAwardBean element;
                        if (elementPresent){
                            element = new RechargeAwardBean();
                            RechargeAwardBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setRechargeAwards(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                RechargeCardBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new RechargeCardBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        RechargeCardBean element;
                        if (elementPresent){
                            element = new RechargeCardBean();
                            RechargeCardBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setRechargeCards(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                ResourceDrop[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new ResourceDrop[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        ResourceDrop element;
                        if (elementPresent){
                            element = new ResourceDrop();
                            ResourceDropReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setResourceDrops(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                ShopItem[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new ShopItem[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        ShopItem element;
                        if (elementPresent){
                            element = new ShopItem();
                            ShopItemReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setShopItems(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                PlayerSkillBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new PlayerSkillBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        PlayerSkillBean element;
                        if (elementPresent){
                            element = new PlayerSkillBean();
                            PlayerSkillBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setSkills(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                TechDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new TechDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        TechDataBean element;
                        if (elementPresent){
                            element = new TechDataBean();
                            TechDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setTechDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                TechBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new TechBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        TechBean element;
                        if (elementPresent){
                            element = new TechBean();
                            TechBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setTechs(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                TroopDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new TroopDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        TroopDataBean element;
                        if (elementPresent){
                            element = new TroopDataBean();
                            TroopDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setTroopDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                ExpBookDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new ExpBookDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        ExpBookDataBean element;
                        if (elementPresent){
                            element = new ExpBookDataBean();
                            ExpBookDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setExpBooks(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                TrainDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new TrainDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        TrainDataBean element;
                        if (elementPresent){
                            element = new TrainDataBean();
                            TrainDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setTrainDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                TrainMultipleDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new TrainMultipleDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        TrainMultipleDataBean element;
                        if (elementPresent){
                            element = new TrainMultipleDataBean();
                            TrainMultipleDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setTrainMultiples(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                TrainPlaceDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new TrainPlaceDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        TrainPlaceDataBean element;
                        if (elementPresent){
                            element = new TrainPlaceDataBean();
                            TrainPlaceDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setTrainPlaces(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                TrainTimeDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new TrainTimeDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        TrainTimeDataBean element;
                        if (elementPresent){
                            element = new TrainTimeDataBean();
                            TrainTimeDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setTrainTimes(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                FriendRelationBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new FriendRelationBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        FriendRelationBean element;
                        if (elementPresent){
                            element = new FriendRelationBean();
                            FriendRelationBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setBlackList(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                ViewDialogue[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new ViewDialogue[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        ViewDialogue element;
                        if (elementPresent){
                            element = new ViewDialogue();
                            ViewDialogueReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setViewDialogue(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                ActivityPageBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new ActivityPageBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        ActivityPageBean element;
                        if (elementPresent){
                            element = new ActivityPageBean();
                            ActivityPageBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setActivityPages(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                HeroRebirthDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new HeroRebirthDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        HeroRebirthDataBean element;
                        if (elementPresent){
                            element = new HeroRebirthDataBean();
                            HeroRebirthDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setRebirthDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                RebirthExpendHeroBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new RebirthExpendHeroBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        RebirthExpendHeroBean element;
                        if (elementPresent){
                            element = new RebirthExpendHeroBean();
                            RebirthExpendHeroBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setExpendHeroDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                HeroWineDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new HeroWineDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        HeroWineDataBean element;
                        if (elementPresent){
                            element = new HeroWineDataBean();
                            HeroWineDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setHeroWineDataBeans(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                EquipBaseRuleBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new EquipBaseRuleBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        EquipBaseRuleBean element;
                        if (elementPresent){
                            element = new EquipBaseRuleBean();
                            EquipBaseRuleBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setEquipBaseRuleBeans(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                EquipStrenthBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new EquipStrenthBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        EquipStrenthBean element;
                        if (elementPresent){
                            element = new EquipStrenthBean();
                            EquipStrenthBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setEquipStrenthBeans(values);
                }
            }
            {
                // String elements are read inline with readUTF instead of through a bean reader.
                // The presence-flag and grow rules are the same as for bean arrays.
                boolean present = dataInputStream.readBoolean();
                String[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new String[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        String element;
                        if (elementPresent){
                            // readUTF reads a two-byte length followed by modified UTF-8, so each
                            // string is limited to 65535 encoded bytes.
                            element = dataInputStream.readUTF();
                            values[i]=element;
                        }
                    }
                    paramSomeController.setQualityToStrengthItem(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                UpgradeExpendHeroBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new UpgradeExpendHeroBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        UpgradeExpendHeroBean element;
                        if (elementPresent){
                            element = new UpgradeExpendHeroBean();
                            UpgradeExpendHeroBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setUpgradeExpendHeroBeans(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                UpgradeRuleBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new UpgradeRuleBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        UpgradeRuleBean element;
                        if (elementPresent){
                            element = new UpgradeRuleBean();
                            UpgradeRuleBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setUpgradeRuleBeans(values);
                }
            }
            {
                // This second CityNationBean array is the last field on the wire and goes to
                // setSecCityNations. It is distinct from the earlier cityNations array even though
                // the element type and reader are the same.
                boolean present = dataInputStream.readBoolean();
                CityNationBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new CityNationBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        CityNationBean element;
                        if (elementPresent){
                            element = new CityNationBean();
                            CityNationBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setSecCityNations(values);
                }
            }

            // The callback runs only after every field has been decoded. An IOException anywhere
            // above, such as a negative length or end of stream, propagates out of read and the
            // callback never sees a partly filled response.
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserNewLoginRes(paramSomeController);
        }

    }

    /**
     * Returns an array that can hold slot `index`, growing by `2n + 1` and never beyond `length`.
     * Capacity grows only as elements are actually read, so a large declared count in a short or
     * corrupt stream fails with an end-of-stream error before a huge array is allocated. The
     * buffer is roughly twice the elements read at most. Example with length 10: 0 -> 1 at i=0, 1
     * -> 3 at i=1, 3 -> 7 at i=3, 7 -> 10 at i=7 (capped from 15). Once the loop finishes, the
     * array length equals the declared count exactly.
     */
    private static <T> T[] grow(T[] values, int index, int length) {
        // The slot already fits, so the same array is returned and no copy is made.
        if (index < values.length) {
            return values;
        }
        // The doubling is done in long so that `values.length * 2 + 1` cannot overflow int before
        // the cap. Math.min then keeps the result within `length`, so the narrowing cast back to
        // int is exact. `Arrays.copyOf` pads new slots with null, so slots whose element flag is
        // false stay null.
        return Arrays.copyOf(values, (int) Math.min((long) length, values.length * 2L + 1));
    }

/**
 * Readers that decode server replies for user and view requests and pass each
 * decoded reply to the client event handler.
 */
	
	public class User_version_Reader implements IReader {
		@Override
		public void read(DataInputStream dais) throws IOException {
			VersionResponse res = new VersionResponse();
			// The common reply header is read first in every reader, before any reply-specific
			// fields, so the stream is positioned at the body.
			ControllerResponse.read(res, dais);
			// Each optional string is preceded by a presence flag; the UTF string is read only
			// when the flag is true, so the flag and string must stay paired in this order.
			if(dais.readBoolean()){
				res.setChangeLog(dais.readUTF());
			}
			if(dais.readBoolean()){
				res.setDownloadUrl(dais.readUTF());
			}
			if(dais.readBoolean()){
				res.setServerVersion(dais.readUTF());
			}
			// The two trailing flags are always present, after the three optional fields; reading
			// them earlier would misalign the stream.
			res.setStrongUpdate(dais.readBoolean());
			res.setUpdateAdvice(dais.readBoolean());
			// The decoded reply is handed to the event handler only after every field has been
			// read, so a short stream throws IOException and nothing is dispatched.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserVersionRes(res);
		}
	}

	public class User_savePlayerDeviceType_Reader implements IReader {
		@Override
		public void read(DataInputStream dais) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, dais);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserSavePlayerDeviceTypeRes(res);
		}
	}

	public class User_savePlayerDeviceResigterId_Reader implements IReader {
		@Override
		public void read(DataInputStream dais) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, dais);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserSavePlayerDeviceResigterIdRes(res);
		}
	}

	public class View_getPlayerView_Reader implements IReader {
		@Override
		public void read(DataInputStream dais) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, dais);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onViewGetPlayerViewRes(res);
		}
	}

	public class User_serverTime_Reader implements IReader {
		@Override
		public void read(DataInputStream dais) throws IOException {
			ServerTimeResponse res = new ServerTimeResponse();
			ControllerResponse.read(res, dais);
			// Server time follows the header as a single 8-byte long.
			res.setServerTime(dais.readLong());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserServerTimeRes(res);
		}
	}

	public class User_testConnect_Reader implements IReader {
		@Override
		public void read(DataInputStream dais) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, dais);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserTestConnectRes(res);
		}
	}

	public class User_vipInfo_Reader implements IReader {
		@Override
		public void read(DataInputStream dais) throws IOException {
			VipInfoResponse res = new VipInfoResponse();
			// Only the common header is read here; any VIP fields are not decoded from the stream.
			ControllerResponse.read(res, dais);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserVipInfoRes(res);
		}
	}

	// The readers reach the handler of the factory that created them through this.
	static IClientEventHandler _access$0(ClientActionFactroy factroy) {
		return factroy.clientEventHandler;
	}
}
