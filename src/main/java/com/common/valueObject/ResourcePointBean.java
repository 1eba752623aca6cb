/*
 * Plain data holder for a resource point: an id, an effect value, a player name, and alliance and
 * nation flag strings. Setters store values unchecked; only the alliance flag and the player name
 * have getters.
 */
package com.common.valueObject;

public class ResourcePointBean {

	private String allianceFlag;
	private int effect;
	private int id;
	private String nationFlag;
	private String playerName;

	public String getAllianceFlag() {
		return allianceFlag;
	}

	public void setAllianceFlag(String allianceFlag) {
		this.allianceFlag = allianceFlag;
	}

	public void setEffect(int effect) {
		this.effect = effect;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNationFlag(String nationFlag) {
		this.nationFlag = nationFlag;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
}
