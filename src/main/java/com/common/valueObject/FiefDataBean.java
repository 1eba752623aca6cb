/*
 * Aggregates the data for one fief: buffers, city name and type, resource and effect beans,
 * buildings, the fief info, heroes, troops split into ready and injured arrays, produce infos and
 * an extension-fief flag. It is a flat mutable holder in which each member is written and read
 * through its own accessor. No member is derived from another. Object and array members stay null
 * until set, so readers must handle a missing section.
 */
package com.common.valueObject;

public class FiefDataBean {

	private BufferBean[] buffers;
	//城池名字
	private String cityName;
	//城池类型
	private int cityType;

	private BakFiefResourceBean fiefResource;

	private BakCityEffectBean effect;

	private BuildingBean[] buildings;

	private FiefInfoBean fief;

	private HeroBean[] heros;

	/**
	 * Ready and injured troops live in two separate arrays, and the bean never moves entries
	 * between them. Both arrays are held by reference.
	 */
	private PlayerTroop[] playerTroops;

	private PlayerTroop[] injureTroops;
	
	/**
	 * Exposed through isExtFief and setExtFief, so under JavaBeans naming the property is extFief
	 * rather than isExtFief. It defaults to false.
	 */
	private boolean isExtFief;
	
	/**
	 * Like the other arrays here, it is stored and returned without copying.
	 */
	private ProduceInfoBean[] produceInfos;

	public ProduceInfoBean[] getProduceInfos() {
		return produceInfos;
	}

	public void setProduceInfos(ProduceInfoBean[] produceInfos) {
		this.produceInfos = produceInfos;
	}

	public PlayerTroop[] getPlayerTroops() {
		return playerTroops;
	}

	public void setPlayerTroops(PlayerTroop[] playerTroops) {
		this.playerTroops = playerTroops;
	}

	public PlayerTroop[] getInjureTroops() {
		return injureTroops;
	}

	public void setInjureTroops(PlayerTroop[] injureTroops) {
		this.injureTroops = injureTroops;
	}

	public BuildingBean[] getBuildings() {
		return buildings;
	}

	public void setBuildings(BuildingBean[] buildings) {
		this.buildings = buildings;
	}

	public HeroBean[] getHeros() {
		return heros;
	}

	public void setHeros(HeroBean[] heros) {
		this.heros = heros;
	}

	public FiefInfoBean getFief() {
		return fief;
	}
	public void setFief(FiefInfoBean fief) {
		this.fief = fief;
	}

	public BufferBean[] getBuffers() {
		return buffers;
	}
	public void setBuffers(BufferBean[] buffers) {
		this.buffers = buffers;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public BakFiefResourceBean getFiefResource() {
		return fiefResource;
	}
	public void setFiefResource(BakFiefResourceBean fiefResource) {
		this.fiefResource = fiefResource;
	}
	public BakCityEffectBean getEffect() {
		return effect;
	}
	public void setEffect(BakCityEffectBean effect) {
		this.effect = effect;
	}
	public int getCityType() {
		return cityType;
	}
	public void setCityType(int cityType) {
		this.cityType = cityType;
	}	
	
	public boolean isExtFief() {
		return isExtFief;
	}
	public void setExtFief(boolean isExtFief) {
		this.isExtFief = isExtFief;
	}

}
