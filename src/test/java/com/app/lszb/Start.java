package com.app.lszb;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import javax.microedition.MidpTestRunner;

import standin.StandInServer;

/**
 * The start command (README): runs the game with LSZBActivity created by Robolectric on a landscape
 * 800x480 screen, against the stand-in servers on this machine, and plays the script of steps named by
 * -Dscript (one step a line: tap LABEL | tap X Y | drag X1 Y1 X2 Y2 | key NAME | text STRING | wait MS |
 * shot FILE.png). Not a test: surefire runs it only when asked with -Dtest=Start.
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		StandInServer server = new StandInServer();
		server.start();
		try {
			GameDriver game = new GameDriver();
			for (String line : Files.readAllLines(Paths.get(System.getProperty("script")), StandardCharsets.UTF_8)) {
				System.out.println("step: " + line);
				game.step(line);
			}
		} finally {
			server.stop();
		}
	}
}
