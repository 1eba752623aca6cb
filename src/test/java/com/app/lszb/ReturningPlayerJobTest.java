package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lorlevo.building.view.FieldView;
import com.lorlevo.login.view.ServerListView;
import com.lorlevo.view.InfoDialogView;

/**
 * A returning player signs in, sees the server list (a full or maintained server answers with its tip)
 * and enters the main screen with the player's name, resources and fief.
 */
public class ReturningPlayerJobTest extends GameTest {
	static final int PLAT_VERSION = 229, PLAT_LOGIN = 196, USER_VERSION = 114, USER_NEW_LOGIN = 287;

	@Test
	public void signInChooseServerAndEnterMainScreen() throws Exception {
		signIn();
		game.waitFor(ServerListView.class, 20000);
		assertTrue(server.received(PLAT_VERSION));
		assertTrue(server.received(PLAT_LOGIN));

		// Server rows by position, 58 px apart: 213, 271, 329.
		game.tap(130, 271); // 二区, full
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(game.shows("文本").contains("爆满"));
		game.tap("关闭");
		game.tap(130, 329); // 三区, in maintenance
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(game.shows("文本").contains("维护"));
		game.tap("关闭");
		// The tips come without entering a server; USER_VERSION appears only after 一区 is chosen
		// below.
		assertFalse(server.received(USER_VERSION));

		game.tap(130, 213); // 一区
		game.waitFor(FieldView.class, 20000);
		assertTrue(server.received(USER_VERSION));
		assertTrue(server.received(USER_NEW_LOGIN));
		assertEquals("张三", game.shows("名字"));
		// These values come from 张三's record in the server's world.
		assertEquals("650000", game.shows("铜币"));
		assertEquals("80000", game.shows("粮食"));
		assertEquals("张三的封地", game.shows("封地名称"));
	}
}
