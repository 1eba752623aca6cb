package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import com.lorlevo.building.view.FieldView;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.charge.view.ChargeInputView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.setting.view.GiftExchangeView;
import com.lorlevo.setting.view.SettingView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LongInfoDialogView;
import com.lorlevo.vip.view.VipView;
import com.util.graphics.GraphicsUtil;

import standin.World;

/** Settings and recharge: recharge stays unpaid; the account is switched, then the game left. */
public class SettingsJobTest extends GameTest {
	/**
	 * Request ids as counted by server.count.
	 */
	static final int CARD_RECHARGE = 228, GIFT_CODE = 230, ORDER = 242;
	/**
	 * The server's own player record; reading it checks server state directly.
	 */
	World.Player p;

	@Test
	public void settingsAndRechargeJobs() throws Exception {
		enter();
		p = server.world.players.get("ucplayer");
		recharge();
		cardRecharge();
		vip();
		soundAndHd();
		infoRows();
		giftCode();
		switchAccount();
		exit();
	}

	/** a UC card orders, the payment answers unpaid; a second tap gets its own order. Gold unchanged. */
	void recharge() throws Exception {
		int gold = p.gold;
		game.tap("充值闪烁");
		game.waitFor(ChargeChooseView.class, 5000);
		// Two passes: each tap must create its own order, so the ORDER count and p.orders both
		// grow with n.
		for (int n = 1; n <= 2; n++) {
			game.tap(306, 149); // UC支付, 10元
			game.waitFor(InfoDialogView.class, 5000);
			assertEquals(n, server.count(ORDER));
			assertEquals(n, p.orders.size());
			game.tap("关闭");
			game.waitFor(ChargeChooseView.class, 5000);
		}
		// Gold is unchanged because the payment answered unpaid.
		assertEquals(gold, p.gold);
	}

	/** the card channel asks number and password (empty ones stop in the client); the card is refused. */
	void cardRecharge() throws Exception {
		int gold = p.gold;
		game.tap(110, 148); // channel 充值卡
		game.tap(306, 149); // 30元
		game.waitFor(ChargeInputView.class, 5000);
		// An empty number is refused first, then an empty password; neither reaches the server, as
		// the CARD_RECHARGE check of 0 shows.
		game.tap("确认");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("请输入卡号", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(ChargeInputView.class, 5000);
		game.tap("卡号");
		game.text("123456789");
		game.tap("确认");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("请输入密码", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(ChargeInputView.class, 5000);
		assertEquals(0, server.count(CARD_RECHARGE));
		game.tap("密码");
		game.text("888888");
		game.tap("确认");
		game.waitFor(InfoDialogView.class, 5000);
		assertTrue(game.shows("文本").contains("未到账"));
		assertEquals(1, server.count(CARD_RECHARGE));
		assertEquals(gold, p.gold);
		// The refusal can leave more than one InfoDialogView stacked, so they are closed until
		// none is on top.
		while (game.top() instanceof InfoDialogView) {
			game.tap("关闭");
		}
		game.waitFor(ChargeInputView.class, 5000);
		game.tap("取消");
		game.waitFor(ChargeChooseView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** level, paid gold and progress from the world, one row a VIP level; '充值' opens the cards. */
	void vip() throws Exception {
		game.tap("VIP");
		VipView v = game.waitFor(VipView.class, 5000);
		assertEquals(String.valueOf(p.payGold), game.shows("金额"));
		// VIP progress is the paid gold out of 500.
		assertEquals(p.payGold + "/500", game.shows("经验值"));
		assertEquals(5, ((Vector<?>) GameDriver.field(v, "rows")).size());
		game.tap("充值");
		game.waitFor(ChargeChooseView.class, 5000);
		game.tap("关闭");
		game.waitFor(VipView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** '声音' flips the sound; '高清' on asks first, off at once; nothing is sent. */
	void soundAndHd() throws Exception {
		// Counts every request so far; the settings toggles must add none.
		int sent = server.requests().size();
		game.tap("设置");
		game.waitFor(SettingView.class, 5000);
		boolean sound = MediaManager.getInstance().isSoundOn();
		game.tap(125, 156);
		assertNotEquals(sound, MediaManager.getInstance().isSoundOn());
		// HD starts off; turning it on asks for confirmation, turning it off does not.
		assertFalse(GraphicsUtil.getInstance().isAntiAliasOn());
		game.tap(305, 156);
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(SettingView.class, 5000);
		assertTrue(GraphicsUtil.getInstance().isAntiAliasOn());
		game.tap(305, 156);
		game.waitFor(SettingView.class, 5000);
		assertFalse(GraphicsUtil.getInstance().isAntiAliasOn());
		assertEquals(sent, server.requests().size());
	}

	/** '联系客服' and '手机绑定' show their texts. */
	void infoRows() throws Exception {
		game.tap(305, 332);
		game.waitFor(LongInfoDialogView.class, 5000);
		assertEquals("遇到问题请在游戏论坛留言，客服会尽快回复。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		game.tap("设置");
		game.waitFor(SettingView.class, 5000);
		game.tap(485, 332);
		game.waitFor(LongInfoDialogView.class, 5000);
		assertEquals("绑定手机后可用手机找回账号。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** the gift code gives its copper once; used again it is refused and nothing changes. */
	void giftCode() throws Exception {
		// The same code is entered twice: the first pass adds 10000 copper and records the code,
		// the second is refused. Both reach the server, so GIFT_CODE ends at 2.
		for (int n = 1; n <= 2; n++) {
			long copper = p.copper;
			game.tap("设置");
			game.waitFor(SettingView.class, 5000);
			game.tap(485, 156);
			game.waitFor(GiftExchangeView.class, 5000);
			game.tap("卡号");
			game.text("LB2026");
			game.tap("兑换");
			if (n == 1) {
				game.waitFor(FieldView.class, 5000);
				assertEquals(copper + 10000, p.copper);
				assertTrue(server.world.usedCodes.contains("LB2026"));
			} else {
				game.waitFor(InfoDialogView.class, 5000);
				assertEquals("兑换码已被使用", game.shows("文本"));
				assertEquals(copper, p.copper);
				game.tap("关闭");
				game.waitFor(FieldView.class, 5000);
			}
		}
		assertEquals(2, server.count(GIFT_CODE));
	}

	/** '切换账号' back to the sign-in; another UC account enters its own main screen. */
	void switchAccount() throws Exception {
		switchTo("ucplayer2");
		assertEquals("王朗", game.shows("名字"));
	}

	/** '退出游戏' asks, then the UC exit finishes the activity. */
	void exit() throws Exception {
		game.tap("设置");
		game.waitFor(SettingView.class, 5000);
		game.tap(665, 332);
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		// Gives the activity time to start finishing.
		game.waitMs(500);
		assertTrue(game.activity.isFinishing());
	}
}
