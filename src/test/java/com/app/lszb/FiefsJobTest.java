package com.app.lszb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import com.common.logic.FiefLogic;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.view.FieldListView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.city.view.FiefInfoView;
import com.lorlevo.city.view.FiefSelectView;
import com.lorlevo.city.view.FixCityDialogView;
import com.lorlevo.city.view.FixCityView;
import com.lorlevo.city.view.ManageCityView;
import com.lorlevo.city.view.MyCityInfoView;
import com.lorlevo.fief.view.ChangeFiefNameView;
import com.lorlevo.fief.view.FiefLobbyView;
import com.lorlevo.fief.view.FiefRemoveItemListView;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.map.view.MapView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

import standin.BuildingsProbe;

/**
 * Fief jobs: the hall of 张三's first fief (1001, hall lv 3) and of his second (1900 in 陈留):
 * output buffs, rename, move, a third fief, abandon, the fief cap.
 */
public class FiefsJobTest extends GameTest {
	/**
	 * These are the request codes counted or matched below.
	 */
	static final int RENAME = 150, FIEFS_PAGE = 14;

	/**
	 * The order is required. move() frees 陈留 for openFief(). abandon() brings the count back to 2,
	 * the cap that overCap() hits.
	 */
	@Test
	public void fiefJobs() throws Exception {
		enter();
		hall();
		outputBuffs();
		repair();
		levy();
		fiefList();
		toSecondFief("张三的别院", 1);
		rename();
		move();
		openFief();
		thirdFief();
		toSecondFief("新城", 2); // the list sorts by id: 1001, the new 1002, 1900
		abandon();
		overCap();
	}

	/** the hall shows the fief, its city and output; the first fief hides rename, move and abandon. */
	void hall() throws Exception {
		tapHall();
		// The first fief's base is 300 copper an hour.
		assertEquals("300/小时", game.shows("产钱"));
		assertEquals("张三的封地", game.shows("封地"));
		assertEquals("洛阳", game.shows("城池"));
		assertEquals("3", game.shows("等级"));
		assertFalse(game.find("修改封地").isVisiable() || game.find("迁移城池").isVisiable() || game.find("放弃封地").isVisiable());
	}

	/** '增加产钱' uses the held caishenfu, '增加产量' buys a shennongfu: output ×1.25. */
	void outputBuffs() throws Exception {
		// The food rate is read off the HUD before the buff, so the check below is relative.
		int food = Integer.parseInt(game.shows("产量").replace("/小时", ""));
		long gold = BuildingsProbe.resources(server)[2];
		game.tap("增加产钱");
		game.waitFor(ItemListView.class, 5000);
		game.tap(605, 150);
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("铜钱产量增加了。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(FiefLobbyView.class, 5000);
		// The check is 300 × 1.25 = 375.
		assertEquals("375/小时", game.shows("产钱"));
		assertEquals(0, BuildingsProbe.item(server, "caishenfu"));
		game.tap("增加产量");
		game.waitFor(ItemListView.class, 5000);
		game.tap(605, 150);
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		game.tap("关闭");
		game.waitFor(FiefLobbyView.class, 5000);
		// Integer math truncates. For example, 450 × 125 / 100 = 562.
		assertEquals(food * 125 / 100 + "/小时", game.shows("产量"));
		// The shennongfu is bought for 20 gold, and the held caishenfu costs nothing.
		assertEquals(gold - 20, BuildingsProbe.resources(server)[2]);
		assertEquals(true, BuildingsProbe.buff(server, 2) && BuildingsProbe.buff(server, 3));
		game.tap("关闭");
	}

	/** map → 洛阳 → '修复城池' → '修理城墙' by food, the slider at its max (3 points missing) → '确定'. */
	void repair() throws Exception {
		long food = BuildingsProbe.resources(server)[1];
		game.waitFor(FieldView.class, 5000);
		game.tap("地图");
		game.waitFor(MapView.class, 10000);
		game.waitMs(1500); // the map's data (63)
		game.tap(400, 240); // 洛阳 (145, 155), the fief's city
		game.waitFor(MyCityInfoView.class, 5000);
		game.tap("修复城池");
		game.waitFor(FixCityView.class, 5000);
		assertEquals("7/10", game.shows("城墙耐久度"));
		game.tap("修理城墙");
		game.waitFor(FixCityDialogView.class, 5000);
		// The slider is dragged to its right end, the max repair. 3 missing points cost 180 food,
		// which is 60 a point.
		game.drag(196, 264, 560, 264);
		assertEquals("180", game.shows("资源数"));
		game.tap("确定");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(game.shows("文本").startsWith("花费180粮食修复了3点城墙"));
		game.tap("关闭");
		game.waitFor(FixCityView.class, 5000);
		assertEquals("10/10", game.shows("城墙耐久度"));
		assertArrayEquals(new int[] {6, 10}, BuildingsProbe.durability(server, 2));
		assertEquals(food - 180, BuildingsProbe.resources(server)[1]);
		game.tap("关闭");
		game.waitFor(MyCityInfoView.class, 5000);
	}

	/** 张三 is 洛阳's duke: '管理城池' → '城主征收' → '确定' takes 1000 copper from each fief there. */
	void levy() throws Exception {
		long copper = BuildingsProbe.resources(server)[0];
		game.tap("管理城池");
		game.waitFor(ManageCityView.class, 5000);
		game.tap("城主征收");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		String text = game.shows("文本");
		// The count sits between the leading '向' and '块'. For example, "向3块…" gives n = 3, so 3000
		// copper and 6000 food.
		int n = Integer.parseInt(text.substring(1, text.indexOf('块')));
		assertEquals("向" + n + "块封地征收了" + n * 1000 + "铜钱、" + n * 2000 + "粮食。", text);
		assertEquals(copper + n * 1000, BuildingsProbe.resources(server)[0]);
		game.tap("关闭");
		game.waitFor(ManageCityView.class, 5000);
		game.tap("关闭");
		game.waitFor(MyCityInfoView.class, 5000);
	}

	/** '查看封地' → the city's fiefs (14, page 0 = 1) → a fief: its info. */
	void fiefList() throws Exception {
		game.tap("查看封地");
		game.waitFor(FiefSelectView.class, 5000);
		// The list request asks for city 2, page 0.
		assertTrue(server.requests().contains(FIEFS_PAGE + " 2 0"));
		game.tap(215, 135);
		game.waitFor(FiefInfoView.class, 5000);
		assertEquals("张三的封地", game.shows("封地名称"));
		game.tap("关闭");
		game.waitFor(FiefSelectView.class, 5000);
		game.tap("关闭");
		game.waitFor(MyCityInfoView.class, 5000);
		game.tap("关闭");
		game.waitFor(MapView.class, 5000);
		game.tap("封地");
	}

	/** Enters fief 1900 from the fief list ('切换'), its row (80 high from y 88) given. */
	void toSecondFief(String name, int row) throws Exception {
		game.waitFor(FieldView.class, 5000);
		game.tap("切换");
		game.waitFor(FieldListView.class, 5000);
		// Row 1 is y 208 and row 2 is y 288.
		game.tap(400, 128 + 80 * row);
		game.waitFor(FieldView.class, 10000);
		assertEquals(name, game.shows("封地名称"));
	}

	/** no name or a '!' gives a tip and sends nothing; "新城" renames it in the world and on the HUD. */
	void rename() throws Exception {
		tapHall();
		game.tap("修改封地");
		game.waitFor(ChangeFiefNameView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("封地名需1到5个字。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(ChangeFiefNameView.class, 5000);
		game.tap("输入框");
		game.text("新城!");
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("封地名不能有特殊符号。", game.shows("文本"));
		game.tap("关闭");
		// Neither refusal reached the server: no 150 was sent.
		assertEquals(0, server.count(RENAME));
		game.waitFor(ChangeFiefNameView.class, 5000);
		game.tap("输入框");
		game.text("新城");
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("封地改名成功。", game.shows("文本"));
		game.tap("关闭");
		// The world's name changes before the HUD is checked.
		assertEquals("新城", BuildingsProbe.fief2Name(server));
		game.waitFor(FiefLobbyView.class, 5000);
		assertEquals("新城", game.shows("封地"));
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		assertEquals("新城", game.shows("封地名称"));
	}

	/** '迁移城池' → the held qianfengling → '确定': the fief moves to another own city. */
	void move() throws Exception {
		tapHall();
		game.tap("迁移城池");
		game.waitFor(FiefRemoveItemListView.class, 5000);
		game.tap(605, 150);
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("封地迁移成功。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		assertArrayEquals(new int[] {1900, 101}, BuildingsProbe.fief2(server));
		// The only qianfengling is used up by the move.
		assertEquals(0, BuildingsProbe.item(server, "qianfengling"));
	}

	/** '放弃封地' → '确定': back on the first fief with the tip; the world drops the fief. */
	void abandon() throws Exception {
		tapHall();
		assertEquals("邺城", game.shows("城池"));
		game.tap("放弃封地");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("已放弃封地。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		assertEquals("张三的封地", game.shows("封地名称"));
		// After the abandon the second fief's id is 0, and the fief count is back to 2.
		assertEquals(0, BuildingsProbe.fief2(server)[0]);
		assertEquals(2, BuildingsProbe.fief3(server)[0]);
	}

	/** map → 陈留 (no fief of his since the move; no garrison: '驻防' opens the picker) → '开辟封地' → '确定': the third fief's field; 4000 copper and food taken. */
	void openFief() throws Exception {
		long[] before = BuildingsProbe.resources(server);
		game.tap("地图");
		MapView map = game.waitFor(MapView.class, 10000);
		game.waitMs(1500); // the map's data (63)
		game.tap(map.getX(148, 156) + MapView.GRID_WIDTH / 2 - map.getViewX() - MapView.MAP_WIDTH / 4,
				map.getY(148, 156) + MapView.GRID_HEIGHT / 2 - map.getViewY() - MapView.MAP_HEIGHT / 4); // 陈留
		game.waitFor(MyCityInfoView.class, 5000);
		game.tap("查看驻防"); // with no garrison here: straight to the picker, no 169
		game.waitFor(HeroSelectListView.class, 5000);
		// No 169 may be sent for a city without a garrison.
		assertEquals(0, server.count(169));
		game.tap("关闭");
		game.waitFor(MyCityInfoView.class, 5000);
		game.tap("开辟封地");
		game.waitFor(ConfirmDialogView.class, 5000);
		// The cost shown comes from FiefLogic for a third fief.
		assertTrue(game.shows("文本").contains(FiefLogic.getCreateFiefNeedRes(3) + "铜钱"));
		game.tap("确定");
		game.waitFor(FieldView.class, 10000);
		assertEquals("张三的新封地", game.shows("封地名称"));
		assertArrayEquals(new int[] {3, 5}, BuildingsProbe.fief3(server));
		assertEquals(before[0] - 4000, BuildingsProbe.resources(server)[0]);
		assertEquals(before[1] - 4000, BuildingsProbe.resources(server)[1]);
	}

	/** On the third fief: '增加产钱' buys a caishenfu (its hall's 100 an hour → 125); '修改封地' "三城". */
	void thirdFief() throws Exception {
		Object p = server.world.players.get("ucplayer");
		tapHall();
		game.tap("增加产钱");
		game.waitFor(ItemListView.class, 5000);
		game.tap(605, 150);
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("铜钱产量增加了。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(FiefLobbyView.class, 5000);
		assertEquals("125/小时", game.shows("产钱"));
		// fief3Id is read by reflection, so renaming that world field breaks this line at run
		// time.
		assertTrue(BuildingsProbe.buff(server, (Integer) GameDriver.field(p, "fief3Id"), 2));
		game.tap("修改封地");
		game.waitFor(ChangeFiefNameView.class, 5000);
		game.tap("输入框");
		game.text("三城");
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("封地改名成功。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(FiefLobbyView.class, 5000);
		assertEquals("三城", game.shows("封地"));
		assertEquals("三城", GameDriver.field(p, "fief3Name"));
		// Renaming the third fief leaves the second fief's name as it was.
		assertEquals("新城", BuildingsProbe.fief2Name(server));
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		assertEquals("三城", game.shows("封地名称"));
	}

	/** Rule: a fief over the cap (the world's level set to 10: 2 fiefs) → the stand-in's refusal in a dialog. */
	void overCap() throws Exception {
		// The level is lowered first, so with 2 fiefs held the next one is over the cap.
		BuildingsProbe.level(server, 10);
		game.tap("地图");
		game.waitFor(MapView.class, 10000);
		game.waitMs(1500); // the map's data (63)
		game.tap(400, 112); // 邺城 (143, 153), free since 29
		game.waitFor(MyCityInfoView.class, 5000);
		game.tap("开辟封地");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("封地数量已达上限", game.shows("文本"));
		// The refused open leaves the fief count at 2.
		assertEquals(2, BuildingsProbe.fief3(server)[0]);
	}

	/** Taps the hall (position 0) of the fief shown and waits for its FiefLobbyView. */
	void tapHall() throws Exception {
		FieldView field = game.waitFor(FieldView.class, 5000);
		// hall is a private field of FieldView, read by name; a rename breaks this at run time.
		Field f = FieldView.class.getDeclaredField("hall");
		f.setAccessible(true);
		FunctionBuilding b = (FunctionBuilding) f.get(field);
		// This taps the centre of the hall's box at its tile's screen position.
		game.tap(field.getX(b.getBean().getX()) + b.getLeft() + b.getWidth() / 2,
				field.getY(b.getBean().getY()) + b.getTop() + b.getHeight() / 2);
		game.waitFor(FiefLobbyView.class, 5000);
	}
}
