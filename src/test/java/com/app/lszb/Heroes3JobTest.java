package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lorlevo.building.view.FieldView;
import com.lorlevo.func.view.ActivityView;
import com.lorlevo.func.view.FuncHeroView;
import com.lorlevo.hero.view.HeroExpListView;
import com.lorlevo.hero.view.HeroInjureCureDetailView;
import com.lorlevo.hero.view.HeroInjureDismissDialogView;
import com.lorlevo.hero.view.HeroInjureView;
import com.lorlevo.hero.view.HeroManageView;
import com.lorlevo.hero.view.HeroTrainView;
import com.lorlevo.hero.view.HeroUpgradeSelectView;
import com.lorlevo.hero.view.HeroUpgradeView;
import com.lorlevo.hero.view.UpgradeItemCountSelect;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.hero.view.HeroMoneyDialogView;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.map.view.MapView;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.InfoDialogView;

import standin.Heroes;
import standin.HeroTraining;
import standin.World;

/** Heroes 2, the rest: rank-up, injured troops, hero tips. */
public class Heroes3JobTest extends GameTest {
	@Test
	public void heroJobs() throws Exception {
		enter();
		rankUp();
		rankUpFails();
		training();
		injured();
		heroTips();
	}

	/** 68: 关平 ranks up (rate 60%, no items needed; the draws seeded: 51, 32, 75): his segment +1, the award line on the main screen. */
	void rankUp() throws Exception {
		Heroes.Hero h = Heroes.hero(player(), 1);
		// Seed 16 fixes the draws 51, 32 and 75. Here 51 < 60 passes, and rankUpFails relies on 32
		// and 75 coming next, so no other draw may come in between.
		server.world.random.setSeed(16);
		openRankUp();
		game.shot("target/hero-68.png");
		assertEquals("成功率：60%", game.shows("成功率"));
		game.tap("升段");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		// A successful rank-up goes straight back to FieldView; a failure shows an InfoDialogView
		// instead.
		game.waitFor(FieldView.class, 5000);
		assertEquals(1, h.segmentCount);
		// Lets the award line appear on the main screen before the shot.
		game.waitMs(300);
		game.shot("target/hero-68-award.png");
	}

	/** Rank-up rules: to segment 2 at 30%, with five qianghuashi shown as 40% (an item's rate counts once), 关平 passes
	 * (draw 32); to 3 at 20% with the protection ticked he fails (75) and keeps segment 2; the baohufu is used up;
	 * without it a failure (50) drops one. */
	void rankUpFails() throws Exception {
		World.Player p = player();
		Heroes.Hero h = Heroes.hero(p, 1);
		openRankUp();
		assertEquals("成功率：30%", game.shows("成功率"));
		game.tap("道具_1");
		game.waitFor(UpgradeItemCountSelect.class, 5000);
		assertEquals("使用后增加升段成功率", game.shows("提示")); // read as shown: the dialog fills in no rate
		game.tap("购买"); // all five held
		game.waitFor(HeroUpgradeView.class, 5000);
		// The rate is redrawn only after the count dialog closes, so it is polled.
		game.until(() -> "成功率：40%".equals(game.shows("成功率")));
		game.tap("升段");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(FieldView.class, 5000);
		// Draw 32 passes at 40%; at the bare 30% it would fail.
		assertEquals(2, h.segmentCount);
		openRankUp();
		assertEquals("成功率：20%", game.shows("成功率"));
		assertEquals("保护符", game.shows("道具_2_名称"));
		game.tap("道具_2");
		// '选中' visible means the protection is ticked.
		assertTrue(game.find("选中").isVisiable());
		game.tap("升段");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("升段失败。", game.shows("文本"));
		// Draw 75 fails at 20%; the protection keeps segment 2.
		assertEquals(2, h.segmentCount);
		assertEquals(null, p.items.get("baohufu"));
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		openRankUp(); // none left: no protection, and a failure (50) drops a segment
		game.tap("道具_2");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("没有保护道具。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(HeroUpgradeView.class, 5000);
		game.tap("升段");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		// Draw 50 fails at 20% with no protection, dropping segment 2 to 1.
		assertEquals(1, h.segmentCount);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	void openRankUp() throws Exception {
		game.activityCentre("升段");
		game.waitFor(HeroUpgradeSelectView.class, 5000);
		game.tap(200, 115); // 关平
		game.tap("确定");
		game.waitFor(HeroUpgradeView.class, 5000);
	}

	/** 70: 关平 trains 2 h for copper, doubles his exp for gold, stops (exp of the time trained), reads a 初级经验书;
	 * a place added for gold; 周仓 (the player's level) may not train: no second 42. */
	void training() throws Exception {
		World.Player p = player();
		Heroes.Hero h = Heroes.hero(p, 1);
		long copper = p.copper;
		game.tap("将领");
		game.waitFor(HeroManageView.class, 5000);
		// The same position as tab(2) in the other job test.
		game.tap(316, 76); // tab 2
		game.waitFor(HeroTrainView.class, 5000);
		assertEquals("0/2", game.shows("训练位"));
		game.tap("训练");
		game.until(() -> "1/2".equals(game.shows("训练位")));
		assertEquals(4, h.status);
		// Two hours of training cost 500 copper.
		assertEquals(copper - 500, p.copper);
		game.tap(705, 281); // 更多 of the 2 h row
		game.waitFor(HeroExpListView.class, 5000);
		game.tap("变更");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("经验倍数已变更。", game.shows("文本"));
		assertEquals(2, h.trainExpType);
		game.tap("关闭");
		game.waitFor(HeroTrainView.class, 5000);
		game.shot("target/hero-70.png");
		game.tap("训练"); // 停止训练
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.until(() -> "0/2".equals(game.shows("训练位")));
		// A final copy, so the lambda below can use it; it holds the exp gained up to the stop.
		int exp = h.currExp;
		assertTrue(h.status == 0 && exp > 0);
		game.tap("经验_初级");
		// The book adds 100: exp 37 would show "137/500".
		game.until(() -> (exp + 100 + "/500").equals(game.shows("经验值")));
		assertEquals(Integer.valueOf(1), p.items.get("chujijingyanshu"));
		game.tap("增加序列");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("训练位已增加。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(HeroTrainView.class, 5000);
		assertEquals("0/3", game.shows("训练位"));
		game.tap(170, 209); // 周仓
		game.tap("训练");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("将领等级不能超过主公。", game.shows("文本"));
		// Only the first training sent 42; 周仓 is refused before any request is sent.
		assertEquals(1, server.count(42));
		game.tap("关闭");
		game.waitFor(HeroTrainView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	World.Player player() {
		return server.world.players.get("ucplayer");
	}

	/** 73: three of the 50 injured 枪兵 cured (the fund pays), five dismissed; short of copper no 219; the rest cured at once
	 * (the fund's 3 first): the list is empty; a fund item added. */
	void injured() throws Exception {
		World.Player p = player();
		int idle = Heroes.troop(p, 1)[1];
		game.tap("将领");
		game.waitFor(HeroManageView.class, 5000);
		game.tap(676, 76); // tab 5
		game.waitFor(HeroInjureView.class, 5000);
		assertEquals("治疗基金：20/5000，用铜钱治疗时先用基金。", game.shows("说明"));
		game.tap(110, 159); // 枪兵
		game.tap("治疗");
		game.waitFor(HeroInjureCureDetailView.class, 5000);
		game.tap("数量");
		game.text("3");
		game.tap("确定");
		game.waitFor(HeroMoneyDialogView.class, 5000);
		long copper = p.copper;
		game.tap("使用铜钱");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("已治疗3个枪兵。", game.shows("文本"));
		assertEquals(47, HeroTraining.injured(p, 1));
		assertEquals(idle + 3, Heroes.troop(p, 1)[1]);
		// 17 copper from a fund of 20 leaves 3, so the player's own copper is untouched.
		assertEquals(3, p.cureFund); // 17 copper, all from the fund
		assertEquals(copper, p.copper);
		game.tap("关闭");
		game.waitFor(HeroInjureView.class, 5000);
		game.tap(110, 159);
		game.tap("遣散");
		game.waitFor(HeroInjureDismissDialogView.class, 5000);
		game.tap("数量");
		game.text("5");
		game.tap("遣散");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("已遣散5个枪兵。", game.shows("文本"));
		assertEquals(42, HeroTraining.injured(p, 1));
		game.tap("关闭");
		game.waitFor(HeroInjureView.class, 5000);
		game.shot("target/hero-73.png");
		HeroTraining.give(server, p, "wannianlingzhi", 1, 0);
		game.tap("全部治疗");
		game.waitFor(HeroMoneyDialogView.class, 5000);
		game.tap("使用铜钱");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("铜币不足。", game.shows("文本"));
		// A short purse is refused before any 219 is sent.
		assertEquals(0, server.count(219));
		game.tap("关闭");
		game.waitFor(HeroMoneyDialogView.class, 5000);
		game.tap("关闭");
		HeroInjureView v = game.waitFor(HeroInjureView.class, 5000);
		HeroTraining.give(server, p, "wannianlingzhi", 0, 1000);
		// Waits until the client shows 1000 copper; otherwise '全部治疗' would be checked against the
		// old amount.
		game.until(() -> Resources.getInstance().getBean().getCopper() == 1000);
		game.tap("全部治疗"); // 243 copper: the fund's 3, then 240 copper
		game.waitFor(HeroMoneyDialogView.class, 5000);
		game.tap("使用铜钱");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("已治疗：42个枪兵", game.shows("文本"));
		assertEquals(0, HeroTraining.injured(p, 1));
		assertEquals(idle + 45, Heroes.troop(p, 1)[1]);
		assertEquals(0, p.cureFund);
		// 1000 − 240 = 760, after the fund's 3 paid the rest of the 243.
		assertEquals(760, p.copper);
		game.tap("关闭");
		game.waitFor(HeroInjureView.class, 5000);
		// The list empties and the fund text changes on the game's own time, so both are polled.
		game.until(() -> ((Object[]) GameDriver.field(v, "beans")).length == 0 && "治疗基金：0/5000，用铜钱治疗时先用基金。".equals(game.shows("说明")));
		game.tap("增加");
		game.waitFor(ItemListView.class, 5000);
		game.tap(605, 150); // 使用
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("治疗基金已增加。", game.shows("文本"));
		// The fund went from 0 to 1000.
		assertEquals(1000, p.cureFund);
		game.tap("关闭");
		game.waitFor(HeroInjureView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** 74: the famous heroes' tab lists where they are; '前往' of 马超 (appeared in 邺城) opens the map there. */
	void heroTips() throws Exception {
		game.tap("活动");
		game.waitFor(ActivityView.class, 10000);
		game.tap(200, 30); // tab 1: 名将
		game.waitFor(FuncHeroView.class, 10000);
		game.shot("target/hero-74.png");
		// Opening the tab sent exactly one 264.
		assertEquals(1, server.count(264));
		game.tap(720, 288); // 前往 of row 4, 马超
		game.waitFor(MapView.class, 10000);
		// Gives the map time to draw before the shot.
		game.waitMs(500);
		game.shot("target/hero-74-map.png");
	}
}
