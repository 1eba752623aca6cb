package com.brinefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import javax.microedition.MidpTestRunner;

import com.bralavio.animation.AnimationGroupData;
import com.brinefen.component.UI;
import com.framework.load.Load;
import com.lorlevo.util.PixelFontUtil;

/** Every layout (/ui/*.bin) and animation group (/group/*.bin) in the build parses through the game's own readers, to the last byte, and every image it names loads. */
@RunWith(MidpTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataFilesTest {

	@Test
	public void everyLayoutAndGroupParsesAndItsImagesLoad() throws Exception {
		// Load has to be initialised before getInstance is used for groups and images below.
		Load.init(100, 10, 4, null);
		int count = 0;
		// the folder the build puts the game's data in (test resources may hold files of their own)
		File build = new File(UI.class.getResource("/ui/slash.bin").toURI()).getParentFile().getParentFile();
		for (String dir : new String[] { "ui", "group" }) {
			// Both "ui" and "group" must exist as folders beside each other; listFiles returns
			// null otherwise and the loop throws.
			File[] files = new File(build, dir).listFiles();
			for (int i = 0; i < files.length; i++) {
				String path = "/" + dir + "/" + files[i].getName();
				// Other files in the folders are skipped and not counted.
				if (!path.endsWith(".bin")) {
					continue;
				}
				String[] images;
				if (dir.equals("ui")) {
					DataInputStream dis = new DataInputStream(UI.class.getResourceAsStream(path));
					UI ui = new UI(dis, new Hashtable(), PixelFontUtil.getBuffer());
					assertNotNull(path, ui.getRoot());
					// Zero bytes left proves the reader consumed the whole file. A reader that
					// stops early would still pass the getRoot check.
					assertEquals(path + " has bytes after the component tree", 0, dis.available());
					images = ui.getImageList();
				} else {
					AnimationGroupData data = Load.getInstance().getAni(path);
					assertNotNull(path, data);
					images = data.getImageList();
				}
				for (int j = 0; j < images.length; j++) {
					// Image names are stored relative to /png/.
					assertNotNull(path + " names " + images[j], Load.getInstance().getImage("/png/" + images[j]));
				}
				count++;
			}
		}
		// Without this check, an empty or wrong folder would pass with nothing checked.
		assertTrue(count > 0);
	}
}
