package com.app.lszb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.view.FieldListView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.city.view.CityGarrisonListView;
import com.lorlevo.city.view.FiefInfoView;
import com.lorlevo.city.view.FiefSelectView;
import com.lorlevo.city.view.ManageCityView;
import com.lorlevo.city.view.MyCityInfoView;
import com.lorlevo.fief.view.FiefLobbyView;
import com.lorlevo.fief.view.FiefRemoveItemListView;
import com.lorlevo.fief.view.RemoveCityListView;
import com.lorlevo.map.view.MapView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

import standin.Battles;
import standin.BuildingsProbe;

/** City jobs FiefsJobTest leaves: nation levy at 洛阳 (2), expel, duke-levy tip and paging at 邺城 (101), garrison of 洛阳, the second fief's advanced move. */
public class Fiefs2JobTest extends GameTest {
	/**
	 * Order matters. Each step starts on the view the last one left: 洛阳's info, then 邺城's fief
	 * list, then the second fief's field.
	 */
	@Test
	public void cityJobs() throws Exception {
		enter();
		game.tap("地图");
		game.waitFor(MapView.class, 10000);
		game.waitMs(1500); // the map's data (63)
		game.tap(400, 240); // 洛阳 (145, 155)
		game.waitFor(MyCityInfoView.class, 5000);
		nationLevy();
		expel();
		advancedMove();
		moveFromCity();
	}

	/** 大丞相 (office 37) '国家征收' → '确定': the stock goes to 魏's treasury, a tenth to him; the stock shows 0. */
	void nationLevy() throws Exception {
		// Both the player's copper and 洛阳's stock are read first, so the checks are relative.
		long copper = BuildingsProbe.resources(server)[0];
		long[] before = BuildingsProbe.stock(server, 2);
		game.tap("管理城池");
		game.waitFor(ManageCityView.class, 5000);
		assertEquals("20000/1000000", game.shows("铜币"));
		game.tap("国家征收");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		// The worked split is 20000 copper → 18000 to the treasury and 2000 (a tenth) to him;
		// 30000 food → 27000 and 3000.
		assertEquals("国家征收了1块封地：国库得到18000铜钱、27000粮食，你得到2000铜钱、3000粮食。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(ManageCityView.class, 5000);
		assertEquals("0/1000000", game.shows("铜币"));
		// The city's first two slots drop to 0, and slots 2 and 3 gain the treasury's share.
		assertArrayEquals(new long[] {0, 0, before[2] + 18000, before[3] + 27000}, BuildingsProbe.stock(server, 2));
		assertEquals(copper + 2000, BuildingsProbe.resources(server)[0]);
		game.tap("关闭");
		game.waitFor(MyCityInfoView.class, 5000);
	}

	/** '驱逐' refuses his own fief (no 13); at 邺城 (曹仁 duke: levy tip, no 12) a 魏 fief is expelled to 洛阳 and leaves the list; '下一页' shows the 6th. */
	void expel() throws Exception {
		game.tap("查看封地");
		game.waitFor(FiefSelectView.class, 5000);
		// This is the first row of the fief list.
		game.tap(215, 135);
		game.waitFor(FiefInfoView.class, 5000);
		game.tap("关闭");
		game.waitFor(FiefSelectView.class, 5000);
		game.tap("驱逐");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("不能驱逐自己的封地。", game.shows("文本"));
		// The refusal comes from the client alone: no 13 is sent.
		assertEquals(0, server.count(13));
		game.tap("关闭");
		// The first close shuts the dialog and the second shuts the fief list.
		game.tap("关闭");
		game.waitFor(MyCityInfoView.class, 5000);
		// garrison() starts and ends on 洛阳's info view.
		garrison();
		game.tap("关闭");
		game.waitFor(MapView.class, 5000);
		game.tap(400, 112); // 邺城 (143, 153)
		game.waitFor(MyCityInfoView.class, 5000);
		game.tap("管理城池"); // 曹仁 is duke here: a tip, no 12
		game.waitFor(ManageCityView.class, 5000);
		game.tap("城主征收");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("只有城主才能征收。", game.shows("文本"));
		assertEquals(0, server.count(12));
		game.tap("关闭");
		game.waitFor(ManageCityView.class, 5000);
		game.tap("关闭");
		game.waitFor(MyCityInfoView.class, 5000);
		game.tap("查看封地");
		game.waitFor(FiefSelectView.class, 5000);
		game.tap(215, 135);
		game.waitFor(FiefInfoView.class, 5000);
		String name = game.shows("封地名称");
		// The fief's city id changes from 101 to 2 once it is expelled.
		assertEquals(101, BuildingsProbe.fiefCity(server, name));
		game.tap("关闭");
		game.waitFor(FiefSelectView.class, 5000);
		game.tap("驱逐");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("已驱逐该封地。", game.shows("文本"));
		assertEquals(2, BuildingsProbe.fiefCity(server, name));
		game.tap("关闭");
		game.waitFor(FiefSelectView.class, 5000);
		game.tap(215, 135);
		game.waitFor(FiefInfoView.class, 5000);
		// The expelled fief drops out of the list, so the first row now shows another fief.
		assertFalse(name.equals(game.shows("封地名称")));
		game.tap("关闭"); // paging: 6 fiefs left, 5 a page
		game.waitFor(FiefSelectView.class, 5000);
		game.tap("下一页");
		// '下一页' sends a new 14 for city 101. The row is tapped only after that request is seen.
		game.until(() -> server.requests().contains("14 101 2"));
		game.waitFor(FiefSelectView.class, 5000);
		game.tap(215, 135);
		game.waitFor(FiefInfoView.class, 5000);
		assertEquals("王五的封地", game.shows("封地名称"));
	}

	/** 洛阳's '查看驻防' (169: 夏侯惇's hero) → '驻防' → a hero → '出征': he marches to stay (26, march type 2); the list shows him. */
	void garrison() throws Exception {
		Battles.setHero(server, "ucplayer", 2, 100, 0);
		game.tap("查看驻防");
		// Before the march the list holds only 夏侯惇's hero. After the march it holds two.
		assertEquals(1, garrison(game.waitFor(CityGarrisonListView.class, 5000)).size()); // 夏侯惇's
		game.tap("驻防");
		MapsJobTest.picker(game);
		game.tap(232, 142);
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("部队已出发，前往驻守洛阳(145,155)", game.shows("文本"));
		assertEquals(2, Battles.marchTo(server, "ucplayer", 145, 155).type);
		game.tap("关闭");
		game.waitFor(MyCityInfoView.class, 5000);
		game.tap("查看驻防");
		assertEquals(2, garrison(game.waitFor(CityGarrisonListView.class, 5000)).size());
		game.tap("关闭");
		game.waitFor(MyCityInfoView.class, 5000);
	}

	static java.util.Vector<?> garrison(CityGarrisonListView v) throws Exception {
		// This reads the view's private field by name. If the field is renamed, getDeclaredField
		// throws at run time.
		Field heroes = CityGarrisonListView.class.getDeclaredField("heroes");
		heroes.setAccessible(true);
		return (java.util.Vector<?>) heroes.get(v);
	}

	/** second fief's hall → '迁移城池' → a gjqianfeng bought → 邺城 (the one own city without his fief) → '确定'. */
	void advancedMove() throws Exception {
		// The gjqianfeng bought below costs 100 gold.
		long gold = BuildingsProbe.resources(server)[2];
		game.tap("关闭");
		game.waitFor(FiefSelectView.class, 5000);
		game.tap("关闭");
		game.waitFor(MyCityInfoView.class, 5000);
		game.tap("关闭");
		game.waitFor(MapView.class, 5000);
		game.tap("封地");
		game.waitFor(FieldView.class, 5000);
		game.tap("切换");
		game.waitFor(FieldListView.class, 5000);
		// y 208 is 128 + 80 × 1, the second row of the fief list, the same layout toSecondFief
		// uses.
		game.tap(400, 208); // 张三的别院
		game.waitFor(FieldView.class, 10000);
		FieldView field = game.waitFor(FieldView.class, 5000);
		// The hall is a private field of FieldView, read by reflection the same way as in
		// FiefsJobTest.tapHall.
		Field f = FieldView.class.getDeclaredField("hall");
		f.setAccessible(true);
		FunctionBuilding b = (FunctionBuilding) f.get(field);
		game.tap(field.getX(b.getBean().getX()) + b.getLeft() + b.getWidth() / 2,
				field.getY(b.getBean().getY()) + b.getTop() + b.getHeight() / 2);
		game.waitFor(FiefLobbyView.class, 5000);
		game.tap("迁移城池");
		game.waitFor(FiefRemoveItemListView.class, 5000);
		game.tap(605, 250);
		game.waitFor(ConfirmDialogView.class, 5000); // buy and use
		game.tap("确定");
		game.waitFor(RemoveCityListView.class, 5000);
		game.tap(400, 130);
		game.waitFor(ConfirmDialogView.class, 5000);
		assertEquals("确定把张三的别院迁到邺城(州城)吗？", game.shows("文本"));
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("张三的别院已迁到邺城(州城)。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		// The second fief keeps id 1900 and now sits in city 101.
		assertArrayEquals(new int[] {1900, 101}, BuildingsProbe.fief2(server));
		assertEquals(gold - 100, BuildingsProbe.resources(server)[2]);
	}

	/** '迁移封地': map → 陈留 (no fief of his) → '迁移封地' → '确定' → a gjqianfeng bought: the fief viewed moves there (16). */
	void moveFromCity() throws Exception {
		game.tap("地图");
		MapView map = game.waitFor(MapView.class, 10000);
		game.waitMs(1500); // the map's data (63)
		// This aims at the centre of tile (148, 156), half a grid in, corrected by the view's
		// scroll and a quarter of the map size.
		game.tap(map.getX(148, 156) + MapView.GRID_WIDTH / 2 - map.getViewX() - MapView.MAP_WIDTH / 4,
				map.getY(148, 156) + MapView.GRID_HEIGHT / 2 - map.getViewY() - MapView.MAP_HEIGHT / 4); // 陈留
		game.waitFor(MyCityInfoView.class, 5000);
		game.tap("迁移封地");
		game.waitFor(ConfirmDialogView.class, 5000);
		assertEquals("确定把张三的别院从邺城迁到陈留吗？", game.shows("文本"));
		game.tap("确定");
		// This is the first row of the item list that opens after '确定'.
		game.tap(605, 150);
		game.waitFor(ConfirmDialogView.class, 5000); // buy and use
		game.tap("确定");
		game.waitFor(FieldView.class, 10000);
		assertArrayEquals(new int[] {1900, 5}, BuildingsProbe.fief2(server));
		// The 16 request carries the fief (1900) and the target city (5).
		assertTrue(server.requests().contains("16 1900 5"));
	}
}
