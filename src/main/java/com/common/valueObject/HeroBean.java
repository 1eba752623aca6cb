/*
 * Holds the full state of one hero: identity and source, level and experience, strength with its
 * maximum and last recovery time, base attributes with separate add values, assignable points,
 * troop counts, fief and position, and loyalty. It also holds training types, recruitment and
 * rescue counters with their next-time stamps, and counters for wine, extra points and segments.
 * It is a mutable bean with one getter and one setter per field and no logic. Rules that link
 * fields, such as currExp against needExp or strength against strengthMax, must therefore be kept
 * by the code that fills it.
 */
package com.common.valueObject;

public class HeroBean {
    /**
     * 来源
     */
    private int type;
    /**
     * 是否满级
     */
    private boolean isFullLv;
    /**
     * 当前洗点次数
     */
    private int rebirthCount;
    /**
     * 武将id
     */
    private int id;
    /**
     * 体力
     */
    private int strength;
    /**
     * 体力值上限
     */
    private int strengthMax;
    /**
     * 武将名字
     */
    private String name;
    /**
     * An int kept apart from both id and name. Nothing in this class ties the three together.
     */
    private int namedId;
    /**
     * 等级
     */
    private int level;
    /**
     * 图标id
     */
    private int iconId;
    /**
     * 现有经验
     */
    private int currExp;
    /**
     * 升级需求经验
     */
    private int needExp;
    /**
     * 武
     */
    private int power;
    /**
     * 智:
     */
    private int intelli;
    /**
     * 统
     */
    private int manage;
    /**
     * 逃跑率
     */
    private int escape;
    /**
     * 成长:
     */
    private int growth;
    /**
     * 等级开放的最大属性加点
     */
    private int currLvMaxIntelli;
    /**
     * 可加点数(总属性点数)
     */
    private int remainPoint;
    /**
     * 武将状态
     */
    private int status;
    /**
     * 当前拥有兵力
     */
    private int currTroop;
    /**
     * 带兵上限
     */
    private int troopId;
    /**
     * 职业影响增加的兵力上限
     */
    private int jobTroop;
    /**
     * 所在府城Id
     */
    private int fiefId;
    /**
     * 忠诚度
     */
    private int loyalty;
    /**
     * powerAdd, intelliAdd and manageAdd are stored beside the base power, intelli and manage
     * values and are never added to them inside this bean, so any total must be computed by the
     * reader.
     */
    private int powerAdd;
    private int intelliAdd;
    private int manageAdd;
    /**
     * 训练经验类型
     */
    private int trainExpType;

    /**
     * 训练时间类型
     */
    private int trianTimeType;

    private int wineCount;

    private int extraPoint;

    private int segmentCount;

    private int mediateCount;// 可被招揽次数
    /**
     * This is the only numeric field in the class with an initialiser. All the others start at 0.
     */
    private int quality = 1;// 品质，默认1

    /**
     * Null until setPlayerName is called.
     */
    private String playerName;// 招募者名字


    /**
     * 位置
     */
    private int position;

    /**
     * 训练完成时间
     */
    private long trainFinishTime;

    /**
     * 招揽下次计时时间
     */
    private long nextMediateTime;

    /**
     * 挽救下次计时时间
     */
    private long nextRescueTime;

    /**
     * 可营救次数
     */
    private int rescueCount;

    /**
     * 最近一次恢复体力的时间
     */
    private long lastRegainStrengthTime;

    public int getTroopId() {
        return troopId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getNamedId() {
        return namedId;
    }

    public void setNamedId(int namedId) {
        this.namedId = namedId;
    }

    public void setTroopId(int troopId) {
        this.troopId = troopId;
    }

    public int getCurrTroop() {
        return currTroop;
    }

    public void setCurrTroop(int currTroop) {
        this.currTroop = currTroop;
    }

    public int getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(int loyalty) {
        this.loyalty = loyalty;
    }

    public int getPowerAdd() {
        return powerAdd;
    }

    public void setPowerAdd(int powerAdd) {
        this.powerAdd = powerAdd;
    }

    public int getIntelliAdd() {
        return intelliAdd;
    }

    public void setIntelliAdd(int intelliAdd) {
        this.intelliAdd = intelliAdd;
    }

    public int getManageAdd() {
        return manageAdd;
    }

    public void setManageAdd(int manageAdd) {
        this.manageAdd = manageAdd;
    }

    public int getRemainPoint() {
        return remainPoint;
    }

    public int getJobTroop() {
        return jobTroop;
    }

    public void setJobTroop(int jobTroop) {
        this.jobTroop = jobTroop;
    }

    public void setRemainPoint(int remainPoint) {
        this.remainPoint = remainPoint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNeedExp() {
        return needExp;
    }

    public void setNeedExp(int needExp) {
        this.needExp = needExp;
    }

    public int getCurrExp() {
        return currExp;
    }

    public void setCurrExp(int currExp) {
        this.currExp = currExp;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getStrengthMax() {
        return strengthMax;
    }

    public void setStrengthMax(int strengthMax) {
        this.strengthMax = strengthMax;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getIntelli() {
        return intelli;
    }

    public void setIntelli(int intelli) {
        this.intelli = intelli;
    }

    public int getManage() {
        return manage;
    }

    public void setManage(int manage) {
        this.manage = manage;
    }

    public int getEscape() {
        return escape;
    }

    public void setEscape(int escape) {
        this.escape = escape;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public int getFiefId() {
        return fiefId;
    }

    public void setFiefId(int fiefId) {
        this.fiefId = fiefId;
    }

    public int getMediateCount() {
        return mediateCount;
    }

    public void setMediateCount(int mediateCount) {
        this.mediateCount = mediateCount;
    }

    public long getTrainFinishTime() {
        return trainFinishTime;
    }

    public void setTrainFinishTime(long trainFinishTime) {
        this.trainFinishTime = trainFinishTime;
    }

    public int getRescueCount() {
        return rescueCount;
    }

    public void setRescueCount(int rescueCount) {
        this.rescueCount = rescueCount;
    }

    public long getNextMediateTime() {
        return nextMediateTime;
    }

    public void setNextMediateTime(long nextMediateTime) {
        this.nextMediateTime = nextMediateTime;
    }

    public long getNextRescueTime() {
        return nextRescueTime;
    }

    public void setNextRescueTime(long nextRescueTime) {
        this.nextRescueTime = nextRescueTime;
    }

    public long getLastRegainStrengthTime() {
        return lastRegainStrengthTime;
    }

    public void setLastRegainStrengthTime(long lastRegainStrengthTime) {
        this.lastRegainStrengthTime = lastRegainStrengthTime;
    }

    public int getTrainExpType() {
        return trainExpType;
    }

    public void setTrainExpType(int trainExpType) {
        this.trainExpType = trainExpType;
    }

    public int getTrianTimeType() {
        return trianTimeType;
    }

    public void setTrianTimeType(int trianTimeType) {
        this.trianTimeType = trianTimeType;
    }

    public int getRebirthCount() {
        return rebirthCount;
    }

    public void setRebirthCount(int rebirthCount) {
        this.rebirthCount = rebirthCount;
    }

    public boolean isFullLv() {
        return isFullLv;
    }

    public void setFullLv(boolean isFullLv) {
        this.isFullLv = isFullLv;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getWineCount() {
        return wineCount;
    }

    public void setWineCount(int wineCount) {
        this.wineCount = wineCount;
    }

    public int getExtraPoint() {
        return extraPoint;
    }

    public void setExtraPoint(int extraPoint) {
        this.extraPoint = extraPoint;
    }

    public int getCurrLvMaxIntelli() {
        return currLvMaxIntelli;
    }

    public void setCurrLvMaxIntelli(int currLvMaxIntelli) {
        this.currLvMaxIntelli = currLvMaxIntelli;
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

}
