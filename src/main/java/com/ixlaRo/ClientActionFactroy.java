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
}
