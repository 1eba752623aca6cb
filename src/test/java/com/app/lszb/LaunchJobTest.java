package com.app.lszb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;

import org.junit.Test;

import com.brinefen.component.Component;

import com.lorlevo.login.view.LoginPluginView;
import com.lorlevo.login.view.ServerListView;
import com.lorlevo.login.view.SoundSettingView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.util.RmsUtil;
import com.lorlevo.view.SlashView;

/** Launch: the sound prompt, the splash, the login screen; the sound choice is kept for the next start. */
public class LaunchJobTest extends GameTest {

	@Test
	public void soundPromptSplashAndLoginScreen() throws Exception {
		game.waitFor(SoundSettingView.class, 20000);
		// the canvas shows the prompt: the button is drawn over the background
		Component no = game.find("否");
		Bitmap screen = game.screen();
		// The corner pixel is compared with one 4 px inside the button's left edge at half height;
		// the two differ only if the button is drawn.
		assertNotEquals(screen.getPixel(2, 2), screen.getPixel(no.getX() + 4, no.getY() + no.getHeight() / 2));
		game.tap("否");
		// 否 turns sound off at once.
		assertFalse(MediaManager.getInstance().isSoundOn());
		game.waitFor(SlashView.class, 5000);
		game.waitFor(LoginPluginView.class, 20000);
		// a signed-in player's settings are saved; the next start reads them back
		game.tap("登陆");
		game.waitFor(ServerListView.class, 20000);
		// Flip sound on in memory; reading the saved settings must bring it back to off, which
		// proves the choice was stored.
		MediaManager.getInstance().setSoundOn(true);
		RmsUtil.readSystem();
		assertFalse(MediaManager.getInstance().isSoundOn());
	}
}
