package com.ixlaRo;
import framework.server.game.IMessageSender;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

// Builds request messages and hands them, encoded, to the message sender.
public class ClientActionFactroy {

  /**
   * This is the only place built messages leave the class. Every method in the class ends with a
   * call to it.
   */
  private final IMessageSender sender;

	/**
	 * Layout: code 0x2e, then the optional item id.
	 */
	public void item_openChest(final String itemId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			// Every message starts with a four-byte big-endian request code. The receiver reads
			// this to pick a handler, so each method's code has to stay unique and match the other
			// side.
			dataOutStream.writeInt(0x2e);
			// A null id is written as a single false byte with no string after it, so the receiver
			// can tell null apart from "". An empty string writes true and then a zero length.
			if (itemId == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// writeUTF puts a two-byte unsigned length before modified UTF-8 bytes. "ab" gives
				// 00 02 61 62, so the whole message is 4 + 1 + 2 + 2 = 9 bytes. A string that
				// encodes to more than 65535 bytes throws, and no request is sent.
				dataOutStream.writeUTF(itemId);
			}

			// DataOutputStream keeps no buffer of its own, so every byte written so far is already
			// in outStream. That is why the snapshot can be taken before the flush and close
			// below.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			// Only the encoded copy of the array is handed on. The raw bytes are never sent as
			// they are.
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0xa5, then the optional item id. It has the same shape as item_openChest, and
	 * only the code tells the two apart.
	 */
	public void item_useItem(final String itemId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xa5);
			if (itemId == null){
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
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x2f, then the player id as a four-byte int.
	 */
	public void legion_acceptApply(final int playerId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x2f);
			dataOutStream.writeInt(playerId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: the code 0x30 alone, with no body.
	 */
	public void legion_addMemeberLimit() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x30);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_apply(final int id) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x31);
			dataOutStream.writeInt(id);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: the code 0x129 alone. Codes above 0xff still take the full four bytes, as 00 00 01
	 * 29.
	 */
	public void legion_applyBattles() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x129);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_applyList() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x32);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_battlesPage() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x12a);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x33, then the optional announcement text.
	 */
	public void legion_changeAnnounce(final String announce) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x33);
			if (announce == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(announce);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x11c, then the optional new name.
	 */
	public void legion_changeName(final String newName) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x11c);
			if (newName == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(newName);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x34, then the optional name.
	 */
	public void legion_create(final String name) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x34);
			if (name == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(name);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_eventList(final int page) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x35);
			dataOutStream.writeInt(page);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_getLegionBattle() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x12b);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Field order is fixed: code 0x36, the selfNation byte, the optional key, then page.
	 * Reordering these would shift every field the receiver reads after them.
	 */
	public void legion_getList(final boolean selfNation, final String key, final int page) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x36);
			dataOutStream.writeBoolean(selfNation);
			if (key == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(key);
			}

			// Page is written after the key. Its position depends on whether the key was null: it
			// starts at byte 9 for a null key, and for "x" it starts at 9 + 3 = 12.
			dataOutStream.writeInt(page);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x12c, then type as a four-byte int.
	 */
	public void legion_histroryReport(final int type) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x12c);
			dataOutStream.writeInt(type);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Field order is code 0x12d, battleId, fiefId, then the optional heroIds string. heroIds is
	 * sent as one string, so any list inside it has to fit in 65535 encoded bytes.
	 */
	public void legion_joinLegionBattle(final int battleId, final int fiefId, final String heroIds) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x12d);
			dataOutStream.writeInt(battleId);
			dataOutStream.writeInt(fiefId);
			if (heroIds == null){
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
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x37, playerId, then page. Both are four-byte ints.
	 */
	public void legion_kick(final int playerId, final int page) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x37);
			dataOutStream.writeInt(playerId);
			dataOutStream.writeInt(page);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_members(final int page) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x38);
			dataOutStream.writeInt(page);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_militaryList() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x39);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_myLegion() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x3a);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x3b, playerId, newTitle, then pageNo. That gives a fixed 16-byte message.
	 */
	public void legion_promote(final int playerId, final int newTitle, final int pageNo) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x3b);
			dataOutStream.writeInt(playerId);
			dataOutStream.writeInt(newTitle);
			dataOutStream.writeInt(pageNo);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_quit() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x3c);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void legion_refuseApply(final int playerId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x3d);
			dataOutStream.writeInt(playerId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x3e, playerId, then page.
	 */
	public void legion_transferLeader(final int playerId, final int page) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x3e);
			dataOutStream.writeInt(playerId);
			dataOutStream.writeInt(page);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x2b8 is not used here. The code is 0xb8, then mailType as an int and isReaded
	 * as one byte (1 or 0), for 9 bytes in all.
	 */
	public void mail_deleteAllMail(final int mailType, final boolean isReaded) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xb8);
			dataOutStream.writeInt(mailType);
			dataOutStream.writeBoolean(isReaded);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x99, then the optional mailIds, sent as one string.
	 */
	public void mail_deleteMail(final String mailIds) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x99);
			if (mailIds == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(mailIds);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x9a, mailType, then pageNo.
	 */
	public void mail_getMailPage(final int mailType, final int pageNo) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x9a);
			dataOutStream.writeInt(mailType);
			dataOutStream.writeInt(pageNo);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x9b, mailType, then pageNo. It has the same shape as mail_getMailPage, and
	 * only the code differs.
	 */
	public void mail_getUnreadMailPage(final int mailType, final int pageNo) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x9b);
			dataOutStream.writeInt(mailType);
			dataOutStream.writeInt(pageNo);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void mail_markAsReaded(final String mailId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x9c);
			if (mailId == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(mailId);
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Each string gets its own presence flag. A null title still lets content follow: the message
	 * is code, false, then true plus content.
	 */
	public void mail_sendGmMail(final String title, final String content) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x9f);
			if (title == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(title);
			}

			// This check is independent of the title check above. Each null changes how much
			// follows, so the offset of content varies with title.
			if (content == null){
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
		} catch(Exception e){
		}
	}

	/**
	 * Field order is playerName, title, then content, each one optional. A failure on any string,
	 * for example one that is too long, drops the whole mail.
	 */
	public void mail_sendMail(final String playerName, final String title, final String content) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x9d);
			if (playerName == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(playerName);
			}

			if (title == null){
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(title);
			}

			if (content == null){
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
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0xaf, id, then count. Count is sent as given, with no range check on this side.
	 */
	public void mall_exchangeMallItem(final int id, final int count) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xaf);
			dataOutStream.writeInt(id);
			dataOutStream.writeInt(count);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: the code 0xb0 alone.
	 */
	public void mall_getMallPage() {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xb0);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0xb9, fiefId, then type.
	 */
	public void map_aroundFields(final int fiefId, final int type) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xb9);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(type);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0xc7, fiefId, then targetCity.
	 */
	public void map_checkAroundCity(final int fiefId, final int targetCity) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xc7);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(targetCity);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void map_enemyAroundCitys(final int fiefId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xbd);
			dataOutStream.writeInt(fiefId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0xba, fiefId, nationId, then page.
	 */
	public void map_enemyCitys(final int fiefId, final int nationId, final int page) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xba);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(nationId);
			dataOutStream.writeInt(page);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0xbb, fiefId, then cityId.
	 */
	public void map_enemyFiefs(final int fiefId, final int cityId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xbb);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(cityId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	public void map_enemyNations(final int fiefId) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0xbc);
			dataOutStream.writeInt(fiefId);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

	/**
	 * Layout: code 0x3f, fiefId, x, then y. This is always 16 bytes before encoding, and negative
	 * coordinates are sent in two's complement.
	 */
	public void map_getMapData(final int fiefId, final int x, final int y) {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutStream = new DataOutputStream(outStream);
		try{
			dataOutStream.writeInt(0x3f);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch(Exception e){
		}
	}

}
