/*
 * Builds and draws one player row from the pvp_room_status_row.bin layout for a
 * SimplePlayerInfoBean. The constructor only stores the bean, and init must run next. It loads the
 * layout and its images, sets the player's role icon to paint, and binds the name and level text
 * fields to one shared text model. getHeight and paint use the row component found at the end of
 * init. If loading throws IOException, the trace is printed and that component stays null, so
 * neither method may be called.
 */
package com.lorlevo.pvp.view;

import com.common.valueObject.SimplePlayerInfoBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PVPPlayerInfoRow {
    private SimplePlayerInfoBean playerInfoBean;

    private String levelStr;// 等级文字

    private UI ui;
    private Component rowComponent;

    private String LABEL_ICON = "图标";
    private final String LABEL_COM = "行";
    private final String LABEL_TEXT_NAME = "君主";
    private final String LABEL_TEXT_LEVEL = "等级";

    public PVPPlayerInfoRow(SimplePlayerInfoBean playerBean) {
        this.playerInfoBean = playerBean;
    }

    public void init(Hashtable images, int width, DownloadListener downloadListener) {
        try {
            ui = new UI(GameMIDlet.getUiPath() + "pvp_room_status_row.bin",
                    images, PixelFontUtil.getBuffer());

            LoadUtil.LoadUIResources(ui, images);

            Animation icon = RoleIconUtil.getInstance().getIcon(
                    playerInfoBean.getIconId(), images);
            IconUtil.setToPaint(images, ui, icon, downloadListener);

            // The level is turned into text once here, so each repaint only returns the stored
            // string.
            levelStr = HeroInfo.getInstance().getLevel(
                    playerInfoBean.getLevel());

            // One model serves both text components. It picks the value by the asking component's
            // label and returns an empty string for any other label.
            TextModel textModel = new TextModel() {
                public String getText(TextComponent component) {
                    if (component.getLabel().equals(LABEL_TEXT_NAME)) {
                        return playerInfoBean.getPlayerName();
                    } else if (component.getLabel().equals(LABEL_TEXT_LEVEL)) {
                        return levelStr;
                    }
                    return "";
                }
            };

            TextComponent textName = (TextComponent) ui
                    .getComponent(LABEL_TEXT_NAME);
            textName.setModel(textModel);
            TextComponent textHp = (TextComponent) ui
                    .getComponent(LABEL_TEXT_LEVEL);
            textHp.setModel(textModel);

            rowComponent = ui.getComponent(LABEL_COM);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getHeight() {
        return rowComponent.getHeight();
    }

    public void paint(Graphics g, int x, int y, boolean isFocused) {
        // Subtracts the row's position within its layout from the target point: a row placed at
        // (5, 8) and drawn at (100, 40) is painted with (95, 32).
        rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
    }
}
