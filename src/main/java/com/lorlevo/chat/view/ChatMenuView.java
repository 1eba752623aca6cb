/*
 * Shows a channel picker popup over the chat screen with the send channels other than the current
 * one, and reports the choice back through ChatMainView.changeChannel. init builds the three-entry
 * channelMenu from the four channel types minus the current one; that array maps the first three
 * buttons to channels for both labels and taps. The fourth button always stands for the current
 * channel.
 */
package com.lorlevo.chat.view;

import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.util.properties.Properties;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 频道菜单
 */
public class ChatMenuView extends DefaultView implements ButtonModel
{
    /**
     * 频道对应常量
     */
    private final String LABEL_BUTTON_WORLD = "频道1";
    private final String LABEL_BUTTON_NATION = "频道2";
    private final String LABEL_BUTTON_LEGION = "频道3";
    private final String LABEL_BUTTON_PRIVATE = "当前频道";
    private final String LABEL_BUTTON_CITY = "城池";
    private final String LABEL_BUTTON_PUPIL = "师徒";
    private final String LABEL_BUTTON_BROTHERS = "结拜";
    
    /**
     * 等级配置
     */
    private String worldChatLevelLimit;
    
    /**
     * 聊天主界面
     */
    private ChatMainView instance;
    
    /**
     * 当前频道
     */
    private int currentType;
    
    /**
     * 当前选择频道
     */
    private int chatType;
    
    /**
     * 频道集合
     */
    private int[] channelMenu;
    
    /**
     * 频道类型：世界、国家、军团、私聊
     */
    private int[] channelType = new int[]
    {
        1,
        2,
        3,
        4
    };
    
    /**
     * 配置
     */
    private Properties properties;
    
    /**
     * 构造方法
     */
    public ChatMenuView(ChatMainView instance,int currentChannel,Properties properties)
    {
        // currentChannel is the send type at the moment the menu opens, and it fixes which three
        // channels the buttons offer.
        super("chat_menu.bin");
        this.instance = instance;
        this.currentType = currentChannel;
        this.properties = properties;
    }
    
    protected void init(UI ui,Hashtable images, int width, int height)
    {
        // This property text is shown when a player under level 20 picks world chat.
        worldChatLevelLimit = properties.getProperties("chat_main.世界聊天等级限制");
        //设置频道
        channelMenu = new int[channelType.length - 1]; //此处-1的原因：当前频道不需要
        int index = 0;
        for (int i = 0;i<channelType.length; i++)  //获取频道号
        {
            if (channelType[i] != currentType)     //跳过当前频道
            {
                channelMenu[index] = channelType[i];
                index++;
            }
        }
        //频道组建 
        ((ButtonComponent) ui.getComponent(LABEL_BUTTON_WORLD)).setModel(this);
        ((ButtonComponent) ui.getComponent(LABEL_BUTTON_NATION)).setModel(this);
        ((ButtonComponent) ui.getComponent(LABEL_BUTTON_LEGION)).setModel(this);
        ((ButtonComponent) ui.getComponent(LABEL_BUTTON_PRIVATE)).setModel(this);
    }
    
    protected void touchAction(Object obj)
    {
        if (obj instanceof ButtonComponent)
        {
            ButtonComponent btn = (ButtonComponent) obj;
            if (btn.getLabel()!=null)
            {
                if (btn.getLabel().equals(LABEL_BUTTON_WORLD))
                {
                    // Channels keep ascending order, so world (1) can only be in slot 0, and only
                    // this button needs the level check. A refused pick keeps the current channel.
                    if (channelMenu[0] == 1 && Player.getInstance().getBean().getLevel() < 20)
                    {
                        getParent().addView(new InfoDialogView(worldChatLevelLimit));
                        chatType = currentType;
                    }
                    else
                    {
                        chatType = channelMenu[0];
                    }
                }
                else if (btn.getLabel().equals(LABEL_BUTTON_NATION))
                {
                    chatType = channelMenu[1];
                }
                else if (btn.getLabel().equals(LABEL_BUTTON_LEGION))
                {
                    chatType = channelMenu[2];
                }
                else if (btn.getLabel().equals(LABEL_BUTTON_PRIVATE))
                {
                    chatType = currentType;
                }
                // The menu closes before changeChannel runs, so any dialog or private-chat view it
                // opens is added above the chat screen. Picking the current channel is a no-op
                // there.
                getParent().removeView(this); //移除菜单
                instance.changeChannel(chatType);       //改变频道
            }
        }
    }
    
    /* (non-Javadoc)
     * @see com.brinefen.component.model.ButtonModel#getButtonText(com.brinefen.component.ButtonComponent)
     */
    public String getButtonText(ButtonComponent com)
    {
        // The first three buttons are labelled with the tab names of their slots, and the fourth
        // with the current channel's name.
        return LABEL_BUTTON_WORLD.equals(com.getLabel())? ChatManager.getInstance().getTabNames()[channelMenu[0]]:
            LABEL_BUTTON_NATION.equals(com.getLabel())? ChatManager.getInstance().getTabNames()[channelMenu[1]]:
            LABEL_BUTTON_LEGION.equals(com.getLabel())? ChatManager.getInstance().getTabNames()[channelMenu[2]]:
            LABEL_BUTTON_PRIVATE.equals(com.getLabel())? ChatManager.getInstance().getTabNames()[currentType]:null;
    }
    
    /* (non-Javadoc)
     * @see com.brinefen.component.model
     * .ButtonModel#paintOnComponent(com.brinefen.component.Component,
     * boolean, javax.microedition.lcdui.Graphics, int, int, int, int)
     */
    public void paintOnComponent(Component com, boolean focused, Graphics g,
            int x, int y, int w, int h)
    {
        
    }
}
