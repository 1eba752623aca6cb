package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.brinefen.component.ButtonComponent;
import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.equip.view.EquipAdvanceListView;
import com.lorlevo.equip.view.EquipAdvanceView;
import com.lorlevo.equip.view.EquipClearView;
import com.lorlevo.equip.view.EquipDecomposeListView;
import com.lorlevo.equip.view.EquipStrengthenDetailView;
import com.lorlevo.equip.view.EquipStrengthenListView;
import com.lorlevo.equip.view.EquipUpgradeDetailView;
import com.lorlevo.view.ConfirmDialogView;

import standin.Equips;
import standin.World;

/** Equip: strengthen and upgrade at the 铁匠铺. */
public class EquipsJobTest extends GameTest {
	/**
	 * The steps share one world and run in this order. Each ends on the view the next one starts
	 * from: clear() returns to the smithy's strengthen list, so decompose() can tap its tab.
	 */
	@Test
	public void equipJobs() throws Exception {
		enter();
		strengthen();
		advance();
		clear();
		decompose();
	}

	/** 77: the worn 青铜剑 (piece 4, 100%) becomes 银剑; 铁甲 (piece 5, 0%) fails; then its material is short. */
	void advance() throws Exception {
		// p is read again after every answer, so each assert sees the world after the request was
		// handled.
		World.Player p = server.world.players.get("ucplayer");
		game.tap(386, 76); // tab 进阶
		game.waitFor(EquipAdvanceListView.class, 5000);
		cell(0);
		game.waitFor(EquipAdvanceView.class, 5000);
		game.shot("target/equip-77.png");
		game.tap("进阶");
		// the same view stays on top: wait for the answer's new type
		game.until(() -> "银剑".equals(game.shows("装备名_前")));
		assertEquals("银剑", game.shows("装备名_前"));
		assertEquals("e102", Equips.piece(p, 4).equipId);
		// One xisuidan is left after the first advance. The failed advance below still uses it up
		// (null at the end).
		assertEquals(Integer.valueOf(1), p.items.get("xisuidan"));
		game.tap("关闭");
		game.waitFor(EquipAdvanceListView.class, 5000);
		cell(2); // 银剑 has no advance: pieces 1, 2 (青铜剑) and 5 are left
		game.waitFor(EquipAdvanceView.class, 5000);
		assertEquals("铁甲", game.shows("装备名_前"));
		game.tap("进阶");
		// the same view stays on top: wait for the answer's failure animation
		game.until(() -> game.find("失败").isVisiable());
		assertTrue(game.find("失败").isVisiable());
		assertEquals("e201", Equips.piece(p, 5).equipId);
		assertNull(p.items.get("xisuidan"));
		// the button follows the items' push, which may come a frame after the answer
		game.until(() -> !((ButtonComponent) game.find("进阶")).isEnable());
		game.tap("关闭");
		game.waitFor(EquipAdvanceListView.class, 5000);
	}

	/** 78: every idle 青铜剑 (pieces 1, 2) decomposed from '活动中心' '分解'; the worn one (4) stays. */
	void clear() throws Exception {
		World.Player p = server.world.players.get("ucplayer");
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		game.tap("活动中心");
		game.tap("分解");
		game.waitFor(EquipClearView.class, 5000);
		// '分解' stays off until a row is picked.
		assertFalse(((ButtonComponent) game.find("分解")).isEnable());
		game.tap(110, 125); // the 青铜剑 row
		game.shot("target/equip-78.png");
		game.tap("分解");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(EquipClearView.class, 5000);
		// One 312 carries the equip type e101, not a piece number, and it takes every idle piece
		// of that type.
		assertTrue(server.requests().contains("312 e101"));
		assertNull(Equips.piece(p, 1));
		assertNull(Equips.piece(p, 2));
		assertEquals(1, Equips.piece(p, 4).heroId);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		tapSmithy();
		game.waitFor(EquipStrengthenListView.class, 5000);
	}

	void tapSmithy() throws Exception {
		FieldView field = game.waitFor(FieldView.class, 5000);
		PortBuilding b = field.getGuidePortBuilding(PortBuilding.TYPE_EQUIP);
		// This taps the building's centre: the field's screen position of its tile, plus its own
		// box offset and half its size.
		game.tap(field.getX(b.getX()) + b.getLeft() + b.getWidth() / 2, field.getY(b.getY()) + b.getTop() + b.getHeight() / 2);
	}

	/** 76: piece 3 decomposed alone, then every idle piece (5) at once; the worn one stays. */
	void decompose() throws Exception {
		World.Player p = server.world.players.get("ucplayer");
		// Copper is read first so the check below holds whatever the earlier steps spent.
		long copper = p.copper;
		game.tap(238, 76); // tab 分解
		game.waitFor(EquipDecomposeListView.class, 5000);
		assertFalse(((ButtonComponent) game.find("分解")).isEnable());
		cell(0);
		game.tap("分解");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(EquipDecomposeListView.class, 5000);
		game.shot("target/equip-76.png");
		assertNull(Equips.piece(p, 3));
		// Decomposing piece 3 alone pays 500 × 11 = 5500 copper.
		assertEquals(copper + 500 * 11, p.copper);
		game.tap("一键分解");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(EquipDecomposeListView.class, 5000);
		// Only the worn piece (heroId 1) survives '一键分解', and with nothing idle left the button
		// turns off.
		assertEquals(1, p.equips.size());
		assertEquals(1, p.equips.get(0).heroId);
		assertFalse(((ButtonComponent) game.find("一键分解")).isEnable());
	}

	/** Taps cell i of the 铁匠铺's grid (4 columns of 180x110); worn pieces come first. */
	void cell(int i) throws Exception {
		// Column is i % 4 and row is i / 4. For example, i = 5 gives (110 + 190, 159 + 118) =
		// (300, 277).
		game.tap(110 + i % 4 * 190, 159 + i / 4 * 118);
	}

	/** 75: piece 1 from +1 to +2; piece 2 needs more stones than held; piece 3 goes to its next tier. */
	void strengthen() throws Exception {
		World.Player p = server.world.players.get("ucplayer");
		long copper = p.copper;
		tapSmithy();
		game.waitFor(EquipStrengthenListView.class, 5000);
		game.shot("target/equip-75-list.png");
		cell(1);
		game.waitFor(EquipStrengthenDetailView.class, 5000);
		assertEquals("+1", game.shows("装备等级"));
		game.tap("强化");
		game.until(() -> "+2".equals(game.shows("装备等级")));
		game.shot("target/equip-75.png");
		assertEquals(2, Equips.piece(p, 1).level);
		// One strengthen costs 1000 copper and one stone, leaving 4.
		assertEquals(copper - 1000, p.copper);
		assertEquals(Integer.valueOf(4), p.items.get("qianghuashi"));
		// Exactly one 183 has been sent so far.
		assertEquals(1, server.count(183));
		game.tap("关闭");
		game.waitFor(EquipStrengthenListView.class, 5000);

		cell(2);
		game.waitFor(EquipStrengthenDetailView.class, 5000);
		assertFalse(((ButtonComponent) game.find("强化")).isEnable());
		game.tap("强化");
		// Tapping the disabled button must send nothing: the 183 count stays at 1.
		game.until(() -> server.count(183) == 1);
		game.tap("关闭");
		game.waitFor(EquipStrengthenListView.class, 5000);

		cell(3);
		game.waitFor(EquipUpgradeDetailView.class, 5000);
		game.shot("target/equip-75-upgrade.png");
		game.tap("升阶");
		// After '升阶' the piece opens in the strengthen detail, not the upgrade view.
		game.waitFor(EquipStrengthenDetailView.class, 5000);
		assertEquals("e202", Equips.piece(p, 3).equipId);
		assertNull(Equips.piece(p, 3).nextEquipId);
		game.tap("关闭");
		game.waitFor(EquipStrengthenListView.class, 5000);
	}
}
