/*
 * Loads one PNG flag resource and recolours it with twelve colour tables, then draws the twelve
 * results side by side on a white background with the `FrameworkCanvas.useTime` value in the
 * corner. `init` must run before `paint`, because `paint` reads every `flagImgs` entry.
 */
package com.lorlevo.view;

import com.framework.midlet.FrameworkCanvas;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.util.png.ColorTableChanger;
import com.util.png.PngUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TestView extends View {

	private int num;
	private int width;
	private int height;

	private int[] nums = { 1, 120, 120 };
	private String[] names = { "test1.png", "troop_archers_move_2.png", "troop_onagers_move_1.png" };

	private Image[] images = new Image[3];
	private Image[] flagImgs = new Image[12];

	private String flagFileName = "flag1.png";

	private Random ran = new Random();

	@Override
	protected void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, width, height);

		// Each flag is drawn at its own width times its index, so the row lines up only if every
		// recoloured flag has the same width; anchor 20 is `TOP | LEFT`.
		for (int i = 0; i < 12; i++)
			g.drawImage(flagImgs[i], flagImgs[i].getWidth() * i, 0, 20);

		g.setColor(0x000000);
		g.drawString(String.valueOf(FrameworkCanvas.useTime), 0, 0, 20);
	}

	@Override
	protected void init(int w, int h) {
		width = w;
		height = h;

		InputStream is = getClass().getResourceAsStream(GameMIDlet.getPngPath() + flagFileName);
		try {
			// `available()` is taken as the full resource length, and this one read holds the
			// source PNG bytes that every colour table below is applied to.
			byte[] bytes = new byte[is.available()];
			is.read(bytes);
			System.out.println(new String(bytes));

			// recolour the flag with each colour table
			for (int i = 0; i < flagImgs.length; i++) {
				is = getClass().getResourceAsStream(GameMIDlet.getActPath() + "flag" + i + ".act");
				// Each pass reads colour table file "flag<i>.act" and passes it, with the same
				// source bytes, to `PngUtil.change`, which gives the PNG data for that flag image.
				byte[] bytes1 = new byte[is.available()];
				is.read(bytes1);
				ColorTableChanger CtChanger = new ColorTableChanger(bytes1);
				bytes1 = PngUtil.getInstance().change(bytes, CtChanger);
				Image image = Image.createImage(bytes1, 0, bytes1.length);
				flagImgs[i] = image;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void pointerPressed(int x, int y) {
		int rate = 10;
		// A tap on the left half lowers `num` by 10, clamped at zero, and a tap on the right half
		// raises it by 10 with no upper bound; for example, 7 tapped on the left becomes 0.
		if (x < width / 2) {
			if (num >= rate)
				num -= rate;
			else
				num = 0;
		} else
			num += rate;
	}

	@Override
	protected void release() {
	}

	@Override
	protected void update() {

	}

}
