/*
 * Renders a minimap. init sizes a square view by device class, then reads city positions, city
 * outlines, nation colours and nation abbreviations from properties and loads the background and
 * marker animations. refreshRGB then paints the outline of every owned city into an ARGB buffer,
 * looking up each city's owner in Map. paintMap draws the background, the buffer, capital
 * abbreviations and fief markers clipped to the view, and restores the caller's clip afterwards.
 * refreshRGB must run again after Map changes for the colours to follow. The static sizes are set
 * by init and shared.
 */
package com.lorlevo.map.object;

import com.common.valueObject.CityNationBean;
import com.common.valueObject.FiefDataBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TinyMap {

    /**
     * Set in init to twice VIEW_WIDTH.
     */
    public static int TINY_MAP_WIDTH = 0;

    public static int TINY_MAP_HEIGHT = 0;

    public static int VIEW_WIDTH = 0;

    public static int VIEW_HEIGHT = 0;

    private Vector flagCitys = new Vector();

    private String[] flags = new String[13];

    private Animation myCityAni;

    /** 自己所在城市 */

    private Animation myLocationAni;

    /** 国家id上限 */

    public static int MAX_NATIONID = 14;

    private Font font;

    private int[] rgb;

    private int[] colors;

    // 存储城市点

    private int[][][] points;

    // 地图格子宽高

    private double GRID_WIDTH;

    private double GRID_HEIGHT;

    // 背景
    private Animation bgAni;

    public void init(Hashtable images) {
        font = Font.getDefaultFont();
        // On a small device the view is 300, the map 600, and GRID_WIDTH = 600/282 ≈ 2.13 px per
        // cell. The same 282 also bounds the loops in refreshRGB.
        if (GameMIDlet.isMinMachineType) {
            VIEW_WIDTH = 300;
            VIEW_HEIGHT = 300;
        } else {
            VIEW_WIDTH = 400;
            VIEW_HEIGHT = 400;
        }
        TINY_MAP_WIDTH = VIEW_WIDTH * 2;
        TINY_MAP_HEIGHT = VIEW_HEIGHT * 2;
        GRID_WIDTH = TINY_MAP_WIDTH / 282.0;
        GRID_HEIGHT = TINY_MAP_HEIGHT / 282.0;

        // One int per view pixel. With the offsets in getMapDataX and getMapDataY, the buffer
        // covers tiny-map pixels from a quarter to three quarters of the map size on each axis.
        rgb = new int[VIEW_WIDTH * VIEW_HEIGHT];

        try {
            Properties properties = Properties.create(
                    GameMIDlet.getPropertiesPath() + "properties_tiny_map.properties",
                    "utf-8");
            Properties language = Properties.create(GameMIDlet.getLanguagePath()
                    + "language_tiny_map.properties", "utf-8");

            // Only IOException is caught, so a missing or non-numeric count throws
            // NumberFormatException out of init.
            int cityNum = Integer.parseInt(properties.getProperties("城市数量"));
            cityLocations = new int[cityNum][2];

            for (int i = 0; i < cityLocations.length; i++) {
                // Each entry is "x,y". Values beyond two are ignored, and missing values leave 0.
                String[] temp = TextUtil.split(properties.getProperties("城市坐标." + i), ",");
                for (int j = 0; j < temp.length && j < cityLocations[i].length; j++) {
                    cityLocations[i][j] = Integer.parseInt(temp[j]);
                }
            }

            points = new int[cityNum][][];
            for (int i = 0; i < points.length; i++) {
                // Outlines are "x,y|x,y|…", with offsets added to the city position at fill time;
                // every pair needs at least two numbers.
                String[] tempPoints = TextUtil.split(properties.getProperties("城市范围." + i), "|");
                points[i] = new int[tempPoints.length][2];
                for (int j = 0; j < points[i].length; j++) {
                    String[] tempData = TextUtil.split(tempPoints[j], ",");
                    for (int k = 0; k < points[i][j].length; k++) {
                        points[i][j][k] = Integer.parseInt(tempData[k]);
                    }
                }
            }

            colors = new int[13];
            for (int i = 0; i < colors.length; i++) {
                // Colours are parsed as hexadecimal, so "ff0000" gives 0xff0000; the alpha byte is
                // added in refreshRGB.
                colors[i] = Integer.parseInt(properties.getProperties("颜色.1." + i), 16);
            }

            for (int i = 0; i < flags.length; i++) {
                flags[i] = language.getProperties("简称." + i);
            }

            AnimationGroupData data = Load.getInstance().getAni(
                    GameMIDlet.getGroupPath() + "map.bin");

            bgAni = new Animation(data.getAnimationIndex("缩略图"), data, images);
            LoadUtil.loadAnimationResources(bgAni, images);

            myCityAni = new Animation(data.getAnimationIndex("我的城市"), data, images);
            LoadUtil.loadAnimationResources(myCityAni, images);

            myLocationAni = new Animation(data.getAnimationIndex("所在城市"), data, images);
            LoadUtil.loadAnimationResources(myLocationAni, images);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Builds the buffer once so that paintMap has data right after init.
        refreshRGB();
    }

    /**
     * 刷新缩略图像素数据
     * 
     * */
    public void refreshRGB() {
        flagCitys.removeAllElements();

        Map map = Map.getInstance();
        // Clears the whole buffer to 0, which draws as fully transparent because paintMap
        // processes alpha.
        fillData(0, rgb, 0, 0, VIEW_WIDTH, VIEW_HEIGHT);

        // Each city layout is tried at every 10-cell step on both axes: city k is looked up at
        // cityLocations[k] plus (i, j) for i and j in 0, 10, …, 280. One layout therefore repeats
        // over 29 × 29 blocks.
        for (int i = 0; i < 282; i += 10) {
            for (int j = 0; j < 282; j += 10) {
                for (int k = 0; k < cityLocations.length; k++) {
                    CityNationBean bean = map.getCityNactionBean(cityLocations[k][0] + i,
                            cityLocations[k][1] + j);

                    if (bean != null) {
                        int id = bean.getNationId();

                        // Ids of 14 or more fold down by 14, so nation 15 uses colour and
                        // abbreviation 1.
                        if (id >= MAX_NATIONID) {
                            id = id - MAX_NATIONID;
                        }
                        // An id with no colour (13) is left out, as FlagView leaves out its flag.
                        if (id >= colors.length) {
                            continue;
                        }
                        int color = colors[id];

                        // Colour 0 keeps its parsed value without a forced alpha byte, so a value
                        // written without alpha draws transparent; every other colour is made
                        // opaque.
                        if (id != 0) {
                            color = 0xff000000 | color;
                        }
                        if (bean.isCapital()) {
                            flagCitys.addElement(bean);
                        }
                        // The city's outline is shifted by the block origin (i, j) as well as by
                        // its own position.
                        fillCity(color, rgb, k, i + cityLocations[k][0], j + cityLocations[k][1]);
                    }
                }
            }
        }

    }

    // 城市坐标数据

    private int[][] cityLocations;

    private void fillCity(int color, int[] rgb, int area, int startI, int startJ) {
        // Each outline point becomes a rectangle one grid cell in size, plus one pixel so
        // neighbouring cells meet. Subtracting the map data offset moves it into buffer space.
        for (int i = 0; i < points[area].length; i++) {
            // 坐标转换
            int tempX = getX(points[area][i][0] + startI, points[area][i][1] + startJ) - getMapDataX();
            int tempY = getY(points[area][i][0] + startI, points[area][i][1] + startJ) - getMapDataY();

            fillData(color, rgb, tempX, tempY, (int) GRID_WIDTH + 1, (int) GRID_HEIGHT + 1);
        }
    }

    private void fillData(int color, int[] rgb, int x, int y, int width, int height) {
        // The whole rectangle is dropped when its top-left corner lies left of or above the
        // buffer; after that, the index check only stops writes outside the array.
        if (x < 0 || y < 0) {
            return;
        }
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int index = x + i + (y + j) * VIEW_WIDTH;
                if (index < 0 || index >= rgb.length) {
                    continue;
                }
                rgb[index] = color;
            }
        }
    }

    private int getMapDataX() {
        return TINY_MAP_WIDTH / 4;
    }

    private int getMapDataY() {
        return TINY_MAP_HEIGHT / 4;
    }

    private int getX(int i, int j) {
        // Isometric projection, with x following i−j and y following i+j. With a map size of 600
        // and i=10, j=4: x = 300 + 6·1.064 − 1.064 ≈ 305 and y = 14·1.064 ≈ 14.
        return (int) (TINY_MAP_WIDTH / 2 + (i - j) * (GRID_WIDTH / 2.0) - GRID_WIDTH / 2.0);
    }

    private int getY(int i, int j) {
        return (int) ((i + j) * (GRID_HEIGHT / 2.0));
    }

    /**
     * 绘制地图图片
     * 
     * @param g
     * @param mapX
     *            阵营地图x
     * @param mapY
     *            阵营地图y
     * @param viewX
     *            可视区域x
     * @param viewY
     *            可视区域y
     * @param viewWidth
     *            可视区域宽
     * @param viewHeight
     *            可视区域高
     */
    public void paintMap(Graphics g, int mapX, int mapY, int viewX, int viewY, int viewWidth,
            int viewHeight) {
        int cx = g.getClipX();
        int cy = g.getClipY();
        int cw = g.getClipWidth();
        int ch = g.getClipHeight();
        g.setClip(viewX, viewY, viewWidth, viewHeight);

        // The map origin becomes the screen position of the buffer's top-left corner: viewX minus
        // the scroll offset.
        mapX = viewX - mapX;
        mapY = viewY - mapY;

        bgAni.paint(g, mapX, mapY, 0);

        // The background and the buffer share one origin, and processAlpha lets zero pixels show
        // the background through.
        g.drawRGB(rgb, 0, VIEW_WIDTH, mapX, mapY, VIEW_WIDTH, VIEW_HEIGHT, true);

        g.setFont(font);
        for (int i = 0; i < flagCitys.size(); i++) {
            CityNationBean bean = (CityNationBean) flagCitys.elementAt(i);
            // 坐标转换
            int tempX = (int) (getX(bean.getX(), bean.getY()) + mapX - getMapDataX() + GRID_WIDTH / 2.0);
            int tempY = (int) (getY(bean.getX(), bean.getY()) + mapY - getMapDataY() + GRID_HEIGHT
                    / 2.0 - font.getHeight() / 2);

            // Uses the same folding as refreshRGB, so the abbreviation index matches the colour
            // index.
            int id = bean.getNationId();
            if (id >= MAX_NATIONID) {
                id = id - MAX_NATIONID;
            }

            // 画国家简称
            TextUtil.paintWithBorder(g, flags[id], tempX, tempY, Graphics.TOP | Graphics.HCENTER,
                    0xffffff, 0);

        }

        // The fief whose id equals the manager's last id gets the current-location marker; every
        // other fief gets the city marker.
        FiefDataBean[] beans = FieldManager.getInstance().getFields();

        for (int i = 0; i < beans.length; i++) {
            int tempX = (int) (getX(beans[i].getFief().getX(), beans[i].getFief().getY()) + mapX
                    - getMapDataX() + GRID_WIDTH / 2.0);
            int tempY = (int) (getY(beans[i].getFief().getX(), beans[i].getFief().getY()) + mapY
                    - getMapDataY() + GRID_HEIGHT / 2.0);

            if (beans[i].getFief().getFiefId() == FieldManager.getInstance().getLastId()) {
                myLocationAni.paint(g, tempX, tempY, 0);
            } else {
                myCityAni.paint(g, tempX, tempY, 0);
            }

        }

        // Restores the clip saved on entry.
        g.setClip(cx, cy, cw, ch);
    }
}
