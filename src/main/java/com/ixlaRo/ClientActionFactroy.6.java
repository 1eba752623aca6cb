package com.ixlaRo;

import framework.server.game.IMessageSender;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

// Builds and sends client action messages for roulette, skills, sweeping, techs, titles, towers, troops and users.
public class ClientActionFactroy {

	/**
	 * Every action method builds its whole message in memory and hands it to this sender only once
	 * all fields are written. A message that fails part way is never sent.
	 */
	private final IMessageSender sender;

	public void roulette_refreshRoulette() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			// The first four bytes of every message are the action code as a big-endian int, so
			// 326 goes out as 00 00 01 46. The receiver picks the handler from this code, so codes
			// must stay unique across the class. Changing one breaks the pairing with that
			// handler.
			dataOutStream.writeInt(326);

			// The snapshot is taken before flush, but DataOutputStream does no buffering of its
			// own and writes each value straight into outStream, so the array already holds every
			// field written above.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			// Closing a ByteArrayOutputStream has no effect, so this line only keeps the pattern
			// uniform; the array taken earlier stays valid either way.
			outStream.close();
			// If any write above throws, this line is never reached and no message goes out. The
			// empty catch below means the caller gets no sign of it.
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void roulette_turnOneTime() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(327);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void roulette_turnOneTimeByFree() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(338);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void skill_downHero(int heroId) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(213);
			// Worked example: skill_downHero(7) writes eight bytes, 00 00 00 D5 00 00 00 07,
			// because 213 is D5 in hex.
			dataOutStream.writeInt(heroId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void skill_onHero(int fiefId, int heroId, int skillId) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(214);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			// The three ids follow the code in the order fief, hero, skill. Swapping the arguments
			// at a call site gives a well-formed message that the receiver will misread.
			dataOutStream.writeInt(skillId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void sweep_attack(int fiefId, String heroIds, int index) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(207);
			dataOutStream.writeInt(fiefId);

			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// A null string is sent as a single false byte with no string after it. A non-null
				// string is sent as a true byte, then a two-byte length, then the modified UTF-8
				// bytes. An empty string therefore still differs from null on the wire: "" gives
				// 01 00 00, null gives 00. If the encoded text runs over 65535 bytes, writeUTF
				// throws, the catch swallows it, and nothing is sent.
				dataOutStream.writeUTF(heroIds);
			}

			// index is written after the optional heroIds block, so the reader must check the
			// presence flag before it knows where index starts. Field order here must match the
			// reader exactly.
			dataOutStream.writeInt(index);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void sweep_refresh() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(208);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void sweep_viewNpc(int index) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(240);
			dataOutStream.writeInt(index);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tech_cancleUpTech(int fiefId, int techId) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(83);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(techId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tech_speedUpTech(int techId, boolean useGold, String itemId) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(84);
			dataOutStream.writeInt(techId);
			// useGold comes before the itemId presence flag, so both booleans are written back to
			// back. Example: techId 5, useGold true, itemId "ab" gives 00 00 00 54, 00 00 00 05,
			// 01, 01, 00 02 61 62.
			dataOutStream.writeBoolean(useGold);

			if (itemId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// Same null convention as every other string field: a false flag alone for null,
				// otherwise a true flag followed by writeUTF.
				dataOutStream.writeUTF(itemId);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tech_upgradeTech(int fiefId, int techId, boolean useGold) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(85);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(techId);
			// The trailing boolean takes one byte, so this message is 4 + 4 + 4 + 1 = 13 bytes
			// before encoding.
			dataOutStream.writeBoolean(useGold);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void title_getSalary() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(231);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void title_titleInfo() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(232);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void title_upgrade() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(233);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_addReset() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(279);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_attack(int fiefId, String heroIds) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(270);
			dataOutStream.writeInt(fiefId);

			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// tower_attack and tower_autoAttack have the same layout and differ only in action
				// code, 270 against 271.
				dataOutStream.writeUTF(heroIds);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_autoAttack(int fiefId, String heroIds) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(271);
			dataOutStream.writeInt(fiefId);

			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_items() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(276);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_pageInfo() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(272);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_rank() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(273);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_reset() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(274);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_skip(int skipType) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(277);
			dataOutStream.writeInt(skipType);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_starAuto() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(275);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void tower_viewNpc() {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(278);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_addCureFund(String itemId) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(267);

			if (itemId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// When itemId is null the message is only the code plus a single false byte, five
				// bytes in all.
				dataOutStream.writeUTF(itemId);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_cancelProduce(int fiefId, int position, int index) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			// Codes for the same feature need not be contiguous. Troop actions use 86 to 91 and
			// also 219 and 267, so do not infer a code from its neighbours.
			dataOutStream.writeInt(86);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			dataOutStream.writeInt(index);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_cureAllInjureTroops(int fiefId, boolean useGold) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(219);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeBoolean(useGold);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_cureInjureTroops(int fiefId, int troopType, int count, boolean useGold) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(87);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(troopType);
			dataOutStream.writeInt(count);
			// The count is written as a signed int, and zero or negative values are sent as they
			// are. Any range check belongs to the caller or the receiver.
			dataOutStream.writeBoolean(useGold);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_dismissInjureTroops(int fiefId, int troopId, int troopCount) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(88);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(troopId);
			dataOutStream.writeInt(troopCount);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_dismissTroops(int fiefId, int troopId, int troopCount) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(89);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(troopId);
			dataOutStream.writeInt(troopCount);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_produceTroop(int fiefId, int position, int type, int count, int produceType, boolean isFast) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(90);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			dataOutStream.writeInt(type);
			dataOutStream.writeInt(count);
			dataOutStream.writeInt(produceType);
			// Six fields follow the code: five ints and one trailing boolean, 4 + 20 + 1 = 25
			// bytes in all.
			dataOutStream.writeBoolean(isFast);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void troop_speedProduce(int fiefId, int position, boolean useGold, String itemId) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(91);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			dataOutStream.writeBoolean(useGold);

			if (itemId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// The itemId block comes last here, after useGold, so for a null itemId the
				// message ends with the two booleans.
				dataOutStream.writeUTF(itemId);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void user_changePlayerName(String newName) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(285);

			if (newName == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// A null newName is still sent, as a false flag, rather than being rejected here.
				dataOutStream.writeUTF(newName);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void user_checkPlayerName(String playerName) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(120);

			if (playerName == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(playerName);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void user_createPlayer(String playerName, int iconId, int nationId, boolean sex) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(119);

			if (playerName == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// The name block comes first, so the offsets of iconId, nationId and sex depend on
				// whether a name was present and how long it is.
				dataOutStream.writeUTF(playerName);
			}

			dataOutStream.writeInt(iconId);
			dataOutStream.writeInt(nationId);
			// sex is sent as a single byte, 01 for true and 00 for false.
			dataOutStream.writeBoolean(sex);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void user_getPlayerInfo(String playerName) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(210);

			if (playerName == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(playerName);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void user_getRandomPlayerName(boolean male) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(121);
			// The only payload is one boolean byte, so this message is always five bytes before
			// encoding.
			dataOutStream.writeBoolean(male);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

	public void user_login(String accoutname, String playerName, String passToken, int plat) {
		ByteArrayOutputStream outStream = null;
		DataOutputStream dataOutStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(92);

			if (accoutname == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// The three strings each carry their own presence flag, in the order account name,
				// player name, pass token. Each may be null on its own, and the receiver reads the
				// flags in turn.
				dataOutStream.writeUTF(accoutname);
			}

			if (playerName == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(playerName);
			}

			if (passToken == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(passToken);
			}

			// plat is written last, after all three variable-length string blocks, so its offset
			// changes with their lengths.
			dataOutStream.writeInt(plat);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();

			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// 发送消息出错
		}
	}

}
