package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.rank.view.HeroRankListView;
import com.lorlevo.rank.view.LegionRankListView;
import com.lorlevo.rank.view.NationRankListView;
import com.lorlevo.rank.view.PlayerRankListView;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.building.object.FieldInfoUtil;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.role.view.RoleArmyView;
import com.lorlevo.role.view.RoleBuildingView;
import com.lorlevo.role.view.RoleResourceView;
import com.lorlevo.role.view.RoleInformationView;
import com.lorlevo.role.view.RoleStatusView;
import com.lorlevo.role.view.RoleTechQueueView;
import com.lorlevo.view.InfoDialogView;

import standin.Rankings;

/** Rankings and role screens. */
public class RankRoleJobTest extends GameTest {
	/**
	 * Request ids as counted by server.count.
	 */
	static final int COPPER_BUFF = 76, FOOD_BUFF = 77, MY_LEGION = 58, USE_ITEM = 165, HERO_RANK = 170, PLAYER_RANK = 172, NATION_RANK = 174, LEGION_RANK = 295;

	@Test
	public void rankAndRoleJobs() throws Exception {
		// The server state is set before enter() so the client loads it when it signs in.
		Rankings.roleState(server);
		enter();
		rankings();
		// The role screens open on RoleStatusView; the steps below switch tabs by screen position.
		game.tap("角色");
		game.waitFor(RoleStatusView.class, 5000);
		roleInfo();
		resources();
		buildingSlots();
		army();
		status();
	}

	/** tab 0 shows the player's numbers from the world; '查看研究' lists a row per fief, 1001's names its research. */
	void roleInfo() throws Exception {
		game.tap(284, 30);
		game.waitFor(RoleInformationView.class, 5000);
		assertEquals("0/5000", game.shows("经验值"));
		// Only a prefix is compared, against copper / 10; for example, 650000 copper must show
		// text starting with 65000.
		assertTrue(game.shows("铜钱").startsWith(String.valueOf(server.world.players.get("ucplayer").copper / 10)));
		assertEquals("1200", game.shows("声望"));
		assertEquals("100", game.shows("军功"));
		assertEquals("2/6", game.shows("封地"));
		assertEquals("洛阳", game.shows("城池名"));
		game.tap("查看研究");
		RoleTechQueueView q = game.waitFor(RoleTechQueueView.class, 5000);
		Object[] rows = (Object[]) GameDriver.field(q, "rows");
		// One row per fief, matching the two fiefs shown as '2/6'.
		assertEquals(2, rows.length);
		assertEquals("研究中: 强兵", GameDriver.field(rows[0], "techStr"));
		game.tap("关闭");
		game.waitFor(RoleInformationView.class, 5000);
	}

	/** '人头按钮' → the 通商 items → '使用' spends caishenfu; the fief gets a copper buff with time left.
	 * Fief 1900 yields nothing: both buttons show the tip and send nothing. */
	void resources() throws Exception {
		game.tap("资源");
		RoleResourceView v = game.waitFor(RoleResourceView.class, 5000);
		game.tap("人头按钮");
		game.waitFor(ItemListView.class, 5000);
		// The same list position is used for each item's button below.
		game.tap(605, 150); // caishenfu: 使用
		game.waitFor(RoleResourceView.class, 5000);
		assertEquals(1, server.count(COPPER_BUFF));
		assertFalse(Rankings.holds(server, "ucplayer", "caishenfu"));
		// A set polltaxBuffer and a non-empty time show that the buff reached the view.
		assertTrue(GameDriver.field(v, "polltaxBuffer") != null && game.shows("人头时间").length() > 0);

		game.tap(180, 166); // row 2: fief 1900
		game.tap("人头按钮");
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(game.shows("文本").startsWith("铜钱产量为0"));
		game.tap("关闭");
		game.waitFor(RoleResourceView.class, 5000);
		game.tap("水田按钮");
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(game.shows("文本").startsWith("粮食产量为0"));
		game.tap("关闭");
		game.waitFor(RoleResourceView.class, 5000);
		// The tips for the fief without yield send no buff request, so COPPER_BUFF stays 1 and
		// FOOD_BUFF 0.
		assertEquals(1, server.count(COPPER_BUFF));
		assertEquals(0, server.count(FOOD_BUFF));
	}

	/** a closed slot's '开启' → the build-queue item → five slots; the item is spent. */
	void buildingSlots() throws Exception {
		game.tap(468, 30);
		game.waitFor(RoleBuildingView.class, 5000);
		// Fief 1001 starts with 2 build-queue slots; kuorongka raises them to 5.
		assertEquals(2, FieldInfoUtil.getBuildQueueSize(FieldManager.getInstance().getField(1001)));
		game.tap("按钮3");
		game.waitFor(ItemListView.class, 5000);
		game.tap(605, 150); // kuorongka: 使用
		game.waitFor(InfoDialogView.class, 5000);
		game.tap("关闭");
		game.waitFor(RoleBuildingView.class, 5000);
		assertEquals(5, FieldInfoUtil.getBuildQueueSize(FieldManager.getInstance().getField(1001)));
		assertFalse(Rankings.holds(server, "ucplayer", "kuorongka"));
	}

	/** tab 3 counts the heroes, the idle and the injured troops of the first fief. */
	void army() throws Exception {
		game.tap(560, 30);
		game.waitFor(RoleArmyView.class, 5000);
		int heroes = 0, captives = 0, troops = 0;
		for (standin.Heroes.Hero h : server.world.players.get("ucplayer").heroes) {
			// Status 5 counts as a captive; every other status counts as a hero.
			heroes += h.status == 5 ? 0 : 1;
			captives += h.status == 5 ? 1 : 0;
		}
		assertEquals(String.valueOf(heroes), game.shows("将领"));
		assertEquals(String.valueOf(captives), game.shows("俘虏"));
		for (int[] t : server.world.players.get("ucplayer").troops) {
			// Sums the second entry of each troop row.
			troops += t[1];
		}
		assertEquals(String.valueOf(troops), game.shows("兵力"));
		assertEquals(String.valueOf(standin.HeroTraining.injured(server.world.players.get("ucplayer"), 1)), game.shows("伤兵"));
	}

	/** tab 4, 免战 row: '使用' → the item list → '使用' spends the item; the row shows the time left.
	 * Buying an item that costs more gold than the player has stops in the client. */
	void status() throws Exception {
		game.tap(652, 30);
		RoleStatusView v = game.waitFor(RoleStatusView.class, 5000);
		game.tap(715, 118); // row 免战: 使用
		game.waitFor(ItemListView.class, 5000);
		game.tap(605, 150); // mianzhanpai: 使用
		game.waitFor(RoleStatusView.class, 5000);
		assertEquals(1, server.count(USE_ITEM));
		assertFalse(Rankings.holds(server, "ucplayer", "mianzhanpai"));
		// Element 0 of the rows Vector is the 免战 row.
		Object row = ((java.util.Vector<?>) GameDriver.field(v, "rows")).elementAt(0);
		assertTrue(GameDriver.field(row, "bufferBean") != null && ((String) GameDriver.field(row, "bufferEffectTime")).length() > 0);

		game.tap(715, 214); // row 战鼓: 购买
		game.waitFor(ItemListView.class, 5000);
		// The player has less than the 1000 gold this item costs, so the client shows 黄金不足 and
		// USE_ITEM stays 1.
		game.tap(605, 250); // gaojizhangu, 1000 gold: 购买使用
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(game.shows("文本").contains("黄金不足"));
		assertEquals(1, server.count(USE_ITEM));
	}

	/** the player ranking from the world, own row, page 2, each tab; no legion gives the tip. */
	void rankings() throws Exception {
		game.tap("排行榜");
		PlayerRankListView v = game.waitFor(PlayerRankListView.class, 5000);
		PlayerInfoBean[] beans = (PlayerInfoBean[]) GameDriver.field(v, "playerBeans");
		// The first page holds 10 rows, with 张三 third.
		assertEquals(10, beans.length);
		assertEquals("曹仁", beans[0].getPlayerName());
		assertEquals("张三", beans[2].getPlayerName());
		assertEquals(3, beans[2].getRank());

		// '个人排名' toggles: the first tap shows only the player's own row, the second returns to the
		// 10-row list.
		game.tap("个人排名");
		assertEquals(1, ((PlayerInfoBean[]) GameDriver.field(v, "playerBeans")).length);
		assertEquals(1, server.count(PLAYER_RANK));
		game.tap("个人排名");
		game.waitFor(PlayerRankListView.class, 5000);
		assertEquals(10, ((PlayerInfoBean[]) GameDriver.field(v, "playerBeans")).length);

		// Two drags scroll to the bottom so that the more row sits at y 405.
		game.drag(400, 400, 400, 100);
		game.drag(400, 400, 400, 100);
		game.tap(400, 405); // the more row
		// Page 2 fills the list to at most 20 rows, or fewer if the server has fewer players; for
		// example, 14 players give 14 rows.
		game.until(() -> server.count(PLAYER_RANK) == 3
				&& Math.min(20, Rankings.players(server)) == ((PlayerInfoBean[]) GameDriver.field(v, "playerBeans")).length);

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
		// Without a legion the client shows the tip and never sends MY_LEGION.
		assertEquals(0, server.count(MY_LEGION));
		game.tap("关闭");
		game.waitFor(LegionRankListView.class, 5000);
		game.tap(90, 76);
		game.waitFor(PlayerRankListView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}
}
