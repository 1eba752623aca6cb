package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.common.events.ChatMsgEvent;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.chat.view.ChatMainView;
import com.lorlevo.chat.view.ChatMenuView;
import com.lorlevo.chat.view.ChatPrivateView;
import com.lorlevo.chat.view.ChatRowView;
import com.lorlevo.city.view.OtherNationCityView;
import com.lorlevo.player.Player;
import com.lorlevo.relation.view.PlayerCityListView;
import com.lorlevo.relation.view.PlayerFiefListView;
import com.lorlevo.relation.view.PlayerInfoView;
import com.lorlevo.relation.view.PlayerSearchView;
import com.lorlevo.relation.view.RelationView;
import com.lorlevo.view.InfoDialogView;

import standin.ItemsProbe;

/**
 * 张三 chats on his nation's channel and privately, opens a speaker's profile, and keeps his friend,
 * foe, visitor and blacklist (world: World.java's note of 李四, 王五, 赵六 and 张三's relations).
 */
public class ChatsJobTest extends GameTest {
	static final int SEND = 110, PRIVATE = 111, CITIES = 212;

	@Test
	public void chatJobs() throws Exception {
		enter();
		channelChat();
		privateChat();
		profileFromChat();
		lists();
		addFriend();
		block();
		follow();
	}

	/** The chat lines ChatMainView lists, as "channel from>to:msg". */
	static java.util.List<String> lines(ChatMainView v) throws Exception {
		java.util.List<String> l = new java.util.ArrayList<String>();
		// Own words add ">" and the target, so private lines read "4 张三>李四:…".
		for (Object r : (Vector<?>) GameDriver.field(v, "rows")) {
			Object o = ((ChatRowView) r).getChatObject();
			if (o instanceof ChatMsgEvent) {
				ChatMsgEvent e = (ChatMsgEvent) o;
				l.add(e.getChannel() + " " + e.getFromPlayer() + (e.getSelfWords() ? ">" + e.getToPlayer() : "") + ":" + e.getMsg());
			}
		}
		return l;
	}

	void say(String text) throws Exception {
		game.tap("输入框");
		game.text(text);
		game.tap("发送");
		game.waitMs(2100); // the client's own pause between two lines
	}

	/** 李四's world line is listed; empty text is refused; 张三's nation line comes back, and his legion line once he is in one. */
	void channelChat() throws Exception {
		game.waitMs(500);
		game.tap("聊天");
		ChatMainView v = game.waitFor(ChatMainView.class, 5000);
		// Only 李四's world line is listed at login.
		assertEquals("[1 李四:有人要结盟吗？]", lines(v).toString());
		assertEquals("国家", v.getButtonText((ButtonComponent) game.find("频道")));
		game.tap("发送");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("请输入聊天内容。", game.shows("文本"));
		game.tap("关闭");
		// The refused empty text sends nothing.
		assertEquals(0, server.count(SEND));
		game.waitFor(ChatMainView.class, 5000);
		say("大家好");
		// Index 1: 李四's line is 0.
		assertEquals("2 张三:大家好", lines(v).get(1));
		// The server's log puts a space after the colon.
		assertTrue(ItemsProbe.chat().contains("2 张三: 大家好"));
		ItemsProbe.join(server, 21); // 虎豹骑: the legion channel opens to a member
		// The channel menu offers 军团 only once the title reaches the client.
		game.until(() -> Player.getInstance().getBean().getLegionTitle() == 1);
		game.tap("频道");
		game.waitFor(ChatMenuView.class, 5000);
		game.tap("频道2"); // 军团
		game.waitFor(ChatMainView.class, 5000);
		say("军团集合");
		game.until(() -> lines(v).contains("3 张三:军团集合"));
		assertTrue(ItemsProbe.chat().contains("3 张三: 军团集合"));
		game.shot("target/chat-main.png");
	}

	/** 频道 → the menu's 私聊 (频道3 while the send channel is 国家: the menu lists the other channels). */
	void privateTo(String name) throws Exception {
		// Send type 4 is 私聊, as profileFromChat checks.
		if (ChatManager.getSendType() == 4) {
			game.tap("频道");
			game.waitFor(ChatMenuView.class, 5000);
			game.tap("频道2"); // back to 国家 first: 私聊 again keeps the old target
			game.waitFor(ChatMainView.class, 5000);
		}
		game.tap("频道");
		game.waitFor(ChatMenuView.class, 5000);
		game.tap("频道3");
		game.waitFor(ChatPrivateView.class, 5000);
		// '确定' stays disabled until a name is typed.
		assertFalse(((ButtonComponent) game.find("确定")).isEnable());
		game.tap("输入框");
		game.text(name);
		game.tap("确定");
	}

	/** not to himself; to 李四 ("你对李四说"); an unknown name gets the stand-in's error. */
	void privateChat() throws Exception {
		privateTo("张三");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("不能给自己发私聊。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(ChatPrivateView.class, 5000);
		game.tap("输入框");
		game.text("李四");
		game.tap("确定");
		ChatMainView v = game.waitFor(ChatMainView.class, 5000);
		say("今晚攻城");
		assertEquals("4 张三>李四:今晚攻城", lines(v).get(3));
		assertTrue(ItemsProbe.chat().contains("4 张三>李四: 今晚攻城"));
		game.shot("target/chat-private.png");
		privateTo("无名氏");
		game.waitFor(ChatMainView.class, 5000);
		game.tap("输入框");
		game.text("在吗");
		game.tap("发送");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("对方不在线", game.shows("文本"));
		game.tap("关闭");
		// Two sends: 今晚攻城 and 在吗. The refused self target sent none.
		assertEquals(2, server.count(PRIVATE));
	}

	/** 李四's line opens his profile; '私聊' there goes back to the chat, private to him. */
	void profileFromChat() throws Exception {
		ChatMainView v = game.waitFor(ChatMainView.class, 5000);
		// Row heights are summed from the list's top at 110 until 李四's row. The +12 lands inside
		// it.
		int y = 110;
		for (Object r : (Vector<?>) GameDriver.field(v, "rows")) {
			Object o = ((ChatRowView) r).getChatObject();
			if (o instanceof ChatMsgEvent && "李四".equals(((ChatMsgEvent) o).getFromPlayer())) {
				break;
			}
			y += ((ChatRowView) r).getHeight();
		}
		game.tap(300, y + 12);
		game.waitFor(PlayerInfoView.class, 5000);
		assertEquals("李四", game.shows("君主"));
		assertEquals("40", game.shows("等级"));
		game.shot("target/chat-profile.png");
		citiesAndFiefs();
		game.tap("私聊");
		game.waitFor(ChatMainView.class, 5000);
		assertEquals("李四", v.toPlayer);
		assertEquals(4, ChatManager.getSendType());
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
	}

	/** 李四's cities one page at a time (the more-row appends page 2 and nothing stays over the list; 宛城 opens named), his fief. */
	void citiesAndFiefs() throws Exception {
		game.tap("查看城池");
		PlayerCityListView c = game.waitFor(PlayerCityListView.class, 5000);
		assertEquals(1, ((Vector<?>) GameDriver.field(c, "rows")).size());
		// The more-row, under the first row (64 tall from y 90).
		game.tap(400, 90 + 64 + 24);
		game.until(() -> ((Vector<?>) GameDriver.field(c, "rows")).size() == 2);
		// The same view is still on top: the append opened nothing over it.
		assertEquals(c, game.waitFor(PlayerCityListView.class, 5000));
		assertEquals(2, server.count(CITIES));
		game.shot("target/chat-cities.png");
		// The second row after the append.
		game.tap(400, 90 + 64 + 32); // 宛城
		game.waitFor(OtherNationCityView.class, 5000);
		game.until(() -> "宛城(149,151)".equals(game.shows("名称")));
		game.tap("关闭");
		game.waitFor(PlayerCityListView.class, 5000);
		game.tap("关闭");
		game.waitFor(PlayerInfoView.class, 5000);
		game.tap("查看封地");
		PlayerFiefListView f = game.waitFor(PlayerFiefListView.class, 5000);
		assertEquals(1, ((Object[]) GameDriver.field(f, "rows")).length);
		game.shot("target/chat-fiefs.png");
		game.tap("关闭");
		game.waitFor(PlayerInfoView.class, 5000);
	}

	/** Lines that fill the box: the list stays at its bottom, so the newest line shows. */
	void follow() throws Exception {
		game.tap("关闭");
		game.waitFor(RelationView.class, 5000);
		game.tap("关闭");
		game.waitFor(FieldView.class, 5000);
		game.tap("聊天");
		ChatMainView v = game.waitFor(ChatMainView.class, 5000);
		// 全部, so 李四's world lines show alongside the others.
		game.tap(90, 79); // 全部
		game.waitFor(ChatMainView.class, 5000);
		ListComponent list = (ListComponent) GameDriver.field(v, "listCom");
		// Twelve lines are more than the box holds.
		for (int i = 1; i <= 12; i++) {
			ItemsProbe.say(server, "李四", "第" + i + "句");
		}
		game.until(() -> lines(v).contains("1 李四:第12句"));
		game.waitMs(200);
		game.shot("target/chat-follow.png");
		assertTrue(list.getContentTotalHeight() > list.getContentHeight());
		// The shift is negative, the box height minus the content height: the list sits at its
		// bottom.
		assertEquals(list.getContentHeight() - list.getContentTotalHeight(), list.getShift());
	}

	/** Tab n of the relation tabs (110 wide from 40,58, gaps 4): 好友, 仇人, 近来客, 黑名单. */
	void tapTab(int n) throws Exception {
		// Tab centres are 114 apart from x 95: n = 2 gives 323.
		game.tap(40 + n * 114 + 55, 80);
		game.waitFor(RelationView.class, 5000);
	}

	@SuppressWarnings("unchecked")
	static java.util.List<String> names(RelationView v) throws Exception {
		java.util.List<String> l = new java.util.ArrayList<String>();
		for (com.common.valueObject.FriendRelationBean b : (com.common.valueObject.FriendRelationBean[]) GameDriver.field(v, "relationBeans")) {
			l.add(b.getPlayerName());
		}
		return l;
	}

	/** the friend and the foe tabs; the foe deleted. */
	void lists() throws Exception {
		game.tap("社会");
		game.tap("好友");
		RelationView v = game.waitFor(RelationView.class, 5000);
		assertEquals("[曹仁]", names(v).toString());
		game.shot("target/chat-friends.png");
		tapTab(1);
		assertEquals("[李四]", names(v).toString());
		// The foe row's delete.
		game.tap(342, 156);
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("解除仇人关系成功。", game.shows("文本"));
		game.tap("关闭");
		assertEquals("[]", names(v).toString());
		// 0 is no relation left. addFriend checks 1 for a friend and block checks 4 for the
		// blacklist.
		assertEquals(0, ItemsProbe.relation(server, "李四"));
	}

	void search(String name) throws Exception {
		game.tap("增加好友");
		game.waitFor(PlayerSearchView.class, 5000);
		game.tap("输入框");
		game.text(name);
		game.tap("确定");
		game.waitFor(InfoDialogView.class, 5000);
	}

	/** an unknown name gets the stand-in's error; 王五 becomes a friend. */
	void addFriend() throws Exception {
		tapTab(0);
		search("无名氏");
		assertEquals("玩家不存在", game.shows("文本"));
		game.tap("关闭");
		search("王五");
		assertEquals("添加好友成功。", game.shows("文本"));
		game.tap("关闭");
		RelationView v = game.waitFor(RelationView.class, 5000);
		assertEquals("[曹仁, 王五]", names(v).toString());
		assertEquals(1, ItemsProbe.relation(server, "王五"));
	}

	/** the visitor's profile → '屏蔽发言': hidden, and the world's blacklist holds him. */
	void block() throws Exception {
		tapTab(2);
		game.tap(80, 156);
		game.waitFor(PlayerInfoView.class, 5000);
		assertEquals("夏侯惇", game.shows("君主"));
		game.tap("屏蔽发言");
		game.waitFor(InfoDialogView.class, 5000);
		assertEquals("已屏蔽该玩家的发言。", game.shows("文本"));
		game.tap("关闭");
		game.waitFor(PlayerInfoView.class, 5000);
		assertFalse(game.find("屏蔽发言").isVisiable());
		assertEquals(4, ItemsProbe.relation(server, "夏侯惇"));
	}
}
