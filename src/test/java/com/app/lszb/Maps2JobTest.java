package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.brinefen.component.ButtonComponent;
import com.lorlevo.battle.object.BattleField;
import com.lorlevo.battle.object.Soldier;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.BattleResultView;
import com.lorlevo.city.view.OtherNationCityView;
import com.lorlevo.fight.view.BattleTargetView;
import com.lorlevo.fight.view.EnemyCityListView;
import com.lorlevo.fight.view.EnemyNationListView;
import com.lorlevo.fight.view.LegionBattleJoinView;
import com.lorlevo.fight.view.LegionBattleMenu;
import com.lorlevo.fight.view.LegionBattleReportList;
import com.lorlevo.fight.view.LegionBattleView;
import com.lorlevo.map.view.MapView;
import com.lorlevo.view.InfoDialogView;

import standin.Battles;
import standin.Maps;
import standin.World;

/**
 * With 鲁肃 (account ucleader: level 24, one fief, leader of 解烦营): the rules below level 25, as a plain legion member and
 * with one fief, the enemy city list's second page, and the legion war.
 */
public class Maps2JobTest extends GameTest {
	@Test
	public void leaderJobs() throws Exception {
		enter("ucleader");
		rules();
		legionWar();
	}

	/** Level 24: '攻占城池' tips, no 124; the 攻城 cell (level 25) does nothing; one fief: '派遣' tips; 魏's cities page 2. */
	void rules() throws Exception {
		MapsJobTest.openMap(game, server); // on his fief at 建业 (146, 157)
		game.tap(720, 144); // 成都 (147, 153)
		game.waitFor(OtherNationCityView.class, 5000);
		game.tap("攻占城池");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("等级达到25级才能攻击城池", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(OtherNationCityView.class, 5000);
		game.tap("关闭");
		game.waitFor(MapView.class, 5000);
		// No ATTACK_MAP_POINT may go out below level 25.
		assertFalse(server.received(MapsJobTest.ATTACK_MAP_POINT));

		game.tap("出征");
		game.waitFor(BattleTargetView.class, 5000);
		game.tap(132, 343); // 攻城
		// A tap that does nothing cannot be awaited. The test sleeps briefly, then checks that the
		// grid is still on top and nothing was sent.
		game.waitMs(500);
		assertTrue(game.top() instanceof BattleTargetView);
		assertFalse(server.received(MapsJobTest.ENEMY_AROUND_CITYS));
		game.tap(312, 343); // 派遣
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("没有可以派遣到的封地", game.shows("文本"));
		game.tap("关闭");
		// With one fief the tip closes straight back to the map, not to the grid.
		game.waitFor(MapView.class, 5000);

		game.tap("出征");
		game.waitFor(BattleTargetView.class, 5000);
		game.tap(492, 161); // 掠夺玩家
		game.waitFor(EnemyNationListView.class, 5000);
		game.tap(300, 120); // 魏
		EnemyCityListView cities = game.waitFor(EnemyCityListView.class, 5000);
		assertEquals("1/2", GameDriver.field(cities, "pageNumber"));
		game.tap("下一页");
		game.until(() -> "2/2".equals(GameDriver.field(cities, "pageNumber")));
		// The last field is the page number: page 2 of this nation's cities was asked for.
		assertTrue(server.requests().contains(MapsJobTest.ENEMY_CITYS + " 1951 1 2"));
		game.tap("关闭");
		game.waitFor(EnemyNationListView.class, 5000);
		game.tap("关闭");
		game.waitFor(MapView.class, 5000);
	}

	/** 46: 军团战: a member (title 1) can't apply or join; no station yet; '申请加入' takes the costs; '加入战局' → '加入守方' → picker → 301; a round's report replays both legions' fight. */
	void legionWar() throws Exception {
		World.Player p = server.world.players.get("ucleader");
		game.tap("出征");
		game.waitFor(BattleTargetView.class, 5000);
		game.tap(492, 343); // 军团战
		game.waitFor(LegionBattleView.class, 5000);
		assertEquals("虎豹骑", game.shows("上轮胜者"));
		assertEquals("100000", game.shows("铜钱"));
		Maps.title(server, "ucleader", 1); // made a plain member: neither applies nor joins, nothing sent
		// The title change reaches the client asynchronously, so 300 ms is allowed before tapping.
		game.waitMs(300);
		game.tap("申请加入");
		tip("只有团长才能申请军团战");
		game.tap("加入战局");
		tip("精英以上才能加入战局");
		// Neither refused action sent anything to the server.
		assertFalse(server.received(297) || server.received(299));
		Maps.title(server, "ucleader", 7);
		game.waitMs(300);
		game.tap("加入战局");
		tip("还没有形成战局");

		game.tap("申请加入");
		tip("申请成功，等待分组");
		// After applying, the button stays disabled, and the costs are taken as copper, gold and
		// every 'zhangu' held.
		assertFalse(((ButtonComponent) game.find("申请加入")).isEnable());
		assertEquals(550000, p.copper);
		assertEquals(450, p.gold);
		assertEquals(0, Battles.held(server, "ucleader", "zhangu"));

		game.tap("加入战局");
		game.waitFor(LegionBattleJoinView.class, 5000);
		game.tap("加入守方"); // 解烦营 defends against 虎卫军 in group 2
		MapsJobTest.picker(game);
		game.tap(232, 142); // 关平
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("已加入军团战", game.shows("文本"));
		assertTrue(server.requests().contains("301 1 1951 1"));
		// Joining sends the hero away, as an attack does.
		assertEquals(Battles.AWAY, Battles.hero(server, "ucleader", 1).status);
		game.tap("关闭");
		game.waitFor(LegionBattleView.class, 5000);

		game.tap("战报");
		game.waitFor(LegionBattleMenu.class, 5000);
		game.tap("初战");
		game.waitFor(LegionBattleReportList.class, 5000);
		assertTrue(server.requests().contains("300 0"));
		// Lets the report rows arrive before the first row's button is tapped.
		game.waitMs(300);
		game.tap(625, 128); // the first fight's '战报': 虎豹骑 (its leader 曹纯) beat 青州军 (于禁)
		units(game, "曹纯", "于禁");
		assertTrue(server.requests().contains("160 legion-0-0"));
		game.waitFor(BattleResultView.class, 20000);
		assertEquals("虎豹骑获胜", game.shows("结果"));
	}

	/** Waits for the replay to show the units of these heroes, both sides. */
	static void units(GameDriver game, String... heroes) throws Exception {
		BattleFieldView v = game.waitFor(BattleFieldView.class, 10000);
		// The set collects every hero name seen across polls and is never cleared. Any extra name
		// makes the wait time out; it passes only when exactly the given heroes have appeared.
		java.util.Set<String> shown = new java.util.HashSet<String>();
		game.until(() -> {
			for (java.util.Enumeration<?> e = ((BattleField) GameDriver.field(v, "field")).getElements(); e.hasMoreElements();) {
				Object o = e.nextElement();
				if (o instanceof Soldier) {
					shown.add(((Soldier) o).getHeroName());
				}
			}
			return shown.equals(new java.util.HashSet<String>(java.util.Arrays.asList(heroes)));
		});
	}

	/** The tip shown over the legion war view, closed. */
	void tip(String text) throws Exception {
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals(text, game.shows("文本"));
		game.tap("关闭");
		// The caller must be on the legion war view, which the tip returns to once closed.
		game.waitFor(LegionBattleView.class, 5000);
	}
}
