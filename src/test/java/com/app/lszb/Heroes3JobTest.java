package com.app.lszb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.lorlevo.building.view.FieldView;
import com.lorlevo.func.view.ActivityView;
import com.lorlevo.func.view.FuncHeroView;
import com.lorlevo.login.view.ServerListView;
import com.lorlevo.hero.view.HeroInjureCureDetailView;
import com.lorlevo.hero.view.HeroInjureView;
import com.lorlevo.hero.view.HeroManageView;
import com.lorlevo.hero.view.HeroMoneyDialogView;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.map.view.MapView;
import com.lorlevo.view.InfoDialogView;

import standin.Heroes;
import standin.HeroTraining;
import standin.World;

/** Heroes 2 (issue 18), the rest: injured troops, hero tips. */
public class Heroes3JobTest extends GameTest {
	@Test
	public void heroJobs() throws Exception {
		signIn();
		game.waitFor(ServerListView.class, 20000);
		game.tap(130, 213);
		game.waitFor(FieldView.class, 20000);
		injured();
		heroTips();
	}

	World.Player player() {
		return server.world.players.get("ucplayer");
	}

	/** 73: five of the 50 injured 枪兵 cured (the fund pays first), a fund item added; short of copper no 219. */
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
		game.text("5");
		game.tap("确定");
		game.waitFor(HeroMoneyDialogView.class, 5000);
		game.tap("使用铜钱");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("已治疗5个枪兵。", game.shows("文本"));
		assertEquals(45, HeroTraining.injured(p, 1));
		assertEquals(idle + 5, Heroes.troop(p, 1)[1]);
		assertEquals(0, p.cureFund);
		game.tap("关闭");
		game.waitFor(HeroInjureView.class, 5000);
		game.shot("target/hero-73.png");
		HeroTraining.give(server, p, "wannianlingzhi", 1, 0);
		game.tap("全部治疗");
		game.waitFor(HeroMoneyDialogView.class, 5000);
		game.tap("使用铜钱");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("铜币不足。", game.shows("文本"));
		assertEquals(0, server.count(219));
		game.tap("关闭");
		game.waitFor(HeroMoneyDialogView.class, 5000);
		game.tap("关闭");
		game.waitFor(HeroInjureView.class, 5000);
		game.tap("增加");
		game.waitFor(ItemListView.class, 5000);
		game.tap(605, 150); // 使用
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("治疗基金已增加。", game.shows("文本"));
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
		assertEquals(1, server.count(264));
		game.tap(720, 288); // 前往 of row 4, 马超
		game.waitFor(MapView.class, 10000);
		game.waitMs(500);
		game.shot("target/hero-74-map.png");
	}
}
