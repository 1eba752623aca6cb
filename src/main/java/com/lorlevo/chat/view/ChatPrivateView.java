/*
 * Lets the player type the name of a private-chat recipient. Tapping the message button opens a
 * text input whose listener stores the name in toPlayer and enables the confirm button only when
 * the name is non-empty. On confirm, the player's own name brings up an error dialog; any other
 * name is handed to the owning ChatMainView and the view closes. The view is also the text model
 * of the name label, so the label always shows the current toPlayer.
 */
package com.lorlevo.chat.view;

import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;

public class ChatPrivateView extends DefaultView implements TextModel{

    private String playerName;

    private final String LABEL_TEXT_PLAYERNAME = "玩家名字";

    private final String LABEL_BUTTON_MESSAGE = "输入框";

    private final String LABEL_BUTTON_CONFIRM = "确定";

    private final String LABEL_BUTTON_CLOSE = "关闭";

    //附加帐号充的长度
    private static final int ADDITION_ACCOUNT_LENGTH = 7;

    private Properties properties;

    private ChatMainView instance;

    private String privateChatTitle;//制定聊天对象标题

    private String privateChatTabel;//指定聊天对象标签

    private String privateSelfError;//不能对自己发送聊天信息

    private String toPlayer = "";

    private ButtonComponent confirmBtn;

    public ChatPrivateView(ChatMainView instance, Properties properties) {
        super("chat_private.bin");
        this.instance = instance;
        this.properties = properties;
        // Captured once at construction; the confirm check compares the typed name against this
        // stored value.
        this.playerName = Player.getInstance().getBean().getPlayerName();
    }
    protected void init(UI ui, Hashtable images, int viewWidth, int viewHeight) {
        ((TextComponent) ui.getComponent(LABEL_TEXT_PLAYERNAME)).setModel(this);
        //标题
        privateChatTitle = properties.getProperties("chat_private.私聊名称输入标题");
        //标签
        privateChatTabel = properties.getProperties("chat_private.私聊名称输入标签");
        privateSelfError = properties.getProperties("chat_private.不能给自身发私聊");
        confirmBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_CONFIRM);
        // The button stays disabled until the input listener receives a non-empty name.
        confirmBtn.setEnable(false);
    }
    
    protected void touchAction(Object method) {
        if (method instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent)method;
            if (button.getLabel() != null) {
                if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    this.getParent().removeView(this);
                }else if (button.getLabel().equals(LABEL_BUTTON_MESSAGE)) {
                    TextInput input = TextInputFactory.getTextInput();
                    input.setListener(new TextInputListener() {
                        public void input(String content) {
                            toPlayer = content;
                            // The listener can be handed null or an empty string; both keep
                            // confirm disabled so an empty recipient cannot be submitted.
                            if (toPlayer == null || "".equals(toPlayer)) {
                                confirmBtn.setEnable(false);
                            }else {
                                confirmBtn.setEnable(true);
                            }
                        }
                    });
                    // The input is pre-filled with the current toPlayer, so reopening it edits the
                    // name already typed.
                    input.toInput(0, 14, toPlayer);
                }else if (button.getLabel().equals(LABEL_BUTTON_CONFIRM)) {
                    // Guards the null case, since the listener may have stored null from the
                    // input.
                    if (toPlayer == null) {
                        return;
                    }
                    // The comparison is exact and case-sensitive, so only an identical name is
                    // rejected as self.
                    if (toPlayer.equals(playerName)) {
                        this.getParent().addView(new InfoDialogView(privateSelfError));
                    }else {
                        instance.setReceivePlayer(toPlayer);
                        this.getParent().removeView(this);
                    }

                }
            }
        }
    }

    public String getText(TextComponent com) {
        // The label shows an empty string rather than null when no name is set.
        return toPlayer == null ? "" : toPlayer;
    }
}
