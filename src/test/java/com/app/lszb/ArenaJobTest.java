package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

import com.brinefen.component.ButtonComponent;
import com.lorlevo.arena.view.ArenaAddTimesView;
import com.lorlevo.arena.view.ArenaDefenceListView;
import com.lorlevo.arena.view.ArenaMainRow;
import com.lorlevo.arena.view.ArenaMainView;
import com.lorlevo.arena.view.ArenaRankListView;
import com.lorlevo.arena.view.ArenaRecordListView;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.BattleResultView;
import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

/**
 * The arena: the page with the opponents and their heroes, the defence team, a challenge fought, challenges
 * bought and the cooldown skipped, the ranking and the records with a report replayed; the entrance building.
 */
public class ArenaJobTest extends GameTest {
	/**
	 * Request codes. requests() holds each request as text, the code then its arguments, e.g.
	 * CHOOSE + " 1,2".
	 */
	static final int PAGE = 250, ATTACK = 247, CHOOSE = 248, ADD_TIMES = 306, SPEED = 253, RANKS = 251, HISTORY = 249,
			REPORT = 160;
	/** Centre of the first opponent's '挑战' (grid 270,84, button 20,252 130x52 in its cell). */
	static final int CHALLENGE_X = 355, CHALLENGE_Y = 362;

	@Test
	public void arena() throws Exception {
		// Steps share one world and run in this order. buyAndSpeedUp needs the cooldown left by
		// challenge, and server counts such as PAGE add up across steps.
		enter();
		openAndSeeOpponents();
		defenceTeam();
		challenge();
		buyAndSpeedUp();
		rankingAndRecords();
		entranceBuilding();
	}

	/**
	 * Reads a private field of one player by reflection. An unknown account gives
	 * NullPointerException, and a renamed field gives NoSuchFieldException.
	 */
	Object world(String account, String name) throws Exception {
		Field players = server.world.getClass().getDeclaredField("players");
		players.setAccessible(true);
		Object p = ((java.util.Map<?, ?>) players.get(server.world)).get(account);
		Field f = p.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(p);
	}

	/** Whether the opponents' '挑战' buttons are on. */
	boolean challengeOn(ArenaMainView v) throws Exception {
		Field rows = ArenaMainView.class.getDeclaredField("arenaRows");
		rows.setAccessible(true);
		Field button = ArenaMainRow.class.getDeclaredField("button");
		button.setAccessible(true);
		// Only row 0's button is read.
		return ((ButtonComponent) button.get(((Object[]) rows.get(v))[0])).isEnable();
	}

	void openAndSeeOpponents() throws Exception {
		// 119: '活动中心' → '擂台': rank, challenges, the first player and three opponents
		game.activityCentre("擂台");
		ArenaMainView v = game.waitFor(ArenaMainView.class, 10000);
		assertEquals("6", game.shows("排行"));
		assertEquals("4/5", game.shows("挑战次数"));
		assertEquals("曹仁", game.shows("霸主"));
		Field rows = ArenaMainView.class.getDeclaredField("arenaRows");
		rows.setAccessible(true);
		assertEquals(3, ((Object[]) rows.get(v)).length);
		assertTrue(challengeOn(v));

		game.tap(CHALLENGE_X, CHALLENGE_Y); // 典韦, rank 5: his defence heroes
		game.waitFor(ArenaDefenceListView.class, 10000);
		assertEquals("典韦", game.shows("名称"));
		assertTrue(server.requests().contains("252 20005"));
		game.tap("关闭");
		game.waitFor(ArenaMainView.class, 5000);
	}

	void defenceTeam() throws Exception {
		// 120: '设置部队' → the picker → two heroes → done tip, the world holds them
		game.tap("设置部队");
		game.waitFor(HeroSelectListView.class, 5000);
		game.tap(232, 142); // 关平
		game.tap(568, 142); // 周仓
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("布阵成功", game.shows("文本"));
		assertTrue(server.requests().contains(CHOOSE + " 1,2"));
		assertEquals("[1, 2]", java.util.Arrays.toString((int[]) world("ucplayer", "arenaHeroes")));
		game.tap("关闭");
		game.waitFor(ArenaMainView.class, 5000);
	}

	void challenge() throws Exception {
		// 121: challenge 典韦 with both heroes (8 levels against 6): the fight plays, ranks swap
		game.tap(CHALLENGE_X, CHALLENGE_Y);
		game.waitFor(ArenaDefenceListView.class, 10000);
		game.tap("剿灭");
		game.waitFor(HeroSelectListView.class, 5000);
		game.tap(232, 142);
		game.tap(568, 142);
		game.tap("出征");
		game.waitFor(BattleFieldView.class, 10000);
		assertTrue(server.requests().contains(ATTACK + " 20005 1,2"));
		// Winning swaps ranks: the player goes 6 to 5 and npc5 goes 5 to 6. arenaUsed goes 4 to 5,
		// matching '4/5' then '5/5'.
		assertEquals(5, world("ucplayer", "arenaRank"));
		assertEquals(6, world("npc5", "arenaRank"));
		assertEquals(5, world("ucplayer", "arenaUsed"));
		assertEquals(3, ((List<?>) world("ucplayer", "arenaReports")).size());
		assertEquals(1, ((List<?>) world("npc5", "arenaReports")).size());
		game.waitFor(BattleResultView.class, 15000);
		game.tap("退出");
		ArenaMainView v = game.waitFor(ArenaMainView.class, 10000);
		// the page of the same reply: rank 5, 5/5, cooling down: '挑战' off
		assertEquals("5", game.shows("排行"));
		assertEquals("5/5", game.shows("挑战次数"));
		assertFalse(challengeOn(v));
	}

	void buyAndSpeedUp() throws Exception {
		// 122: '购买' opens at the most gold buys; one challenge for 10 gold
		game.tap("购买");
		ArenaAddTimesView add = game.waitFor(ArenaAddTimesView.class, 5000);
		Field num = ArenaAddTimesView.class.getDeclaredField("num");
		num.setAccessible(true);
		// Gold 500 at 10 per challenge gives 50, the most it buys.
		assertEquals(50, num.get(add));
		game.drag(488, 256, 262, 256); // the slider near its left end, then '上一个' down to 0
		// The drag lands near 0 but not always at it. At most 5 taps, stopping once 0 is reached.
		for (int i = 0; i < 5 && (Integer) num.get(add) > 0; i++) {
			game.tap("上一个");
		}
		assertEquals(0, num.get(add));
		// At 0 '购买' is off, so '下一个' must raise the count to 1 first.
		assertFalse(((ButtonComponent) game.find("购买")).isEnable());
		game.tap("下一个");
		game.tap("购买");
		game.waitFor(ConfirmDialogView.class, 5000);
		assertEquals("花费10黄金增加1次挑战？", game.shows("文本"));
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("花费10黄金，挑战次数增加1次。", game.shows("文本"));
		// arenaMax goes 5 to 6 and gold 500 to 490. Used stays 5, shown as '5/6'.
		assertEquals(6, world("ucplayer", "arenaMax"));
		assertEquals(490, world("ucplayer", "gold"));
		game.tap("关闭");
		ArenaMainView v = game.waitFor(ArenaMainView.class, 5000);
		assertEquals("5/6", game.shows("挑战次数"));
		assertFalse(challengeOn(v)); // still cooling down

		game.tap("加速");
		game.waitFor(ConfirmDialogView.class, 5000);
		assertEquals("花费1黄金立即结束挑战冷却？", game.shows("文本"));
		game.tap("确定");
		v = game.waitFor(ArenaMainView.class, 5000);
		assertEquals(1, server.count(SPEED));
		// The speed-up costs 1 gold (490 to 489) and clears the cooldown to 0, turning '挑战' back
		// on.
		assertEquals(0L, world("ucplayer", "arenaCd"));
		assertEquals(489, world("ucplayer", "gold"));
		assertTrue(challengeOn(v));
	}

	void rankingAndRecords() throws Exception {
		// 123: the ranking; the records, one replayed
		game.tap("排行榜");
		game.waitFor(ArenaRankListView.class, 10000);
		assertEquals(1, server.count(RANKS));
		game.tap("关闭");
		game.waitFor(ArenaMainView.class, 5000);
		game.tap("战报");
		ArenaRecordListView records = game.waitFor(ArenaRecordListView.class, 10000);
		assertEquals(1, server.count(HISTORY));
		// the two challenges are listed; 许褚's challenge that 张三 held is read as held, and a held defence is left out
		game.until(() -> ((java.util.Vector<?>) GameDriver.field(records, "rows")).size() == 2);
		game.tap(690, 90); // the newest record's '查看'
		game.waitFor(BattleFieldView.class, 10000);
		assertEquals(1, server.count(REPORT));
		game.waitFor(BattleResultView.class, 15000);
		game.tap("退出");
		game.waitFor(ArenaRecordListView.class, 10000);
		game.tap("关闭");
		game.waitFor(ArenaMainView.class, 5000);
		game.tap("关闭");
	}

	void entranceBuilding() throws Exception {
		// the entrance building (type 4, 驿站) opens the arena too
		FieldView f = game.waitFor(FieldView.class, 5000);
		Field ports = FieldView.class.getDeclaredField("ports");
		ports.setAccessible(true);
		PortBuilding b = ((PortBuilding[]) ports.get(f))[PortBuilding.TYPE_ARENA];
		Field camX = FieldView.class.getDeclaredField("camX"), camY = FieldView.class.getDeclaredField("camY");
		camX.setAccessible(true);
		camY.setAccessible(true);
		// Tap point = building position + its left/top offset + half its size − camera, i.e. its
		// centre on screen.
		game.tap(b.getX() + b.getLeft() + b.getWidth() / 2 - (Integer) camX.get(f), b.getY() + b.getTop() + b.getHeight() / 2 - (Integer) camY.get(f));
		game.waitFor(ArenaMainView.class, 10000);
		// The second PAGE request; openAndSeeOpponents made the first.
		assertEquals(2, server.count(PAGE));
	}
}
