package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.common.logic.HeroLogic;
import com.lorlevo.hero.view.HeroAdjustPositionView;
import com.lorlevo.hero.view.HeroCaptureNullView;
import com.lorlevo.hero.view.HeroCaptureView;
import com.lorlevo.hero.view.HeroFamousView;
import com.lorlevo.hero.view.HeroIdleDismissDialogView;
import com.lorlevo.hero.view.HeroIdleView;
import com.lorlevo.hero.view.HeroStorageView;
import com.lorlevo.hero.view.HeroInfoView;
import com.lorlevo.hero.view.HeroLoyaltyDialogView;
import com.lorlevo.hero.view.HeroMoneyDialogView;
import com.lorlevo.hero.view.HeroRenameView;
import com.lorlevo.hero.view.HeroTroopView;
import com.lorlevo.hero.view.HeroIncludingView;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.hero.view.HeroManageView;

import standin.Heroes;
import standin.World;

/** Heroes 1: overview, recruit, famous heroes, order, points, fire, rescue, troops, loyalty, rename. */
public class HeroesJobTest extends GameTest {
	/**
	 * The steps share one world and run in this order on purpose. recruit() adds the fifth hero
	 * that fire() removes from cell 4. rename() turns hero 1 into 赵云, which order() expects.
	 * fire() drops the count back to 4, and fullCount() adds 6 to that.
	 */
	@Test
	public void heroJobs() throws Exception {
		enter();
		overview();
		recruit();
		famous();
		points();
		rename();
		loyaltyAndStamina();
		troops();
		rescue();
		order();
		fire();
		fullCount();
	}

	/** Taps the overview's grid cell i (3 columns of 250x100). */
	void openHero(int i) throws Exception {
		game.waitFor(HeroManageView.class, 5000);
		// Cell 4 is column 1, row 1, so the tap lands at (400, 262).
		game.tap(145 + i % 3 * 255, 154 + i / 3 * 108);
		game.waitFor(HeroInfoView.class, 5000);
	}

	/** 58: one point by '加武力', the rest by '一键加智', then '洗点' with a xisuidan. */
	void points() throws Exception {
		Heroes.Hero h = Heroes.hero(player(), 1);
		openHero(0);
		game.shot("target/hero-58.png");
		assertEquals("3", game.shows("可分配点数"));
		game.tap("加武力");
		// The tap is answered asynchronously, so wait until the request is logged and the world's
		// hero shows the point.
		game.until(() -> server.requests().contains("22 1001 1 1 0 0") && h.powerAdd == 1);
		game.tap("一键加智");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(HeroInfoView.class, 5000);
		// The 3 points from above are split into 1 on power and the remaining 2 on intelligence.
		assertEquals(0, h.remainPoint);
		assertEquals(2, h.intelliAdd);
		assertEquals("0", game.shows("可分配点数"));
		game.tap("洗点");
		game.waitFor(ItemListView.class, 5000);
		game.tap(605, 150); // 使用道具 of the xisuidan row
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("洗点成功，点数已返还。", game.shows("文本"));
		assertEquals(3, h.remainPoint);
		assertEquals(1, item(player(), "xisuidan"));
		game.tap("关闭");
		game.waitFor(HeroInfoView.class, 5000);
		assertEquals("3", game.shows("可分配点数"));
	}

	/** 63: the same name is refused by the client; a new one is sent and kept. */
	void rename() throws Exception {
		// Runs on the info screen that points() left open.
		game.tap("改名");
		game.waitFor(HeroRenameView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("名字没有修改。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(HeroRenameView.class, 5000);
		game.tap("输入框");
		game.text("赵云子龙啊");
		// Five characters are typed but the field keeps only the first four.
		assertEquals("赵云子龙", game.shows("名字"));
		game.text("赵云");
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("改名成功。", game.shows("文本"));
		// Only the second attempt reaches the server; the refused same-name attempt sent nothing.
		assertEquals(1, server.count(25));
		assertEquals("赵云", Heroes.hero(player(), 1).name);
		game.tap("关闭");
		game.waitFor(HeroInfoView.class, 5000);
		// startsWith, because the name line may carry more than the name.
		assertTrue(game.shows("名称").startsWith("赵云"));
		game.tap("关闭");
	}

	/** 62: 廖化 gets 10 loyalty for copper and his stamina back with a stamina item. */
	void loyaltyAndStamina() throws Exception {
		World.Player p = player();
		Heroes.Hero h = Heroes.hero(p, 3);
		long copper = p.copper;
		openHero(2);
		game.tap("加忠诚");
		game.waitFor(HeroLoyaltyDialogView.class, 5000);
		game.tap("数量");
		game.text("10");
		game.tap("确定");
		game.waitFor(HeroMoneyDialogView.class, 5000);
		game.shot("target/hero-62.png");
		game.tap("使用铜钱");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("忠诚增加了10点。", game.shows("文本"));
		assertEquals(70, h.loyalty);
		// Loyalty costs 10 times his growth in copper, so growth 5 would cost 50.
		assertEquals(copper - 10 * h.growth, p.copper);
		game.tap("关闭");
		game.waitFor(HeroInfoView.class, 5000);
		game.tap("加体力");
		game.waitFor(ItemListView.class, 5000);
		game.tap(605, 150);
		game.waitFor(HeroInfoView.class, 5000);
		assertEquals(h.strengthMax, h.strength);
		assertEquals(4, item(p, "qianghuashi"));
	}

	/** 61: troops for 廖化 (slider capped at the 300 held), then fewer, then '补满'. */
	void troops() throws Exception {
		World.Player p = player();
		Heroes.Hero h = Heroes.hero(p, 3);
		// Runs on 廖化's info screen, which loyaltyAndStamina() left open.
		game.tap("配兵");
		game.waitFor(HeroTroopView.class, 5000);
		game.tap(300, 115); // 刀盾兵, 200 idle: the slider stops at what is held
		game.drag(302, 348, 790, 348);
		// He can hold 360, but only 200 of this kind are idle, so the drag to the far right stops
		// at 200.
		assertEquals("200/360", game.shows("数量"));
		game.tap(110, 115); // 枪兵, 500 idle: the slider starts at his maximum
		assertEquals("360/360", game.shows("数量"));
		game.drag(698, 348, 360, 348);
		// Keeps only the part before the slash, so "180/360" gives 180.
		int n = Integer.parseInt(game.shows("数量").replaceAll("/.*", ""));
		assertTrue(n > 0 && n < 360);
		game.shot("target/hero-61.png");
		game.tap("确定");
		game.waitFor(HeroInfoView.class, 5000);
		assertEquals(n, h.currTroop);
		// The idle count, which started at 500, loses the n he took.
		assertEquals(500 - n, Heroes.troop(p, 1)[1]);
		game.tap("补满");
		game.waitFor(HeroInfoView.class, 5000);
		// 补满 sends exactly one request.
		assertEquals(1, server.count(24));
		assertEquals(HeroLogic.getMaxTroop(Heroes.bean(h)), h.currTroop);
		game.tap("关闭");
	}

	/** 60: copper is short ('铜币不足', nothing sent); gold rescues 马良. */
	void rescue() throws Exception {
		World.Player p = player();
		Heroes.Hero h = Heroes.hero(p, 4);
		int gold = p.gold;
		openHero(3);
		game.tap("营救");
		game.waitFor(HeroMoneyDialogView.class, 5000);
		game.tap("使用铜钱");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("铜币不足。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(HeroMoneyDialogView.class, 5000);
		// The refused copper attempt sent nothing.
		assertEquals(0, server.count(38));
		game.tap("使用黄金");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("营救成功，将领已回营。", game.shows("文本"));
		assertEquals(0, h.status);
		// The price comes from the same HeroLogic rule the client uses, so a price change doesn't
		// break this assertion.
		assertEquals(gold - HeroLogic.rescueNeedGold(Heroes.bean(h), 50), p.gold);
		game.tap("关闭");
		game.waitFor(HeroInfoView.class, 5000);
		game.tap("关闭");
	}

	/** 57: 周仓 then 赵云 (关平 renamed) to the top; the overview and the world follow. */
	void order() throws Exception {
		game.waitFor(HeroManageView.class, 5000);
		game.tap("将位调整");
		game.waitFor(HeroAdjustPositionView.class, 5000);
		// The tap order sets the new order: id 2 first, then id 1.
		game.tap(200, 185); // 周仓
		game.tap(200, 115); // 赵云
		game.shot("target/hero-57.png");
		game.tap("确定");
		game.waitFor(HeroManageView.class, 5000);
		assertTrue(server.requests().contains("311 1001 2,1"));
		assertEquals(2, player().heroes.get(0).id);
		assertEquals(1, player().heroes.get(1).id);
	}

	/** 59: the hired hero is fired. */
	void fire() throws Exception {
		World.Player p = player();
		// This id has to match the hero hired in recruit(), because openHero(4) below opens that
		// hero.
		int id = p.hire.get(0).id - 100 + 2; // the one hired in recruit(), last in the grid
		openHero(4);
		game.tap("解雇");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(game.shows("文本").startsWith("已解雇"));
		assertEquals(null, Heroes.hero(p, id));
		game.tap("关闭");
		game.waitFor(HeroManageView.class, 5000);
		// Back to 4 once the hire is gone.
		assertEquals("4/10", game.shows("玩家将领数"));
	}

	/** Rules: at the hero limit the client refuses a hire ('数量满', no 32). */
	void fullCount() throws Exception {
		World.Player p = player();
		// Six more heroes take the count from 4 to the limit of 10; each is pushed to the client.
		for (int i = 0; i < 6; i++) {
			Heroes.Hero h = new Heroes.Hero(900 + i, "兵" + i, 1, 1, 1, 1, 0, 0);
			p.heroes.add(h);
			Heroes.heroUpdate(server, p, h, 1);
		}
		// Wait until the client has taken in all six pushes.
		game.until(() -> "10/10".equals(game.shows("玩家将领数")));
		game.tap("招募将领");
		game.waitFor(HeroIncludingView.class, 5000);
		game.tap(145, 140);
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("将领数量已满，不能再招募。", game.shows("文本"));
		// Still 1: the only hire request is recruit()'s.
		assertEquals(1, server.count(32));
	}

	/** 54: the grid lists the fief's heroes but captives and stored ones, with the count n/max. */
	void overview() throws Exception {
		game.tap("将领");
		game.waitFor(HeroManageView.class, 5000);
		game.shot("target/hero-54.png");
		assertEquals("4/10", game.shows("玩家将领数"));
	}

	/** 55: hire the first (best-growth) hero, then refresh the list with a zhaomuling. */
	void recruit() throws Exception {
		World.Player p = player();
		game.tap("招募将领");
		game.waitFor(HeroIncludingView.class, 5000);
		// Opening the recruit screen requests the offer list.
		assertTrue(server.received(30));
		// The third offer in the world is the one the client shows in the first cell.
		Heroes.Hero best = p.hire.get(2);
		// Price and copper are read before the hire so the deduction can be checked.
		int price = HeroLogic.hireNeedCopper(Heroes.bean(best));
		long copper = p.copper;
		game.shot("target/hero-55.png");
		game.tap(145, 140); // first cell
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("招募" + best.name + "成功。", game.shows("文本"));
		assertTrue(p.heroes.contains(best));
		assertEquals(copper - price, p.copper);
		game.tap("关闭");
		game.waitFor(HeroManageView.class, 5000);
		assertEquals("5/10", game.shows("玩家将领数"));

		game.tap("招募将领");
		game.waitFor(HeroIncludingView.class, 5000);
		game.tap("刷新将领");
		game.waitFor(ItemListView.class, 5000);
		game.shot("target/hero-55-items.png");
		game.tap(605, 150); // 使用道具 of the zhaomuling row
		game.waitFor(HeroIncludingView.class, 5000);
		assertEquals(1, server.count(35));
		// The refresh is counted once and uses up one zhaomuling, leaving 1.
		assertEquals(1, p.refreshes);
		assertEquals(1, item(p, "zhaomuling"));
	}

	/** 56: famous heroes page 1, then the next page. */
	void famous() throws Exception {
		game.tap("群英榜");
		game.waitFor(HeroFamousView.class, 5000);
		game.shot("target/hero-56.png");
		assertTrue(server.requests().contains("209 1"));
		game.tap("下一页");
		game.waitFor(HeroFamousView.class, 5000);
		assertTrue(server.requests().contains("209 2"));
		game.tap("关闭");
		// Closing goes back to the recruit screen and then to the overview, which openHero() waits
		// for.
		game.waitFor(HeroIncludingView.class, 5000);
		game.tap("关闭");
		game.waitFor(HeroManageView.class, 5000);
	}

	World.Player player() {
		return server.world.players.get("ucplayer");
	}

	static int item(World.Player p, String id) {
		Integer n = p.items.get(id);
		// A missing item counts as 0, so an item that is used up reads 0.
		return n == null ? 0 : n;
	}
}
