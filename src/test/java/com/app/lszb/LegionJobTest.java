/*
 * Drives one signed-in player through a chain of legion screens, each step starting on the screen
 * the previous one left open, so the order in legionJobs matters. Taps go by label or by offsets
 * from the '标签' and '网格' components. Sent requests are counted or read back from server, and the
 * world's players map and legion list are read through GameDriver.field to check what the server
 * holds after each action. The player is account ucplayer, and npc1, npc2 and npc3 are the
 * applicants who later become members.
 */
package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.legion.view.CreateLegionView;
import com.lorlevo.legion.view.LegionChangeNameView;
import com.lorlevo.legion.view.ChangeAnnounceView;
import com.lorlevo.legion.view.LegionEventView;
import com.lorlevo.legion.view.LegionMemberInfoView;
import com.lorlevo.legion.view.LegionMemberView;
import com.lorlevo.legion.view.LegionMilitaryView;
import com.lorlevo.legion.view.LegionPromoteView;
import com.lorlevo.legion.view.LegionVerifyView;
import com.lorlevo.legion.view.NationLegionInfoView;
import com.lorlevo.legion.view.NationLegionListView;
import com.lorlevo.legion.view.SelfLegionInfoView;
import com.lorlevo.view.ConfirmDialogView;

/**
 * Legion jobs in order on one sign-in: browse, search and apply; create; raise the cap;
 * rename and announcement; approve and refuse applications; events; military; promote, kick and transfer;
 * quit. Each asserts what the player sees and what the stand-in world holds after.
 */
public class LegionJobTest extends GameTest {
	/**
	 * Request codes: server.count counts requests of a code, and last() matches the code followed
	 * by a space at the start of a request.
	 */
	static final int GET_LIST = 54, CREATE = 52, ADD_LIMIT = 48, CHANGE_NAME = 284;

	@Test
	public void legionJobs() throws Exception {
		enter();
		// Later steps depend on earlier ones: promoteKickTransfer needs npc1 and npc2, who join
		// only when approveAndRefuse approves them.
		browseSearchApply();
		create();
		raiseCap();
		renameAndAnnounce();
		approveAndRefuse();
		events();
		military();
		promoteKickTransfer();
		quit();
	}

	void browseSearchApply() throws Exception {
		openLegion();
		NationLegionListView list = game.waitFor(NationLegionListView.class, 10000);
		// The same view object is read again after paging and searching, so these asserts rely on
		// it being refreshed in place.
		assertEquals("1/2", GameDriver.field(list, "pageNumber"));
		assertEquals(6, ((Object[]) GameDriver.field(list, "legionBeans")).length);
		game.tap("下一页");
		game.waitFor(NationLegionListView.class, 5000);
		assertEquals("2/2", GameDriver.field(list, "pageNumber"));
		// The whole text of the latest code-54 request after paging, double space included.
		assertEquals("54 true  2", last(GET_LIST));

		game.tap("输入框");
		game.text("陷阵");
		game.tap("搜索");
		game.waitFor(NationLegionListView.class, 5000);
		assertEquals(1, ((Object[]) GameDriver.field(list, "legionBeans")).length);
		// a second search within 30 s: the client's tip, nothing sent
		int sent = server.count(GET_LIST);
		game.tap("输入框");
		game.text("虎");
		game.tap("搜索");
		game.assertTip("请30秒后再试");
		assertEquals(sent, server.count(GET_LIST));

		// The search left one legion, so cell 0,0 is it.
		tapCell(0, 0);
		game.waitFor(NationLegionInfoView.class, 5000);
		assertEquals("【陷阵营】", game.shows("军团名称"));
		game.tap("申请加入");
		game.assertTip("已申请加入军团陷阵营");
		// The applicants list holds the player object from the world's players map.
		assertTrue(((List<?>) GameDriver.field(legion("陷阵营"), "applicants")).contains(player()));
	}

	void create() throws Exception {
		game.tap("创建军团");
		game.waitFor(CreateLegionView.class, 5000);
		// Only the first two names are checked against this count; '虎豹骑' passes the client's rules
		// and is refused with its own tip.
		int sent = server.count(CREATE);
		typeInto("输入框", "张家");
		game.tap("确定");
		game.assertTip("军团名称须为3到8个字");
		typeInto("输入框", "张家#军");
		game.tap("确定");
		game.assertTip("不能含有特殊符号");
		assertEquals(sent, server.count(CREATE));
		typeInto("输入框", "虎豹骑");
		game.tap("确定");
		game.assertTip("军团名称已被使用");

		// The create screen is opened again after the refused name.
		game.tap("创建军团");
		game.waitFor(CreateLegionView.class, 5000);
		typeInto("输入框", "张家军");
		game.tap("确定");
		game.waitFor(SelfLegionInfoView.class, 10000);
		assertEquals("【张家军】", game.shows("军团名称"));
		assertEquals("张三", game.shows("军团长"));
		assertEquals("1/20", game.shows("人数"));
		// 7 is the leader's title; later steps check 6 after a promotion to deputy and 1 once the
		// player is a plain member.
		assertEquals(7, GameDriver.field(player(), "legionTitle"));
		assertEquals(GameDriver.field(legion("张家军"), "id"), GameDriver.field(player(), "legionId"));
		assertEquals(350000L, GameDriver.field(player(), "copper"));
	}

	void raiseCap() throws Exception {
		game.tap("提升人数");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.assertTip("人数上限已提升");
		assertEquals("1/30", game.shows("人数"));
		// 350000 − 300000 = 50000: raising the cap from 20 to 30 cost 300000 copper, so a second
		// raise cannot be paid for.
		assertEquals(50000L, GameDriver.field(player(), "copper"));
		// copper now below 300000: the client's tip, nothing sent
		game.tap("提升人数");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.assertTip("铜币不足300000");
		// Only the first raise reached the server.
		assertEquals(1, server.count(ADD_LIMIT));
	}

	void renameAndAnnounce() throws Exception {
		game.tap("改名");
		game.waitFor(LegionChangeNameView.class, 5000);
		typeInto("输入框", "张家营");
		game.tap("确定");
		game.waitFor(SelfLegionInfoView.class, 5000);
		assertEquals("【张家营】", game.shows("军团名称"));
		assertFalse(game.find("改名").isVisiable());
		// legion() throws when no legion has the name, so this lookup already proves the rename
		// was stored.
		assertEquals("张家营", GameDriver.field(legion("张家营"), "name"));

		game.tap("修改公告");
		game.waitFor(ChangeAnnounceView.class, 5000);
		typeInto("输入框", "每日练兵");
		game.tap("确定");
		game.assertTip("公告修改成功");
		assertEquals("每日练兵", game.shows("公告"));
		assertEquals("每日练兵", GameDriver.field(legion("张家营"), "announce"));
	}

	void approveAndRefuse() throws Exception {
		// Tabs used here: 1 info, 2 members, 3 applications, 4 events, 5 military.
		tapTab(3);
		LegionVerifyView verify = game.waitFor(LegionVerifyView.class, 5000);
		assertEquals(3, ((Object[]) GameDriver.field(verify, "playerBeans")).length);
		// A handled application leaves the list, so row 0 is always the next one: npc1 and npc2
		// are approved, npc3 refused.
		verifyRow(0, "同意");
		verifyRow(0, "同意");
		verifyRow(0, "拒绝");
		assertEquals(0, ((Object[]) GameDriver.field(verify, "playerBeans")).length);
		assertEquals(GameDriver.field(player(), "legionId"), GameDriver.field(member("npc1"), "legionId"));
		assertEquals(GameDriver.field(player(), "legionId"), GameDriver.field(member("npc2"), "legionId"));
		assertEquals(0, GameDriver.field(member("npc3"), "legionId"));
		assertEquals(0, ((List<?>) GameDriver.field(legion("张家营"), "applicants")).size());
	}

	void events() throws Exception {
		tapTab(4);
		LegionEventView view = game.waitFor(LegionEventView.class, 5000);
		Vector<?> rows = (Vector<?>) GameDriver.field(view, "rows");
		// One shown row for each event the legion holds.
		assertEquals(((List<?>) GameDriver.field(legion("张家营"), "events")).size(), rows.size());
		assertTrue(String.valueOf(GameDriver.field(GameDriver.field(rows.get(0), "eventBean"), "content")).contains("夏侯惇加入了军团"));
	}

	void military() throws Exception {
		tapTab(5);
		LegionMilitaryView view = game.waitFor(LegionMilitaryView.class, 5000);
		Object[] rows = (Object[]) GameDriver.field(view, "rows");
		assertEquals(2, rows.length);
		// call() runs the row's getEventInfo with the view's properties to get the text shown.
		assertEquals("曹仁攻击了城池(120,86)", call(rows[0], "getEventInfo", GameDriver.field(view, "properties")));
		assertEquals("曹仁掠夺了封地(98,40)", call(rows[1], "getEventInfo", GameDriver.field(view, "properties")));
	}

	void promoteKickTransfer() throws Exception {
		tapTab(2);
		game.waitFor(LegionMemberView.class, 5000);
		// 张三 (leader), 曹仁, 夏侯惇: 曹仁 to deputy
		memberAction(1, "提升官职");
		game.waitFor(LegionPromoteView.class, 5000);
		tapPromoteRow(1);
		game.tap("提升");
		game.assertTip("曹仁已由成员升为副团长");
		assertEquals(6, GameDriver.field(member("npc1"), "legionTitle"));

		memberAction(2, "请出军团");
		confirm();
		game.assertTip("已将夏侯惇请出军团");
		assertEquals(0, GameDriver.field(member("npc2"), "legionId"));

		// With 夏侯惇 gone, index 1 is still 曹仁.
		memberAction(1, "转让团长");
		confirm();
		game.assertTip("已将团长转让给曹仁");
		assertEquals(7, GameDriver.field(member("npc1"), "legionTitle"));
		assertEquals(1, GameDriver.field(player(), "legionTitle"));

		// a member may no longer approve nor change the announcement
		tapTab(3);
		// The applications tab no longer opens for a plain member; only the tip appears.
		game.assertTip("只有团长和副团长才能审批");
		tapTab(1);
		game.waitFor(SelfLegionInfoView.class, 5000);
		assertFalse(((ButtonComponent) game.find("修改公告")).isEnable());
	}

	void quit() throws Exception {
		game.tap("退出军团");
		game.waitFor(ConfirmDialogView.class, 5000);
		assertTrue(game.shows("文本").contains("确定退出军团张家营"));
		game.tap("确定");
		game.assertTip("你已退出军团张家营");
		game.waitFor(FieldView.class, 5000);
		// npc1 still holds title 7, so the legion goes on under its new leader.
		assertEquals(0, GameDriver.field(player(), "legionId"));
		assertEquals(7, GameDriver.field(member("npc1"), "legionTitle"));
		// With legionId 0, opening the legion leads to the nation list again.
		openLegion();
		game.waitFor(NationLegionListView.class, 10000);
	}

	void openLegion() throws Exception {
		game.tap("社会");
		// '军团' is tapped only once the '扩展' menu is visible.
		game.until(() -> game.find("扩展").isVisiable());
		game.tap("军团");
	}

	/** Tab i of the legion screens (tabs 100 wide, 4 apart, from x 20). */
	void tapTab(int i) throws Exception {
		Component tab = game.find("标签");
		// For example tab 3 is tapped at the tab's x + 362, y + 20.
		game.tap(tab.getX() + i * 104 + 50, tab.getY() + 20);
	}

	/** The cell of the 2-column grid of the list screens (cells 350x80, gaps 8 and 20). */
	void tapCell(int row, int column) throws Exception {
		Component grid = game.find("网格");
		// For example row 1, column 0 is tapped at the grid's x + 175, y + 128.
		game.tap(grid.getX() + column * 370 + 175, grid.getY() + row * 88 + 40);
	}

	void memberAction(int index, String button) throws Exception {
		game.waitFor(LegionMemberView.class, 5000);
		// Index n maps to row n / 2, column n % 2: index 2 is row 1, column 0.
		tapCell(index / 2, index % 2);
		game.waitFor(LegionMemberInfoView.class, 5000);
		game.tap(button);
	}

	void tapPromoteRow(int i) throws Exception {
		Component grid = game.find("网格");
		// Rows 64 apart; row 1 is tapped at the grid's x + 200, y + 92.
		game.tap(grid.getX() + 200, grid.getY() + i * 64 + 28);
	}

	/** '同意' or '拒绝' on row i of the applications (rows 72 high, 8 apart), then '确定'. */
	void verifyRow(int i, String button) throws Exception {
		game.waitFor(LegionVerifyView.class, 5000);
		Component grid = game.find("网格");
		// 同意 sits at x + 495 and 拒绝 at x + 625; row 0 is tapped at y + 36, row 1 at y + 116.
		game.tap(grid.getX() + ("同意".equals(button) ? 495 : 625), grid.getY() + i * 80 + 36);
		confirm();
		// Waits for the list to show again so the next call finds it.
		game.waitFor(LegionVerifyView.class, 5000);
	}

	void confirm() throws Exception {
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
	}

	void typeInto(String input, String text) throws Exception {
		game.tap(input);
		game.text(text);
	}

	/**
	 * Returns the last matching request in server.requests() order, or null if there is none; the
	 * trailing space keeps code 54 from matching 540.
	 */
	String last(int code) {
		String r = null;
		for (String s : server.requests()) {
			if (s.startsWith(code + " ")) {
				r = s;
			}
		}
		return r;
	}

	Object player() throws Exception {
		return member("ucplayer");
	}

	Object member(String account) throws Exception {
		// The players map is keyed by account; an unknown account gives null.
		return ((Map<?, ?>) GameDriver.field(server.world, "players")).get(account);
	}

	Object legion(String name) throws Exception {
		// The world's legions object holds its own list also named legions.
		for (Object l : (List<?>) GameDriver.field(GameDriver.field(server.world, "legions"), "legions")) {
			if (name.equals(GameDriver.field(l, "name"))) {
				return l;
			}
		}
		// Fails the test rather than returning null.
		throw new AssertionError("no legion " + name);
	}

	static Object call(Object o, String method, Object properties) throws Exception {
		// getDeclaredMethod looks only at the row's own class, and setAccessible lets a private
		// method be invoked.
		java.lang.reflect.Method m = o.getClass().getDeclaredMethod(method, com.util.properties.Properties.class);
		m.setAccessible(true);
		return m.invoke(o, properties);
	}
}
