/*
 * Builds and draws one rank-list row from the pvp_rank_row.bin layout for a PvpRankInfo. The
 * constructor only stores the entry. init loads the layout and its images and hands the layout and
 * the rank id to the RankIconUtil base init. It then turns rank, win rate and win count into
 * strings and binds four text fields to one shared text model. getHeight and paint use the row
 * component found at the end of init. If loading throws IOException, the trace is printed and that
 * component stays null, so they must not be called.
 */
package com.lorlevo.pvp.view;

import com.common.valueObject.PvpRankInfo;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.RankIconUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PVPRankRow extends RankIconUtil {
    private PvpRankInfo pvpRankInfo;

    private String rank;// 排名
    private String winRate;// 胜率
    private String winCount;// 胜场

    private UI ui;
    private Component rowComponent;

    private final String LABEL_COM = "行";
    private final String LABEL_TEXT_RANK = "排名";
    private final String LABEL_TEXT_PLAYER_NAME = "君主";
    private final String LABEL_TEXT_WIN_RATE = "胜率";
    private final String LABEL_TEXT_WIN_COUNT = "胜场";

    public PVPRankRow(PvpRankInfo pvpRankInfo) {
        this.pvpRankInfo = pvpRankInfo;
    }

    public void init(Hashtable images, int width, DownloadListener dl) {
        try {
            ui = new UI(GameMIDlet.getUiPath() + "pvp_rank_row.bin", images,
                    PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, images);
            super.init(ui, pvpRankInfo.getRankId());

            // Converted once here so each repaint only returns stored strings; a rank id of 3
            // becomes "3". The player name, by contrast, is read from the entry on every request.
            rank = String.valueOf(pvpRankInfo.getRankId());
            winRate = String.valueOf(pvpRankInfo.getWinRate());
            winCount = String.valueOf(pvpRankInfo.getWinTimes());

            // Chooses the text by the asking component's label. Any label not among the four gives
            // an empty string.
            TextModel textModel = new TextModel() {
                public String getText(TextComponent component) {
                    if (component.getLabel().equals(LABEL_TEXT_RANK)) {
                        return rank;
                    } else if (component.getLabel().equals(LABEL_TEXT_PLAYER_NAME)) {
                        return pvpRankInfo.getPlayerName();
                    } else if(component.getLabel().equals(LABEL_TEXT_WIN_RATE)) {
                        return winRate;
                    } else if(component.getLabel().equals(LABEL_TEXT_WIN_COUNT)) {
                        return winCount;
                    }
                    return "";
                }
            };
            
            TextComponent textRank = (TextComponent) ui
                    .getComponent(LABEL_TEXT_RANK);
            textRank.setModel(textModel);
            TextComponent textName = (TextComponent) ui
                    .getComponent(LABEL_TEXT_PLAYER_NAME);
            textName.setModel(textModel);
            TextComponent textRate = (TextComponent) ui
                    .getComponent(LABEL_TEXT_WIN_RATE);
            textRate.setModel(textModel);
            TextComponent textCount = (TextComponent) ui
                    .getComponent(LABEL_TEXT_WIN_COUNT);
            textCount.setModel(textModel);
            rowComponent = ui.getComponent(LABEL_COM);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getHeight() {
        return rowComponent.getHeight();
    }

    public void paint(Graphics g, int x, int y, boolean isFocused) {
        // Passes the target point minus the row's offset in its layout, so a row at (5, 8) drawn
        // at (100, 40) is painted with (95, 32).
        rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
    }
}
