package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.common.valueObject.FiefDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.view.BattleStationJoinView;
import com.lorlevo.battle.view.BattleStationView;
import com.lorlevo.battle.view.SituationView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.city.view.MyCityInfoView;
import com.lorlevo.fight.view.FiefSelectListView;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.city.view.OtherNationCityView;
import com.lorlevo.field.view.FieldResListView;
import com.lorlevo.fight.view.BattleAdjustMenuView;
import com.lorlevo.fight.view.BattleTargetView;
import com.lorlevo.fight.view.DispatchHeroListView;
import com.lorlevo.fight.view.EnemyCityListView;
import com.lorlevo.fight.view.EnemyFiefInfoView;
import com.lorlevo.fight.view.EnemyFiefListView;
import com.lorlevo.fight.view.EnemyNationListView;
import com.lorlevo.fight.view.FieldTargetView;
import com.lorlevo.fight.view.FindNextView;
import com.lorlevo.fight.view.PlunderFieldListView;
import com.lorlevo.map.view.MapView;
import com.lorlevo.map.view.SearchView;
import com.lorlevo.view.InfoDialogView;

import standin.Battles;
import standin.StandInServer;

/**
 * Map and expeditions: the world map from the main screen, searching a city, attacking a
 * city or a field, the 出征 grid and its targets, dispatching heroes.
 */
public class MapsJobTest extends GameTest {
	/**
	 * Message ids sent by the client. Tests match them at the start of the recorded request
	 * strings, whose later fields are the arguments.
	 */
	static final int GET_MAP_DATA = 63, SEARCH_CITY = 256, ATTACK_MAP_POINT = 124, VIEW_DEFENDS = 132, AROUND_FIELDS = 185,
			ENEMY_AROUND_CITYS = 189, ENEMY_NATIONS = 188, ENEMY_CITYS = 186, FIEFS_PAGES = 14, ATTACK_FIEF = 122, HERO_SEND = 40;

	@Test
	public void mapJobs() throws Exception {
		// The steps share one world and their order matters: a hero sent away in one step is still
		// away in the next.
		enter();
		speedUp();
		worldMap();
		siege();
		search();
		attackCity();
		plunderField();
		targets();
		nearbyFields();
		nearbyCities();
		plunderFief();
		dispatch();
		switchFief();
	}

	/** 49: '军情' → 张苞's march (30 minutes out) '加速' → 中级行军令, none held: bought for 20 gold (168), it arrives at once. */
	void speedUp() throws Exception {
		game.until(() -> game.find("警报").isVisiable()); // the world's alarm: row 0 of 军情
		Battles.March m = Battles.marchTo(server, "ucplayer", 146, 157);
		game.tap("军情");
		game.waitFor(SituationView.class, 5000);
		game.tap(520, 178); // 加速
		game.waitFor(ItemListView.class, 5000);
		game.tap(605, 250); // 中级行军令: 购买使用
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("行军加速成功", game.shows("文本"));
		assertTrue(server.requests().contains("168 1001 " + m.id + " zhongjixingjunling"));
		// Buying and using the item costs 20 gold, which leaves 480.
		assertEquals(480, server.world.players.get("ucplayer").gold);
		game.until(() -> m.type == 4); // arrived, on the way home
		game.tap("关闭");
		game.waitFor(SituationView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** 51: 洛阳 → '战局' (148) lists 周瑜's siege (301) first; '加入' shows its attacker; '加入攻方' on 张三's own city is refused (151). */
	void siege() throws Exception {
		game.tap(400, 240); // 洛阳 (145, 155)
		game.waitFor(MyCityInfoView.class, 5000);
		game.tap("战局");
		game.waitFor(BattleStationView.class, 5000);
		assertTrue(server.requests().contains("148 145 155"));
		game.tap(700, 122); // 加入
		game.waitFor(BattleStationJoinView.class, 5000);
		assertEquals("周瑜", game.shows("攻方将领"));
		assertEquals("1", game.shows("攻方将数"));
		assertEquals("400", game.shows("攻方兵力"));
		game.tap("加入攻方");
		picker(game);
		game.tap(232, 142); // 关平
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("不能与本国交战", game.shows("文本"));
		// The refusal must leave no march toward the player's own city.
		assertTrue(server.requests().contains("151 301 true 1001 1") && !Battles.marching(server, "ucplayer", 145, 155));
		// Closes up to four layers until the map is on top. The bound stops the loop if a close
		// has no effect.
		for (int i = 0; i < 4 && !(game.top() instanceof MapView); i++) {
			game.tap("关闭"); // the dialog, the picker, the battles list, the city
			game.waitMs(300);
		}
		game.waitFor(MapView.class, 5000);
	}

	/** 47: no hero of 张三的封地 ready: a target opens the adjust menu; '切换封地' lists both fiefs; 张三的别院 (周仓, dispatched) plunders from 陈留. */
	void switchFief() throws Exception {
		game.waitFor(MapView.class, 5000);
		// Waits for the hero sent in dispatch() to reach fief 1900, so dispatch() must run first.
		game.until(() -> FieldManager.getInstance().getField(1900).getHeros().length == 1); // 周仓 arrived
		// With hero 1 tired and hero 2 gone, no hero of fief 1001 is ready, which is what makes a
		// target open the adjust menu.
		Battles.setHero(server, "ucplayer", 1, 3, 0); // 关平 tired: none ready at home
		game.waitMs(600);
		game.tap("出征");
		game.waitFor(BattleTargetView.class, 5000);
		game.tap(672, 161); // 掠夺野地
		game.waitFor(BattleAdjustMenuView.class, 5000);
		game.tap("切换封地");
		FiefSelectListView fiefs = game.waitFor(FiefSelectListView.class, 5000);
		// The second row of the list is the other fief, and its summary must show one of one
		// heroes ready.
		Object row = ((Object[]) GameDriver.field(fiefs, "rows"))[1];
		assertEquals("张三的别院", ((FiefDataBean) GameDriver.field(row, "fiefbean")).getFief().getFiefName());
		assertEquals("可出征将领 1/1", GameDriver.field(row, "battleHeroes"));
		game.tap(400, 212); // 张三的别院
		game.waitFor(FieldTargetView.class, 5000);
		game.tap(400, 117); // 农田
		game.waitFor(PlunderFieldListView.class, 5000);
		// The second field is the fief id, so the nearby fields are now asked for around 1900, not
		// 1001.
		assertTrue(server.requests().contains(AROUND_FIELDS + " 1900 1"));
		game.tap(300, 120);
		game.waitFor(FieldResListView.class, 5000);
		game.tap("掠夺");
		picker(game);
		game.tap(232, 142); // 周仓
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		String sent = null;
		// Keeps the last request that names fief 1900 and hero 2.
		for (String r : server.requests()) {
			sent = r.startsWith(ATTACK_MAP_POINT + " ") && r.endsWith(" 1900 2") ? r : sent;
		}
		// The message carries the shown tip and every request, so a failure shows why nothing
		// matched.
		assertTrue(game.shows("文本") + server.requests(), sent != null);
		// Fields 1 and 2 are the target tile's x and y.
		String[] xy = sent.split(" ");
		Battles.March m = Battles.marchTo(server, "ucplayer", Integer.parseInt(xy[1]), Integer.parseInt(xy[2]));
		assertEquals(1900, m.fiefId);
		// The march starts from the other fief's tile, not from the home fief.
		assertEquals(148, m.x); // from 陈留 (148, 156)
		assertEquals(156, m.y);
		game.tap("关闭");
	}

	/** 45: '派遣' lists the other fiefs; one → picker → '出征' sends 40 and the heroes march there. */
	void dispatch() throws Exception {
		// Hero 2 is made ready before he can be dispatched.
		Battles.setHero(server, "ucplayer", 2, 100, 0);
		game.waitMs(600);
		game.tap("出征");
		game.waitFor(BattleTargetView.class, 5000);
		game.tap(312, 343); // 派遣
		game.waitFor(DispatchHeroListView.class, 5000);
		game.tap(300, 120); // 张三的别院
		picker(game);
		game.tap(232, 142);
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("派遣成功", game.shows("文本"));
		// Source fief 1001, hero 2, destination fief 1900.
		assertTrue(server.requests().contains(HERO_SEND + " 1001 2 1900"));
		assertTrue(Battles.marching(server, "ucplayer", 148, 156));
		game.tap("关闭");
	}

	/** 38: '地图' opens the map on the fief and asks for what lies there; '封地' goes back. */
	void worldMap() throws Exception {
		MapView map = openMap(game, server);
		assertTrue(server.requests().contains(GET_MAP_DATA + " 1001 145 155"));
		assertOn(map, 145, 155);
		assertEquals(null, ((com.brinefen.component.UI) GameDriver.field(map, "ui")).getComponent("建筑队列")); // no '队列' caption
		game.tap("封地");
		game.waitFor(FieldView.class, 5000);
		// Later steps expect the map, so it is opened again.
		openMap(game, server);
	}

	/** 39: a city found by name moves the map onto it; an unknown name shows the tip. */
	void search() throws Exception {
		game.tap("搜索");
		game.waitFor(SearchView.class, 5000);
		game.tap("城池名");
		game.text("邺城");
		game.tap("按名字搜索");
		MapView map = game.waitFor(MapView.class, 5000);
		assertTrue(server.requests().contains(SEARCH_CITY + " 邺城"));
		// The camera moves over time, so 1.5 s is allowed before checking it.
		game.waitMs(1500);
		assertOn(map, 143, 153);

		game.tap("搜索");
		game.waitFor(SearchView.class, 5000);
		game.tap("城池名");
		game.text("无名");
		game.tap("按名字搜索");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("找不到城池：无名", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(SearchView.class, 5000);
		game.tap("关闭");
		game.waitFor(MapView.class, 5000);
	}

	/** 37: an enemy city's '攻占城池' opens the picker; '出征' sends 124 for its point and the heroes march. */
	void attackCity() throws Exception {
		// The taps below are screen positions, so the camera is first centred on the home fief at
		// (145, 155).
		game.tap("定位");
		game.waitMs(1500);
		assertOn((MapView) game.top(), 145, 155);
		game.tap(656, 240); // 成都 (147, 153)
		game.waitFor(OtherNationCityView.class, 5000);
		assertEquals("成都(147,153)", game.shows("名称"));
		game.tap("攻占城池");
		picker(game);
		assertEquals("成都", game.shows("目标"));
		game.tap(232, 142); // 关平
		// One hero selected out of at most five.
		assertEquals("1/5", game.shows("数量"));
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("部队已出发，前往攻打城池", game.shows("文本"));
		assertTrue(server.requests().contains(ATTACK_MAP_POINT + " 147 153 1001 1"));
		// After the attack the map data around the target is fetched again.
		assertTrue(server.requests().contains(GET_MAP_DATA + " 1001 147 153"));
		assertEquals(Battles.AWAY, Battles.hero(server, "ucplayer", 1).status);
		assertTrue(Battles.marching(server, "ucplayer", 147, 153));
		game.tap("关闭");
		game.waitFor(MapView.class, 5000);
	}

	/** 40: a field shows its guards (132); '掠夺' opens the picker and '出征' sends 124 for the tile. */
	void plunderField() throws Exception {
		game.tap(528, 240); // 农田 (146, 154)
		game.waitFor(FieldResListView.class, 5000);
		assertTrue(server.requests().contains(VIEW_DEFENDS + " 146 154"));
		assertEquals("农田（146，154）", game.shows("资源名称"));
		game.tap("掠夺");
		picker(game);
		// The hero sent in attackCity() is away, so the picker's first row is now the other hero.
		game.tap(232, 142); // 周仓, the only one left
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(server.requests().contains(ATTACK_MAP_POINT + " 146 154 1001 2"));
		assertTrue(Battles.marching(server, "ucplayer", 146, 154));
		game.tap("关闭");
		game.waitFor(MapView.class, 5000);
	}

	/** 41: a cell a target id; with every hero away a target opens the adjust menu. */
	void targets() throws Exception {
		game.tap("出征");
		BattleTargetView grid = game.waitFor(BattleTargetView.class, 5000);
		java.lang.reflect.Field rows = BattleTargetView.class.getDeclaredField("rows");
		rows.setAccessible(true);
		assertEquals(8, ((Object[]) rows.get(grid)).length);
		// With every hero away, 攻城 opens the adjust menu. In nearbyCities(), with a hero home, the
		// same cell opens the city finder.
		game.tap(132, 343); // 攻城
		game.waitFor(BattleAdjustMenuView.class, 5000);
		game.tap("关闭");
		game.waitFor(BattleTargetView.class, 5000);
		game.tap("关闭");
		game.waitFor(MapView.class, 5000);
	}

	/** 43: '掠夺野地' → the map with the field kinds; 农田 lists the nearest (185); a row shows its guards. */
	void nearbyFields() throws Exception {
		Battles.March field = Battles.marchTo(server, "ucplayer", 146, 154);
		// Null when the march is already gone, type 4 once it has turned home.
		game.until(() -> field == null || field.type == 4); // 周仓 has lost his troops to the field's guards
		// Gives hero 2 troops and makes him ready, so a target opens its list rather than the
		// adjust menu.
		Battles.hero(server, "ucplayer", 2).currTroop = 50;
		Battles.setHero(server, "ucplayer", 2, 100, 0); // a hero home again: no adjust menu
		game.waitMs(600);
		game.tap("出征");
		game.waitFor(BattleTargetView.class, 5000);
		game.tap(672, 161); // 掠夺野地
		game.waitFor(FieldTargetView.class, 5000);
		game.tap(400, 117); // 农田
		game.waitFor(PlunderFieldListView.class, 5000);
		assertTrue(server.requests().contains(AROUND_FIELDS + " 1001 1"));
		game.tap(300, 120); // the nearest
		game.waitFor(FieldResListView.class, 5000);
		assertTrue(server.requests().contains(VIEW_DEFENDS + " 144 154"));
		game.tap("关闭");
		game.waitFor(PlunderFieldListView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldTargetView.class, 5000);
		game.tap("关闭");
		game.waitFor(MapView.class, 5000);
	}

	/** 44: '攻城' lists the enemy cities near (189) over the map; a cell moves the map onto one. */
	void nearbyCities() throws Exception {
		game.tap("出征");
		game.waitFor(BattleTargetView.class, 5000);
		game.tap(132, 343); // 攻城
		game.waitFor(FindNextView.class, 5000);
		assertTrue(server.received(ENEMY_AROUND_CITYS));
		game.tap(665, 146); // 成都 (147, 153)
		game.waitMs(1500);
		// The city finder is on top, so the map is taken from the view manager to check that its
		// camera moved.
		assertOn((MapView) GameMIDlet.getFrameworkCanvas().getViewManager().getView(MapView.class), 147, 153);
		game.tap("关闭");
		game.waitFor(MapView.class, 5000);
	}

	/** 42: '掠夺玩家': enemy nations (188), their cities (186), a city's fiefs (14), a fief → picker → 122. */
	void plunderFief() throws Exception {
		// Hero 1 is made ready again, since attackCity() sent him away.
		Battles.setHero(server, "ucplayer", 1, 100, 0);
		game.waitMs(600);
		game.tap("出征");
		game.waitFor(BattleTargetView.class, 5000);
		game.tap(492, 161); // 掠夺玩家
		game.waitFor(EnemyNationListView.class, 5000);
		assertTrue(server.requests().contains(ENEMY_NATIONS + " 1001"));
		game.tap(300, 120); // 蜀
		game.waitFor(EnemyCityListView.class, 5000);
		assertTrue(server.requests().contains(ENEMY_CITYS + " 1001 2 1"));
		game.tap(300, 114); // 成都
		game.waitFor(EnemyFiefListView.class, 5000);
		assertTrue(server.requests().contains(FIEFS_PAGES + " 234 1"));
		game.tap(300, 114); // 赵云的封地
		game.waitFor(EnemyFiefInfoView.class, 5000);
		assertEquals("赵云的封地", game.shows("封地"));
		game.tap("掠夺");
		picker(game);
		game.tap(232, 142); // 关平
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(server.requests().contains(ATTACK_FIEF + " 2006 1001 1"));
		// The march heads for the tile of the city that holds the fief.
		assertTrue(Battles.marching(server, "ucplayer", 147, 153));
		game.tap("关闭");
		game.waitFor(MapView.class, 5000);
	}

	/** '地图', then waits for the map and its first map data (cities on it). */
	static MapView openMap(GameDriver game, StandInServer server) throws Exception {
		game.tap("地图");
		MapView map = game.waitFor(MapView.class, 10000);
		java.lang.reflect.Field f = MapView.class.getDeclaredField("cityBeans");
		f.setAccessible(true);
		long end = System.currentTimeMillis() + 10000;
		// Polls the map's city table for up to 10 s. On timeout it still returns the map, and
		// later assertions fail instead.
		while (((java.util.Hashtable) f.get(map)).isEmpty() && System.currentTimeMillis() < end) {
			game.waitMs(100);
		}
		game.waitMs(300);
		return map;
	}


	/** Waits for the hero picker and its rows. */
	static void picker(GameDriver game) throws Exception {
		game.waitFor(HeroSelectListView.class, 5000);
		// The rows arrive after the view, so 600 ms is allowed before the first row at (232, 142)
		// is tapped.
		game.waitMs(600);
	}

	/** The map's camera is centred on tile (i, j), within a tile. */
	static void assertOn(MapView map, int i, int j) {
		// Centre of the view in map coordinates, shifted by a quarter of the map size on each axis
		// so it compares with getX/getY.
		int x = map.getViewX() + map.getViewWidth() / 2 + MapView.MAP_WIDTH / 4;
		int y = map.getViewY() + map.getViewHeight() / 2 + MapView.MAP_HEIGHT / 4;
		// Passes when the centre lies less than one grid cell from the tile's middle on each axis.
		assertTrue("camera at " + x + "," + y, Math.abs(x - map.getX(i, j) - MapView.GRID_WIDTH / 2) < MapView.GRID_WIDTH
				&& Math.abs(y - map.getY(i, j) - MapView.GRID_HEIGHT / 2) < MapView.GRID_HEIGHT);
	}
}
