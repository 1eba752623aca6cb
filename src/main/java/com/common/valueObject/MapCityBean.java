/*
 * Snapshot of one map city: position, name, owning nation and its flag, king and duke details,
 * fief occupancy, tax, defenders, wall and road levels with their caps, city and nation
 * treasuries, and flags for battle and adjacency. Each field is set independently through its
 * setter with no cross-checks. Limits such as maxFiefs, maxDefends, maxWall and maxRoad are
 * therefore only reported, not enforced. Unset ints read 0, longs 0, strings null and booleans
 * false.
 */
package com.common.valueObject;

public class MapCityBean
{

	private int cityId;

	/**
	 * The position is held as two separate ints, x and y, unlike the single coordinate string in
	 * LegionAttCityWinInfoBean.
	 */
	private int x;

	private int y;

	private String cityName;

	private String nationName;

	private int nationId;

	private String nationFlag;

	private String king;

	private int kingLevel;
	
	/**
	 * This count is not checked against maxFiefs, so a pair such as 12 and 10 is stored exactly as
	 * given.
	 */
	private int cuffFiefs; // 占地数
	
	private int maxFiefs; // 占地上限
	
	private String announce; // 公告
	
	private int tax; // 税率

	/**
	 * currDefends and maxDefends are paired for display, and no setter keeps currDefends at or
	 * below maxDefends.
	 */
	private int currDefends; // 当前守卫

	private int maxDefends; // 守城将最大人数
	
	private int cityType; // 城池类型

	private int wall; // 城墙
	
	private int road; // 道路
	
	/**
	 * maxWall and maxRoad are the caps matching wall and road. A caller showing progress reads
	 * both values, for example wall 3 against maxWall 5.
	 */
	private int maxWall;
	
	private int maxRoad;
	
	/**
	 * The treasury values are long, unlike the int copper and food in LegionAttCityWinInfoBean, so
	 * copying them into that bean narrows the range.
	 */
	private long nationCopper;
	
	private long nationFood;
	
	private long cityCopper;
	
	private long cityFood;
	
	/**
	 * isSecMapCity is an int rather than a boolean and keeps its is prefix, so its accessors are
	 * getIsSecMapCity and setIsSecMapCity. The values it takes are decided by the code that sets
	 * it.
	 */
	private int isSecMapCity;
	
	/**
	 * dukeName, dukeLevel, dukeLegionName and dukePlayerId are each set separately, and nothing
	 * here ties them to the same player.
	 */
	private String dukeName;
	
	private String dukeLegionName;				//领主军团名字

	private int dukeLevel;
	
	/**
	 * This field is exposed as isHasBattle() and setHasBattle(), so bean introspection sees a
	 * property named hasBattle.
	 */
	private boolean isHasBattle;
	
	/**
	 * Exposed as isNeighbour() and setNeighbour(); it defaults to false until a caller marks the
	 * city as adjacent.
	 */
	private boolean neighbour;//是否是邻近城池
	private int     dukePlayerId;		     //领主的playerId

	public int getCityId()
	{
		return cityId;
	}

	public void setCityId(int cityId)
	{
		this.cityId = cityId;
	}

	public int getX()
	{
		return x;
	}

	public void setX(int x)
	{
		this.x = x;
	}

	public int getY()
	{
		return y;
	}

	public void setY(int y)
	{
		this.y = y;
	}

	public String getCityName()
	{
		return cityName;
	}

	public void setCityName(String cityName)
	{
		this.cityName = cityName;
	}

	public String getNationName()
	{
		return nationName;
	}

	public void setNationName(String nationName)
	{
		this.nationName = nationName;
	}

	public int getNationId()
	{
		return nationId;
	}

	public void setNationId(int nationId)
	{
		this.nationId = nationId;
	}

	public String getNationFlag()
	{
		return nationFlag;
	}

	public void setNationFlag(String nationFlag)
	{
		this.nationFlag = nationFlag;
	}

	public String getKing()
	{
		return king;
	}

	public void setKing(String king)
	{
		this.king = king;
	}

	public int getKingLevel()
	{
		return kingLevel;
	}

	public void setKingLevel(int kingLevel)
	{
		this.kingLevel = kingLevel;
	}

	public int getCuffFiefs()
	{
		return cuffFiefs;
	}

	public void setCuffFiefs(int cuffFiefs)
	{
		this.cuffFiefs = cuffFiefs;
	}

	public int getMaxFiefs()
	{
		return maxFiefs;
	}

	public void setMaxFiefs(int maxFiefs)
	{
		this.maxFiefs = maxFiefs;
	}

	public String getAnnounce()
	{
		return announce;
	}

	public void setAnnounce(String announce)
	{
		this.announce = announce;
	}

	public int getTax()
	{
		return tax;
	}

	public void setTax(int tax)
	{
		this.tax = tax;
	}

	public int getCurrDefends()
	{
		return currDefends;
	}

	public void setCurrDefends(int currDefends)
	{
		this.currDefends = currDefends;
	}

	public int getMaxDefends()
	{
		return maxDefends;
	}

	public void setMaxDefends(int maxDefends)
	{
		this.maxDefends = maxDefends;
	}

	public int getCityType()
	{
		return cityType;
	}

	public void setCityType(int cityType)
	{
		this.cityType = cityType;
	}

	public int getWall()
	{
		return wall;
	}

	public void setWall(int wall)
	{
		this.wall = wall;
	}

	public int getRoad()
	{
		return road;
	}

	public void setRoad(int road)
	{
		this.road = road;
	}

	public long getNationCopper()
	{
		return nationCopper;
	}

	public void setNationCopper(long nationCopper)
	{
		this.nationCopper = nationCopper;
	}

	public long getNationFood()
	{
		return nationFood;
	}

	public void setNationFood(long nationFood)
	{
		this.nationFood = nationFood;
	}

	public long getCityCopper()
	{
		return cityCopper;
	}

	public void setCityCopper(long cityCopper)
	{
		this.cityCopper = cityCopper;
	}

	public long getCityFood()
	{
		return cityFood;
	}

	public void setCityFood(long cityFood)
	{
		this.cityFood = cityFood;
	}

	public int getMaxWall()
	{
		return maxWall;
	}

	public void setMaxWall(int maxWall)
	{
		this.maxWall = maxWall;
	}

	public int getMaxRoad()
	{
		return maxRoad;
	}

	public void setMaxRoad(int maxRoad)
	{
		this.maxRoad = maxRoad;
	}

	public boolean isNeighbour()
	{
		return neighbour;
	}

	public void setNeighbour(boolean neighbour)
	{
		this.neighbour = neighbour;
	}

	public int getDukePlayerId()
	{
		return dukePlayerId;
	}

	public void setDukePlayerId(int dukePlayerId)
	{
		this.dukePlayerId = dukePlayerId;
	}

	public String getDukeName()
	{
		return dukeName;
	}

	public void setDukeName(String dukeName)
	{
		this.dukeName = dukeName;
	}

	public int getDukeLevel()
	{
		return dukeLevel;
	}

	public void setDukeLevel(int dukeLevel)
	{
		this.dukeLevel = dukeLevel;
	}

	public boolean isHasBattle()
	{
		return isHasBattle;
	}

	public void setHasBattle(boolean isHasBattle)
	{
		this.isHasBattle = isHasBattle;
	}

	public String getDukeLegionName()
	{
		return dukeLegionName;
	}

	public void setDukeLegionName(String dukeLegionName)
	{
		this.dukeLegionName = dukeLegionName;
	}

	public int getIsSecMapCity()
	{
		return isSecMapCity;
	}

	public void setIsSecMapCity(int isSecMapCity)
	{
		this.isSecMapCity = isSecMapCity;
	}
}
