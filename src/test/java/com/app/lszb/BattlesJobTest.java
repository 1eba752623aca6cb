package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lorlevo.battle.object.BattleField;
import com.lorlevo.battle.object.Soldier;
import com.lorlevo.battle.view.ArmyDefendedView;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.BattleStationJoinView;
import com.lorlevo.battle.view.BattleStationView;
import com.lorlevo.battle.view.MilitaryLookupView;
import com.lorlevo.field.view.FieldResListView;
import com.lorlevo.battle.view.BattleResultList;
import com.lorlevo.battle.view.BattleResultView;
import com.lorlevo.battle.view.BattleSituationChooseView;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.battle.view.SituationView;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.city.view.OtherNationCityView;
import com.lorlevo.map.view.MapView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.fight.view.BattleTargetView;
import com.lorlevo.fight.view.EnemyCityListView;
import com.lorlevo.fight.view.EnemyFiefInfoView;
import com.lorlevo.fight.view.EnemyFiefListView;
import com.lorlevo.fight.view.EnemyNationListView;

import standin.Battles;
import standin.Heroes;
import standin.BuildingsProbe;

/**
 * Battles: the hero picker and its checks, supplying troops, launching a mission; the battle's
 * report played when the march arrives; marches, garrisons; joining, looking up and cancelling a battle.
 */
public class BattlesJobTest extends GameTest {
	static final int ADD_TROOPS = 194, ATTACK_MAP_POINT = 124, REPORT = 160, CALL_BACK = 167, SPEED_UP = 168, JOIN_BATTLE = 151, MAP_POINT_BATTLES = 148, REFRESH_BATTLE = 224, CANCEL = 296;
	int alarm, siege;

	@Test
	public void battleJobs() throws Exception {
		enter();
		siege = Battles.CITY_BATTLE; // the world's: 张辽 (魏) at 建业
		Battles.attackCity(server, "npc1", 146, 157); // 曹仁 (魏) there too, for the day's limit
		pickAndLaunch();
		marches(); // while the march is on its way
		garrisons();
		replay();
		fights();
		joinAlarm();
		joinSituation();
		joinStation();
		cancelBattle();
		cancelOverLimit();
	}

	/**
	 * 52: 张三, 魏's 大丞相, cancels 张辽's battle at 建业: under the day's limit at once (296); gone, count 1. 周仓's plunder
	 * (122) of 周瑜's fief in 建业, not in the battle, goes on, arrives and fights.
	 */
	void cancelBattle() throws Exception {
		toMap();
		game.until(() -> Battles.hero(server, "ucplayer", 2).status == 0); // 周仓 back from the battle
		game.tap("出征");
		game.waitFor(BattleTargetView.class, 5000);
		game.tap(492, 161); // 掠夺玩家
		game.waitFor(EnemyNationListView.class, 5000);
		game.tap(300, 168); // 吴
		game.waitFor(EnemyCityListView.class, 5000);
		game.tap(300, 114); // 建业
		game.waitFor(EnemyFiefListView.class, 5000);
		game.tap(300, 114); // 周瑜的封地
		game.waitFor(EnemyFiefInfoView.class, 5000);
		game.tap("掠夺");
		MapsJobTest.picker(game);
		game.tap(232, 142); // 周仓, the one at home
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		Battles.March m = Battles.marchTo(server, "ucplayer", 146, 157);
		game.tap("关闭");
		openJoin(336, 336, OtherNationCityView.class, "攻占城池"); // 建业 (146, 157)
		game.tap("取消战局");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("取消战局成功", game.shows("文本"));
		assertTrue(server.requests().contains(CANCEL + " " + siege));
		assertTrue(!Battles.station(server, siege));
		assertEquals(3, m.type);
		game.until(() -> BattleSituationManager.getInstance().getCancelBattleCount() == 1);
		game.tap("关闭");
		MapView map = game.waitFor(MapView.class, 5000);
		// and the map's refresh on its arrival (63 around 建业, asked once a march) is in: it renews the city that the
		// next tap presses and releases. The map asks as its own clock passes the arrival, which can be a moment
		// before the stand-in's timer turns the march home, so the reply may still list it outbound: the test waits
		// for the request and the time its reply takes, not for what it lists.
		game.until(() -> m.type == 4 && game.find("战报").isVisiable()
				&& ((java.util.Vector<?>) GameDriver.field(map, "requested")).contains(String.valueOf(m.id)));
		game.waitMs(1000);
	}

	/** Closes the views over the map: the battles list, the 关隘's view. */
	void toMap() throws Exception {
		for (int i = 0; i < 3 && !(game.top() instanceof MapView); i++) {
			game.tap("关闭");
			game.waitMs(300);
		}
	}

	/** 52 at the day's limit: the confirm tells the gold; too little → '黄金不足', nothing sent. */
	void cancelOverLimit() throws Exception {
		BuildingsProbe.set(server, BuildingsProbe.resources(server)[0], 5);
		openJoin(336, 336, OtherNationCityView.class, "攻占城池");
		game.tap("取消战局");
		game.waitFor(ConfirmDialogView.class, 5000);
		assertEquals("取消战局需要10黄金，是否取消？", game.shows("文本"));
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("黄金不足", game.shows("文本"));
		assertEquals(1, server.count(CANCEL));
	}

	/** The map's place at (x, y) → its view → the button that shows '加入战局' (148) → the first battle → its join view. */
	void openJoin(int x, int y, Class<?> place, String button) throws Exception {
		game.tap(x, y);
		game.waitFor(place, 5000);
		game.tap(button);
		game.waitFor(BattleStationView.class, 5000);
		game.tap(700, 122); // 加入
		game.waitFor(BattleStationJoinView.class, 5000);
	}

	/** 51 (c): '军情' → the alarm's '加入' → '防守方' → picker (at most 5: a 6th refused) → '出征' (151, attack false). */
	void joinSituation() throws Exception {
		game.waitFor(MapView.class, 5000);
		// the plunders home first: a march's push rebuilds the list's rows, and a tap across it does nothing
		game.until(() -> !Battles.marching(server, "ucplayer", 146, 154));
		Battles.recruit(server, "ucplayer", 3);
		Heroes.Hero h = Battles.hero(server, "ucplayer", 3); // 廖化 gets troops: 6 ready heroes
		h.troopId = 1;
		h.currTroop = 50;
		for (int id = 1; id <= 3; id++) {
			Battles.setHero(server, "ucplayer", id, 100, 0);
		}
		int n = server.count(JOIN_BATTLE);
		game.tap("军情");
		game.waitFor(SituationView.class, 5000);
		game.tap(700, 112); // the alarm: 加入
		game.waitFor(BattleSituationChooseView.class, 5000);
		game.tap("防守方");
		MapsJobTest.picker(game);
		for (int i = 0; i < 6; i++) {
			game.tap(232 + 336 * (i % 2), 142 + 92 * (i / 2));
		}
		assertEquals("5/5", game.shows("数量"));
		game.tap(568, 142); // 周仓 off: now the 6th may come
		game.tap(568, 326);
		assertEquals("5/5", game.shows("数量"));
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals(n + 1, server.count(JOIN_BATTLE));
		String last = null;
		for (String r : server.requests()) {
			last = r.startsWith(JOIN_BATTLE + " ") ? r : last;
		}
		assertEquals(JOIN_BATTLE + " " + alarm + " false 1001 1,3,81,82,83", last);
		assertEquals(Battles.AWAY, Battles.hero(server, "ucplayer", 83).status);
		game.tap("关闭");
		game.waitFor(SituationView.class, 5000);
		game.tap("关闭");
	}

	/**
	 * 51 (b), 53: the 关隘 in battle → '加入战局' (148) → a battle → '查看' the lineup (224) → '加入攻方' → 151; the march
	 * stays in the battle past its arrival time; recalled from '军情' (167), it leaves the battle's lists.
	 */
	void joinStation() throws Exception {
		game.waitFor(MapView.class, 5000);
		Battles.setHero(server, "ucplayer", 2, 100, 0);
		openJoin(272, 240, FieldResListView.class, "掠夺"); // 关隘 (144, 156)
		assertTrue(server.requests().contains(MAP_POINT_BATTLES + " 144 156"));
		assertEquals("1", game.shows("攻方将数"));
		assertTrue(!((com.brinefen.component.ButtonComponent) game.find("加入守方")).isEnable());
		game.tap("查看");
		game.waitFor(MilitaryLookupView.class, 5000);
		assertEquals("1", game.shows("攻方武将"));
		game.tap("刷新");
		game.until(() -> server.received(REFRESH_BATTLE));
		game.tap("关闭");
		game.waitFor(BattleStationJoinView.class, 5000);
		game.tap("加入攻方");
		MapsJobTest.picker(game);
		game.tap(232, 142);
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(server.requests().contains(JOIN_BATTLE + " 1 true 1001 2"));
		game.tap("关闭");
		Battles.March m = Battles.marchTo(server, "ucplayer", 144, 156);
		game.until(() -> System.currentTimeMillis() > m.endTime + 1000);
		assertEquals(3, m.type);
		toMap();
		game.tap("军情");
		game.waitFor(SituationView.class, 5000);
		BattleSituationManager s = BattleSituationManager.getInstance();
		game.tap(610, 112 + 64 * (s.getAlarmStationBean().length + s.getMilitarySituation().length - 1)); // the last march: 召回
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(server.requests().contains(CALL_BACK + " 1001 " + m.id));
		game.tap("关闭");
		game.waitFor(SituationView.class, 5000);
		game.tap("关闭");
		openJoin(272, 240, FieldResListView.class, "掠夺");
		assertEquals("1", game.shows("攻方将数"));
		assertEquals("500", game.shows("攻方兵力"));
	}

	/** 51: the world's 李四 attacks the fief after the login (161): '警报' → confirm → picker → '出征' defends (151, attack false). */
	void joinAlarm() throws Exception {
		game.waitFor(MapView.class, 5000);
		Battles.setHero(server, "ucplayer", 1, 100, 0);
		game.until(() -> game.find("警报").isVisiable());
		int station = alarm = BattleSituationManager.getInstance().getAlarmStationBean()[0].getId();
		game.tap("警报");
		game.waitFor(ConfirmDialogView.class, 5000);
		assertEquals("洛阳的张三的封地正受到攻击，是否前去防守？", game.shows("文本"));
		game.tap("确定");
		MapsJobTest.picker(game);
		game.tap(232, 142); // 关平
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(server.requests().contains(JOIN_BATTLE + " " + station + " false 1001 1"));
		assertTrue(Battles.marching(server, "ucplayer", 145, 155));
		game.tap("关闭");
	}

	/** 49: '军情' lists the marches; buying a 中级行军令 needs gold; '加速' with a 行军令 (168) takes 15 minutes off; '召回' (167) turns it home. */
	void marches() throws Exception {
		Battles.March m = Battles.marchTo(server, "ucplayer", 146, 157); // 张苞 to 建业, 30 minutes to go
		long end = m.endTime;
		game.tap("军情");
		game.waitFor(SituationView.class, 5000);
		long[] r = BuildingsProbe.resources(server);
		BuildingsProbe.set(server, r[0], 5);
		game.tap(520, 178); // 加速 (row 1: the world's alarm is row 0)
		game.waitFor(ItemListView.class, 5000);
		game.tap(605, 250); // 中级行军令 (none held): 购买使用, 20 gold
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("黄金不足，是否前往充值？", game.shows("文本"));
		game.tap("关闭");
		assertEquals(0, server.count(SPEED_UP));
		BuildingsProbe.set(server, r[0], (int) r[2]);
		game.tap(605, 150); // 行军令: 使用
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("行军加速成功", game.shows("文本"));
		assertTrue(server.requests().contains(SPEED_UP + " 1001 " + m.id + " xingjunling"));
		assertEquals(end - 15 * 60000L, m.endTime);
		assertEquals(2, Battles.held(server, "ucplayer", "xingjunling"));
		game.tap("关闭");
		game.waitFor(SituationView.class, 5000);
		game.tap(520, 178); // '加速' hidden under 20 minutes: nothing opens
		game.waitMs(500);
		assertTrue(game.top() instanceof SituationView);

		game.tap(610, 178); // 召回
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("召回成功", game.shows("文本"));
		assertTrue(server.requests().contains(CALL_BACK + " 1001 " + m.id));
		assertEquals(4, m.type);
		game.tap("关闭");
		game.waitFor(SituationView.class, 5000);
	}

	/** 50: tab 驻防 lists the garrisons; '召回' turns 关兴 home from 邺城. */
	void garrisons() throws Exception {
		Battles.March g = Battles.marchTo(server, "ucplayer", 143, 153);
		game.tap(234, 48); // 驻防
		game.waitFor(ArmyDefendedView.class, 5000);
		game.tap(610, 112); // 召回
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("召回成功", game.shows("文本"));
		assertTrue(server.requests().contains(CALL_BACK + " 1001 " + g.id));
		assertEquals(4, g.type);
		game.tap("关闭");
		game.waitFor(ArmyDefendedView.class, 5000);
		game.tap("关闭");
	}

	/** 47: the picker refuses heroes without troops or strength, fills troops (194) and launches (124). */
	void pickAndLaunch() throws Exception {
		MapsJobTest.openMap(game, server);
		game.tap(656, 240); // 成都
		game.waitFor(OtherNationCityView.class, 5000);
		game.tap("攻占城池");
		MapsJobTest.picker(game);
		game.tap(232, 234); // 廖化: no troops
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("将领未配兵，无法出征", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(HeroSelectListView.class, 5000);
		Battles.setHero(server, "ucplayer", 2, 3, 0); // 周仓 tired
		game.waitMs(1000);
		game.tap(568, 142);
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("将领体力不足，无法出征", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(HeroSelectListView.class, 5000);
		Battles.setHero(server, "ucplayer", 2, 100, 0);
		game.until(() -> "0/5".equals(game.shows("数量")));

		game.tap(568, 142); // 周仓: 50 troops
		game.tap("补给");
		game.waitFor(HeroSelectListView.class, 5000);
		assertTrue(server.requests().contains(ADD_TROOPS + " 1001 2,"));
		int filled = Battles.hero(server, "ucplayer", 2).currTroop;
		assertTrue(filled == Math.min(Battles.maxTroop(Battles.hero(server, "ucplayer", 2)), 50 + 200));
		assertEquals(200 - (filled - 50), Battles.idleTroops(server, "ucplayer", 3));

		game.tap(232, 142); // 关平, then away before the launch: refused, the picker stays
		assertEquals("2/5", game.shows("数量"));
		Battles.setHero(server, "ucplayer", 1, 100, Battles.AWAY);
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("关平不在封地中", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(HeroSelectListView.class, 5000);
		assertTrue(!Battles.marching(server, "ucplayer", 147, 153));
		Battles.setHero(server, "ucplayer", 1, 100, 0);

		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("部队已出发，前往攻打城池", game.shows("文本"));
		assertTrue(server.requests().contains(ATTACK_MAP_POINT + " 147 153 1001 1,2"));
		assertTrue(Battles.marching(server, "ucplayer", 147, 153));
		assertEquals(Battles.AWAY, Battles.hero(server, "ucplayer", 2).status);
		game.tap("关闭");
		game.waitFor(MapView.class, 5000);
	}

	/**
	 * 48, fights decided by both sides at a 农田 (guards 100 + 60 troops): 周仓 (250) wins, loses half the guards' troops
	 * and brings the 农田's drop; 关平 alone (100), sent just after, loses and brings nothing; the replay of the last shows
	 * the units that fought.
	 */
	void fights() throws Exception {
		Battles.setHero(server, "ucplayer", 1, 100, 0);
		Battles.setHero(server, "ucplayer", 2, 100, 0);
		long[] r = BuildingsProbe.resources(server);
		plunder(568); // 周仓
		plunder(232); // 关平
		game.until(() -> Battles.hero(server, "ucplayer", 2).currTroop == 170);
		assertEquals(r[0] + 100, BuildingsProbe.resources(server)[0]);
		assertEquals(r[1] + 200, BuildingsProbe.resources(server)[1]);
		game.until(() -> Battles.hero(server, "ucplayer", 1).currTroop == 0);
		assertEquals(r[0] + 100, BuildingsProbe.resources(server)[0]);
		game.until(() -> game.find("战报").isVisiable());
		game.tap("战报");
		BattleFieldView v = game.waitFor(BattleFieldView.class, 10000);
		java.util.Set<String> shown = new java.util.HashSet<String>();
		game.until(() -> {
			for (java.util.Enumeration e = ((BattleField) GameDriver.field(v, "field")).getElements(); e.hasMoreElements();) {
				Object o = e.nextElement();
				if (o instanceof Soldier) {
					shown.add(((Soldier) o).getHeroName());
				}
			}
			return shown.equals(new java.util.HashSet<String>(java.util.Arrays.asList("关平", "山贼头目", "山贼")));
		});
		game.shot("target/battle-lost.png");
		game.waitFor(BattleResultView.class, 10000);
		assertTrue(game.find("失败").isVisiable());
		assertEquals("张三掠夺野地失败", game.shows("结果"));
		game.tap("退出");
		game.waitFor(MapView.class, 5000);
		Battles.hero(server, "ucplayer", 1).currTroop = 100; // for the jobs after
	}

	/** Sends the picker's hero at (x, 142) to plunder the 农田 (146, 154). */
	void plunder(int x) throws Exception {
		game.tap(528, 240);
		game.waitFor(FieldResListView.class, 5000);
		game.tap("掠夺");
		MapsJobTest.picker(game);
		game.tap(x, 142);
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		game.tap("关闭");
		game.waitFor(MapView.class, 5000);
	}

	/** 48: the march arrives, '战报' plays the fight, then the result: details, exit. */
	void replay() throws Exception {
		game.waitFor(MapView.class, 5000);
		long end = System.currentTimeMillis() + 30000;
		while (!game.find("战报").isVisiable() && System.currentTimeMillis() < end) {
			game.waitMs(200);
		}
		game.tap("战报");
		game.waitFor(BattleFieldView.class, 10000);
		assertEquals(1, server.count(REPORT));
		game.waitFor(BattleResultView.class, 10000);
		assertTrue(game.find("胜利").isVisiable());
		game.tap("战斗详情");
		game.waitFor(BattleResultList.class, 5000);
		game.tap("关闭");
		game.waitFor(BattleResultView.class, 5000);
		game.tap("退出");
		game.waitFor(MapView.class, 5000);
	}
}
