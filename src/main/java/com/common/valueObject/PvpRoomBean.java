/*
 * Carries one PVP room's settings and its two sides of players: id, name, mode, password, creator
 * city id, battle id, time, and the attacker and defender arrays. Each setter stores its argument
 * unchanged, with no checks and no links between fields.
 */
package com.common.valueObject;

public class PvpRoomBean {

	/**
	 * The empty constructor leaves the numbers at zero and the strings and arrays null until the
	 * setters fill them.
	 */
	public PvpRoomBean() {
	}

	/** 房间号 */
	private int id;
	/** 房间名 */
	private String roomName;
	/** 战斗模式1,普通,2一骑讨 */
	private int pvpMode;
	/** 房主密码 */
	private String roomPwd;
	/** 房间创建者的城市id */
	private int roomCreaterId;
	/** 战场id */
	private int battleId;
	/** 到达时间 */
	private long battleTime;
	/** 攻方 */
	private SimplePlayerInfoBean[] attacks;
	/** 防守方 */
	private SimplePlayerInfoBean[] defends;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public int getPvpMode() {
		return pvpMode;
	}

	/**
	 * By the field's own note, 1 means normal and 2 means one-on-one, but the setter accepts any
	 * int.
	 */
	public void setPvpMode(int pvpMode) {
		this.pvpMode = pvpMode;
	}

	public String getRoomPwd() {
		return roomPwd;
	}

	public void setRoomPwd(String roomPwd) {
		this.roomPwd = roomPwd;
	}

	public int getRoomCreaterId() {
		return roomCreaterId;
	}

	public void setRoomCreaterId(int roomCreaterId) {
		this.roomCreaterId = roomCreaterId;
	}

	public int getBattleId() {
		return battleId;
	}

	public void setBattleId(int battleId) {
		this.battleId = battleId;
	}

	public long getBattleTime() {
		return battleTime;
	}

	public void setBattleTime(long battleTime) {
		this.battleTime = battleTime;
	}

	public SimplePlayerInfoBean[] getAttacks() {
		return attacks;
	}

	public void setAttacks(SimplePlayerInfoBean[] attacks) {
		this.attacks = attacks;
	}

	public SimplePlayerInfoBean[] getDefends() {
		return defends;
	}

	public void setDefends(SimplePlayerInfoBean[] defends) {
		this.defends = defends;
	}

}
