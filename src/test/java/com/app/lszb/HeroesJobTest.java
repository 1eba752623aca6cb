package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.common.logic.HeroLogic;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.hero.view.HeroFamousView;
import com.lorlevo.hero.view.HeroIncludingView;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.hero.view.HeroManageView;
import com.lorlevo.login.view.ServerListView;

import standin.Heroes;
import standin.World;

/** Heroes 1 (issue 17): overview, recruit, famous heroes, order, points, fire, rescue, troops, loyalty, rename. */
public class HeroesJobTest extends GameTest {
	@Test
	public void heroJobs() throws Exception {
		signIn();
		game.waitFor(ServerListView.class, 20000);
		game.tap(130, 213);
		game.waitFor(FieldView.class, 20000);
		overview();
		recruit();
		famous();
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
		assertTrue(server.received(30));
		Heroes.Hero best = p.hire.get(2);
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
		game.tap("关闭");
		game.waitFor(HeroManageView.class, 5000);
	}

	World.Player player() {
		return server.world.players.get("ucplayer");
	}

	static int item(World.Player p, String id) {
		Integer n = p.items.get(id);
		return n == null ? 0 : n;
	}
}
