/*
 * Draws one field row from a UI layout, reusing the same layout for every item. init loads
 * field_row.bin, sets the row to the given width, and binds a text model and an icon model that
 * read this object's fields. Each paint call first stores the item's icon, names and focus state
 * in those fields and then paints the layout, so the models draw the values of the item being
 * painted. The owner level text is bound only on small machines.
 */
package com.lorlevo.city.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FieldRow {
    private String LABEL_TEXT_FIELD_NAME = "封地名称";
    private String LABEL_TEXT_OWNER_NAME = "玩家名称";
    private String LABEL_TEXT_OWNER_LEVEL = "玩家等级";
    private String LABEL_CLIP_ICON = "图标";
    private String LABEL_COM = "行";
    private String LABEL_COM_COVER = "面";
    /**
     * Set by paint just before drawing and read by the models while the layout paints.
     */
    private Animation icon;
    private String fieldName, level;
    private String playerName, playerLevel;

    private UI ui;
    private Component rowComponent, cover;

    public void init(Hashtable images, int comW) {
        try {
            this.ui = new UI(new StringBuffer(String.valueOf(GameMIDlet.getUiPath()))
                    .append("field_row.bin").toString(), images, PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(this.ui, images);

            TextModel textModel = new TextModel() {
                public String getText(TextComponent component) {
                    // Picks the text by label: field name, then owner name, and owner level only
                    // on small machines; any other label gets null.
                    return component.getLabel().equals(
                            FieldRow.this.LABEL_TEXT_FIELD_NAME) ? FieldRow.this.fieldName
                            : ((component.getLabel().equals(
                                    FieldRow.this.LABEL_TEXT_OWNER_NAME)) ? FieldRow.this.playerName
                                    : (!GameMIDlet.isMinMachineType || !component
                                            .getLabel().equals(
                                                    FieldRow.this.LABEL_TEXT_OWNER_LEVEL)) ? null
                                            : FieldRow.this.playerLevel);
                }
            };
            ((TextComponent) this.ui
                    .getComponent(this.LABEL_TEXT_FIELD_NAME))
                    .setModel(textModel);
            ((TextComponent) this.ui
                    .getComponent(this.LABEL_TEXT_OWNER_NAME))
                    .setModel(textModel);
            if (GameMIDlet.isMinMachineType)
                ((TextComponent) this.ui
                        .getComponent(this.LABEL_TEXT_OWNER_LEVEL))
                        .setModel(textModel);

            // Centres the icon in the clip area, e.g. width 40 and icon width 24 give x = 8 +
            // offsetX.
            ComponentModel componentModel = new ComponentModel() {
                public void paintOnComponent(Component component,
                        boolean onFocused, Graphics g, int offsetX,
                        int offsetY, int width, int height) {
                    if (FieldRow.this.icon != null) {
                        FieldRow.this.icon.paint(g, (width -FieldRow.this. icon
                                .getWidth(0))
                                / 2 + offsetX, (height - FieldRow.this.icon
                                .getHeight(0))
                                / 2 + offsetY, 0);
                    }
                }
            };
            ((ClipComponent) this.ui
                    .getComponent(this.LABEL_CLIP_ICON))
                    .setModel(componentModel);

            this.cover = this.ui.getComponent(this.LABEL_COM_COVER);
            this.rowComponent = this.ui.getComponent(this.LABEL_COM);
            // Width comes from the caller, the list width or the grid cell width.
            this.rowComponent.setAllWidth(comW);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a successful init; rowComponent is only set there.
     */
    public int getHeight() {
        return this.rowComponent.getHeight();
    }

    public void paint(Graphics g, int x, int y, Animation icon,
            String fieldName, String level, String playerName, boolean focused) {
        this.icon = icon;
        this.fieldName = fieldName;
        this.level = level;

        this.playerName = playerName;
        // The cover's focus state marks the row being painted as selected.
        if (focused)
            this.cover.getFocused();
        else
            this.cover.loseFocused();

        // Subtracting the component's own position puts its top-left corner at (x, y).
        this.rowComponent.paint(g, x - this.rowComponent.getX(), y
                - this.rowComponent.getY());
    }

    public void paint(Graphics g, int x, int y, Animation icon,
            String fieldName, String level, String playerName, int playerLevel,
            boolean focused) {
        // The level number is turned into text through HeroInfo before drawing; the overload
        // without a level keeps whatever playerLevel was last set.
        this.playerLevel = HeroInfo.getInstance().getLevel(playerLevel);
        paint(g, x, y, icon, fieldName, level, playerName, focused);
    }

}
