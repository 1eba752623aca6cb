package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.brinefen.component.ButtonComponent;
import com.lorlevo.nation.view.NationCanCreateListView;
import com.lorlevo.nation.view.NationCanJoinListView;
import com.lorlevo.nation.view.NationCreateView;
import com.lorlevo.nation.view.NationInfoView;
import com.lorlevo.view.ConfirmDialogView;

/**
 * Founding a nation as 袁绍 (account ucfounder: no marches, no legion, holds the capital 许昌 and the founding items):
 * '建国' page, join 马超's founding (a second time the server refuses), then found a nation at 许昌.
 */
public class NationFoundJobTest extends GameTest {
	@Test
	public void foundNation() throws Exception {
		enter("ucfounder");
		game.tap("社会");
		game.until(() -> game.find("扩展").isVisiable());
		game.tap("国家");
		game.waitFor(NationInfoView.class, 10000);
		game.tap("建国");
		game.waitFor(NationCreateView.class, 5000);
		assertEquals("200", game.shows("黄金"));
		assertEquals("1", game.shows("都城数量"));
		assertEquals("旗帜", game.shows("材料_2"));
		assertEquals("2/2", game.shows("数量_2_达标"));
		assertFalse(game.find("材料条_3").isVisiable());
		join();
		found();
	}

	/** '加入建国' → 马超's founding '加入' → confirm: joined, 50 gold; the second time the server's tip. */
	void join() throws Exception {
		// Two passes through the same steps: the first join succeeds and the server refuses the
		// second.
		for (int i = 0; i < 2; i++) {
			game.tap("加入建国");
			game.waitFor(NationCanJoinListView.class, 5000);
			NationJobTest.tapListButton(game);
			game.waitFor(ConfirmDialogView.class, 5000);
			assertEquals("花费50黄金加入马的建国吗?", game.shows("文本"));
			game.tap("确定");
			game.assertTip(i == 0 ? "已加入马的建国" : "已经加入过建国了");
		}
		game.tap("关闭"); // the list stays after the refusal
		game.waitFor(NationCreateView.class, 5000);
		// One join was recorded, at 50 gold; the refused one took nothing.
		assertEquals(4, GameDriver.field(player(), "joinedFounding"));
		assertEquals(450, player().gold);
	}

	/** '建国' → the capital 许昌's '建国' → confirm: the founding starts, its countdowns shown, gold and items taken. */
	void found() throws Exception {
		game.tap("建国");
		game.waitFor(NationCanCreateListView.class, 5000);
		NationJobTest.tapListButton(game);
		game.waitFor(ConfirmDialogView.class, 5000);
		assertTrue(game.shows("文本").startsWith("在许昌建国吗?"));
		game.tap("确定");
		game.assertTip("建国开始");
		game.waitFor(NationCreateView.class, 5000);
		// The countdowns appear only once the founding has started.
		game.until(() -> game.find("时间切片").isVisiable());
		assertFalse(game.find("加入建国").isVisiable());
		assertFalse(((ButtonComponent) game.find("建国")).isEnable());
		// The founding has just begun, so the countdown reads under one hour.
		assertTrue(game.shows("建国时间").startsWith("00:59:"));
		assertEquals("3", game.shows("义军部队"));

		List<?> foundings = (List<?>) GameDriver.field(GameDriver.field(server.world, "nationStates"), "foundings");
		// The joined founding plus the new one, which is appended after it.
		assertEquals(2, foundings.size());
		Object mine = foundings.get(1);
		assertEquals("袁", GameDriver.field(mine, "name"));
		assertEquals(3, GameDriver.field(mine, "city"));
		assertEquals(5, GameDriver.field(player(), "founded"));
		// 450 − 200 = 250: founding costs the 200 gold shown on the page.
		assertEquals(250, player().gold);
		// The founding materials are consumed.
		assertFalse(player().items.containsKey("yuxi") || player().items.containsKey("qizhi"));
	}

	standin.World.Player player() {
		return server.world.players.get("ucfounder");
	}
}
