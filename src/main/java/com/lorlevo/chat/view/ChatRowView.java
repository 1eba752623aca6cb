/*
 * Builds and paints one row of the chat list. init loads the row layout, turns a chat or system
 * event into display text through ChatManager, and stretches the row so the wrapped text fits.
 * paint then draws the row at a given position and sets its focus from the touched flag. getHeight
 * reports 0 until init has set the row component.
 */
package com.lorlevo.chat.view;

import com.common.events.ChatMsgEvent;
import com.common.events.SystemMsgEvent;
import com.lorlevo.GameMIDlet;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ChatRowView{
    private UI ui;

    private final String LABEL_COM = "信息行";

    private final String LABEL_TEXT_MESSAGE = "信息";

    private Object message;

    private Component com_2;

    public ChatRowView(Object message) {
        this.message = message;
    }

    public void init(Hashtable images, int viewWidth) {
        try {
            ui = new UI(GameMIDlet.getUiPath() + "chat_message_row.bin", images,PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, images);
            //信息行
            com_2 = ui.getComponent(LABEL_COM);
            com_2.setAllWidth(viewWidth);
            // Any message that is neither a chat nor a system event is shown as empty text.
            String temp = "";
            if (message instanceof ChatMsgEvent) {
                ChatMsgEvent chatMsg = (ChatMsgEvent)message;
                temp = ChatManager.getInstance().getChatMessage(chatMsg);
            }else if (message instanceof com.common.events.SystemMsgEvent) {
                temp = ChatManager.getInstance().getSystemMessage((SystemMsgEvent)message);
            }
            final String msg = temp;
            TextFieldModel model = new TextFieldModel() {
                public String getContent(TextFieldComponent com) {
                    // The model answers only for the message field and returns null for any other
                    // label.
                    return com.getLabel().equals(LABEL_TEXT_MESSAGE) ? msg : null;
                }
            };
            TextFieldComponent tempCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_MESSAGE);
            tempCom.setModel(model);
            // Swaps the field's layout height for its content height, e.g. a 40-pixel row with a
            // 20-pixel field whose text needs 55 pixels becomes 40 - 20 + 55 = 75.
            com_2.setAllHeight(com_2.getHeight() - tempCom.getHeight() + tempCom.getContentHeight());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Object getChatObject() {
        return message;
    }

    public int getHeight() {
        // Returns 0 before init has assigned the row component.
        return com_2 != null ? com_2.getHeight() : 0;
    }

    public void paint(Graphics g, int currentX, int currentY, boolean touched) {
        if (touched){
            com_2.getFocused();
        }else {
            com_2.loseFocused();
        }
        // The component's own x and y are subtracted so that its top-left corner lands at currentX
        // and currentY.
        com_2.paint(g, currentX - com_2.getX(), currentY - com_2.getY());
    }
}
