package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.common.valueObject.PlayerRank;
import com.brinefen.component.ButtonComponent;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.BattleResultView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.hero.view.HeroMoneyDialogView;
import com.lorlevo.practise.view.PractiseInfoView;
import com.lorlevo.practise.view.PractiseItemRankView;
import com.lorlevo.practise.view.PractisePlayerRankView;
import com.lorlevo.practise.view.TowerDefenceListView;
import com.lorlevo.practise.view.TowerSkipListView;
import com.lorlevo.practise.view.TowerView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

import standin.StandInServer;

/**
 * The tower (练兵 '困难模式'): a floor fought, rankings, reset and heal, skipping floors, auto fights.
 * (Its own class beside PractiseJobTest so that each stays under the time a test class may take.)
 */
public class TowerJobTest extends GameTest {
	/**
	 * Request ids as counted by server.count.
	 */
	static final int START_AUTO = 275, CURE_ALL = 219;
	/** Screen points: floor cell 3 of the tower grid; the second row of the skip list; the first hero. */
	static final int[] FLOOR3 = {412, 144}, SKIP_ROW2 = {400, 230}, HERO = {232, 142};

	@Test
	public void tower() throws Exception {
		enter();
		fightFloor();
		rankings();
		resetAndHeal();
		skip();
		auto();
	}

	/** '困难模式' → floor 3 → '挑战' → 关平 → '出征': won, the tower moves on to floor 4. */
	void fightFloor() throws Exception {
		openTower();
		// The record of 8 is the highest floor reached; skipping later stops there.
		assertEquals("8", game.shows("最高记录"));
		assertEquals("3", game.shows("复活次数"));
		game.tap(FLOOR3[0], FLOOR3[1]);
		game.waitFor(TowerDefenceListView.class, 5000);
		assertEquals("第3层", game.shows("部队名"));
		game.tap("挑战");
		game.waitFor(HeroSelectListView.class, 5000);
		game.tap(HERO[0], HERO[1]);
		game.tap("出征");
		result();
		game.tap("退出");
		game.waitFor(TowerView.class, 5000);
		// Winning floor 3 moves towerCurr to 4.
		assertEquals(4, world("towerCurr"));
		assertEquals("250", game.shows("经验"));
	}

	/** '征战排行' lists the players by their best floor (张三's 8 second); the items count opens the items won. */
	void rankings() throws Exception {
		game.tap("征战排行");
		PractisePlayerRankView ranks = game.waitFor(PractisePlayerRankView.class, 5000);
		Object[] rows = (Object[]) GameDriver.field(ranks, "rows");
		assertEquals(5, rows.length);
		PlayerRank second = (PlayerRank) GameDriver.field(rows[1], "bean");
		// Second row: rank 2, best floor 8.
		assertEquals("张三 2 8", second.getName() + " " + second.getRank() + " " + second.getScore());
		game.tap("关闭");
		game.waitFor(TowerView.class, 5000);
		assertEquals("2", game.shows("道具数量"));
		game.tap("道具数量");
		PractiseItemRankView items = game.waitFor(PractiseItemRankView.class, 5000);
		assertEquals(2, ((Object[]) GameDriver.field(items, "rows")).length);
		game.tap("关闭");
		game.waitFor(TowerView.class, 5000);
	}

	/** '重置' → '确定' back to floor 1; then a gold reset without gold is stopped; '一键治疗' with copper. */
	void resetAndHeal() throws Exception {
		game.tap("重置");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(TowerView.class, 5000);
		assertEquals(1, world("towerCurr"));
		// The reset uses the last free one, so 重置次数 shows 0 and the next reset asks for 20 gold.
		assertEquals("0", game.shows("重置次数"));

		int gold = (Integer) world("gold");
		// 5 gold is below the 20 the reset costs, so it is refused; the real gold is restored
		// afterwards.
		setResource("gold", 5);
		game.tap("重置");
		game.waitFor(ConfirmDialogView.class, 5000);
		assertTrue(game.shows("文本").contains("20黄金"));
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("黄金不足。", game.shows("文本"));
		game.tap("关闭");
		setResource("gold", gold);

		long copper = (Long) world("copper");
		game.tap("一键治疗");
		game.waitFor(HeroMoneyDialogView.class, 5000);
		game.tap("使用铜钱");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("已治疗：50个枪兵", game.shows("文本"));
		assertEquals(0, ((int[][]) world("injured")).length);
		assertEquals(copper - 270, world("copper")); // the cure fund's 20 first
		game.tap("关闭");
		game.waitFor(TowerView.class, 5000);
		// A second heal with no injured troops stops in the client, so CURE_ALL is unchanged.
		int sent = server.count(CURE_ALL);
		game.tap("一键治疗");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("封地没有伤兵。", game.shows("文本"));
		assertEquals(sent, server.count(CURE_ALL));
		game.tap("关闭");
		game.waitFor(TowerView.class, 5000);
	}

	/** '跳过' offers 1, 5 and 7 floors; 5 moves to floor 6 with floors 1-5 marked; at the record it is disabled. */
	void skip() throws Exception {
		game.tap("跳过");
		TowerSkipListView list = game.waitFor(TowerSkipListView.class, 5000);
		assertTrue(Arrays.equals(new int[] {1, 5, 7}, (int[]) GameDriver.field(list, "skipArray")));
		// The second row skips 5 floors: towerCurr goes from 1 to 6, and floors 1-5 are recorded.
		game.tap(SKIP_ROW2[0], SKIP_ROW2[1]);
		game.waitFor(TowerView.class, 5000);
		assertEquals(6, world("towerCurr"));
		assertEquals(Arrays.asList(1, 2, 3, 4, 5), world("skipIds"));
		// the reply takes the loading view off before it rebuilds the floor rows
		game.until(() -> {
			// The rows are copied before reading, because the reply rebuilds the list while it is
			// polled.
			List<?> rows = new ArrayList<>((List<?>) GameDriver.field(game.top(), "rows"));
			return !rows.isEmpty() && (Boolean) GameDriver.field(rows.get(0), "isSkip");
		});
		game.tap("跳过");
		game.waitFor(TowerSkipListView.class, 5000);
		// The first row skips 1 floor: 6 to 7, then 7 to 8.
		game.tap(400, 170);
		game.waitFor(TowerView.class, 5000);
		game.tap("跳过");
		game.waitFor(TowerSkipListView.class, 5000);
		game.tap(400, 170);
		game.waitFor(TowerView.class, 5000);
		assertEquals(8, world("towerCurr"));
		// At floor 8, equal to the record, the button turns off; it is polled because it updates
		// only after the reply.
		game.until(() -> !((ButtonComponent) game.find("跳过")).isEnable());
	}

	/** '自动征战' → '确定' (10 gold) → 关平: the first auto fight's line shows; without gold or revives it is stopped. */
	void auto() throws Exception {
		int gold = (Integer) world("gold"), sent = server.count(START_AUTO);
		// 5 gold is below the 10 an auto fight costs, so no START_AUTO is sent.
		setResource("gold", 5);
		game.tap("自动征战");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("黄金不足。", game.shows("文本"));
		assertEquals(sent, server.count(START_AUTO));
		game.tap("关闭");
		setResource("gold", gold);

		game.tap("自动征战");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(HeroSelectListView.class, 5000);
		game.tap(HERO[0], HERO[1]);
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 10000);
		assertEquals("征战失败，自动征战已停止。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(TowerView.class, 5000);
		assertTrue(game.shows("战况").startsWith("丹阳兵-第8层失败"));
		// The auto fight cost 10 gold.
		assertEquals(gold - 10, world("gold"));
		// The lost fight used one of the 3 revives.
		assertEquals(2, world("relife"));

		// Holds the world's lock, as setResource does, while changing the player.
		synchronized (server.world) {
			BarracksJobTest.set(player(), "relife", 0);
		}
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		// The tower is reopened so that it reads relife 0 when it opens.
		openTower();
		sent = server.count(START_AUTO);
		game.tap("自动征战");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("复活次数已用完，请先重置。", game.shows("文本"));
		assertEquals(sent, server.count(START_AUTO));
		game.tap("关闭");
	}

	void result() throws Exception {
		game.waitFor(BattleFieldView.class, 5000);
		game.tap("结果");
		game.waitFor(BattleResultView.class, 5000);
	}

	void openTower() throws Exception {
		game.tap("出征");
		game.waitFor(com.lorlevo.fight.view.BattleTargetView.class, 5000);
		// The training entry point is shared with PractiseJobTest.
		game.tap(PractiseJobTest.TRAINING[0], PractiseJobTest.TRAINING[1]);
		game.waitFor(PractiseInfoView.class, 5000);
		game.tap("困难模式");
		game.waitFor(TowerView.class, 5000);
	}

	Object player() throws Exception {
		return ((java.util.Map<?, ?>) GameDriver.field(server.world, "players")).get("ucplayer");
	}

	Object world(String name) throws Exception {
		return GameDriver.field(player(), name);
	}

	/** Sets 张三's gold or copper in the stand-in world and pushes his resources (105). */
	void setResource(String name, Object value) throws Exception {
		// Changed under the world's lock, then pushed to the client so the screen updates without
		// another request. The 300 ms wait lets the push arrive before the next tap.
		Object p = player();
		synchronized (server.world) {
			BarracksJobTest.set(p, name, value);
			Method push = Class.forName("standin.Items").getDeclaredMethod("resources", StandInServer.class, p.getClass());
			push.setAccessible(true);
			push.invoke(null, server, p);
		}
		game.waitMs(300);
	}
}
