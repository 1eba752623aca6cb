package com.app.lszb;

import javax.microedition.MidpTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import com.lorlevo.building.view.FieldView;
import com.lorlevo.login.view.LoginPluginView;
import com.lorlevo.login.view.ServerListView;
import com.lorlevo.login.view.SoundSettingView;
import com.lorlevo.setting.view.SettingView;
import com.lorlevo.view.ConfirmDialogView;

import standin.StandInServer;

/** A job test: the game started as the start command starts it, against the stand-in servers. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
	protected StandInServer server;
	protected GameDriver game;

	@Before
	public void startGame() throws Exception {
		// Robolectric's log goes to stdout, next to the test's own output.
		ShadowLog.stream = System.out;
		// The server is started before the activity, so the game's first connections find it.
		server = new StandInServer();
		server.start();
		game = new GameDriver();
	}

	/** Answers the sound prompt and signs in through the UC stand-in. */
	protected void signIn() throws Exception {
		game.waitFor(SoundSettingView.class, 20000);
		game.tap("是");
		game.waitFor(LoginPluginView.class, 20000);
		// the login screen's timer takes away a loading view 2 s after '登陆': the sign-in's answer comes after it,
		// so that it takes away its own loading view and not one of the later steps'
		server.hold(196, 3500);
		game.tap("登陆");
	}

	/** Signs in and enters server 一区's main screen. */
	protected void enter() throws Exception {
		signIn();
		game.waitFor(ServerListView.class, 20000);
		game.tap(130, 213); // 一区
		game.waitFor(FieldView.class, 20000);
	}

	/** The same as another UC account of the stand-in's world (the UC stand-in reads it as it signs in). */
	protected void enter(String account) throws Exception {
		// Cleared in finally, so later sign-ins use the default account even if entering fails.
		System.setProperty("uc.sid", account);
		try {
			enter();
		} finally {
			System.clearProperty("uc.sid");
		}
	}

	/** '设置' → '切换账号' → confirm: signs in again as another UC account and enters 一区's main screen. */
	protected void switchTo(String account) throws Exception {
		game.tap("设置");
		game.waitFor(SettingView.class, 5000);
		// '切换账号' is tapped by its position on the settings screen, not by its label.
		game.tap(125, 332); // '切换账号'
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(LoginPluginView.class, 10000);
		System.setProperty("uc.sid", account);
		try {
			game.tap("登陆");
			game.waitFor(ServerListView.class, 20000);
		} finally {
			System.clearProperty("uc.sid");
		}
		game.tap(130, 213); // 一区
		game.waitFor(FieldView.class, 20000);
	}

	@After
	public void stopServer() throws Exception {
		// Each test gets a fresh server from startGame; it is stopped here even when the test
		// fails.
		server.stop();
	}
}
