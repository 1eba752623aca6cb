/*
 * A map decoration whose screen position comes from a numbered slot and whose animation comes from
 * a type. Both are read from the building properties file. The animation's images are loaded when
 * the object is built, and loadResources loads them again on request. update loops the animation,
 * and paint draws it at the slot offset plus the camera.
 */
package com.lorlevo.building.object;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class Exer {

	private Animation ani;
	private int x, y;// position

	public Exer(int type, int position, AnimationGroupData group, Hashtable images) {
		try {
			Properties properties = Properties.create(GameMIDlet.getPropertiesPath() + "properties_building.properties", "UTF-8");

			// The slot value is "x,y". For example, "40,60" sets x = 40 and y = 60.
			String[] temp = TextUtil.split(properties.getProperties("演戏兵团.位置." + position), ",");
			x = Integer.parseInt(temp[0]);
			y = Integer.parseInt(temp[1]);

			ani = new Animation(group.getAnimationIndex(properties.getProperties("演习兵团.外形动画." + type)), group, images);
			LoadUtil.loadAnimationResources(ani, images);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void loadResources(Hashtable images) {
		LoadUtil.loadAnimationResources(ani, images);
	}

	public void paint(Graphics g, int cameraX, int cameraY) {
		// The slot offset is added to the camera offset. For example, slot (40,60) with camera
		// (-10,5) draws at (30,65).
		ani.paint(g, x + cameraX, y + cameraY, 0);

	}

	public void update() {
		if (ani.play())
			ani.reset();
	}

}
