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
import com.lorlevo.login.view.ServerListView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

import standin.BuildingsProbe;

/**
 * Issue 12: on 张三's fief a player builds on an empty lot, upgrades, demolishes step by step or at once,
 * speeds up or cancels a job, buys a build-queue slot, and reads house and farm info.
 * Positions (World): 1 house lv 2, 2 farm lv 2, 6 house lv 1, 7 farm lv 1, 8 and 9 empty lots.
 */
public class BuildingsJobTest extends GameTest {
	static final int NEW = 4, UPGRADE = 6, SPEED_UP = 5;

	@Test
	public void buildingJobs() throws Exception {
		signIn();
		game.waitFor(ServerListView.class, 20000);
		game.tap(130, 213);
		game.waitFor(FieldView.class, 20000);
		buildOnEmptyLot();
		upgrade();
		demolishStepByStep();
		houseAndFarmInfo();
	}

	/** Job 21. */
	void houseAndFarmInfo() throws Exception {
		tapBuilding(2);
		game.waitFor(FarmView.class, 5000);
		assertEquals("1500/小时", game.shows("总产出值"));
		assertEquals("农田", game.shows("标题"));
		game.tap("关闭");
		tapBuilding(6);
		game.waitFor(HouseView.class, 5000);
		assertEquals("300/2000", game.shows("产出值"));
		assertEquals("1", game.shows("等级"));
		game.shot("target/bt-house.png");
		game.tap("关闭");
	}

	/** Job 16: lot 8 → 民房 (the grid's first cell) → '建造'; it stands after its 8 s. */
	void buildOnEmptyLot() throws Exception {
		long[] before = BuildingsProbe.resources(server);
		game.waitFor(FieldView.class, 5000);
		tapBuilding(8);
		game.waitFor(BuildView.class, 5000);
		game.tap("建造");
		game.waitFor(FieldView.class, 5000);
		assertArrayEquals(new int[] {2, 0, 3}, BuildingsProbe.building(server, 8));
		long[] after = BuildingsProbe.resources(server);
		assertEquals(before[0] - 6, after[0]);
		assertEquals(before[1] - 3, after[1]);
		assertEquals("1/2", game.shows("建筑队列"));
		game.waitMs(8500);
		assertArrayEquals(new int[] {2, 1, 0}, BuildingsProbe.building(server, 8));
		assertEquals(1, shown(8).getBean().getLevel());
		assertEquals(0, shown(8).getBean().getStatus());
	}

	/** Job 17: house 6 (lv 1) → '升级' shows the next level's cost → '升级'. */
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

	/** Job 18, step by step: house 1 (lv 2) → '拆除' → '逐级' → '确定'. */
	void demolishStepByStep() throws Exception {
		tapBuilding(1);
		game.waitFor(HouseView.class, 5000);
		game.tap("拆除");
		game.waitFor(DeleteView.class, 5000);
		game.tap("逐级");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(FieldView.class, 5000);
		assertArrayEquals(new int[] {2, 2, 4}, BuildingsProbe.building(server, 1));
	}

	/** The building at this position as the field shows it. */
	FunctionBuilding shown(int pos) throws Exception {
		Field f = FieldView.class.getDeclaredField("buildings");
		f.setAccessible(true);
		for (FunctionBuilding b : (FunctionBuilding[]) f.get(game.top())) {
			if (b.getBean().getPosition() == pos) {
				return b;
			}
		}
		throw new AssertionError("no building at " + pos);
	}

	/** Taps the middle of the building at this position on the field. */
	void tapBuilding(int pos) throws Exception {
		FieldView field = game.waitFor(FieldView.class, 5000);
		FunctionBuilding b = shown(pos);
		game.tap(field.getX(b.getBean().getX()) + b.getLeft() + b.getWidth() / 2,
				field.getY(b.getBean().getY()) + b.getTop() + b.getHeight() / 2);
	}
}
