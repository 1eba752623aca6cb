package com.app.lszb;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * The start command (README): runs the game with LSZBActivity created by Robolectric on a landscape
 * 800x480 screen, against the stand-in servers on this machine (set up as for every GameTest), and plays
 * the script of steps named by -Dscript (one step a line: tap LABEL | tap X Y | drag X1 Y1 X2 Y2 |
 * key NAME | text STRING | wait MS | shot FILE.png). Not a test: surefire runs it only when asked with
 * -Dtest=Start.
 */
public class Start extends GameTest {

	@Test
	public void play() throws Exception {
		// The script path comes from -Dscript and is read as UTF-8 so Chinese labels survive. Each
		// line is printed before it runs, so the log shows the failing step. Without the property,
		// Paths.get gets null and throws.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")), StandardCharsets.UTF_8)) {
			System.out.println("step: " + line);
			game.step(line);
		}
	}
}
