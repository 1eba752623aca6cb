package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import com.common.valueObject.MailBean;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.BattleResultView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.mail.view.BattleReportMailView;
import com.lorlevo.mail.view.CreateMailView;
import com.lorlevo.mail.view.DeleteMailView;
import com.lorlevo.mail.view.MailView;
import com.lorlevo.mail.view.PlayerMailReplyView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.mail.view.PlayerMailContentView;

import standin.ItemsProbe;

/**
 * 张三 reads his mail page by page, writes and replies, watches and answers a battle report, and
 * deletes (world: World.java's note of 张三's mail).
 */
public class MailsJobTest extends GameTest {
	/**
	 * Message ids counted with server.count. PAGE goes out twice once the more-row loads page two.
	 * REPORT goes out only once across two replays.
	 */
	static final int PAGE = 154, UNREAD_PAGE = 155, SEND = 157, REPORT = 160;

	@Test
	public void mailJobs() throws Exception {
		enter();
		read();
		unreadOnlyAndTabs();
		write();
		reply();
		battleReport();
		delete();
	}

	/** Tab n of the mail tabs (100 wide from 40,58, gaps 4): 全部, 战报, 玩家, 系统, 写信. */
	void tapTab(int n) throws Exception {
		// Tabs are 100 wide with 4-pixel gaps, so tabs step 104 apart and +50 lands mid-tab. Tab 4
		// (写信) is at x = 40 + 416 + 50 = 506.
		game.tap(40 + n * 104 + 50, 80);
	}

	/** Row n of the mail list (56 high from 40,112). */
	void tapRow(int n) throws Exception {
		// Rows step 60 apart and +28 is the middle of a 56-high row. Row 0 is at y = 140, the same
		// y delete() taps for row 0's button.
		game.tap(300, 112 + n * 60 + 28);
	}

	@SuppressWarnings("unchecked")
	Vector<MailBean> rows(MailView v) throws Exception {
		// Reads the view's private list by reflection. Callers reread the same view object after a
		// reload, so they keep one reference to it.
		return (Vector<MailBean>) GameDriver.field(v, "mailBeans");
	}

	/** the badge, page 1 newest first, a player mail read, the more-row, the 战报 tab, unread only. */
	void read() throws Exception {
		// The badge holds the unread count. The list's "3/7" below is unread over total.
		game.until(() -> "3".equals(game.shows("邮件数量")));
		game.tap("邮件");
		MailView v = game.waitFor(MailView.class, 5000);
		assertEquals("3/7", game.shows("数量"));
		assertEquals(5, rows(v).size());
		game.shot("target/mail-main.png");
		tapRow(0);
		game.waitFor(PlayerMailContentView.class, 5000);
		assertEquals("约战", game.shows("标题"));
		assertEquals("李四", game.shows("发件人"));
		game.shot("target/mail-player.png");
		game.tap("关闭");
		game.waitFor(MailView.class, 5000);
		// Opening the player mail marks it read, so the unread count drops from 3 to 2.
		assertEquals("2/7", game.shows("数量"));
		// The read mail is listed without the leading '*' that unread mail carries in these
		// listings.
		assertEquals("约战", ItemsProbe.mails(server, "张三").get(0));
		// The slot below the five mail rows is the more-row. Tapping it fetches page two, after
		// which the list holds all 7 and PAGE has gone out twice.
		game.tap(300, 112 + 5 * 60 + 20);
		game.until(() -> rows(v).size() == 7 && server.count(PAGE) == 2);
		game.shot("target/mail-more.png");
	}

	/** Rules: '未读' lists the unread only, '全部' all again; the 战报 tab only battle mail. */
	void unreadOnlyAndTabs() throws Exception {
		MailView v = game.waitFor(MailView.class, 5000);
		game.tap("显示未读");
		game.waitFor(MailView.class, 5000);
		assertEquals(1, server.count(UNREAD_PAGE));
		// Of the three unread mails one was read, so 2 remain.
		assertEquals(2, rows(v).size());
		for (MailBean m : rows(v)) {
			assertFalse(m.isReaded());
		}
		game.tap("显示未读");
		game.waitFor(MailView.class, 5000);
		// Turning the filter off shows only the first page of 5 again, not the 7 loaded before.
		assertEquals(5, rows(v).size());
		tapTab(1);
		// The tab switch may show another view object, so v is fetched again.
		v = game.waitFor(MailView.class, 5000);
		assertEquals(2, rows(v).size());
		for (MailBean m : rows(v)) {
			assertEquals(2, m.getMailType());
		}
	}

	void type(String label, String text) throws Exception {
		game.tap(label);
		game.text(text);
	}

	/** no title → its prompt, nothing sent; an unknown receiver → the stand-in's error; then sent. */
	void write() throws Exception {
		// The receiver is filled but the title is empty, so the title check must refuse before any
		// SEND goes out.
		tapTab(4);
		game.waitFor(CreateMailView.class, 5000);
		type("收件人栏", "李四");
		game.tap("发送");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("请输入主题。", game.shows("文本"));
		game.tap("关闭");
		assertEquals(0, server.count(SEND));
		type("标题栏", "战书");
		type("内容", "城下一决高下。");
		type("收件人栏", "无名氏");
		game.tap("发送");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("收件人不存在", game.shows("文本"));
		game.tap("关闭");
		type("收件人栏", "李四");
		game.shot("target/mail-write.png");
		game.tap("发送");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("邮件已发送。", game.shows("文本"));
		game.tap("关闭");
		// The sent mail heads the receiver's list, still unread.
		assertEquals("*战书", ItemsProbe.mails(server, "李四").get(0));
	}

	/** Reply: 李四's 约战 answered with "张三的回复". */
	void reply() throws Exception {
		// Back to the 全部 tab, since write() left the 写信 tab showing.
		tapTab(0);
		game.waitFor(MailView.class, 5000);
		tapRow(0);
		game.waitFor(PlayerMailContentView.class, 5000);
		game.tap("回复");
		game.waitFor(PlayerMailReplyView.class, 5000);
		// Sending with empty content must be refused first.
		game.tap("发送");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("请输入内容。", game.shows("文本"));
		game.tap("关闭");
		type("内容", "恭候大驾。");
		game.shot("target/mail-reply.png");
		game.tap("发送");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("回复成功。", game.shows("文本"));
		game.tap("关闭");
		assertEquals("*张三的回复", ItemsProbe.mails(server, "李四").get(0));
		// The reply view stays open after the success tip, so it and the content view each need
		// closing.
		game.waitFor(PlayerMailReplyView.class, 5000);
		game.tap("关闭");
		game.waitFor(PlayerMailContentView.class, 5000);
		game.tap("关闭");
	}

	/** the battle report's drops, its replay (160 once, reused), and the counterattack's hero choice. */
	void battleReport() throws Exception {
		MailView v = game.waitFor(MailView.class, 5000);
		// Finds the report by title rather than a fixed row, since reading and sending reorder the
		// list. A missing title ends in an index error.
		int n = 0;
		while (!"攻打李四的封地".equals(rows(v).get(n).getTitle())) {
			n++;
		}
		tapRow(n);
		game.waitFor(BattleReportMailView.class, 5000);
		assertEquals("1200", game.shows("铜钱"));
		assertEquals("行军令x1", game.shows("道具1"));
		game.shot("target/mail-report.png");
		game.tap("回放");
		game.waitFor(BattleFieldView.class, 10000);
		assertEquals(1, server.count(REPORT));
		game.waitFor(BattleResultView.class, 20000);
		assertEquals("张三攻破了李四的封地", game.shows("结果")); // the mail's fight, its 战功 and 掉落
		assertEquals("10", game.shows("战功"));
		assertEquals("行军令x1", game.shows("道具1"));
		game.tap("退出");
		game.waitFor(BattleReportMailView.class, 10000);
		game.tap("回放");
		game.waitFor(BattleFieldView.class, 10000);
		// Still one REPORT request: the second replay reuses the report fetched the first time.
		assertEquals(1, server.count(REPORT));
		game.waitFor(BattleResultView.class, 20000);
		game.tap("退出");
		game.waitFor(BattleReportMailView.class, 10000);
		game.tap("反击");
		game.waitFor(HeroSelectListView.class, 5000);
		game.tap("关闭");
		game.waitFor(BattleReportMailView.class, 5000);
		game.tap("关闭");
		// delete() starts from the list, so the report view is closed first.
		game.waitFor(MailView.class, 5000);
	}

	/** a row's '删除' → '确定' reloads the page without it; '删已读' leaves no read mail. */
	void delete() throws Exception {
		MailView v = game.waitFor(MailView.class, 5000);
		assertEquals("约战", rows(v).get(0).getTitle());
		// The delete button at the right end of row 0.
		game.tap(596, 112 + 28);
		game.waitFor(DeleteMailView.class, 5000);
		game.tap("确定");
		// The lambdas need an effectively final reference, hence a new variable instead of
		// reassigning v.
		MailView shown = game.waitFor(MailView.class, 5000);
		game.until(() -> "活动通知".equals(rows(shown).get(0).getTitle())); // the page reloaded after the delete's reply
		assertFalse(ItemsProbe.mails(server, "张三").contains("约战"));
		game.tap("删已读");
		game.waitFor(DeleteMailView.class, 5000);
		game.tap("确定");
		game.waitFor(MailView.class, 5000);
		// Only the one unread mail is left after every read one is deleted.
		game.until(() -> rows(shown).size() == 1);
		assertEquals(java.util.Arrays.asList("*活动通知"), ItemsProbe.mails(server, "张三"));
	}
}
