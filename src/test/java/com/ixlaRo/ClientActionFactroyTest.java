/*
 * Tests ClientActionFactroy in both directions over one framing: a 4-byte payload length, a 4-byte
 * key, then the payload with its bits shifted by BitUtils. Requests go out through a recording
 * IMessageSender into sent, and lastPayload unframes and unshifts them. Replies and pushes are
 * built with DataOutputStream, framed by frame and fed to eventDispath, whose handler callbacks
 * collect into received. Every payload starts with a 4-byte id (action code or event id), followed
 * by fields in DataOutput encoding.
 */
package com.ixlaRo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.common.controller.rank.RankLegionPageResponse;
import com.common.events.SystemMsgEvent;
import com.common.valueObject.RankLegionBean;
import com.lorlevo.net.ClientEventHandler;
import framework.server.game.BitUtils;
import framework.server.game.IMessageSender;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.junit.Test;

public class ClientActionFactroyTest {

	/**
	 * sent keeps every framed request byte array in send order, and received keeps every object
	 * the handler is given, in arrival order.
	 */
	private final Vector sent = new Vector();
	private final Vector received = new Vector();
	private final ClientActionFactroy factory = new ClientActionFactroy(new ClientEventHandler() {
		public void onRankGetLegionRankPageRes(RankLegionPageResponse res) {
			received.addElement(res);
		}

		public void onSystemMsgEvent(SystemMsgEvent e) {
			received.addElement(e);
		}
	}, new IMessageSender() {
		public void sendMessage(byte[] ba) {
			sent.addElement(ba);
		}
	});

	/** Undoes the framing of the last sent request: length, key, then the shifted payload. */
	private byte[] lastPayload() throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream((byte[]) sent.lastElement()));
		// The length comes first, so the array is sized before the key is read; the available()==0
		// check then proves each request is exactly one frame with nothing trailing.
		byte[] payload = new byte[in.readInt()];
		int key = in.readInt();
		in.readFully(payload);
		assertEquals(0, in.available());
		// shiftRight with the same key undoes the sender's shiftLeft, leaving the plain payload.
		BitUtils.shiftRight(payload, key);
		return payload;
	}

	private static void frame(DataOutputStream out, byte[] payload, int key) throws IOException {
		// Shifts the caller's array in place before writing; the length written is the byte count,
		// which the shift does not change.
		BitUtils.shiftLeft(payload, key);
		out.writeInt(payload.length);
		out.writeInt(key);
		out.write(payload);
	}

	private static byte[] systemMsg(int channel, String msg) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		// 113 is the system message id, followed by the channel, then a true flag before the
		// string, the pattern the rank reply uses for a present optional field, and the string in
		// writeUTF form (2-byte length, then bytes).
		d.writeInt(113);
		d.writeInt(channel);
		d.writeBoolean(true);
		d.writeUTF(msg);
		return b.toByteArray();
	}

	@Test
	public void requestIsActionCodeThenArgumentsInOrder() throws IOException {
		factory.athletics_addMaxTimes(5);
		// 306 is 0x0132 as a big-endian 4-byte int, followed by the argument 5 as another int.
		assertArrayEquals(new byte[] {0, 0, 1, 0x32, 0, 0, 0, 5}, lastPayload());

		factory.pvpBattle_joinPvpBattle(7, true, 3, "1,2");
		// Trace: code 317 (0x013d), int 7, true as the byte 1, int 3, then "1,2" as a present flag
		// 1, writeUTF's length 0,3 and its three bytes.
		assertArrayEquals(new byte[] {0, 0, 1, 0x3d, 0, 0, 0, 7, 1, 0, 0, 0, 3, 1, 0, 3, '1', ',', '2'},
				lastPayload());
		factory.nation_changeAnnounce(null);
		// A null string goes out as a single 0 flag with no length or bytes after it; 241 fits in
		// the low byte of the code.
		assertArrayEquals(new byte[] {0, 0, 0, (byte) 241, 0}, lastPayload());
	}

	@Test
	public void replyWithListAndOptionalFieldsReachesHandler() throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		// 295 is the rank page reply id; the ok int and the optional error message come before the
		// page fields.
		d.writeInt(295);
		d.writeInt(1);          // ok
		d.writeBoolean(false);  // no error message
		d.writeInt(2);          // pageNo
		d.writeInt(10);         // pageSize
		d.writeInt(4);          // totalPage
		d.writeBoolean(true);   // beans present
		// The array length is 2, and each element carries its own presence flag; inside a bean the
		// name is a flagged optional string too.
		d.writeInt(2);
		d.writeBoolean(true);
		d.writeInt(11);         // id
		d.writeBoolean(true);
		d.writeUTF("军团");
		d.writeInt(30);         // memberCount
		d.writeInt(2);          // nationId
		// 5000000000 is above the int range, so this proves prestige is read as 8 bytes; a 4-byte
		// read would shift every later field.
		d.writeLong(5000000000L);
		d.writeInt(1);          // rank
		d.writeBoolean(false);  // second bean absent
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		frame(new DataOutputStream(stream), b.toByteArray(), 123457);

		factory.eventDispath(new DataInputStream(new ByteArrayInputStream(stream.toByteArray())));

		assertEquals(1, received.size());
		RankLegionPageResponse res = (RankLegionPageResponse) received.elementAt(0);
		assertEquals(1, res.get_ok());
		assertNull(res.get_errorMsg());
		assertEquals(2, res.getPageNo());
		assertEquals(4, res.getTotalPage());
		RankLegionBean[] beans = res.getBeans();
		assertEquals(2, beans.length);
		assertEquals("军团", beans[0].getLegionName());
		assertEquals(30, beans[0].getMemberCount());
		assertEquals(2, beans[0].getNationId());
		assertEquals(5000000000L, beans[0].getPrestige());
		assertEquals(1, beans[0].getRank());
		// An absent element decodes to null in place rather than being skipped, so the array
		// length stays 2.
		assertNull(beans[1]);
	}

	@Test
	public void pushEventReachesHandler() throws IOException {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		frame(new DataOutputStream(stream), systemMsg(3, "维护"), 77);

		factory.eventDispath(new DataInputStream(new ByteArrayInputStream(stream.toByteArray())));

		SystemMsgEvent e = (SystemMsgEvent) received.elementAt(0);
		assertEquals(3, e.getChannel());
		assertEquals("维护", e.getMsg());
	}

	@Test
	public void frameWithUnknownIdIsDroppedAndTheNextIsRead() throws IOException {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(stream);
		frame(out, new byte[] {0, 0, 0, (byte) 195, 1, 2, 3}, 5);   // no reader for 195
		frame(out, new byte[] {0, 0, 0x10, 0, 9}, 11);              // 4096 is past the table
		frame(out, systemMsg(1, "ok"), 13);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(stream.toByteArray()));

		// Each eventDispath call reads one frame; the ids 195 and 4096 get no callback, yet their
		// bytes are still consumed, which is why the third call finds the system message aligned.
		factory.eventDispath(in);
		factory.eventDispath(in);
		assertEquals(0, received.size());
		factory.eventDispath(in);

		assertEquals(1, received.size());
		assertEquals("ok", ((SystemMsgEvent) received.elementAt(0)).getMsg());
	}
}
