/*
 * Keeps the client's chat history and turns chat and system events into tagged display strings.
 * One shared instance registers an event handler when it is built. Incoming events go into
 * per-channel vectors capped at 50 entries, where the oldest entry is dropped first, and most
 * events also go into one combined vector. Templates and labels are read from a language
 * properties file in the constructor. The formatting methods wrap channel labels, player names,
 * titles and message text in paired tag strings. Static view and send types record the shown tab
 * and the outgoing channel, and a successful login that needs no player creation resets both and
 * empties every vector.
 */
package com.lorlevo.chat.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.ChatMsgEvent;
import com.common.events.SystemMsgEvent;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.BuildingInfo;
import com.lorlevo.chat.view.ChatMainView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.relation.object.RelationManager;
import com.lorlevo.vip.object.VipInfo;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Vector;

public class ChatManager {
	private static ChatManager instance;
	/**
	 * These are static, so they outlive a new instance built by init(); only the login handler
	 * resets them to their defaults.
	 */
	private static int viewType = ChatManager.CHAT_MAIN_TAB; //当前查看的界面类型,默认是主界面
	private static int sendType = ChatManager.CHAT_NATION; // 当前发送类型
	public static final int CHAT_MAIN_TAB = 0;
	public static final int CHAT_WORLD = 1;
	public static final int CHAT_NATION = 2;
	public static final int CHAT_LEGION = 3;
	public static final int CHAT_PRIVATE = 4;
	public static final int CHAT_SYSTEM = 5;

	public static final int ALL_MESSAGE_MAX = 50;
	public static final int MESSAGE_COUNT_MAX = 50;
	private ViewManager manager;
	private View view;
	public static final int WORLD_CHANNEL_LEVEL = 20;
	/**
	 * The capacity given here is only a starting size; the cap of 50 is enforced by each add site
	 * removing element 0 first.
	 */
	private Vector allMsg = new Vector(MESSAGE_COUNT_MAX);
	private Vector worldMsg = new Vector(MESSAGE_COUNT_MAX);
	private Vector nationMsg = new Vector(MESSAGE_COUNT_MAX);
	private Vector legionMsg = new Vector(MESSAGE_COUNT_MAX);
	private Vector privateMsg = new Vector(MESSAGE_COUNT_MAX);
	private Vector cityMsg = new Vector(MESSAGE_COUNT_MAX);
	private Vector pupilMsg = new Vector(MESSAGE_COUNT_MAX);
	private Vector brothersMsg = new Vector(MESSAGE_COUNT_MAX);
	private Vector systemMsg = new Vector(MESSAGE_COUNT_MAX);
	
	/**
	 * open() sets this, turning -1 into 0; any other value, including other negatives, is stored
	 * unchanged.
	 */
	public int index = -1;
	private String[] tabNames;
	private String useLegionChannelError;
	private String buildingUpgradeTmp;
	private String toPlayerTitle;
	private String fromPlayerTitle;
	private String message;
	private Properties properties;
	private ChatManager() {
		// The handler field's initializer runs before this constructor body, so a non-null handler
		// is registered. Each construction, including every init() call, adds one more handler.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui_chat.properties", "utf-8");
			tabNames = TextUtil.split(properties
					.getProperties("ui_chat.标签"), ",");
			useLegionChannelError = properties
			.getProperties("chat_main.没有加入军团提示");
			toPlayerTitle =properties
			.getProperties("自己对玩家的私聊消息主题");
			fromPlayerTitle = properties
			.getProperties("玩家对自己的私聊消息主题");
			buildingUpgradeTmp =  properties
			.getProperties("chat_system.建筑升级完成提示");
		} catch (IOException e) {
			// On failure, properties and the template strings stay null; combineSystemMsg then
			// yields an empty string.
			e.printStackTrace();
		}
	}

	public static void init() {
		// Replaces any existing instance unconditionally, unlike getInstance, which only builds
		// one when none exists.
		instance = new ChatManager();
	}

	public static ChatManager getInstance() {
		if (instance == null) {
			instance = new ChatManager();
		}
		return instance;
	}

	public static int getViewType() {
		return viewType;
	}

	public static void setViewType(int type) {
		viewType = type;
	}

	public static int getSendType() {
		return sendType;
	}

	public static void setSendType(int type) {
		sendType = type;
	}

	public void switchTo(ViewManager manager, int index) {
		// A null view means open() removes nothing before adding the chat view.
		open(manager, null, index);
	}

	public void open(ViewManager manager, View view, int index) {
		this.manager = manager;
		this.view = view;
		// Example: index -1 becomes tab 0, and index 2 stays 2.
		this.index = (index == -1) ? 0 : index;
		if (view != null) {
			// The caller's view is removed before a fresh ChatMainView is added, so the two are
			// not stacked.
			manager.removeView(view);
		}
		manager.addView(new ChatMainView());
	}

	/**
	 * 添加系统消息
	 * 
	 * @param fief
	 * @param buliding
	 */
	public void addSystemMsg(FiefDataBean fief, BuildingBean buliding){
		// If the upgrade template failed to load, the stored message is an empty string.
		String message  = combineSystemMsg(fief,buliding);
		addSystemMsg(message);
	}
	/**
	 * 添加系统消息
	 * 
	 * @param message
	 */
	public void addSystemMsg(String message) {
		SystemMsgEvent systemMsgEvent = new SystemMsgEvent();
		// Channel 8 is the channel getType maps to CHAT_SYSTEM, so getMessages(8) and the
		// formatting code treat local messages like server system events.
		systemMsgEvent.setChannel(8);
		systemMsgEvent.setMsg(message);
		// Trimming before appending keeps the size at most 50: at 50 entries, element 0 goes and
		// the new one brings it back to 50.
		if (systemMsg.size() >= MESSAGE_COUNT_MAX) {
			systemMsg.removeElementAt(0);
		}
		systemMsg.addElement(systemMsgEvent);
		if (allMsg.size() >= ALL_MESSAGE_MAX) {
			allMsg.removeElementAt(0);
		}
		allMsg.addElement(systemMsgEvent);

	}

	/**
	 * 合成系统消息
	 * 
	 * @param fief
	 * @param buliding
	 * @return
	 */
	public String combineSystemMsg(FiefDataBean fief,
			BuildingBean buliding) {
		String msg = "";
		
		if (buildingUpgradeTmp != null) {
			// fief and buliding must be non-null whenever the template loaded, since both are
			// dereferenced here.
			msg = TextUtil.replace(buildingUpgradeTmp, "${fief}", fief.getFief()
					.getFiefName());

			// The display name comes from BuildingInfo, keyed by the building's type.
			msg = TextUtil.replace(msg, "${building}", BuildingInfo
					.getInstance().getName(buliding.getType()));
		}
		return msg;
	}

	/**
	 * 获取系统消息
	 * 
	 * @param fief
	 * @param buliding
	 * @return
	 */
	public String getSystemMessage(FiefDataBean fief, BuildingBean buliding) {
		String msg = combineSystemMsg(fief, buliding);
		return getSystemMessage(msg);
	}
	
	/**
	 * 获取系统消息
	 * 
	 * @param event
	 * @return
	 */
	public String getSystemMessage(SystemMsgEvent event) {
		StringBuffer sb = new StringBuffer("");
		sb.append("<【聊天系统】系统>");
		String str = properties
				.getProperties("聊天消息." + event.getChannel() + ".类型");
		sb.append(str);
		sb.append(event.getMsg());
		sb.append("</【聊天系统】系统>");
		return sb.toString();
	}
	  

	/**
	 * 获取系统消息
	 * 
	 * @param message
	 * @return
	 */
	public String getSystemMessage(String message) {
		StringBuffer sb = new StringBuffer("");
		sb.append("<【聊天系统】系统>");
		// The key is fixed to channel 8, so plain strings render exactly like a channel-8 event.
		String str = properties.getProperties("聊天消息.8.类型");
		sb.append(str);
		sb.append(message);
		sb.append("</【聊天系统】系统>");
		return sb.toString();
	}

	/**
	 * 获取玩家title
	 * 
	 * @param event
	 * @return
	 */
	private String getTitle(ChatMsgEvent event) {
		String s;
		// The first matching rule wins. Order: special title for player types 14 or 10, then type
		// 1, type 2, a non-empty player title, legion leader on channel 3, and a VIP colour. With
		// no match the result is null.
		if(event.getSpecialTitle() != null 
				&& !"".equals(event.getSpecialTitle())
				&&  (event.getFromPlayerType() == 14 
				|| event.getFromPlayerType() == 10)){
			s = "<【聊天系统】决斗之王>（"+ event.getSpecialTitle() +"）</【聊天系统】决斗之王>";	
		}else if (event.getFromPlayerType() == 1) {
			s = "<【聊天系统】GM>（"
				+ properties.getProperties("GM") + "）</【聊天系统】GM>";
		} else if (event.getFromPlayerType() == 2) {
			s = "<【聊天系统】指导员>（"
				+ properties.getProperties("指导员") + "）</【聊天系统】指导员>";
		} else if (event.getFromPlayerTitle() != null
				&& event.getFromPlayerTitle().length() > 0) {
			// Only channels 1 and 4 put the nation flag before the title text.
			if (event.getChannel() == 1 || event.getChannel() == 4) {
			s = "<【聊天系统】大将军>（"
				+ event.getNationFlag() + event.getFromPlayerTitle()+ "）</【聊天系统】大将军>";
			}else {
				s = "<【聊天系统】大将军>（"
					+ event.getFromPlayerTitle() + "）</【聊天系统】大将军>";
			}
			
		} else if(event.getLeader() == true && event.getChannel() == 3){
				s = "<【聊天系统】军团长>（"
					+ properties.getProperties("军团长") + "）</【聊天系统】军团长>";
		}else{
			if(event.getFromPlayerVipLv()>0){
				// VipInfo's index picks the tag. Indexes 1, 2 and 3 give green, blue and purple;
				// any other index, 0 included, gives gold.
				int index =VipInfo.getInstance().getIndex(event.getFromPlayerVipLv());
				String font = null;
				switch(index){
				case 1:
					font = "【聊天系统】VIP绿";
					break;
				case 2:
					font = "【聊天系统】VIP蓝";
					break;
				case 3:
					font = "【聊天系统】VIP紫";
					break;
				default:
					font = "【聊天系统】VIP金";
					break;
				}
				String temp = properties.getProperties("VIP");
				// The raw level fills ${level}; for example, VIP level 5 inserts "5".
				temp = TextUtil.replace(temp, "${level}",
						String.valueOf(event.getFromPlayerVipLv()));
				 s = "<"+font+">（"
						+ temp + "）</"+ font+">";
			}else{
				// null means no title, and getChatMessage checks for it before appending.
				s = null;	
			}	
		}
		return s;
	}
	
	/**
	 * 获取聊天内容
	 * 
	 * @param event
	 * @return
	 */
	public String getChatMessage(ChatMsgEvent event) {
		// The string is built in three stages: a channel label block, a sender block and a message
		// body block, each chosen by channel.
		int type = event.getChannel();
		StringBuffer sb = new StringBuffer("");
		// 显示聊天类型
		String chatTheme = properties.getProperties("聊天消息." + type + ".类型");
		// 处理特殊称号
		String title = getTitle(event);
		
		// Channel 8 puts its message inside the label block here. Channels 5 to 7 get no label,
		// and other channels produce nothing in this stage.
		switch (type) {
		case 8:
			sb.append("<【聊天系统】系统>");
			sb.append(chatTheme);
			sb.append(event.getMsg());
			sb.append("</【聊天系统】系统>");
			break;
		case 1:
			sb.append("<【聊天系统】世界>");
			sb.append(chatTheme);
			sb.append("</【聊天系统】世界>");
			break;
		case 2:
			sb.append("<【聊天系统】国家>");
			sb.append(chatTheme);
			sb.append("</【聊天系统】国家>");
			break;
		case 3:
			sb.append("<【聊天系统】军团>");
			sb.append(chatTheme);
			sb.append("</【聊天系统】军团>");
			break;

		case 4:
			sb.append("<【聊天系统】私聊>");
			sb.append(chatTheme);
			sb.append("</【聊天系统】私聊>");
			break;
		}
		// Every channel except 4 and 8 shows sender name, optional title and a colon, each in its
		// own name-tag pair.
		if (type != 8 && type != 4) {

			sb.append("<【聊天系统】玩家名>");
			sb.append(event.getFromPlayer());
			sb.append("</【聊天系统】玩家名>");
			if(title!= null)sb.append(title);
			sb.append("<【聊天系统】玩家名>");
			sb.append(":");
			sb.append("</【聊天系统】玩家名>");
		} else if (type == 4) {
			sb.append("<【聊天系统】玩家名>");
			// selfWords picks the outgoing template with the recipient's name; otherwise the
			// incoming template is used with the sender's name.
			if (event.getSelfWords()) {
				String temp;
				if(title!= null){
				 // temp closes the name tag, inserts the title and reopens the tag, so the tags
				 // stay balanced inside the outer name pair. For example, recipient "Bob" with no
				 // title gives "Bob</【聊天系统】玩家名><【聊天系统】玩家名>".
				 temp = event.getToPlayer()+"</【聊天系统】玩家名>"+title+"<【聊天系统】玩家名>";
				}else {
					temp = event.getToPlayer()+"</【聊天系统】玩家名><【聊天系统】玩家名>";
				}
				sb.append(TextUtil.replace(toPlayerTitle,
						"${player}", temp));
			} else {
				String temp;
				if(title!= null){
					 temp = event.getFromPlayer()+"</【聊天系统】玩家名>"+title+"<【聊天系统】玩家名>";
					}else {
						temp = event.getFromPlayer()+"</【聊天系统】玩家名><【聊天系统】玩家名>";
					}
				sb.append(TextUtil.replace(fromPlayerTitle,
						"${player}", temp));
			}
			sb.append("</【聊天系统】玩家名>");

		}
		String msg = event.getMsg();

		// Channels 1 to 4 wrap the body in their channel tag, and 5 to 7 append it bare. Channel 8
		// adds nothing here because its text was already appended.
		switch (type) {
		case 1:
			sb.append("<【聊天系统】世界>");
			sb.append(msg);
			sb.append("</【聊天系统】世界>");
			break;
		case 2:
			sb.append("<【聊天系统】国家>");
			sb.append(msg);
			sb.append("</【聊天系统】国家>");
			break;
		case 3:
			sb.append("<【聊天系统】军团>");
			sb.append(msg);
			sb.append("</【聊天系统】军团>");
			break;

		case 4:
			sb.append("<【聊天系统】私聊>");
			sb.append(msg);
			sb.append("</【聊天系统】私聊>");
			break;
		case 5:
		case 6:
		case 7:
			sb.append(msg);
			break;
		}
		return sb.toString();
	}


	/**
	 * These getters return the live vectors, so callers see later changes and any edits they make
	 * alter the stored history.
	 */
	public Vector getAllMsg() {
		return allMsg;
	}

	public Vector getWorldMsg() {
		return worldMsg;
	}

	public Vector getNationMsg() {
		return nationMsg;
	}

	public Vector getLegionMsg() {
		return legionMsg;
	}

	public Vector getPrivateMsg() {
		return privateMsg;
	}

	public Vector getCityMsg() {
		return cityMsg;
	}

	public Vector getPupilMsg() {
		return pupilMsg;
	}

	public Vector getBrothersMsg() {
		return brothersMsg;
	}

	public Vector getSystemMsg() {
		return systemMsg;
	}



	public String[] getTabNames() {
		return tabNames;
	}

	public static int getChannel(int type) {
		// Maps a tab constant to a channel number; for example, CHAT_SYSTEM (5) gives 8.
		// CHAT_MAIN_TAB and unknown values fall back to 1.
		int channel;
		switch (type) {

		case CHAT_SYSTEM:
			channel = 8;
			break;
		case CHAT_NATION:
			channel = 2;
			break;
		case CHAT_LEGION:
			channel = 3;
			break;
		case CHAT_PRIVATE:
			channel = 4;
			break;
		case CHAT_WORLD:
		default:
			channel = 1;
			break;
		}

		return channel;
	}

	public static int getType(int channel) {
		// This is the inverse mapping, but channels 5 to 7 and unknown values give CHAT_WORLD. So
		// getType(getChannel(CHAT_MAIN_TAB)) returns CHAT_WORLD, not the main tab.
		int type;
		switch (channel) {

		case 8:
			type = CHAT_SYSTEM;
			break;
		case 2:
			type = CHAT_NATION;
			break;
		case 3:
			type = CHAT_LEGION;
			break;
		case 4:
			type = CHAT_PRIVATE;
			break;
		case 1:
		default:
			type = CHAT_WORLD;
			break;
		}

		return type;
	}

	public Vector getMessages(int currentChannel) {
		Vector vector;
		// Channels without their own branch, such as 0 or 5 to 7, return the combined vector.
		switch (currentChannel) {
		case 1:
			vector = worldMsg;
			break;
		case 2:
			vector = nationMsg;
			break;

		case 3:
			vector = legionMsg;
			break;
		case 4:
			vector = privateMsg;
			break;
		case 8:
			vector = systemMsg;
			break;

		default:
			vector = allMsg;
			break;
		}
		return vector;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	private ClientEventHandler handler = new ClientEventHandler() {

		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			// Creating a new player is handled the same way as a login response.
			onUserNewLoginRes(res);
		}

		public void onUserNewLoginRes(LoginInfoResponse res) {
			// Reset happens only when get_ok() is 1 and no player creation is pending, so a failed
			// login keeps the existing history.
			if (res != null && res.get_ok() == 1) {
				boolean needCreate = res.getNeedCreatePlayer();
				if (!needCreate) {
					setViewType(CHAT_MAIN_TAB);
					setSendType(CHAT_NATION);
					clear();
				}
			}
		}

		public void onSystemMsgEvent(SystemMsgEvent event) {

			// A system event goes into the system, world or nation vector for channels 8, 1 or 2.
			// Every non-null system event then also enters allMsg, whatever its channel.
			if (event != null) {
				if (event.getChannel() == 8) {
					if (systemMsg.size() >= MESSAGE_COUNT_MAX) {
						systemMsg.removeElementAt(0);
					}
					systemMsg.addElement(event);
				}
				if (event.getChannel() == 1) {
					if (worldMsg.size() >= MESSAGE_COUNT_MAX) {
						worldMsg.removeElementAt(0);
					}
					worldMsg.addElement(event);
				}
				if (event.getChannel() == 2) {
					if (nationMsg.size() >= MESSAGE_COUNT_MAX) {
						nationMsg.removeElementAt(0);
					}
					nationMsg.addElement(event);
				}
				if (allMsg.size() >= ALL_MESSAGE_MAX) {
					allMsg.removeElementAt(0);
				}
				allMsg.addElement(event);
			}

		}

		public void onChatMsgEvent(ChatMsgEvent event) {
			// Chat events from senders on the block list are dropped before any vector is touched.
			if (event != null
					&& !RelationManager.getInstance().isInBlackList(
			                event.getFromPlayer())) {

				if (event.getChannel() == 1) {
					if (worldMsg.size() >= MESSAGE_COUNT_MAX) {
						worldMsg.removeElementAt(0);
					}
					worldMsg.addElement(event);
				} else if (event.getChannel() == 2) {
					if (nationMsg.size() >= MESSAGE_COUNT_MAX) {
						nationMsg.removeElementAt(0);
					}
					nationMsg.addElement(event);
				} else if (event.getChannel() == 3) {
					if (legionMsg.size() >= MESSAGE_COUNT_MAX) {
						legionMsg.removeElementAt(0);
					}
					legionMsg.addElement(event);
				} else if (event.getChannel() == 4) {
					if (privateMsg.size() >= MESSAGE_COUNT_MAX) {
						privateMsg.removeElementAt(0);
					}
					privateMsg.addElement(event);
				} else if (event.getChannel() == 5) {
					if (cityMsg.size() >= MESSAGE_COUNT_MAX) {
						cityMsg.removeElementAt(0);
					}
					cityMsg.addElement(event);
				} else if (event.getChannel() == 6) {
					if (pupilMsg.size() >= MESSAGE_COUNT_MAX) {
						pupilMsg.removeElementAt(0);
					}
					pupilMsg.addElement(event);
				} else if (event.getChannel() == 7) {
					if (brothersMsg.size() >= MESSAGE_COUNT_MAX) {
						brothersMsg.removeElementAt(0);
					}
					brothersMsg.addElement(event);
				}
				// A channel-8 chat event matches none of the branches above and is excluded here
				// too, so it is not stored anywhere.
				if (event.getChannel() != 8) {
					if (allMsg.size() >= ALL_MESSAGE_MAX) {
						allMsg.removeElementAt(0);
					}
					allMsg.addElement(event);
				}
			}
		}
	};

	/**
	 * Empties all nine vectors. It leaves index, the tab names and the loaded properties as they
	 * are.
	 */
	private void clear() {
		allMsg.removeAllElements();
		worldMsg.removeAllElements();
		nationMsg.removeAllElements();
		legionMsg.removeAllElements();
		privateMsg.removeAllElements();
		cityMsg.removeAllElements();
		pupilMsg.removeAllElements();
		brothersMsg.removeAllElements();
		systemMsg.removeAllElements();
	}
}
