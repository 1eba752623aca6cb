/*
 * Runs the chat screen. It is the model for the tab strip, the message list, the text field and
 * the channel button, keeps the rendered rows for the tab being viewed, and turns taps into sends,
 * channel changes and player-info requests. The viewed tab and the send channel live in static
 * ChatManager state that ChatMenuView also reads; that menu is opened from here and calls back
 * into changeChannel. Chat, system and server-response events arrive through a handler that is
 * registered in init and removed in release. Matching events are appended to the list, which stays
 * pinned to the bottom unless the user has dragged away from it.
 */
package com.lorlevo.chat.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.user.PlayerInfoResponse;
import com.common.events.ChatMsgEvent;
import com.common.events.SystemMsgEvent;
import com.lorlevo.GameMIDlet;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.relation.object.RelationManager;
import com.lorlevo.relation.view.PlayerInfoView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 聊天主界面
 */
public class ChatMainView extends DefaultView implements TextFieldModel,ButtonModel,TabModel,ListModel
{
    //标签对应常量
    private final String LABEL_TAB = "标签";
    //内容对应常量
    private final String LABEL_TEXT_MESSAGE = "内容";
    //输入框对应常量
    private final String LABEL_BUTTON_MESSAGE = "输入框";
    //频道对应常量
    private final String LABEL_BUTTON_CHANNEL = "频道";
    //发送对应常量
    private final String LABEL_BUTTON_SEND = "发送";
    //关闭对应常量
    private final String LABEL_BUTTON_CLOSE = "关闭";
    //列表对应常量
    private String LABEL_LIST = "列表";
    //内容集合
    private Vector rows = new Vector();
    //消息
    private String message = "";
    //重复发言快提示
    private String sameMsgQuickTmp;
    //发言太快提示
    private String sendMessageQuick;
    //最短频道发言时间间隔
    private final long MIN_TIME_MARK = 500;
    //发言时间记录
    private long sendMsgTime;
    //上次发言内容
    private String lastMsg;
    //重复发言时间间隔
    private final long TIME_REPEAT = 2000;
    //空消息提示间隔时间
    private final long EMPTY_MESSAGE_INTERVAL = 5000;
    //上次提示记录的时间
    private long msgEmptyTmpTime;
    //消息内容为空提示
    private String chatMessageEmpty;
    //频道错误提示
    private String chatChannelError;
    //私聊信息
    private String privateChatMsg;
    //私聊内容
    private String privateChatContent;
    //输入对方名称
    private String privatePlayerName;
    //使用军团频道错误提示
    private String useLegionChannelError;
    //输入文本组建
    private TextFieldComponent textFieldComponent;
    //配置
    private Properties properties;
    //list 组建
    private ListComponent listCom;
    //list 偏移量
    private int listShift;

    /**
     * 私聊目标玩家
     */
    public String toPlayer;

    /**
     * 构造方法
     */
    public ChatMainView()
    {
        super("chat_main.bin");
        instance = this;
    }
    
    /**
     * Wires this view as model for the components, then rebuilds the rows for the tab ChatManager
     * last recorded, and loads the prompt strings.
     */
    protected void init(UI ui,Hashtable images, int width, int height)
    {
        // Registered here and removed in release, so events only reach this view while it is
        // shown.
        EventHandlerManager.getInstance().addHandler(handler);
        //频道组建
        ((ButtonComponent) ui.getComponent(LABEL_BUTTON_CHANNEL)).setModel(this);
        //输入框
	    ((TextFieldComponent) ui.getComponent(LABEL_TEXT_MESSAGE)).setModel(this);
        //标签选择
	    ((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
	    
        ((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
        listCom = ((ListComponent) ui.getComponent(LABEL_LIST));
        textFieldComponent = (TextFieldComponent) ui.getComponent(LABEL_TEXT_MESSAGE);
        textFieldComponent.setFlicker(true);
        // Must come after listCom is assigned, because setMessageList reads listCom's content
        // width for every row it builds.
        setViewType(ChatManager.getViewType());
        try
        {
            // If loading fails, only the stack trace is printed, and properties and every prompt
            // string stay null.
            properties = Properties.create(GameMIDlet.getLanguagePath()+"ui_chat.properties","utf-8");
            privateChatContent = properties.getProperties("chat_private.私聊消息内容");
            sendMessageQuick = properties.getProperties("chat_main.发言太快提示");
            sameMsgQuickTmp = properties.getProperties("chat_main.重复发言太快提示");
            chatMessageEmpty = properties.getProperties("chat_main.内容不能为空提示");
            chatChannelError = properties.getProperties("chat_main.发言频道错误提示");
            privatePlayerName = properties.getProperties("chat_private.输入私聊名称");
            useLegionChannelError = properties.getProperties("chat_main.没有加入军团提示");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        } 
    }
    
    /**
     * 获取频道
     * @param index 序号
     * @return int 频道
     */
    private int getChannel(int index)
    {
        // Maps a tab index to a server channel number: 2, 3 and 4 pass through, 5 (system) becomes
        // 8, and 0, 1 or any other value fall back to 1. Send types are 1 to 4, so for them the
        // result equals the input.
        int i = 1;
        switch (index)
        {
            case 2 : i = 2;break;
            case 3 : i = 3;break;
            case 4 : i = 4;break;
            //系统标签对应频道8
            case 5 : i = 8;break;
            default : i = 1;break;
        }
        return i;
    }
    
    /**
     * 设置显示频道
     * @param chatType 频道
     */
    public void setViewType(int chatType)
    {
        // The tab index is stored before the list is chosen, so getSelectedIndex and the event
        // handler see the new tab at once. The world and nation tabs also switch the send channel.
        ChatManager.setViewType(chatType);
        Vector list = null;
        switch (chatType)
        {
            case 0: //全部
                list = ChatManager.getInstance().getAllMsg();
                break;
            case 1: //世界
                list = ChatManager.getInstance().getWorldMsg();
                ChatManager.setSendType(chatType);
                break;
            case 2: //国家
                list = ChatManager.getInstance().getNationMsg();
                ChatManager.setSendType(chatType);
                break;
            case 3: //军团
                list = ChatManager.getInstance().getLegionMsg();
                // A legion title of at least 1 is treated as legion membership. Without it, the
                // legion tab can be viewed but the send channel is left unchanged.
                if (Player.getInstance().getBean().getLegionTitle()>=1)
                {
                    ChatManager.setSendType(chatType);
                }
                break;
            case 4: //私聊
                list = ChatManager.getInstance().getPrivateMsg();
                break;
            case 5: //系统
                list = ChatManager.getInstance().getSystemMsg();
                break;
            default:
                list = ChatManager.getInstance().getAllMsg();
                break;
        }
        // A null list from ChatManager leaves the old rows in place, but the scroll offset is
        // still recomputed.
        setMessageList(list);
    }
    
    /**
     * 设置发言频道
     */
    public void setSendChannel(int channel)
    {
        ChatManager.setSendType(channel);
    }
    
    /**
     * 设置聊天记录
     * @param list array
     */
    private void setMessageList(Vector list)
    {
        // Rebuilds every row for the new list, then scrolls to the bottom. When content overflows,
        // the shift is negative: a 200-pixel viewport over 500 pixels of rows gives a shift of
        // -300.
        if (list != null)
        {
            rows.removeAllElements();
            for (int i = 0;i<list.size();i++)
            {
                ChatRowView rowView = new ChatRowView(list.elementAt(i));
                rowView.init(getImages(), listCom.getContentWidth());
                rows.addElement(rowView);
            }
        }
        if (listCom != null)
        {
            if (listCom.getContentTotalHeight()>listCom.getContentHeight())
            {
                listShift = listCom.getContentHeight() - listCom.getContentTotalHeight();
            }
            else
            {
                listShift = 0;
            }
            // reset runs before setShift, so the freshly computed bottom offset is the one that
            // remains in effect.
            listCom.reset();
            listCom.setShift(listShift);
        }
    }
    
    /**
     * 增加一条信息
     * @param obj 聊天内容对象
     */
    private void addMessage(Object obj)
    {
        // Appends one event as a row. At 50 rows the oldest is dropped first, so the list never
        // grows past 50.
        ChatRowView  rowView = new ChatRowView(obj);
        rowView.init(getImages(), listCom.getContentWidth());
        if (rows.size()>=50)
        {
            rows.removeElementAt(0);
        }
        rows.addElement(rowView);
        refreshListShift();
    }
    
    /**
     * 更新偏移量
     */
    private void refreshListShift()
    {
        // Follows new messages only when the user was already at the bottom. The old bottom is the
        // new bottom plus the last row's height.
        if (listCom != null)
        {
            if (listCom.getContentTotalHeight()>listCom.getContentHeight())
            {
                int lastRowHeight = rows.isEmpty() ? 0 : ((ChatRowView) rows.lastElement()).getHeight();
                // Example: viewport 200, total 500, last row 30. The new bottom is -300, so the
                // list snaps only if listShift is at most -270. A user scrolled up to -100 keeps
                // their position.
                if (listShift<= listCom.getContentHeight() - listCom.getContentTotalHeight() + lastRowHeight)
                {
                    listShift = listCom.getContentHeight() - listCom.getContentTotalHeight();
                    listCom.setShift(listShift);
                }
            }
            else
            {
                // Content fits in the viewport, so the list is aligned to the top.
                listShift = 0;
                listCom.setShift(listShift);
            }
        }
    }
    
    protected boolean isAutoChangeSize()
    {
        return true;
    }
    
    /**
     * Handles taps on buttons, tabs and list rows.
     */
    protected void touchAction(Object obj)
    {
        if (obj instanceof ButtonComponent)
        {
            ButtonComponent btn = (ButtonComponent) obj;
            if (btn.getLabel()!=null)
            {
                if (btn.getLabel().equals(LABEL_BUTTON_CLOSE))
                {
                    // If the channel menu is open on top, it is removed first so it does not stay
                    // behind after this view closes.
                    if (getParent().getCurrentView() instanceof ChatMenuView)
                    {
                        getParent().removeView(getParent().getCurrentView());   //先移除菜单界面
                    }
                    getParent().removeView(this);   //移除该界面
                }
                else if (btn.getLabel().equals(LABEL_BUTTON_MESSAGE))
                {
                    TextInput input = TextInputFactory.getTextInput();
                    // The entered text goes into message, which getContent shows and the send
                    // button reads.
                    input.setListener(new TextInputListener()
                    {
                        public void input(String msg)
                        {
                            message = msg;
                        }
                    });
                    input.toInput(0, 100, message);
                }
                else if (btn.getLabel().equals(LABEL_BUTTON_CHANNEL))
                {
                    // The channel button toggles: it closes an open menu, or else opens one that
                    // skips the current send channel.
                    if (getParent().getCurrentView() instanceof ChatMenuView)
                    {
                        getParent().removeView(getParent().getCurrentView());   //先移除菜单界面
                    }
                    else
                    {
                        getParent().addView(new ChatMenuView(instance,ChatManager.getSendType(),properties));
                    }
                }
                else if (btn.getLabel().equals(LABEL_BUTTON_SEND))
                {
                    // Example of the send checks, with a first send of "hi" at t=0. At t=300 the
                    // 500 ms minimum gap shows the too-fast prompt. At t=1200, "hi" again shows
                    // the repeat prompt because it is under 2000 ms and identical. At t=2500, "hi"
                    // is sent.
                    int channel = getChannel(ChatManager.getSendType());
                    // Sending on the private channel without a target shows only the enter-a-name
                    // prompt; the message is kept.
                    if (channel == 4 && (toPlayer == null || "".equals(toPlayer)))
                    {
                        //提示输入玩家名称
                        getParent().addView(new InfoDialogView(privatePlayerName));
                    }
                    else if (message!=null && message.length()>0)
                    {
                        if (System.currentTimeMillis() - sendMsgTime > MIN_TIME_MARK)
                        {
                            if (System.currentTimeMillis() - sendMsgTime < TIME_REPEAT && lastMsg!=null && lastMsg.equals(message)) //重复发言时间
                            {
                                getParent().addView(new InfoDialogView(sameMsgQuickTmp));
                            }
                            else
                            {
                                // The timestamp is taken when the request is sent, not when the
                                // server confirms it. Resetting msgEmptyTmpTime lets the next
                                // empty-send prompt appear immediately.
                                sendMsgTime = System.currentTimeMillis();
                                msgEmptyTmpTime = 0;
                                //发送消息
                                if (channel == 4)
                                {
                                    GameMIDlet.getGameNet().getFactory().chat_sendPrivateMsg(toPlayer,message);
                                }
                                else
                                {
                                    GameMIDlet.getGameNet().getFactory().chat_sendMsg(channel,message);
                                }
                                lastMsg = message;
                                // The field is cleared, while lastMsg keeps the text for the
                                // repeat check.
                                message = "";   //清空内容
                            }
                        }
                        else
                        {
                            getParent().addView(new InfoDialogView(sendMessageQuick));
                        }
                    }
                    else
                    {
                        // The empty-content prompt is shown at most once every 5000 ms, however
                        // often send is tapped.
                        if (System.currentTimeMillis() - msgEmptyTmpTime > EMPTY_MESSAGE_INTERVAL )
                        {
                            msgEmptyTmpTime = System.currentTimeMillis();
                            getParent().addView(new InfoDialogView(chatMessageEmpty));
                        }
                    }
                }
            }
        }
        else if (obj instanceof Tab)
        {
            Tab tab = (Tab) obj;
            // Tapping the tab already shown does nothing, so its rows are not rebuilt.
            if (tab.getIndex() != ChatManager.getViewType())
            {
                //设置标签
                setViewType(tab.getIndex());
            }
        }
        else if (obj instanceof Row)
        {
            Row row = (Row) obj;
            if (rows!=null && row.getIndex()<rows.size())
            {
                ChatRowView rowView = (ChatRowView) rows.elementAt(row.getIndex());
                Object chatObj = rowView.getChatObject();
                // Only chat messages from other players open a profile; system rows and the
                // player's own lines are ignored. The loading view is removed again in
                // onUserGetPlayerInfoRes.
                if (chatObj!=null && chatObj instanceof ChatMsgEvent)
                {
                    if (!((ChatMsgEvent)chatObj).getFromPlayer().equals(Player.getInstance().getBean().getPlayerName()))
                    {
                        String playerName = ((ChatMsgEvent)chatObj).getFromPlayer();
                        //获取玩家信息
                        getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory().user_getPlayerInfo(playerName);
                    }
                }
            }
        }
    }
    
    /**
     * 改变频道
     * @param channelType 频道类型
     */
    public void changeChannel(int channelType)
    {
        // Called by ChatMenuView with the chosen send channel. Choosing the current channel
        // changes nothing.
        if (ChatManager.getSendType() !=  channelType)
        {
            // The private choice does not change the send type here; it opens ChatPrivateView, and
            // setReceivePlayer switches the channel once a name is given.
            if (channelType == 4)
            {
                //选择私聊频道
                getParent().addView(new ChatPrivateView(instance,properties));
            }
            //没有军团并点击了军团频道
            else if (channelType == 3 && Player.getInstance().getBean().getLegionTitle()<1)
            {
                //提示没有加入军团，不能发言
                getParent().addView(new InfoDialogView(useLegionChannelError));
            }
            else
            {
                // Leaving for a public channel clears the private target, so getContent stops
                // using the private template.
                ChatManager.setSendType(channelType);
                toPlayer = "";  //目标玩家清空
            }
	    }
    }
    
    /**
     * 私聊玩家名称
     * @param playerName 名称
     */
    public void setReceivePlayer(String playerName)
    {
        // A null or empty name is ignored, and the send channel stays as it was.
        if (playerName!=null && !"".equals(playerName))
        {
            toPlayer = playerName;
            setSendChannel(4);
        }
    }
    
    /*
     * (non-Javadoc)
     * @see com.brinefen.component.model.TextFieldModel#getContent(com.brinefen.component.TextFieldComponent)
     */
    public String getContent(TextFieldComponent com)
    {
        // With a private target, the field shows the localized template with ${player} and ${msg}
        // filled in. Otherwise it shows the raw message.
        if (ChatManager.getSendType() == 4 && toPlayer!=null && !"".equals(toPlayer))
        {
            privateChatMsg = message;
            privateChatMsg = TextUtil.replace(privateChatContent,"${player}",toPlayer);
            privateChatMsg = TextUtil.replace(privateChatMsg,"${msg}",message);
            return privateChatMsg;
        }
        return message;
    }
    
    /*
     * (non-Javadoc)
     * @see com.brinefen.component.model.TabModel#getSelectedIndex(com.brinefen.component.TabComponent)
     */
    public int getSelectedIndex(TabComponent com)
    {
        // The tab strip's selection always follows the view type stored in ChatManager, not local
        // state.
        return ChatManager.getViewType();
    }
    
    /*
     * (non-Javadoc)
     * @see com.brinefen.component.model.TabModel#getTabNum(com.brinefen.component.TabComponent)
     */
    public int getTabNum(TabComponent com)
    {
        return ChatManager.getInstance().getTabNames().length;
    }
    
    /*
     * (non-Javadoc)
     * @see com.brinefen.component.model.TabModel#getTabText(com.brinefen.component.TabComponent, int)
     */
    public String getTabText(TabComponent com, int index)
    {
        // The same name array is indexed by view tab here and by send type in getButtonText.
        return ChatManager.getInstance().getTabNames()[index];
    }
    
    /*
     * (non-Javadoc)
     * @see com.brinefen.component.model.TabModel#isPaintByDefault()
     */
    public boolean isPaintByDefault()
    {
        return true;
    }
    
    /*
     * (non-Javadoc)
     * @see com.brinefen.component.model.TabModel
     * paintTabContent(com.brinefen.component.TabComponent,javax.microedition.lcdui.Graphics,int,int,int,int,int)
     */
    public void paintTabContent(TabComponent com, Graphics g, int index,
            int x, int y, int width, int height)
    {
        
    }
    
    /*
     * (non-Javadoc)
     * @see com.brinefen.component.model.ListModel#getRowHeight(com.brinefen.component.ListComponent, int)
     */
    public int getRowHeight(ListComponent com, int row)
    {
        // Out-of-range or null rows report height 0, so the list component can ask for rows beyond
        // the Vector without failing.
        if (rows!=null && row<rows.size() && rows.elementAt(row)!=null)
        {
            return ((ChatRowView)rows.elementAt(row)).getHeight();
        }
        else
        {
            return 0;
        }
    }
    
    /*
     * (non-Javadoc)
     * @see com.brinefen.component.model.ListModel#getRowNum(com.brinefen.component.ListComponent)
     */
    public int getRowNum(ListComponent com)
    {
        return rows!=null? rows.size():0;
    }
    
    protected void pointerPressed(int x, int y)
    {
        // Touches are forwarded to the list and text field at offset 0,0 before the base view
        // handles them.
        listCom.pointerPressed(0, 0, x, y);
        textFieldComponent.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }
    
    protected void pointerReleased(int x, int y)
    {
        listCom.pointerReleased(0, 0, x, y);
        textFieldComponent.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }
    
    protected void pointerDragged(int x, int y)
    {
        listCom.pointerDragged(0, 0, x, y);
        // Records where the user dragged the list, so refreshListShift can tell whether to keep
        // following new messages.
        listShift = listCom.getShift();
        textFieldComponent.pointerDragged(0, 0, x, y);
        super.pointerDragged(x, y);
    }
    
    /*
     * (non-Javadoc)
     * @see com.brinefen.component.model.ListModel#paintListContent(com
     * .brinefen.component.ListComponent, javax.microedition.lcdui.Graphics, int,
     * boolean, int, int, int, int)
     */
    public void paintListContent(ListComponent com, Graphics g, int row,
            boolean selected, int x, int y, int width, int height)
    {
        // Rows that do not exist are simply not painted.
        if (rows!=null && row<rows.size() && rows.elementAt(row)!=null)
        {
            ((ChatRowView)rows.elementAt(row)).paint(g, x, y, selected);
        }
    }

    /**
     * Unregisters the handler added in init, so a closed view no longer receives events.
     */
    protected void release()
    {
        super.release();
        EventHandlerManager.getInstance().removeHandler(handler);
    }
    
    
    /**
     * Receives network events while the view is open. Incoming messages are added only when they
     * belong to the viewed tab or the All tab (0) is shown.
     */
    private ClientEventHandler handler = new ClientEventHandler()
    {
        public void onChatMsgEvent(ChatMsgEvent event)
        {
            // Chat lines from blacklisted senders are dropped; system messages skip this check.
            if (!RelationManager.getInstance().isInBlackList(event.getFromPlayer()))
            {
                int channel = getChannel(ChatManager.getViewType());
                if (event.getChannel() == channel || ChatManager.getViewType() == 0)
                {
                    addMessage(event);
                }
            }
        }
        
        public void onSystemMsgEvent(SystemMsgEvent event)
        {
            int channel = getChannel(ChatManager.getViewType());
            if (event.getChannel() == channel || ChatManager.getViewType() == 0)
            {
                addMessage(event);
            }
        }
        
        public void onChatSendMsgRes(CommonResponse res)
        {
            if (res.get_ok()==1)
            {
                // After a successful send, a specific tab other than the send channel switches to
                // the send channel so the sent line is visible. The All tab is left as it is.
                if (ChatManager.getViewType() != ChatManager.getSendType() 
                    && ChatManager.getViewType() != 0)
                {
                    setViewType(ChatManager.getSendType());
                }
            }
            else
            {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
        
        public void onChatSendPrivateMsgRes(CommonResponse res)
        {
            if (res.get_ok()==1)
            {
                if (ChatManager.getViewType() != ChatManager.getSendType() 
                    && ChatManager.getViewType() != 0)
                {
                    setViewType(ChatManager.getSendType());
                }
            }
            else
            {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
        
        public void onUserGetPlayerInfoRes(PlayerInfoResponse res)
        {
            // Removes the LoadingView that the row tap pushed, before the result or error is
            // shown.
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1)
            {
                if (res.getBean()!=null)
                {
                    getParent().addView(new PlayerInfoView(res.getBean(),false));
                }
            }
            else
            {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
    };
    
    /**
     * Set to this in the constructor and passed to the menu and private views so they can call
     * back into this screen.
     */
    private ChatMainView instance;
    
    /*
     * (non-Javadoc)
     * @see com.brinefen.component.model.ButtonModel
     * #getButtonText(com.brinefen.component.ButtonComponent)
     */
    public String getButtonText(ButtonComponent com)
    {
        // Only the channel button gets text: the tab name at the current send type. Other buttons
        // get null.
        return com.getLabel().equals(LABEL_BUTTON_CHANNEL)?ChatManager.getInstance().getTabNames()[ChatManager.getSendType()]:null;
    }
    
    /*
     * (non-Javadoc)
     * @see com.brinefen.component.model.ButtonModel
     * #paintOnComponent
     * (com.brinefen.component.Component,boolean,javax.microedition.lcdui.Graphics,int,int,int,int)
     */
    public void paintOnComponent(Component com, boolean focused, Graphics g,
            int x, int y, int w, int h)
    {
        
    }
}
