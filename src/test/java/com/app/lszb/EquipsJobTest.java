package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.brinefen.component.ButtonComponent;
import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.equip.view.EquipStrengthenDetailView;
import com.lorlevo.equip.view.EquipStrengthenListView;
import com.lorlevo.equip.view.EquipUpgradeDetailView;
import com.lorlevo.login.view.ServerListView;

import standin.Equips;
import standin.World;

/** Equip (issue 19): strengthen and upgrade at the 铁匠铺. */
public class EquipsJobTest extends GameTest {
	@Test
	public void equipJobs() throws Exception {
		signIn();
		game.waitFor(ServerListView.class, 20000);
		game.tap(130, 213);
		game.waitFor(FieldView.class, 20000);
		strengthen();
	}

	/** Taps cell i of the 铁匠铺's grid (4 columns of 180x110); worn pieces come first. */
	void cell(int i) throws Exception {
		game.tap(110 + i % 4 * 190, 159 + i / 4 * 118);
	}

	/** 75: piece 1 from +1 to +2; piece 2 needs more stones than held; piece 3 goes to its next tier. */
	void strengthen() throws Exception {
		World.Player p = server.world.players.get("ucplayer");
		long copper = p.copper;
		FieldView field = game.waitFor(FieldView.class, 5000);
		PortBuilding b = field.getGuidePortBuilding(PortBuilding.TYPE_EQUIP);
		game.tap(field.getX(b.getX()) + b.getLeft() + b.getWidth() / 2, field.getY(b.getY()) + b.getTop() + b.getHeight() / 2);
		game.waitFor(EquipStrengthenListView.class, 5000);
		game.shot("target/equip-75-list.png");
		cell(1);
		game.waitFor(EquipStrengthenDetailView.class, 5000);
		assertEquals("+1", game.shows("装备等级"));
		game.tap("强化");
		game.waitMs(800);
		game.shot("target/equip-75.png");
		assertEquals("+2", game.shows("装备等级"));
		assertEquals(2, Equips.piece(p, 1).level);
		assertEquals(copper - 1000, p.copper);
		assertEquals(Integer.valueOf(4), p.items.get("qianghuashi"));
		assertEquals(1, server.count(183));
		game.tap("关闭");
		game.waitFor(EquipStrengthenListView.class, 5000);

		cell(2);
		game.waitFor(EquipStrengthenDetailView.class, 5000);
		assertFalse(((ButtonComponent) game.find("强化")).isEnable());
		game.tap("强化");
		game.waitMs(300);
		assertEquals(1, server.count(183));
		game.tap("关闭");
		game.waitFor(EquipStrengthenListView.class, 5000);

		cell(3);
		game.waitFor(EquipUpgradeDetailView.class, 5000);
		game.shot("target/equip-75-upgrade.png");
		game.tap("升阶");
		game.waitFor(EquipStrengthenDetailView.class, 5000);
		assertEquals("e202", Equips.piece(p, 3).equipId);
		assertNull(Equips.piece(p, 3).nextEquipId);
		game.tap("关闭");
		game.waitFor(EquipStrengthenListView.class, 5000);
	}
}
