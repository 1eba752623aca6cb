package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.common.logic.FiefLogic;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.BattleResultView;
import com.lorlevo.building.view.FieldListView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.main.view.PlayerNameChangeView;
import com.lorlevo.view.InfoDialogView;

import standin.Battles;
import standin.MainScreen;

/**
 * Main screen jobs: the HUD from the login and its toggles, switching fief, renaming the player and
 * the latest battle report.
 */
public class MainScreenJobTest extends GameTest {
	/**
	 * ENTER_FIEF must go out on entering, CHANGE_NAME must not go out for an empty name, and
	 * REPORT must be fetched exactly once by the replay.
	 */
	static final int ENTER_FIEF = 18, CHANGE_NAME = 285, REPORT = 160;

	@Test
	public void mainScreenJobs() throws Exception {
		enter();
		hud();
		switchFief();
		changeName();
		latestReport();
	}

	/** HUD from the login; '社会' and '活动中心' toggle their panels; 18 keeps the fief shown. */
	void hud() throws Exception {
		assertEquals("张三", game.shows("名字"));
		assertEquals("50", game.shows("等级"));
		assertEquals(String.valueOf(server.world.players.get("ucplayer").copper), game.shows("铜币"));
		assertTrue(game.shows("粮食").startsWith("800"));
		assertEquals("150", game.shows("已用人口"));
		assertEquals("200", game.shows("总人口")); // the houses of both fiefs: 100 + 50 + 50
		assertEquals("张三的封地", game.shows("封地名称"));
		assertEquals("0/2", game.shows("建筑队列"));
		assertTrue(game.find("地图").isVisiable() && game.find("社会").isVisiable());
		assertTrue(server.received(ENTER_FIEF));
		// Fief 1001 is shown after login. switchFief() expects 1900 once switched.
		assertEquals(1001, lastFief());

		game.tap("社会");
		assertTrue(game.find("扩展").isVisiable());
		game.tap("社会");
		assertFalse(game.find("扩展").isVisiable());
		game.tap("活动中心");
		assertTrue(game.find("活动块").isVisiable());
		// Tapping open ground outside the panel closes it.
		game.tap(520, 205); // the ground
		assertFalse(game.find("活动块").isVisiable());
	}

	/** '切换' lists both fiefs; the other one opens, the one shown gives the tip. */
	void switchFief() throws Exception {
		game.tap("切换");
		game.waitFor(FieldListView.class, 5000);
		assertEquals("2/" + FiefLogic.getMaxFiefCount(50), game.shows("数量"));
		game.tap(400, 208); // second row: 张三的别院
		game.waitFor(FieldView.class, 10000);
		assertEquals("张三的别院", game.shows("封地名称"));
		assertEquals(1900, lastFief());

		game.tap("切换");
		game.waitFor(FieldListView.class, 5000);
		// The same row is now the fief already shown, so it gives a tip instead of switching. The
		// list stays open under the tip.
		game.tap(400, 208);
		game.waitFor(InfoDialogView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldListView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** a taken name is refused, an empty one sends nothing, an 8th char is cut; 李雷 is taken. */
	void changeName() throws Exception {
		game.tap("改名");
		game.waitFor(PlayerNameChangeView.class, 5000);
		assertEquals("张三", game.shows("公告"));
		type("");
		game.tap("确定");
		// The empty name is dropped on the client, so no request goes out.
		assertEquals(0, server.count(CHANGE_NAME));
		type("一二三四五六七八");
		// The field keeps at most 7 characters, so the eighth is cut.
		assertEquals("一二三四五六七", game.shows("公告"));
		type("赵云");
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("名字已被使用", game.shows("文本"));
		// A refused name leaves the server's record unchanged.
		assertEquals("张三", MainScreen.name(server, "ucplayer"));
		game.tap("关闭");
		game.waitFor(PlayerNameChangeView.class, 5000);

		type("李雷");
		game.tap("确定");
		game.waitFor(FieldView.class, 5000);
		assertEquals("李雷", game.shows("名字"));
		// After one rename the button is hidden.
		assertFalse(game.find("改名").isVisiable());
		assertEquals("李雷", MainScreen.name(server, "ucplayer"));
	}

	/** a battle start pushes a report key; '战报' plays it once and hides. */
	void latestReport() throws Exception {
		assertFalse(game.find("战报").isVisiable());
		Battles.arrive(server, "ucplayer", 146, 157); // 张苞 at 建业
		game.until(() -> game.find("战报").isVisiable());
		game.tap("战报");
		game.waitFor(BattleFieldView.class, 10000);
		assertEquals(1, server.count(REPORT));
		game.waitFor(BattleResultView.class, 10000);
		// The result carries the new name, so later battles see the rename.
		assertEquals("李雷攻克了建业", game.shows("结果"));
		assertEquals("2000", game.shows("铜币")); // a tenth of 建业's stock
		game.tap("退出");
		game.waitFor(FieldView.class, 5000);
		// The button hides once its report has been played.
		assertFalse(game.find("战报").isVisiable());
	}

	private void type(String s) throws Exception {
		game.tap("输入框");
		game.text(s);
	}

	private int lastFief() {
		return MainScreen.lastFief(server, "ucplayer");
	}
}
