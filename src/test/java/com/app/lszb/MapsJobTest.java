package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lorlevo.building.view.FieldView;
import com.lorlevo.map.view.MapView;
import com.lorlevo.map.view.SearchView;
import com.lorlevo.view.InfoDialogView;

/**
 * Issue 15, map and expeditions: the world map from the main screen, searching a city, attacking a
 * city or a field, the 出征 grid and its targets, dispatching heroes.
 */
public class MapsJobTest extends GameTest {
	static final int GET_MAP_DATA = 63, SEARCH_CITY = 256;

	@Test
	public void mapJobs() throws Exception {
		signIn();
		game.tap(130, 213); // 一区
		game.waitFor(FieldView.class, 20000);
		worldMap();
		search();
	}

	/** 38: '地图' opens the map on the fief and asks for what lies there; '封地' goes back. */
	void worldMap() throws Exception {
		game.tap("地图");
		MapView map = game.waitFor(MapView.class, 10000);
		assertTrue(server.requests().contains(GET_MAP_DATA + " 1001 145 155"));
		assertOn(map, 145, 155);
		game.tap("封地");
		game.waitFor(FieldView.class, 5000);
		game.tap("地图");
		game.waitFor(MapView.class, 10000);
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
		game.waitMs(1500);
		assertOn(map, 147, 157);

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

	/** The map's camera is centred on tile (i, j), within a tile. */
	static void assertOn(MapView map, int i, int j) {
		int x = map.getViewX() + map.getViewWidth() / 2 + MapView.MAP_WIDTH / 4;
		int y = map.getViewY() + map.getViewHeight() / 2 + MapView.MAP_HEIGHT / 4;
		assertTrue("camera at " + x + "," + y, Math.abs(x - map.getX(i, j) - MapView.GRID_WIDTH / 2) < MapView.GRID_WIDTH
				&& Math.abs(y - map.getY(i, j) - MapView.GRID_HEIGHT / 2) < MapView.GRID_HEIGHT);
	}
}
