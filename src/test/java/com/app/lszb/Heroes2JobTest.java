package com.app.lszb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.lorlevo.building.view.FieldView;
import com.lorlevo.hero.view.HeroCaptureNullView;
import com.lorlevo.hero.view.HeroCaptureView;
import com.lorlevo.hero.view.HeroIdleDismissDialogView;
import com.lorlevo.hero.view.HeroIdleView;
import com.lorlevo.hero.view.HeroEquipReplaceView;
import com.lorlevo.hero.view.HeroInfoView;
import com.lorlevo.hero.view.HeroManageView;
import com.lorlevo.hero.view.HeroRebirthView;
import com.lorlevo.hero.view.HeroSkillView;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.hero.view.HeroWineView;
import com.lorlevo.hero.view.HeroMoneyDialogView;
import com.lorlevo.hero.view.HeroStorageView;
import com.lorlevo.hero.view.HeroTroopView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

import standin.Equips;
import standin.Heroes;
import standin.World;

/** Heroes 2: storage, captives, idle troops. */
public class Heroes2JobTest extends GameTest {
	/**
	 * The order matters: `troopRefused` restores the 刀盾兵 row that `idleTroops` later draws from,
	 * and `idleTroops` relies on `captives` having left the hero tab view open.
	 */
	@Test
	public void heroJobs() throws Exception {
		enter();
		wine();
		equip();
		rebirth();
		skill();
		troopRefused();
		storage();
		captives();
		idleTroops();
	}

	/** 64: 关平 drinks with 张三 (a jiu1 and copper); a hero at the cap gets the tip. */
	void wine() throws Exception {
		World.Player p = player();
		Heroes.Hero h = Heroes.hero(p, 1);
		game.tap("将领");
		openHero(0);
		game.tap("对酒");
		game.waitFor(HeroWineView.class, 5000);
		game.shot("target/hero-64.png");
		game.tap("对酒");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("对酒成功，将领更加忠心。", game.shows("文本"));
		assertEquals(1, h.wineCount);
		assertEquals(null, p.items.get("jiu1"));
		game.tap("关闭");
		game.waitFor(HeroInfoView.class, 5000);
		game.tap("关闭");
		// Hero id 3 sits in grid cell 2; its wine count is raised to the cap in the world and
		// pushed to the client, so the next tap meets the limit.
		Heroes.Hero full = Heroes.hero(p, 3);
		full.wineCount = 5;
		Heroes.heroUpdate(server, p, full, 2);
		openHero(2);
		game.tap("对酒");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("将领最多对酒5次。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(HeroInfoView.class, 5000);
		game.tap("关闭");
		game.waitFor(HeroManageView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** 66: 关平 puts on idle 青铜剑 1 (his 4 comes off), takes it off; 虎头盔 needs level 60 ('等级不足', no 182). */
	void equip() throws Exception {
		World.Player p = player();
		game.tap("将领");
		openHero(0);
		game.tap("装备1");
		game.waitFor(HeroEquipReplaceView.class, 5000);
		game.shot("target/hero-66.png");
		game.tap(300, 211); // the first idle piece: 青铜剑 1
		game.waitFor(HeroEquipReplaceView.class, 5000);
		assertEquals(1, Equips.piece(p, 1).heroId);
		assertEquals(0, Equips.piece(p, 4).heroId);
		game.tap("卸载");
		game.waitFor(HeroEquipReplaceView.class, 5000);
		assertEquals(0, Equips.piece(p, 1).heroId);
		game.tap("关闭");
		game.waitFor(HeroInfoView.class, 5000);
		game.tap("装备3");
		game.waitFor(HeroEquipReplaceView.class, 5000);
		game.tap(300, 211); // 虎头盔
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("将领5级，需要60级才能装备。", game.shows("文本"));
		// The count is still 1 because only the first put-on sent 182; the level check refused 虎头盔
		// in the client.
		assertEquals(1, server.count(182));
		game.tap("关闭");
		game.waitFor(HeroEquipReplaceView.class, 5000);
		game.tap("关闭");
		game.waitFor(HeroInfoView.class, 5000);
		game.tap("关闭");
		game.waitFor(HeroManageView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** 65: 周仓 (full level) is reborn for a putongzhuanshengdan and copper; at the cap he gets the tip. */
	void rebirth() throws Exception {
		World.Player p = player();
		Heroes.Hero h = Heroes.hero(p, 2);
		// Copper is read before the rebirth so that the 5000 it costs can be checked as a
		// difference.
		long copper = p.copper;
		game.tap("将领");
		openHero(1);
		game.tap("转生");
		game.waitFor(HeroRebirthView.class, 5000);
		game.shot("target/hero-65.png");
		game.tap("转生");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("转生成功，将领更强了。", game.shows("文本"));
		assertEquals(1, h.rebirthCount);
		assertEquals(copper - 5000, p.copper);
		game.tap("关闭");
		game.waitFor(HeroInfoView.class, 5000);
		h.rebirthCount = 5;
		Heroes.heroUpdate(server, p, h, 2);
		// The pause lets the client apply the pushed rebirth count before the tap; without it the
		// client could still see a count of 1 and send a second 307.
		game.waitMs(300);
		game.tap("转生");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("将领最多转生5次。", game.shows("文本"));
		// A count of 1 shows that the capped attempt sent no request.
		assertEquals(1, server.count(307));
		game.tap("关闭");
		game.waitFor(HeroInfoView.class, 5000);
		game.tap("关闭");
		game.waitFor(HeroManageView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** 67: 关平 learns 突击 with his bingshu, then forgets it. */
	void skill() throws Exception {
		World.Player p = player();
		Heroes.Hero h = Heroes.hero(p, 1);
		game.tap("将领");
		openHero(0);
		game.tap("技能");
		game.waitFor(HeroSkillView.class, 5000);
		game.tap(660, 216); // 学习 of 突击
		game.waitFor(ItemListView.class, 5000);
		game.tap(605, 150); // 使用 the bingshu
		game.waitFor(HeroSkillView.class, 5000);
		game.shot("target/hero-67.png");
		assertEquals(1, h.skillId);
		assertEquals("突击(枪兵)", game.shows("技能名称"));
		assertEquals(null, p.items.get("bingshu"));
		game.tap("遗忘");
		game.waitFor(HeroSkillView.class, 5000);
		assertEquals(0, h.skillId);
		game.tap("关闭");
		game.waitFor(HeroInfoView.class, 5000);
		game.tap("关闭");
		game.waitFor(HeroManageView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** 61 refused: 关平's 100 枪兵 changed for 刀盾兵, which went before the change came: each row keeps its troops. */
	void troopRefused() throws Exception {
		World.Player p = player();
		Heroes.Hero h = Heroes.hero(p, 1);
		game.tap("将领");
		openHero(0);
		game.tap("配兵");
		game.waitFor(HeroTroopView.class, 5000);
		game.tap(300, 115); // 刀盾兵
		// The idle row is emptied in the world after the troop type is picked but before the
		// confirm, so the server refuses it with '兵力不足'.
		Heroes.troop(p, 3)[1] = 0;
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("兵力不足", game.shows("文本"));
		assertEquals(100, h.currTroop);
		assertEquals(500, Heroes.troop(p, 1)[1]);
		assertEquals(0, Heroes.troop(p, 3)[1]);
		// The row is set back to 200 so that `idleTroops` has troops left to dismiss.
		Heroes.troop(p, 3)[1] = 200;
		game.tap("关闭");
		game.waitFor(HeroTroopView.class, 5000);
		game.tap("关闭");
		game.waitFor(HeroInfoView.class, 5000);
		game.tap("关闭");
		game.waitFor(HeroManageView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** Taps the overview's grid cell i (3 columns of 250x100). */
	void openHero(int i) throws Exception {
		game.waitFor(HeroManageView.class, 5000);
		// Cell i sits at column i % 3 and row i / 3; for example i = 4 gives x = 145 + 255 = 400
		// and y = 154 + 108 = 262.
		game.tap(145 + i % 3 * 255, 154 + i / 3 * 108);
		game.waitFor(HeroInfoView.class, 5000);
	}

	/**
	 * Returns the live world object of the UC account, so field reads show the server's current
	 * state.
	 */
	World.Player player() {
		return server.world.players.get("ucplayer");
	}

	/** Taps tab i of a hero tab view (six of 112 wide, 8 apart). */
	void tab(int i) throws Exception {
		// For example, tab 3 is tapped at x = 76 + 360 = 436.
		game.tap(76 + 120 * i, 76);
	}

	/**
	 * Counts the player's heroes with status 10, the status `storage` treats as stored.
	 */
	int stored() {
		int n = 0;
		for (Heroes.Hero h : player().heroes) {
			n += h.status == 10 ? 1 : 0;
		}
		return n;
	}

	/** 69: two heroes into storage (a third is refused: 3 places), then one taken out. */
	void storage() throws Exception {
		game.tap("将领");
		game.waitFor(HeroManageView.class, 5000);
		tab(1);
		game.waitFor(HeroStorageView.class, 5000);
		// One hero is already stored, so there is room for only two more.
		assertEquals("1/3", game.shows("数量"));
		game.tap(200, 163);
		game.tap(200, 163);
		// The third tap asks for a place beyond the 3 and brings up the full tip; only the first
		// two stay selected.
		game.tap(200, 163);
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("仓库已满。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(HeroStorageView.class, 5000);
		game.shot("target/hero-69.png");
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("存入成功。", game.shows("文本"));
		// 3 means the two selected heroes were added to the one already stored.
		assertEquals(3, stored());
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		game.tap("将领");
		game.waitFor(HeroManageView.class, 5000);
		tab(1);
		game.waitFor(HeroStorageView.class, 5000);
		// '切换' switches the list to the stored heroes, so the tap at the same cell now takes one
		// out.
		game.tap("切换");
		game.tap(200, 163);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("取出成功。", game.shows("文本"));
		assertEquals(2, stored());
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** 71: 于禁 persuaded for copper, 文聘 released; then no captive is left. */
	void captives() throws Exception {
		World.Player p = player();
		game.tap("将领");
		game.waitFor(HeroManageView.class, 5000);
		tab(3);
		game.waitFor(HeroCaptureView.class, 5000);
		game.shot("target/hero-71.png");
		game.tap("劝降");
		game.waitFor(HeroMoneyDialogView.class, 5000);
		game.tap("使用铜钱");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("劝降成功，将领已归顺。", game.shows("文本"));
		// Status 0 shows that hero 5 has joined the player's own heroes.
		assertEquals(0, Heroes.hero(p, 5).status);
		game.tap("关闭");
		game.waitFor(HeroCaptureView.class, 5000);
		game.tap("释放");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("已释放文聘。", game.shows("文本"));
		// The released hero is gone from the world altogether.
		assertEquals(null, Heroes.hero(p, 7));
		game.tap("关闭");
		game.waitFor(HeroCaptureNullView.class, 5000);
	}

	/** 72: ten 刀盾兵 dismissed. */
	void idleTroops() throws Exception {
		World.Player p = player();
		// The idle count is read first, so the check below does not depend on the 200 set in
		// `troopRefused`.
		int idle = Heroes.troop(p, 3)[1];
		// No '将领' tap is needed, because the hero tab view left by `captives` is still on screen.
		tab(4);
		game.waitFor(HeroIdleView.class, 5000);
		game.tap(300, 159); // 刀盾兵
		game.tap("遣散");
		game.waitFor(HeroIdleDismissDialogView.class, 5000);
		game.tap("数量");
		game.text("10");
		game.tap("遣散");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("遣散成功。", game.shows("文本"));
		assertEquals(idle - 10, Heroes.troop(p, 3)[1]);
		// This is the last step, so it does not wait to return to the main screen.
		game.tap("关闭");
	}
}
