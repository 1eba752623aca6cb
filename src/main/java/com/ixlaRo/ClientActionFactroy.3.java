package com.ixlaRo;

import framework.server.game.IMessageSender;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Builds client action messages and sends them through the sender.
 */
public class ClientActionFactroy {

	private final IMessageSender sender;
	
	/**
	 * Each method writes a big-endian int action code first, then its arguments in parameter
	 * order. The receiver reads fields by position, so the order and types of the writes must
	 * match its reader exactly. Here the payload is 12 bytes: code 9, then areaId, then cityId, 4
	 * bytes each.
	 */
	public void city_constructRoadsByGold(int areaId, int cityId) {
		// Every exception is caught and dropped, so a failed build or send leaves the caller with
		// no sign that nothing went out.
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(9);
			dataOutStream.writeInt(areaId);
			dataOutStream.writeInt(cityId);
			// The array is taken before flush. DataOutputStream writes straight through to the
			// ByteArrayOutputStream, so by this point all the bytes are already in the array.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void city_constructWalls(int areaId, int cityId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(10);
			dataOutStream.writeInt(areaId);
			dataOutStream.writeInt(cityId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void city_constructWallsByGold(int areaId, int cityId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(11);
			dataOutStream.writeInt(areaId);
			dataOutStream.writeInt(cityId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * A single-argument action makes an 8-byte payload: code 12, then areaId.
	 */
	public void city_dukeLevy(int areaId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(12);
			dataOutStream.writeInt(areaId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void city_expelFief(int fiefId, int doorId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(13);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(doorId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * A String field is written as a one-byte presence flag. A null name becomes just the byte
	 * false; anything else becomes true followed by writeUTF data.
	 */
	public void city_getCitysPages(String name, int pageNum) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(212);
			// The null check is needed because writeUTF throws on null, and that would drop the
			// whole message without a trace.
			if (name == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// writeUTF writes a 2-byte length and then modified UTF-8. A string that encodes
				// to more than 65535 bytes throws here, and nothing is sent. For example, the name
				// "ab" adds 1 + 2 + 2 = 5 bytes before pageNum.
				dataOutStream.writeUTF(name);
			}
			// pageNum comes after the optional string, so its offset depends on whether the name
			// was present.
			dataOutStream.writeInt(pageNum);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void city_getFiefsPages(int doorId, int pageNum) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(14);
			dataOutStream.writeInt(doorId);
			dataOutStream.writeInt(pageNum);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void city_nationLevy(int areaId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(15);
			dataOutStream.writeInt(areaId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * A boolean setting is one byte, so this payload is 5 bytes: code 134, then 1 or 0.
	 */
	public void config_backgroundMusic(boolean open) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(134);
			dataOutStream.writeBoolean(open);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void config_battleEffect(boolean open) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(135);
			dataOutStream.writeBoolean(open);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void config_operateSound(boolean open) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(136);
			dataOutStream.writeBoolean(open);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void config_volume(int volume) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(137);
			dataOutStream.writeInt(volume);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void equip_change(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(281);
			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void equip_depart(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(234);
			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * A payload with no arguments is just the 4-byte code 235.
	 */
	public void equip_departAll() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(235);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * This field is typed as a String even though its name reads like an id. It follows the same
	 * presence-flag encoding, so the wire form differs from the int-based fief calls.
	 */
	public void equip_departSameEquip(String fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(312);
			if (fiefId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(fiefId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void equip_downHero(int areaId, int heroId, int propId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(181);
			dataOutStream.writeInt(areaId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeInt(propId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void equip_onHero(int areaId, int heroId, int propId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(182);
			dataOutStream.writeInt(areaId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeInt(propId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void equip_upgrade(int propId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(183);
			dataOutStream.writeInt(propId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void equip_upgradeTenTimes(int propId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(346);
			dataOutStream.writeInt(propId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * The string is written in the middle here, between the two ints, and the receiver must read
	 * the flag before exp_id.
	 */
	public void exer_attack(int fief_id, String value, int exp_id) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(190);
			dataOutStream.writeInt(fief_id);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			dataOutStream.writeInt(exp_id);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void exer_viewNpc(int expId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(217);
			dataOutStream.writeInt(expId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void fief_advMoveFief(int fiefId, int areaId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(16);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(areaId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * A null value sends only the false flag after fiefId. A present value sends the flag plus UTF
	 * data.
	 */
	public void fief_changeFiefName(int fiefId, String value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(150);
			dataOutStream.writeInt(fiefId);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void fief_createFief(int areaId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(17);
			dataOutStream.writeInt(areaId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void fief_deleteFief(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(239);
			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void fief_enterFief(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(18);
			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void fief_getAdvMoveCitys(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(19);
			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void fief_getFiefInfos(String fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(211);
			if (fiefId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(fiefId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void fief_moveFief(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(20);
			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void friends_addOrUpdatePlayerRelation(String name, int intType) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(222);
			if (name == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(name);
			}
			dataOutStream.writeInt(intType);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void friends_deletePlayerRelation(int playerId, int intType) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(223);
			dataOutStream.writeInt(playerId);
			dataOutStream.writeInt(intType);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void friends_getRelationList(int intType) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(221);
			dataOutStream.writeInt(intType);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void hero_addHeroToStorage(int fiefId, String value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(340);
			dataOutStream.writeInt(fiefId);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * The layout is four ints and then a trailing boolean: 4 * 4 + 1 = 17 bytes.
	 */
	public void hero_addLoyalty(int fiefId, int heroId, int loyalty, boolean isUseGold) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(21);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeInt(loyalty);
			dataOutStream.writeBoolean(isUseGold);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * The three point values are sent in the order force, skill, intequ. Swapping the arguments
	 * changes their meaning on the receiving side, because nothing in the payload names them. The
	 * total is 6 * 4 = 24 bytes.
	 */
	public void hero_addPoints(int fiefId, int heroId, int force, int skill, int intequ) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(22);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeInt(force);
			dataOutStream.writeInt(skill);
			dataOutStream.writeInt(intequ);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * The optional string comes last, after fiefId and heroId.
	 */
	public void hero_addStrength(int fiefId, int heroId, String value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(23);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	/**
	 * Only code 261 is sent. The action takes no arguments.
	 */
	public void hero_addTrainPlace() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(261);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
	public void hero_addTroop(int fiefId, int heroId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(24);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {}
	}
}
