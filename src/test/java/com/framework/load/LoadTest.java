/*
 * Checks that Load caches what it reads. writeResources puts a binary animation group and a font
 * file under the test's class-path root, and the test loads both through the Load singleton. It
 * expects the same objects on a second request and null for a group that does not exist, then
 * fresh objects once clear() has run.
 */
package com.framework.load;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bralavio.animation.AnimationGroupData;
import com.util.text.PixelFont;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class LoadTest {

	/** Writes a group naming one image, and a 12-pixel font, into the class-path folder of this test. */
	private static void writeResources() throws Exception {
		// Four getParentFile steps climb from com/framework/load/LoadTest.class past the three
		// package folders to the class-path root, so "/group/..." and "/ui/..." resolve against
		// it.
		File root = new File(LoadTest.class.getResource("LoadTest.class").toURI())
				.getParentFile().getParentFile().getParentFile().getParentFile();
		new File(root, "group").mkdirs();
		new File(root, "ui").mkdirs();
		DataOutputStream group = new DataOutputStream(new FileOutputStream(new File(root, "group/load_test.bin")));
		// A short count of image names, then the one name; the five zero shorts after it are the
		// rest of the group record and are not checked here.
		group.writeShort(1);
		group.writeUTF("load_test.png");
		for (int i = 0; i < 5; i++) {
			group.writeShort(0);
		}
		group.close();
		DataOutputStream font = new DataOutputStream(new FileOutputStream(new File(root, "ui/99.t")));
		// The 12 written here is the height that getHeight must report.
		font.writeInt(12);
		font.writeBoolean(false);
		font.close();
	}

	@Test
	public void cachesUntilClearedAndLoadsAgainAfter() throws Exception {
		writeResources();
		Load.init(100, 10, 4, null);
		Load load = Load.getInstance();

		AnimationGroupData group = load.getAni("/group/load_test.bin");
		PixelFont font = load.getPixelFont("/ui/99.t");
		assertArrayEquals(new String[] {"load_test.png"}, group.getImageList());
		assertEquals(12, font.getHeight());
		assertSame(group, load.getAni("/group/load_test.bin"));
		assertSame(font, load.getPixelFont("/ui/99.t"));
		assertNull(load.getAni("/group/no_such.bin"));

		// After clear both keys are read from disk again, so the same-instance checks above turn
		// into not-same.
		load.clear();
		assertNotSame(group, load.getAni("/group/load_test.bin"));
		assertNotSame(font, load.getPixelFont("/ui/99.t"));
	}
}
