/*
 * Drives the game client through the training and sweep targets of 出征 and checks both the screens
 * and the server's record of the player. The single test runs enter, training and sweep in that
 * order. Each step ends back on FieldView, so the next step can start with openTarget. Player
 * fields are read and written by reflection on the "ucplayer" entry of server.world's "players"
 * map. Request counts taken before a tap and compared after it show whether the client sent
 * anything.
 */
package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.BattleResultView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.fight.view.BattleTargetView;
import com.lorlevo.practise.view.PractiseDefenceView;
import com.lorlevo.practise.view.PractiseInfoView;
import com.lorlevo.sweep.view.SweepDefenceView;
import com.lorlevo.sweep.view.SweepListView;
import com.lorlevo.view.InfoDialogView;

/** Training chapters, the tower and sweeping bandits, from 出征's targets. */
public class PractiseJobTest extends GameTest {
	/**
	 * Request ids, counted with server.count to tell whether a tap reached the server.
	 */
	static final int EXER_VIEW = 217, SWEEP_ATTACK = 207, REPORT = 160;
	/** Screen points: 出征's cells 练兵 and 扫荡; chapter cells 1, 2 and 3; the first hero; a sweep target's '扫荡'. */
	static final int[] TRAINING = {132, 161}, SWEEP = {316, 161}, CHAPTER1 = {159, 160}, CHAPTER2 = {400, 160}, CHAPTER3 = {641, 160},
			HERO = {232, 142}, SWEEP_TARGET = {159, 388};

	@Test
	public void practiseTowerAndSweep() throws Exception {
		enter();
		training();
		sweep();
	}

	/** 练兵 → chapter 1 ('攻略1' replays a report) → '挑战' → 关平 → '出征': won, a fight less, chapter 2 reached; chapter 3 sends nothing. */
	void training() throws Exception {
		openTarget(TRAINING);
		game.waitFor(PractiseInfoView.class, 5000);
		// Ten training fights at the start; the won fight below leaves 9, which
		// world("exerRemain") and the later "次数" check confirm.
		assertEquals("10", game.shows("次数"));
		game.tap(CHAPTER1[0], CHAPTER1[1]);
		game.waitFor(PractiseDefenceView.class, 5000);
		assertEquals("黄巾之乱", game.shows("关卡名"));
		assertEquals("曹仁", game.shows("通关玩家1"));
		assertFalse(game.find("通关玩家2").isVisiable());
		game.tap("攻略1");
		result();
		assertEquals("曹仁获胜", game.shows("结果"));
		game.tap("退出");
		game.waitFor(PractiseDefenceView.class, 5000);
		game.tap("挑战");
		fight();
		// Winning chapter 1 unlocks chapter 2 on the server and uses up one fight.
		assertEquals(2, world("maxExerId"));
		assertEquals(9, world("exerRemain"));

		// chapter 2, beaten by nobody yet: '攻略2' sends nothing and the chapter stays open
		openTarget(TRAINING);
		game.waitFor(PractiseInfoView.class, 5000);
		game.tap(CHAPTER2[0], CHAPTER2[1]);
		game.waitFor(PractiseDefenceView.class, 5000);
		assertEquals("讨伐董卓", game.shows("关卡名"));
		// The report count is taken before the tap; an equal count after it proves '攻略2' sent no
		// request.
		int reports = server.count(REPORT);
		game.tap("攻略2");
		game.waitFor(PractiseDefenceView.class, 5000);
		assertEquals(reports, server.count(REPORT));
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);

		openTarget(TRAINING);
		game.waitFor(PractiseInfoView.class, 5000);
		assertEquals("9", game.shows("次数"));
		// Chapter 3 is beyond the reached chapter 2, so tapping it must send no EXER_VIEW request;
		// the 500 ms wait gives a stray request time to arrive.
		int sent = server.count(EXER_VIEW);
		game.tap(CHAPTER3[0], CHAPTER3[1]);
		game.waitMs(500);
		assertEquals(sent, server.count(EXER_VIEW));
		set("exerRemain", 0);
		game.tap(CHAPTER1[0], CHAPTER1[1]);
		game.waitFor(PractiseDefenceView.class, 5000);
		game.tap("挑战");
		game.waitFor(HeroSelectListView.class, 5000);
		game.tap(HERO[0], HERO[1]);
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("今日练兵次数已用完", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(HeroSelectListView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** 扫荡 → a target's '扫荡' → '剿灭' → 关平 → '出征': a sweep less, the loot, a new target; '更换' redraws; none left is refused. */
	void sweep() throws Exception {
		// Copper before the sweep; the single won sweep must add exactly 1000.
		long copper = (Long) world("copper");
		openTarget(SWEEP);
		game.waitFor(SweepListView.class, 5000);
		assertEquals("5", game.shows("次数"));
		game.tap(SWEEP_TARGET[0], SWEEP_TARGET[1]);
		game.waitFor(SweepDefenceView.class, 5000);
		game.tap("剿灭");
		game.waitFor(HeroSelectListView.class, 5000);
		game.tap(HERO[0], HERO[1]);
		game.tap("出征");
		result();
		game.tap("退出");
		game.waitFor(SweepListView.class, 5000);
		assertEquals("4", game.shows("次数"));
		assertEquals(4, world("sweepRemains"));
		assertEquals(copper + 1000, world("copper"));
		// After the win, index 1 must no longer be among the server's sweep targets.
		assertFalse(indices().contains(1));

		// '更换' must replace every target: none of the indices held before the tap may remain after
		// the 800 ms wait.
		List<Integer> before = indices();
		game.tap("更换");
		game.waitMs(800);
		for (int i : before) {
			assertFalse(indices().contains(i));
		}

		set("sweepRemains", 0);
		// With no sweeps left the client still sends the attack, and the refusal comes back from
		// the server; the count rising by exactly one shows this.
		int sent = server.count(SWEEP_ATTACK);
		game.tap(SWEEP_TARGET[0], SWEEP_TARGET[1]);
		game.waitFor(SweepDefenceView.class, 5000);
		game.tap("剿灭");
		game.waitFor(HeroSelectListView.class, 5000);
		game.tap(HERO[0], HERO[1]);
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("今日扫荡次数已用完", game.shows("文本"));
		assertEquals(sent + 1, server.count(SWEEP_ATTACK));
		game.tap("关闭");
		game.waitFor(HeroSelectListView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/**
	 * Leaves the caller to wait for whatever view the tapped cell opens.
	 */
	void openTarget(int[] cell) throws Exception {
		game.tap("出征");
		game.waitFor(BattleTargetView.class, 5000);
		game.tap(cell[0], cell[1]);
	}

	/** Picks 关平, sends him and watches the fight to its result. */
	void fight() throws Exception {
		game.waitFor(HeroSelectListView.class, 5000);
		game.tap(HERO[0], HERO[1]);
		game.tap("出征");
		result();
		game.tap("退出");
		game.waitFor(FieldView.class, 5000);
	}

	/** Skips the fight's playback to its result. */
	void result() throws Exception {
		game.waitFor(BattleFieldView.class, 5000);
		game.tap("结果");
		game.waitFor(BattleResultView.class, 5000);
	}

	/** The indices of the sweep targets in the stand-in world. */
	List<Integer> indices() throws Exception {
		List<Integer> l = new java.util.ArrayList<Integer>();
		// Element 0 of each int[] entry in the player's "sweeps" list is taken as the target's
		// index.
		for (int[] s : (List<int[]>) world("sweeps")) {
			l.add(s[0]);
		}
		return l;
	}

	Object player() throws Exception {
		// player() looks the map up on every call, so reads and writes always reach the current
		// player object.
		Field f = server.world.getClass().getDeclaredField("players");
		f.setAccessible(true);
		return ((Map<?, ?>) f.get(server.world)).get("ucplayer");
	}

	Object world(String name) throws Exception {
		Field f = player().getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(player());
	}

	void set(String name, Object value) throws Exception {
		Field f = player().getClass().getDeclaredField(name);
		f.setAccessible(true);
		// The write holds server.world's monitor, so it is ordered against any server code that
		// synchronizes on the same object.
		synchronized (server.world) {
			f.set(player(), value);
		}
	}
}
