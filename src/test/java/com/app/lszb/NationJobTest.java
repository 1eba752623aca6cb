package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.Test;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.common.valueObject.TitlePrestigeRankBean;
import com.lorlevo.battle.view.BattleResultView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.login.view.JoinNationPromptView;
import com.lorlevo.nation.view.ChangeAnnounceView;
import com.lorlevo.nation.view.ChangeNationView;
import com.lorlevo.nation.view.NationCanJoinListView;
import com.lorlevo.nation.view.NationCanUnionListView;
import com.lorlevo.nation.view.NationCreateView;
import com.lorlevo.nation.view.NationDonateNumView;
import com.lorlevo.nation.view.NationDonateView;
import com.lorlevo.nation.view.NationInfoView;
import com.lorlevo.nation.view.NationPositionInfoView;
import com.lorlevo.nation.view.NationPositionView;
import com.lorlevo.nation.view.NationQuestView;
import com.lorlevo.nation.view.NationQuickView;
import com.lorlevo.nation.view.NationRequestListView;
import com.lorlevo.nation.view.NationResourceView;
import com.lorlevo.nation.view.NationStatusView;
import com.lorlevo.nation.view.PrestigeRankList;
import com.lorlevo.nation.view.NationUnionView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

/**
 * Nation jobs on one sign-in: 105 info, 108 announcement, 109 titles (salary, upgrade), 110 war (report, page 2, join),
 * 111 treasury (copper, gold),
 * 112 alliances (propose, approve, relieve), 113 nation quest (change, claim), 106's checks (founding: NationFoundJobTest),
 * 107 change nation; then 109's titles for 王朗, who holds no office. Each asserts what the player sees and what the
 * stand-in world holds after.
 */
public class NationJobTest extends GameTest {
	/**
	 * The request code for changing the announcement; counting it shows an empty announcement is
	 * refused before anything is sent.
	 */
	static final int CHANGE_ANNOUNCE = 241;

	@Test
	public void nationJobs() throws Exception {
		// Order matters: each step starts on the screen the one before leaves. war() sends 关平 out,
		// which foundingChecks() needs for its tip. changeNation()'s 390 gold counts from
		// treasury()'s 490. noOffice() switches account, so it comes last.
		enter();
		info();
		announcement();
		titles();
		war();
		treasury();
		alliances();
		quest();
		foundingChecks();
		changeNation();
		noOffice();
	}

	void info() throws Exception {
		game.tap("社会");
		// The social menu is open once '扩展' shows; tapping '国家' earlier would miss.
		game.until(() -> game.find("扩展").isVisiable());
		game.tap("国家");
		game.waitFor(NationInfoView.class, 10000);
		assertEquals("魏", game.shows("国家名"));
		assertEquals("曹操", game.shows("国王名"));
		assertEquals("1/3", game.shows("排名"));
		assertEquals("8", game.shows("成员数")); // as the nation ranking counts 魏's players
		assertEquals("3", game.shows("城池数"));
		assertEquals("欢迎加入魏", game.shows("公告"));
	}

	void announcement() throws Exception {
		game.tap("修改公告");
		game.waitFor(ChangeAnnounceView.class, 5000);
		game.tap("确定");
		game.assertTip("公告内容不能为空");
		// The empty announcement is stopped in the client: a tip, and no request sent.
		assertEquals(0, server.count(CHANGE_ANNOUNCE));
		game.tap("输入框");
		game.text("同心协力");
		game.tap("确定");
		game.waitFor(NationInfoView.class, 5000);
		assertEquals("同心协力", game.shows("公告"));
		// The world's nation state is held in arrays indexed by nation id. 魏's slot is 1; 蜀,
		// joined later, is 2.
		assertEquals("同心协力", ((String[]) GameDriver.field(nations(), "announce"))[1]);
	}

	void titles() throws Exception {
		tapTab(1);
		NationPositionView view = game.waitFor(NationPositionView.class, 5000);
		assertEquals("大丞相", game.shows("官职"));
		// the next titles: 大都督 in reach, 太尉 not ('升官' only on the first row)
		assertTrue(upgrade(view, 0).isEnable());
		assertFalse(upgrade(view, 1).isEnable());

		game.tap("军功排行");
		PrestigeRankList ranks = game.waitFor(PrestigeRankList.class, 5000);
		assertEquals("军功排名", game.shows("标题"));
		Object[] ranked = (Object[]) GameDriver.field(ranks, "rankBeans");
		assertEquals(5, ranked.length); // 魏's first five by 军功: 曹仁 (level 55) first
		assertEquals("曹仁", ((TitlePrestigeRankBean) ranked[0]).getName());
		assertEquals(1100, ((TitlePrestigeRankBean) ranked[0]).getPrestige());
		game.tap("关闭");
		game.waitFor(NationPositionView.class, 5000);

		game.tap("领取");
		// The button turning off is the sign the salary reply arrived; the salary is claimed only
		// once.
		game.until(() -> !((ButtonComponent) game.find("领取")).isEnable());
		assertEquals(655000L, player().copper);
		assertEquals(true, GameDriver.field(player(), "gotSalary"));

		Component grid = game.find("网格");
		// The first next-title row's '升官', the one for 大都督, which is in reach.
		game.tap(grid.getX() + 640, grid.getY() + 38);
		game.until(() -> "大都督".equals(game.shows("官职")));
		assertEquals("大都督", game.shows("官职"));
		assertEquals(38, GameDriver.field(player(), "office"));
		game.tap("查看信息");
		game.waitFor(NationPositionInfoView.class, 5000);
		// The info page fills in after it opens, so wait until the player's name shows under 大都督.
		game.until(() -> "张三".equals(game.shows("大都督")));
		game.shot("target/nation-position-info.png");
		game.tap("关闭");
		game.waitFor(NationPositionView.class, 5000);
	}

	void war() throws Exception {
		tapTab(2);
		NationStatusView view = game.waitFor(NationStatusView.class, 5000);
		// This is the view's own list, read once. The loop relies on it growing in place as each
		// page arrives.
		Vector<?> rows = (Vector<?>) GameDriver.field(view, "rows");
		Component list = game.find("列表");
		while ((Integer) GameDriver.field(view, "currentPage") < (Integer) GameDriver.field(view, "maxPage")) {
			// Rows are 56 high and the more row sits under the last one. After 2 rows it is tapped
			// at y + 2 * 56 + 20 = y + 132.
			int n = rows.size();
			game.tap(list.getX() + 360, list.getY() + n * 56 + 20); // the more row: 2 a page
			// Without this wait the loop would tap again before the page arrived.
			game.until(() -> rows.size() > n);
		}
		List<Object> infos = new java.util.ArrayList<Object>();
		for (Object r : rows) {
			infos.add(GameDriver.field(r, "nationStatusInfo"));
		}
		// the battles 魏 attacks first (张辽's at 建业, Battles.CITY_BATTLE; none of 周瑜's siege of 魏's 洛阳), then the cities lost
		int siege = infos.indexOf("张辽正在攻打吴的建业"), lost = infos.indexOf("陈留被吴的陆逊攻占");
		// The siege comes before the losses. 洛阳's failed defence comes right after 陈留's loss.
		assertTrue(infos.toString(), 0 <= siege && siege < lost && infos.indexOf("洛阳守城失败, 攻方吕蒙") == lost + 1);
		assertFalse(infos.contains("周瑜正在攻打魏的洛阳"));
		game.tap(list.getX() + 640, list.getY() + lost * 56 + 28); // '查看' of the lost city: 陆逊's heroes beat 许褚's garrison
		Maps2JobTest.units(game, "关平", "周仓", "许褚部将");
		// '查看' asks for the report (160) by the lost city's report id.
		assertTrue(server.requests().contains("160 " + "nation-lost-5"));
		game.waitFor(BattleResultView.class, 20000);
		assertTrue(game.find("失败").isVisiable());
		assertEquals("陆逊攻克了陈留", game.shows("结果"));
		game.tap("退出");
		game.waitFor(NationStatusView.class, 5000);
		game.tap(list.getX() + 640, list.getY() + (lost + 1) * 56 + 28); // '查看' of 洛阳's lost defence
		Maps2JobTest.units(game, "关平", "周仓", "夏侯部将");
		game.waitFor(BattleResultView.class, 20000);
		assertEquals("吕蒙攻破了洛阳", game.shows("结果"));
		game.tap("退出");
		game.waitFor(NationStatusView.class, 5000);

		game.tap(list.getX() + 640, list.getY() + siege * 56 + 28); // '加入' of the siege
		game.waitFor(HeroSelectListView.class, 5000);
		// The first hero in the list, 关平.
		game.tap(232, 142); // 关平
		game.tap("出征");
		game.waitFor(InfoDialogView.class, 10000);
		assertTrue(server.requests().contains("151 2 true 1001 1"));
		assertEquals(2, player().heroes.get(0).status); // away to 建业
		game.tap("关闭");
		game.waitFor(NationStatusView.class, 5000);
	}

	void treasury() throws Exception {
		tapTab(3);
		game.waitFor(NationResourceView.class, 5000);
		assertEquals("100000", game.shows("国库铜钱"));
		game.tap("捐献资源");
		game.waitFor(NationDonateView.class, 5000);
		assertEquals("50000", game.shows("个人铜钱")); // level 50: 50000 a day
		game.tap("捐献铜钱");
		// The starting 声望 plus each dialog's promise gives what the titles page must show at the
		// end.
		int honor = (Integer) GameDriver.field(player(), "honor") + donate("10000");
		// 50000 a day less the 10000 given.
		assertEquals("40000", game.shows("个人铜钱"));
		game.tap("关闭");
		game.waitFor(NationResourceView.class, 5000);
		assertEquals("110000", game.shows("国库铜钱"));
		assertEquals(110000L, ((long[]) GameDriver.field(nations(), "copper"))[1]);
		// Today's donated copper, counted against the 50000 daily limit.
		assertEquals(10000L, GameDriver.field(player(), "dayCopper"));

		game.tap("快速捐献");
		game.waitFor(NationQuickView.class, 5000);
		game.tap("捐献");
		int promised = honor + donate("10");
		// 10 gold given from 500.
		assertEquals(490, player().gold);
		assertEquals(160000L, ((long[]) GameDriver.field(nations(), "copper"))[1]); // 10 gold at 5000 copper
		game.tap("关闭");
		game.waitFor(NationResourceView.class, 5000);
		tapTab(1); // the titles page shows the 声望 the two dialogs promised
		game.waitFor(NationPositionView.class, 5000);
		// The titles page loads 声望 after it opens, so wait for the value rather than assert it.
		game.until(() -> String.valueOf(promised).equals(game.shows("声望")));
	}

	/** The amount typed into '数量', then '捐献' and '确定'; the 声望 the dialog promises. */
	int donate(String amount) throws Exception {
		game.waitFor(NationDonateNumView.class, 5000);
		game.tap("数量");
		game.text(amount);
		game.tap("捐献");
		game.waitFor(ConfirmDialogView.class, 5000);
		String text = game.shows("文本");
		// The confirm text names the amount typed.
		assertTrue(text.contains(amount));
		game.tap("确定");
		game.assertTip("捐献成功");
		// The text must end with the number right after '声望'; any trailing text makes the parse
		// fail.
		return Integer.parseInt(text.substring(text.indexOf("声望") + 2));
	}

	void alliances() throws Exception {
		tapTab(4);
		NationUnionView union = game.waitFor(NationUnionView.class, 5000);
		// 魏 starts with no allies.
		assertEquals(0, ((Object[]) GameDriver.field(union, "beans")).length);

		game.tap("缔结盟国");
		NationCanUnionListView can = game.waitFor(NationCanUnionListView.class, 5000);
		assertEquals(1, ((Object[]) GameDriver.field(can, "rows")).length); // 蜀: 吴 has asked already
		// Two proposals to the same nation: the second is refused with a tip, and only one apply
		// is kept.
		for (int i = 0; i < 2; i++) {
			tapListButton();
			game.waitFor(ConfirmDialogView.class, 5000);
			assertTrue(game.shows("文本").contains("蜀"));
			game.tap("确定");
			game.assertTip(i == 0 ? "结盟申请已发出" : "已经向这个国家申请过结盟了");
		}
		assertEquals(2, ((List<?>) GameDriver.field(nations(), "applies")).size()); // 吴 → 魏, 魏 → 蜀
		game.tap("关闭");

		game.tap("审核通过");
		game.waitFor(NationRequestListView.class, 5000);
		// The only request listed is 吴's, sent before the test.
		tapListButton();
		game.waitFor(ConfirmDialogView.class, 5000);
		assertTrue(game.shows("文本").contains("吴"));
		game.tap("确定");
		game.assertTip("已同意结盟");
		game.tap("关闭");
		game.waitFor(NationUnionView.class, 5000);
		assertEquals(1, ((Object[]) GameDriver.field(union, "beans")).length);
		assertEquals(1, ((List<?>) GameDriver.field(nations(), "allies")).size());
		// An ally's row offers '解除'.
		assertEquals("解除", GameDriver.field(((Object[]) GameDriver.field(union, "grids"))[0], "buttonText"));

		Component grid = game.find("网格");
		game.tap(grid.getX() + 299, grid.getY() + 26); // '解除' of 吴
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		// The ally goes only once the reply arrives.
		game.until(() -> ((Object[]) GameDriver.field(union, "beans")).length == 0);
		assertEquals(0, ((List<?>) GameDriver.field(nations(), "allies")).size());
	}

	void quest() throws Exception {
		// This closes the nation view, back to the field, where the quest button is.
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		game.tap("任务正常");
		game.waitFor(NationQuestView.class, 5000);
		assertEquals("巡视边境", game.shows("目标"));
		assertTrue(game.find("难度2").isVisiable()); // 2 stars: 难度3 to 难度5 hidden
		assertFalse(game.find("难度4").isVisiable() || game.find("难度5").isVisiable());
		// '完成' stays off until the target is met.
		assertFalse(((ButtonComponent) game.find("完成")).isEnable());
		game.tap("更换"); // the free change
		game.until(() -> "捐献国库".equals(game.shows("目标")));
		assertEquals("0", game.shows("次数"));
		game.tap("更换"); // finished: claim it first
		game.assertTip("已完成的任务不能更换");
		// Only the free change reached the server; the refusal of the second '更换' comes from the
		// client.
		assertEquals(1, server.count(245));

		game.tap("完成");
		game.waitFor(FieldView.class, 5000);
		assertEquals(1, GameDriver.field(player(), "questsToday"));
		assertEquals(2, GameDriver.field(player(), "quest"));
		// The button stays off while the next quest cools down.
		assertFalse(((ButtonComponent) game.find("任务正常")).isEnable()); // the next one cools down
	}

	/** 106's checks for 张三: no capital city → '建国' off; troops out → '加入' a founding only tips, nothing sent. */
	void foundingChecks() throws Exception {
		game.tap("社会");
		game.until(() -> game.find("扩展").isVisiable());
		game.tap("国家");
		game.waitFor(NationInfoView.class, 5000);
		game.tap("建国");
		game.waitFor(NationCreateView.class, 5000);
		assertEquals("0", game.shows("都城数量"));
		assertFalse(((ButtonComponent) game.find("建国")).isEnable());
		game.tap("加入建国");
		game.waitFor(NationCanJoinListView.class, 5000);
		tapListButton();
		// The tip comes from 关平, still away at 建业 since war().
		game.assertTip("有出征的部队不能加入建国");
		// The join request is never sent.
		assertEquals(0, server.count(292));
		game.tap("关闭");
		game.waitFor(NationCreateView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	void changeNation() throws Exception {
		game.tap("社会");
		game.until(() -> game.find("扩展").isVisiable());
		game.tap("国家");
		game.waitFor(NationInfoView.class, 5000);
		game.tap("换国");
		ChangeNationView list = game.waitFor(ChangeNationView.class, 5000);
		assertEquals(2, ((Object[]) GameDriver.field(list, "rows")).length); // 蜀, 吴
		tapListButton();
		game.waitFor(JoinNationPromptView.class, 5000);
		assertEquals("蜀", game.shows("国家"));
		game.tap("确定");
		game.assertTip("换国成功");
		assertEquals(2, GameDriver.field(player(), "nation"));
		// Changing nation cost 100 gold: 490 - 100 = 390.
		assertEquals(390, player().gold);
	}

	/** 王朗 (no office) through '切换账号': the titles page shows his title, 大丞相 next and in reach. */
	void noOffice() throws Exception {
		// 王朗's account, which holds no office.
		switchTo("ucplayer2");
		game.tap("社会");
		game.until(() -> game.find("扩展").isVisiable());
		game.tap("国家");
		game.waitFor(NationInfoView.class, 10000);
		tapTab(1);
		NationPositionView view = game.waitFor(NationPositionView.class, 5000);
		assertEquals("白身", game.shows("官职"));
		assertTrue(upgrade(view, 0).isEnable());
	}

	/** The '升官' button of next-title row i. */
	ButtonComponent upgrade(NationPositionView view, int i) throws Exception {
		// Each next-title row carries its own UI, which holds the row's '升官' button.
		Object row = ((Vector<?>) GameDriver.field(view, "rows")).get(i);
		return (ButtonComponent) ((UI) GameDriver.field(row, "ui")).getComponent("升官");
	}

	void tapListButton() throws Exception {
		tapListButton(game);
	}

	/** The button of the first row of a nation list (rows 80 high, the button at 256,8 86x36). */
	static void tapListButton(GameDriver game) throws Exception {
		Component list = game.find("列表");
		// The button's centre: 256 + 86 / 2 = 299 and 8 + 36 / 2 = 26.
		game.tap(list.getX() + 299, list.getY() + 26);
	}

	void tapTab(int i) throws Exception {
		Component tab = game.find("标签");
		// Tabs are 124 wide. Tab i is tapped at its centre, e.g. tab 3 at x + 3 * 124 + 60 = x +
		// 432.
		game.tap(tab.getX() + i * 124 + 60, tab.getY() + 20);
	}

	standin.World.Player player() {
		// The signed-in account's player, 张三; noOffice()'s account is a different player.
		return server.world.players.get("ucplayer");
	}

	Object nations() throws Exception {
		return GameDriver.field(server.world, "nationStates");
	}
}
