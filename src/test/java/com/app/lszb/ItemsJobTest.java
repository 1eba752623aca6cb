package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import com.brinefen.component.ButtonComponent;
import com.common.logic.ResourceLogic;
import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.item.view.BoxCheckView;
import com.lorlevo.item.view.ItemCheckView;
import com.lorlevo.item.view.ItemShopBuyView;
import com.lorlevo.item.view.ItemShopView;
import com.lorlevo.item.view.ItemStorageView;
import com.lorlevo.mall.view.MallDetailView;
import com.lorlevo.mall.view.MallView;
import com.lorlevo.market.view.BuyResDetailView;
import com.lorlevo.market.view.BuyResourceView;
import com.lorlevo.market.view.ConvertResDetailView;
import com.lorlevo.market.view.ConvertResourceView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;

import standin.ItemsProbe;

/**
 * 张三 looks through his storage, opens a chest, drops an item, buys in the shop, exchanges in the
 * 仓库 and buys or converts copper and food in the 集市 (world: World.java's note of item ids).
 */
public class ItemsJobTest extends GameTest {
	/**
	 * Request codes whose sends are counted.
	 */
	static final int DROP = 44, CONVERT_COPPER = 80;

	@Test
	public void itemJobs() throws Exception {
		enter();
		storage();
		openChest();
		discard();
		shop();
		mall();
		buyCopper();
		convert();
	}

	/** Centre of cell n of the storage, shop and mall grids (4 columns of 170x96 from 40,112, gaps 10 and 8). */
	void tapCell(int n) throws Exception {
		// Rows wrap every 12 cells (n / 4 % 3), so only 3 rows are ever on screen. Cell 5 is
		// column 1, row 1, at (305, 264).
		game.tap(40 + n % 4 * 180 + 85, 112 + n / 4 % 3 * 104 + 48);
	}

	/** Tab n of the storage, shop, mall and market tabs (110 wide from 40,58, gaps 4). */
	void tapTab(int n) throws Exception {
		// Tab 2 is at x 323.
		game.tap(40 + n * 114 + 55, 80);
	}

	String cellItem(ItemStorageView v, int n) throws Exception {
		// Reads the view's private list by reflection; its order is the on-screen order.
		return ((StorageItem) ((Vector<?>) GameDriver.field(v, "list")).elementAt(n)).getItem().getItemId();
	}

	/** Taps the storage cell that shows this item. */
	void tapItem(ItemStorageView v, String itemId) throws Exception {
		int n = 0;
		// Unbounded: an item that isn't held ends in ArrayIndexOutOfBoundsException from
		// elementAt.
		while (!cellItem(v, n).equals(itemId)) {
			n++;
		}
		tapCell(n);
	}

	/** the grid lists the held items by sort; tab 2 only the bag-2 ones. */
	void storage() throws Exception {
		game.tap("宝库");
		ItemStorageView v = game.waitFor(ItemStorageView.class, 5000);
		// One cell per kind held.
		assertEquals(ItemsProbe.kinds(server), ((Vector<?>) GameDriver.field(v, "list")).size());
		assertEquals("xinshoulibao", cellItem(v, 0));
		assertEquals("500", game.shows("金币"));
		game.shot("target/items-storage.png");
		tapTab(2);
		// Gives the view time to rebuild its list before it is read.
		game.waitMs(300);
		for (Object it : (Vector<?>) GameDriver.field(v, "list")) {
			assertEquals(2, ((StorageItem) it).getType().getBagType());
		}
		// Back to tab 0, so tapItem() indexes the full list later.
		tapTab(0);
		game.waitMs(300);
	}

	/** the chest opens to its copper and 强化石. */
	void openChest() throws Exception {
		long copper = ItemsProbe.resources(server)[0];
		tapItem(game.waitFor(ItemStorageView.class, 5000), "xinshoulibao");
		game.waitFor(BoxCheckView.class, 5000);
		assertEquals("新手礼包", game.shows("名称"));
		game.tap("开启");
		ItemStorageView v = game.waitFor(ItemStorageView.class, 5000);
		String award = null;
		// Polls for up to 50 × 100 ms = 5 s.
		for (int i = 0; i < 50 && award == null; i++) { // the reply may still be on its way
			game.waitMs(100);
			award = (String) GameDriver.field(GameDriver.field(v, "boxAwardUtil"), "Award");
		}
		assertTrue(award, award.contains("铜钱+10000") && award.contains("强化石+5"));
		// One chest is left after opening one.
		assertEquals(1, ItemsProbe.count(server, "xinshoulibao"));
		assertEquals(10, ItemsProbe.count(server, "qianghuashi"));
		assertEquals(copper + 10000, ItemsProbe.resources(server)[0]);
	}

	/** 兵书 dropped after the confirm. */
	void discard() throws Exception {
		ItemStorageView v = game.waitFor(ItemStorageView.class, 5000);
		tapItem(v, "bingshu");
		game.waitFor(ItemCheckView.class, 5000);
		game.tap("丢弃");
		game.waitFor(ConfirmDialogView.class, 5000);
		assertEquals("确定丢弃兵书吗？", game.shows("文本"));
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("已丢弃兵书。", game.shows("文本"));
		assertEquals(1, server.count(DROP));
		assertEquals(0, ItemsProbe.count(server, "bingshu"));
		game.tap("关闭");
		// After the drop the grid still has one cell per kind the server holds.
		assertEquals(ItemsProbe.kinds(server), ((Vector<?>) GameDriver.field(v, "list")).size());
	}

	/** one 鲁公手册 for 10 gold; the 新手礼包 at 600 gold can't be bought with 500. */
	void shop() throws Exception {
		game.tap("商城");
		game.waitFor(ItemShopView.class, 5000);
		game.shot("target/items-shop.png");
		tapCell(0);
		game.waitFor(ItemShopBuyView.class, 5000);
		// 500 gold / 10 each = 50.
		assertEquals("50", game.shows("最大数"));
		game.tap("数量");
		game.text("1");
		game.tap("购买");
		game.waitFor(ConfirmDialogView.class, 5000);
		assertEquals("确定花费10黄金购买1个鲁公手册吗？", game.shows("文本"));
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("购买成功。", game.shows("文本"));
		// 500 - 10 = 490.
		assertEquals(490, ItemsProbe.resources(server)[2]);
		assertEquals(1, ItemsProbe.count(server, "lugongshouce"));
		game.tap("关闭");
		game.waitFor(ItemShopView.class, 5000);
		tapTab(2);
		game.waitMs(300);
		tapCell(0);
		game.waitFor(ItemShopBuyView.class, 5000);
		// 600 is more than the 490 left, so the most he can buy is 0 and 购买 is disabled.
		assertEquals("0", game.shows("最大数"));
		assertFalse(((ButtonComponent) game.find("购买")).isEnable());
		game.tap("关闭");
		game.waitFor(ItemShopView.class, 5000);
		game.tap("关闭");
	}

	void tapPort(int type) throws Exception {
		FieldView field = game.waitFor(FieldView.class, 5000);
		PortBuilding b = field.getGuidePortBuilding(type);
		// Converts the building's map position to screen coordinates and taps the middle of its
		// box.
		game.tap(field.getX(b.getX()) + b.getLeft() + b.getWidth() / 2, field.getY(b.getY()) + b.getTop() + b.getHeight() / 2);
	}

	/** two 招募令 for 10000 copper at the 仓库; '最小' disables '兑换'. */
	void mall() throws Exception {
		long copper = ItemsProbe.resources(server)[0];
		// 5000 copper per 招募令, so 12000 copper would allow 2.
		int n = (int) (copper / 5000);
		tapPort(PortBuilding.TYPE_STORAGE);
		game.waitFor(MallView.class, 5000);
		game.shot("target/items-mall.png");
		tapCell(0);
		game.waitFor(MallDetailView.class, 5000);
		assertEquals(String.valueOf(n), game.shows("最大数量"));
		game.tap("兑换数量"); // a count past the int range (ten digits fit) is taken as the most he can get
		game.text("9999999999");
		game.until(() -> String.valueOf(n).equals(game.shows("兑换数量")));
		// At the minimum count 兑换 is disabled; two 增加 presses make the count 2.
		game.tap("最小");
		assertFalse(((ButtonComponent) game.find("兑换")).isEnable());
		game.tap("增加");
		game.tap("增加");
		game.shot("target/items-mall-detail.png");
		game.tap("兑换");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("兑换成功。", game.shows("文本"));
		// 2 × 5000 = 10000.
		assertEquals(copper - 10000, ItemsProbe.resources(server)[0]);
		assertEquals(4, ItemsProbe.count(server, "zhaomuling"));
		game.tap("关闭");
		MallView v = game.waitFor(MallView.class, 5000);
		// The row shows the n - 2 still available.
		assertEquals("可兑换" + (n - 2) + "个", GameDriver.field(((Object[]) GameDriver.field(v, "rows"))[0], "num"));
		game.tap("关闭");
	}

	/** at the day's quota silver is short (the stand-in says so over the detail); gold buys it. */
	void buyCopper() throws Exception {
		long[] before = ItemsProbe.resources(server);
		tapPort(PortBuilding.TYPE_MARKET);
		game.waitFor(BuyResourceView.class, 5000);
		game.tap("购买铜钱");
		game.waitFor(BuyResDetailView.class, 5000);
		// Index 4 holds what can still be bought today, and it is shown as 可购数量.
		assertEquals(String.valueOf(before[4]), game.shows("可购数量"));
		game.shot("target/items-buy-copper.png");
		game.tap("白银购买");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("白银不足", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(BuyResDetailView.class, 5000);
		game.tap("黄金购买");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(BuyResourceView.class, 5000);
		long[] after = ItemsProbe.resources(server);
		int rate = ResourceLogic.oneGoldBuyCopper(50);
		assertEquals(before[0] + before[4], after[0]);
		// Gold is rounded up: 2500 copper at 1000 per gold costs 3 gold.
		assertEquals(before[2] - (before[4] + rate - 1) / rate, after[2]);
		assertEquals(before[3], after[3]);
		// The day's quota is used up.
		assertEquals(0, after[4]);
	}

	/** all the food into copper; then with no food the client refuses before sending. */
	void convert() throws Exception {
		long[] before = ItemsProbe.resources(server);
		// The market screen is still open from buyCopper(); tab 1 is conversion.
		tapTab(1);
		game.waitFor(ConvertResourceView.class, 5000);
		game.tap("转换铜钱");
		game.waitFor(ConvertResDetailView.class, 5000);
		game.tap("转换");
		game.waitFor(ConfirmDialogView.class, 5000);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
		// Expected figures come from the client's own rules. The food used, derived from the
		// copper, may be less than all the food held.
		long copper = ResourceLogic.foodConvertCopper(before[1]);
		assertEquals("用" + ResourceLogic.foodExchCopper(copper) + "粮食转换了" + copper + "铜钱。", game.shows("文本"));
		long[] after = ItemsProbe.resources(server);
		// The leftover is under 10, which the second attempt below is refused on.
		assertTrue(after[1] < 10);
		assertEquals(before[0] + copper, after[0]);
		game.tap("关闭");
		game.tap("转换铜钱");
		game.waitFor(ConvertResDetailView.class, 5000);
		game.tap("转换");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("粮食不足，无法转换。", game.shows("文本"));
		// Only the first conversion reached the server.
		assertEquals(1, server.count(CONVERT_COPPER));
	}
}
