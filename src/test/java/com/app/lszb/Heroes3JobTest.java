package com.app.lszb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.lorlevo.building.view.FieldView;
import com.lorlevo.func.view.ActivityView;
import com.lorlevo.func.view.FuncHeroView;
import com.lorlevo.login.view.ServerListView;
import com.lorlevo.map.view.MapView;

/** Heroes 2 (issue 18), the rest: hero tips. */
public class Heroes3JobTest extends GameTest {
	@Test
	public void heroJobs() throws Exception {
		signIn();
		game.waitFor(ServerListView.class, 20000);
		game.tap(130, 213);
		game.waitFor(FieldView.class, 20000);
		heroTips();
	}

	/** 74: the famous heroes' tab lists where they are; '前往' of 马超 (appeared in 邺城) opens the map there. */
	void heroTips() throws Exception {
		game.tap("活动");
		game.waitFor(ActivityView.class, 10000);
		game.tap(200, 30); // tab 1: 名将
		game.waitFor(FuncHeroView.class, 10000);
		game.shot("target/hero-74.png");
		assertEquals(1, server.count(264));
		game.tap(720, 288); // 前往 of row 4, 马超
		game.waitFor(MapView.class, 10000);
		game.waitMs(500);
		game.shot("target/hero-74-map.png");
	}
}
