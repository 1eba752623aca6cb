package com.ixlaRo;

import framework.server.game.IMessageSender;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Builds binary request messages for client actions (athletics, battle,
 * building, chat and city) and sends them, encoded, through the sender.
 */
public class ClientActionFactroy {

	/**
	 * Every request below writes a 4-byte big-endian action code first, then its arguments in the
	 * order the method lists them. The receiver reads fields by position, so reordering, adding or
	 * removing a write changes the wire format for that action.
	 */
	private final IClientEventHandler clientEventHandler;
	private final IMessageSender sender;

	/**
	 * Returns a fixed value, 0x357 (855 decimal), that is not written into any message built here.
	 */
	public static int getProtocol() {
		return 0x357;
	}

	
	/**
	 * Worked example: value 5 gives 8 bytes before encoding, 00 00 01 32 (306) followed by 00 00
	 * 00 05.
	 */
	public void athletics_addMaxTimes(int value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(306);

			dataOutStream.writeInt(value);
			// The bytes are taken here, so any write placed after this line is left out of the
			// sent message. DataOutputStream writes straight through to the ByteArrayOutputStream,
			// so nothing is held back at this point.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			// Any exception raised while building or sending, including from encode or
			// sendMessage, is caught and discarded. The caller gets no signal, and in that case
			// nothing is sent.
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: action code, playerId, then the optional heroIds string.
	 */
	public void athletics_attack(int playerId, String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(247);

			dataOutStream.writeInt(playerId);
			// Optional strings use a presence flag. Null writes a single false byte and no string.
			// Otherwise a true byte is followed by writeUTF output: a 2-byte length and then
			// modified UTF-8 bytes. An empty string still counts as present, so "" and null are
			// sent differently.
			if (heroIds == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// writeUTF throws when the encoded string is longer than 65535 bytes. The catch
				// below then swallows that, and no message is sent.
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * This action has no arguments, so the message is only the 4-byte code.
	 */
	public void athletics_award() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(254);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Worked example: "1,2" gives 4 (code) + 1 (flag) + 2 (length) + 3 (characters) = 10 bytes.
	 * Null gives 5 bytes.
	 */
	public void athletics_chooseBattleHeros(String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(248);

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
		}
	}

	public void athletics_histroryReport() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(249);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void athletics_pageInfo() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(250);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void athletics_rankInfo() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(251);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void athletics_speedCd() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(253);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void athletics_viewopponent(int playerId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(252);

			dataOutStream.writeInt(playerId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: action code, fiefId, then the optional heroIds.
	 */
	public void battle_addBattleTroops(int fiefId, String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(194);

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
		}
	}

	/**
	 * The target comes before the sending fief. Swapping the two ints still produces a
	 * valid-looking message with the roles reversed.
	 */
	public void battle_attackFief(int targetFief, int fiefId, String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(122);

			dataOutStream.writeInt(targetFief);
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
		}
	}

	/**
	 * Layout: action code, id, fiefId, then the optional heroIds.
	 */
	public void battle_attackListNpc(int id, int fiefId, String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(123);

			dataOutStream.writeInt(id);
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
		}
	}

	/**
	 * Coordinates are written x before y, then fiefId, then the optional heroIds.
	 */
	public void battle_attackMapPoint(int x, int y, int fiefId, String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(124);

			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);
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
		}
	}

	/**
	 * Same field layout as battle_attackMapPoint. Only the action code differs (347 instead of
	 * 124).
	 */
	public void battle_attackSecMapPoint(int x, int y, int fiefId, String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(347);

			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);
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
		}
	}

	/**
	 * Layout: action code, then battleId.
	 */
	public void battle_cancelBattle(int battleId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(296);

			dataOutStream.writeInt(battleId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void battle_getCityDefendMarches(int cityId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(169);

			dataOutStream.writeInt(cityId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void battle_getFiefBattles(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(147);

			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * x is written before y.
	 */
	public void battle_getMapPointBattles(int x, int y) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(148);

			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: five fields after the code, in the order x, y, fiefId, listNpcId, then the optional
	 * heroIds. All four ints are always written.
	 */
	public void battle_getMarchTime(int x, int y, int fiefId, int listNpcId,
			String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(166);

			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(listNpcId);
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
		}
	}

	/**
	 * The content string uses the same null flag as the others. A long report string is limited by
	 * the writeUTF 65535-byte cap.
	 */
	public void battle_getReportContent(String content) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(160);

			if (content == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(content);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * attack is a single byte, 1 for true and 0 for false, placed between battleId and fiefId. The
	 * message is therefore not 4-byte aligned after that field.
	 */
	public void battle_joinBattle(int battleId, boolean attack, int fiefId,
			String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(151);

			dataOutStream.writeInt(battleId);
			dataOutStream.writeBoolean(attack);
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
		}
	}

	/**
	 * exer is a one-byte boolean written after fiefId and before the heroIds presence flag.
	 */
	public void battle_preview(int x, int y, int fiefId, boolean exer,
			String heroIds) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(197);

			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeBoolean(exer);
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
		}
	}

	/**
	 * Layout: action code, then battleStationId.
	 */
	public void battle_refreshBattle(int battleStationId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(224);

			dataOutStream.writeInt(battleStationId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void battle_viewFiefDefends(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(130);

			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void battle_viewListNpcDefends(int id) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(131);

			dataOutStream.writeInt(id);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * x is written before y.
	 */
	public void battle_viewMapPointDefends(int x, int y) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(132);

			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Building and city actions use small hexadecimal codes starting at 0x00. The value 0 is a
	 * real action code here.
	 */
	public void building_addBuildingLimit(int fiefId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x00);

			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void building_cancleBuilding(int fiefId, int position) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x01);

			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void building_destroyBuilding(int fiefId, int position) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x02);

			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void building_destructBuilding(int fiefId, int position) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x03);

			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: action code, fiefId, position, then type.
	 */
	public void building_newBuilding(int fiefId, int position, int type) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x04);

			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			dataOutStream.writeInt(type);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Two separate booleans follow position. The first is useGold. The second is the presence flag
	 * for itemId, which is followed by the string only when itemId is not null.
	 */
	public void building_speedUpBuilding(int fiefId, int position,
			boolean useGold, String itemId) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x05);

			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			dataOutStream.writeBoolean(useGold);
			if (itemId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void building_upgradeBuilding(int fiefId, int position) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x06);

			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(position);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * The channel int comes before the optional message text.
	 */
	public void chat_sendMsg(int channel, String msg) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(110);

			dataOutStream.writeInt(channel);
			if (msg == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(msg);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Each of the two strings carries its own presence flag, so either one can be null on its own.
	 * Worked example: both null gives 4 + 1 + 1 = 6 bytes.
	 */
	public void chat_sendPrivateMsg(String targeName, String msg) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(111);

			if (targeName == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(targeName);
			}
			if (msg == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(msg);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: action code, cityId, then points.
	 */
	public void city_constructRoads(int cityId, int points) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0x08);

			dataOutStream.writeInt(cityId);
			dataOutStream.writeInt(points);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}


}
