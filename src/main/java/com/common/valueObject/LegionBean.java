/*
 * Summary of one legion: id, owning nation, name and announcement, prestige, its rank within the
 * nation and the world, member counts and leader name. All fields are plain values supplied by the
 * caller, and none is computed here.
 */
package com.common.valueObject;

public class LegionBean {
	private int id;
	private int nationId;
	private String name;
	private String announce;
	private long prestige;
	private int nationRank;
	private int worldRank;
	/**
	 * currMember and maxMember are separate fields, and nothing checks that the first stays at or
	 * below the second. A display such as 12/30 simply reads both values.
	 */
	private int currMember;
	private int maxMember;
	private String leaderName;				//军团长名字
	/**
	 * changeName defaults to false, so a bean built without a call to setChangeName reports the
	 * name as unchanged.
	 */
	private boolean changeName;				//true代表name是修改过的
	public boolean isChangeName() {
		return changeName;
	}
	public void setChangeName(boolean changeName) {
		this.changeName = changeName;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getNationId() {
		return nationId;
	}
	public void setNationId(int nationId) {
		this.nationId = nationId;
	}
	public String getAnnounce() {
		return announce;
	}
	public void setAnnounce(String announce) {
		this.announce = announce;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public long getPrestige() {
		return prestige;
	}
	public void setPrestige(long prestige) {
		this.prestige = prestige;
	}
	public int getNationRank() {
		return nationRank;
	}
	public void setNationRank(int nationRank) {
		this.nationRank = nationRank;
	}
	public int getWorldRank() {
		return worldRank;
	}
	public void setWorldRank(int worldRank) {
		this.worldRank = worldRank;
	}
	public int getCurrMember() {
		return currMember;
	}
	public void setCurrMember(int currMember) {
		this.currMember = currMember;
	}
	public int getMaxMember() {
		return maxMember;
	}
	public void setMaxMember(int maxMember) {
		this.maxMember = maxMember;
	}
	public String getLeaderName() {
		return leaderName;
	}
	public void setLeaderName(String leaderName) {
		this.leaderName = leaderName;
	}
}
