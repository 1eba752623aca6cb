/*
 * Carries the legion, member and nation names for a city defence, plus a defence count.
 * defNamedCount is a String, unlike the int namedCount in LegionAttCityWinInfoBean, so any
 * arithmetic on it needs a conversion by the caller.
 */
package com.common.valueObject;

public class LegionDefCityWinInfoBean
{

	private String legionName;
	private String memberName;
	private String nationName;
	private String defNamedCount;
	public String getLegionName()
	{
		return legionName;
	}
	public void setLegionName(String legionName)
	{
		this.legionName = legionName;
	}
	public String getMemberName()
	{
		return memberName;
	}
	public void setMemberName(String memberName)
	{
		this.memberName = memberName;
	}
	public String getNationName()
	{
		return nationName;
	}
	public void setNationName(String nationName)
	{
		this.nationName = nationName;
	}
	public String getDefNamedCount()
	{
		return defNamedCount;
	}
	public void setDefNamedCount(String defNamedCount)
	{
		this.defNamedCount = defNamedCount;
	}
}
