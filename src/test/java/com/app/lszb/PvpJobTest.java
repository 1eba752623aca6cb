package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.BattleResultView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.battle.view.MilitaryLookupView;
import com.lorlevo.pvp.view.PVPCreateRoomView;
import com.lorlevo.pvp.view.PVPInputRoomPwdView;
import com.lorlevo.pvp.view.PVPRankListView;
import com.lorlevo.pvp.view.PVPRoomInfoView;
import com.lorlevo.pvp.view.PVPRoomListView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

/**
 * PVP: the room list, joining a locked room and leaving it, a full room refused, a room created, joined by
 * another player and started, troops sent and the fight replayed; the ranking of both kinds; kicking and
 * leaving as the owner.
 */
public class PvpJobTest extends GameTest {
	/**
	 * Request codes counted to tell what reached the server.
	 */
	static final int CANCEL = 313, CREATE = 314, RANK = 315, LIST = 316, JOIN_BATTLE = 317, JOIN = 318, REJECT = 319,
			START = 320, STATION = 324;

	@Test
	public void pvp() throws Exception {
		enter();
		browse();
		joinLockedRoom();
		createHostAndFight();
		ranking();
		kickAndLeave();
	}

	Object player() throws Exception {
		return ((Map<?, ?>) GameDriver.field(server.world, "players")).get("ucplayer");
	}

	/** The stand-in's room with this name, or null. */
	Object room(String name) throws Exception {
		// Returns the first room with the name; null once the room is gone from the world.
		for (Object r : (List<?>) GameDriver.field(server.world, "pvpRooms")) {
			if (name.equals(GameDriver.field(r, "name"))) {
				return r;
			}
		}
		return null;
	}

	boolean enabled(String label) throws Exception {
		return ((ButtonComponent) game.find(label)).isEnable();
	}

	/** Taps row i of the room list. */
	void tapRow(int i) throws Exception {
		// Rows are 48 high from y 88; row i is tapped at its centre, e.g. row 1 at 160.
		game.tap(300, 88 + 48 * i + 24);
	}

	void type(String button, String s) throws Exception {
		game.tap(button);
		game.text(s);
	}

	void browse() throws Exception {
		// 124: '活动中心' → 'PVP': the first page of the world's rooms
		game.activityCentre("PVP");
		PVPRoomListView v = game.waitFor(PVPRoomListView.class, 10000);
		assertEquals(1, server.count(LIST));
		// 10 rooms a page over 2 pages; page 2 holds the other 2 of the 12.
		assertEquals(10, ((Object[]) GameDriver.field(v, "pvpRooms")).length);
		assertEquals(2, GameDriver.field(v, "maxPage"));
	}

	void joinLockedRoom() throws Exception {
		// 126: the locked room: a wrong password sends nothing, the right one opens it; '准备' joins
		tapRow(1);
		game.waitFor(PVPInputRoomPwdView.class, 5000);
		type("输入框", "1111");
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("密码错误。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(PVPInputRoomPwdView.class, 5000);
		type("输入框", "1234");
		game.tap("确定");
		game.waitFor(PVPRoomInfoView.class, 5000);
		assertEquals("长坂坡", game.shows("标题"));
		// The right password only opens the room; joining waits for the button.
		assertEquals(0, server.count(JOIN));
		game.tap("开始");
		game.waitFor(PVPRoomInfoView.class, 5000);
		assertTrue(server.requests().contains(JOIN + " 2 false "));
		assertTrue(((List<?>) GameDriver.field(room("长坂坡"), "defends")).contains(player()));
		// a member leaves: confirm, 313, the view closes and the room keeps its owner
		game.tap("退出");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(PVPRoomListView.class, 5000);
		assertEquals(1, server.count(CANCEL));
		assertFalse(((List<?>) GameDriver.field(room("长坂坡"), "defends")).contains(player()));

		// the full room refuses with its message
		tapRow(2);
		game.waitFor(PVPRoomInfoView.class, 5000);
		game.tap("开始");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("房间已满", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(PVPRoomInfoView.class, 5000);
		game.tap("关闭");
		game.waitFor(PVPRoomListView.class, 5000);
	}

	void createHostAndFight() throws Exception {
		// 125: an empty name sends nothing; a named room opens as the player's
		game.tap("创建");
		game.waitFor(PVPCreateRoomView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("请输入房间名。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(PVPCreateRoomView.class, 5000);
		type("输入名称", "张家寨");
		game.tap("确定");
		game.waitFor(PVPRoomInfoView.class, 5000);
		// '开始' stays off until someone else is in the room.
		assertFalse(enabled("开始"));
		assertEquals(1, server.count(CREATE));
		assertEquals("张家寨", game.shows("标题"));
		Object room = room("张家寨");
		assertEquals(player(), GameDriver.field(room, "creator"));

		// 127: 王五 joins a moment later: '开始', '踢除' on; '开始' starts the battle: '配兵' on
		game.until(() -> enabled("开始"));
		assertTrue(enabled("踢除"));
		game.tap("开始");
		game.until(() -> server.count(START) == 1 && enabled("配兵"));
		assertFalse(enabled("开始"));

		// 128: troops sent; at the battle's time the report plays over the room list
		game.tap("配兵");
		game.waitFor(HeroSelectListView.class, 5000);
		// The first two heroes, recorded in the room as "1,2".
		game.tap(232, 142);
		game.tap(568, 142);
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("已加入PVP战斗", game.shows("文本"));
		assertEquals("1,2", ((Map<?, ?>) GameDriver.field(room, "heroes")).get(10001));
		game.tap("关闭");
		game.waitFor(PVPRoomInfoView.class, 5000);
		game.tap("查看"); // the sides' troops: the player's march
		MilitaryLookupView m = game.waitFor(MilitaryLookupView.class, 5000);
		assertEquals(1, server.count(STATION));
		assertEquals(1, ((Object[]) GameDriver.field(m, "attackRows")).length);
		game.tap("关闭");
		// The fight plays only at the battle's time, hence the long wait.
		game.waitFor(BattleFieldView.class, 30000);
		assertEquals(1, GameDriver.field(player(), "pvpWins"));
		game.waitFor(BattleResultView.class, 15000);
		game.tap("退出");
		game.waitFor(PVPRoomListView.class, 10000);
		// The room is gone once its battle is fought.
		assertNull(room("张家寨"));
	}

	void ranking() throws Exception {
		// 129: all-time ranking, then the weekly one
		game.tap("排行榜");
		PVPRankListView v = game.waitFor(PVPRankListView.class, 10000);
		// true asks for the all-time ranking, false for the weekly one.
		assertTrue(server.requests().contains(RANK + " true"));
		assertTrue((Boolean) GameDriver.field(v, "isHistoryRank"));
		game.tap("周排名");
		v = game.waitFor(PVPRankListView.class, 10000);
		assertTrue(server.requests().contains(RANK + " false"));
		assertFalse((Boolean) GameDriver.field(v, "isHistoryRank"));
		game.tap("关闭");
		game.waitFor(PVPRoomListView.class, 5000);
	}

	void kickAndLeave() throws Exception {
		// the owner kicks the joiner ('开始' off again), then leaves: the room goes
		game.tap("创建");
		game.waitFor(PVPCreateRoomView.class, 5000);
		type("输入名称", "李家庄");
		game.tap("确定");
		game.waitFor(PVPRoomInfoView.class, 5000);
		// 王五 joins this room too, which turns '踢除' on.
		game.until(() -> enabled("踢除"));
		game.tap("踢除");
		game.waitFor(ConfirmDialogView.class, 5000);
		assertEquals("确定把王五请出房间？", game.shows("文本"));
		game.tap("确定");
		game.until(() -> server.count(REJECT) == 1 && !enabled("开始"));
		assertTrue(((List<?>) GameDriver.field(room("李家庄"), "defends")).isEmpty());
		assertFalse(enabled("开始"));
		game.tap("退出");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(PVPRoomListView.class, 5000);
		assertNull(room("李家庄"));
		assertNotNull(room("长坂坡"));

		// the list's more row, scrolled to, asks page 2: its rooms are added after the shown ones
		PVPRoomListView v = (PVPRoomListView) game.top();
		// Two drags scroll to the list's end, where the more row is tapped.
		game.drag(300, 440, 300, 100);
		game.drag(300, 440, 300, 100);
		game.tap(312, 447);
		// Page 2 at 10 a page; 10 shown plus 2 added makes 12.
		game.until(() -> server.requests().contains(LIST + " 2 10") && ((Object[]) GameDriver.field(v, "pvpRooms")).length == 12);
		assertEquals(2, GameDriver.field(v, "currPage"));
		// page 2's first row, drawn below page 1's, opens
		Object list = GameDriver.field(v, "pvpRoomList");
		game.drag(300, 440, 300, 100);
		ListComponent l = (ListComponent) list;
		// This is the shift at the end of the scroll, minus how far the content overflows. For
		// example, a 400-high list with 624 of content sits at -224.
		int bottom = l.getHeight() - l.getContentTotalHeight();
		game.until(() -> Integer.valueOf(bottom).equals(GameDriver.field(list, "shift")));
		// Row 10, page 2's first, is drawn below page 1's 10 rows, offset by the scroll.
		game.tap(300, 88 + bottom + 48 * 10 + 24);
		game.waitFor(PVPRoomInfoView.class, 5000);
		assertEquals("五丈原", game.shows("标题"));
		game.tap("关闭");
		game.waitFor(PVPRoomListView.class, 5000);
	}
}
