/*
 * Holds the data a login reply carries as one ControllerResponse: one PlayerInfoBean and one
 * ResourceBean, many bean arrays, counters, flags and text. Code that builds the reply fills it
 * through the setters, and readers get values back through the matching getters. No method here
 * computes, checks or converts anything, and the calls can come in any order. No field is set at
 * construction, so anything left unset reads as null for objects and arrays, 0 for numbers and
 * false for booleans. Arrays are stored and handed out by reference, so changing an array after
 * setting it changes what this object holds.
 */
package com.common.controller.user;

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

/**
 * Adds only private fields and overrides nothing from ControllerResponse; every field has exactly
 * one setter and one getter.
 */
public class LoginInfoResponse extends ControllerResponse {

	/**
	 * PlayerInfoResponse carries this same bean type on its own; here it sits beside everything
	 * else, and nothing links the two response objects.
	 */
	private PlayerInfoBean playerInfo;

	/**
	 * Whatever long the setter receives is returned unchanged; no clock is read here, so it stays
	 * 0 unless the builder sets it.
	 */
	private long currTime;

	private ResourceBean resource;

	private String accountName;

	/**
	 * Kept as a plain String next to accountName and serverId; the getter returns it as stored,
	 * with no masking or check.
	 */
	private String passToken;

	private String serverId;

	private ConfigBean config;

	/**
	 * This is the first of the bean arrays; like every array field here it may be null, empty or
	 * hold null entries, since its setter accepts whatever it is given.
	 */
	private BuildingDataBean[] buildingDatas;

	private TechDataBean[] techDatas;

	private TroopDataBean[] troopDatas;

	private NationBean[] nationDatas;

	private TrainDataBean[] trainDatas;

	private HeroRebirthDataBean[] rebirthDatas;

	private RebirthExpendHeroBean[] expendHeroDatas;

	private TrainTimeDataBean[] trainTimes;

	private TrainMultipleDataBean[] trainMultiples;

	private TrainPlaceDataBean[] trainPlaces;

	private TechBean[] techs; // 科技 单次消耗 实则这表示的是单次消耗

	private UpgradeRuleBean[] upgradeRuleBeans; // 英雄升级规则

	private UpgradeExpendHeroBean[] upgradeExpendHeroBeans; // 经验上升的时候可以消耗的英雄

	/**
	 * A reply built without calling setChangeName reads false here, exactly as if false had been
	 * set.
	 */
	private boolean changeName; // 是否已经修改过名字

	private CityDrop[] cityDrops; // 城市掉落

	private ResourceDrop[] resourceDrops; // 资源掉落

	private MallItemBean[] mallItems; // 商城道具

	private ShopItem[] shopItems; // 商店道具

	private PlayerItem[] playerItems; // 个人道具

	private SweepInfoBean sweepInfo; // 扫荡信息

	private PlayerVipInfo vipInfo; // vip

	private RandomQuestBean randomQuest; // 丐帮任务

	private PlayerExerBean playerExer; // 修行信息

	private ExpBookDataBean[] expBooks;

	private ItemBean[] itemDatas;

	private int appointQuality; // 转职品阶

	/**
	 * Reads 0 when never set, so a reader cannot tell a missing city id from an explicit id of 0;
	 * the same holds for every int field here.
	 */
	private int firstFief;// 第一次登陆的城市id

	private FiefDataBean[] fiefs;

	private FriendRelationBean[] blackList; // 黑名单

	private RechargeAwardBean[] rechargeAwards; // 首次充值奖励

	private boolean hasFinishedActivity; // 是否完成所有的教学关卡

	private String secDesc; // 二级地图的描述文字

	/**
	 * Has the same element type as secCityNations but is a separate field; the two lists share
	 * state only if the same array is passed to both setters.
	 */
	private CityNationBean[] cityNations;

	private BufferBean[] buffers;

	/**
	 * Nothing here keeps cureFund at or below maxCureFund; the two values are set independently.
	 */
	private int cureFund;

	private RechargeCardBean[] rechargeCards;

	private String secMapBattleItemId;

	private String wineDescript; // 培育武将信息

	private MarchBean[] marches; // 部队行军

	private ActivityPageBean[] activityPages;

	private CityNationBean[] secCityNations; // 二级地图城市

	private int secMapClickOneGold; // 二级地图点击钻石免除cd

	/**
	 * Shares its element type with alarmStations, but each has its own setter, and setting one
	 * leaves the other as it was.
	 */
	private BattleStationBean[] battleStations;

	private BattleStationBean[] alarmStations;

	private String equipUpgradeTenTimesDesc; // 装备十连击描述

	private String upgradeSegmentDesc;

	/**
	 * The accessors keep this field's spelling, setCalcalBattleData and getCalcalBattleData, while
	 * the neighbouring counter is cancelBattleCount; renaming either accessor changes the name its
	 * callers must use.
	 */
	private CancelBattleDataBean calcalBattleData;

	private int cancelBattleCount; // 挑战撤退次数

	/**
	 * Holds an array even though the name is singular; its accessors are setViewDialogue and
	 * getViewDialogue.
	 */
	private ViewDialogue[] viewDialogue;

	private int addAthleTimesGold; // 增加竞技场次数需要的元宝

	private int maxStorageNum; // 当前允许的最大库存栏位数

	/**
	 * Stays false unless setNeedCreatePlayer(true) is called, so a builder that skips the call
	 * produces false.
	 */
	private boolean needCreatePlayer; // 是否需要创建用户

	private EquipBean[] equipDatas;

	private PlayerEquipBean[] equips;

	private PlayerSkillBean[] skills;

	private EquipBaseRuleBean[] equipBaseRuleBeans;

	private EquipStrenthBean[] equipStrenthBeans;

	private int maxWineTimes;

	private int maxCureFund;

	private int maxUpgradeTimes;

	private HeroWineDataBean[] heroWineDataBeans;

	/**
	 * A bare String array with no keys: any meaning an entry has comes from its position or
	 * content, as set by the code that fills it.
	 */
	private String[] qualityToStrengthItem;

	private int lastviewFiefId;

	/**
	 * A single bean, unlike the table-style arrays around it; null until setGameParams runs.
	 */
	private GameParamsBean gameParams;

	private ExerDataBean exerData;

	/**
	 * Accessors come in three groups, each in alphabetical order of field name: single values and
	 * beans from here, then the three booleans from setChangeName, then the arrays from
	 * setActivityPages.
	 */
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	/**
	 * Returns the last value set, or null if none; every getter here likewise returns its field
	 * without copying or defaulting.
	 */
	public String getAccountName() {
		return accountName;
	}

	/**
	 * Stores the argument with no range, null or format check; every setter here works the same
	 * way and simply replaces the previous value, negative numbers included.
	 */
	public void setAddAthleTimesGold(int addAthleTimesGold) {
		this.addAthleTimesGold = addAthleTimesGold;
	}

	public int getAddAthleTimesGold() {
		return addAthleTimesGold;
	}

	public void setAppointQuality(int appointQuality) {
		this.appointQuality = appointQuality;
	}

	public int getAppointQuality() {
		return appointQuality;
	}

	/**
	 * Stores the bean reference itself, so later changes made to that bean show through
	 * getCalcalBattleData.
	 */
	public void setCalcalBattleData(CancelBattleDataBean calcalBattleData) {
		this.calcalBattleData = calcalBattleData;
	}

	public CancelBattleDataBean getCalcalBattleData() {
		return calcalBattleData;
	}

	public void setCancelBattleCount(int cancelBattleCount) {
		this.cancelBattleCount = cancelBattleCount;
	}

	public int getCancelBattleCount() {
		return cancelBattleCount;
	}

	public void setConfig(ConfigBean config) {
		this.config = config;
	}

	public ConfigBean getConfig() {
		return config;
	}

	public void setCureFund(int cureFund) {
		this.cureFund = cureFund;
	}

	public int getCureFund() {
		return cureFund;
	}

	/**
	 * Takes a long, so a value beyond int range is kept whole; nothing converts or rounds it.
	 */
	public void setCurrTime(long currTime) {
		this.currTime = currTime;
	}

	public long getCurrTime() {
		return currTime;
	}

	public void setEquipUpgradeTenTimesDesc(String equipUpgradeTenTimesDesc) {
		this.equipUpgradeTenTimesDesc = equipUpgradeTenTimesDesc;
	}

	public String getEquipUpgradeTenTimesDesc() {
		return equipUpgradeTenTimesDesc;
	}

	public void setExerData(ExerDataBean exerData) {
		this.exerData = exerData;
	}

	public ExerDataBean getExerData() {
		return exerData;
	}

	public void setFirstFief(int firstFief) {
		this.firstFief = firstFief;
	}

	public int getFirstFief() {
		return firstFief;
	}

	public void setGameParams(GameParamsBean gameParams) {
		this.gameParams = gameParams;
	}

	public GameParamsBean getGameParams() {
		return gameParams;
	}

	/**
	 * Independent of firstFief: setting one never updates the other.
	 */
	public void setLastviewFiefId(int lastviewFiefId) {
		this.lastviewFiefId = lastviewFiefId;
	}

	public int getLastviewFiefId() {
		return lastviewFiefId;
	}

	public void setMaxCureFund(int maxCureFund) {
		this.maxCureFund = maxCureFund;
	}

	public int getMaxCureFund() {
		return maxCureFund;
	}

	public void setMaxStorageNum(int maxStorageNum) {
		this.maxStorageNum = maxStorageNum;
	}

	public int getMaxStorageNum() {
		return maxStorageNum;
	}

	public void setMaxUpgradeTimes(int maxUpgradeTimes) {
		this.maxUpgradeTimes = maxUpgradeTimes;
	}

	public int getMaxUpgradeTimes() {
		return maxUpgradeTimes;
	}

	public void setMaxWineTimes(int maxWineTimes) {
		this.maxWineTimes = maxWineTimes;
	}

	public int getMaxWineTimes() {
		return maxWineTimes;
	}

	public void setPassToken(String passToken) {
		this.passToken = passToken;
	}

	public String getPassToken() {
		return passToken;
	}

	public void setPlayerExer(PlayerExerBean playerExer) {
		this.playerExer = playerExer;
	}

	public PlayerExerBean getPlayerExer() {
		return playerExer;
	}

	/**
	 * Replaces the reference outright; a second call drops the first bean from this response.
	 */
	public void setPlayerInfo(PlayerInfoBean playerInfo) {
		this.playerInfo = playerInfo;
	}

	public PlayerInfoBean getPlayerInfo() {
		return playerInfo;
	}

	public void setRandomQuest(RandomQuestBean randomQuest) {
		this.randomQuest = randomQuest;
	}

	public RandomQuestBean getRandomQuest() {
		return randomQuest;
	}

	public void setResource(ResourceBean resource) {
		this.resource = resource;
	}

	public ResourceBean getResource() {
		return resource;
	}

	/**
	 * secDesc, secMapBattleItemId and secMapClickOneGold are separate fields that share a prefix;
	 * each is set and read on its own.
	 */
	public void setSecDesc(String secDesc) {
		this.secDesc = secDesc;
	}

	public String getSecDesc() {
		return secDesc;
	}

	public void setSecMapBattleItemId(String secMapBattleItemId) {
		this.secMapBattleItemId = secMapBattleItemId;
	}

	public String getSecMapBattleItemId() {
		return secMapBattleItemId;
	}

	public void setSecMapClickOneGold(int secMapClickOneGold) {
		this.secMapClickOneGold = secMapClickOneGold;
	}

	public int getSecMapClickOneGold() {
		return secMapClickOneGold;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerId() {
		return serverId;
	}

	public void setSweepInfo(SweepInfoBean sweepInfo) {
		this.sweepInfo = sweepInfo;
	}

	public SweepInfoBean getSweepInfo() {
		return sweepInfo;
	}

	public void setUpgradeSegmentDesc(String upgradeSegmentDesc) {
		this.upgradeSegmentDesc = upgradeSegmentDesc;
	}

	public String getUpgradeSegmentDesc() {
		return upgradeSegmentDesc;
	}

	public void setVipInfo(PlayerVipInfo vipInfo) {
		this.vipInfo = vipInfo;
	}

	public PlayerVipInfo getVipInfo() {
		return vipInfo;
	}

	public void setWineDescript(String wineDescript) {
		this.wineDescript = wineDescript;
	}

	public String getWineDescript() {
		return wineDescript;
	}

	public void setChangeName(boolean changeName) {
		this.changeName = changeName;
	}

	/**
	 * All three boolean fields use a get prefix rather than is for their getters.
	 */
	public boolean getChangeName() {
		return changeName;
	}

	public void setHasFinishedActivity(boolean hasFinishedActivity) {
		this.hasFinishedActivity = hasFinishedActivity;
	}

	/**
	 * Returns false until setHasFinishedActivity(true) has run.
	 */
	public boolean getHasFinishedActivity() {
		return hasFinishedActivity;
	}

	public void setNeedCreatePlayer(boolean needCreatePlayer) {
		this.needCreatePlayer = needCreatePlayer;
	}

	public boolean getNeedCreatePlayer() {
		return needCreatePlayer;
	}

	/**
	 * This setter keeps the caller's array rather than a copy, as every array setter here does, so
	 * editing that array afterwards changes this response too.
	 */
	public void setActivityPages(ActivityPageBean[] activityPages) {
		this.activityPages = activityPages;
	}

	/**
	 * Hands out the internal array itself; a reader that writes into it alters what any later
	 * reader of this object sees.
	 */
	public ActivityPageBean[] getActivityPages() {
		return activityPages;
	}

	/**
	 * Passing null clears the field; passing the same array that was given to setBattleStations
	 * makes both getters return one shared array.
	 */
	public void setAlarmStations(BattleStationBean[] alarmStations) {
		this.alarmStations = alarmStations;
	}

	public BattleStationBean[] getAlarmStations() {
		return alarmStations;
	}

	public void setBattleStations(BattleStationBean[] battleStations) {
		this.battleStations = battleStations;
	}

	public BattleStationBean[] getBattleStations() {
		return battleStations;
	}

	public void setBlackList(FriendRelationBean[] blackList) {
		this.blackList = blackList;
	}

	public FriendRelationBean[] getBlackList() {
		return blackList;
	}

	public void setBuffers(BufferBean[] buffers) {
		this.buffers = buffers;
	}

	public BufferBean[] getBuffers() {
		return buffers;
	}

	public void setBuildingDatas(BuildingDataBean[] buildingDatas) {
		this.buildingDatas = buildingDatas;
	}

	public BuildingDataBean[] getBuildingDatas() {
		return buildingDatas;
	}

	public void setCityDrops(CityDrop[] cityDrops) {
		this.cityDrops = cityDrops;
	}

	public CityDrop[] getCityDrops() {
		return cityDrops;
	}

	public void setCityNations(CityNationBean[] cityNations) {
		this.cityNations = cityNations;
	}

	public CityNationBean[] getCityNations() {
		return cityNations;
	}

	public void setEquipBaseRuleBeans(EquipBaseRuleBean[] equipBaseRuleBeans) {
		this.equipBaseRuleBeans = equipBaseRuleBeans;
	}

	public EquipBaseRuleBean[] getEquipBaseRuleBeans() {
		return equipBaseRuleBeans;
	}

	public void setEquipDatas(EquipBean[] equipDatas) {
		this.equipDatas = equipDatas;
	}

	public EquipBean[] getEquipDatas() {
		return equipDatas;
	}

	public void setEquipStrenthBeans(EquipStrenthBean[] equipStrenthBeans) {
		this.equipStrenthBeans = equipStrenthBeans;
	}

	public EquipStrenthBean[] getEquipStrenthBeans() {
		return equipStrenthBeans;
	}

	public void setEquips(PlayerEquipBean[] equips) {
		this.equips = equips;
	}

	public PlayerEquipBean[] getEquips() {
		return equips;
	}

	public void setExpBooks(ExpBookDataBean[] expBooks) {
		this.expBooks = expBooks;
	}

	public ExpBookDataBean[] getExpBooks() {
		return expBooks;
	}

	public void setExpendHeroDatas(RebirthExpendHeroBean[] expendHeroDatas) {
		this.expendHeroDatas = expendHeroDatas;
	}

	public RebirthExpendHeroBean[] getExpendHeroDatas() {
		return expendHeroDatas;
	}

	/**
	 * Kept apart from firstFief and lastviewFiefId; nothing checks that those ids appear in this
	 * array.
	 */
	public void setFiefs(FiefDataBean[] fiefs) {
		this.fiefs = fiefs;
	}

	public FiefDataBean[] getFiefs() {
		return fiefs;
	}

	public void setHeroWineDataBeans(HeroWineDataBean[] heroWineDataBeans) {
		this.heroWineDataBeans = heroWineDataBeans;
	}

	public HeroWineDataBean[] getHeroWineDataBeans() {
		return heroWineDataBeans;
	}

	public void setItemDatas(ItemBean[] itemDatas) {
		this.itemDatas = itemDatas;
	}

	public ItemBean[] getItemDatas() {
		return itemDatas;
	}

	public void setMallItems(MallItemBean[] mallItems) {
		this.mallItems = mallItems;
	}

	public MallItemBean[] getMallItems() {
		return mallItems;
	}

	public void setMarches(MarchBean[] marches) {
		this.marches = marches;
	}

	public MarchBean[] getMarches() {
		return marches;
	}

	public void setNationDatas(NationBean[] nationDatas) {
		this.nationDatas = nationDatas;
	}

	public NationBean[] getNationDatas() {
		return nationDatas;
	}

	public void setPlayerItems(PlayerItem[] playerItems) {
		this.playerItems = playerItems;
	}

	public PlayerItem[] getPlayerItems() {
		return playerItems;
	}

	/**
	 * Stores the String array as given, null entries included.
	 */
	public void setQualityToStrengthItem(String[] qualityToStrengthItem) {
		this.qualityToStrengthItem = qualityToStrengthItem;
	}

	public String[] getQualityToStrengthItem() {
		return qualityToStrengthItem;
	}

	public void setRebirthDatas(HeroRebirthDataBean[] rebirthDatas) {
		this.rebirthDatas = rebirthDatas;
	}

	public HeroRebirthDataBean[] getRebirthDatas() {
		return rebirthDatas;
	}

	public void setRechargeAwards(RechargeAwardBean[] rechargeAwards) {
		this.rechargeAwards = rechargeAwards;
	}

	public RechargeAwardBean[] getRechargeAwards() {
		return rechargeAwards;
	}

	public void setRechargeCards(RechargeCardBean[] rechargeCards) {
		this.rechargeCards = rechargeCards;
	}

	public RechargeCardBean[] getRechargeCards() {
		return rechargeCards;
	}

	public void setResourceDrops(ResourceDrop[] resourceDrops) {
		this.resourceDrops = resourceDrops;
	}

	public ResourceDrop[] getResourceDrops() {
		return resourceDrops;
	}

	public void setSecCityNations(CityNationBean[] secCityNations) {
		this.secCityNations = secCityNations;
	}

	public CityNationBean[] getSecCityNations() {
		return secCityNations;
	}

	public void setShopItems(ShopItem[] shopItems) {
		this.shopItems = shopItems;
	}

	public ShopItem[] getShopItems() {
		return shopItems;
	}

	public void setSkills(PlayerSkillBean[] skills) {
		this.skills = skills;
	}

	public PlayerSkillBean[] getSkills() {
		return skills;
	}

	public void setTechDatas(TechDataBean[] techDatas) {
		this.techDatas = techDatas;
	}

	public TechDataBean[] getTechDatas() {
		return techDatas;
	}

	/**
	 * Pairs in name with setTechDatas but stores a different element type, TechBean, in its own
	 * field.
	 */
	public void setTechs(TechBean[] techs) {
		this.techs = techs;
	}

	public TechBean[] getTechs() {
		return techs;
	}

	public void setTrainDatas(TrainDataBean[] trainDatas) {
		this.trainDatas = trainDatas;
	}

	public TrainDataBean[] getTrainDatas() {
		return trainDatas;
	}

	public void setTrainMultiples(TrainMultipleDataBean[] trainMultiples) {
		this.trainMultiples = trainMultiples;
	}

	public TrainMultipleDataBean[] getTrainMultiples() {
		return trainMultiples;
	}

	public void setTrainPlaces(TrainPlaceDataBean[] trainPlaces) {
		this.trainPlaces = trainPlaces;
	}

	public TrainPlaceDataBean[] getTrainPlaces() {
		return trainPlaces;
	}

	public void setTrainTimes(TrainTimeDataBean[] trainTimes) {
		this.trainTimes = trainTimes;
	}

	public TrainTimeDataBean[] getTrainTimes() {
		return trainTimes;
	}

	public void setTroopDatas(TroopDataBean[] troopDatas) {
		this.troopDatas = troopDatas;
	}

	public TroopDataBean[] getTroopDatas() {
		return troopDatas;
	}

	public void setUpgradeExpendHeroBeans(UpgradeExpendHeroBean[] upgradeExpendHeroBeans) {
		this.upgradeExpendHeroBeans = upgradeExpendHeroBeans;
	}

	public UpgradeExpendHeroBean[] getUpgradeExpendHeroBeans() {
		return upgradeExpendHeroBeans;
	}

	public void setUpgradeRuleBeans(UpgradeRuleBean[] upgradeRuleBeans) {
		this.upgradeRuleBeans = upgradeRuleBeans;
	}

	public UpgradeRuleBean[] getUpgradeRuleBeans() {
		return upgradeRuleBeans;
	}

	public void setViewDialogue(ViewDialogue[] viewDialogue) {
		this.viewDialogue = viewDialogue;
	}

	public ViewDialogue[] getViewDialogue() {
		return viewDialogue;
	}
}
