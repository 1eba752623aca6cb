package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.login.view.ServerListView;
import com.lorlevo.rank.view.HeroRankListView;
import com.lorlevo.rank.view.LegionRankListView;
import com.lorlevo.rank.view.NationRankListView;
import com.lorlevo.rank.view.PlayerRankListView;
import com.lorlevo.view.InfoDialogView;

/** Rankings and role screens, jobs 137-142. */
public class RankRoleJobTest extends GameTest {
	static final int HERO_RANK = 170, PLAYER_RANK = 172, NATION_RANK = 174, LEGION_RANK = 295;

	@Test
	public void rankAndRoleJobs() throws Exception {
		signIn();
		game.waitFor(ServerListView.class, 20000);
		game.tap(130, 213);
		game.waitFor(FieldView.class, 20000);
		rankings();
	}

	/** Job 137: the player ranking from the world, own row, page 2, each tab; no legion gives the tip. */
	void rankings() throws Exception {
		game.tap("排行榜");
		PlayerRankListView v = game.waitFor(PlayerRankListView.class, 5000);
		PlayerInfoBean[] beans = (PlayerInfoBean[]) field(v, "playerBeans");
		assertEquals(10, beans.length);
		assertEquals("曹仁", beans[0].getPlayerName());
		assertEquals("张三", beans[2].getPlayerName());
		assertEquals(3, beans[2].getRank());

		game.tap("个人排名");
		assertEquals(1, ((PlayerInfoBean[]) field(v, "playerBeans")).length);
		assertEquals(1, server.count(PLAYER_RANK));
		game.tap("个人排名");
		game.waitFor(PlayerRankListView.class, 5000);
		assertEquals(10, ((PlayerInfoBean[]) field(v, "playerBeans")).length);

		game.drag(400, 400, 400, 100);
		game.drag(400, 400, 400, 100);
		game.tap(400, 405); // the more row
		game.waitMs(1000);
		assertEquals(3, server.count(PLAYER_RANK));
		assertEquals(12, ((PlayerInfoBean[]) field(v, "playerBeans")).length);

		game.tap(238, 76);
		game.waitFor(HeroRankListView.class, 5000);
		assertTrue(server.received(HERO_RANK));
		game.tap(386, 76);
		game.waitFor(NationRankListView.class, 5000);
		assertTrue(server.received(NATION_RANK));
		game.tap(534, 76);
		game.waitFor(LegionRankListView.class, 5000);
		assertTrue(server.received(LEGION_RANK));
		game.tap("我的军团");
		game.waitFor(InfoDialogView.class, 5000);
		game.tap("关闭");
		game.tap(90, 76);
		game.waitFor(PlayerRankListView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
