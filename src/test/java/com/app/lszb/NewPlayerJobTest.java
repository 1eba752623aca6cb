package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.lorlevo.building.view.FieldView;
import com.lorlevo.login.view.ChooseNationView;
import com.lorlevo.login.view.CreateRoleSuccessView;
import com.lorlevo.login.view.CreateRoleView;
import com.lorlevo.login.view.JoinNationPromptView;
import com.lorlevo.login.view.LoginPluginView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

/**
 * An account the server doesn't know creates a player: a random name from the dice, a name refused by the
 * client (length) and by the server (taken), then a nation, and the main screen for the new player.
 */
public class NewPlayerJobTest extends GameTest {
	/**
	 * Request codes counted to tell what reached the server.
	 */
	static final int CHECK_NAME = 120, RANDOM_NAME = 121, NATION_LIST = 72, NEW_CREATE_PLAYER = 286;

	@BeforeClass
	public static void newAccount() {
		// This must be set before any sign-in in the class, so the account is one the server
		// doesn't know.
		System.setProperty("uc.sid", "newbie");
	}

	@Test
	public void createRoleChooseNationAndEnterMainScreen() throws Exception {
		signIn();
		game.waitFor(CreateRoleView.class, 20000);
		// the game connection breaks before the player exists: the reconnect takes him back to the login screen
		server.drop(0);
		game.waitFor(ConfirmDialogView.class, 10000);
		game.tap("确定");
		game.waitFor(LoginPluginView.class, 20000);
		server.hold(196, 3500); // as in signIn
		game.tap("登陆");
		game.waitFor(CreateRoleView.class, 20000);
		String offered = game.shows("名称");
		game.tap("骰子");
		// The dice asks for another name. The first came with the view, so at least two requests
		// are sent and the shown name changes.
		game.waitMs(500);
		game.waitFor(CreateRoleView.class, 5000);
		game.until(() -> server.count(RANDOM_NAME) >= 2 && !offered.equals(game.shows("名称")));

		enterName("甲");
		game.waitFor(InfoDialogView.class, 5000);
		// "甲" is too short, so the client refuses it and no name check is sent.
		assertEquals(0, server.count(CHECK_NAME));
		game.tap("关闭");
		game.waitFor(CreateRoleView.class, 5000);
		enterName("张三");
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(game.shows("文本").contains("已存在"));
		game.tap("关闭");
		game.waitFor(CreateRoleView.class, 5000);
		enterName("孙小明");
		game.waitFor(CreateRoleSuccessView.class, 5000);
		// Two checks, for 张三 and 孙小明; "甲" never went out.
		assertEquals(2, server.count(CHECK_NAME));

		game.tap("确定");
		game.waitFor(ChooseNationView.class, 10000);
		assertTrue(server.received(NATION_LIST));
		game.tap(175, 230); // 魏
		game.waitFor(JoinNationPromptView.class, 5000);
		game.tap("确定");
		game.waitFor(FieldView.class, 20000);
		assertTrue(server.received(NEW_CREATE_PLAYER));
		assertEquals("孙小明", game.shows("名字"));
		// level 1, one fief: no map, no social menu, nothing to switch to
		assertFalse(game.find("地图").isVisiable() || game.find("社会").isVisiable() || game.find("切换").isVisiable());
	}

	private void enterName(String name) throws Exception {
		game.tap("名称框");
		game.text(name);
		game.tap("创建");
	}
}
