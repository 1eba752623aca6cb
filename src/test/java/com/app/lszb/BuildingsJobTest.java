package com.app.lszb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import com.lorlevo.build.view.BuildView;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.view.DeleteView;
import com.lorlevo.building.view.FarmView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.building.view.HouseView;
import com.lorlevo.building.view.SpeedUpView;
import com.lorlevo.building.view.UpgradeView;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.item.view.SpeedupView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

import standin.BuildingsProbe;

/**
 * On 张三's fief a player builds on an empty lot, upgrades, demolishes step by step or at once,
 * speeds up or cancels a job, buys a build-queue slot, and reads house and farm info.
 * Positions (World): 2 farm lv 2, 6 house lv 1, 7 farm lv 1, 8 and 9 empty lots (house 1 lies under the quest line).
 */
public class BuildingsJobTest extends GameTest {
	/**
	 * The speed-up request code. speedUpRules counts it.
	 */
	static final int SPEED_UP = 5;

	@Test
	public void buildingJobs() throws Exception {
		// The order matters: speedUpWithGold finishes upgrade's job, buyQueueSlot needs house 6
		// demolishing, speedUpRules and cancel need farm 2 upgrading, and houseAndFarmInfo waits
		// for house 6's demolish to end.
		enter();
		buildOnEmptyLot();
		upgrade();
		speedUpWithGold();
		demolishStepByStep();
		buyQueueSlot();
		speedUpRules();
		cancel();
		demolishAtOnce();
		houseAndFarmInfo();
		buildRules();
	}

	/**
	 * The HUD's '总人口' drops by house 6's 50 once its step down ends; farm 2 shows both fiefs' food an hour
	 * (200 and 100, 10% more in their cities), 110 more once a farm stands on lot 10; house 8 shows used of cap.
	 */
	void houseAndFarmInfo() throws Exception {
		// building() is {type, level, status}: type 2 house, 3 farm, 0 empty lot. Status is 3
		// while building or upgrading, 4 while going down, and 0 when idle.
		game.until(() -> BuildingsProbe.building(server, 6)[2] == 0);
		// 300 before, less house 6's 50.
		game.until(() -> "250".equals(game.shows("总人口")));
		tapBuilding(2);
		game.waitFor(FarmView.class, 5000);
		// (200 + 100) × 1.1 = 330.
		assertEquals("330/小时", game.shows("总产出值"));
		assertEquals("农田", game.shows("标题"));
		game.tap("关闭");
		tapBuilding(10);
		game.waitFor(BuildView.class, 5000);
		game.tap(292, 160); // 农田, the grid's second cell
		game.tap("建造");
		// Waits for both the server and the field's own copy, because the next taps read the
		// field.
		game.until(() -> BuildingsProbe.building(server, 10)[1] == 1 && shown(10).getBean().getLevel() == 1);
		assertEquals(3, BuildingsProbe.building(server, 10)[0]);
		tapBuilding(2);
		game.waitFor(FarmView.class, 5000);
		// 330 + 110 from the new level-1 farm.
		assertEquals("440/小时", game.shows("总产出值"));
		game.tap("关闭");
		tapBuilding(8);
		game.waitFor(HouseView.class, 5000);
		assertEquals("150/250", game.shows("产出值"));
		assertEquals("1", game.shows("等级"));
		game.tap("关闭");
	}

	/** lot 8 → 民房 (the grid's first cell) → '建造'; it stands after its 8 s. */
	void buildOnEmptyLot() throws Exception {
		long[] before = BuildingsProbe.resources(server);
		game.waitFor(FieldView.class, 5000);
		tapBuilding(8);
		game.waitFor(BuildView.class, 5000);
		assertEquals("建造", game.shows("标题"));
		game.tap("建造");
		game.waitFor(FieldView.class, 5000);
		// House, level 0, building.
		assertArrayEquals(new int[] {2, 0, 3}, BuildingsProbe.building(server, 8));
		long[] after = BuildingsProbe.resources(server);
		assertEquals(before[0] - 6, after[0]);
		assertEquals(before[1] - 3, after[1]);
		assertEquals("1/2", game.shows("建筑队列"));
		// Half a second past the 8 s build.
		game.waitMs(8500);
		assertArrayEquals(new int[] {2, 1, 0}, BuildingsProbe.building(server, 8));
		assertEquals(1, shown(8).getBean().getLevel());
		assertEquals(0, shown(8).getBean().getStatus());
	}

	/** house 6 (lv 1) → '升级' shows the next level's cost → '升级'. */
	void upgrade() throws Exception {
		long[] before = BuildingsProbe.resources(server);
		tapBuilding(6);
		game.waitFor(HouseView.class, 5000);
		game.tap("升级");
		game.waitFor(UpgradeView.class, 5000);
		assertEquals("25", game.shows("铜钱"));
		assertEquals("10", game.shows("粮食"));
		game.tap("升级");
		game.waitFor(FieldView.class, 5000);
		assertArrayEquals(new int[] {2, 1, 3}, BuildingsProbe.building(server, 6));
		long[] after = BuildingsProbe.resources(server);
		assertEquals(before[0] - 25, after[0]);
		assertEquals(before[1] - 10, after[1]);
	}

	/** Step by step: house 6 (lv 2) → '拆除' → '逐级' → '确定'. */
	void demolishStepByStep() throws Exception {
		tapBuilding(6);
		game.waitFor(HouseView.class, 5000);
		game.tap("拆除");
		game.waitFor(DeleteView.class, 5000);
		game.tap("逐级");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(FieldView.class, 5000);
		assertArrayEquals(new int[] {2, 2, 4}, BuildingsProbe.building(server, 6));
	}

	/** Gold: the upgrading house 6 → '加速建造' → '立即完成' ends it at once for '消耗' gold. */
	void speedUpWithGold() throws Exception {
		long gold = BuildingsProbe.resources(server)[2];
		tapBuilding(6);
		game.waitFor(SpeedUpView.class, 5000);
		game.tap("加速建造");
		game.waitFor(SpeedupView.class, 5000);
		// Read from the view, so the check holds whatever the price is.
		int cost = Integer.parseInt(game.shows("消耗"));
		game.tap("立即完成");
		game.waitFor(FieldView.class, 5000);
		assertArrayEquals(new int[] {2, 2, 0}, BuildingsProbe.building(server, 6));
		assertEquals(gold - cost, BuildingsProbe.resources(server)[2]);
		assertEquals(2, shown(6).getBean().getLevel());
	}

	/** house 6 demolishing and farm 2 upgrading fill the queue; a third job → code 30 → a kuorongka bought for gold. */
	void buyQueueSlot() throws Exception {
		// With no kuorongka held, the list offers '购买使用', the path tested here.
		BuildingsProbe.takeAll(server, "kuorongka");
		long gold = BuildingsProbe.resources(server)[2];
		upgradeOn(2);
		game.waitFor(FieldView.class, 5000);
		assertEquals("2/2", game.shows("建筑队列"));
		upgradeOn(8);
		game.waitFor(ConfirmDialogView.class, 5000);
		assertTrue(game.shows("文本").contains("建筑队列已满"));
		game.tap("确定");
		game.waitFor(ItemListView.class, 5000);
		game.tap(605, 150); // the kuorongka row's '购买使用'
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("建筑队列增加成功。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		// The cap goes from 2 to 5. The third job was not started: house 8 stays idle below.
		assertEquals("2/5", game.shows("建筑队列"));
		assertTrue(BuildingsProbe.buff(server, 1));
		assertEquals(0, BuildingsProbe.item(server, "kuorongka"));
		assertEquals(gold - 50, BuildingsProbe.resources(server)[2]);
		assertArrayEquals(new int[] {2, 1, 0}, BuildingsProbe.building(server, 8));
	}

	/** Gold short of '消耗' or of a speed-up item's price: '黄金不足', nothing sent. */
	void speedUpRules() throws Exception {
		// First value is copper, second is gold. Gold 0 here.
		BuildingsProbe.set(server, BuildingsProbe.resources(server)[0], 0);
		tapBuilding(2);
		game.waitFor(SpeedUpView.class, 5000);
		game.tap("加速建造");
		game.waitFor(SpeedupView.class, 5000);
		game.tap("立即完成");
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(game.shows("文本").startsWith("黄金不足"));
		game.tap("关闭");
		game.waitFor(SpeedupView.class, 5000);
		game.tap(614, 194); // the lugongshouce row's '购买使用'
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(game.shows("文本").startsWith("黄金不足"));
		game.tap("关闭");
		// The 1 is speedUpWithGold's request. Neither refusal here sent one.
		assertEquals(1, server.count(SPEED_UP)); // only the gold speed-up's
		// Gold back for the jobs after.
		BuildingsProbe.set(server, BuildingsProbe.resources(server)[0], 500);
		game.waitFor(SpeedupView.class, 5000);
		game.tap("关闭");
		game.waitFor(SpeedUpView.class, 5000);
		game.tap("关闭");
	}

	/** Cancel: the upgrading farm 2 → '取消建造' → '确定': as before, cost back. */
	void cancel() throws Exception {
		long[] before = BuildingsProbe.resources(server);
		tapBuilding(2);
		game.waitFor(SpeedUpView.class, 5000);
		game.tap("取消建造");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(FieldView.class, 5000);
		assertArrayEquals(new int[] {3, 2, 0}, BuildingsProbe.building(server, 2));
		long[] after = BuildingsProbe.resources(server);
		// The whole upgrade cost comes back: 750 and 300.
		assertEquals(before[0] + 750, after[0]);
		assertEquals(before[1] + 300, after[1]);
	}

	/** At once: farm 7 → '拆除' → '一次性' → the held huoyaotong's '使用道具'. */
	void demolishAtOnce() throws Exception {
		tapBuilding(7);
		game.waitFor(FarmView.class, 5000);
		game.tap("拆除");
		game.waitFor(DeleteView.class, 5000);
		game.tap("一次性");
		game.waitFor(ItemListView.class, 5000);
		game.tap(605, 150);
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("拆除成功。", game.shows("文本"));
		game.tap("关闭");
		assertArrayEquals(new int[] {0, 0, 0}, BuildingsProbe.building(server, 7));
		assertEquals(0, BuildingsProbe.item(server, "huoyaotong"));
	}

	/** Copper below the level-1 cost: the stand-in's '铜币不足', the lot stays empty. */
	void buildRules() throws Exception {
		// Copper 0, gold 500.
		BuildingsProbe.set(server, 0, 500);
		tapBuilding(9);
		game.waitFor(BuildView.class, 5000);
		game.tap("建造");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("铜币不足", game.shows("文本"));
		assertArrayEquals(new int[] {0, 0, 0}, BuildingsProbe.building(server, 9));
	}

	/** Opens the building's view and its UpgradeView, and taps '升级'. */
	void upgradeOn(int pos) throws Exception {
		tapBuilding(pos);
		// A fixed pause, since the view that opens differs by building: FarmView for 2, HouseView
		// for 8.
		game.waitMs(500);
		game.tap("升级");
		game.waitFor(UpgradeView.class, 5000);
		game.tap("升级");
	}

	/** The building at this position as the field shows it. */
	FunctionBuilding shown(int pos) throws Exception {
		// The field's private array. game.top() must be the FieldView.
		Field f = FieldView.class.getDeclaredField("buildings");
		f.setAccessible(true);
		for (FunctionBuilding b : (FunctionBuilding[]) f.get(game.top())) {
			if (b.getBean().getPosition() == pos) {
				return b;
			}
		}
		// A wrong position fails the test here rather than returning null.
		throw new AssertionError("no building at " + pos);
	}

	/** Taps the middle of the building at this position on the field. */
	void tapBuilding(int pos) throws Exception {
		FieldView field = game.waitFor(FieldView.class, 5000);
		FunctionBuilding b = shown(pos);
		// its upper part: the '警报' button (shown from 3 s after 张三's login) covers lot 8's middle
		game.tap(field.getX(b.getBean().getX()) + b.getLeft() + b.getWidth() / 2,
				field.getY(b.getBean().getY()) + b.getTop() + b.getHeight() / 4);
	}
}
