package com.ixlaRo;
import com.ixlaRo.bean.reader.ActivityPageBeanReader;
import com.ixlaRo.bean.reader.BattleStationBeanReader;
import com.ixlaRo.bean.reader.BufferBeanReader;
import com.ixlaRo.bean.reader.BuildingDataBeanReader;
import com.ixlaRo.bean.reader.CancelBattleDataBeanReader;
import com.ixlaRo.bean.reader.CityDropReader;
import com.ixlaRo.bean.reader.CityNationBeanReader;
import com.ixlaRo.bean.reader.ConfigBeanReader;
import com.ixlaRo.bean.reader.EquipBaseRuleBeanReader;
import com.ixlaRo.bean.reader.EquipBeanReader;
import com.ixlaRo.bean.reader.EquipStrenthBeanReader;
import com.ixlaRo.bean.reader.ExerDataBeanReader;
import com.ixlaRo.bean.reader.ExpBookDataBeanReader;
import com.ixlaRo.bean.reader.FiefDataBeanReader;
import com.ixlaRo.bean.reader.FriendRelationBeanReader;
import com.ixlaRo.bean.reader.GameParamsBeanReader;
import com.ixlaRo.bean.reader.HeroRebirthDataBeanReader;
import com.ixlaRo.bean.reader.HeroWineDataBeanReader;
import com.ixlaRo.bean.reader.ItemBeanReader;
import com.ixlaRo.bean.reader.MallItemBeanReader;
import com.ixlaRo.bean.reader.MarchBeanReader;
import com.ixlaRo.bean.reader.NationBeanReader;
import com.ixlaRo.bean.reader.PlayerEquipBeanReader;
import com.ixlaRo.bean.reader.PlayerExerBeanReader;
import com.ixlaRo.bean.reader.PlayerInfoBeanReader;
import com.ixlaRo.bean.reader.PlayerItemReader;
import com.ixlaRo.bean.reader.PlayerSkillBeanReader;
import com.ixlaRo.bean.reader.PlayerVipInfoReader;
import com.ixlaRo.bean.reader.RandomQuestBeanReader;
import com.ixlaRo.bean.reader.RebirthExpendHeroBeanReader;
import com.ixlaRo.bean.reader.RechargeAwardBeanReader;
import com.ixlaRo.bean.reader.RechargeCardBeanReader;
import com.ixlaRo.bean.reader.ResourceBeanReader;
import com.ixlaRo.bean.reader.ResourceDropReader;
import com.ixlaRo.bean.reader.ShopItemReader;
import com.ixlaRo.bean.reader.SweepInfoBeanReader;
import com.ixlaRo.bean.reader.TechBeanReader;
import com.ixlaRo.bean.reader.TechDataBeanReader;
import com.ixlaRo.bean.reader.TrainDataBeanReader;
import com.ixlaRo.bean.reader.TrainMultipleDataBeanReader;
import com.ixlaRo.bean.reader.TrainPlaceDataBeanReader;
import com.ixlaRo.bean.reader.TrainTimeDataBeanReader;
import com.ixlaRo.bean.reader.TroopDataBeanReader;
import com.ixlaRo.bean.reader.UpgradeExpendHeroBeanReader;
import com.ixlaRo.bean.reader.UpgradeRuleBeanReader;
import com.ixlaRo.bean.reader.ViewDialogueReader;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.ActivityPageBean;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.BufferBean;
import com.common.valueObject.BuildingDataBean;
import com.common.valueObject.CancelBattleDataBean;
import com.common.valueObject.CityDrop;
import com.common.valueObject.CityNationBean;
import com.common.valueObject.ConfigBean;
import com.common.valueObject.EquipBaseRuleBean;
import com.common.valueObject.EquipBean;
import com.common.valueObject.EquipStrenthBean;
import com.common.valueObject.ExerDataBean;
import com.common.valueObject.ExpBookDataBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FriendRelationBean;
import com.common.valueObject.GameParamsBean;
import com.common.valueObject.HeroRebirthDataBean;
import com.common.valueObject.HeroWineDataBean;
import com.common.valueObject.ItemBean;
import com.common.valueObject.MallItemBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.NationBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.PlayerExerBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerSkillBean;
import com.common.valueObject.PlayerVipInfo;
import com.common.valueObject.RandomQuestBean;
import com.common.valueObject.RebirthExpendHeroBean;
import com.common.valueObject.RechargeAwardBean;
import com.common.valueObject.RechargeCardBean;
import com.common.valueObject.ResourceBean;
import com.common.valueObject.ResourceDrop;
import com.common.valueObject.ShopItem;
import com.common.valueObject.SweepInfoBean;
import com.common.valueObject.TechBean;
import com.common.valueObject.TechDataBean;
import com.common.valueObject.TrainDataBean;
import com.common.valueObject.TrainMultipleDataBean;
import com.common.valueObject.TrainPlaceDataBean;
import com.common.valueObject.TrainTimeDataBean;
import com.common.valueObject.TroopDataBean;
import com.common.valueObject.UpgradeExpendHeroBean;
import com.common.valueObject.UpgradeRuleBean;
import com.common.valueObject.ViewDialogue;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Client-side decoders for server responses; each nested reader turns one response body from a
 * DataInputStream into its value object.
 */
public class ClientActionFactroy {
	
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


}
