package com.app.lszb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.lorlevo.func.view.ActivityView;
import com.lorlevo.login.view.ServerListView;

/** A returning player whose login lists an activity page finds the activities open on the first main screen. */
public class ActivityPopupJobTest extends GameTest {
	@Test
	public void activityPageOpensActivities() throws Exception {
		// Set before signIn and cleared even on failure, so later tests in the same JVM do not
		// inherit it.
		System.setProperty("uc.sid", "ucactivity");
		try {
			signIn();
			game.waitFor(ServerListView.class, 20000);
			game.tap(130, 213);
			game.waitFor(ActivityView.class, 20000);
			assertEquals("活动期间登录即可领取。", game.shows("说明"));
			assertEquals(1, server.count(259));
		} finally {
			System.clearProperty("uc.sid");
		}
	}
}
