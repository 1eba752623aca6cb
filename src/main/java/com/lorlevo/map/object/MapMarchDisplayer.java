/*
 * Draws troops marching across the map. init loads a 5×2 grid of march animations, one row per
 * march type and one column per facing, plus a one-label UI that shows a name. paint places a
 * march bean's animation on the straight line from the centre of its start cell to the centre of
 * its target cell, according to how much time is left. update advances every animation. init must
 * run before paint or update, since the animations and the UI stay null until then. The shared
 * name field is set just before the label is painted, and the text model reads it back, so one
 * displayer serves every march drawn in turn.
 */
package com.lorlevo.map.object;

import com.common.valueObject.MapMarchBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.object.Time;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.math.MathUtil;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 地图行军显示
 * 
 */
public class MapMarchDisplayer {

    /** UI */
    private UI ui;

    /** 玩家名 */
    private String name;

    /** 右上 */
    private final int DIRECTION_UP_RIGHT = 0;

    /** 右下 */
    private final int DIRECTION_DOWN_RIGHT = 1;

    /** 动画 */
    private Animation[][] anis = new Animation[5][2];

    /** 玩家名文本label */
    private final String LABEL_TEXT_NAME = "玩家名";

    /**
     * 初始化
     * 
     * @param images
     */
    public void init(Hashtable images) {
        try {
            AnimationGroupData data = Load.getInstance().getAni(GameMIDlet.getGroupPath()
                    + "map.bin");

            Properties properties = Properties.create(
                    GameMIDlet.getPropertiesPath() + "properties_map.properties", "utf-8");

            for (int i = 0; i < anis.length; i++) {
                for (int j = 0; j < anis[i].length; j++) {
                    // Rows are numbered from 1 in the key to match march types: i=2, j=1 reads
                    // "行军路线.3.1", which paint uses for type 3 facing down-right.
                    String aniName = properties.getProperties("行军路线." + (i + 1) + "." + j);
                    anis[i][j] = new Animation(data.getAnimationIndex(aniName), data, images);
                    LoadUtil.loadAnimationResources(anis[i][j], images);
                }
            }

            ui = new UI(GameMIDlet.getUiPath() + "map_march_name.bin", images,
                    PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, images);

            ((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(new TextModel() {

                // The model returns the current name only for the name label; any other label gets
                // null.
                public String getText(TextComponent com) {
                    if (com.getLabel().equals(LABEL_TEXT_NAME)) {
                        return name;
                    }
                    return null;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 画出行军
     * 
     * @param g
     * @param marchBean
     * @param mapUtil
     *            地图数据
     * @param fieldX
     *            地图x坐标
     * @param fieldY
     *            地图y坐标
     * @param viewX
     *            视图x坐标
     * @param viewY
     *            视图y坐标
     * @param viewWidth
     *            视图宽
     * @param viewHeight
     *            视图高
     */
    public void paint(Graphics g, MapMarchBean marchBean, MapUtil mapUtil, int fieldX, int fieldY,
            int viewX, int viewY, int viewWidth, int viewHeight) {
        // 起点
        int startX = mapUtil.getX(marchBean.getStartX(), marchBean.getStartY())
                + mapUtil.getGridWidth() / 2;
        // Start and end points are cell pixel positions plus half a grid cell, so the troop moves
        // between cell centres.
        int startY = mapUtil.getY(marchBean.getStartX(), marchBean.getStartY())
                + mapUtil.getGridHeight() / 2;

        // 终点
        int endX = mapUtil.getX(marchBean.getTargetX(), marchBean.getTargetY())
                + mapUtil.getGridWidth() / 2;
        int endY = mapUtil.getY(marchBean.getTargetX(), marchBean.getTargetY())
                + mapUtil.getGridHeight() / 2;

        // 动画朝向
        int trans = 0;
        int direction = 0;

        // The horizontal sense picks only the transform, with trans 4 used when the target is left
        // of or level with the start. The vertical sense picks the column: down-right when the
        // target is lower, otherwise up-right, including equal Y. Both branches pick the column
        // the same way, so left-moving troops reuse the right-facing frames.
        if (endX > startX) {
            trans = 0;
            if (endY > startY) {
                direction = DIRECTION_DOWN_RIGHT;
            } else {
                direction = DIRECTION_UP_RIGHT;
            }
        } else {
            // 水平镜像
            trans = 4;
            if (endY > startY) {
                direction = DIRECTION_DOWN_RIGHT;
            } else {
                direction = DIRECTION_UP_RIGHT;
            }
        }

        // getType() must be 1 to 5 to index a row.
        Animation ani = anis[marchBean.getType() - 1][direction];

        // 剩余进度(1开始, 0结束)
        double p = 0;
        double distance = 0;

        // p is the fraction of time left. With start 1000, end 5000 and now 2000, p = 3000/4000 =
        // 0.75. After the end time the numerator is clamped to 0, so the troop rests on the
        // target.
        p = (double) Math.max(marchBean.getEndTime() - Time.getInstance().currentTimeMills(), 0)
                / (marchBean.getEndTime() - marchBean.getStartTime());

        // 角度
        double angle = MathUtil.getAngle(startX, startY, endX, endY);

        distance = MathUtil.getDistance(startX, startY, endX, endY);
        // The full distance is scaled by the fraction travelled: with 200 px and p = 0.75, the
        // troop is 50 px from the start along the angle.
        distance *= (1 - p);

        // x坐标
        double x = startX + MathUtil.getX(distance, angle);
        // y坐标
        double y = startY + MathUtil.getY(distance, angle);

        int tempX = (int) x;
        int tempY = (int) y;

        // Draws only when the troop's box roughly overlaps the view, by comparing the distance
        // between centres with the sum of half extents. For example, viewWidth 240, viewX 0,
        // animation width 40 and tempX 100 give |120 − 100 − 20| = 0 < 140. The vertical bound
        // adds the full animation height rather than half.
        if (Math.abs(viewWidth / 2 + viewX - tempX - ani.getAniWidth(trans) / 2) < (viewWidth / 2 + ani
                .getAniWidth(trans) / 2)
                && Math.abs(viewHeight / 2 + viewY - tempY - ani.getAniHeight(trans) / 2) < (viewHeight
                        / 2 + ani.getAniHeight(trans))) {
            name = marchBean.getFirstHeroName();
            // fieldX and fieldY shift map pixels to screen pixels.
            ani.paint(g, tempX + fieldX, tempY + fieldY, trans);

            // The name label sits at the troop's x, moved by the animation's top for this
            // transform.
            ui.getRoot().paint(g, tempX + fieldX, tempY + fieldY + ani.getTop(trans));
        }

    }

    /**
     * 更新动画
     * 
     */
    public void update() {
        for (int i = 0; i < anis.length; i++) {
            for (int j = 0; j < anis[i].length; j++) {
                // Each animation whose play() returns true is reset so it loops.
                if (anis[i][j].play()) {
                    anis[i][j].reset();
                }
            }
        }
    }
}
