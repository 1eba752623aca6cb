/*
 * Scrolls up to three components named 云1 to 云3 leftward, wrapping each to the right edge. The
 * shared instance keeps cloud positions across init calls; init must run before update.
 */
package com.lorlevo.login.view;

import com.brinefen.component.Component;
import com.brinefen.component.UI;

import java.util.Random;

/**
 * 背景动画控制类
 * 
 */
public class BgEffectUtil {

	private static BgEffectUtil instance;

	private BgEffectUtil() {
	}

	public static BgEffectUtil getInstance() {
		if (instance == null) {
			instance = new BgEffectUtil();
		}

		return instance;
	}

	private Component[] coms;
	private Cloud[] clouds;

	// 构造随机对象
	private Random ran = new Random();

	// 屏幕宽度
	private int width;

	/**
	 * 初始化
	 * 
	 * @param ui
	 * @param width
	 */
	public void init(UI ui, int width) {
		// coms is rebuilt each init but clouds only once, so existing clouds move new components
		// to their stored x.
		coms = new Component[3];

		if (clouds == null) {
			clouds = new Cloud[coms.length];
		}

		for (int i = 0; i < coms.length; i++) {
			coms[i] = ui.getComponent("云" + (i + 1));

			if (coms[i] != null) {
				if (clouds[i] == null) {
					clouds[i] = new Cloud();
					clouds[i].x = coms[i].getX();
				} else {
					coms[i].setX((int) clouds[i].x);
				}
			}
		}

		this.width = width;
	}

	/**
	 * 更新组件
	 */
	public void update() {
		for (int i = 0; i < coms.length; i++) {
			if (coms[i] != null) {
				if (coms[i] != null) {
					clouds[i].x += clouds[i].speed;

					// Once the right edge passes the left side, the cloud restarts at the screen
					// width.
					if (coms[i].getWidth() + clouds[i].x <= 0) {
						clouds[i].x = width;
					}

					coms[i].setX((int) clouds[i].x);
				}
			}
		}
	}

	/**
	 * 云彩内部类
	 * 
	 * 
	 */
	private class Cloud {
		private double x;
		private double speed;

		public Cloud() {
			// nextDouble is in [0,1); modulo 0.5, negated and shifted gives (-1.0, -0.5], e.g. 0.7
			// gives -0.7.
			speed = -0.5 + -Math.abs(ran.nextDouble()) % 0.5;
		}
	}
}
