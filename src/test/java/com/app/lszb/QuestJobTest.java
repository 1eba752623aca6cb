package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Collection;

import org.junit.Test;

import com.brinefen.component.ButtonComponent;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.func.view.ActivityView;
import com.lorlevo.quest.dialog.view.DialogView;
import com.lorlevo.quest.view.DailyQuestView;
import com.lorlevo.quest.view.MainQuestView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.wheel.view.WheelMainView;

/**
 * Quests and activities: main and daily quests claimed, the guide arrow and the NPC dialogue, an activity
 * claimed and the roulette drawn, paid (coin, then gold) and free.
 */
public class QuestJobTest extends GameTest {
	/**
	 * Request ids as counted by server.count; each check compares how many requests of that id the
	 * server has received.
	 */
	static final int AWARD_MAIN = 116, AWARD_DAILY = 115, PLAYER_VIEW = 289, AWARD_ACTIVITY = 260, TURN = 327,
			TURN_FREE = 338;

	@Test
	public void questsAndActivities() throws Exception {
		enter();
		// Copper is read once; each later copper check is this value plus the awards so far: 1000,
		// then 3000, 3500 and 5500.
		copper = (Long) world("copper");
		mainQuestWithDialogue();
		claimFromReminderAndGuide();
		dailyQuest();
		activity();
		roulette();
	}

	/** The player's copper at the start. */
	long copper;

	/** Field of the stand-in's player. */
	Object world(String name) throws Exception {
		// Reads player "ucplayer" from the server's world by reflection, so checks see what the
		// server holds rather than what the client shows.
		Field players = server.world.getClass().getDeclaredField("players");
		players.setAccessible(true);
		Object p = ((java.util.Map<?, ?>) players.get(server.world)).get("ucplayer");
		Field f = p.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(p);
	}

	int itemCount(String id) throws Exception {
		Integer n = (Integer) ((java.util.Map<?, ?>) world("items")).get(id);
		// An item the player never held has no map entry and counts as 0.
		return n == null ? 0 : n;
	}

	/** The text an AwardMessageUtil floats over the view. */
	static String award(Object util) throws Exception {
		// Entries in the text are separated by '$', and the activity's text keeps a trailing one,
		// so tests compare the exact string.
		Field f = util.getClass().getDeclaredField("Award");
		f.setAccessible(true);
		return (String) f.get(util);
	}

	boolean enabled(String label) throws Exception {
		return ((ButtonComponent) game.find(label)).isEnable();
	}

	/** Taps through the DialogView chain on top; returns the lines it showed. */
	java.util.List<String> playDialogue() throws Exception {
		java.util.List<String> lines = new java.util.ArrayList<String>();
		while (true) {
			try {
				// The loop ends when no DialogView appears within 2 s; a next line slower than
				// that would end the chain early.
				game.waitFor(DialogView.class, 2000);
			} catch (AssertionError e) {
				return lines; // the chain has ended
			}
			lines.add(game.shows("文本"));
			game.tap(400, 400);
		}
	}

	void mainQuestWithDialogue() throws Exception {
		// 116: the first '任务' plays the MainQuestView dialogue, then asks the server once
		game.tap("任务");
		game.waitFor(DialogView.class, 10000);
		assertEquals(java.util.Arrays.asList("主公，这里是任务列表。", "完成任务能得到什么？", "铜钱和道具，点完成就能领取。"), playDialogue());
		game.waitFor(MainQuestView.class, 5000);
		// A PLAYER_VIEW count of exactly 1 shows the dialogue asked the server once; the server
		// records it under the view's class name.
		game.until(() -> server.count(PLAYER_VIEW) == 1
				&& ((Collection<?>) world("dialoguesSeen")).contains("com.lorlevo.quest.view.MainQuestView"));

		// 114: claim the finished first quest → award message, then the pushed dialogue plays
		assertEquals("进入自己的封地。", game.shows("目标"));
		game.tap("完成");
		game.waitFor(DialogView.class, 10000);
		assertEquals(2, playDialogue().size());
		MainQuestView v = game.waitFor(MainQuestView.class, 5000);
		assertEquals("铜钱+1000$行军令+1", award(v.awardMessageUtil));
		assertEquals(1, world("mainQuest"));
		assertEquals(copper + 1000, world("copper"));
		// 行军令+1 brings xingjunling to 4, so the player starts with 3.
		assertEquals(4, itemCount("xingjunling"));
		assertEquals("在兵营招募一队士兵。", game.shows("目标"));
		game.tap("关闭");
	}

	void claimFromReminderAndGuide() throws Exception {
		// '提示行' claims the second (finished) quest from the main screen; the third carries a guide step
		FieldView field = game.waitFor(FieldView.class, 5000);
		assertEquals("招兵买马", game.shows("任务名称"));
		game.tap("提示行");
		Field step = DefaultView.class.getDeclaredField("guideStep");
		step.setAccessible(true);
		// the screen takes the new quest's guide step on its next frame
		game.until(() -> Integer.valueOf(2).equals(world("mainQuest")) && "广开言路".equals(game.shows("任务名称"))
				&& step.get(field) != null);
		// The second quest adds 2000: 1000 + 2000 = 3000 over the start.
		assertEquals(copper + 3000, world("copper"));
		assertEquals(2, server.count(AWARD_MAIN));
		assertEquals("广开言路", game.shows("任务名称"));

		// the unfinished third quest: '完成' is off, nothing is sent
		game.tap("任务");
		game.waitFor(MainQuestView.class, 10000);
		assertFalse(enabled("完成"));
		// The tap on the disabled button must send nothing, so AWARD_MAIN stays at 2.
		game.tap("完成");
		assertEquals(2, server.count(AWARD_MAIN));
	}

	void dailyQuest() throws Exception {
		// 115: tab '日常', claim the finished daily quest
		game.tap(200, 30);
		game.waitFor(DailyQuestView.class, 10000);
		assertEquals("今天登录游戏。", game.shows("目标"));
		game.tap("完成");
		// Waits for both the answer and the button turning off, since the checks below depend on
		// both.
		game.until(() -> server.count(AWARD_DAILY) == 1 && !enabled("完成"));
		assertTrue(((Collection<?>) world("dailyClaimed")).contains(101));
		// The daily quest adds 500: 3000 + 500 = 3500.
		assertEquals(copper + 3500, world("copper"));
		assertFalse(enabled("完成"));
		game.tap("关闭");
	}

	void activity() throws Exception {
		// 117: '活动' flickers while something is claimable; claim it, '完成' goes off
		game.waitFor(FieldView.class, 5000);
		assertTrue(game.find("活动闪烁").isVisiable());
		game.tap("活动闪烁");
		game.waitFor(ActivityView.class, 10000);
		assertEquals("活动期间登录即可领取。", game.shows("说明"));
		game.tap("完成");
		game.until(() -> server.count(AWARD_ACTIVITY) == 1 && !enabled("完成"));
		ActivityView v = game.waitFor(ActivityView.class, 5000);
		assertEquals("铜钱+2000$招募令+1$", award(v.awardMessageUtil));
		assertTrue(((Collection<?>) world("activitiesClaimed")).contains(1));
		// The activity adds 2000: 3500 + 2000 = 5500.
		assertEquals(copper + 5500, world("copper"));
		assertFalse(enabled("完成"));
		// Checked again after the waits to show that no second claim was sent.
		assertEquals(1, server.count(AWARD_ACTIVITY));
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		// The flicker goes off only after the main screen refreshes, so it is polled.
		game.until(() -> !game.find("活动闪烁").isVisiable());
	}

	void roulette() throws Exception {
		// 118: paid draw with the lucky coin, then with gold after the confirm, then the free tab
		game.activityCentre("轮盘");
		game.waitFor(WheelMainView.class, 10000);
		// Three draws: the first spends the one lucky coin, the second gold, the third comes from
		// the free tab.
		assertEquals("3", game.shows("剩余次数"));
		assertEquals("1", game.shows("幸运币"));
		game.tap("抽奖");
		waitForAward(2);
		// lastDraw is whatever the server rolled, so the expected text is built from it.
		assertEquals("获得" + itemName((String) world("lastDraw")) + "x2。", game.shows("奖励内容"));
		assertEquals(2, itemCount((String) world("lastDraw")));
		assertEquals(0, itemCount("xingyunfu"));
		// Gold stays at 500 because the coin paid for this draw.
		assertEquals(500, world("gold"));

		game.tap("抽奖");
		game.waitFor(ConfirmDialogView.class, 5000);
		assertTrue(game.shows("文本").contains("20黄金"));
		game.tap("确定");
		waitForAward(1);
		// The gold draw costs 20: 500 - 20 = 480.
		assertEquals(480, world("gold"));
		// Both paid draws use TURN; the free one is counted under TURN_FREE.
		assertEquals(2, server.count(TURN));

		game.tap(86, 30); // tab 0: free
		game.waitFor(WheelMainView.class, 10000);
		assertTrue(enabled("抽奖"));
		game.tap("抽奖");
		waitForAward(0);
		assertEquals(1, server.count(TURN_FREE));
		assertFalse(enabled("抽奖"));
	}

	String itemName(String id) throws Exception {
		Field f = server.world.getClass().getDeclaredField("itemDatas");
		f.setAccessible(true);
		// Each row holds the id at [0] and the display name at [1]; an id with no row falls back
		// to the id itself.
		for (String[] it : (String[][]) f.get(server.world)) {
			if (it[0].equals(id)) {
				return it[1];
			}
		}
		return id;
	}

	/** Waits for the draw that leaves this many to be answered and the wheel to stop. */
	void waitForAward(int left) throws Exception {
		// Gives up after 20 s, polling every 100 ms.
		long end = System.currentTimeMillis() + 20000;
		Field turning = WheelMainView.class.getDeclaredField("isRouletteTurn");
		turning.setAccessible(true);
		// The wheel view must be on top (a confirm dialog can cover it), the remaining count must
		// equal left, and isRouletteTurn must be false so the spin has finished.
		while (!(game.top() instanceof WheelMainView) || !game.shows("剩余次数").equals(String.valueOf(left))
				|| (Boolean) turning.get(game.top())) {
			assertTrue("the wheel never stopped", System.currentTimeMillis() < end);
			game.waitMs(100);
		}
	}
}
