/*
 * Answers the sound prompt with 是, waits for the login plug-in screen, then sends BACK and checks
 * that the activity is not finishing before the key but is finishing a second after.
 */
package com.app.lszb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lorlevo.login.view.LoginPluginView;
import com.lorlevo.login.view.SoundSettingView;

/** BACK reaches the plug-in's exit, and the activity finishes. */
public class LeavingJobTest extends GameTest {

	@Test
	public void backLeavesTheGame() throws Exception {
		game.waitFor(SoundSettingView.class, 20000);
		game.tap("是");
		game.waitFor(LoginPluginView.class, 20000);
		assertFalse(game.activity.isFinishing());
		game.key("BACK");
		game.waitMs(1000);
		assertTrue(game.activity.isFinishing());
	}
}
