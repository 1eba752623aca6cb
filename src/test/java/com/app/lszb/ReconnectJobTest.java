/*
 * Signs in, enters the first server, then drops the game connection and confirms the reconnect
 * dialog, expecting a rebuilt main screen for the same player.
 */
package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

import com.lorlevo.building.view.FieldView;
import com.lorlevo.login.view.ServerListView;
import com.lorlevo.view.ConfirmDialogView;

/** When the game connection breaks, the player is offered to reconnect and gets the main screen back. */
public class ReconnectJobTest extends GameTest {
	static final int USER_NEW_LOGIN = 287;

	@Test
	public void brokenConnectionReconnectsAndRebuildsMainScreen() throws Exception {
		signIn();
		game.waitFor(ServerListView.class, 20000);
		game.tap(130, 213);
		FieldView before = game.waitFor(FieldView.class, 20000);

		server.drop(0);
		game.waitFor(ConfirmDialogView.class, 10000);
		game.tap("确定");
		FieldView after = game.waitFor(FieldView.class, 20000);
		// A different FieldView instance proves the screen was rebuilt rather than just uncovered.
		assertNotSame(before, after);
		// Two new-login requests: one from the first entry, one from the reconnect.
		assertEquals(2, server.count(USER_NEW_LOGIN));
		assertEquals("张三", game.shows("名字"));
	}
}
