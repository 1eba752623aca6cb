package com.app.lszb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.brinefen.component.ButtonComponent;
import com.common.logic.TechLogic;
import com.lorlevo.barracks.view.BarrackRecruitView;
import com.lorlevo.barracks.view.BarracksInfoView;
import com.lorlevo.barracks.view.BarracksListView;
import com.lorlevo.barracks.view.BarracksProduceListView;
import com.lorlevo.building.view.FieldListView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.item.view.SpeedupView;
import com.lorlevo.tech.view.TechListView;
import com.lorlevo.tech.view.TechResearchView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

import standin.StandInServer;

/**
 * Recruiting in a barracks (step by step, speeded up with gold, cancelled), a troop's stats, research in
 * the academy (speeded up with gold, cancelled), and the checks they rest on.
 */
public class BarracksJobTest extends GameTest {
	/**
	 * Counted to show a rule is enforced in the client: a refused action leaves the count
	 * unchanged.
	 */
	static final int PRODUCE = 90, UPGRADE_TECH = 85;
	/** Screen points: 步兵营 and 书院 on the fief; 枪兵's row, its menu's 招募 and its 信息 in the barracks grid. */
	static final int[] BARRACKS = {600, 220}, ACADEMY = {120, 220}, ROW = {250, 270}, RECRUIT = {84, 221}, INFO = {342, 172};
	/** Tech cells 1 and 2 of the academy's grid, and the 研究 / 黄金研究 buttons of a cell's menu (from its left edge). */
	static final int[] TECH1 = {200, 210}, TECH2 = {600, 210};
	/**
	 * Menu buttons sit at offsets from the tapped cell's left edge, 16 for tech 1 and 408 for tech
	 * 2. For example, '研究' on tech 1 is at x = 16 + 68 = 84.
	 */
	static final int RESEARCH_DX = 68, GOLD_RESEARCH_DX = 188, MENU_Y = 190;

	@Test
	public void barracksAndAcademy() throws Exception {
		// Order matters. research leaves TechResearchView open for speedUpAndCancelResearch.
		// recruitRules leaves a 20 s batch that recruitInSecondFief waits out.
		enter();
		recruit();
		speedUpAndCancelRecruit();
		troopStats();
		recruitRules();
		research();
		speedUpAndCancelResearch();
		researchRules();
		recruitInSecondFief();
	}

	/** 枪兵 → '招募' → '数量' 1 → '直接招募'; one unit comes after 10 s. */
	void recruit() throws Exception {
		long copper = (Long) world("copper"), food = (Long) world("food");
		int troops = troops(), shown;
		game.tap(BARRACKS[0], BARRACKS[1]);
		shown = rowCount(game.waitFor(BarracksListView.class, 5000));
		openRecruit();
		game.tap("数量");
		game.text("1");
		// '直接招募' must not be tapped until the field shows 1.
		game.until(() -> "1".equals(game.shows("数量")));
		game.tap("直接招募");
		game.waitFor(BarracksProduceListView.class, 5000);
		assertEquals("0/1", game.shows("招募数量"));
		// One 枪兵 costs 29 copper and 120 food; troopStats checks the same 29 as '需铜钱'.
		assertEquals(copper - 29, world("copper"));
		assertEquals(food - 120, world("food"));
		// 15 s covers the 10 s build plus margin.
		BarracksListView list = game.waitFor(BarracksListView.class, 15000);
		assertEquals(shown + 1, rowCount(list));
		assertEquals(troops + 1, troops());
	}

	/** recruit 1 → '加速' → '立即完成' (2 gold); recruit 1 → '取消' → '确定' gives the cost back. */
	void speedUpAndCancelRecruit() throws Exception {
		int gold = (Integer) world("gold"), troops = troops();
		recruitOne();
		game.tap("加速");
		game.waitFor(SpeedupView.class, 5000);
		game.tap("立即完成");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("招募已完成。", game.shows("文本"));
		assertEquals(troops + 1, troops());
		// The speed-up costs 2 gold and adds the unit at once.
		assertEquals(gold - 2, world("gold"));
		game.tap("关闭");
		game.waitFor(BarracksListView.class, 5000);

		long copper = (Long) world("copper"), food = (Long) world("food");
		recruitOne();
		game.tap("取消");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(BarracksListView.class, 5000);
		assertEquals(copper, world("copper"));
		assertEquals(food, world("food"));
		// Still troops + 1: the cancelled unit is never added.
		assertEquals(troops + 1, troops());
	}

	/** '信息' on 枪兵 shows its rule's stats; a tap closes it. */
	void troopStats() throws Exception {
		game.tap(INFO[0], INFO[1]);
		game.waitFor(BarracksInfoView.class, 5000);
		assertEquals("40", game.shows("攻击力"));
		assertEquals("29", game.shows("需铜钱"));
		game.tap(400, 240);
		game.waitFor(BarracksListView.class, 5000);
	}

	/** Too little copper stops '招募' in the client; count 0 disables the buttons; a level-1 barracks takes one batch. */
	void recruitRules() throws Exception {
		int sent = server.count(PRODUCE);
		long copper = (Long) world("copper");
		// 10 copper is below the 29 one unit costs, so the client refuses before sending PRODUCE.
		setCopper(10);
		reopenBarracks();
		game.tap(ROW[0], ROW[1]);
		game.tap(RECRUIT[0], RECRUIT[1]);
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("资源不足，无法招募。", game.shows("文本"));
		assertEquals(sent, server.count(PRODUCE));
		game.tap("关闭");
		setCopper(copper);
		reopenBarracks();

		openRecruit();
		game.tap("数量");
		game.text("0");
		// With count 0 both recruit buttons are off, so nothing can be sent.
		assertFalse(((ButtonComponent) game.find("直接招募")).isEnable());
		assertFalse(((ButtonComponent) game.find("空闲招募")).isEnable());
		game.tap("关闭");

		// a batch of 2 (20 s) still runs when the next recruit is sent, however slow the host
		openRecruit();
		game.tap("数量");
		game.text("2");
		game.tap("直接招募");
		game.waitFor(BarracksProduceListView.class, 5000);
		game.tap("返回招募");
		game.waitFor(BarracksListView.class, 5000);
		openRecruit();
		game.tap("数量");
		game.text("1");
		game.tap("直接招募");
		game.waitFor(InfoDialogView.class, 5000);
		// A level-1 barracks holds one batch, so this is refused while the 20 s batch of 2 runs.
		assertEquals("招募队列已满", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(BarrackRecruitView.class, 5000);
		game.tap("关闭");
		game.waitFor(BarracksListView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** tech 1 → '研究' → '确定' (500 copper): the academy shows the research. */
	void research() throws Exception {
		long copper = (Long) world("copper");
		game.tap(ACADEMY[0], ACADEMY[1]);
		game.waitFor(TechListView.class, 5000);
		game.tap(TECH1[0], TECH1[1]);
		game.tap(16 + RESEARCH_DX, MENU_Y);
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(TechResearchView.class, 5000);
		// Slot 1 holds 1001 while the research runs and 0 after; slot 0 is the level.
		assertEquals(1001L, tech(1)[1]);
		assertEquals(copper - 500, world("copper"));
	}

	/** '加速' → '立即完成' (2 gold) ends it at level 1; tech 2 researched then '取消' returns its copper. */
	void speedUpAndCancelResearch() throws Exception {
		int gold = (Integer) world("gold");
		game.tap("加速");
		game.waitFor(SpeedupView.class, 5000);
		game.tap("立即完成");
		game.waitFor(TechListView.class, 5000);
		assertEquals(1L, tech(1)[0]);
		assertEquals(0L, tech(1)[1]);
		assertEquals(gold - 2, world("gold"));

		long copper = (Long) world("copper");
		game.tap(TECH2[0], TECH2[1]);
		game.tap(408 + RESEARCH_DX, MENU_Y);
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(TechResearchView.class, 5000);
		assertEquals(copper - 500, world("copper"));
		game.tap("取消");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(TechListView.class, 5000);
		assertEquals(0L, tech(2)[1]);
		assertEquals(copper, world("copper"));
	}

	/** Tech 1 at the academy's level shows '等级已满' and sends nothing; '黄金研究' asks for TechLogic's gold. */
	void researchRules() throws Exception {
		int sent = server.count(UPGRADE_TECH);
		game.tap(TECH1[0], TECH1[1]);
		game.waitFor(InfoDialogView.class, 5000);
		// Tech 1 now equals the academy's level, so the client refuses and sends no UPGRADE_TECH.
		assertEquals("科技等级已达书院等级，请先升级书院。", game.shows("文本"));
		game.tap("关闭");
		assertEquals(sent, server.count(UPGRADE_TECH));

		game.tap(TECH2[0], TECH2[1]);
		game.tap(408 + GOLD_RESEARCH_DX, MENU_Y);
		game.waitFor(ConfirmDialogView.class, 5000);
		// The price is taken from TechLogic.upLvNeedGold(500, 50), so the check follows that
		// formula. '取消' then sends nothing.
		assertTrue(game.shows("文本").startsWith("花费" + TechLogic.upLvNeedGold(500, 50) + "黄金"));
		game.tap("取消");
		assertEquals(sent, server.count(UPGRADE_TECH));
	}

	/** In fief 1900: its 步兵营 → 枪兵 → 1 → '直接招募' → '加速' '立即完成': the unit joins 1900's troops, not 1001's. */
	void recruitInSecondFief() throws Exception {
		// The batch must end before troops is read, or it would add 2 to the count compared at the
		// end. The lock keeps the server thread from changing produces mid-read.
		game.until(() -> { // recruitRules' batch of 2 has ended
			synchronized (server.world) {
				return ((Map<?, List<?>>) world("produces")).values().stream().allMatch(List::isEmpty);
			}
		});
		int troops = troops();
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		game.tap("切换");
		game.waitFor(FieldListView.class, 5000);
		game.tap(400, 208); // 张三的别院
		game.until(() -> "张三的别院".equals(game.shows("封地名称")));
		game.tap(BARRACKS[0], BARRACKS[1]);
		// The second fief starts with no 枪兵.
		assertEquals(0, rowCount(game.waitFor(BarracksListView.class, 5000)));
		recruitOne();
		assertEquals("0/1", game.shows("招募数量"));
		game.tap("加速");
		game.waitFor(SpeedupView.class, 5000);
		game.tap("立即完成");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("招募已完成。", game.shows("文本"));
		game.tap("关闭");
		game.until(() -> rowCount(game.waitFor(BarracksListView.class, 5000)) == 1);
		// Fief 1900's first entry is {type 1, count 1}. The first fief's 枪兵 stay at the count read
		// above.
		assertArrayEquals(new int[] {1, 1}, ((Map<?, int[][]>) world("fiefTroops")).get(1900)[0]);
		assertEquals(troops, troops());
	}

	void openRecruit() throws Exception {
		game.tap(ROW[0], ROW[1]);
		game.tap(RECRUIT[0], RECRUIT[1]);
		game.waitFor(BarrackRecruitView.class, 5000);
	}

	/** Recruits one 枪兵 and waits for the queue screen. */
	void recruitOne() throws Exception {
		openRecruit();
		game.tap("数量");
		game.text("1");
		game.tap("直接招募");
		game.waitFor(BarracksProduceListView.class, 5000);
	}

	void reopenBarracks() throws Exception {
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		game.tap(BARRACKS[0], BARRACKS[1]);
		game.waitFor(BarracksListView.class, 5000);
	}

	/** Sets 张三's copper in the stand-in world and pushes his resources (105). */
	void setCopper(long copper) throws Exception {
		Object p = ((Map<?, ?>) GameDriver.field(server.world, "players")).get("ucplayer");
		// Locked so the server thread does not read the player mid-change. pushResource sends the
		// new copper to the client.
		synchronized (server.world) {
			Field f = p.getClass().getDeclaredField("copper");
			f.setAccessible(true);
			f.set(p, copper);
			Method push = Class.forName("standin.Barracks").getDeclaredMethod("pushResource", StandInServer.class, p.getClass());
			push.setAccessible(true);
			push.invoke(null, server, p);
		}
		// Gives the client time to take the pushed resources before the next tap.
		game.waitMs(300);
	}

	/** The count 枪兵's row shows. */
	static int rowCount(BarracksListView list) throws Exception {
		// Row 0 is 枪兵's row.
		return (Integer) GameDriver.field(((Object[]) GameDriver.field(list, "rows"))[0], "num");
	}

	/** 枪兵 in 张三's fief in the stand-in world. */
	int troops() throws Exception {
		// t[0] is the troop type and t[1] the count; type 1 is 枪兵. Returns 0 when the type is
		// absent.
		for (int[] t : (int[][]) world("troops")) {
			if (t[0] == 1) {
				return t[1];
			}
		}
		return 0;
	}

	long[] tech(int type) throws Exception {
		// Indexed by tech type; see research for the two slots.
		return ((long[][]) world("techs"))[type];
	}

	Object world(String field) throws Exception {
		return GameDriver.field(((Map<?, ?>) GameDriver.field(server.world, "players")).get("ucplayer"), field);
	}

	static void set(Object o, String name, Object value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}
}
