/*
 * Value object for one legion row in a ranking: an id, a legion name, a member count, a nation id,
 * a rank and a prestige total.
 */
package com.common.valueObject;

public class RankLegionBean {

	private int id;
	private String legionName;
	private int memberCount;
	private int nationId;
	/**
	 * prestige is a long, unlike the int fields beside it, so it can hold totals beyond the int
	 * limit of about 2.1 billion.
	 */
	private long prestige;
	private int rank;

	public void setId(int id) {
		this.id = id;
	}

	public String getLegionName() {
		return legionName;
	}

	public void setLegionName(String legionName) {
		this.legionName = legionName;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public int getNationId() {
		return nationId;
	}

	public void setNationId(int nationId) {
		this.nationId = nationId;
	}

	public long getPrestige() {
		return prestige;
	}

	public void setPrestige(long prestige) {
		this.prestige = prestige;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
}
