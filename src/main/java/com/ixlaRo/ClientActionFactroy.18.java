package com.ixlaRo;
import com.common.controller.user.LoginInfoResponse;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Decodes the response to a create-player request from a DataInputStream. The wire format is
 * purely positional: no field names or tags are sent, so every read here must stay in exactly the
 * order and width the sender writes. Adding, removing or reordering one read shifts every later
 * field and corrupts the rest of the decode.
 */
public class ClientActionFactroy {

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

}
